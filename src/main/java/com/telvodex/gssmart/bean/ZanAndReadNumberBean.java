/*
 * Mutable holder for one record: two string identifiers, two int counters and a creation-time
 * string, each reached through a plain getter and setter that does no checking.
 */
package com.telvodex.gssmart.bean;

public class ZanAndReadNumberBean {
    private String id;
    private String wzid;
    /**
     * Both counters start at 0 until set, and their setters accept any int, including negative
     * values.
     */
    private int dianzanshu;
    private int dianjishu;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWzid() {
        return wzid;
    }

    public void setWzid(String wzid) {
        this.wzid = wzid;
    }

    public int getDianzanshu() {
        return dianzanshu;
    }

    public void setDianzanshu(int dianzanshu) {
        this.dianzanshu = dianzanshu;
    }

    public int getDianjishu() {
        return dianjishu;
    }

    public void setDianjishu(int dianjishu) {
        this.dianjishu = dianjishu;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
