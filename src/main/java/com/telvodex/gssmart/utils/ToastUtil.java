/*
 * Shows a short toast from any thread. On the main thread it is shown at once; from any other
 * thread it is posted to the main looper. The application context is used, so no Activity is
 * needed.
 */
package com.telvodex.gssmart.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telvodex.gssmart.application.XYApp;

/**
 * 短提示；在子线程调用时转到主线程显示
 */
public class ToastUtil {

    public static void shortToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(XYApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(XYApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
