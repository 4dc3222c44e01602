/*
 * Wraps one page of results: counters that describe the paging, and the list of rows on that page,
 * each row being a nested record of thirteen String fields. No method computes or checks anything,
 * so the counters and the rows agree only if whoever fills them makes them agree. Neither class
 * implements Serializable, unlike FactoryBean, so instances cannot be put into an Intent through
 * putSerializable.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class DelProblemBean {

    /**
     * The int counters default to 0 when never set, so an unfilled instance reports zero items,
     * zero pages and page zero.
     */
    private int count;
    private int totalPage;
    private int currPage;
    private int pageSize;
    /**
     * Stays null until setRows is called, so callers that loop over getRows() must check for null
     * first.
     */
    private List<RowsBean> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object's
     * rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so a row keeps no reference to the page that held it and can be created
     * on its own; its thirteen fields are the same as in DealProblemData.
     */
    public static class RowsBean {

        private String id;
        private String wtid;
        private String clpeople;
        private String clpeopleid;
        private String clmiaoshu;
        private String clphoto;
        private String cltime;
        private String shpeople;
        private String shpeopleid;
        private String shmiaoshu;
        private String shphoto;
        private String shtime;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWtid() {
            return wtid;
        }

        public void setWtid(String wtid) {
            this.wtid = wtid;
        }

        public String getClpeople() {
            return clpeople;
        }

        public void setClpeople(String clpeople) {
            this.clpeople = clpeople;
        }

        public String getClpeopleid() {
            return clpeopleid;
        }

        public void setClpeopleid(String clpeopleid) {
            this.clpeopleid = clpeopleid;
        }

        public String getClmiaoshu() {
            return clmiaoshu;
        }

        public void setClmiaoshu(String clmiaoshu) {
            this.clmiaoshu = clmiaoshu;
        }

        public String getClphoto() {
            return clphoto;
        }

        public void setClphoto(String clphoto) {
            this.clphoto = clphoto;
        }

        public String getCltime() {
            return cltime;
        }

        public void setCltime(String cltime) {
            this.cltime = cltime;
        }

        public String getShpeople() {
            return shpeople;
        }

        public void setShpeople(String shpeople) {
            this.shpeople = shpeople;
        }

        public String getShpeopleid() {
            return shpeopleid;
        }

        public void setShpeopleid(String shpeopleid) {
            this.shpeopleid = shpeopleid;
        }

        public String getShmiaoshu() {
            return shmiaoshu;
        }

        public void setShmiaoshu(String shmiaoshu) {
            this.shmiaoshu = shmiaoshu;
        }

        public String getShphoto() {
            return shphoto;
        }

        public void setShphoto(String shphoto) {
            this.shphoto = shphoto;
        }

        public String getShtime() {
            return shtime;
        }

        public void setShtime(String shtime) {
            this.shtime = shtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
