package com.telvodex.gssmart.bean;

/**
 * Home grid items; MenuAdapter only holds the list, no member is read.
 */
public class DemoBean {

    public static class MenuBean {
    }
}
