/*
 * Holds four text fields, status, tjid, id and lrid, each with a plain getter and setter and no
 * checks; any field not set stays null, and the class has no constructor taking values, so every
 * field is filled through its setter.
 */
package com.telvodex.gssmart.bean;

public class TiJIanData {

    private String status;
    private String tjid;
    private String id;
    private String lrid;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTjid() {
        return tjid;
    }

    public void setTjid(String tjid) {
        this.tjid = tjid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLrid() {
        return lrid;
    }

    public void setLrid(String lrid) {
        this.lrid = lrid;
    }
}
