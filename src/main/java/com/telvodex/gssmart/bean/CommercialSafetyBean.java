/*
 * Pairs an int count with a list of row records, each row a flat set of thirteen string fields
 * with plain accessors. Nothing links count to the list: a caller may set count to 5 and rows to a
 * three-item list, and the bean keeps both exactly as given. No accessor validates, trims or
 * converts its input.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class CommercialSafetyBean {

    /**
     * Defaults to 0 when never set, so a zero here cannot tell an empty result from a count that
     * was never assigned.
     */
    private int count;
    /**
     * Stays null until setRows runs, so a reader that comes first must handle null rather than an
     * empty list.
     */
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

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable while its outer class is not; with no serialVersionUID declared, the JVM
     * derives one from the class shape, so adding or renaming a field stops older serialized rows
     * from being read back.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String chanpin;
        private String faren;
        private String address;
        /**
         * lon and lat are kept as strings; any numeric use must parse them and cope with null or
         * malformed text.
         */
        private String lon;
        private String lat;
        private String aqguanliyuan;
        private String frphone;
        private String aqphone;
        private String renshu;
        private String zytezhongshebei;
        private String beizhu;
        private String aqzhengshu;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChanpin() {
            return chanpin;
        }

        public void setChanpin(String chanpin) {
            this.chanpin = chanpin;
        }

        public String getFaren() {
            return faren;
        }

        public void setFaren(String faren) {
            this.faren = faren;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getAqguanliyuan() {
            return aqguanliyuan;
        }

        public void setAqguanliyuan(String aqguanliyuan) {
            this.aqguanliyuan = aqguanliyuan;
        }

        public String getFrphone() {
            return frphone;
        }

        public void setFrphone(String frphone) {
            this.frphone = frphone;
        }

        public String getAqphone() {
            return aqphone;
        }

        public void setAqphone(String aqphone) {
            this.aqphone = aqphone;
        }

        public String getRenshu() {
            return renshu;
        }

        public void setRenshu(String renshu) {
            this.renshu = renshu;
        }

        public String getZytezhongshebei() {
            return zytezhongshebei;
        }

        public void setZytezhongshebei(String zytezhongshebei) {
            this.zytezhongshebei = zytezhongshebei;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getAqzhengshu() {
            return aqzhengshu;
        }

        public void setAqzhengshu(String aqzhengshu) {
            this.aqzhengshu = aqzhengshu;
        }
    }
}
