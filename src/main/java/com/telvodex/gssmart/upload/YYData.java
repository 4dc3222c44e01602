/*
 * Plain bean of nine String fields, each with one getter and one setter; nothing is validated, so
 * unset fields stay null.
 */
package com.telvodex.gssmart.upload;

public class YYData {

    private String yewu;
    private String fuwu;
    private String name;
    /**
     * idcard and phone are stored as given with no format check here; Util.isMobileNO can test a
     * phone value against the 11-digit pattern.
     */
    private String idcard;
    private String phone;
    /**
     * createtime and shoulitime are plain text, so ordering them needs parsing, for example with
     * TimeUtils.getDateNum and a matching format.
     */
    private String createtime;
    private String shoulitime;
    private String creator;
    /**
     * status is text, so every check against it is a string comparison.
     */
    private String status;

    public String getYewu() {
        return yewu;
    }

    public void setYewu(String yewu) {
        this.yewu = yewu;
    }

    public String getFuwu() {
        return fuwu;
    }

    public void setFuwu(String fuwu) {
        this.fuwu = fuwu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShoulitime() {
        return shoulitime;
    }

    public void setShoulitime(String shoulitime) {
        this.shoulitime = shoulitime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
