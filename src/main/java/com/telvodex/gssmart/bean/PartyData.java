/*
 * A single flat record of twelve string fields, not wrapped in a list and not Serializable. Every
 * value, including id, status and the several fields whose names end in time, is kept as raw text,
 * so ordering, comparing or checking values is left to the code that reads the record. All fields
 * start as null until their setter runs.
 */
package com.telvodex.gssmart.bean;

public class PartyData {

    /**
     * Free text with no enum or check behind it, so setStatus accepts any string, including null.
     */
    private String status;
    private String shmiaoshu;
    private String shpeople;
    /**
     * id is a String, so two records must be compared with equals; == compares references and can
     * differ for equal text.
     */
    private String id;
    private String name;
    private String beizhu;
    private String lat;
    private String lon;
    /**
     * createtime, fbtime and shtime are unparsed strings. Sorting them as text matches numeric
     * order only when they have fixed width: "09" sorts before "10", but "9" sorts after "10".
     */
    private String createtime;
    private String fbpeople;
    private String fbtime;
    private String shtime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShmiaoshu() {
        return shmiaoshu;
    }

    public void setShmiaoshu(String shmiaoshu) {
        this.shmiaoshu = shmiaoshu;
    }

    public String getShpeople() {
        return shpeople;
    }

    public void setShpeople(String shpeople) {
        this.shpeople = shpeople;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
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

    public String getFbpeople() {
        return fbpeople;
    }

    public void setFbpeople(String fbpeople) {
        this.fbpeople = fbpeople;
    }

    public String getFbtime() {
        return fbtime;
    }

    public void setFbtime(String fbtime) {
        this.fbtime = fbtime;
    }

    public String getShtime() {
        return shtime;
    }

    public void setShtime(String shtime) {
        this.shtime = shtime;
    }
}
