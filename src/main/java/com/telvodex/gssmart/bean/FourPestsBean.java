/*
 * Pairs an int count with a list of row records, each a serializable set of seven strings, all
 * reached through plain getters and setters. The count is its own field: nothing here derives it
 * from the list or keeps the two in step, so getCount can differ from getRows().size(). Only the
 * row class can pass through Java serialization.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class FourPestsBean {

    /**
     * Reads 0 when setCount was never called, which cannot be told apart from a real zero.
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
     * No setter trims, validates or converts its argument, so an empty string and null stay
     * distinct and a check for a missing value has to test both.
     */
    public static class RowsBean implements Serializable {

        private String chtime;
        private String type;
        private String qkshuoming;
        private String address;
        private String lon;
        private String lat;
        private String beizhu;

        public String getChtime() {
            return chtime;
        }

        public void setChtime(String chtime) {
            this.chtime = chtime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQkshuoming() {
            return qkshuoming;
        }

        public void setQkshuoming(String qkshuoming) {
            this.qkshuoming = qkshuoming;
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

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
