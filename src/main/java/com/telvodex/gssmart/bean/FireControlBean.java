/*
 * Wraps an int count and a list of rows, each row eleven strings including an id, with plain
 * accessors. The count is carried next to the list, not computed from it, so 20 rows can sit
 * beside a count of 200 without any conflict here.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class FireControlBean {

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

    /**
     * Serializable with no declared version id, so the JVM derives it from this class's eleven
     * fields and its methods; altering them makes older serialized rows unreadable.
     */
    public static class RowsBean implements Serializable {

        private String huzhu;
        private String hzphone;
        /**
         * type is a String rather than an enum, so any text is accepted and a misspelled value
         * passes unnoticed.
         */
        private String type;
        private String fftime;
        private String lon;
        private String lat;
        private String bianhao;
        /**
         * youxiaoqi is free text; nothing here parses or compares it, so any check on it belongs
         * to the caller.
         */
        private String youxiaoqi;
        private String jthjhao;
        private String beizhu;
        /**
         * id and bianhao are separate strings, and the bean enforces no uniqueness or relation
         * between them.
         */
        private String id;

        public String getHuzhu() {
            return huzhu;
        }

        public void setHuzhu(String huzhu) {
            this.huzhu = huzhu;
        }

        public String getHzphone() {
            return hzphone;
        }

        public void setHzphone(String hzphone) {
            this.hzphone = hzphone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFftime() {
            return fftime;
        }

        public void setFftime(String fftime) {
            this.fftime = fftime;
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

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi) {
            this.youxiaoqi = youxiaoqi;
        }

        public String getJthjhao() {
            return jthjhao;
        }

        public void setJthjhao(String jthjhao) {
            this.jthjhao = jthjhao;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
