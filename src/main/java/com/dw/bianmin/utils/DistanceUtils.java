package com.dw.bianmin.utils;

import java.util.Locale;

/**
 * 距离: the distance along the earth's surface between the user and a merchant, as shown in the
 * lists and details: under 1 km in whole metres ("850m"), from 1 km on in kilometres with one
 * decimal ("2.3km").
 */
public class DistanceUtils {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    private DistanceUtils() {
    }

    /**
     * @param myLng    the user's longitude
     * @param myLat    the user's latitude
     * @param lng      the merchant's longitude
     * @param lat      the merchant's latitude
     */
    public static String Distance(double myLng, double myLat, double lng, double lat) {
        double meters = meters(myLng, myLat, lng, lat);
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }

    /** Great-circle distance in metres (haversine). */
    static double meters(double lng1, double lat1, double lng2, double lat2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = Math.toRadians(lat2 - lat1);
        double dLambda = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
