/*
 * Checks the server's app version and shows a dialog when it is newer than the installed
 * versionName. getInstance only stores the Activity in a static field, and isUpdate reads that
 * field, so isUpdate does nothing unless getInstance was called first. The request goes through
 * GetTask with a null class, so the reply arrives as raw fastjson values. Network or parse
 * failures end in the empty error callback, with nothing shown.
 */
package com.telvodex.gssmart.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.url.URLData;

/**
 * 版本检查：取服务器的 androidversion，比当前 versionName 新时弹框提示
 */
public class UpdateHelp {

    /**
     * Static, so each getInstance call replaces the Activity used by the next isUpdate, and the
     * Activity is held strongly until it is replaced.
     */
    private static Activity mActivity;

    public static UpdateHelp getInstance(Activity activity) {
        mActivity = activity;
        return new UpdateHelp();
    }

    public static void isUpdate() {
        // Copied to a local so the callbacks use the Activity that was current when this call
        // started, even if getInstance runs again.
        final Activity activity = mActivity;
        if (activity == null) {
            return;
        }
        // false means no loading dialog appears during the check.
        new GetTask<Object>(activity, null, URLData.appVersion, false, new ResultListener<Object>() {
            @Override
            public void error(int errorCode) {
            }

            @Override
            public void succ(Object result) {
                // 接口返回列表或单个对象，取第一条
                JSONObject version = null;
                // An empty array leaves version null, so nothing is shown.
                if (result instanceof JSONArray && !((JSONArray) result).isEmpty()) {
                    version = ((JSONArray) result).getJSONObject(0);
                } else if (result instanceof JSONObject) {
                    version = (JSONObject) result;
                }
                if (version == null) {
                    return;
                }
                String serverVersion = version.getString("androidversion");
                // A dialog appears only when the server version is strictly newer. An unreadable
                // installed version becomes "", which splits into one empty part read as 0, so any
                // server version with a positive part counts as newer.
                if (serverVersion != null && compare(serverVersion, getVersionName(activity)) > 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("版本更新")
                            .setMessage("发现新版本 " + serverVersion + "，请更新")
                            .setPositiveButton("确定", null)
                            .show();
                }
            }
        }).execute();
    }

    private static String getVersionName(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 按点分数字逐段比较，如 1.0.10 > 1.0.9；非数字段按 0
     */
    private static int compare(String v1, String v2) {
        // split takes a regex, so the dot is escaped. Missing parts count as 0, so 1.0 and 1.0.0
        // compare equal, while 1.2 against 1.10 compares 2 with 10 and gives -1.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            // Parts that are not plain integers, such as 2-beta, become 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
