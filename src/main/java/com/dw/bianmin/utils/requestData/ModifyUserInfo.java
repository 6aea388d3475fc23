/*
 * Holds the edited profile as five strings, each set and read through a plain getter and setter
 * with no check, so null, empty or malformed values pass through unchanged to whoever reads them.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestModifyUserInfo: the edited profile.
 */
public class ModifyUserInfo {
    String userName;
    String signature;
    /**
     * Kept as the string code, not a number or enum, so any other value set here is stored as
     * given.
     */
    String gender; // "1" 男, "0" 女
    String birthday;
    String avatarUrl;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
