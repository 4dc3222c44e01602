package com.telvodex.gssmart.safety;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.AdministrationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** What the safety tests do as a user: open screens, read lists and texts, pull, page, tap, pick photos. */
final class Ui {
    private Ui() {
    }

    static String tag() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** GET on the replacement with the query values encoded. */
    static String get(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder(path);
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? '?' : '&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return Backend.get(b.toString());
    }

    /** Inserts a record (fields as name, value, ...) into the backend replacement; returns its id. */
    static String insert(String table, String... kv) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return JSON.parseObject(Backend.post("/GuSuCun/" + table + "/insert", m)).getString("data");
    }

    /** The records of the table that contain the key, newest first. */
    static List<JSONObject> find(String table, String key) throws Exception {
        return JSON.parseObject(get("/GuSuCun/" + table + "/findall", "currPage", "0", "pageSize", "100", "key", key))
                .getJSONArray("rows").toJavaList(JSONObject.class);
    }

    /** Runs the main looper, delayed messages included, until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    /** Runs the main looper until no loading dialog shows: the screen's requests have come back. */
    static void settle() throws Exception {
        until(Backend::loaded);
    }

    /** The last alert (not a loading dialog) that was shown, or null. */
    static AlertDialog alert() {
        AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                last = (AlertDialog) d;
            }
        }
        return last;
    }

    /** Logs in, opens 行政管理 and taps 安全生产: the safe-production menu. */
    static Activity safeProduction() throws Exception {
        Session.login();
        return fromAdministration();
    }

    /** Opens 行政管理 (its tiles show images only) and taps the 安全生产 tile. */
    static Activity fromAdministration() throws Exception {
        AdministrationActivity admin = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        GridView grid = admin.findViewById(R.id.listGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            ImageView img = cell.findViewById(R.id.listItemImg);
            if (shadowOf(img.getDrawable()).getCreatedFromResId() == R.mipmap.img_aqsc) {
                grid.performItemClick(cell, i, i);
                return next(admin);
            }
        }
        throw new AssertionError("no 安全生产 tile");
    }

    /** Taps the grid cell that shows the label and opens what it starts. */
    static <T extends Activity> T tapTile(Activity from, String label) throws Exception {
        GridView grid = from.findViewById(R.id.listGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (text(cell).contains(label)) {
                grid.performItemClick(cell, i, i);
                return next(from);
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Builds (created, started, resumed) the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the visible TextViews under the view, separated by '|'. */
    static String text(View v) {
        if (v instanceof RecyclerView) {
            layout((RecyclerView) v);
        }
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Lays the list out once the screen's delayed list updates (up to 2 s) have run. */
    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 8000);
    }

    /** The texts of each data row the list shows that contain the tag ("" for all). */
    static List<String> rows(RecyclerView list, String tag) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.list_item_lin) != null && text(row).contains(tag)) {
                rows.add(text(row));
            }
        }
        return rows;
    }

    /** Taps the row that shows the text and opens what it starts. */
    static <T extends Activity> T tapRow(Activity from, RecyclerView list, String text) throws Exception {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.list_item_lin) != null && text(row).contains(text)) {
                row.findViewById(R.id.list_item_lin).performClick();
                return next(from);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** A finger drag down from the top of the list: pull-to-refresh. */
    static void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The list comes to rest with its last row shown: load-more. */
    static void scrollToEnd(RecyclerView list) {
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A 600x600 PNG in the app's Pictures folder, where the picker finds photos. */
    static String photo(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pictures");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        Bitmap b = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    /** Taps the add cell of the photo grid, checks the given files in the picker and taps its done button. */
    static void pickPhotos(Activity form, GridView grid, String... paths) throws Exception {
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertNotNull("no picker", intent);
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (String p : paths) {
            int i = ((ArrayAdapter<String>) list.getAdapter()).getPosition(p);
            list.performItemClick(null, i, i);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
