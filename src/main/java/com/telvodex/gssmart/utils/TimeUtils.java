/*
 * Static helpers for formatting the current time, comparing and subtracting date strings, looking
 * up a file's MIME type from its extension and testing whether a package is installed. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.telvodex.gssmart.utils;

import android.content.pm.PackageManager;
import android.webkit.MimeTypeMap;

import com.telvodex.gssmart.application.XYApp;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * 按给定格式返回当前时间
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 两个 yyyy-MM-dd 日期比较：endDate 不早于 startDate 时返回 true；无法解析时返回 false
     */
    public static boolean compareTwoData(String startDate, String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The test is "not before", so equal dates give true.
            return !sdf.parse(endDate).before(sdf.parse(startDate));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 从 startDate 到 endDate 相差的天数（endDate 在前为负）；无法解析时返回 0
     */
    public static long getDateNum(String startDate, String endDate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives
            // -1. Across a daylight-saving change in the default time zone, a 23-hour day gives 0.
            return (sdf.parse(endDate).getTime() - sdf.parse(startDate).getTime()) / DAY;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 按扩展名取文件的 MIME 类型，未知时返回通配类型
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        // lastIndexOf takes the final extension, so a.tar.gz is looked up as gz; a name with no
        // dot skips the lookup and gets the wildcard.
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        return type == null ? "*/*" : type;
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for basic package info only; an absent package throws
            // NameNotFoundException.
            XYApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
