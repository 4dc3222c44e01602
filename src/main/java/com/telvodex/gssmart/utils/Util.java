/*
 * Two small string checks; both return false for null instead of throwing.
 */
package com.telvodex.gssmart.utils;

public class Util {

    /**
     * 是否有内容：非 null、去空格后非空，且不是字符串 "null"
     */
    public static boolean isContent(String str) {
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    /**
     * 是否为11位手机号
     */
    public static boolean isMobileNO(String mobile) {
        // matches must cover the whole string: 1, then a digit from 3 to 9, then nine more digits,
        // so a number starting 12 fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
