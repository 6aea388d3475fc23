package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UMeng social SDK (no registry serves it): sign-in with a platform account.
 * The account on this device for a platform is read from system properties named after the
 * platform (SHARE_MEDIA name, e.g. QQ or WEIXIN):
 * <ul>
 * <li>umeng.uid.&lt;PLATFORM&gt;: the account's user id; unset or empty means no account, and both
 * calls report onError;</li>
 * <li>umeng.token.&lt;PLATFORM&gt;: its access token (default "token-" + uid);</li>
 * <li>umeng.name.&lt;PLATFORM&gt;, umeng.avatar.&lt;PLATFORM&gt;, umeng.gender.&lt;PLATFORM&gt;: its
 * profile (left out of the profile when unset).</li>
 * </ul>
 * doOauthVerify completes with uid, openid, unionid (all the uid) and access_token.
 * getPlatformInfo completes with the profile under WeChat's keys for WEIXIN (nickname,
 * headimgurl, sex) and QQ's keys for the others (screen_name, profile_image_url, gender), plus
 * uid and access_token. Every result is posted to the main looper.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Signs in with the platform's account. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        report(platform, UMAuthListener.ACTION_AUTHORIZE, authData(platform), listener);
    }

    /** Reads the profile of the platform's account. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = authData(platform);
        if (data != null) {
            String name = System.getProperty("umeng.name." + platform);
            String avatar = System.getProperty("umeng.avatar." + platform);
            String gender = System.getProperty("umeng.gender." + platform);
            if (platform == SHARE_MEDIA.WEIXIN) {
                putIfSet(data, "nickname", name);
                putIfSet(data, "headimgurl", avatar);
                putIfSet(data, "sex", gender);
            } else {
                putIfSet(data, "screen_name", name);
                putIfSet(data, "profile_image_url", avatar);
                putIfSet(data, "gender", gender);
            }
        }
        report(platform, UMAuthListener.ACTION_GET_PROFILE, data, listener);
    }

    /** The platform apps answer through activity results; none is installed, so none is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The account's sign-in data, or null when the device has no account for the platform. */
    private static Map<String, String> authData(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        String uid = System.getProperty("umeng.uid." + platform);
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("unionid", uid);
        data.put("access_token", System.getProperty("umeng.token." + platform, "token-" + uid));
        return data;
    }

    private static void putIfSet(Map<String, String> data, String key, String value) {
        if (value != null) {
            data.put(key, value);
        }
    }

    private void report(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onError(platform, action,
                            new Throwable("no " + platform + " account on this device"));
                }
            }
        });
    }
}
