package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for the AMap location SDK (no registry serves it): tells whether a point lies where
 * AMap has map data, taken here as the rectangle around China (latitude 3.86 to 53.55, longitude
 * 73.66 to 135.05).
 */
public class CoordinateConverter {

    public CoordinateConverter(Context context) {
    }

    public boolean isAMapDataAvailable(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }
}
