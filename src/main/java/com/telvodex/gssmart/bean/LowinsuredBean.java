/*
 * Holds only a list of serializable row records, each with sixteen string values, set and read
 * through getters and setters that perform no checking. The list is shared by reference between
 * the bean and its callers. Rows carry no behaviour beyond storage, and equality and printing come
 * from Object.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class LowinsuredBean {

    /**
     * Returned as the same reference that setRows stored; null until set.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Has no serialVersionUID, so changing any field alters the computed one and breaks
     * deserialization of rows written earlier. equals is not overridden, so two rows with the same
     * values are not equal.
     */
    public static class RowsBean implements Serializable {

        private String name;
        /**
         * cyidcard and zsidcard are independent strings; setting one never copies or checks the
         * other.
         */
        private String cyidcard;
        private String guanxi;
        private String phone;
        private String zhushenqingren;
        private String zsidcard;
        private String duixiang;
        private String shenqingshijian;
        private String baozhangjin;
        private String huji;
        private String beizhu;
        private String address;
        /**
         * shifoutuichu and tuichutime are set independently, and neither setter clears or updates
         * the other.
         */
        private String shifoutuichu;
        private String tuichutime;
        /**
         * lat and lon are unparsed text; any numeric use must handle null or malformed values.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCyidcard() {
            return cyidcard;
        }

        public void setCyidcard(String cyidcard) {
            this.cyidcard = cyidcard;
        }

        public String getGuanxi() {
            return guanxi;
        }

        public void setGuanxi(String guanxi) {
            this.guanxi = guanxi;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getZhushenqingren() {
            return zhushenqingren;
        }

        public void setZhushenqingren(String zhushenqingren) {
            this.zhushenqingren = zhushenqingren;
        }

        public String getZsidcard() {
            return zsidcard;
        }

        public void setZsidcard(String zsidcard) {
            this.zsidcard = zsidcard;
        }

        public String getDuixiang() {
            return duixiang;
        }

        public void setDuixiang(String duixiang) {
            this.duixiang = duixiang;
        }

        public String getShenqingshijian() {
            return shenqingshijian;
        }

        public void setShenqingshijian(String shenqingshijian) {
            this.shenqingshijian = shenqingshijian;
        }

        public String getBaozhangjin() {
            return baozhangjin;
        }

        public void setBaozhangjin(String baozhangjin) {
            this.baozhangjin = baozhangjin;
        }

        public String getHuji() {
            return huji;
        }

        public void setHuji(String huji) {
            this.huji = huji;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShifoutuichu() {
            return shifoutuichu;
        }

        public void setShifoutuichu(String shifoutuichu) {
            this.shifoutuichu = shifoutuichu;
        }

        public String getTuichutime() {
            return tuichutime;
        }

        public void setTuichutime(String tuichutime) {
            this.tuichutime = tuichutime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
