/*
 * Wraps a count and a list of records of six text fields each, every field with a plain getter and
 * setter. The count and the rows are set independently and never checked against each other.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class SpecializedWorkBean {

    /**
     * An int, so an unset count reads 0 and cannot be told apart from a real count of zero.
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
     * Unlike the row classes here that implement Serializable, this one does not, so its instances
     * cannot be written with Java serialization.
     */
    public static class RowsBean {

        private String zlduixiang;
        private String zlshiyou;
        private String createtime;
        private String photo;
        private String zgqingkuang;
        private String id;

        public String getZlduixiang() {
            return zlduixiang;
        }

        public void setZlduixiang(String zlduixiang) {
            this.zlduixiang = zlduixiang;
        }

        public String getZlshiyou() {
            return zlshiyou;
        }

        public void setZlshiyou(String zlshiyou) {
            this.zlshiyou = zlshiyou;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getZgqingkuang() {
            return zgqingkuang;
        }

        public void setZgqingkuang(String zgqingkuang) {
            this.zgqingkuang = zgqingkuang;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
