// Replacement for the TextBannerView library: a one-line text view that shows the given lines in turn
// on a timer and reports a click on the line shown.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends TextView {

    private static final long INTERVAL = 3000;

    private List<String> mDatas = new ArrayList<>();
    private int mPosition;
    private boolean isStarted;
    private ITextBannerItemClickListener mListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mDatas.isEmpty()) {
                mPosition = (mPosition + 1) % mDatas.size();
                // The line changes at once, without the slide animation the library plays between
                // lines.
                setText(mDatas.get(mPosition));
            }
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mPosition < mDatas.size()) {
                    mListener.onItemClick(mDatas.get(mPosition), mPosition);
                }
            }
        });
    }

    public void setDatas(List<String> datas) {
        mDatas = datas == null ? new ArrayList<String>() : datas;
        mPosition = 0;
        setText(mDatas.isEmpty() ? "" : mDatas.get(0));
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mListener = listener;
    }

    public void startViewAnimator() {
        if (!isStarted) {
            isStarted = true;
            postDelayed(mNext, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        isStarted = false;
        removeCallbacks(mNext);
    }

}
