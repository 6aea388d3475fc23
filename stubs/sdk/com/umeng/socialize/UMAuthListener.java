package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the UMeng social SDK (no registry serves it): told how a sign-in
 * ({@link UMShareAPI#doOauthVerify}) or a profile request ({@link UMShareAPI#getPlatformInfo})
 * ended, on the main thread. The action is one of the ACTION_ constants.
 */
public interface UMAuthListener {
    int ACTION_AUTHORIZE = 0;
    int ACTION_GET_PROFILE = 2;

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
