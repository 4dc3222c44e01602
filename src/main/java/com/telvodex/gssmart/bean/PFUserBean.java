/*
 * Carries a count and a list of rows with three string fields each. Unlike most row types in this
 * package, these rows do not implement Serializable, so ObjectOutputStream rejects them with
 * NotSerializableException.
 */
package com.telvodex.gssmart.bean;

import java.util.List;

public class PFUserBean {

    /**
     * Set on its own and defaults to 0; it is not derived from rows.size().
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

    public static class RowsBean {

        private String userName;
        private String userId;
        /**
         * userName, userId and name are independent strings; nothing here derives one from another
         * or checks that they agree.
         */
        private String name;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
