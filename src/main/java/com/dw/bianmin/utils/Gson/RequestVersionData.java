/*
 * Holds the update details that Gson reads from a reply's data object, each field under the same
 * JSON name; nothing changes them after parsing.
 */
package com.dw.bianmin.utils.Gson;

public class RequestVersionData {

    /**
     * Because this is an int, a reply without versionCode leaves it at 0, while a missing string
     * field stays null.
     */
    @com.google.gson.annotations.Expose
    private int versionCode;
    @com.google.gson.annotations.Expose
    private String versionName;
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private String downloadUrl;
    @com.google.gson.annotations.Expose
    private String packageSize;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageSize() {
        return packageSize;
    }
}
