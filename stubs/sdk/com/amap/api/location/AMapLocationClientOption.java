package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (no registry serves it): the settings handed to an
 * {@link AMapLocationClient}. They are kept as given; the stand-in device does not move, so it
 * reports one fix per startLocation whatever the mode or interval.
 */
public class AMapLocationClientOption {

    /** How the position is found. */
    public enum AMapLocationMode {
        /** By the device's own sensors (GPS) only. */
        Device_Sensors
    }

    private AMapLocationMode locationMode;
    private boolean gpsFirst;
    private long httpTimeOut;
    private long interval;
    private boolean needAddress;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
