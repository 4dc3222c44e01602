package com.telvodex.gssmart.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** Steps the tests of the Mine tab share: log in, follow a started screen, wait, pull and scroll lists. */
final class Ui {
    private Ui() {
    }

    static MainActivity main() throws Exception {
        return Robolectric.buildActivity(MainActivity.class, Session.login()).setup().get();
    }

    static String uid() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** Adds a user (password "pw") whose role holds the given TDPermissions ids; returns its user name. */
    static String user(String permissionIds) throws Exception {
        String u = "u" + uid();
        insert("TDRolePermissions", "roleid", "r" + u, "permissionsids", permissionIds);
        insert("TDUser", "userId", u, "userName", u, "password", "pw", "name", "测试" + u, "roleid", "r" + u);
        return u;
    }

    /** Inserts a record into a table of the backend replacement: fields as name, value pairs. */
    static void insert(String table, String... kv) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        Backend.post("/GuSuCun/" + table + "/insert", m);
    }

    /** The rows of a table that contain the key, as the backend replacement holds them. */
    static com.alibaba.fastjson.JSONArray rows(String table, String key) throws Exception {
        return JSON.parseObject(Backend.get("/GuSuCun/" + table + "/findall?currPage=0&pageSize=100&key=" + java.net.URLEncoder.encode(key, "UTF-8"))).getJSONArray("rows");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (delayed messages too) until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    /** Builds the screen the activity started last, checking its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** All text shown in the view tree. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The text of every row the list holds (bound one by one, so rows scrolled out of sight count too). */
    @SuppressWarnings("unchecked")
    static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            int type = a.getItemViewType(i);
            if (type != -10001 && type != -10002) { // not XRecyclerView's refresh header or load-more footer
                RecyclerView.ViewHolder h = a.createViewHolder(list, type);
                a.bindViewHolder(h, i);
                sb.append(text(h.itemView));
            }
        }
        return sb.toString();
    }

    /** Whether the list still shows its refresh header or load-more footer. */
    static boolean busy(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        int n = a == null ? 0 : a.getItemCount();
        return n > 0 && (a.getItemViewType(0) == -10001 || a.getItemViewType(n - 1) == -10002);
    }

    /** Pulls the list down from its top and lets go. */
    static void pull(XRecyclerView list) throws Exception {
        list.scrollToPosition(0);
        until(() -> !list.canScrollVertically(-1));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Scrolls to the last row and lets the list come to rest there. */
    static void scrollToEnd(XRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
