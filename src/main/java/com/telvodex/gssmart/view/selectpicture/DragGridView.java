/*
 * Lets the user reorder the image paths held by an ImageAdaper by long-pressing a cell and
 * dragging it. The long-press listener records dragPosition. Each time the finger enters another
 * image cell, onTouchEvent moves the path in the adapter's list and refreshes the adapter.
 * layoutChildren dims whichever child sits at dragPosition. Without an active drag, touches go to
 * GridView as usual, and onMeasure asks for an almost unbounded height so that every row is
 * measured.
 */
package com.telvodex.gssmart.view.selectpicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

/**
 * 图片选择网格：长按一张图片后拖动可调整顺序（直接改动 ImageAdaper 持有的路径列表），
 * 末尾的添加按钮不参与拖动；放在 ScrollView 中时按全部条目的高度显示
 */
public class DragGridView extends GridView {

    /**
     * Adapter index of the image being dragged, or INVALID_POSITION while no drag is in progress.
     */
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the end of the path list, such as the trailing add cell,
                // and adapters of any other type refuse the long press, so no drag starts.
                if (getImages() == null || position >= getImages().size()) {
                    return false;
                }
                dragPosition = position;
                // Stops a scrolling parent from taking the move events while the drag lasts.
                getParent().requestDisallowInterceptTouchEvent(true);
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    private List<String> getImages() {
        return getAdapter() instanceof ImageAdaper ? ((ImageAdaper) getAdapter()).objects : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                List<String> images = getImages();
                if (position != INVALID_POSITION && position != dragPosition && images != null && position < images.size()) {
                    // Moves rather than swaps: dragging index 0 onto index 2 in [a, b, c] removes
                    // a and inserts it at 2, which gives [b, c, a].
                    images.add(position, images.remove(dragPosition));
                    dragPosition = position;
                    ((ImageAdaper) getAdapter()).notifyDataSetChanged();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                getParent().requestDisallowInterceptTouchEvent(false);
                // 结束列表自身的按下状态，松手时不再触发点击
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                requestLayout();
                break;
        }
        return true;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // 拖动中的图片半透明
        for (int i = 0; i < getChildCount(); i++) {
            // The adapter position of child i is the first visible position plus i, so the dimmed
            // cell follows the dragged path even when the grid is scrolled.
            getChildAt(i).setAlpha(getFirstVisiblePosition() + i == dragPosition ? 0.5f : 1f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 still fits in a MeasureSpec's size bits, and AT_MOST lets
        // GridView grow to the height of all its rows instead of the parent's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
