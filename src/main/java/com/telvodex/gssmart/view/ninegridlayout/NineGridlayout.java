/*
 * Shows up to nine image URLs as square cells in rows. setImagesData replaces all children, sets
 * the shared columns field and starts a Picasso load into each new cell. onMeasure and onLayout
 * then read columns and the 4dp gap to place the cells. The cell side is always a third of the
 * width less two gaps, even when only two columns are used, so a 2x2 grid leaves the right third
 * of the view empty.
 */
package com.telvodex.gssmart.view.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，每格为正方形；2-3 张一行，4 张 2x2，其余每行 3 张
 */
public class NineGridlayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private int gap;
    private int columns = 3;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 4dp in pixels; at density 2 it is 8 px.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 显示图片地址列表中的图片（超过 9 张只显示前 9 张）
     */
    public void setImagesData(List<String> urls) {
        removeAllViews();
        int count = Math.min(urls.size(), MAX_COUNT);
        // Four images go 2x2; every other count, including 1 and 2, uses three columns, so one or
        // two images sit in a single row.
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            CustomImageView imageView = new CustomImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            Picasso.with(getContext()).load(urls.get(i)).fit().centerCrop().into(imageView);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // With width 320 and gap 8: (320 - 16) / 3 = 101 px per cell; integer division drops the
        // remainder.
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Ceiling division: 5 children in 3 columns give (5 + 2) / 3 = 2 rows; no children give 0
        // rows and a height of 0.
        int rows = (getChildCount() + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column and row come from the child index: with 3 columns, child 4 sits at column 1,
            // row 1.
            int left = (i % columns) * (cell + gap);
            int top = (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
