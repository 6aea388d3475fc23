package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush client (no registry serves it): the device's push registration. There
 * is no push server here: it keeps what it is told (initialised, whether an activity is in front,
 * the alias and tags) and every setAliasAndTags succeeds, reported as gotResult(0, alias, tags)
 * on the main looper. A tapped notification reaches the app as the client's broadcast
 * ACTION_NOTIFICATION_OPENED, with the push's extras (JSON) under EXTRA_EXTRA.
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean initialized;
    private static boolean resumed;
    private static String alias;
    private static Set<String> tags;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void onPause(Context context) {
        resumed = false;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, newTags);
                }
            });
        }
    }
}
