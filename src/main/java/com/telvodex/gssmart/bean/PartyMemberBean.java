/*
 * Wraps a list of rows, each holding seventeen string fields that are stored and returned
 * unchanged by their accessors. The wrapper has no count, so the number of rows comes only from
 * the list itself, which stays null until setRows runs. Each row is Serializable, while the
 * wrapper is not, so rows can be serialized one by one.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class PartyMemberBean {

    /**
     * Null until set, so callers must check before iterating; the getter returns the stored
     * reference, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable with no declared serialVersionUID, so the derived id shifts whenever a field is
     * added, removed or renamed.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String sex;
        /**
         * birthday and the later fields whose names end in time are unparsed strings. Comparing
         * them as text gives time order only if every value has the same width and layout.
         */
        private String birthday;
        private String jiguan;
        private String rudangtime;
        private String wenhua;
        /**
         * Kept as a String so leading zeros and symbols are preserved, e.g. "0123" stays "0123",
         * where an int would hold 123.
         */
        private String phone;
        private String address;
        /**
         * zhibu, zhuanchuzhibu and zhuanruzhibu are three separate strings. Setting one never
         * updates the others, so keeping them consistent is up to the caller.
         */
        private String zhibu;
        private String zhuanchutime;
        private String zhuanchuzhibu;
        private String zhuanruzhibu;
        private String dangfeitime;
        private String zhuanrutime;
        private String beizhu;
        /**
         * lat and lon are text; parsing them into numbers and handling null or malformed input is
         * left to the reader.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getJiguan() {
            return jiguan;
        }

        public void setJiguan(String jiguan) {
            this.jiguan = jiguan;
        }

        public String getRudangtime() {
            return rudangtime;
        }

        public void setRudangtime(String rudangtime) {
            this.rudangtime = rudangtime;
        }

        public String getWenhua() {
            return wenhua;
        }

        public void setWenhua(String wenhua) {
            this.wenhua = wenhua;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZhibu() {
            return zhibu;
        }

        public void setZhibu(String zhibu) {
            this.zhibu = zhibu;
        }

        public String getZhuanchutime() {
            return zhuanchutime;
        }

        public void setZhuanchutime(String zhuanchutime) {
            this.zhuanchutime = zhuanchutime;
        }

        public String getZhuanchuzhibu() {
            return zhuanchuzhibu;
        }

        public void setZhuanchuzhibu(String zhuanchuzhibu) {
            this.zhuanchuzhibu = zhuanchuzhibu;
        }

        public String getZhuanruzhibu() {
            return zhuanruzhibu;
        }

        public void setZhuanruzhibu(String zhuanruzhibu) {
            this.zhuanruzhibu = zhuanruzhibu;
        }

        public String getDangfeitime() {
            return dangfeitime;
        }

        public void setDangfeitime(String dangfeitime) {
            this.dangfeitime = dangfeitime;
        }

        public String getZhuanrutime() {
            return zhuanrutime;
        }

        public void setZhuanrutime(String zhuanrutime) {
            this.zhuanrutime = zhuanrutime;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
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
