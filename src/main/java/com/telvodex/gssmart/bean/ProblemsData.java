/*
 * A single flat record of eleven string fields, not in a list and not Serializable. The reporter
 * appears twice, as sbpeople and as sbpeopleid, with no link kept between them, and every value
 * stays as the raw text passed to its setter.
 */
package com.telvodex.gssmart.bean;

public class ProblemsData {

    /**
     * miaoshu, photo and sbdizhi share their names with the row fields of OtherReportBean, but no
     * copy or conversion between the two types exists here.
     */
    private String miaoshu;
    private String photo;
    private String sbdizhi;
    /**
     * lat and lon are strings; parsing and null handling are left to the reader.
     */
    private String lat;
    private String lon;
    private String biaoming;
    /**
     * wtid is a String, so records are matched with equals.
     */
    private String wtid;
    /**
     * Set independently of sbpeople, so nothing checks that the two refer to the same person.
     */
    private String sbpeopleid;
    /**
     * createtime and sbtime are separate unparsed strings; one is never filled in from the other.
     */
    private String createtime;
    private String sbpeople;
    private String sbtime;

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSbdizhi() {
        return sbdizhi;
    }

    public void setSbdizhi(String sbdizhi) {
        this.sbdizhi = sbdizhi;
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

    public String getBiaoming() {
        return biaoming;
    }

    public void setBiaoming(String biaoming) {
        this.biaoming = biaoming;
    }

    public String getWtid() {
        return wtid;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    public String getSbpeopleid() {
        return sbpeopleid;
    }

    public void setSbpeopleid(String sbpeopleid) {
        this.sbpeopleid = sbpeopleid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSbpeople() {
        return sbpeople;
    }

    public void setSbpeople(String sbpeople) {
        this.sbpeople = sbpeople;
    }

    public String getSbtime() {
        return sbtime;
    }

    public void setSbtime(String sbtime) {
        this.sbtime = sbtime;
    }
}
