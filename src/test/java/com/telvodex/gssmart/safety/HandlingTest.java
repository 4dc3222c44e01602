/*
 * Drives the 安全处理 screens under Robolectric against the backend replacement. Records are seeded
 * with Ui.insert, screens are opened by tapping tiles or by building activities with extras, and
 * the results are read from views or queried back from the backend. Every test tags its rows with
 * a random Ui.tag, so rows left in the shared backend by other tests are filtered out. The first
 * test needs this order: clear the pending problems, open the list, seed the problems, then
 * comeBack so the list reloads.
 */
package com.telvodex.gssmart.safety;

import static com.telvodex.gssmart.safety.SafetyListsTest.shows;
import static com.telvodex.gssmart.safety.Ui.rows;
import static com.telvodex.gssmart.safety.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.aqsc.DealProblemsActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DelProblemsDetailActivity;
import com.telvodex.gssmart.bean.ReportedBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 安全处理: the problems assigned to the user, their detail with handling records, and the handling form. */
@RunWith(RobolectricTestRunner.class)
public class HandlingTest {

    /**
     * Seeds a TEAqscWtsb problem assigned to admin and returns the id that Ui.insert reads back.
     * The index is spliced into the dates as "2024-06-0" + i, so it only forms a real date for one
     * digit. For example, i = 8 gives sbtime "2024-06-08 09:00:00", and the address parts "商业街"
     * and "8号" that the detail joins as "商业街8号".
     */
    private static String problem(String tag, int i, String status) throws Exception {
        return Ui.insert("TEAqscWtsb", "title", "问题" + tag + "-" + i, "dalei", "商贸安全", "miaoshu", "电线老化" + i,
                "sbtime", "2024-06-0" + i + " 09:00:00", "sbpeople", "张三", "bpfpeopleid", "admin", "bpfpeople", "管理员",
                "patime", "2024-06-0" + i + " 10:00:00", "status", status, "xiaolei", "安全生产", "dizhi", "商业街",
                "xxdizhi", i + "号", "photo", "/upload/p" + i + ".png,");
    }

