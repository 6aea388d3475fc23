package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap maps SDK (no registry serves it): the map controller of a
 * {@link MapView}. It draws nothing; it keeps the markers added and the camera position set, so
 * a screen's result can be read back with {@link #getMapScreenMarkers()} and
 * {@link #getCameraPosition()}. Each camera move reports onCameraChange and then
 * onCameraChangeFinish to the camera listener at once. The camera starts over Beijing at zoom 10.
 */
public class AMap {

    /** Told when the map is tapped. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Told when the map is long-pressed. */
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    /** Told while the camera moves and when it has arrived. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }
}
