/*
 * A single flat record of twenty-three string fields with plain getters and setters, not
 * Serializable. It holds several person pairs (sbpeople/sbpeopleid, bpfpeople/bpfpeopleid,
 * lapeople/lapeopleid, pfpeople/pfpeopleid) and several time strings, none of which are parsed or
 * cross-checked. Every field of ReportedBean's row also appears here, but no method converts
 * between the two types. Moving data across means calling each setter in turn.
 */
package com.telvodex.gssmart.bean;

public class ReportData {

    private String title;
    /**
     * dalei and xiaolei are separate strings; setting one never changes the other, so keeping them
     * consistent falls to the caller.
     */
    private String dalei;
    private String miaoshu;
    private String photo;
    /**
     * dizhi and xxdizhi are independent. Filling one leaves the other null unless it is set too.
     */
    private String dizhi;
    /**
     * lat and lon are strings; numeric use needs parsing by the caller.
     */
    private String lat;
    private String lon;
    /**
     * Free text with no enum or check, so any string, or null, is accepted.
     */
    private String status;
    private String xiaolei;
    private String xxdizhi;
    /**
     * id is a String, so compare records with equals rather than ==.
     */
    private String id;
    /**
     * Each name field and its matching id field below is set on its own, so nothing guarantees
     * that a name and id pair describe the same person.
     */
    private String bpfpeople;
    private String bpfpeopleid;
    /**
     * Declared apart from sbpeople, which comes later in the field list; the two are still a name
     * and id pair that the caller must keep in step.
     */
    private String sbpeopleid;
    private String lapeople;
    private String lapeopleid;
    private String pfpeople;
    private String pfpeopleid;
    /**
     * createtime, sbtime, latime and patime are raw strings. Text order equals time order only for
     * fixed-width values, e.g. "09" before "10", but "9" after "10".
     */
    private String createtime;
    private String sbpeople;
    private String sbtime;
    private String latime;
    private String patime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDalei() {
        return dalei;
    }

    public void setDalei(String dalei) {
        this.dalei = dalei;
    }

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

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getXiaolei() {
        return xiaolei;
    }

    public void setXiaolei(String xiaolei) {
        this.xiaolei = xiaolei;
    }

    public String getXxdizhi() {
        return xxdizhi;
    }

    public void setXxdizhi(String xxdizhi) {
        this.xxdizhi = xxdizhi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBpfpeople() {
        return bpfpeople;
    }

    public void setBpfpeople(String bpfpeople) {
        this.bpfpeople = bpfpeople;
    }

    public String getBpfpeopleid() {
        return bpfpeopleid;
    }

    public void setBpfpeopleid(String bpfpeopleid) {
        this.bpfpeopleid = bpfpeopleid;
    }

    public String getSbpeopleid() {
        return sbpeopleid;
    }

    public void setSbpeopleid(String sbpeopleid) {
        this.sbpeopleid = sbpeopleid;
    }

    public String getLapeople() {
        return lapeople;
    }

    public void setLapeople(String lapeople) {
        this.lapeople = lapeople;
    }

    public String getLapeopleid() {
        return lapeopleid;
    }

    public void setLapeopleid(String lapeopleid) {
        this.lapeopleid = lapeopleid;
    }

    public String getPfpeople() {
        return pfpeople;
    }

    public void setPfpeople(String pfpeople) {
        this.pfpeople = pfpeople;
    }

    public String getPfpeopleid() {
        return pfpeopleid;
    }

    public void setPfpeopleid(String pfpeopleid) {
        this.pfpeopleid = pfpeopleid;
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

    public String getLatime() {
        return latime;
    }

    public void setLatime(String latime) {
        this.latime = latime;
    }

    public String getPatime() {
        return patime;
    }

    public void setPatime(String patime) {
        this.patime = patime;
    }
}
