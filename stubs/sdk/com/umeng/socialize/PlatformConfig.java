package com.umeng.socialize;

/**
 * Stand-in for the UMeng social SDK (no registry serves it): the app's ids at WeChat and QQ,
 * kept as given.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String qqZoneId;
    private static String qqZoneKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
