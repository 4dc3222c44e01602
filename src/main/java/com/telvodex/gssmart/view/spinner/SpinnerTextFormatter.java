package com.telvodex.gssmart.view.spinner;

import android.text.Spannable;

/**
 * 自定义spinner文本格式化接口,设置字符串格式显示内容
 */

public interface SpinnerTextFormatter {

    /**
     *格式化spinner项目的文本设置显示样式
     * @param item  字符串格式化
     * @return 字符串格式化结果
     */
    public Spannable format(String item);

}
