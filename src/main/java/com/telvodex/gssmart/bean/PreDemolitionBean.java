/*
 * Carries a count and a list of rows, each with eleven string fields including an id. Count and
 * rows are set separately, so the count can differ from rows.size(). Each row stores exactly what
 * its setters receive, with no parsing, so every numeric or time-like value stays text until a
 * caller converts it.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class PreDemolitionBean {

    /**
     * Starts at 0 and is not updated by setRows, so it may disagree with the list length.
     */
    private int count;
    /**
     * Null until set; getRows hands back the same reference, so changes through it are shared.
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable without a declared serialVersionUID, so the derived id changes whenever the
     * fields change.
     */
    public static class RowsBean implements Serializable {

        private String huzhu;
        private String duibie;
        /**
         * A String, so any numeric use needs parsing by the caller, e.g.
         * Double.parseDouble("12.5") gives 12.5, while a null value makes it throw
         * NullPointerException.
         */
        private String hedingmianji;
        /**
         * jiaofangtime and qianyuetime are unparsed strings, which sort in time order only if they
         * share one fixed-width layout.
         */
        private String jiaofangtime;
        private String lon;
        private String lat;
        private String anzhi;
        private String qianyuetime;
        /**
         * A String rather than a boolean, so any number of distinct values can be stored and the
         * caller decides what each means.
         */
        private String yichai;
        private String beizhu;
        /**
         * The only id in the row; it is a String, so match rows with equals.
         */
        private String id;

        public String getHuzhu() {
            return huzhu;
        }

        public void setHuzhu(String huzhu) {
            this.huzhu = huzhu;
        }

        public String getDuibie() {
            return duibie;
        }

        public void setDuibie(String duibie) {
            this.duibie = duibie;
        }

        public String getHedingmianji() {
            return hedingmianji;
        }

        public void setHedingmianji(String hedingmianji) {
            this.hedingmianji = hedingmianji;
        }

        public String getJiaofangtime() {
            return jiaofangtime;
        }

        public void setJiaofangtime(String jiaofangtime) {
            this.jiaofangtime = jiaofangtime;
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

        public String getAnzhi() {
            return anzhi;
        }

        public void setAnzhi(String anzhi) {
            this.anzhi = anzhi;
        }

        public String getQianyuetime() {
            return qianyuetime;
        }

        public void setQianyuetime(String qianyuetime) {
            this.qianyuetime = qianyuetime;
        }

        public String getYichai() {
            return yichai;
        }

        public void setYichai(String yichai) {
            this.yichai = yichai;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
