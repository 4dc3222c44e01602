package com.telvodex.gssmart.governance;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.activity.xzgl.AdministrationActivity;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** What the tests of this area do as a user: open screens, read lists, pull, page, tap. */
final class Screens {
    private Screens() {
    }

    static String tag() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** Inserts a record into the backend replacement (fields as name, value, ...); returns its id. */
    static String insert(String table, String... kv) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return JSON.parseObject(Backend.post("/GuSuCun/" + table + "/insert", m)).getString("data");
    }

    /** The record with that id, as the screens' JSON code reads a list row. */
    static <T> T row(String table, String id, Class<T> bean) throws Exception {
        return JSON.parseObject(Backend.get("/GuSuCun/" + table + "/findall?id=" + id))
                .getJSONArray("rows").getObject(0, bean);
    }

    /**
     * Runs the main looper (delayed messages too) until the condition holds, then lets the screens'
     * delayed completions (up to 2 s) run; requests run on real threads.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.call()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 60 s");
            }
            Thread.sleep(20);
        }
    }

    /** Logs in and opens the administration menu, then taps the tile that carries the image. */
    static <T extends Activity> T fromAdministration(int tileImage) throws Exception {
        // One request through the app's network layer first: on a busy machine loading it the first
        // time can take longer than the login's own wait allows.
        Backend.start();
        final Object[] reply = new Object[1];
        new GetTask<Object>(Robolectric.buildActivity(Activity.class).setup().get(), null,
                "http://203.0.113.10:18011/GuSuCun/TMVersion/find", false, new ResultListener<Object>() {
            @Override
            public void succ(Object o) {
                reply[0] = o;
            }

            @Override
            public void error(int code) {
                reply[0] = code;
            }
        }).execute();
        until(() -> reply[0] != null);
        Session.login();
        AdministrationActivity menu = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        return tapTile(menu, (GridView) menu.findViewById(R.id.listGrid), tileImage, null);
    }

    /** Taps the grid cell whose image (or, when label is given, whose text) matches; opens what it starts. */
    static <T extends Activity> T tapTile(Activity from, GridView grid, int image, String label) throws Exception {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            ImageView img = cell.findViewById(R.id.listItemImg);
            if (label != null ? text(cell).contains(label)
                    : shadowOf(img.getDrawable()).getCreatedFromResId() == image) {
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

    /** All texts under the view, laid out first where it is a list. */
    static String text(View v) {
        if (v instanceof RecyclerView) {
            layout((RecyclerView) v);
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 8000);
    }

    /** The texts of each row the list shows (header and footer rows have none of the app's ids). */
    static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.list_item_lin) != null) {
                rows.add(text(row));
            }
        }
        return rows;
    }

    /** The rows that carry the tag. */
    static List<String> rows(RecyclerView list, String tag) {
        List<String> out = new ArrayList<>();
        for (String r : rows(list)) {
            if (r.contains(tag)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * A list of five a page whose newest six rows carry tag-1..tag-6: the first page shows 6..2,
     * load-more appends 1, search for tag-2 leaves one row, pull-to-refresh brings the first page back.
     */
    static void pageSearchRefresh(View screen, RecyclerView list, String tag) throws Exception {
        until(() -> rows(list, tag).size() == 5);
        if (!rows(list, tag).get(0).contains(tag + "-6") || !rows(list, tag).get(4).contains(tag + "-2")) {
            throw new AssertionError(rows(list));
        }
        scrollToEnd(list);
        until(() -> rows(list, tag).size() == 6 && rows(list, tag).get(5).contains(tag + "-1"));
        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(tag + "-2");
        Backend.click(screen.findViewById(R.id.btnSearch));
        until(() -> rows(list).size() == 1 && rows(list).get(0).contains(tag + "-2"));
        pull(list);
        until(() -> rows(list, tag).size() == 5);
    }

    /** On a list that opened empty: 搜索 with an empty keyword shows the six tagged rows added since, pull-to-refresh its first page. */
    static void searchAfterEmptyLoad(View screen, RecyclerView list, String tag) throws Exception {
        Backend.click(screen.findViewById(R.id.btnSearch));
        until(() -> rows(list, tag).size() == 6);
        pull(list);
    }

    /** Taps the row that shows the text and opens what it starts. */
    static <T extends Activity> T tapRow(Activity from, RecyclerView list, String text) throws Exception {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row).contains(text)) {
                row.findViewById(R.id.list_item_lin).performClick();
                return next(from);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** A finger drag down from the top of the list, as pull-to-refresh. */
    static void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** A finger drag up, then the list comes to rest with its last row shown, as after scrolling to the end. */
    static void scrollToEnd(RecyclerView list) {
        layout(list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 250, 0));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A 480x480 PNG in the app's pictures folder, where the picker finds images. */
    static String picture(Activity a) throws Exception {
        File f = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "p" + tag() + ".png");
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    /** Taps the grid's add cell, checks the file in the picker, taps its done button, hands the result back. */
    static void pickPhoto(Activity form, GridView grid, String path) throws Exception {
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, started.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView choices = (ListView) root.getChildAt(1);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (path.equals(choices.getAdapter().getItem(i))) {
                choices.performItemClick(null, i, i);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the address field, lets the map screen locate (at lat, lng, addr) and confirm, hands the point back. */
    static void pickPoint(Activity form, View addressField, String lat, String lng, String addr) throws Exception {
        Backend.click(addressField);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        System.setProperty("location.lat", lat);
        System.setProperty("location.lng", lng);
        System.setProperty("location.addr", addr);
        try {
            MapActivity map = Robolectric.buildActivity(MapActivity.class, started.intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            map.findViewById(R.id.title_text_right).performClick();
            shadowOf(form).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
            System.clearProperty("location.addr");
        }
    }

    static BaiduMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }
}
