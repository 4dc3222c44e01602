// Replacement for the AndroidPicker library's OptionPicker: a pick-one list dialog that reports the chosen index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final String[] items;
    private int selectedIndex;
    private boolean canceledOnTouchOutside = true;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        this(activity, items.toArray(new String[0]));
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    // The wheel's look (divider, shadow, looping, text size) has no counterpart in a list dialog.
    public void setDividerRatio(float ratio) {
    }

    public void setShadowColor(int color, int alpha) {
    }

    public void setCycleDisable(boolean disable) {
    }

    public void setTextSize(int size) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a single-choice list dialog here instead of the library's wheel picker. An index
     * outside the items falls back to the first row, and the listener is called only from the
     * positive button.
     */
    public void show() {
        final int[] checked = {selectedIndex >= 0 && selectedIndex < items.length ? selectedIndex : 0};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checked[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && checked[0] < items.length) {
                            listener.onOptionPicked(checked[0], items[checked[0]]);
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
