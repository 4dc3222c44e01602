package com.telvodex.gssmart.interaction;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** Steps the interaction tests share: a fresh user, the interaction tab, list gestures. */
final class Ui {
    private Ui() {
    }

    static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Adds a user of the given role to the replacement, logs in as that user and gives the MainActivity intent. */
    static Intent loginNewUser(String name, String roleid) throws Exception {
        // Screens opened before (MainActivity's permission request) leave started intents behind.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Backend.post("/GuSuCun/TDUser/insert", map("userName", name, "password", "pw", "name", name, "roleid", roleid));
        return Session.login(name, "pw");
    }

    /** Logs in, opens MainActivity as LoginActivity does and taps the interaction tab. */
    static MainActivity interactionTab() throws Exception {
        return interactionTab(Session.login());
    }

    /** Opens the MainActivity intent that a login gave and taps the interaction tab. */
    static MainActivity interactionTab(Intent main) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Backend.click(activity.findViewById(R.id.relaDynamic));
        return activity;
    }

    /** How many rows a table of the replacement holds. */
    static int count(String table) throws Exception {
        String page = Backend.get("/GuSuCun/" + table + "/findall?currPage=0&pageSize=1");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"count\":(\\d+)").matcher(page);
        if (!m.find()) throw new AssertionError(page);
        return Integer.parseInt(m.group(1));
    }

    /** Runs the main looper, letting delayed messages fall due, until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    /** Labels of the cells of a grid, in order. */
    static List<String> labels(AdapterView<?> grid, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            out.add(((TextView) cell.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Taps the cell at a position the way the grid's own click would. */
    static void tapCell(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Number of rows the list shows (no refresh header or loading footer once it is at rest). */
    static int rows(XRecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** The bound view of row i, scrolled into sight. */
    static View row(XRecyclerView list, int i) {
        layout(list);
        list.scrollToPosition(i);
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(View v) {
        View top = v.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 320, 470);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the list down from its top and lets go. */
    static void pull(XRecyclerView list) {
        layout(list);
        list.scrollToPosition(0);
        layout(list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list is scrolled to its end and comes to rest. */
    static void scrollToEnd(XRecyclerView list) {
        layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
