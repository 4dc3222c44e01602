/*
 * Wraps one page of factory-list results: paging counters plus a list of rows, each row a flat
 * record of thirty String fields with a getter and a setter each. Both classes implement
 * Serializable, so a whole page or a single row can be written into an Intent or Bundle extra. No
 * accessor converts, validates or derives anything. Every value, including lon and lat, stays as
 * the text it was given.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工厂列表
 */

public class FactoryBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class's structure; adding,
     * removing or retyping a field changes it, and instances serialized before the change then
     * fail to read back with InvalidClassException.
     */
    private int count;
    private int totalPage;
    private int currPage;
    private int pageSize;
    /**
     * Serialized along with the page, which works only when the runtime list is itself
     * serializable, as ArrayList is; otherwise writeObject throws NotSerializableException. It
     * stays null until setRows is called.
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
     * Returns the stored list itself, not a copy, so edits made through it change this page.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so serializing a row writes only the row and never an enclosing FactoryBean;
     * it also declares no serialVersionUID, so changing its fields likewise breaks reading back
     * rows that were serialized earlier.
     */
    public static class RowsBean implements Serializable{

        private String id;
        private String loudonghao;
        private String chengzuhu;
        private String starttime;
        private String endtime;
        private String chengzumianji;
        private String danjia;
        private String nianzujin;
        private String zulingdanweixingzhi;
        private String zujinstatus;
        private String yajin;
        private String huanbaoshouxu;
        private String jianzhumianji;
        private String lianxiren;
        private String lianxiphone;
        private String shenpiwenjian;
        private String danyuanhao;
        private String menpaihao;
        private String fuzeren;
        private String fuzerenphone;
        private String fanwei;
        private String dizhi;
        private String zhuyingyewu;
        private String qizhi;
        private String yuezujin;
        private String gongyeyuan;
        /**
         * lon and lat are plain Strings like every other field; nothing here parses them, so any
         * conversion to a number, and any error from a malformed value, happens outside this
         * class.
         */
        private String lon;
        private String lat;

        /**
         * Getters return null for a field that was never set, and setters store values unchanged,
         * with no trimming or checks.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGongyeyuan() {
            return gongyeyuan;
        }

        public void setGongyeyuan(String gongyeyuan) {
            this.gongyeyuan = gongyeyuan;
        }

        public String getLoudonghao() {
            return loudonghao;
        }

        public void setLoudonghao(String loudonghao) {
            this.loudonghao = loudonghao;
        }

        public String getChengzuhu() {
            return chengzuhu;
        }

        public void setChengzuhu(String chengzuhu) {
            this.chengzuhu = chengzuhu;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getChengzumianji() {
            return chengzumianji;
        }

        public void setChengzumianji(String chengzumianji) {
            this.chengzumianji = chengzumianji;
        }

        public String getDanjia() {
            return danjia;
        }

        public void setDanjia(String danjia) {
            this.danjia = danjia;
        }

        public String getNianzujin() {
            return nianzujin;
        }

        public void setNianzujin(String nianzujin) {
            this.nianzujin = nianzujin;
        }

        public String getZulingdanweixingzhi() {
            return zulingdanweixingzhi;
        }

        public void setZulingdanweixingzhi(String zulingdanweixingzhi) {
            this.zulingdanweixingzhi = zulingdanweixingzhi;
        }

        public String getZujinstatus() {
            return zujinstatus;
        }

        public void setZujinstatus(String zujinstatus) {
            this.zujinstatus = zujinstatus;
        }

        public String getYajin() {
            return yajin;
        }

        public void setYajin(String yajin) {
            this.yajin = yajin;
        }

        public String getHuanbaoshouxu() {
            return huanbaoshouxu;
        }

        public void setHuanbaoshouxu(String huanbaoshouxu) {
            this.huanbaoshouxu = huanbaoshouxu;
        }

        public String getJianzhumianji() {
            return jianzhumianji;
        }

        public void setJianzhumianji(String jianzhumianji) {
            this.jianzhumianji = jianzhumianji;
        }

        public String getLianxiren() {
            return lianxiren;
        }

        public void setLianxiren(String lianxiren) {
            this.lianxiren = lianxiren;
        }

        public String getLianxiphone() {
            return lianxiphone;
        }

        public void setLianxiphone(String lianxiphone) {
            this.lianxiphone = lianxiphone;
        }

        public String getShenpiwenjian() {
            return shenpiwenjian;
        }

        public void setShenpiwenjian(String shenpiwenjian) {
            this.shenpiwenjian = shenpiwenjian;
        }

        public String getDanyuanhao() {
            return danyuanhao;
        }

        public void setDanyuanhao(String danyuanhao) {
            this.danyuanhao = danyuanhao;
        }

        public String getMenpaihao() {
            return menpaihao;
        }

        public void setMenpaihao(String menpaihao) {
            this.menpaihao = menpaihao;
        }

        public String getFuzeren() {
            return fuzeren;
        }

        public void setFuzeren(String fuzeren) {
            this.fuzeren = fuzeren;
        }

        public String getFuzerenphone() {
            return fuzerenphone;
        }

        public void setFuzerenphone(String fuzerenphone) {
            this.fuzerenphone = fuzerenphone;
        }

        public String getFanwei() {
            return fanwei;
        }

        public void setFanwei(String fanwei) {
            this.fanwei = fanwei;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getZhuyingyewu() {
            return zhuyingyewu;
        }

        public void setZhuyingyewu(String zhuyingyewu) {
            this.zhuyingyewu = zhuyingyewu;
        }

        public String getQizhi() {
            return qizhi;
        }

        public void setQizhi(String qizhi) {
            this.qizhi = qizhi;
        }

        public String getYuezujin() {
            return yuezujin;
        }

        public void setYuezujin(String yuezujin) {
            this.yuezujin = yuezujin;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * Java lets fields be declared anywhere in the class body, so placing these two after the
         * accessors changes nothing about how they are stored or serialized.
         */
        private String beizhu;
        private String createtime;
        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
        /**
         * createtime is returned whole; nothing in this class shortens it to a date or checks its
         * format.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
