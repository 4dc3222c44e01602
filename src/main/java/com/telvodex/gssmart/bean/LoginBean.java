/*
 * Holds an int code and one nested serializable record of five string values, all with plain
 * getters and setters. data is a separate object, so reading any of its values requires data to
 * have been set first. The outer class is not Serializable, but the nested record is and can be
 * passed on its own.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;

public class LoginBean {

    /**
     * Defaults to 0 until setCode is called, so an unset code cannot be told apart from a code of
     * 0.
     */
    private int code;
    /**
     * null until setData runs; chaining getData().getUserId() on a bean whose data was never set
     * throws NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String userId;
        private String userName;
        private String duty;
        private String name;
        private String roleid;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }
    }
}
