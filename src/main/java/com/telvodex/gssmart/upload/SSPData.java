/*
 * Plain bean of seven String fields with a getter and setter each and no logic; unset fields stay
 * null.
 */
package com.telvodex.gssmart.upload;

public class SSPData {

    private String people;
    private String ziduan1;
    private String beizhu;
    private String address;
    /**
     * lat and lon are Strings, so numeric use needs parsing, such as Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    private String lat;
    private String lon;
    /**
     * createtime is plain text; no date format is enforced here.
     */
    private String createtime;

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getZiduan1() {
        return ziduan1;
    }

    public void setZiduan1(String ziduan1) {
        this.ziduan1 = ziduan1;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
