package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng social SDK (no registry serves it): the platforms the app shares to and
 * signs in with. The name of each is also the suffix of the stand-in's settings
 * (umeng.uid.QQ, umeng.uid.WEIXIN, ...).
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE
}
