package com.telvodex.gssmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

/** Test side of the backend replacement (stubs/backend): starts it and talks to it directly over HTTP. */
public final class Backend {
    public static final int PORT = Integer.parseInt(System.getProperty("backend.port", "18999"));

    private Backend() {
    }

    public static void start() {
        try {
            backend.BackendServer.start(PORT);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET on the replacement, e.g. get("/GuSuCun/TDRizhi/findall?currPage=1&pageSize=10"). */
    public static String get(String pathAndQuery) throws Exception {
        return call("GET", pathAndQuery, null, null);
    }

    /** Deletes the rows of a table that match the query (e.g. "?status=4"), so that a screen opens on an empty list. */
    public static void clear(String table, String query) throws Exception {
        for (Object row : JSON.parseObject(get("/GuSuCun/" + table + "/findall" + query)).getJSONArray("rows")) {
            get("/GuSuCun/" + table + "/delete/" + ((JSONObject) row).getString("id"));
        }
    }

    /** Form POST on the replacement, e.g. insert("/GuSuCun/TDRizhi/insert", fields). */
    public static String post(String path, Map<String, String> form) throws Exception {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (b.length() > 0) b.append('&');
            b.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return call("POST", path, "application/x-www-form-urlencoded", b.toString());
    }

    private static String call(String method, String pathAndQuery, String type, String body) throws Exception {
        start();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /**
     * Taps a view. Butterknife's click listeners ignore a click until a re-enable posted by the
     * previous click has run on the main looper; a looper of an earlier test never runs it, so the
     * flag is set back here.
     */
    public static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background requests finish on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 30 s");
            Thread.sleep(20);
        }
    }

    /** True once no request of the screens is pending, as a user sees it: every loading dialog the requests show is gone. */
    public static boolean loaded() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return false;
        }
        return true;
    }
}
