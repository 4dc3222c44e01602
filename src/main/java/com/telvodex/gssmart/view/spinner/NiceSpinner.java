/*
 * A TextView that works as a drop-down. attachDataSource formats each item's String.valueOf
 * through the SpinnerTextFormatter into a ListPopupWindow adapter and shows the first item. A tap
 * opens the popup anchored below the view. Picking a row updates selectedIndex and the text, then
 * calls the client's listener. dataList and the popup adapter are built in the same order, so
 * popup positions match data indices.
 */
package com.telvodex.gssmart.view.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示选中项文字，点击后在下方弹出全部选项列表
 */
public class NiceSpinner extends TextView {

    /**
     * Starts empty, so a tap before attachDataSource opens nothing.
     */
    private List<?> dataList = new ArrayList<>();
    /**
     * Each attachDataSource resets this to 0, including for an empty list.
     */
    private int selectedIndex;
    private AdapterView.OnItemClickListener onItemClickListener;
    private SpinnerTextFormatter spinnerTextFormatter = new SimpleSpinnerTextFormatter();
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setSingleLine(true);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection changes and the popup closes before the client's listener runs, so
                // the listener already sees the new getSelectedIndex.
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dataList.isEmpty()) {
                    popupWindow.show();
                }
            }
        });
    }

    /**
     * 设置选项（显示各项的 toString），并选中第一项
     */
    public <T> void attachDataSource(List<T> list) {
        // The list is kept by reference, so later changes to it affect setSelectedIndex, but not
        // the popup rows, which come from the texts built here.
        dataList = list;
        List<CharSequence> texts = new ArrayList<>();
        for (T item : list) {
            texts.add(spinnerTextFormatter.format(String.valueOf(item)));
        }
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        selectedIndex = 0;
        if (!list.isEmpty()) {
            setText(texts.get(0));
        } else {
            setText("");
        }
    }

    /**
     * 用户点选某一项后回调，position 为该项在数据中的下标
     */
    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 选中指定下标并显示其文字；超出范围时不变
     */
    public void setSelectedIndex(int position) {
        // Out-of-range positions, such as 3 for a three-item list or -1, leave both the index and
        // the text unchanged.
        if (position >= 0 && position < dataList.size()) {
            selectedIndex = position;
            setText(spinnerTextFormatter.format(String.valueOf(dataList.get(position))));
        }
    }
}
