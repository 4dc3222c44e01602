/*
 * Runs one HTTP GET through the shared OkHttp client on a background thread and hands the parsed
 * result to a ResultListener on the main thread. onPreExecute may show a loading dialog,
 * doInBackground fetches and parses, and onPostExecute dismisses the dialog and then calls succ or
 * error. The listener is called only while the weakly held activity is still alive.
 */
package com.telvodex.gssmart.okhttp;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one GET off the main thread and parses the reply into T with fastjson; with a null class the
 * reply is parsed as plain JSON (a list or an object). The listener is called on the main thread
 * afterwards.
 */
public class GetTask<T> extends AsyncTask<Void, Void, T> {

    private boolean isShowDialog = true;    //是否显示dialog
    private Dialog dialog = null;
    private ResultListener<T> listener = null;
    private String url = null;
    private final Class<T> mClass;
    /**
     * A weak reference, so a pending request does not keep the activity reachable; each callback
     * reads it again.
     */
    private WeakReference<Activity> act = null;

    public GetTask(Activity act, final Class<T> cls, String mUrl, boolean isShowDialog, ResultListener<T> listener) {
        this.act = new WeakReference<Activity>(act);
        this.mClass = cls;
        this.url = mUrl;
        this.isShowDialog = isShowDialog;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {        //让进度框显示
        super.onPreExecute();
        Activity a = act.get();
        // The dialog is created only for a live activity when one was asked for; otherwise it
        // stays null and dismissal is skipped.
        if (a != null && !a.isFinishing() && !a.isDestroyed() && isShowDialog) {
            dialog = DialogUtil.getLoadingDialog(a);
            dialog.show();
        }
    }

    @Override
    protected T doInBackground(Void... params) {
        Response response = null;
        try {
            Request request = new Request.Builder().url(url).get().build();
            response = OkHttpUtil.getClient().newCall(request).execute();
            // A non-2xx status, an empty body and any exception all end as null, which
            // onPostExecute reports as error(0); for example, a 404 reply is never parsed.
            if (response != null && response.isSuccessful()) {
                String res = response.body().string();
                Log.d("接口--", "doInBackground: " + url);
                Log.d("结果--", "doInBackground: " + res);
                if (TextUtils.isEmpty(res)) {
                    return null;
                } else {
                    // With a null class, fastjson picks the container from the text, so "[1,2]"
                    // yields a JSONArray; the cast to T is unchecked and any mismatch only shows
                    // up where the caller uses the value.
                    return mClass == null ? (T) JSON.parse(res) : JSON.parseObject(res, mClass);
                }
            } else {
                if (response != null) {
                    response.close();
                }
                return null;
            }
        } catch (Exception e) {
            Log.e("net.debug", "GetTask Exception:" + e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(final T t) {
        try {
            // A failure while dismissing is logged, and the listener is still called.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("net.debug", "GetTask Dialog Exception:" + e.toString());
        }
        Activity a = act.get();
        // If the activity is gone or finishing, the result is dropped and neither succ nor error
        // runs.
        if (null != a && !a.isFinishing() && !a.isDestroyed()) {
            if (listener != null) {
                if (t == null) {
                    listener.error(0);
                } else {
                    listener.succ(t);
                }
            }
        } else {
            listener = null;
            Log.e("net.debug", "activity is recyled!!!");
        }
    }
}
