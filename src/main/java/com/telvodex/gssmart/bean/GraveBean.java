/*
 * Wraps a count and a list of serializable row records, each carrying fifteen string values, with
 * plain accessors and no logic. count and rows are set independently, and nothing checks that the
 * count matches the list length. A row's id, like every other row value, is text, which governs
 * how rows are compared.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class GraveBean {

    /**
     * Defaults to 0 and is never recomputed from rows; a caller that replaces the list must also
     * update this value if it relies on it.
     */
    private int count;
    private List<RowsBean> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
     * removing or renaming a field makes rows serialized by an earlier build fail to read back
     * with InvalidClassException.
     */
    public static class RowsBean implements Serializable {

        private String hzname;
        private String fzname;
        private String guanxi;
        private String address;
        /**
         * Held as a String, so rows must be matched with equals, not ==. For example, "07" and "7"
         * count as different ids even if both look numeric.
         */
        private String id;
        /**
         * lat and lon stay as raw strings; any numeric use needs a parse by the caller that
         * handles null or malformed text.
         */
        private String lat;
        private String lon;
        private String phone;
        private String sfweizhi;
        private String zangfa;
        private String jsniandai;
        private String sftype;
        private String zdmianji;
        private String sfzhuangxiu;
        private String yhmianji;

        public String getHzname() {
            return hzname;
        }

        public void setHzname(String hzname) {
            this.hzname = hzname;
        }

        public String getFzname() {
            return fzname;
        }

        public void setFzname(String fzname) {
            this.fzname = fzname;
        }

        public String getGuanxi() {
            return guanxi;
        }

        public void setGuanxi(String guanxi) {
            this.guanxi = guanxi;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSfweizhi() {
            return sfweizhi;
        }

        public void setSfweizhi(String sfweizhi) {
            this.sfweizhi = sfweizhi;
        }

        public String getZangfa() {
            return zangfa;
        }

        public void setZangfa(String zangfa) {
            this.zangfa = zangfa;
        }

        public String getJsniandai() {
            return jsniandai;
        }

        public void setJsniandai(String jsniandai) {
            this.jsniandai = jsniandai;
        }

        public String getSftype() {
            return sftype;
        }

        public void setSftype(String sftype) {
            this.sftype = sftype;
        }

        public String getZdmianji() {
            return zdmianji;
        }

        public void setZdmianji(String zdmianji) {
            this.zdmianji = zdmianji;
        }

        public String getSfzhuangxiu() {
            return sfzhuangxiu;
        }

        public void setSfzhuangxiu(String sfzhuangxiu) {
            this.sfzhuangxiu = sfzhuangxiu;
        }

        public String getYhmianji() {
            return yhmianji;
        }

        public void setYhmianji(String yhmianji) {
            this.yhmianji = yhmianji;
        }
    }
}