    /** The texts of the handling records the detail lists. */
    private static String records(Activity detail) {
        ListView list = detail.findViewById(R.id.dealList);
        StringBuilder b = new StringBuilder();
        // The adapter is checked on every pass, so a detail that has not set its adapter yet
        // yields "" and the caller's until keeps polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each record becomes its TextView texts joined by '|', one record per line, so a test
            // can match a whole record such as "name|time|text".
            b.append(Ui.text(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return b.toString();
    }

    @Test
    public void assignedProblemIsHandledWithTextAndPhoto() throws Exception {
        String tag = Ui.tag();
        Activity menu = Ui.safeProduction();
        // Nothing is assigned yet: the list opens empty and shows the problems assigned meanwhile when it comes back.
        Backend.clear("TEAqscWtsb", "?status=2&bpfpeopleid=admin");
        Activity list = Ui.tapTile(menu, "安全处理");
        RecyclerView rv = list.findViewById(R.id.elistView);
        until(() -> list.findViewById(R.id.eimg_noData).isShown());
        // Five problems plus problem 8 make six tagged rows: the first page is expected to hold
        // five, and load-more the sixth.
        for (int i = 1; i <= 5; i++) {
            problem(tag, i, "2");
        }
        String id = problem(tag, 8, "2");
        // Gives problem 8 an earlier handling record, so the detail's record list has an entry
        // before anything is submitted.
        Ui.insert("TEAqscWtcl", "wtid", id, "clpeople", "早先处理人", "cltime", "2024-06-08 11:00:00", "clmiaoshu", "已断电" + tag);
        // A pending tip (status "b") for admin; its id is kept to check, after submitting, that
        // handling moves it to "c".
        String tip = Ui.insert("TEAqscWtts", "title", id, "status", "b", "biaoming", "安全生产", "userid", "admin");
        comeBack(list);
        until(() -> rows(rv, tag).size() == 5);
        assertTrue(rv.isShown());
        // Problem 8 has the latest sbtime, so it comes first; the trailing '|' keeps the match to
        // the title's full text.
        assertTrue(rows(rv, tag).get(0).contains("问题" + tag + "-8|"));
        Ui.scrollToEnd(rv);
        until(() -> rows(rv, tag).size() == 6);
        ((EditText) list.findViewById(R.id.furuiEtSearch)).setText(tag + "-8");
        Backend.click(list.findViewById(R.id.btnSearch));
        until(() -> rows(rv, "").size() == 1 && rows(rv, "").get(0).contains(tag + "-8|"));

        DelProblemsDetailActivity detail = Ui.tapRow(list, rv, tag + "-8");
        shows(detail, R.id.title, "处理详情", R.id.txt_shstatus, "待处理", R.id.txt_title, "问题" + tag + "-8",
                R.id.txt_dalei, "商贸安全", R.id.txt_sbpeople, "张三", R.id.txt_dizhi, "商业街8号", R.id.txt_miaoshu, "电线老化8",
                R.id.txt_chuli, "管理员", R.id.txt_pftime, "2024-06-08 10:00:00");
        // Problem 8 has one photo path, so the one-image layout is expected to be visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.re_item_oneimage).getVisibility());
        until(() -> records(detail).contains("早先处理人|2024-06-08 11:00:00|已断电" + tag));

        Backend.click(detail.findViewById(R.id.title_text_right));
        DealProblemsActivity deal = Ui.next(detail);
        // Waits for the form's loading dialogs to close before typing, so a late response does not
        // land after the input.
        Ui.settle();
        ((EditText) deal.findViewById(R.id.et_content)).setText("已更换电线" + tag);
        // pickPhotos taps the grid's last (add) cell, checks the generated PNG in the picker and
        // feeds the picker's result back to the form.
        Ui.pickPhotos(deal, (GridView) deal.findViewById(R.id.dragGridView), Ui.photo("c" + tag));
        Backend.click(deal.findViewById(R.id.title_text_right));
        until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful upload is expected to close both the form and the detail beneath it.
        assertTrue(deal.isFinishing() && detail.isFinishing());

        JSONObject record = Ui.find("TEAqscWtcl", "已更换电线" + tag).get(0);
        assertEquals(id, record.getString("wtid"));
        assertEquals("admin", record.getString("clpeople"));
        // Both fields carry the logged-in user id "admin", not the assignee's display name "管理员".
        assertEquals("admin", record.getString("clpeopleid"));
        // The PNG that was picked is expected back as an /upload/ path with a .jpg name and a
        // trailing comma; the assertion message prints the stored value if it does not match.
        assertTrue(record.getString("clphoto"), record.getString("clphoto").matches("/upload/\\S+\\.jpg,"));
        // Polled because the problem's status change from "2" to "3" may arrive after the toast.
        until(() -> "3".equals(Ui.find("TEAqscWtsb", "问题" + tag + "-8").get(0).getString("status")));
        // Looks the tip up by its id among admin's 安全生产 tips; get() throws if it is missing, which
        // fails the test.
        until(() -> "c".equals(JSON.parseArray(Ui.get("/GuSuCun/TEAqscWtts/findbyuserid", "userid", "admin", "biaoming", "安全生产"))
                .stream().map(t -> (JSONObject) t).filter(t -> tip.equals(t.getString("id"))).findFirst().get().getString("status")));

        // The others are gone too: back on the list, no pending problem is left listed.
        Backend.clear("TEAqscWtsb", "?status=2&bpfpeopleid=admin");
        comeBack(list);
        // After clearing, the reload must show the no-data image and hide the list; the zero item
        // count below proves the adapter was emptied, not merely hidden.
        until(() -> list.findViewById(R.id.eimg_noData).isShown() && !rv.isShown());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** The screen is shown again after another one on top of it closed. */
    private static void comeBack(Activity screen) {
        // Pausing and then resuming through the instrumentation reruns onResume on the same
        // instance, without recreating it, which is what makes the list reload its first page.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    @Test
    public void completedProblemShowsItsRecordsAndReportedOneNone() throws Exception {
        String tag = Ui.tag();
        // Status "4" is shown as 已完成; the review fields (sh*) on its record appear as a second
        // line "村长|通过|2024-06-02 09:00:00".
        String done = problem(tag, 1, "4");
        Ui.insert("TEAqscWtcl", "wtid", done, "clpeople", "李四", "cltime", "2024-06-01 12:00:00", "clmiaoshu", "整改完毕" + tag,
                "shpeople", "村长", "shmiaoshu", "通过", "shtime", "2024-06-02 09:00:00");
        Session.login();
        // Fetches the row in the shape the list hands to the detail, so it can be passed as the
        // Serializable "data" extra.
        ReportedBean.RowsBean row = JSON.parseObject(Ui.get("/GuSuCun/TEAqscWtsb/findall", "key", "问题" + tag + "-1"),
                ReportedBean.class).getRows().get(0);
        Bundle extras = new Bundle();
        extras.putSerializable("data", row);
        extras.putString("name", "安全生产");
        Activity detail = Robolectric.buildActivity(DelProblemsDetailActivity.class,
                new Intent().setClassName("com.telvodex.gssmart", DelProblemsDetailActivity.class.getName()).putExtras(extras)).setup().get();
        shows(detail, R.id.txt_shstatus, "已完成", R.id.txt_pftime, "2024-06-01 10:00:00");
        // A completed problem offers no handle button.
        assertEquals(View.GONE, detail.findViewById(R.id.title_text_right).getVisibility());
        until(() -> records(detail).contains("李四|2024-06-01 12:00:00|整改完毕" + tag));
        assertTrue(records(detail).contains("村长|通过|2024-06-02 09:00:00"));

        // Reuses the same row with status "0"; putSerializable replaces the "data" extra, and the
        // detail then hides the process and handling sections.
        row.setStatus("0");
        extras.putSerializable("data", row);
        Activity reported = Robolectric.buildActivity(DelProblemsDetailActivity.class,
                new Intent().setClassName("com.telvodex.gssmart", DelProblemsDetailActivity.class.getName()).putExtras(extras)).setup().get();
        Ui.settle();
        shows(reported, R.id.txt_shstatus, "已上报，待处理");
        assertEquals(View.GONE, reported.findViewById(R.id.txt_liucheng).getVisibility());
        assertEquals(View.GONE, reported.findViewById(R.id.deal_layout).getVisibility());
    }

    @Test
    public void emptyHandlingTextSendsNothing() throws Exception {
        String tag = Ui.tag();
        Session.login();
        Bundle extras = new Bundle();
        // The wtid is the tag itself, so any record posted by mistake would carry the tag, and
        // find(…, tag) would return it.
        extras.putString("wtid", tag);
        extras.putString("title", "问题" + tag);
        extras.putString("name", "安全生产");
        Activity deal = Robolectric.buildActivity(DealProblemsActivity.class,
                new Intent().setClassName("com.telvodex.gssmart", DealProblemsActivity.class.getName()).putExtras(extras)).setup().get();
        Ui.settle();
        ((EditText) deal.findViewById(R.id.et_content)).setText("  ");
        Backend.click(deal.findViewById(R.id.title_text_right));
        // Whitespace-only text counts as empty: the toast appears, and after settling no record
        // exists.
        assertEquals("请输入处理内容", ShadowToast.getTextOfLatestToast());
        Ui.settle();
        assertTrue(Ui.find("TEAqscWtcl", tag).isEmpty());
    }
}
