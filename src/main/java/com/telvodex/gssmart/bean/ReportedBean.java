/*
 * Carries a count and a list of rows, each holding twelve string fields. Every one of these names
 * is also a field of ReportData, with no conversion between the two types. Count and rows are set
 * independently, and each row stores exactly what its setters receive.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class ReportedBean {

    /**
     * Starts at 0 and is not linked to rows, so a caller may see a count larger or smaller than
     * the list.
     */
    private int count;
    /**
     * Null until set; getRows returns the stored reference, not a copy.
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
     * Serializable with no declared serialVersionUID, so the derived id changes when the fields
     * change.
     */
    public static class RowsBean implements Serializable {

        /**
         * Unlike ReportData, this row has no lat, lon or id fields for the people involved. Code
         * that needs those must get them from ReportData.
         */
        private String title;
        private String dalei;
        /**
         * sbtime and patime are unparsed text; sorting them as strings gives time order only with
         * one fixed-width layout.
         */
        private String sbtime;
        private String miaoshu;
        /**
         * Free text with no enum behind it, so any value, including null, is stored.
         */
        private String status;
        private String sbpeople;
        private String bpfpeople;
        private String patime;
        /**
         * A String id, so rows are matched with equals.
         */
        private String id;
        private String dizhi;
        private String xxdizhi;
        /**
         * One string per row; nothing here splits or checks it.
         */
        private String photo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDalei() {
            return dalei;
        }

        public void setDalei(String dalei) {
            this.dalei = dalei;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSbpeople() {
            return sbpeople;
        }

        public void setSbpeople(String sbpeople) {
            this.sbpeople = sbpeople;
        }

        public String getBpfpeople() {
            return bpfpeople;
        }

        public void setBpfpeople(String bpfpeople) {
            this.bpfpeople = bpfpeople;
        }

        public String getPatime() {
            return patime;
        }

        public void setPatime(String patime) {
            this.patime = patime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getXxdizhi() {
            return xxdizhi;
        }

        public void setXxdizhi(String xxdizhi) {
            this.xxdizhi = xxdizhi;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
