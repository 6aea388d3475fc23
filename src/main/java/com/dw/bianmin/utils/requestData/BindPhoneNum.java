package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestBindPhoneNum: binds a mobile number (with its verify code and a
 * password) to a new QQ/WeChat account and creates the user from the platform profile.
 */
public class BindPhoneNum {
    String mobile;
    String verifyCode;
    String password; // md5
    String type; // "1" QQ, "2" WeChat
    String thirdPartToken;
    String thirdPartUserId;
    String userName;
    String avatarUrl;
    String gender; // "1" 男, "0" 女

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    public String getThirdPartUserId() {
        return thirdPartUserId;
    }

    public void setThirdPartUserId(String thirdPartUserId) {
        this.thirdPartUserId = thirdPartUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
