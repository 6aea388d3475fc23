package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestUserInfo: the logged-in user's profile.
 */
public class RequestUserInfo {

    @com.google.gson.annotations.Expose
    private RequestUserInfoData data;

    public RequestUserInfoData getData() {
        return data;
    }
}
