/*
 * Wraps an int count and a list of rows, each row four string fields with plain accessors; count
 * and list are set separately and never checked against each other.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class DemolitionBean {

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
     * Only the rows implement Serializable; writing the wrapper through Java serialization throws
     * NotSerializableException, so rows must be written on their own or inside a serializable
     * list.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String anzhi1;
        private String anzhitime;
        private String shifouhuobi;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAnzhi1() {
            return anzhi1;
        }

        public void setAnzhi1(String anzhi1) {
            this.anzhi1 = anzhi1;
        }

        public String getAnzhitime() {
            return anzhitime;
        }

        public void setAnzhitime(String anzhitime) {
            this.anzhitime = anzhitime;
        }

        public String getShifouhuobi() {
            return shifouhuobi;
        }

        public void setShifouhuobi(String shifouhuobi) {
            this.shifouhuobi = shifouhuobi;
        }
    }
}
