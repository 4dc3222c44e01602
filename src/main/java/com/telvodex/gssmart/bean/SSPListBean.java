/*
 * Carries a count and a list of rows, each holding five string fields. The rows do not implement
 * Serializable, so ObjectOutputStream rejects them with NotSerializableException. Count and list
 * are set separately, and values pass through the accessors unchanged.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class SSPListBean {

    /**
     * Defaults to 0 and is not updated by setRows, so it can differ from rows.size().
     */
    private int count;
    /**
     * Null until setRows is called; callers should check before looping.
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String people;
        private String address;
        /**
         * createtime is unparsed text; any time ordering needs parsing or a fixed-width format.
         */
        private String createtime;
        private String beizhu;
        /**
         * ziduan1 is an untyped string that accepts any value, including null.
         */
        private String ziduan1;

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getZiduan1() {
            return ziduan1;
        }

        public void setZiduan1(String ziduan1) {
            this.ziduan1 = ziduan1;
        }
    }
}
