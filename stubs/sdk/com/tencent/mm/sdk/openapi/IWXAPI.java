package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK (no registry serves it): the app's link to the WeChat app, made by
 * {@link WXAPIFactory}.
 */
public interface IWXAPI {
    /** Whether the WeChat app is installed on this device. */
    boolean isWXAppInstalled();

    /** Hands a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
