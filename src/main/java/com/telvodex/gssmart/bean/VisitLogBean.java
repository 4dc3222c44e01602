/*
 * Wraps a count and a list of records, each with six text fields and one int, jidu, through plain
 * getters and setters. The count and the rows are set separately and never compared.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class VisitLogBean {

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
     * Static and Serializable, unlike the wrapper. No serialVersionUID is declared, so the default
     * one depends on the field set, and changing fields breaks reading records serialized earlier.
     */
    public static class RowsBean implements Serializable {

        private String miaoshu;
        private String sbpeople;
        private String sbtime;
        /**
         * jidu is an int, so an unset value reads 0 and cannot be told apart from an explicit 0;
         * every other record field is null when unset.
         */
        private int jidu;
        private String azbjpeople;
        private String sbdizhi;
        private String photo;

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getSbpeople() {
            return sbpeople;
        }

        public void setSbpeople(String sbpeople) {
            this.sbpeople = sbpeople;
        }

        public String getSbtime() {
            return sbtime;
        }

        public void setSbtime(String sbtime) {
            this.sbtime = sbtime;
        }

        public int getJidu() {
            return jidu;
        }

        public void setJidu(int jidu) {
            this.jidu = jidu;
        }

        public String getAzbjpeople() {
            return azbjpeople;
        }

        public void setAzbjpeople(String azbjpeople) {
            this.azbjpeople = azbjpeople;
        }

        public String getSbdizhi() {
            return sbdizhi;
        }

        public void setSbdizhi(String sbdizhi) {
            this.sbdizhi = sbdizhi;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
