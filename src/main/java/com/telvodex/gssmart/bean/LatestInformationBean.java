package com.telvodex.gssmart.bean;

/**
 * Type argument of the home list request; the reply is read as plain JSON, no member is used.
 */
public class LatestInformationBean {
}
