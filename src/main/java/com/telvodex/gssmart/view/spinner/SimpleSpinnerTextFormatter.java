/*
 * Wraps the item string unchanged in a SpannableString, so the spinner shows plain text with no
 * spans applied.
 */
package com.telvodex.gssmart.view.spinner;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * 一个简单的基本实现 SpinnerTextFormatter，它只是包装格式化的文本的字符串格式
 */

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {

    public SimpleSpinnerTextFormatter() {

    }

    @Override
    public Spannable format(String item) {
        return new SpannableString(item);
    }
}
