/*
 * Tests the 问题上报 screens against the backend replacement. report seeds TEAqscWtsb rows; the tests
 * open the single-list screen from its tile, or build the three-tab IssueReportActivity directly,
 * and drive paging, search, pull-to-refresh and row taps through Ui. Each tab's list is read from
 * the fragment view that the pager's FragmentPagerAdapter returns, after tab has waited for that
 * view to exist. Status decides where a report appears: "0" under reported, "2" under pending, "4"
 * under completed.
 */
package com.telvodex.gssmart.safety;

import static com.telvodex.gssmart.safety.SafetyListsTest.shows;
import static com.telvodex.gssmart.safety.Ui.rows;
import static com.telvodex.gssmart.safety.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.aqsc.AddReportActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DelProblemsDetailActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.IssueReportActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.ReportedDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 问题上报: the user's reports (IssueReport2Activity), the three-tab IssueReportActivity and the report detail. */
@RunWith(RobolectricTestRunner.class)
public class IssueReportTest {

    /**
     * The extra pairs go after the defaults, and Ui.insert puts the pairs into a map, so a
     * repeated key takes its later value. sbtime carries a ".0" fraction, and the screens are
     * expected to show it without one, as in "2024-05-06 08:00:00".
     */
    private static void report(String tag, int i, String status, String... more) throws Exception {
        String[] kv = {"title", "隐患" + tag + "-" + i, "dalei", "企业安全", "miaoshu", "消防通道堵塞" + i,
                "sbtime", "2024-05-0" + i + " 08:00:00.0", "sbpeople", "admin", "sbpeopleid", "admin",
                "bpfpeopleid", "admin", "bpfpeople", "处理员", "status", status, "xiaolei", "安全生产",
                "dizhi", "三组", "xxdizhi", i + "号"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        Ui.insert("TEAqscWtsb", all);
    }

    /** Swipes to the tab and returns its fragment's view. */
    private static View tab(ViewPager pager, int i) throws Exception {
        pager.setCurrentItem(i);
        // The fragment's view is created only after the page is selected and the looper runs, so
        // this polls until it exists.
        until(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void myReportsPageSearchRefreshAndOpenTheDetail() throws Exception {
        String tag = Ui.tag();
        for (int i = 1; i <= 6; i++) {
            // Only report 5 gets photos (two), which the detail below checks. Report 8 has status
            // "2", so it never joins the six tagged rows of this list.
            report(tag, i, "0", "photo", i == 5 ? "/upload/a.png,/upload/b.png," : "");
        }
        report(tag, 8, "2");
        Activity list = Ui.tapTile(Ui.safeProduction(), "问题上报");
        RecyclerView rv = list.findViewById(R.id.elistView);
        until(() -> rows(rv, tag).size() == 5);
        String first = rows(rv, tag).get(0);
        // Report 6 has the newest sbtime, so it leads the first page; its row reads title,
        // category, the label 上报时间, the time, the label 问题描述 and the description, in that order.
        assertTrue(first, first.contains("隐患" + tag + "-6|") && first.contains("|企业安全|上报时间|2024-05-06 08:00:00|问题描述|消防通道堵塞6|"));

        Ui.scrollToEnd(rv);
        until(() -> rows(rv, tag).size() == 6);
        ((EditText) list.findViewById(R.id.furuiEtSearch)).setText(tag + "-2");
        Backend.click(list.findViewById(R.id.btnSearch));
        until(() -> rows(rv, "").size() == 1 && rows(rv, "").get(0).contains(tag + "-2|"));

        report(tag, 7, "0");
        Ui.pull(rv);
        // Report 7 is newer than report 6, so after the pull it heads a first page of five again.
        until(() -> rows(rv, tag).size() == 5 && rows(rv, tag).get(0).contains(tag + "-7"));

        ReportedDetailActivity detail = Ui.tapRow(list, rv, tag + "-5");
        shows(detail, R.id.txt_title, "隐患" + tag + "-5", R.id.txt_shstatus, "已上报，待处理", R.id.txt_dalei, "企业安全",
                R.id.txt_sbtime, "2024-05-05 08:00:00", R.id.txt_sbpeople, "admin", R.id.txt_dizhi, "三组5号",
                R.id.txt_miaoshu, "消防通道堵塞5");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.re_item_layout).getVisibility());
        // For a status "0" report with two photos, the image layout shows and the status section
        // stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.lin_status).getVisibility());

        Backend.click(list.findViewById(R.id.title_text_right));
        // Only the started intent is checked; the add screen itself is not built.
        assertEquals(AddReportActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeTabsShowReportedPendingAndCompletedReports() throws Exception {
        String tag = Ui.tag();
        for (int i = 1; i <= 6; i++) {
            report(tag, i, "0");
            // Each pass seeds one report for the reported tab (1–6) and one for the pending tab
            // (11–16); only the pending reports get a patime.
            report(tag, 10 + i, "2", "patime", "2024-05-09 10:00:00.0");
        }
        // One completed report, so the third tab is expected to list exactly one row.
        report(tag, 8, "4");
        Session.login();
        ActivityController<IssueReportActivity> shown = Robolectric.buildActivity(IssueReportActivity.class,
                new Intent().setClassName("com.telvodex.gssmart", IssueReportActivity.class.getName())).setup();
        IssueReportActivity screen = shown.get();
        TabLayout tabs = screen.findViewById(R.id.tTabLayout);
        assertEquals("已上报", tabs.getTabAt(0).getText());
        assertEquals("待处理", tabs.getTabAt(1).getText());
        assertEquals("已完成", tabs.getTabAt(2).getText());
        ViewPager pager = screen.findViewById(R.id.vViewPager);

        RecyclerView reported = tab(pager, 0).findViewById(R.id.elistView);
        until(() -> rows(reported, tag).size() == 5);
        Ui.scrollToEnd(reported);
        until(() -> rows(reported, tag).size() == 6);
        // After load-more, the oldest report, 1, is the sixth row.
        assertTrue(rows(reported, tag).get(5).contains(tag + "-1|"));
        // Coming back to the screen loads the first page again, once.
        shown.pause().resume();
        until(() -> rows(reported, tag).size() == 5 && rows(reported, tag).get(0).contains(tag + "-6|"));

        RecyclerView pending = tab(pager, 1).findViewById(R.id.elistView);
        until(() -> rows(pending, tag).size() == 5);
        Ui.scrollToEnd(pending);
        until(() -> rows(pending, tag).size() == 6);
        assertTrue(rows(pending, tag).get(5).contains(tag + "-11|"));
        // A pending row opens DelProblemsDetailActivity with the handle button shown, and the
        // patime shown without its ".0".
        DelProblemsDetailActivity detail = Ui.tapRow(screen, pending, tag + "-12");
        shows(detail, R.id.txt_shstatus, "待处理", R.id.txt_chuli, "处理员", R.id.txt_pftime, "2024-05-09 10:00:00");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_text_right).getVisibility());

        View done = tab(pager, 2);
        RecyclerView completed = done.findViewById(R.id.elistView);
        until(() -> rows(completed, tag).size() == 1);
        assertTrue(rows(completed, tag).get(0).contains(tag + "-8|"));
        ((EditText) done.findViewById(R.id.furuiEtSearch)).setText("nothing" + tag);
        Backend.click(done.findViewById(R.id.btnSearch));
        // A search with no match hides the completed list entirely instead of showing an empty
        // one.
        until(() -> completed.getVisibility() == View.GONE);

        Backend.click(screen.findViewById(R.id.title_text_right));
        // The tab screen's add button also starts AddReportActivity.
        assertEquals(AddReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
