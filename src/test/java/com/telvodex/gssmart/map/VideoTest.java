/*
 * Drives the camera screens end to end against the backend. Cameras are inserted, and the
 * interaction tab's 视频监控 cell opens VideoActivity. Its area headers are checked against counts
 * queried from the same backend, and tapping a camera row opens PlayActivity. count supplies the
 * expected header numbers, and waitWithClock advances the main looper while polling so the
 * screen's delayed messages get to run. play expands one group, lays the list out and starts the
 * screen that a row's click requests; the test ends with the toast each camera's live view shows.
 */
package com.telvodex.gssmart.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.PlayActivity;
import com.telvodex.gssmart.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cameras: the 视频监控 entry of the interaction tab lists them by area; a camera opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Reads the backend's total for one area, which the expected header text is built from. The
     * area is URL-encoded as UTF-8 because it goes into the query string.
     */
    static int count(String area) throws Exception {
        return JSON.parseObject(Backend.get("/GuSuCun/TDJkgl/findall?currPage=0&pageSize=4000&pianqu="
                + java.net.URLEncoder.encode(area, "UTF-8"))).getIntValue("count");
    }

    /** Like Backend.waitFor, but lets the clock run: the screen chains its requests with delayed messages. */
    static void waitWithClock(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, while idleFor moves only the looper's virtual clock.
        // Each round sleeps 20 ms for real and then runs 100 ms worth of delayed messages, so the
        // 15 s allow at most about 750 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 15 s");
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Taps the camera's row in the expanded area and starts the screen it opens. */
    static PlayActivity play(VideoActivity video, int group, String name) throws Exception {
        ExpandableListView list = video.findViewById(R.id.expandlistview);
        // The three area groups are collapsed first so that the list's children are only the
        // requested group's header and cameras.
        for (int g = 0; g < 3; g++) list.collapseGroup(g);
        list.expandGroup(group);
        // Without an explicit measure and layout the list has no children to search; 320 px wide
        // and at most 3000 px tall lays out the rows that fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's texts must equal the name plus the trailing separator exactly, so a row
            // carrying any extra text does not match.
            if (MapFragmentTest.texts(list.getChildAt(i)).equals(name + "|")) {
                list.getChildAt(i).performClick();
                Intent next = shadowOf(video).getNextStartedActivity();
                assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
                // Toasts are cleared after the click and before the new screen is built, so the
                // latest toast read afterwards comes from PlayActivity.
                ShadowToast.reset();
                return Robolectric.buildActivity(PlayActivity.class, next).setup().get();
            }
        }
        throw new AssertionError("no camera " + name);
    }

    @Test
    public void camerasGroupedByAreaOpenALiveViewThatReportsTheFailure() throws Exception {
        String tag = MapFragmentTest.tag();
        // The first camera gets a non-empty rtsp value that cannot be played and the second an
        // empty one; the two expected toasts below depend on this difference.
        Backend.post("/GuSuCun/TDJkgl/insert", MapFragmentTest.row("name", "东门" + tag, "pianqu", "七子片区", "rtsp", "c" + tag));
        Backend.post("/GuSuCun/TDJkgl/insert", MapFragmentTest.row("name", "西门" + tag, "pianqu", "凤凰片区", "rtsp", ""));

        MainActivity act = Robolectric.buildActivity(MainActivity.class, Session.login()).setup().get();
        Backend.click(act.findViewById(R.id.relaDynamic));
        MapFragmentTest.drain(act);
        GridView grid = act.getSupportFragmentManager().findFragmentByTag("dynamic").getView().findViewById(R.id.dynamic_gridview);
        int cell = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // cell ends as the index of the last grid cell whose texts contain 视频监控.
            if (MapFragmentTest.texts(grid.getAdapter().getView(i, null, grid)).contains("视频监控")) cell = i;
        }
        grid.performItemClick(null, cell, cell);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        ExpandableListView list = video.findViewById(R.id.expandlistview);
        // Headers can only be read once the screen has set an adapter; polling with the clock
        // running lets its chained requests finish.
        waitWithClock(() -> list.getExpandableListAdapter() != null);
        String[] areas = {"姑苏片区", "七子片区", "凤凰片区"};
        for (int g = 0; g < 3; g++) {
            View header = list.getExpandableListAdapter().getGroupView(g, false, null, list);
            // Headers use full-width parentheses: if the backend counts 5 cameras for 七子片区, the
            // header must read 七子片区（5）|.
            assertEquals(areas[g] + "（" + count(areas[g]) + "）|", MapFragmentTest.texts(header));
        }

        // Group 1 is 七子片区 in the areas order above, where 东门 was inserted.
        final PlayActivity play = play(video, 1, "东门" + tag);
        assertEquals("东门" + tag, ((TextView) play.findViewById(R.id.txt_sxname)).getText().toString());
        Backend.waitFor(() -> "RTSP链接失败".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> play.findViewById(R.id.mProgress).getVisibility() == View.GONE);

        // Group 2 is 凤凰片区, holding 西门 whose empty rtsp value must produce the 设备不在线 toast.
        play(video, 2, "西门" + tag);
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());
    }
}
