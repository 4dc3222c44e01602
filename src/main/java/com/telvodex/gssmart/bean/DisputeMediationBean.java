/*
 * Wraps an int count and a list of rows, each row seven strings including lat and lon, with
 * accessors that store and return values unchanged. Count is independent of the list: setting
 * count to 10 alongside a two-row list leaves getCount at 10 and the list size at 2.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class DisputeMediationBean {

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
     * Serializable on its own; the enclosing class is not, so only rows can travel through Java
     * serialization.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String chiachutime;
        private String type;
        private String shifouchaichu;
        private String shifoubeian;
        /**
         * lat and lon are text, so an empty string and null both pass through untouched and must
         * be screened before any numeric parse.
         */
        private String lat;
        private String lon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChiachutime() {
            return chiachutime;
        }

        public void setChiachutime(String chiachutime) {
            this.chiachutime = chiachutime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShifouchaichu() {
            return shifouchaichu;
        }

        public void setShifouchaichu(String shifouchaichu) {
            this.shifouchaichu = shifouchaichu;
        }

        public String getShifoubeian() {
            return shifoubeian;
        }

        public void setShifoubeian(String shifoubeian) {
            this.shifoubeian = shifoubeian;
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
