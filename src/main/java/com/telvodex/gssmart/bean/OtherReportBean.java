/*
 * Holds a count and a list of rows, where each row keeps seven string values exactly as given,
 * with no parsing or checks. Both classes are plain mutable holders: every setter stores the value
 * or reference it receives, and every getter returns that same value, so callers that read the
 * list share it with this object. The seven row names also appear among the fields of
 * ProblemsData, but nothing here converts between the two.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class OtherReportBean {

    /**
     * Starts at 0 and is set apart from rows, so nothing keeps it equal to rows.size(); a count of
     * 10 can sit beside a list of 3.
     */
    private int count;
    /**
     * Stays null until setRows is called, so callers must check for null before iterating.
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
     * Rows implement Serializable, so one row can go through Java serialization on its own. No
     * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * renaming a field changes it.
     */
    public static class RowsBean implements Serializable {

        private String sbpeople;
        private String sbdizhi;
        private String sbtime;
        private String miaoshu;
        private String photo;
        /**
         * lon and lat are kept as text, so the reader must turn them into numbers and deal with
         * null or malformed values.
         */
        private String lon;
        private String lat;

        public String getSbpeople() {
            return sbpeople;
        }

        public void setSbpeople(String sbpeople) {
            this.sbpeople = sbpeople;
        }

        public String getSbdizhi() {
            return sbdizhi;
        }

        public void setSbdizhi(String sbdizhi) {
            this.sbdizhi = sbdizhi;
        }

        public String getSbtime() {
            return sbtime;
        }

        public void setSbtime(String sbtime) {
            this.sbtime = sbtime;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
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
    }
}
