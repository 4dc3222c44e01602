/*
 * Holds a login name and a code as two package-access strings with plain accessors that store
 * values unchecked.
 */
package com.telvodex.gssmart.upload;

public class LoginData {
    String UILoginName;
    String UICode;

    public String getUILoginName() {
        return UILoginName;
    }

    public void setUILoginName(String UILoginName) {
        this.UILoginName = UILoginName;
    }

    public String getUICode() {
        return UICode;
    }

    public void setUICode(String UICode) {
        this.UICode = UICode;
    }
}
