/*
 * Checks the 我的工作 screen, MyQuestionActivity, and the lists it leads to, all fed by rows inserted
 * into the backend before login. The first test compares section visibility and count badges with
 * the inserted reminders. The second walks every entry, checking that each list shows its own row
 * and none of the others, and that a row click starts the expected detail. The last two cover the
 * exam detail that marks its row as seen, and paging, pull-to-refresh and search on a list.
 */
package com.telvodex.gssmart.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.activity.jjgl.FactoryDetailActivity;
import com.telvodex.gssmart.activity.my.MyDelProblemActivity;
import com.telvodex.gssmart.activity.my.MyDemolitionActivity;
import com.telvodex.gssmart.activity.my.MyDisputeReportActivity;
import com.telvodex.gssmart.activity.my.MyDisputeResolutionActivity;
import com.telvodex.gssmart.activity.my.MyElderlyListDetailActivity;
import com.telvodex.gssmart.activity.my.MyFacilitiesActivity;
import com.telvodex.gssmart.activity.my.MyFactoryLeaseActivity;
import com.telvodex.gssmart.activity.my.MyHeatherActivity;
import com.telvodex.gssmart.activity.my.MyPartyActivity;
import com.telvodex.gssmart.activity.my.MyQuestionActivity;
import com.telvodex.gssmart.activity.my.MyReportActivity;
import com.telvodex.gssmart.activity.my.MyZZActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DelProblemsDetailActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.ReportedDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的工作: sections and badges, the lists behind them and the details they open. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    @Test
    public void sectionsFollowThePermissionsWithTheirCountBadges() throws Exception {
        String user = Ui.user("1,2,5,6");
        // Two reminders for 设施管理 and one for 安全生产, all with status 0 and this user, are what the
        // badges below count.
        for (String b : new String[]{"设施管理", "设施管理", "安全生产"}) {
            Ui.insert("TEAqscWtts", "title", "提醒", "status", "0", "biaoming", b, "userid", user);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.login(user, "pw")).setup().get();
        Backend.click(main.findViewById(R.id.relaMySelf));
        Backend.click(main.findViewById(R.id.myquestion));
        MyQuestionActivity q = Ui.follow(main, MyQuestionActivity.class);
        TextView facilities = q.findViewById(R.id.txttip_sheshi);
        Ui.until(() -> facilities.getVisibility() == View.VISIBLE);
        // Badges must match the reminders: 2 for 设施管理, 1 for 安全生产, and the 纠纷 badge hidden because
        // no reminder was inserted for it.
        assertEquals("2", facilities.getText().toString());
        assertEquals("1", ((TextView) q.findViewById(R.id.txttip_report)).getText().toString());
        assertEquals(View.GONE, q.findViewById(R.id.txttip_jiufen).getVisibility());
        // For this user only lin_1, lin_2 and lin_5 are shown, while the other seven sections are
        // hidden.
        int[] shown = {R.id.lin_1, R.id.lin_2, R.id.lin_5};
        int[] hidden = {R.id.lin_3, R.id.lin_4, R.id.lin_6, R.id.lin_7, R.id.lin_8, R.id.lin_9, R.id.lin_10};
        for (int id : shown) {
            assertEquals(View.VISIBLE, q.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, q.findViewById(id).getVisibility());
        }
    }

    @Test
    public void eachListShowsItsOwnRowsAndOpensTheirDetail() throws Exception {
        String u = Ui.uid();
        // subcategory names the xiaolei column, and mine is the default login's name, which owns
        // the rows these lists must show.
        String subcategory = "xiaolei", mine = "admin";
        // The four TEAqscWtsb rows split two ways. xiaolei 安全生产 or 环保管理 selects the safety or
        // dispute lists, and a reporter id with status 1 versus a handler id with status 2 selects
        // report or handling.
        Ui.insert("TEAqscWtsb", "title", "安全上报" + u, "status", "1", "sbpeopleid", mine, subcategory, "安全生产");
        Ui.insert("TEAqscWtsb", "title", "安全处理" + u, "status", "2", "bpfpeopleid", mine, subcategory, "安全生产");
        Ui.insert("TEAqscWtsb", "title", "纠纷上报" + u, "status", "1", "sbpeopleid", mine, subcategory, "环保管理");
        Ui.insert("TEAqscWtsb", "title", "纠纷处理" + u, "status", "2", "bpfpeopleid", mine, subcategory, "环保管理");
        // This row belongs to other on both id columns, so no list may show it.
        Ui.insert("TEAqscWtsb", "title", "别人的" + u, "status", "1", "sbpeopleid", "other", "bpfpeopleid", "other", subcategory, "安全生产");
        Ui.insert("TEGzsb", "sbpeople", "设施" + u, "biaoming", "设施管理");
        Ui.insert("TEGzsb", "sbpeople", "动迁" + u, "biaoming", "动迁管理");
        Ui.insert("TEGzsb", "sbpeople", "综治" + u, "biaoming", "综合治理", "sbpeopleid", mine);
        Ui.insert("TCSzglZcglJyxglGyy", "gongyeyuan", "园区" + u, "endtime", "2099-01-01");
        Ui.insert("TCLrtjJx", "tjid", "体检" + u, "tjtime", "2024-05-01", "userid", mine, "lrid", "7", "status", "0");
        Ui.insert("TADjActivity", "name", "党建" + u, "beizhu", "<p>党建活动的内容</p>", "status", "3", "fbpeople", "someone");
        // Each case holds the entry id, the list screen, its list view id, the title prefix and
        // the detail a row opens, or null where no click is checked.
        Object[][] cases = {
                {R.id.myreport, MyReportActivity.class, R.id.elistView, "安全上报", ReportedDetailActivity.class},
                {R.id.mychuli, MyDelProblemActivity.class, R.id.elistView, "安全处理", DelProblemsDetailActivity.class},
                {R.id.myDispute, MyDisputeReportActivity.class, R.id.elistView, "纠纷上报", ReportedDetailActivity.class},
                {R.id.myDisputechuli, MyDisputeResolutionActivity.class, R.id.elistView, "纠纷处理", DelProblemsDetailActivity.class},
                {R.id.mysheshi, MyFacilitiesActivity.class, R.id.mList, "设施", null},
                {R.id.mydongqian, MyDemolitionActivity.class, R.id.mList, "动迁", null},
                {R.id.myzz, MyZZActivity.class, R.id.mList, "综治", null},
                {R.id.myChangfang, MyFactoryLeaseActivity.class, R.id.factoryList, "园区", FactoryDetailActivity.class},
                {R.id.myParty, MyPartyActivity.class, R.id.listView, "党建", PartyDetailActivity.class},
                {R.id.myHeather, MyHeatherActivity.class, R.id.listView, "体检", MyElderlyListDetailActivity.class},
        };
        Session.login();
        MyQuestionActivity q = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        for (Object[] c : cases) {
            Backend.click(q.findViewById((Integer) c[0]));
            @SuppressWarnings("unchecked")
            Activity screen = Ui.follow(q, (Class<Activity>) c[1]);
            RecyclerView list = screen.findViewById((Integer) c[2]);
            Ui.until(() -> Ui.rows(list).contains(c[3] + u));
            for (Object[] other : cases) {
                // c == other compares by reference and is true only for the current case. For
                // myreport, 安全上报 plus u must be present, while 安全处理, 纠纷上报 and the other eight
                // prefixes must be absent.
                assertEquals(c == other, Ui.rows(list).contains(other[3] + u));
            }
            assertFalse(Ui.rows(list).contains("别人的" + u));
            if (c[4] != null) {
                View row = list.getLayoutManager().findViewByPosition(0);
                // The click goes to list_item_lin inside the first row, not to the row view
                // itself.
                row.findViewById(R.id.list_item_lin).performClick();
                assertEquals(((Class<?>) c[4]).getName(), Ui.started(screen));
            }
        }
    }

    @Test
    public void examDetailShowsTheRowAndMarksItSeen() throws Exception {
        String u = Ui.uid();
        // Five exams dated 2024-04-01 are inserted before the 2024-05-01 one. Loading more pages
        // must therefore bring 早前0 in while the newer row stays listed once.
        for (int i = 0; i < 5; i++) {
            Ui.insert("TCLrtjJx", "tjid", "早前" + i + u, "tjtime", "2024-04-01", "userid", "admin", "lrid", "7", "status", "0");
        }
        Ui.insert("TCLrtjJx", "tjid", "体检" + u, "tjtime", "2024-05-01", "userid", "admin", "lrid", "7", "status", "0");
        Session.login();
        MyHeatherActivity heath = Robolectric.buildActivity(MyHeatherActivity.class).setup().get();
        XRecyclerView list = heath.findViewById(R.id.listView);
        Ui.until(() -> Ui.rows(list).contains("体检" + u));
        list.getLayoutManager().findViewByPosition(0).performClick();
        MyElderlyListDetailActivity detail = Ui.follow(heath, MyElderlyListDetailActivity.class);
        // The detail shows tjid in txt_Birth and tjtime in txt_Adress.
        assertEquals("体检" + u, ((TextView) detail.findViewById(R.id.txt_Birth)).getText().toString());
        assertEquals("2024-05-01", ((TextView) detail.findViewById(R.id.txt_Adress)).getText().toString());
        // Opening the detail must change the stored status from 0 to 1 while lrid stays 7.
        Ui.until(() -> "1".equals(Ui.rows("TCLrtjJx", "体检" + u).getJSONObject(0).getString("status")));
        assertEquals("7", Ui.rows("TCLrtjJx", "体检" + u).getJSONObject(0).getString("lrid"));

        Ui.scrollToEnd(list);
        Ui.until(() -> Ui.rows(list).contains("早前0" + u) && !Ui.busy(list));
        // indexOf equal to lastIndexOf means the 体检 row appears only once after further rows were
        // appended.
        assertEquals(Ui.rows(list).indexOf("体检" + u), Ui.rows(list).lastIndexOf("体检" + u));

        ((EditText) heath.findViewById(R.id.furuiEtSearch)).setText("体检" + u);
        Backend.click(heath.findViewById(R.id.btnSearch));
        // Searching that exact tjid must drop the earlier exams from the list while keeping the
        // searched one.
        Ui.until(() -> !Ui.rows(list).contains("早前0" + u));
        assertTrue(Ui.rows(list).contains("体检" + u));
    }

    @Test
    public void myReportsPageRefreshAndSearch() throws Exception {
        String u = Ui.uid();
        for (int i = 0; i < 6; i++) {
            Ui.insert("TEAqscWtsb", "title", "上报" + i + u, "status", "1", "sbpeopleid", "admin", "xiaolei", "安全生产");
        }
        Session.login();
        MyReportActivity reports = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        XRecyclerView list = reports.findViewById(R.id.elistView);
        // The first load shows 上报5 but not 上报0, so the six rows span more than one page.
        Ui.until(() -> Ui.rows(list).contains("上报5" + u));
        assertFalse(Ui.rows(list).contains("上报0" + u));

        Ui.scrollToEnd(list);
        // Scrolling to the end must load the page holding 上报0.
        Ui.until(() -> Ui.rows(list).contains("上报0" + u) && !Ui.busy(list));

        Ui.insert("TEAqscWtsb", "title", "新上报" + u, "status", "1", "sbpeopleid", "admin", "xiaolei", "安全生产");
        Ui.pull(list);
        // After the pull the new row is shown and 上报0 is gone again, so a refresh starts over from
        // the first page rather than adding to the loaded rows.
        Ui.until(() -> Ui.rows(list).contains("新上报" + u) && !Ui.busy(list));
        assertFalse(Ui.rows(list).contains("上报0" + u));

        ((EditText) reports.findViewById(R.id.furuiEtSearch)).setText("上报3" + u);
        Backend.click(reports.findViewById(R.id.btnSearch));
        // A search for 上报3 must leave 上报4 and 新上报 out while still showing 上报3.
        Ui.until(() -> !Ui.rows(list).contains("上报4" + u));
        assertTrue(Ui.rows(list).contains("上报3" + u));
        assertFalse(Ui.rows(list).contains("新上报" + u));
    }
}
