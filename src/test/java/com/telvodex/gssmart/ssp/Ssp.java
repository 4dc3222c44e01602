package com.telvodex.gssmart.ssp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.MapActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Steps the snapshot-report tests share: data in the backend replacement, opening screens, list gestures, picking. */
final class Ssp {
    private Ssp() {
    }

    /** A value no other test uses. */
    static String tag() {
        return "t" + Long.toString(System.nanoTime(), 36);
    }

    /** Inserts a record (pairs of name, value) into a table; returns its id. */
    static String insert(String table, String... kv) throws Exception {
        Map<String, String> f = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            f.put(kv[i], kv[i + 1]);
        }
        return JSON.parseObject(Backend.post("/GuSuCun/" + table + "/insert", f)).getString("data");
    }

    /** Inserts a 随手拍 report with the given fields; returns its id. */
    static String report(String... kv) throws Exception {
        String[] all = new String[kv.length + 2];
        all[0] = "xiaolei";
        all[1] = "随手拍";
        System.arraycopy(kv, 0, all, 2, kv.length);
        return insert("TEAqscWtsb", all);
    }

    /** A user whose role has the given permission ids; password "pw". */
    static void user(String name, String permissionIds) throws Exception {
        insert("TDRolePermissions", "roleid", name, "permissionsids", permissionIds);
        insert("TDUser", "userId", name, "userName", name, "password", "pw", "name", "N" + name, "roleid", name);
    }

    /** Rows of a table whose field equals the value. */
    static JSONArray find(String table, String field, String value) throws Exception {
        return JSON.parseObject(Backend.get("/GuSuCun/" + table + "/findall?currPage=0&pageSize=100&"
                + field + "=" + URLEncoder.encode(value, "UTF-8"))).getJSONArray("rows");
    }

    /** The one report with this title. */
    static JSONObject report(String title) throws Exception {
        JSONArray r = find("TEAqscWtsb", "title", title);
        assertEquals(1, r.size());
        return r.getJSONObject(0);
    }

    /** Builds the activity the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return build(shadowOf(from).getNextStartedActivity(), cls);
    }

    private static <T extends Activity> T build(Intent i, Class<T> cls) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (40 s); then lets the lists' 2 s updates run. */
    static void until(Callable<Boolean> c) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (c.call()) {
                break;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 40 s");
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The view of a tab's page, after selecting the tab as a user does. */
    static View tab(Activity a, int i) throws Exception {
        ViewPager vp = a.findViewById(R.id.vViewPager);
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.tTabLayout)).getTabAt(i).select();
        Backend.waitFor(() -> true);
        return ((Fragment) ((FragmentPagerAdapter) vp.getAdapter()).instantiateItem(vp, i)).getView();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Types the key into the screen's search field and taps search. */
    static void search(View screen, String key) throws Exception {
        ((TextView) screen.findViewById(R.id.furuiEtSearch)).setText(key);
        Backend.click(screen.findViewById(R.id.btnSearch));
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 320, 4000);
    }

    /** The texts of the given view in each row (the list laid out tall enough for all). */
    static List<String> texts(RecyclerView rv, int id) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    static List<String> titles(RecyclerView rv) {
        return texts(rv, R.id.txt_One);
    }

    /** The row whose title is the given text. */
    static View row(RecyclerView rv, String title) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txt_One);
            if (t != null && title.contentEquals(t.getText())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A downward drag from the top of the list: pull-to-refresh. */
    static void pull(RecyclerView rv) {
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** The list comes to rest with its last row shown: load-more. */
    static void loadMore(RecyclerView rv) {
        layout(rv);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Taps the cell of a grid whose label is the text. */
    static void tapItem(AdapterView<?> grid, String label) {
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            cell.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty() && label.contentEquals(((TextView) found.get(0)).getText())) {
                grid.performItemClick(cell, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    /** Writes n 600x500 PNGs into the app's pictures, picks them through the form's add cell and the picker. */
    static void pickPhotos(Activity form, String tag, int n) throws Exception {
        File dir = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            Bitmap b = Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff224466 + i * 0x3355aa);
            try (FileOutputStream o = new FileOutputStream(new File(dir, tag + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
        // Native graphics must first decode on the main thread; the compression threads would abort the JVM else.
        BitmapFactory.decodeFile(new File(dir, tag + "0.png").getPath())
                .compress(Bitmap.CompressFormat.JPEG, 60, new java.io.ByteArrayOutputStream());
        AdapterView<?> grid = form.findViewById(R.id.dragGridView);
        layout(grid);
        int last = grid.getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = build(pick, PhotoPickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).contains(tag)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the form's address view, lets the map screen locate (at addr) and confirm, and hands its result back. */
    static void pickPoint(Activity form, int addressView, String addr) throws Exception {
        System.setProperty("location.addr", addr);
        Backend.click(form.findViewById(addressView));
        Intent i = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity map = build(i, MapActivity.class);
        Backend.waitFor(() -> true);
        map.findViewById(R.id.title_text_right).performClick();
        shadowOf(form).receiveResult(i, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Checks that an uploaded path holds a JPEG (what the compression writes) kept by the backend replacement. */
    static void assertJpegUpload(String path) throws Exception {
        assertEquals(true, path.startsWith("/upload/") && path.endsWith(".jpg"));
        byte[] b = Files.readAllBytes(new File(System.getProperty("backend.uploads", "target/backend-uploads"),
                new File(path).getName()).toPath());
        assertEquals(0xFFD8, (b[0] & 0xff) << 8 | (b[1] & 0xff));
    }
}
