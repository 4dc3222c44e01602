// Replacement for the XRecyclerView library's refresh header: the row shown at the top while a refresh runs.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends TextView {

    private boolean refreshTimeVisible;
    private Date lastRefreshTime;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setRefreshTimeVisible(boolean visible) {
        refreshTimeVisible = visible;
    }

    /**
     * Sets only a text line; the library's header also shows an arrow and a progress spinner.
     */
    void setRefreshing() {
        String text = "正在刷新...";
        if (refreshTimeVisible && lastRefreshTime != null) {
            text += "\n上次更新时间: " + new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(lastRefreshTime);
        }
        setText(text);
    }

    void refreshComplete() {
        lastRefreshTime = new Date();
    }
}
