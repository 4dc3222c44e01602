/*
 * Wraps a list of rows and an int count; each row holds twelve strings, with lat and lon last,
 * behind getters and setters that store and return values unchanged. Count is never derived from
 * the list, and no accessor validates its input.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class FireStationBean {

    /**
     * Null until setRows runs; iterating it on a fresh bean throws NullPointerException.
     */
    private List<RowsBean> rows;
    private int count;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the given list itself, so the caller and the bean share it afterward.
     */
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
     * Serializable without the enclosing class; each row can be written alone, but the wrapper
     * cannot be passed whole through Java serialization.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String address;
        private String jstime;
        /**
         * mianji is text; comparing two rows by it with String.compareTo puts "100" before "20",
         * so numeric ordering needs a parse.
         */
        private String mianji;
        private String banzhang;
        private String zzjiagou;
        /**
         * xfqcstatus and fgdwstatus are independent strings; no set of allowed values is enforced.
         */
        private String xfqcstatus;
        private String fgdwstatus;
        private String gzzhidu;
        private String beizhu;
        /**
         * lat precedes lon here, the reverse of the order in EngineeringManagementBean; the order
         * has no effect on the accessors.
         */
        private String lat;
        private String lon;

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

        public String getJstime() {
            return jstime;
        }

        public void setJstime(String jstime) {
            this.jstime = jstime;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getBanzhang() {
            return banzhang;
        }

        public void setBanzhang(String banzhang) {
            this.banzhang = banzhang;
        }

        public String getZzjiagou() {
            return zzjiagou;
        }

        public void setZzjiagou(String zzjiagou) {
            this.zzjiagou = zzjiagou;
        }

        public String getXfqcstatus() {
            return xfqcstatus;
        }

        public void setXfqcstatus(String xfqcstatus) {
            this.xfqcstatus = xfqcstatus;
        }

        public String getFgdwstatus() {
            return fgdwstatus;
        }

        public void setFgdwstatus(String fgdwstatus) {
            this.fgdwstatus = fgdwstatus;
        }

        public String getGzzhidu() {
            return gzzhidu;
        }

        public void setGzzhidu(String gzzhidu) {
            this.gzzhidu = gzzhidu;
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
