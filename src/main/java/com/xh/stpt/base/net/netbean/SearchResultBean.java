/*
 * Bundles a searchname with its lat and lon, all set together by the constructor; lat and lon are
 * strings, so code that needs coordinates as numbers must parse them.
 */
package com.xh.stpt.base.net.netbean;

public class SearchResultBean {

    private String searchname;
    private String lat;
    private String lon;

    /**
     * Because this constructor is declared, Java provides no no-argument one, so each instance
     * needs all three values up front.
     */
    public SearchResultBean(String searchname, String lat, String lon) {
        this.searchname = searchname;
        this.lat = lat;
        this.lon = lon;
    }

    public String getSearchname() {
        return searchname;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
