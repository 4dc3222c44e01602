/*
 * Wraps a list of row records and an int count, each row fourteen strings with plain accessors.
 * The row shape resembles the CommercialSafetyBean rows, but several fields are spelled
 * differently, such as chanping here against chanpin there, so code moving data between the two
 * must map each name by hand. Count and rows are set separately with no cross-check.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class EnterpriseSafetyBean {

    /**
     * Null until setRows; the list is not copied on set or get, so the bean and its caller share
     * one list.
     */
    private List<RowsBean> rows;
    /**
     * Zero until set; a count of 0 alongside a non-empty rows list is a state this bean allows.
     */
    private int count;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Serializable rows with a JVM-computed version id; the outer wrapper is not serializable, so
     * rows must be serialized on their own.
     */
    public static class RowsBean implements Serializable {

        private String lon;
        private String lat;
        private String name;
        private String chanping;
        private String faren;
        private String anquanguanliyuan;
        private String frphone;
        private String aqphone;
        private String address;
        /**
         * renshu is text, not a number, so "12" and "012" are different values to equals even
         * though both parse to 12.
         */
        private String renshu;
        private String tezhongshebei;
        /**
         * nianfen is stored as given; no range or format is checked.
         */
        private String nianfen;
        private String beizhu;
        /**
         * zigezhengshu exists only in this row shape; the CommercialSafetyBean rows end with
         * aqzhengshu instead.
         */
        private String zigezhengshu;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChanping() {
            return chanping;
        }

        public void setChanping(String chanping) {
            this.chanping = chanping;
        }

        public String getFaren() {
            return faren;
        }

        public void setFaren(String faren) {
            this.faren = faren;
        }

        public String getAnquanguanliyuan() {
            return anquanguanliyuan;
        }

        public void setAnquanguanliyuan(String anquanguanliyuan) {
            this.anquanguanliyuan = anquanguanliyuan;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRenshu() {
            return renshu;
        }

        public void setRenshu(String renshu) {
            this.renshu = renshu;
        }

        public String getTezhongshebei() {
            return tezhongshebei;
        }

        public void setTezhongshebei(String tezhongshebei) {
            this.tezhongshebei = tezhongshebei;
        }

        public String getNianfen() {
            return nianfen;
        }

        public void setNianfen(String nianfen) {
            this.nianfen = nianfen;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getZigezhengshu() {
            return zigezhengshu;
        }

        public void setZigezhengshu(String zigezhengshu) {
            this.zigezhengshu = zigezhengshu;
        }
    }
}
