package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (no registry serves it): one position fix as the stand-in
 * location client reports it. A fix with error code 0 carries coordinates and the address parts;
 * any other code means the device had no fix and the other values are empty.
 */
public class AMapLocation {

    private final int errorCode;
    private final double longitude;
    private final double latitude;
    private final String address;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;

    AMapLocation(int errorCode, double longitude, double latitude, String address, String province,
                 String city, String district, String adCode) {
        this.errorCode = errorCode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    /** 0 for a fix, non-zero when no position could be had. */
    public int getErrorCode() {
        return errorCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
