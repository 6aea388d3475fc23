package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK (no registry serves it): the device's position source.
 * startLocation reads the device's position from the system properties amap.longitude and
 * amap.latitude (decimal degrees) and its reverse-geocoded address from amap.address,
 * amap.province, amap.city, amap.district and amap.adCode, and reports it once to the listener,
 * posted to the main looper. Without a parsable longitude and latitude it reports a location
 * whose getErrorCode() is {@link #ERROR_NO_FIX} (no fix). onDestroy drops a report not yet
 * delivered.
 */
public class AMapLocationClient {

    /** Error code of the location reported when the device has no position. */
    public static final int ERROR_NO_FIX = 12;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = readDevice();
        cancelPending();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        };
        mainHandler.post(pending);
    }

    public void onDestroy() {
        cancelPending();
        listener = null;
    }

    private void cancelPending() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static AMapLocation readDevice() {
        Double longitude = number(System.getProperty("amap.longitude"));
        Double latitude = number(System.getProperty("amap.latitude"));
        if (longitude == null || latitude == null) {
            return new AMapLocation(ERROR_NO_FIX, 0, 0, "", "", "", "", "");
        }
        return new AMapLocation(0, longitude, latitude,
                text("amap.address"), text("amap.province"), text("amap.city"),
                text("amap.district"), text("amap.adCode"));
    }

    private static Double number(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(String key) {
        return System.getProperty(key, "");
    }
}
