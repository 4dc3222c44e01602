/*
 * Holds four text fields, id, userid, wzid and createtime, with plain getters and setters; none is
 * checked, and any field left unset is null.
 */
package com.telvodex.gssmart.bean;

public class ZanBean {

    private String id;
    private String userid;
    private String wzid;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWzid() {
        return wzid;
    }

    public void setWzid(String wzid) {
        this.wzid = wzid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
