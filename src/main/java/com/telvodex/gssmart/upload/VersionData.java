/*
 * Carries a numeric id plus separate Android and iOS version strings through plain accessors; the
 * private fields start as 0 and null, and nothing here compares versions.
 */
package com.telvodex.gssmart.upload;

public class VersionData {
    private int id;
    private String androidversion;
    private String iosversion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public String getIosversion() {
        return iosversion;
    }

    public void setIosversion(String iosversion) {
        this.iosversion = iosversion;
    }
}
