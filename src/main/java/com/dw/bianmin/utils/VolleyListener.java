package com.dw.bianmin.utils;

import com.android.volley.Response;

/**
 * Joins Volley's success and error callbacks, so one object serves as both listeners.
 */
public interface VolleyListener extends Response.ErrorListener, Response.Listener<String>{

}
