/*
 * Holds one banner entry as six String fields with getters and setters and no other logic;
 * fabutime is kept as an unparsed String like the rest.
 */
package com.telvodex.gssmart.bean;

/**
 * No constructor is declared, so every field starts as null until it is set, and readers must
 * expect null.
 */
public class BannerBean {

    private String id;
    private String photo;
    private String type;
    private String title;
    private String fabutime;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFabutime() {
        return fabutime;
    }

    public void setFabutime(String fabutime) {
        this.fabutime = fabutime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
