/*
 * Wraps a list of rows, each with six string fields, and has no count beside the list, unlike
 * several other wrappers in this package. Values pass through the setters and getters unchanged.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class OverseasChineseBean {

    /**
     * Null until set; getRows returns this same list, so a change made through the returned list
     * is seen here too.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable with no declared serialVersionUID, so the derived id changes whenever the field
     * set changes.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String biaoming;
        /**
         * phone is a String, so leading zeros survive, e.g. "0123" stays "0123", where an int
         * would hold 123.
         */
        private String phone;
        private String address;
        /**
         * lat and lon are strings; any numeric use needs parsing by the caller.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBiaoming() {
            return biaoming;
        }

        public void setBiaoming(String biaoming) {
            this.biaoming = biaoming;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
