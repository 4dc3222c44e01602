/*
 * A plain ImageView subclass with the two standard view constructors; the nine-grid layout creates
 * one for each image cell.
 */
package com.telvodex.gssmart.view.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 九宫格及单张图片使用的图片控件
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
