package com.amap.api.maps.model;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): where the map looks: the centre
 * point, the zoom level, the tilt and the bearing (degrees).
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing;
    }
}
