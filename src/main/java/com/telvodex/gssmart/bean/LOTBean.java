/*
 * Holds a list of serializable row records, each with nine string values, set and read through
 * plain accessors with no checks. Unlike several sibling holders there is no count field, so the
 * only size information is the list itself. Only the row class implements Serializable.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class LOTBean {

    /**
     * null until setRows is called, so a caller reading getRows().size() before the list is set
     * gets a NullPointerException.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * No serialVersionUID is given, so changing this class's fields makes previously serialized
     * rows fail to deserialize.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String address;
        private String aztime;
        private String type;
        /**
         * Stored as text; compare values with equals, not ==.
         */
        private String sbid;
        private String beizhu;
        /**
         * A single opaque string; nothing here interprets or loads it.
         */
        private String photo;
        /**
         * lat and lon stay as unparsed strings; numeric conversion and handling of null or bad
         * text belong to the caller.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAztime() {
            return aztime;
        }

        public void setAztime(String aztime) {
            this.aztime = aztime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSbid() {
            return sbid;
        }

        public void setSbid(String sbid) {
            this.sbid = sbid;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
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
