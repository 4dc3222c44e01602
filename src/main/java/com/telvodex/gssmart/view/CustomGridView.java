/*
 * GridView that measures to its full content height, so inside a ScrollView every row is laid out
 * and the outer view does the scrolling.
 */
package com.telvodex.gssmart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 中时按全部条目的高度显示的 GridView
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 stays within the 30 bits a MeasureSpec keeps for size, so the
        // mode bits are not overwritten.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
