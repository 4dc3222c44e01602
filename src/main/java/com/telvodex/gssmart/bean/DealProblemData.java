/*
 * Holds one record of thirteen String fields, each with a getter and a setter and no other logic.
 * Its field set matches DelProblemBean.RowsBean. It does not implement Serializable, so it cannot
 * be passed through putSerializable.
 */
package com.telvodex.gssmart.bean;

public class DealProblemData {
    /**
     * Fields prefixed cl and sh form two parallel groups, each with miaoshu, people, peopleid,
     * photo and time; id, wtid and createtime belong to neither group.
     */
    private String clmiaoshu;
    private String clpeople;
    private String clpeopleid;
    private String clphoto;
    private String cltime;
    private String createtime;
    private String id;
    private String shmiaoshu;
    private String shpeople;
    private String shpeopleid;
    private String shphoto;
    private String shtime;
    private String wtid;

    public String getClmiaoshu() {
        return clmiaoshu;
    }

    /**
     * Setters store the value exactly as given, with no trimming or null check, and each getter
     * returns null for a field that was never set.
     */
    public void setClmiaoshu(String clmiaoshu) {
        this.clmiaoshu = clmiaoshu;
    }

    public String getClpeople() {
        return clpeople;
    }

    public void setClpeople(String clpeople) {
        this.clpeople = clpeople;
    }

    public String getClpeopleid() {
        return clpeopleid;
    }

    public void setClpeopleid(String clpeopleid) {
        this.clpeopleid = clpeopleid;
    }

    public String getClphoto() {
        return clphoto;
    }

    public void setClphoto(String clphoto) {
        this.clphoto = clphoto;
    }

    public String getCltime() {
        return cltime;
    }

    public void setCltime(String cltime) {
        this.cltime = cltime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShpeopleid() {
        return shpeopleid;
    }

    public void setShpeopleid(String shpeopleid) {
        this.shpeopleid = shpeopleid;
    }

    public String getShphoto() {
        return shphoto;
    }

    public void setShphoto(String shphoto) {
        this.shphoto = shphoto;
    }

    public String getShtime() {
        return shtime;
    }

    public void setShtime(String shtime) {
        this.shtime = shtime;
    }

    public String getWtid() {
        return wtid;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }
}
