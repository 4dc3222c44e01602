/*
 * Wraps a list response as a count plus the rows, each row being a set of String fields with
 * getters and setters.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class BmznBean {

    /**
     * An int, so it is 0 when never set; it is stored apart from rows and need not equal
     * rows.size().
     */
    private int count;
    /**
     * Null until set, so callers should check for null before iterating.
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
     * Unlike BreakfastReleaseBean.RowsBean, this type does not implement Serializable, so it
     * cannot go into a Bundle through putSerializable as it stands.
     */
    public static class RowsBean {

        private String id;
        private String type;
        private String cailiao;
        private String chengxu;
        private String createtime;
        private String content;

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

        public String getCailiao() {
            return cailiao;
        }

        public void setCailiao(String cailiao) {
            this.cailiao = cailiao;
        }

        public String getChengxu() {
            return chengxu;
        }

        public void setChengxu(String chengxu) {
            this.chengxu = chengxu;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
