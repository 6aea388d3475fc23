/*
 * Holds the mobile number and password typed at login as two plain strings, kept in memory as
 * given with no check.
 */
package com.dw.bianmin.utils.requestData;

public class RequestLogin {
    String mobile;
    String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
