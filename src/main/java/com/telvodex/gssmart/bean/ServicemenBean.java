/*
 * Holds a list of person records, each a flat set of text fields with a getter and setter apiece.
 * The outer object only wraps the list; every record field, including lat and lon, is a String, so
 * any numeric or date use of a value needs parsing elsewhere. No setter validates, trims or
 * converts its argument, and any field never set stays null.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class ServicemenBean {

    /**
     * Null until setRows is called; setRows stores the given list itself, not a copy, so later
     * changes to that list show through getRows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so records can be created without an outer instance. It implements Serializable
     * while the outer class does not, so only single records can go through Java serialization;
     * with no serialVersionUID declared, the default one is derived from the class shape, so
     * adding or renaming a field breaks reading records written before the change.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String sex;
        private String phone;
        private String national;
        private String idcard;
        private String type;
        private String familyaddress;
        private String familypeople;
        private String huhou;
        private String beizhu;
        private String zhiwu;
        private String ruwutime;
        private String buduidaihao;
        /**
         * lat and lon are stored as text; a null or empty value would make Double.parseDouble
         * throw, so callers must check before parsing.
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNational() {
            return national;
        }

        public void setNational(String national) {
            this.national = national;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFamilyaddress() {
            return familyaddress;
        }

        public void setFamilyaddress(String familyaddress) {
            this.familyaddress = familyaddress;
        }

        public String getFamilypeople() {
            return familypeople;
        }

        public void setFamilypeople(String familypeople) {
            this.familypeople = familypeople;
        }

        public String getHuhou() {
            return huhou;
        }

        public void setHuhou(String huhou) {
            this.huhou = huhou;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getZhiwu() {
            return zhiwu;
        }

        public void setZhiwu(String zhiwu) {
            this.zhiwu = zhiwu;
        }

        public String getRuwutime() {
            return ruwutime;
        }

        public void setRuwutime(String ruwutime) {
            this.ruwutime = ruwutime;
        }

        public String getBuduidaihao() {
            return buduidaihao;
        }

        public void setBuduidaihao(String buduidaihao) {
            this.buduidaihao = buduidaihao;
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
