/*
 * Holds a list of serializable row records, each with nine string values, plus a count that is
 * stored independently of the list. All access goes through plain getters and setters with no
 * validation. The outer class is not Serializable, so only individual rows can be written with
 * Java serialization.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class HealthFacilityBean {

    /**
     * The same list object passed to setRows is returned by getRows, so the bean and its callers
     * share it; it is null until set.
     */
    private List<RowsBean> rows;
    /**
     * Not tied to rows.size(); a value of 0 may mean never set as well as empty.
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
     * Every field is a String, which is itself serializable, so a row serializes with no further
     * work. Without an explicit serialVersionUID, though, any field change breaks reading rows
     * written by an older build.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String lajifang;
        private String lajixiang;
        private String lajitong;
        private String lajizzxiang;
        private String jltime;
        private String beizhu;
        /**
         * Coordinates are kept as text and never parsed here; whoever plots or compares them does
         * the conversion.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLajifang() {
            return lajifang;
        }

        public void setLajifang(String lajifang) {
            this.lajifang = lajifang;
        }

        public String getLajixiang() {
            return lajixiang;
        }

        public void setLajixiang(String lajixiang) {
            this.lajixiang = lajixiang;
        }

        public String getLajitong() {
            return lajitong;
        }

        public void setLajitong(String lajitong) {
            this.lajitong = lajitong;
        }

        public String getLajizzxiang() {
            return lajizzxiang;
        }

        public void setLajizzxiang(String lajizzxiang) {
            this.lajizzxiang = lajizzxiang;
        }

        public String getJltime() {
            return jltime;
        }

        public void setJltime(String jltime) {
            this.jltime = jltime;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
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
