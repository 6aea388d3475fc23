/*
 * The session pair inside a ResultCode reply: token and key strings exactly as sent, each null
 * when absent.
 */
package com.dw.bianmin.utils.Gson;

public class ResultCodeData {

    @com.google.gson.annotations.Expose
    private String token;
    @com.google.gson.annotations.Expose
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
