/*
 * Wraps a count and a list of records holding content, status and createtime as text, each through
 * plain getters and setters.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class SuggBean {

    /**
     * Set apart from rows and never compared with rows.size(); if never set it reads 0.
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

    public static class RowsBean {

        private String content;
        /**
         * status is a String here, so checks against it need equals, and an unset value is null
         * rather than a number.
         */
        private String status;
        private String createtime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
