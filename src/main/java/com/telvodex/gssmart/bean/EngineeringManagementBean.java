/*
 * Wraps an int count and a list of row records, each row twenty-eight string fields with matching
 * getters and setters and no logic of their own. Five groups of fields repeat a danwei, fuzeren
 * and phone triple under the prefixes sj, kc, js, sg and jl. The bean does not require a group to
 * be complete, so any one of the three can be null while the others are set. Nothing keeps count
 * equal to the list size, and nothing converts the string values.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class EngineeringManagementBean {

    /**
     * Defaults to 0; the bean never computes it from rows, so callers decide which of the two to
     * trust.
     */
    private int count;
    /**
     * Held by reference and null until set.
     */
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

    /**
     * Assigns the argument directly, so passing null clears the list and passing a shared list
     * shares it.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable with no explicit serialVersionUID; with twenty-eight fields, any change to the
     * field set changes the derived id and breaks reading older serialized rows.
     */
    public static class RowsBean implements Serializable {

        /**
         * Declaration order has no effect on the accessors or on the default serialVersionUID,
         * which sorts fields by name; lon and lat remain unparsed strings.
         */
        private String lon;
        private String lat;
        private String name;
        private String address;
        private String guimo;
        /**
         * zongtouzi is a String, so it is never summed or compared numerically here; a caller
         * doing arithmetic must parse it and handle null.
         */
        private String zongtouzi;
        /**
         * starttime, endtime and gongqi are three independent strings; the bean computes none of
         * them from the others and checks no order between them.
         */
        private String starttime;
        private String endtime;
        private String gongqi;
        private String wufangxinxi;
        /**
         * title and content are separate from name, so a row can hold a name with an empty title;
         * no field falls back to another.
         */
        private String title;
        private String content;
        /**
         * First of the five danwei, fuzeren and phone triples; each triple is filled field by
         * field, so a record can carry a phone with no danwei or the reverse.
         */
        private String sjdanwei;
        private String sjfuzeren;
        private String sjphone;
        private String kcdanwei;
        private String kcfuzeren;
        private String kcphone;
        private String jsdanwei;
        private String jsfuzeren;
        private String jsphone;
        private String sgdanwei;
        private String sgfuzeren;
        private String sgphone;
        private String jldanwei;
        private String jlfuzeren;
        private String jlphone;
        /**
         * qita closes the row as one more free-text field, stored and returned as passed.
         */
        private String qita;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGuimo() {
            return guimo;
        }

        public void setGuimo(String guimo) {
            this.guimo = guimo;
        }

        public String getZongtouzi() {
            return zongtouzi;
        }

        public void setZongtouzi(String zongtouzi) {
            this.zongtouzi = zongtouzi;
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

        public String getGongqi() {
            return gongqi;
        }

        public void setGongqi(String gongqi) {
            this.gongqi = gongqi;
        }

        public String getWufangxinxi() {
            return wufangxinxi;
        }

        public void setWufangxinxi(String wufangxinxi) {
            this.wufangxinxi = wufangxinxi;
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

        public String getSjdanwei() {
            return sjdanwei;
        }

        public void setSjdanwei(String sjdanwei) {
            this.sjdanwei = sjdanwei;
        }

        public String getSjfuzeren() {
            return sjfuzeren;
        }

        public void setSjfuzeren(String sjfuzeren) {
            this.sjfuzeren = sjfuzeren;
        }

        public String getSjphone() {
            return sjphone;
        }

        public void setSjphone(String sjphone) {
            this.sjphone = sjphone;
        }

        public String getKcdanwei() {
            return kcdanwei;
        }

        public void setKcdanwei(String kcdanwei) {
            this.kcdanwei = kcdanwei;
        }

        public String getKcfuzeren() {
            return kcfuzeren;
        }

        public void setKcfuzeren(String kcfuzeren) {
            this.kcfuzeren = kcfuzeren;
        }

        public String getKcphone() {
            return kcphone;
        }

        public void setKcphone(String kcphone) {
            this.kcphone = kcphone;
        }

        public String getJsdanwei() {
            return jsdanwei;
        }

        public void setJsdanwei(String jsdanwei) {
            this.jsdanwei = jsdanwei;
        }

        public String getJsfuzeren() {
            return jsfuzeren;
        }

        public void setJsfuzeren(String jsfuzeren) {
            this.jsfuzeren = jsfuzeren;
        }

        public String getJsphone() {
            return jsphone;
        }

        public void setJsphone(String jsphone) {
            this.jsphone = jsphone;
        }

        public String getSgdanwei() {
            return sgdanwei;
        }

        public void setSgdanwei(String sgdanwei) {
            this.sgdanwei = sgdanwei;
        }

        public String getSgfuzeren() {
            return sgfuzeren;
        }

        public void setSgfuzeren(String sgfuzeren) {
            this.sgfuzeren = sgfuzeren;
        }

        public String getSgphone() {
            return sgphone;
        }

        public void setSgphone(String sgphone) {
            this.sgphone = sgphone;
        }

        public String getJldanwei() {
            return jldanwei;
        }

        public void setJldanwei(String jldanwei) {
            this.jldanwei = jldanwei;
        }

        public String getJlfuzeren() {
            return jlfuzeren;
        }

        public void setJlfuzeren(String jlfuzeren) {
            this.jlfuzeren = jlfuzeren;
        }

        public String getJlphone() {
            return jlphone;
        }

        public void setJlphone(String jlphone) {
            this.jlphone = jlphone;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }
    }
}
