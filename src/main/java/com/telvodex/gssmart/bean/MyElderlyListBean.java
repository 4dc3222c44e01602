/*
 * Wraps a count and a list of serializable row records, each holding four string values, with
 * plain getters and setters. The count is stored apart from the list and is not kept equal to its
 * size. Only the row class implements Serializable.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class MyElderlyListBean {

    /**
     * Reads 0 when never set and does not change when the list changes.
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

    public static class RowsBean implements Serializable {

        private String tjid;
        private String tjtime;
        /**
         * id, tjid and lrid are separate strings; setting one leaves the others as they were, and
         * matching on any of them needs equals, not ==.
         */
        private String id;
        private String lrid;

        public String getTjid() {
            return tjid;
        }

        public void setTjid(String tjid) {
            this.tjid = tjid;
        }

        public String getTjtime() {
            return tjtime;
        }

        public void setTjtime(String tjtime) {
            this.tjtime = tjtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLrid() {
            return lrid;
        }

        public void setLrid(String lrid) {
            this.lrid = lrid;
        }
    }
}
