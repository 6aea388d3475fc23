package com.dw.bianmin.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.Volley.MyVolley;
import com.dw.bianmin.application.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单请求: posts form fields to a URL on the shared request queue (with the app's usual
 * headers) and hands the reply, decoded as UTF-8, or the error to a {@link VolleyInterface}.
 */
public class VolleyRequest {

    private VolleyRequest() {
    }

    public static void requestPost(String url, final HashMap<String, String> params,
                                   final VolleyInterface volleyInterface) {
        UTFStringRequest request = new UTFStringRequest(Request.Method.POST, url, MyApplication.getInstance(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        volleyInterface.onMySuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                volleyInterface.onMyError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        MyVolley.getRequestQueue().add(request);
    }
}
