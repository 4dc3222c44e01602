/*
 * Wraps a paged result as a count and a list of rows. Only the row type is Serializable, so single
 * rows can be passed between screens as intent extras.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class BreakfastReleaseBean {

    /**
     * Defaults to 0 when absent and is kept separately from rows.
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
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field changes it, and rows serialised under the old shape can then no longer be
     * read back.
     */
    public static class RowsBean implements Serializable {

        /**
         * All six fields are Strings and are returned exactly as stored.
         */
        private String duizhang;
        private String fafangrenshu;
        private String zaocan;
        private String createtime;
        private String zongjine;
        private String qianzi;

        public String getDuizhang() {
            return duizhang;
        }

        public void setDuizhang(String duizhang) {
            this.duizhang = duizhang;
        }

        public String getFafangrenshu() {
            return fafangrenshu;
        }

        public void setFafangrenshu(String fafangrenshu) {
            this.fafangrenshu = fafangrenshu;
        }

        public String getZaocan() {
            return zaocan;
        }

        public void setZaocan(String zaocan) {
            this.zaocan = zaocan;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getZongjine() {
            return zongjine;
        }

        public void setZongjine(String zongjine) {
            this.zongjine = zongjine;
        }

        public String getQianzi() {
            return qianzi;
        }

        public void setQianzi(String qianzi) {
            this.qianzi = qianzi;
        }
    }
}
