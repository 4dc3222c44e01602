/*
 * Builds a progress dialog titled Loading for the given activity and returns it unshown, so the
 * caller must show and dismiss it.
 */
package com.telvodex.gssmart.okhttp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogUtil {
    public static Dialog getLoadingDialog(Activity activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setTitle("Loading");
        pd.setMessage("Please wait...");
        return pd;
    }
}
