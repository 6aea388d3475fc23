package com.dw.bianmin.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 描述：微信回调的类
 */
public class WXEntryActivity extends WXCallbackActivity{
}
