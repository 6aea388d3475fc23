/*
 * Holds the same five profile strings as ModifyUserInfo, except that the name field is spelled
 * username, so its accessors are getUsername and setUsername; every value is set and read as
 * given, with nothing checked.
 */
package com.dw.bianmin.utils.requestData;

/**
 * Profile data for requestModifyUserInfo (older form, name key "username").
 */
public class ReplaceMyData {
    String username;
    String signature;
    /**
     * A string code stored as given; no value is checked or converted.
     */
    String gender;
    String birthday;
    String avatarUrl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
