/*
 * Queues a string request for a URL on the shared Volley queue, with the caller's listeners
 * receiving the response or error.
 */
package com.dw.bianmin.Volley;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class MyVolleyUtils {
    public static void MyRequestQueue(String urlString, Response.Listener<String> listener,Response.ErrorListener errorListener){
        // Throws IllegalStateException if MyVolley.init has not run yet.
        RequestQueue mRequestQueue = MyVolley.getRequestQueue();
        StringRequest stringRequest = new StringRequest(urlString,listener,errorListener);
        mRequestQueue.add(stringRequest);
    }
}
