/*
 * Wraps a count and a list of records of nine text fields, with plain getters and setters. The
 * count and the rows are set separately, and nothing checks one against the other. The class name
 * starts with a lowercase letter, so every reference to it must match that case exactly.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class partyNewsBean {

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
     * Not Serializable, unlike several other row classes here, and every field, including status,
     * is a String that stays null until set.
     */
    public static class RowsBean {

        private String name;
        private String beizhu;
        private String createtime;
        private String status;
        private String fujian;
        /**
         * createtime and fbtime are two separate text fields; nothing keeps them consistent or
         * parses either.
         */
        private String fbtime;
        private String id;
        /**
         * lat and lon are text; a null or empty value must be handled before parsing to a number.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFujian() {
            return fujian;
        }

        public void setFujian(String fujian) {
            this.fujian = fujian;
        }

        public String getFbtime() {
            return fbtime;
        }

        public void setFbtime(String fbtime) {
            this.fbtime = fbtime;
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
    }
}
