package com.dw.bianmin.utils.Gson;

/**
 * The part every reply shares: its result code ("1" is success) and message.
 */
public class JsonResultCode {

    @com.google.gson.annotations.Expose
    private String resultCode;
    @com.google.gson.annotations.Expose
    private String msg;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }
}
