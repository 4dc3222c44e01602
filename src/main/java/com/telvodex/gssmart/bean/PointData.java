/*
 * A small record pairing a text value and an int position with lat and lon strings, all read and
 * written through plain accessors.
 */
package com.telvodex.gssmart.bean;

public class PointData {

    private String data;
    /**
     * Defaults to 0, which is also a valid first index, so an unset position looks the same as
     * position 0.
     */
    private int position;
    private String lat;
    private String lon;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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
