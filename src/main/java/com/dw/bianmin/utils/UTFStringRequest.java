/*
 * A Volley string request that decodes every response body as UTF-8. It also sends a fixed set of
 * headers built from the application's current location, app version and device. Volley calls
 * getHeaders when it performs the request, and it calls parseNetworkResponse on the raw bytes it
 * gets back. The decoded string then goes to the listener passed to the constructor.
 */
package com.dw.bianmin.utils;

import android.content.Context;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dw.bianmin.application.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class UTFStringRequest extends StringRequest {

    private Context activity;

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Forces UTF-8 whatever charset the Content-Type header names, so a response sent in
            // another encoding is misread.
            parsed = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset. This only runs if the JVM rejects the
            // name "utf-8".
            parsed = new String(response.data);
        }
        // Cache headers are still parsed from the response, so Volley's caching follows the
        // server's headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
    public UTFStringRequest(int method, String url, Context mContext, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = mContext;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        MyApplication application = MyApplication.getInstance();//设置经纬度
        HashMap<String,String> headMap = new HashMap<>();
        // Appending "" turns the value into a string. A double latitude of 30.5 becomes "30.5",
        // and a null object becomes "null".
        headMap.put("lat", application.getDimensions() + "");
        headMap.put("lng", application.getLongitude() + "");
        // Province, city, area and address are put in as returned, so a null here becomes a null
        // header value in the map.
        headMap.put("province", application.getProvince());
        headMap.put("city", application.getCity());
        headMap.put("area", application.getArea());
        headMap.put("address", application.getAddress());
        headMap.put("appVersion", application.getCurrentVersion());//版本号
        // The clientOS value is a fixed constant, while phoneModel and systemVersion come from
        // Build at request time.
        headMap.put("clientOS", IConstant.VersionUpdteAndroid);
        headMap.put("phoneModel", Build.MODEL);
        headMap.put("systemVersion", Build.VERSION.RELEASE);
        return headMap;
    }

}
