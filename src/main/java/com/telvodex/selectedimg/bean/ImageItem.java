/*
 * Holds one image's file-system path in a public field set by the constructor.
 */
package com.telvodex.selectedimg.bean;

/**
 * 图片的模型。
 */
public class ImageItem {

    // 图片文件系统路径。
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
