/*
 * Carries one work-log entry as eight strings: line, proposer name, date, matter, done flag,
 * remarks, completion time and content. Each field has a plain getter and setter that store and
 * return the reference with no parsing, trimming or null checks, so date, time and done values
 * keep whatever format the caller supplies.
 */
package com.telvodex.gssmart.upload;

public class LogData {
    /**
     * Fields have package access, so other classes in this package can read or write them
     * directly, bypassing the accessors; each starts as null.
     */
    String  WLLine;//线路
    String WLSuperinrtendent;//提出者名字
    String WLDate;//日期
    String WLHandlingMatters;//事项
    String WLIsItDone;//是否完成
    String WLRemarks;//备注
    String WLCompletionTime;//完成时间
    String WLContent;//日志内容

    public String getWLLine() {
        return WLLine;
    }

    public void setWLLine(String WLLine) {
        this.WLLine = WLLine;
    }

    public String getWLSuperinrtendent() {
        return WLSuperinrtendent;
    }

    public void setWLSuperinrtendent(String WLSuperinrtendent) {
        this.WLSuperinrtendent = WLSuperinrtendent;
    }

    public String getWLDate() {
        return WLDate;
    }

    public void setWLDate(String WLDate) {
        this.WLDate = WLDate;
    }


    public String getWLHandlingMatters() {
        return WLHandlingMatters;
    }

    public void setWLHandlingMatters(String WLHandlingMatters) {
        this.WLHandlingMatters = WLHandlingMatters;
    }

    public String getWLIsItDone() {
        return WLIsItDone;
    }

    public void setWLIsItDone(String WLIsItDone) {
        this.WLIsItDone = WLIsItDone;
    }

    public String getWLRemarks() {
        return WLRemarks;
    }

    public void setWLRemarks(String WLRemarks) {
        this.WLRemarks = WLRemarks;
    }

    public String getWLCompletionTime() {
        return WLCompletionTime;
    }

    public void setWLCompletionTime(String WLCompletionTime) {
        this.WLCompletionTime = WLCompletionTime;
    }

    public String getWLContent() {
        return WLContent;
    }

    public void setWLContent(String WLContent) {
        this.WLContent = WLContent;
    }

}
