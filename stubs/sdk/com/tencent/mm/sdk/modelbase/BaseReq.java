package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (no registry serves it): a request the app hands to WeChat through
 * {@link com.tencent.mm.sdk.openapi.IWXAPI#sendReq}.
 */
public abstract class BaseReq {
}
