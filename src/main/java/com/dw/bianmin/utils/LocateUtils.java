package com.dw.bianmin.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 导航: opens a map app with a route to a merchant. Each method builds the map app's URI
 * (coordinates as AMap gives them, GCJ-02), starts it and returns it; when that map app is not
 * installed a toast says so.
 */
public class LocateUtils {

    private final Context context;

    public LocateUtils(Context context) {
        this.context = context;
    }

    /**
     * Driving route in Baidu Maps from the user's position (when known) to the merchant:
     * baidumap://map/direction?origin=latlng:myLat,myLng|name:我的位置
     * &amp;destination=latlng:lat,lng|name:name&amp;coord_type=gcj02&amp;mode=driving&amp;src=package.
     */
    public String baiduLocate(String name, String lng, String lat, String myLng, String myLat) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (myLng != null && myLat != null) {
            uri.append("origin=").append(Uri.encode("latlng:" + myLat + "," + myLng + "|name:我的位置")).append('&');
        }
        uri.append("destination=").append(Uri.encode("latlng:" + lat + "," + lng + "|name:" + label(name)))
                .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.getPackageName()));
        String result = uri.toString();
        open(result, "com.baidu.BaiduMap", "请先安装百度地图");
        return result;
    }

    /**
     * Navigation in AMap (Gaode) from the current position to the merchant:
     * androidamap://navi?sourceApplication=package&amp;poiname=name&amp;lat=lat&amp;lon=lng&amp;dev=0&amp;style=2.
     */
    public String amabLocate(String name, String lng, String lat) {
        String result = "androidamap://navi?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&poiname=" + Uri.encode(label(name)) + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2";
        open(result, "com.autonavi.minimap", "请先安装高德地图");
        return result;
    }

    private static String label(String name) {
        return name == null ? "" : name;
    }

    private void open(String uri, String mapPackage, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(mapPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
