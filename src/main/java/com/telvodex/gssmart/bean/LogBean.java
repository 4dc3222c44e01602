/*
 * Holds a success flag and a list of row records, each with five string values, through plain
 * getters and setters. Unlike the other row classes in this package, this row class does not
 * implement Serializable, so a row cannot be written with ObjectOutputStream.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class LogBean {

    /**
     * A primitive boolean, so its getter is isSuccess, the JavaBeans form for booleans; it reads
     * false until setSuccess is called.
     */
    private boolean success;
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Under the java.beans naming rule, a name whose first two letters are capitals keeps its
         * capitalisation, so the property derived from getWLHandlingMatters is
         * "WLHandlingMatters", not "wLHandlingMatters".
         */
        private String WLHandlingMatters;
        private String WLDate;
        private String WLLine;
        private String WLRemarks;
        /**
         * Stored as a String, not a boolean, so its getter uses the get prefix and callers compare
         * text rather than test a flag.
         */
        private String WLIsItDone;

        public String getWLHandlingMatters() {
            return WLHandlingMatters;
        }

        public void setWLHandlingMatters(String WLHandlingMatters) {
            this.WLHandlingMatters = WLHandlingMatters;
        }

        public String getWLDate() {
            return WLDate;
        }

        public void setWLDate(String WLDate) {
            this.WLDate = WLDate;
        }

        public String getWLLine() {
            return WLLine;
        }

        public void setWLLine(String WLLine) {
            this.WLLine = WLLine;
        }

        public String getWLRemarks() {
            return WLRemarks;
        }

        public void setWLRemarks(String WLRemarks) {
            this.WLRemarks = WLRemarks;
        }

        public String getWLIsItDone() {
            return WLIsItDone;
        }

        public void setWLIsItDone(String WLIsItDone) {
            this.WLIsItDone = WLIsItDone;
        }
    }
}
