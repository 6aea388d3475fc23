package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (no registry serves it): receives the fixes of an
 * {@link AMapLocationClient}, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
