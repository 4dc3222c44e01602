/*
 * Holds only a list of row records with no count beside it, so the number of records is whatever
 * size the list has. Each row is a flat set of sixteen string fields, including birthday, status,
 * lat and lon, stored exactly as given. Nothing here converts values; any date, number or flag
 * reading is done by whatever calls the getters.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class DisabledBean {

    /**
     * Null until setRows is called; getRows().size() on a fresh bean throws NullPointerException,
     * so check for null first.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the passed reference rather than a copy; mutating the list afterward changes what this
     * bean returns.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable without a declared serialVersionUID, so the JVM computes one from
     * the class members; changing any of the sixteen fields stops previously serialized rows from
     * being read back.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String sex;
        private String birthday;
        private String type;
        private String level;
        private String jianhuren;
        private String phone;
        private String address;
        private String banzhengtime;
        private String caijihao;
        private String status;
        private String shifoutuichu;
        private String tuichutime;
        private String beizhu;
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

        /**
         * Stored as a String, so comparing birthday values orders them character by character; any
         * other ordering needs the caller to parse them.
         */
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getJianhuren() {
            return jianhuren;
        }

        public void setJianhuren(String jianhuren) {
            this.jianhuren = jianhuren;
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

        public String getBanzhengtime() {
            return banzhengtime;
        }

        public void setBanzhengtime(String banzhengtime) {
            this.banzhengtime = banzhengtime;
        }

        public String getCaijihao() {
            return caijihao;
        }

        public void setCaijihao(String caijihao) {
            this.caijihao = caijihao;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status and shifoutuichu are separate strings with no rule tying them, so the bean can
         * hold any combination of the two.
         */
        public void setStatus(String status) {
            this.status = status;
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
