/*
 * Wraps a list of rows and a count, where each row holds seven string fields. The count is set on
 * its own and is not derived from the list. Values pass through the accessors unchanged.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class RefuseClassificationBean {

    /**
     * Null until setRows is called; the getter returns the same list object.
     */
    private List<RowsBean> rows;
    /**
     * Defaults to 0, and only setCount changes it, so it can differ from rows.size().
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
     * Serializable with no declared serialVersionUID, so the derived id changes if the fields
     * change.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String type;
        /**
         * A String, so leading zeros survive, e.g. "007" stays "007", where an int would hold 7.
         */
        private String bianhao;
        /**
         * youxiaoqi and fftime are unparsed text; any time comparison needs parsing or a
         * fixed-width format.
         */
        private String youxiaoqi;
        private String fftime;
        /**
         * lat and lon are strings that the reader must parse.
         */
        private String lat;
        private String lon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi) {
            this.youxiaoqi = youxiaoqi;
        }

        public String getFftime() {
            return fftime;
        }

        public void setFftime(String fftime) {
            this.fftime = fftime;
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
