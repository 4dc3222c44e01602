/*
 * Wraps a list of row records and an int count; each row is thirteen strings, including an id, lat
 * and lon, behind plain accessors. Values are kept exactly as set, and nothing checks count
 * against the size of the list.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class FisheryAdministrationBean {

    private List<RowsBean> rows;
    /**
     * Zero until set and independent of rows; setting count to 3 with an empty list is accepted as
     * is.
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
     * Serializable rows whose version id is computed by the JVM from the class, so adding a field
     * here breaks deserializing rows written before the change.
     */
    public static class RowsBean implements Serializable {

        private String lon;
        private String lat;
        private String chuanming;
        private String chuanzhu;
        /**
         * czidcard as a String keeps leading zeros and letters that a numeric type would drop or
         * reject.
         */
        private String czidcard;
        /**
         * kaihuhang, shimingkahao and huhao are stored as given; the bean neither trims spaces nor
         * checks digits, so " 123" and "123" stay distinct.
         */
        private String kaihuhang;
        private String phone;
        private String shimingkahao;
        /**
         * dqstatus and zgstatus accept any text, including null or an empty string, with no enum
         * or allowed list behind them.
         */
        private String dqstatus;
        private String qztime;
        private String zgstatus;
        private String huhao;
        /**
         * id is text, so equality uses String.equals and "5" differs from "05".
         */
        private String id;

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

        public String getChuanming() {
            return chuanming;
        }

        public void setChuanming(String chuanming) {
            this.chuanming = chuanming;
        }

        public String getChuanzhu() {
            return chuanzhu;
        }

        public void setChuanzhu(String chuanzhu) {
            this.chuanzhu = chuanzhu;
        }

        public String getCzidcard() {
            return czidcard;
        }

        public void setCzidcard(String czidcard) {
            this.czidcard = czidcard;
        }

        public String getKaihuhang() {
            return kaihuhang;
        }

        public void setKaihuhang(String kaihuhang) {
            this.kaihuhang = kaihuhang;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShimingkahao() {
            return shimingkahao;
        }

        public void setShimingkahao(String shimingkahao) {
            this.shimingkahao = shimingkahao;
        }

        public String getDqstatus() {
            return dqstatus;
        }

        public void setDqstatus(String dqstatus) {
            this.dqstatus = dqstatus;
        }

        public String getQztime() {
            return qztime;
        }

        public void setQztime(String qztime) {
            this.qztime = qztime;
        }

        public String getZgstatus() {
            return zgstatus;
        }

        public void setZgstatus(String zgstatus) {
            this.zgstatus = zgstatus;
        }

        public String getHuhao() {
            return huhao;
        }

        public void setHuhao(String huhao) {
            this.huhao = huhao;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
