package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestCode: send a verify code to a mobile number for one purpose.
 */
public class RequestGetCode {
    String mobile;
    String type; // purpose, e.g. "3" merchant sign-up

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
