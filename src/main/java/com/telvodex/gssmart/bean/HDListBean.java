/*
 * Holds a count and a list of serializable row records of twelve strings each, populated and read
 * only through getters and setters. The count is stored separately and is not kept equal to the
 * list size. Rows carry a text id and a text status that no code here constrains, so comparisons
 * on them depend on exact string contents.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class HDListBean {

    /**
     * Starts at 0 and changes only through setCount; adding to the list returned by getRows leaves
     * it unchanged.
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

        private String creator;
        /**
         * Free text with no fixed set of values enforced. Any check against a particular status
         * must match its spelling and letter case exactly, because equals on strings is
         * case-sensitive.
         */
        private String status;
        private String title;
        private String content;
        private String fabutime;
        private String phone;
        /**
         * Kept as one opaque string; nothing here splits, decodes or loads it.
         */
        private String photo;
        /**
         * Compare with equals; two rows holding equal text in separate String objects are not ==
         * to each other.
         */
        private String id;
        private String fuzeren;
        private String shpeople;
        private String shtime;
        private String shmiaoshu;

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFabutime() {
            return fabutime;
        }

        public void setFabutime(String fabutime) {
            this.fabutime = fabutime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFuzeren() {
            return fuzeren;
        }

        public void setFuzeren(String fuzeren) {
            this.fuzeren = fuzeren;
        }

        public String getShpeople() {
            return shpeople;
        }

        public void setShpeople(String shpeople) {
            this.shpeople = shpeople;
        }

        public String getShtime() {
            return shtime;
        }

        public void setShtime(String shtime) {
            this.shtime = shtime;
        }

        public String getShmiaoshu() {
            return shmiaoshu;
        }

        public void setShmiaoshu(String shmiaoshu) {
            this.shmiaoshu = shmiaoshu;
        }
    }
}
