/*
 * Wraps an int count and a list of eight-field rows; each row stores strings as given, and count
 * is never derived from or checked against the list.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class ElderlyListBean {

    /**
     * Zero by default, so a zero means either that 0 was set or that nothing was.
     */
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
     * Serializable with a JVM-derived version id; reordering fields leaves that id unchanged
     * because fields are sorted by name, but adding, removing or retyping one changes it.
     */
    public static class RowsBean implements Serializable {

        private String name;
        private String sex;
        /**
         * idcard is held as a String, which keeps any leading zeros or non-digit characters that
         * an int or long would lose.
         */
        private String idcard;
        private String address;
        private String tjtime;
        private String birthday;
        private String qianming;
        private String ijne;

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

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTjtime() {
            return tjtime;
        }

        public void setTjtime(String tjtime) {
            this.tjtime = tjtime;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        /**
         * ijne is stored and returned unchanged; any numeric meaning needs parsing by the caller,
         * which must also handle null.
         */
        public String getIjne() {
            return ijne;
        }

        public void setIjne(String ijne) {
            this.ijne = ijne;
        }
    }
}
