package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): a change of the camera, applied by
 * {@link AMap#moveCamera}. Made by {@link CameraUpdateFactory}.
 */
public final class CameraUpdate {
    private final Change change;

    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition current) {
        return change.apply(current);
    }
}
