/*
 * Holds an int count and a list of four-field rows, with accessors that store and return values as
 * given.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class EMPropagandaBean {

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
     * Unlike the rows of CommercialSafetyBean and several other beans here, this class does not
     * implement Serializable, so writing a row with Java serialization throws
     * NotSerializableException.
     */
    public static class RowsBean {

        private String name;
        private String content;
        private String createtime;
        private String fujian;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * content and fujian are stored verbatim, with no length limit, trimming or null check.
         */
        public String getFujian() {
            return fujian;
        }

        public void setFujian(String fujian) {
            this.fujian = fujian;
        }
    }
}
