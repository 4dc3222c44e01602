/*
 * Carries a numeric code, a success flag, two separate message fields and a data string, each with
 * a plain getter and setter; message and msg are distinct fields, so setting one leaves the other
 * null.
 */
package com.telvodex.gssmart.bean;

public class SuccessBean {

    private int code;
    private boolean success;
    private String message;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
