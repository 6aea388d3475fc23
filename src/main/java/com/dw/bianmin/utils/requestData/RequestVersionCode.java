/*
 * Holds one request field, os, as a plain string behind a getter and setter.
 */
package com.dw.bianmin.utils.requestData;

public class RequestVersionCode {
    String os;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
