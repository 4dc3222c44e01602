/*
 * Plain bean of five String fields with a getter and setter each and no logic; unset fields stay
 * null.
 */
package com.telvodex.gssmart.upload;

public class SuggData {

    private String content;
    private String status;
    private String creator;
    /**
     * addtime and createtime are separate fields and both are plain text with no format check, so
     * setting one leaves the other unchanged.
     */
    private String addtime;
    private String createtime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
