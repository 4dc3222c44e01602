/*
 * Holds a list of person records, each a flat set of twenty-two text fields with a getter and
 * setter apiece; the outer object only wraps the list and carries no count. Every record field,
 * including the two time fields, lat, lon and nianshouru, is a String, so callers parse any of
 * them before numeric or date use. No setter validates or converts, and unset fields are null.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class VeteranBean {

    /**
     * Null until setRows is called; the given list is stored as is, not copied. Unlike several
     * other wrappers here there is no count field, so rows.size() is the only size available.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static and Serializable while the outer class is not, so single records can be written with
     * Java serialization. With no serialVersionUID declared, the default one is computed from the
     * fields, so changing the field set breaks reading records serialized before the change.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String sex;
        private String phone;
        private String national;
        private String idcard;
        private String type;
        /**
         * liveaddress and familyaddress are two separate fields; setting one never fills the
         * other.
         */
        private String liveaddress;
        /**
         * daiyustatus, shangcanstatus and jiuyestatus are all Strings, so comparisons must use
         * equals, and an unset one is null.
         */
        private String daiyustatus;
        private String familyaddress;
        private String beizhu;
        /**
         * tuiwutime and ruwutime are held as unparsed text; nothing here checks their format or
         * keeps one before the other.
         */
        private String tuiwutime;
        private String ruwutime;
        private String buduidaihao;
        private String shangcanstatus;
        private String tuiwufangshi;
        private String anzhifangshi;
        private String anzhidi;
        private String anzhidanwei;
        private String jiuyestatus;
        /**
         * Kept as a String, so any numeric use needs parsing first; a null or empty value would
         * make Integer.parseInt or Double.parseDouble throw.
         */
        private String nianshouru;
        /**
         * lat and lon are text as well and must be checked before being parsed into numbers.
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

        public String getLiveaddress() {
            return liveaddress;
        }

        public void setLiveaddress(String liveaddress) {
            this.liveaddress = liveaddress;
        }

        public String getDaiyustatus() {
            return daiyustatus;
        }

        public void setDaiyustatus(String daiyustatus) {
            this.daiyustatus = daiyustatus;
        }

        public String getFamilyaddress() {
            return familyaddress;
        }

        public void setFamilyaddress(String familyaddress) {
            this.familyaddress = familyaddress;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getTuiwutime() {
            return tuiwutime;
        }

        public void setTuiwutime(String tuiwutime) {
            this.tuiwutime = tuiwutime;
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

        public String getShangcanstatus() {
            return shangcanstatus;
        }

        public void setShangcanstatus(String shangcanstatus) {
            this.shangcanstatus = shangcanstatus;
        }

        public String getTuiwufangshi() {
            return tuiwufangshi;
        }

        public void setTuiwufangshi(String tuiwufangshi) {
            this.tuiwufangshi = tuiwufangshi;
        }

        public String getAnzhifangshi() {
            return anzhifangshi;
        }

        public void setAnzhifangshi(String anzhifangshi) {
            this.anzhifangshi = anzhifangshi;
        }

        public String getAnzhidi() {
            return anzhidi;
        }

        public void setAnzhidi(String anzhidi) {
            this.anzhidi = anzhidi;
        }

        public String getAnzhidanwei() {
            return anzhidanwei;
        }

        public void setAnzhidanwei(String anzhidanwei) {
            this.anzhidanwei = anzhidanwei;
        }

        public String getJiuyestatus() {
            return jiuyestatus;
        }

        public void setJiuyestatus(String jiuyestatus) {
            this.jiuyestatus = jiuyestatus;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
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
