package com.dw.bianmin.utils.Gson;

/**
 * Reply of login, registration and binding: the new session.
 */
public class ResultCode {

    @com.google.gson.annotations.Expose
    private ResultCodeData data;

    public ResultCodeData getData() {
        return data;
    }
}
