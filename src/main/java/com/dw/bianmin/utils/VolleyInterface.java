package com.dw.bianmin.utils;

import com.android.volley.VolleyError;

/**
 * 请求回调: told how a {@link VolleyRequest} ended: the reply text, or the network error.
 */
public interface VolleyInterface {
    void onMySuccess(String result);

    void onMyError(VolleyError error);
}
