/*
 * Holds an int count and a list of six-field rows, with plain accessors and no checks.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class FeatureBean {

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
     * Not Serializable, unlike the rows of most beans shown alongside; writing one with Java
     * serialization throws NotSerializableException.
     */
    public static class RowsBean {

        private String title;
        private String zhaiyao;
        private String createtime;
        /**
         * photo is stored and returned as given; the bean does not check that it is non-empty
         * before a caller uses it.
         */
        private String photo;
        private String content;
        /**
         * id is a String, so ids compare as text: "7" and "07" are unequal, and sorting puts "10"
         * before "9" by character order.
         */
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZhaiyao() {
            return zhaiyao;
        }

        public void setZhaiyao(String zhaiyao) {
            this.zhaiyao = zhaiyao;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
