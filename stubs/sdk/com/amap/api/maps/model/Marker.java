package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): a marker placed on a map; it keeps the
 * position and icon it was added with.
 */
public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
