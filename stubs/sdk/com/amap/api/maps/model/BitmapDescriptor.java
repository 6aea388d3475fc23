package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): a marker icon. The stand-in map draws
 * nothing, so it keeps only the drawable resource it was made from.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource id the icon was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
