/*
 * Holds one flat record of thirteen fields, each with a plain getter and setter: jidu as an int
 * and the rest as text. It repeats every field of VisitLogBean.RowsBean (miaoshu, photo, sbdizhi,
 * sbtime, jidu, azbjpeople, sbpeople) and adds createtime, nian, lat, lon, azbjid and sbpeopleid;
 * the two classes share no code, so a field added to one does not appear in the other.
 */
package com.telvodex.gssmart.bean;

public class VisitLogData {

    /**
     * As an int, jidu reads 0 when never set, with no way to tell that from an explicit 0.
     */
    private int jidu;
    private String createtime;
    private String nian;
    private String miaoshu;
    private String photo;
    private String sbdizhi;
    private String lat;
    private String lon;
    private String sbtime;
    /**
     * azbjid and azbjpeople are separate fields, as are sbpeopleid and sbpeople; setting one of a
     * pair never updates the other.
     */
    private String azbjid;
    private String sbpeopleid;
    private String azbjpeople;
    private String sbpeople;

    public int getJidu() {
        return jidu;
    }

    public void setJidu(int jidu) {
        this.jidu = jidu;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNian() {
        return nian;
    }

    public void setNian(String nian) {
        this.nian = nian;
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

    public String getSbtime() {
        return sbtime;
    }

    public void setSbtime(String sbtime) {
        this.sbtime = sbtime;
    }

    public String getAzbjid() {
        return azbjid;
    }

    public void setAzbjid(String azbjid) {
        this.azbjid = azbjid;
    }

    public String getSbpeopleid() {
        return sbpeopleid;
    }

    public void setSbpeopleid(String sbpeopleid) {
        this.sbpeopleid = sbpeopleid;
    }

    public String getAzbjpeople() {
        return azbjpeople;
    }

    public void setAzbjpeople(String azbjpeople) {
        this.azbjpeople = azbjpeople;
    }

    public String getSbpeople() {
        return sbpeople;
    }

    public void setSbpeople(String sbpeople) {
        this.sbpeople = sbpeople;
    }
}
