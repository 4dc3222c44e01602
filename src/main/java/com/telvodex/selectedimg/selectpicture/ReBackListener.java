/*
 * Receives delete taps from the grid adapter, with or without its type string.
 */
package com.telvodex.selectedimg.selectpicture;

public interface ReBackListener {
    void delete(String url, String type);
    void delete(String url);
}
