package com.dw.bianmin.utils.Gson;

import java.io.Serializable;

/**
 * The logged-in user's profile. Serializable because it is passed to the settings and profile
 * screens in an Intent.
 */
public class RequestUserInfoData implements Serializable {

    @com.google.gson.annotations.Expose
    private String userName;
    @com.google.gson.annotations.Expose
    private String signature;
    @com.google.gson.annotations.Expose
    private String avatarUrl;
    // "1" 男, "0" 女
    @com.google.gson.annotations.Expose
    private String gender;
    // yyyy-MM-dd
    @com.google.gson.annotations.Expose
    private String birthday;
    // "1" signed in today, "0" not yet
    @com.google.gson.annotations.Expose
    private String isSign;
    // push alias of this user
    @com.google.gson.annotations.Expose
    private String pushAlias;
    // empty when no QQ account is bound
    @com.google.gson.annotations.Expose
    private String qqToken;
    // empty when no WeChat account is bound
    @com.google.gson.annotations.Expose
    private String wechaToken;

    public String getUserName() {
        return userName;
    }

    public String getSignature() {
        return signature;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getPushAlias() {
        return pushAlias;
    }

    public String getQqToken() {
        return qqToken;
    }

    public String getWechaToken() {
        return wechaToken;
    }
}
