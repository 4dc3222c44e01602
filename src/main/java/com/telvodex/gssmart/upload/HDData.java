/*
 * Plain bean of thirteen String fields, each with one getter and one setter and no other logic, so
 * any field stays null until set. When a class like this is handed to fastjson, as GetTask does
 * with parseObject, JSON keys are matched to the property names the getters and setters form.
 * Renaming an accessor therefore changes which key is read or written.
 */
package com.telvodex.gssmart.upload;

public class HDData {

    /**
     * All fields are text, including id and the time fields, so callers compare or parse them as
     * strings.
     */
    private String status;
    private String shmiaoshu;
    private String shpeople;
    private String id;
    private String title;
    private String photo;
    private String phone;
    private String content;
    private String fabutime;
    private String creator;
    private String createtime;
    private String fuzeren;
    private String shtime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShmiaoshu() {
        return shmiaoshu;
    }

    public void setShmiaoshu(String shmiaoshu) {
        this.shmiaoshu = shmiaoshu;
    }

    public String getShpeople() {
        return shpeople;
    }

    public void setShpeople(String shpeople) {
        this.shpeople = shpeople;
    }

    /**
     * Because id is a String, two ids must be compared with equals, not with ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * This and the other time fields hold whatever text was set; no date format is checked here.
     */
    public String getFabutime() {
        return fabutime;
    }

    public void setFabutime(String fabutime) {
        this.fabutime = fabutime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFuzeren() {
        return fuzeren;
    }

    public void setFuzeren(String fuzeren) {
        this.fuzeren = fuzeren;
    }

    public String getShtime() {
        return shtime;
    }

    public void setShtime(String shtime) {
        this.shtime = shtime;
    }
}
