package com.telvodex.gssmart.environment;

import static org.junit.Assert.assertEquals;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.MapActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** Steps a user takes on this area's screens, and looks at the backend replacement. */
final class Screens {
    private Screens() {
    }

    static String tag() {
        return "t" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Inserts a record through the replacement; returns its id. */
    static String insert(String table, String... kv) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            form.put(kv[i], kv[i + 1]);
        }
        return JSON.parseObject(Backend.post("/GuSuCun/" + table + "/insert", form)).getString("data");
    }

    /** Rows of the table holding the key somewhere. */
    static JSONArray rows(String table, String key) throws Exception {
        return JSON.parseObject(Backend.get("/GuSuCun/" + table + "/findall?currPage=0&pageSize=100&key="
                + URLEncoder.encode(key, "UTF-8"))).getJSONArray("rows");
    }

    static JSONObject one(String table, String key) throws Exception {
        JSONArray r = rows(table, key);
        assertEquals(1, r.size());
        return r.getJSONObject(0);
    }

    /** Runs the main looper, its clock moving on (the screens post their list updates 2 s late), until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** Lets the screen's requests finish and its delayed updates run. */
    static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    /** The activity the given one started last, built as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void tapItem(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The labels of a grid of tiles. */
    static List<String> tiles(AdapterView<?> grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.listItemTx)).getText().toString());
        }
        return out;
    }

    static void tapTile(AdapterView<?> grid, String label) {
        int i = tiles(grid).indexOf(label);
        if (i < 0) {
            throw new AssertionError("no tile " + label + " in " + tiles(grid));
        }
        tapItem(grid, i);
    }

    /** Taps the administration tile that shows the image. */
    static void tapImageTile(AdapterView<?> grid, int image) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (Integer.valueOf(image).equals(grid.getAdapter().getItem(i))) {
                tapItem(grid, i);
                return;
            }
        }
        throw new AssertionError("no tile with image " + image);
    }

    /** Lays the list out tall enough for every row and returns the text of the view id in each row. */
    static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 20000);
        List<String> out = new ArrayList<>();
        if (!list.isShown()) {
            return out;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** Waits until the list shows exactly these texts in the view id of its rows. */
    static void shows(RecyclerView list, int id, String... expected) throws Exception {
        waitFor(() -> Arrays.asList(expected).equals(texts(list, id)));
    }

    /** Waits until the list's first rows show these texts (older rows of other tests may follow). */
    static void begins(RecyclerView list, int id, String... expected) throws Exception {
        waitFor(() -> texts(list, id).size() >= expected.length
                && Arrays.asList(expected).equals(texts(list, id).subList(0, expected.length)));
    }

    /** The row of the list whose view id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        texts(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A downward drag from the top of the list. */
    static void pullToRefresh(XRecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.scrollToPosition(0);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** An upward drag, then the list comes to rest with its last row shown. */
    static void scrollToEnd(XRecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        texts(list, View.NO_ID);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 250, 0));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A 400x400 PNG in the app's Pictures folder, where the picker looks. */
    static String picture(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    /** Taps the add cell of the photo grid, checks the given files in the picker and taps done. */
    static void pickPhotos(Activity form, AdapterView<?> grid, String... paths) {
        tapItem(grid, grid.getAdapter().getCount() - 1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        for (String p : paths) {
            @SuppressWarnings("unchecked") int i = ((ArrayAdapter<String>) list.getAdapter()).getPosition(p);
            list.performItemClick(null, i, i);
        }
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the view that opens the map, lets it locate at the given point and taps 确定. */
    static void pickPoint(Activity form, View opener, String lat, String lng, String addr) throws Exception {
        System.setProperty("location.lat", lat);
        System.setProperty("location.lng", lng);
        System.setProperty("location.addr", addr);
        try {
            Backend.click(opener);
            Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
            Activity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            map.findViewById(R.id.title_text_right).performClick();
            shadowOf(form).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
            System.clearProperty("location.addr");
        }
    }

    /** "t-(from)" down to "t-(to)": how rows named in insertion order show, newest first. */
    static String[] names(String t, int from, int to) {
        String[] out = new String[from - to + 1];
        for (int i = from; i >= to; i--) {
            out[from - i] = t + "-" + i;
        }
        return out;
    }

    /** Uploads a file the way the app does (multipart to TMFujian/SaveSource); returns its path. */
    static String upload(String name, byte[] data) throws Exception {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("multipartFile", name, okhttp3.RequestBody.create(null, data)).build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + Backend.PORT + "/GuSuCun/TMFujian/SaveSource").post(body).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).build().newCall(request).execute()) {
            return JSON.parseArray(r.body().string()).getString(0);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree, depth first. */
    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
