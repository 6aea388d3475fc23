package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): makes marker icons from drawable
 * resources.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
