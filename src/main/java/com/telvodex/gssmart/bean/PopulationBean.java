/*
 * Wraps a list of rows, each holding ten string fields that are stored and returned unchanged.
 * There is no count field, so the list alone gives the number of rows. No field is parsed or
 * checked here.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class PopulationBean {

    /**
     * Null until setRows runs; callers should check it before looping.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable with no declared serialVersionUID, so the JVM derives one from the fields, and
     * changing them changes that id.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String sex;
        private String birthday;
        /**
         * Kept as a String, so no length, digit or checksum check happens here, and leading zeros
         * are preserved.
         */
        private String idcard;
        /**
         * guanxi, huhao and type are free text with no enum behind them, so any value, or null, is
         * accepted.
         */
        private String guanxi;
        /**
         * huhao is text, so two rows are compared with equals, not ==.
         */
        private String huhao;
        private String address;
        private String type;
        /**
         * lat and lon are strings; turning them into numbers is left to the reader.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getGuanxi() {
            return guanxi;
        }

        public void setGuanxi(String guanxi) {
            this.guanxi = guanxi;
        }

        public String getHuhao() {
            return huhao;
        }

        public void setHuhao(String huhao) {
            this.huhao = huhao;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
    }
}
