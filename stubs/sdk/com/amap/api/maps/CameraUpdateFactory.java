package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): makes camera changes.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Moves the camera to exactly this position. */
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current) {
                return position;
            }
        });
    }

    /** Centres the camera on a point at a zoom level, keeping its tilt and bearing. */
    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        });
    }
}
