// Replacement for the XRecyclerView library's load-more footer: the row shown at the end while more is loading.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingMoreFooter extends TextView {

    private String noMoreHint = "";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText("正在加载...");
    }

    public void setLoadingHint(String hint) {
        setText(hint);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }
}
