/*
 * Wraps a list of records, each holding rtsp, name, lat, lon and address as text with plain
 * getters and setters; the records implement Serializable while the wrapper does not.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {

        /**
         * rtsp is stored exactly as given; nothing checks its form or that it is present.
         */
        private String rtsp;
        private String name;
        /**
         * lat and lon are text; a null or empty value must be caught before parsing to a number.
         */
        private String lat;
        private String lon;
        private String address;

        public String getRtsp() {
            return rtsp;
        }

        public void setRtsp(String rtsp) {
            this.rtsp = rtsp;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
