/*
 * Checks the handler's side of 随手拍 under Robolectric. The first test covers SSPHandleActivity's
 * three tabs for a freshly created user, seeding reports the user reported, reports assigned to
 * the user or to admin, and tips. It then checks the startup dialog, paging, pull-to-refresh,
 * search and the no-data image. The second test follows a status 2 report through
 * SSPDetailActivity into DealProblemsActivity: the empty-content check, two photo picks and the
 * upload. After the upload all three screens finish, a TEAqscWtcl record holds the text and
 * photos, the report moves to status 3 and its tip from b to c.
 */
package com.telvodex.gssmart.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.ssp.SSPDetailActivity;
import com.telvodex.gssmart.activity.ssp.SSPHandleActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DealProblemsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** SSPHandleActivity's three tabs, SSPDetailActivity and DealProblemsActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandleTest {

    @Test
    public void tabsListTheUsersReportedPendingAndCompletedReports() throws Exception {
        String u = Ssp.tag();
        // A new user named by the tag and logged in below, so only this test's rows can belong to
        // it.
        Ssp.user(u, "1,14,15");
        Session.login(u, "pw");
        // Six status 0 reports by the user fill the 已上报 tab one row beyond a five-row page.
        for (int i = 0; i < 6; i++) {
            Ssp.report("title", u + "r" + i, "status", "0", "sbpeopleid", u);
        }
        // Tab 1 must list status 2 reports assigned to the user and tab 2 status 4 ones; the
        // status 2 report assigned to admin must appear in neither.
        Ssp.report("title", u + "p", "status", "2", "bpfpeopleid", u);
        Ssp.report("title", u + "c", "status", "4", "bpfpeopleid", u);
        Ssp.report("title", u + "x", "status", "2", "bpfpeopleid", "admin");
        // Three tips for the user with statuses b, d and c; the startup dialog counts two of them.
        for (String s : new String[]{"b", "d", "c"}) {
            Ssp.insert("TEAqscWtts", "title", u + s, "status", s, "biaoming", "随手拍", "userid", u);
        }
        SSPHandleActivity handle = Robolectric.buildActivity(SSPHandleActivity.class).setup().get();
        Backend.waitFor(Backend::loaded);
        assertEquals("您有2条随手拍问题待处理。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        View page = Ssp.tab(handle, 0);
        RecyclerView reported = page.findViewById(R.id.elistView);
        Ssp.until(() -> reported.getAdapter() != null);
        // Newest first: r5 down to r1, with r0 left for the next page.
        assertEquals(Arrays.asList(u + "r5", u + "r4", u + "r3", u + "r2", u + "r1"), Ssp.titles(reported));
        Ssp.loadMore(reported);
        Ssp.until(() -> Ssp.titles(reported).size() == 6);
        Ssp.pull(reported);
        // A pull returns to the first page only.
        Ssp.until(() -> Ssp.titles(reported).size() == 5);
        Ssp.search(page, u + "r2");
        Ssp.until(() -> Ssp.titles(reported).equals(Collections.singletonList(u + "r2")));

        // Indexed by tab; slot 0 is unused because the loop starts at tab 1.
        String[] only = {null, u + "p", u + "c"};
        for (int i = 1; i < 3; i++) {
            View p = Ssp.tab(handle, i);
            RecyclerView rv = p.findViewById(R.id.elistView);
            Ssp.until(() -> rv.getAdapter() != null);
            assertEquals(Collections.singletonList(only[i]), Ssp.titles(rv));
            // A search that matches nothing must make the eimg_noData image visible.
            Ssp.search(p, "none" + u);
            Ssp.until(() -> p.findViewById(R.id.eimg_noData).getVisibility() == View.VISIBLE);
        }
        assertEquals(Arrays.asList("已上报", "待处理", "已完成"), Arrays.asList(tabText(handle, 0), tabText(handle, 1), tabText(handle, 2)));
    }

    /**
     * Reads a tab's label; String.valueOf turns a null label into "null" instead of throwing.
     */
    private static String tabText(SSPHandleActivity a, int tab) {
        return String.valueOf(((android.support.design.widget.TabLayout) a.findViewById(R.id.tTabLayout)).getTabAt(tab).getText());
    }

    @Test
    public void pendingReportIsHandledWithPhotos() throws Exception {
        Session.login();
        String t = Ssp.tag();
        // patime is stored with a ".0" fraction, and the detail must show it without one, as
        // asserted below.
        String id = Ssp.report("title", t, "status", "2", "bpfpeopleid", "admin", "bpfpeople", "管理员", "patime", "2020-01-02 03:04:05.0");
        Ssp.insert("TEAqscWtts", "title", id, "status", "b", "biaoming", "随手拍", "userid", "admin");
        SSPHandleActivity handle = Robolectric.buildActivity(SSPHandleActivity.class).setup().get();
        View page = Ssp.tab(handle, 1);
        RecyclerView rv = page.findViewById(R.id.elistView);
        Ssp.search(page, t);
        Ssp.until(() -> Ssp.titles(rv).equals(Collections.singletonList(t)));
        Backend.click(Ssp.row(rv, t));
        SSPDetailActivity detail = Ssp.next(handle, SSPDetailActivity.class);
        assertEquals("待处理", Ssp.text(detail, R.id.txt_shstatus));
        assertEquals("管理员", Ssp.text(detail, R.id.txt_chuli));
        assertEquals("2020-01-02 03:04:05", Ssp.text(detail, R.id.txt_pftime));
        // The right title button, which opens the handling form, is visible on a pending report.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_text_right).getVisibility());
        Backend.click(detail.findViewById(R.id.title_text_right));
        DealProblemsActivity deal = Ssp.next(detail, DealProblemsActivity.class);
        Backend.waitFor(Backend::loaded);

        // Submitting with no content only shows a toast and keeps the form open.
        Backend.click(deal.findViewById(R.id.title_text_right));
        assertEquals("请输入处理内容", ShadowToast.getTextOfLatestToast());
        assertFalse(deal.isFinishing());

        ((TextView) deal.findViewById(R.id.et_content)).setText("fixed " + t);
        // Picked in two goes: the picker comes back with the whole selection each time.
        Ssp.pickPhotos(deal, t + "a", 1);
        Ssp.pickPhotos(deal, t + "b", 1);
        Backend.click(deal.findViewById(R.id.title_text_right));
        Ssp.until(deal::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Success closes the form, the detail and the handle list together.
        assertTrue(detail.isFinishing());
        assertTrue(handle.isFinishing());
        // The handling record is linked to the report by wtid, and clpeopleid is the logged-in
        // handler.
        JSONObject record = Ssp.find("TEAqscWtcl", "wtid", id).getJSONObject(0);
        assertEquals("fixed " + t, record.getString("clmiaoshu"));
        assertEquals("admin", record.getString("clpeopleid"));
        String[] photos = record.getString("clphoto").split(",");
        // Two paths, one for each pick, with no repeats of the first pick.
        assertEquals(2, photos.length);
        for (String p : photos) {
            // Each stored path must point at an uploaded JPEG.
            Ssp.assertJpegUpload(p);
        }
        // Handling moves the report from 2 to 3 and its tip from b to c; both are awaited rather
        // than asserted at once.
        Ssp.until(() -> "3".equals(Ssp.report(t).getString("status")));
        Ssp.until(() -> "c".equals(Ssp.find("TEAqscWtts", "title", id).getJSONObject(0).getString("status")));
    }
}
