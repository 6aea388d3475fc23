package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush client (no registry serves it): told, on the main thread, how setting
 * the device's alias and tags ended; code 0 is success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
