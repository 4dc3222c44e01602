/*
 * Wraps one set of person records together with a separate count, each record a flat set of fields
 * with a getter and setter apiece. The count and the rows are set independently, and this class
 * never compares count with rows.size(), so the two may differ. Every record field except status
 * is a String that starts as null, and no setter checks or converts its value.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class SettlementHelpBean {

    private List<RowsBean> rows;
    /**
     * A primitive int, so it reads 0 both when it was set to 0 and when it was never set; a caller
     * cannot tell an empty result from a missing count.
     */
    private int count;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static and Serializable, unlike the outer class, so single records can be written with Java
     * serialization. No serialVersionUID is declared, so the default one follows the field layout,
     * and adding, removing or renaming a field makes previously serialized records unreadable.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String name;
        private String age;
        private String zuiming;
        private String address;
        /**
         * The only non-String record field: as an int it defaults to 0 when unset, while every
         * other field defaults to null.
         */
        private int status;
        private String sex;
        private String huiguitime;
        private String wenhua;
        private String yuanzhiye;
        private String techang;
        private String xingqi;
        /**
         * Unlike status, this field and bangjiaostatus are Strings, so comparisons against them
         * must use equals rather than ==, and an unset value is null.
         */
        private String anzhistatus;
        private String bjzerenren;
        private String zhiwu;
        private String bangjiaostatus;
        private String beizhu;
        private String hgbiaoxian;
        /**
         * lat and lon are kept as text; parsing a null or empty value with Double.parseDouble
         * would throw, so check before converting.
         */
        private String lat;
        private String lon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getZuiming() {
            return zuiming;
        }

        public void setZuiming(String zuiming) {
            this.zuiming = zuiming;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHuiguitime() {
            return huiguitime;
        }

        public void setHuiguitime(String huiguitime) {
            this.huiguitime = huiguitime;
        }

        public String getWenhua() {
            return wenhua;
        }

        public void setWenhua(String wenhua) {
            this.wenhua = wenhua;
        }

        public String getYuanzhiye() {
            return yuanzhiye;
        }

        public void setYuanzhiye(String yuanzhiye) {
            this.yuanzhiye = yuanzhiye;
        }

        public String getTechang() {
            return techang;
        }

        public void setTechang(String techang) {
            this.techang = techang;
        }

        public String getXingqi() {
            return xingqi;
        }

        public void setXingqi(String xingqi) {
            this.xingqi = xingqi;
        }

        public String getAnzhistatus() {
            return anzhistatus;
        }

        public void setAnzhistatus(String anzhistatus) {
            this.anzhistatus = anzhistatus;
        }

        public String getBjzerenren() {
            return bjzerenren;
        }

        public void setBjzerenren(String bjzerenren) {
            this.bjzerenren = bjzerenren;
        }

        public String getZhiwu() {
            return zhiwu;
        }

        public void setZhiwu(String zhiwu) {
            this.zhiwu = zhiwu;
        }

        public String getBangjiaostatus() {
            return bangjiaostatus;
        }

        public void setBangjiaostatus(String bangjiaostatus) {
            this.bangjiaostatus = bangjiaostatus;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getHgbiaoxian() {
            return hgbiaoxian;
        }

        public void setHgbiaoxian(String hgbiaoxian) {
            this.hgbiaoxian = hgbiaoxian;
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
