/*
 * Runs one POST as an Android AsyncTask and hands the raw reply text to a ResultListener on the UI
 * thread, without JSON parsing. A loading dialog may be shown, and the request uses a new client
 * from OkHttpUtil. The activity is held weakly, and nothing is reported if it is gone, finishing
 * or destroyed.
 */
package com.telvodex.gssmart.okhttp;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostTaskToString extends AsyncTask<Void, Void, String> {

    private RequestBody fb = null;
    private boolean isShowDialog = true;    //是否显示dialog
    private Dialog dialog = null;
    private ResultListener<String> listener = null;
    private String url = null;
    private WeakReference<Activity> act = null;

    public PostTaskToString(Activity act, String mUrl, RequestBody fb, boolean isShowDialog, ResultListener<String> listener) {
        this.act = new WeakReference<Activity>(act);
        this.url = mUrl;
        this.fb = fb;
        this.isShowDialog = isShowDialog;
        this.listener = listener;
    }

    /**
     * The multipart builder is built at construction, so later changes to it are not sent.
     */
    public PostTaskToString(Activity act, String mUrl, MultipartBody.Builder multipartBody, boolean isShowDialog, ResultListener<String> listener) {
        this.act = new WeakReference<Activity>(act);
        this.url = mUrl;
        this.fb = multipartBody.build();
        this.isShowDialog = isShowDialog;
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() { //让进度框显示
        super.onPreExecute();
        Activity a = act.get();
        if (a != null && !a.isFinishing() && !a.isDestroyed() && isShowDialog) {
            dialog = DialogUtil.getLoadingDialog(a);
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        Response response = null;
        try {
            Request request = new Request.Builder().url(url).post(fb).build();
            response = OkHttpUtil.getClient().newCall(request).execute();
            // A non-2xx status closes the response and returns null. A 2xx body is fully read,
            // which closes it.
            if (response != null && response.isSuccessful()) {
                String res = response.body().string();
                Log.d("接口", "doInBackground: " + url);
                Log.d("结果", "doInBackground: " + res);
                // An empty 2xx body counts as failure, the same as a null result.
                if (TextUtils.isEmpty(res)) {
                    return null;
                } else {
                    return res;
                }
            } else {
                if (response != null) {
                    response.close();
                }
                return null;
            }
        } catch (Exception e) {
            // Any exception, such as a timeout or a bad URL, becomes null and then error(0).
            Log.e("net.debug", "PostTask Exception:" + e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(final String t) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("net.debug", "PostTask Dialog Exception:" + e.toString());
        }
        Activity a = act.get();
        if (null != a && !a.isFinishing() && !a.isDestroyed()) {
            if (listener != null) {
                // The code is always 0, whatever went wrong in doInBackground.
                if (t == null) {
                    listener.error(0);
                } else {
                    listener.succ(t);
                }
            }
        } else {
            // Drops the listener when the activity is no longer usable, so the result is discarded
            // without a callback.
            listener = null;
            Log.e("net.debug", "activity is recyled!!!");
        }
    }
}
