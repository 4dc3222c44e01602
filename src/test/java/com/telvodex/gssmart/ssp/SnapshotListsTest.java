/*
 * Drives the snapshot-report screens through Robolectric against the backend replacement. Each
 * test logs in, seeds reports and users through Ssp, and opens each screen by building the
 * activity the previous one started. It then checks what the lists and details show. Every title
 * starts with a fresh Ssp.tag(), so rows left by other tests or runs never match. Ssp.until runs
 * the main looper until the asynchronous loads land, so it has to come before any list row or
 * adapter view is read.
 */
package com.telvodex.gssmart.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.ssp.CompletedSSPActivity;
import com.telvodex.gssmart.activity.ssp.MyNewSSPActivity;
import com.telvodex.gssmart.activity.ssp.NewAddSSPActivity;
import com.telvodex.gssmart.activity.ssp.NewSSPActivity;
import com.telvodex.gssmart.activity.ssp.SSPDetailActivity;
import com.telvodex.gssmart.activity.ssp.SSPDistributeActivity;
import com.telvodex.gssmart.activity.ssp.SSPHandleActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DealProblemsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** The completed reports (Dynamic tab), its title actions through NewSSPActivity, and my reports (MySelf tab). */
@RunWith(RobolectricTestRunner.class)
public class SnapshotListsTest {

