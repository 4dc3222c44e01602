/*
 * Wraps a count and a list of records of six text fields, fuwu, yewu, name, idcard, phone and
 * createtime, through plain getters and setters. The count and the list are set apart and never
 * compared, and the records are not Serializable.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class YYInfoBean {

    /**
     * An int, so it reads 0 when never set, the same as a real count of zero.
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

        private String fuwu;
        private String yewu;
        private String name;
        /**
         * idcard and phone are stored as the given text with no format or length check.
         */
        private String idcard;
        private String phone;
        private String createtime;

        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getYewu() {
            return yewu;
        }

        public void setYewu(String yewu) {
            this.yewu = yewu;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
