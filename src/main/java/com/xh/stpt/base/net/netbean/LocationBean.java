package com.xh.stpt.base.net.netbean;

/**
 * The last located position handed to web pages as JSON (getlocation of the JS bridge).
 */
public class LocationBean {

    private String lat;
    private String lon;
    private String address;
    private String accuracy;

    public LocationBean(String lat, String lon, String address, String accuracy) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.accuracy = accuracy;
    }
}