    @Test
    public void completedReportsPageRefreshSearchAndOpenTheirDetail() throws Exception {
        Intent main = Session.login();
        // No report is completed yet: the list opens empty, and those completed meanwhile show when it comes back.
        Backend.clear("TEAqscWtsb", "?status=4");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The Dynamic tab holds a grid. Tapping its 随手拍 cell starts the completed list, which is
        // then built from the intent the home activity started.
        Backend.click(home.findViewById(R.id.relaDynamic));
        Ssp.tapItem((GridView) home.findViewById(R.id.dynamic_gridview), "随手拍");
        ActivityController<CompletedSSPActivity> screen = Robolectric.buildActivity(CompletedSSPActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        CompletedSSPActivity list = screen.get();
        RecyclerView rv = list.findViewById(R.id.elistView);
        Ssp.until(() -> list.findViewById(R.id.eimg_noData).isShown());
        // Titles t+0 to t+5 are created in that order. Only t+0 carries every field the detail
        // checks later. The status 2 report below is expected never to appear, because the list
        // shows completed reports only.
        String t = Ssp.tag();
        String first = Ssp.report("title", t + 0, "status", "4", "sbpeople", "p0", "sbtime", "2020-05-06 07:08:09.0",
                "miaoshu", "m0", "bpfpeople", "h0", "patime", "2020-05-07 01:02:03.0", "dizhi", "Road ", "xxdizhi", "7");
        for (int i = 1; i < 6; i++) {
            Ssp.report("title", t + i, "status", "4", "sbpeople", "p" + i);
        }
        Ssp.report("title", t + "open", "status", "2");
        Ssp.insert("TEAqscWtcl", "wtid", first, "clmiaoshu", "fixed " + t, "clpeople", "admin", "shmiaoshu", "ok " + t);
        screen.pause().resume();
        // The reload after resume is asynchronous, and the adapter only appears once its reply has
        // arrived.
        Ssp.until(() -> rv.getAdapter() != null);
        assertTrue(rv.isShown());
        // Rows come newest first, five to a page, so t+0, the oldest of the six, waits for the
        // next page.
        assertEquals(Arrays.asList(t + 5, t + 4, t + 3, t + 2, t + 1), Ssp.titles(rv));
        // txt_Two carries the reporter, so p5 heads the list.
        assertEquals("p5", Ssp.texts(rv, R.id.txt_Two).get(0));

        // Laying the list out and reporting an idle scroll state stands in for reaching the last
        // row, which asks for the next page.
        Ssp.loadMore(rv);
        Ssp.until(() -> Ssp.titles(rv).size() > 5);
        assertEquals(t + 0, Ssp.titles(rv).get(5));
        // The stored time 2020-05-06 07:08:09.0 is shown without its trailing .0.
        assertEquals("2020-05-06 07:08:09", Ssp.texts(rv, R.id.txt_Three).get(5));
        // Pull-to-refresh reloads from the first page and drops the appended row, so the count
        // falls from 6 back to 5.
        Ssp.pull(rv);
        Ssp.until(() -> Ssp.titles(rv).size() == 5);
        assertEquals(t + 5, Ssp.titles(rv).get(0));

        // Searching the full title of t+0 narrows the list to that single row.
        Ssp.search(list.getWindow().getDecorView(), t + 0);
        Ssp.until(() -> Ssp.titles(rv).size() == 1);
        assertEquals(Collections.singletonList(t + 0), Ssp.titles(rv));

        Backend.click(Ssp.row(rv, t + 0));
        SSPDetailActivity d = Ssp.next(list, SSPDetailActivity.class);
        assertEquals(t + 0, Ssp.text(d, R.id.txt_title));
        assertEquals("已完成", Ssp.text(d, R.id.txt_shstatus));
        assertEquals("h0", Ssp.text(d, R.id.txt_chuli));
        // As in the list, the trailing .0 of patime is dropped.
        assertEquals("2020-05-07 01:02:03", Ssp.text(d, R.id.txt_pftime));
        // dizhi and xxdizhi are joined, so "Road " plus "7" gives "Road 7".
        assertEquals("Road 7", Ssp.text(d, R.id.txt_dizhi));
        assertEquals("m0", Ssp.text(d, R.id.txt_miaoshu));
        // A completed report offers no title action.
        assertEquals(View.GONE, d.findViewById(R.id.title_text_right).getVisibility());
        android.widget.ListView records = d.findViewById(R.id.dealList);
        Ssp.until(() -> records.getAdapter() != null);
        // The first record view shows the processing record that was inserted with wtid set to the
        // first report's id.
        View record = records.getAdapter().getView(0, null, records);
        assertEquals("fixed " + t, Ssp.text(record, R.id.txt_clmiaoshu));
        assertEquals(View.VISIBLE, d.findViewById(R.id.deal_layout).getVisibility());
    }

    @Test
    public void addButtonOpensTheScreenTheSubPermissionsAllow() throws Exception {
        // This login gets no permission set of its own. Its title button opens the NewSSPActivity
        // menu, whose cells start the handle and distribute screens.
        Session.login();
        CompletedSSPActivity list = Robolectric.buildActivity(CompletedSSPActivity.class).setup().get();
        Backend.click(list.findViewById(R.id.title_img_right));
        NewSSPActivity menu = Ssp.next(list, NewSSPActivity.class);
        Ssp.tapItem((GridView) menu.findViewById(R.id.listGrid), "随手拍处理");
        assertEquals(SSPHandleActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        Ssp.tapItem((GridView) menu.findViewById(R.id.listGrid), "随手拍派发");
        assertEquals(SSPDistributeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Each case creates a fresh user whose role holds the listed permission ids. With 15 the
        // button goes straight to handling, with 16 to distributing, and with neither to the
        // new-report form.
        String t = Ssp.tag();
        String[][] cases = {{"1,14,15", SSPHandleActivity.class.getName()}, {"1,14,16", SSPDistributeActivity.class.getName()},
                {"1,14", NewAddSSPActivity.class.getName()}};
        for (int i = 0; i < cases.length; i++) {
            Ssp.user(t + i, cases[i][0]);
            Session.login(t + i, "pw");
            CompletedSSPActivity l = Robolectric.buildActivity(CompletedSSPActivity.class).setup().get();
            Backend.click(l.findViewById(R.id.title_img_right));
            // The permission string is the assertion message, so a failure names its case.
            assertEquals(cases[i][0], cases[i][1], shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myReportsShowEveryStatusOpenTheirDetailAndSearch() throws Exception {
        String t = Ssp.tag();
        Ssp.user(t, "1,14");
        Intent main = Session.login(t, "pw");
        // One report per status, each reported by this test's user and each carrying one photo
        // path.
        String[] statuses = {"-1", "0", "2", "3", "4"};
        for (String s : statuses) {
            String id = Ssp.report("title", t + s, "status", s, "sbpeopleid", t, "photo", "/upload/one.png,");
            Ssp.insert("TEAqscWtcl", "wtid", id, "clmiaoshu", "rec " + t + s);
        }
        // This report comes from another reporter, which checks that the list keeps only the
        // user's own reports.
        Ssp.report("title", t + "other", "status", "0", "sbpeopleid", "admin");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Backend.click(home.findViewById(R.id.relaMySelf));
        Backend.click(home.findViewById(R.id.mytakephoto));
        MyNewSSPActivity mine = Ssp.next(home, MyNewSSPActivity.class);
        RecyclerView rv = mine.findViewById(R.id.elistView);
        Ssp.until(() -> rv.getAdapter() != null);
        // t + -1 concatenates to the title ending in -1. The reports come back in the order 4, 3,
        // 2, 0, -1, which is also newest insert first.
        assertEquals(Arrays.asList(t + 4, t + 3, t + 2, t + 0, t + -1), Ssp.titles(rv));
        // The list labels reports 4, 3, 2, 0 and -1 as 已完成, 待审核, 待处理, 已上报 and 已废弃.
        assertEquals(Arrays.asList("已完成", "待审核", "待处理", "已上报", "已废弃"), Ssp.texts(rv, R.id.txt_Status));

        // The detail shows the processing records only from status 2 on; the 处理 action only at 2 (see HandleTest).
        String[][] shown = {{"-1", "已废弃"}, {"0", "已上报，待处理"}, {"3", "待审核"}};
        // Status 0 reads 已上报，待处理 in the detail, unlike its list label.
        for (String[] s : shown) {
            Backend.click(Ssp.row(rv, t + s[0]));
            SSPDetailActivity d = Ssp.next(mine, SSPDetailActivity.class);
            boolean records = "3".equals(s[0]);
            // For status 3 this waits until the records section is visible. For the other statuses
            // the condition holds at once, so until only idles the looper.
            Ssp.until(() -> !records || d.findViewById(R.id.deal_layout).getVisibility() == View.VISIBLE);
            assertEquals(s[1], Ssp.text(d, R.id.txt_shstatus));
            assertTrue(d.findViewById(R.id.txt_shstatus).isShown());
            // The single photo path makes the one-image view visible.
            assertEquals(View.VISIBLE, d.findViewById(R.id.re_item_oneimage).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.title_text_right).getVisibility());
            assertEquals(records ? View.VISIBLE : View.GONE, d.findViewById(R.id.deal_layout).getVisibility());
        }

        // Handling a 待处理 report from here, in a run that never opened 问题处理 (SSPHandleActivity).
        SSPHandleActivity.instance = null;
        Backend.click(Ssp.row(rv, t + 2));
        SSPDetailActivity pending = Ssp.next(mine, SSPDetailActivity.class);
        // At status 2 the detail's title action opens DealProblemsActivity.
        Backend.click(pending.findViewById(R.id.title_text_right));
        DealProblemsActivity deal = Ssp.next(pending, DealProblemsActivity.class);
        ((TextView) deal.findViewById(R.id.et_content)).setText("done " + t);
        Backend.click(deal.findViewById(R.id.title_text_right));
        // Submitting finishes the dealing screen, and with it the detail it came from.
        Ssp.until(deal::isFinishing);
        assertTrue(pending.isFinishing());
        // Ssp.report(title) asserts there is exactly one matching row. Handling moves the report
        // from status 2 to 3.
        Ssp.until(() -> "3".equals(Ssp.report(t + 2).getString("status")));

        // Only t+3 matches, because the handled report keeps its title t+2.
        Ssp.search(mine.getWindow().getDecorView(), t + 3);
        Ssp.until(() -> Ssp.titles(rv).equals(Collections.singletonList(t + 3)));
        // A key that no title holds shows the no-data image and hides the list.
        Ssp.search(mine.getWindow().getDecorView(), "nothing" + t);
        Ssp.until(() -> mine.findViewById(R.id.eimg_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }
}
