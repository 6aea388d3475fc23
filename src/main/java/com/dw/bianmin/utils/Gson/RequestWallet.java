/*
 * Reply wrapper: Gson reads the JSON data object into RequestWalletData, and the field stays null
 * when the reply has none.
 */
package com.dw.bianmin.utils.Gson;

public class RequestWallet {

    @com.google.gson.annotations.Expose
    private RequestWalletData data;

    public RequestWalletData getData() {
        return data;
    }
}
