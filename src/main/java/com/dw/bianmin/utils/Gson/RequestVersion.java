/*
 * Reply wrapper: Gson reads the JSON data object into RequestVersionData, and the field stays null
 * when the reply has none.
 */
package com.dw.bianmin.utils.Gson;

public class RequestVersion {

    @com.google.gson.annotations.Expose
    private RequestVersionData data;

    public RequestVersionData getData() {
        return data;
    }
}
