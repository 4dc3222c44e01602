/*
 * Holds six text fields for one entry, each with a plain getter and setter; none is validated, and
 * every field is null until set.
 */
package com.telvodex.gssmart.bean;

public class TipsBean {

    private String title;
    private String status;
    private String biaoming;
    private String userid;
    private String id;
    /**
     * createtime is kept as text, so any ordering or display by time needs parsing, and a null
     * value must be handled by the caller.
     */
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBiaoming() {
        return biaoming;
    }

    public void setBiaoming(String biaoming) {
        this.biaoming = biaoming;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
