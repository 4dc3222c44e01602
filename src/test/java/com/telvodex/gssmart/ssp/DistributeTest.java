/*
 * Drives the distribute side of 随手拍 reports under Robolectric. Each test seeds reports in the
 * backend with a given status and opens SSPDistributeActivity. It then finds the row through its
 * tab's search and checks DistributeDetailActivity's action against the stored records. The status
 * moves asserted here are: filing from 0 to 1, discarding to -1, dispatch from 1 to 2, approving
 * from 3 to 4, sending back from 3 to 2, and refiling from -1 to 1. Beside each report, TEAqscWtts
 * tips titled by the report's id are created, moved to another status or removed as the report
 * moves. The screen field is shared between open and the tests, so list assertions refer to the
 * list that last opened a detail.
 */
package com.telvodex.gssmart.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.ssp.DistributeDetailActivity;
import com.telvodex.gssmart.activity.ssp.SSPDistributeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** SSPDistributeActivity's four tabs and the actions of DistributeDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class DistributeTest {
    /**
     * The list screen built last; tests check that it closes together with the detail after a
     * successful action and stays open after a failed one.
     */
    private SSPDistributeActivity screen;

    /** Opens the distribute screen, searches the tab for the title and taps its row. */
    private DistributeDetailActivity open(int tab, String title) throws Exception {
        // A fresh list on every call, so a search typed for an earlier report cannot filter this
        // one.
        screen = Robolectric.buildActivity(SSPDistributeActivity.class).setup().get();
        View page = Ssp.tab(screen, tab);
        RecyclerView rv = page.findViewById(R.id.elistView);
        Ssp.search(page, title);
        // The row is tapped only once the search has narrowed the list to exactly this title, so
        // no other report with a similar title is opened.
        Ssp.until(() -> Ssp.titles(rv).equals(Collections.singletonList(title)));
        Backend.click(Ssp.row(rv, title));
        DistributeDetailActivity d = Ssp.next(screen, DistributeDetailActivity.class);
        // Returns only after the detail's own requests are back, so its status text and buttons
        // are filled in when the caller asserts them.
        Backend.waitFor(Backend::loaded);
        return d;
    }

    /**
     * Counts the TEAqscWtts tips with the given status that belong to admin and to 随手拍, skipping
     * other users and modules; two admin 随手拍 tips plus one of another user give 2.
     */
    private static int count(String status) throws Exception {
        int n = 0;
        for (Object o : Ssp.find("TEAqscWtts", "status", status)) {
            n += ((JSONObject) o).getString("userid").equals("admin") && ((JSONObject) o).getString("biaoming").equals("随手拍") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tabsListTheirStatusPageAndRefresh() throws Exception {
        Session.login();
        String t = Ssp.tag();
        // Indexed by tab: tab i lists reports whose status is statuses[i], so the tabs hold 0, 1,
        // 3 and -1.
        String[] statuses = {"0", "1", "3", "-1"};
        for (String s : statuses) {
            Ssp.report("title", t + s, "status", s);
        }
        for (int i = 0; i < 5; i++) {
            Ssp.report("title", t + "p" + i, "status", "1");
        }
        Ssp.insert("TEAqscWtts", "title", t, "status", "c", "biaoming", "随手拍", "userid", "admin");
        // Read back from the backend rather than from the rows seeded above, because tips left by
        // earlier tests also count towards the dialog's number; only statuses a and c are counted.
        int waiting = count("a") + count("c");
        screen = Robolectric.buildActivity(SSPDistributeActivity.class).setup().get();
        Backend.waitFor(Backend::loaded);
        assertEquals("您有" + waiting + "条随手拍问题待立案/派发/审核。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        for (int i = 0; i < 4; i++) {
            View page = Ssp.tab(screen, i);
            RecyclerView rv = page.findViewById(R.id.elistView);
            Ssp.until(() -> rv.getAdapter() != null);
            String title = t + statuses[i];
            // Tab 1 is skipped because the five p reports were created after t1 and sort above it;
            // on the other tabs the newest row is this test's only report.
            if (i != 1) {
                assertEquals(title, Ssp.titles(rv).get(0));
            }
            Ssp.search(page, title);
            Ssp.until(() -> Ssp.titles(rv).equals(Collections.singletonList(title)));
        }

        // A second screen, so tab 1 is not filtered by the search typed in the loop above.
        screen = Robolectric.buildActivity(SSPDistributeActivity.class).setup().get();
        RecyclerView rv = Ssp.tab(screen, 1).findViewById(R.id.elistView);
        Ssp.until(() -> rv.getAdapter() != null);
        // The first page holds five rows, newest first, so t1, created before p0, is pushed onto
        // the next page.
        assertEquals(Arrays.asList(t + "p4", t + "p3", t + "p2", t + "p1", t + "p0"), Ssp.titles(rv));
        Ssp.loadMore(rv);
        Ssp.until(() -> Ssp.titles(rv).size() > 5);
        // t + 1 concatenates to the same title as t + "1", the status 1 report.
        assertEquals(t + 1, Ssp.titles(rv).get(5));
        // A pull reloads only the first page, so the count falls back from more than five to five.
        Ssp.pull(rv);
        Ssp.until(() -> Ssp.titles(rv).size() == 5);
    }

    @Test
    public void filingFilesTheReportOrDiscardsIt() throws Exception {
        Session.login();
        String t = Ssp.tag();
        Ssp.report("title", t + "f", "status", "0", "sbpeople", "p", "photo", "/upload/a.png,/upload/b.png,");
        // Given fields, report returns the new report's id, and the tip below is titled by that
        // id.
        String discard = Ssp.report("title", t + "d", "status", "0");
        // A pending tip (status a) for the report to be discarded, so the test can check that
        // discarding removes it.
        Ssp.insert("TEAqscWtts", "title", discard, "status", "a", "biaoming", "随手拍", "userid", "admin");

        DistributeDetailActivity d = open(0, t + "f");
        assertEquals("待立案", Ssp.text(d, R.id.txt_shstatus));
        assertTrue(d.findViewById(R.id.txt_shstatus).isShown());
        assertEquals(View.VISIBLE, d.findViewById(R.id.re_item_layout).getVisibility());
        // On a status 0 report the right title button reads 立案, and tapping it files the report.
        assertEquals("立案", Ssp.text(d, R.id.title_text_right));
        Backend.click(d.findViewById(R.id.title_text_right));
        Ssp.until(d::isFinishing);
        assertEquals("立案成功", ShadowToast.getTextOfLatestToast());
        // A successful filing closes the list screen as well as the detail.
        assertTrue(screen.isFinishing());
        JSONObject r = Ssp.report(t + "f");
        assertEquals("1", r.getString("status"));
        // lapeopleid records who filed the report, here the logged-in admin.
        assertEquals("admin", r.getString("lapeopleid"));

        // A report removed meanwhile: the update fails and the screen says so and stays.
        String gone = Ssp.report("title", t + "g", "status", "0");
        d = open(0, t + "g");
        // Deleted after the detail has loaded but before the tap, so the screen still offers
        // filing while the update targets a record that no longer exists.
        Backend.get("/GuSuCun/TEAqscWtsb/delete/" + gone);
        Backend.click(d.findViewById(R.id.title_text_right));
        DistributeDetailActivity failed = d;
        Ssp.until(() -> "立案失败，请重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        // On failure a retry toast is shown and neither screen closes, so the user can try again.
        assertFalse(failed.isFinishing());
        assertFalse(screen.isFinishing());

        d = open(0, t + "d");
        Backend.click(d.findViewById(R.id.btn_fq));
        Ssp.until(d::isFinishing);
        assertEquals("废弃成功", ShadowToast.getTextOfLatestToast());
        // Discarding sets status -1, and the report's tip must then disappear; that removal is
        // awaited rather than asserted at once.
        assertEquals("-1", Ssp.report(t + "d").getString("status"));
        Ssp.until(() -> Ssp.find("TEAqscWtts", "title", discard).isEmpty());
    }

    @Test
    public void dispatchGivesTheReportToAHandlerAndMarksItsTip() throws Exception {
        Session.login();
        String t = Ssp.tag();
        String id = Ssp.report("title", t, "status", "1");
        // A tip with status a for the report, which dispatching must move to b.
        Ssp.insert("TEAqscWtts", "title", id, "status", "a", "biaoming", "随手拍", "userid", "admin");
        DistributeDetailActivity d = open(1, t);
        assertEquals("待派发", Ssp.text(d, R.id.txt_shstatus));
        assertEquals(View.VISIBLE, d.findViewById(R.id.lin_pf).getVisibility());
        // btn_pf opens a single-choice AlertDialog that lists handlers by display name.
        Backend.click(d.findViewById(R.id.btn_pf));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The handlers are the users whose role may handle snapshots; the seeded admin is one.
        int admin = 0;
        // Scans the picker's items for the admin's display name to get its position.
        while (!"管理员".equals(picker.getListView().getAdapter().getItem(admin))) {
            admin++;
        }
        picker.getListView().performItemClick(null, admin, admin);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ssp.until(d::isFinishing);
        assertEquals("派发成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        JSONObject r = Ssp.report(t);
        assertEquals("2", r.getString("status"));
        // bpfpeopleid is the handler chosen in the picker and pfpeopleid the logged-in dispatcher;
        // both are admin here.
        assertEquals("admin", r.getString("bpfpeopleid"));
        assertEquals("admin", r.getString("pfpeopleid"));
        // Once dispatched, the tip moves from a to b.
        Ssp.until(() -> "b".equals(Ssp.find("TEAqscWtts", "title", id).getJSONObject(0).getString("status")));
    }

    @Test
    public void examineApprovesOrSendsBack() throws Exception {
        Session.login();
        String t = Ssp.tag();
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            // Two reports waiting for review (status 3), each already assigned to admin at a fixed
            // patime.
            ids[i] = Ssp.report("title", t + i, "status", "3", "bpfpeople", "admin", "patime", "2020-01-02 03:04:05");
            // One handling record per report in TEAqscWtcl, linked by wtid; the review text is
            // later stored on it as shmiaoshu.
            Ssp.insert("TEAqscWtcl", "wtid", ids[i], "clmiaoshu", "done " + t + i, "clpeople", "admin");
        }
        // Only the first report gets a tip (status c), so the second shows that sending back
        // creates a tip where none existed.
        Ssp.insert("TEAqscWtts", "title", ids[0], "status", "c", "biaoming", "随手拍", "userid", "admin");

        for (int i = 0; i < 2; i++) {
            // Round 0 approves with rb_true; round 1 sends back with rb_False.
            DistributeDetailActivity d = open(2, t + i);
            android.widget.ListView records = d.findViewById(R.id.dealList);
            // The handling records must have loaded before 审核 is tapped.
            Ssp.until(() -> records.getAdapter() != null);
            assertEquals("审核", Ssp.text(d, R.id.title_text_right));
            Backend.click(d.findViewById(R.id.title_text_right));
            Dialog review = ShadowDialog.getLatestDialog();
            review.findViewById(i == 0 ? R.id.rb_true : R.id.rb_False).performClick();
            ((TextView) review.findViewById(R.id.edit_content)).setText("review " + t + i);
            review.findViewById(R.id.btn_sure).performClick();
            Ssp.until(d::isFinishing);
            assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
            // k is a final copy of i for the lambda below, which cannot capture the changing loop
            // variable.
            final int k = i;
            Ssp.until(() -> ("review " + t + k).equals(Ssp.find("TEAqscWtcl", "wtid", ids[k]).getJSONObject(0).getString("shmiaoshu")));
        }
        // Approval moves status 3 to 4; sending back returns it to 2, the status a dispatched
        // report has.
        assertEquals("4", Ssp.report(t + 0).getString("status"));
        assertEquals("2", Ssp.report(t + 1).getString("status"));
        // Approval removes the c tip; sending back leaves exactly one tip for its report, with
        // status d.
        Ssp.until(() -> Ssp.find("TEAqscWtts", "title", ids[0]).isEmpty());
        Ssp.until(() -> Ssp.find("TEAqscWtts", "title", ids[1]).size() == 1);
        assertEquals("d", Ssp.find("TEAqscWtts", "title", ids[1]).getJSONObject(0).getString("status"));
    }

    @Test
    public void discardedReportIsFiledAgain() throws Exception {
        Session.login();
        String t = Ssp.tag();
        String id = Ssp.report("title", t, "status", "-1");
        DistributeDetailActivity d = open(3, t);
        // A discarded report offers 重新立案, which files it again: status -1 becomes 1 and a new tip
        // of status a appears.
        assertEquals("已废弃", Ssp.text(d, R.id.txt_shstatus));
        assertEquals("重新立案", Ssp.text(d, R.id.title_text_right));
        Backend.click(d.findViewById(R.id.title_text_right));
        Ssp.until(d::isFinishing);
        assertEquals("1", Ssp.report(t).getString("status"));
        Ssp.until(() -> Ssp.find("TEAqscWtts", "title", id).size() == 1);
        assertEquals("a", Ssp.find("TEAqscWtts", "title", id).getJSONObject(0).getString("status"));
    }
}
