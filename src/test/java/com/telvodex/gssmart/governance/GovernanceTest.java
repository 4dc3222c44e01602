/*
 * Robolectric tests for the governance screens: graves and their patrol reports, and
 * settlement-help people with their visit logs. governanceList opens a tile from the 综合治理 menu,
 * and detail builds a detail screen straight from a backend row. The list tests seed tagged rows,
 * then search and page through the list and open one detail. Each form test logs in, reaches its
 * list from a detail, opens the form from the title button and walks the validation toasts. It
 * then submits, reads the stored row back with Backend.get, and pauses and resumes the list to see
 * the new row.
 */
package com.telvodex.gssmart.governance;

import static com.telvodex.gssmart.governance.Screens.insert;
import static com.telvodex.gssmart.governance.Screens.rows;
import static com.telvodex.gssmart.governance.Screens.text;
import static com.telvodex.gssmart.governance.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.zhzl.AddGravePatroActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.AddVisitLogActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.GraveDetailActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.GravePatrolActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.GravePatrolDetailActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.SHPersonDetailActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.VisitLogDetailActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.VisitLogListActivity;
import com.telvodex.gssmart.bean.GraveBean;
import com.telvodex.gssmart.bean.SettlementHelpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Calendar;

/** 综合治理: graves with their patrols, settlement help with its visit logs. */
@RunWith(RobolectricTestRunner.class)
public class GovernanceTest {

    /**
     * Same menu-then-tile path as the facility and health tests, here starting from the 综合治理 image
     * on the administration screen.
     */
    private static Activity governanceList(String tile) throws Exception {
        Activity menu = Screens.fromAdministration(R.mipmap.img_zhzl);
        return Screens.tapTile(menu, (GridView) menu.findViewById(R.id.listGrid), 0, tile);
    }

    /** A detail screen built with the intent the list adapters put: the row under "data". */
    private static <T extends Activity> ActivityController<T> detail(Class<T> cls, Serializable row) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", row);
        // setup() takes the activity to resumed, and the controller is returned so callers can
        // take the activity with get().
        return Robolectric.buildActivity(cls, new Intent().putExtras(bundle)).setup();
    }

    @Test
    public void graveListPagesSearchesAndOpensTheDetailWithItsPoint() throws Exception {
        String tag = Screens.tag();
        for (int i = 1; i <= 6; i++) {
            insert("TCZhzlSfgl", "hzname", "户主" + tag + "-" + i, "fzname", "坟主" + i, "guanxi", "父子", "address", "北山",
                    "phone", "135" + i, "zangfa", "土葬", "sftype", "单穴", "lat", "31.3" + i, "lon", "120.4" + i);
        }
        Activity list = governanceList("散坟管理");
        RecyclerView rv = list.findViewById(R.id.listView);
        // Unlike the facility lists, the table is not cleared first, so the empty-load search step
        // is not run here.
        Screens.pageSearchRefresh(list.getWindow().getDecorView(), rv, tag);
        GraveDetailActivity detail = Screens.tapRow(list, rv, tag + "-2");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("户主" + tag + "-2") && shown.contains("1352") && shown.contains("坟主2")
                && shown.contains("土葬") && shown.contains("单穴") && shown.contains("北山"));
        until(() -> !Screens.map(detail).getMarkers().isEmpty());
        // 120.42 is row 2's longitude ("120.4" + 2).
        assertEquals(120.42, Screens.map(detail).getMarkers().get(0).getPosition().longitude, 1e-9);
        Backend.click(detail.findViewById(R.id.txt_Navigation));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gravePatrolsListOnlyThatGravesReportsPageSearchAndOpenTheDetail() throws Exception {
        String tag = Screens.tag();
        // insert returns the new row's id, which is used as wtid to tie the patrol reports to this
        // grave.
        String grave = insert("TCZhzlSfgl", "hzname", "户主" + tag, "address", "南坡");
        // Eleven matching reports fill a first page of 10 and leave 1 for the second page; sbtime
        // runs 2024-03-11 to 2024-03-21.
        for (int i = 1; i <= 11; i++) {
            insert("TEGzsb", "wtid", grave, "biaoming", "综合治理", "miaoshu", "巡查" + tag + "-" + i, "sbpeople", "老王",
                    "sbtime", "2024-03-" + (10 + i), "sbdizhi", "南坡" + i, "lat", "31.5" + i, "lon", "120.3" + i);
        }
        // Two decoys share the tag: one has the same grave but biaoming 设施管理, and one has wtid
        // grave + "0". The exact counts of 10, then 11, prove that both are left out.
        insert("TEGzsb", "wtid", grave, "biaoming", "设施管理", "miaoshu", "巡查" + tag + "-x");
        insert("TEGzsb", "wtid", grave + "0", "biaoming", "综合治理", "miaoshu", "巡查" + tag + "-y");
        Session.login();
        GraveDetailActivity graveDetail = detail(GraveDetailActivity.class,
                Screens.row("TCZhzlSfgl", grave, GraveBean.RowsBean.class)).get();
        Backend.click(graveDetail.findViewById(R.id.btn_VisitLog));
        GravePatrolActivity patrols = Screens.next(graveDetail);
        RecyclerView rv = patrols.findViewById(R.id.listView);
        until(() -> rows(rv).size() == 10);
        // The first listed row is report 11, the one with the latest sbtime.
        assertTrue(rows(rv).get(0).contains("巡查" + tag + "-11"));
        Screens.scrollToEnd(rv);
        until(() -> rows(rv).size() == 11);
        // The trailing "|" stops "-1" from also matching "-10" or "-11" in the row text.
        assertTrue(rows(rv).get(10).contains("巡查" + tag + "-1|"));

        ((EditText) patrols.findViewById(R.id.furuiEtSearch)).setText(tag + "-7");
        Backend.click(patrols.findViewById(R.id.btnSearch));
        until(() -> rows(rv).size() == 1);
        GravePatrolDetailActivity detail = Screens.tapRow(patrols, rv, tag + "-7");
        String shown = text(detail.getWindow().getDecorView());
        // Report 7 has sbdizhi 南坡7 and sbtime 2024-03-17 (10 + 7).
        assertTrue(shown, shown.contains("老王") && shown.contains("南坡7") && shown.contains("2024-03-17"));
        until(() -> !Screens.map(detail).getMarkers().isEmpty());
        // 31.57 is report 7's latitude ("31.5" + 7).
        assertEquals(31.57, Screens.map(detail).getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void patrolReportOfANewGraveNeedsAPointThenShowsInItsList() throws Exception {
        String tag = Screens.tag();
        String grave = insert("TCZhzlSfgl", "hzname", "户主" + tag);
        Session.login();
        GraveDetailActivity graveDetail = detail(GraveDetailActivity.class,
                Screens.row("TCZhzlSfgl", grave, GraveBean.RowsBean.class)).get();
        Backend.click(graveDetail.findViewById(R.id.btn_VisitLog));
        // The intent is taken and the list is built by hand so the test keeps its controller,
        // which is needed for the pause and resume below.
        Intent toPatrols = shadowOf(graveDetail).getNextStartedActivity();
        ActivityController<GravePatrolActivity> patrols = Robolectric.buildActivity(GravePatrolActivity.class, toPatrols).setup();
        // A new grave has no reports, so the list must end on the no-data image before the form is
        // opened.
        until(() -> patrols.get().findViewById(R.id.img_noData).getVisibility() == View.VISIBLE);

        Backend.click(patrols.get().findViewById(R.id.title_text_right));
        AddGravePatroActivity form = Screens.next(patrols.get());
        TextView address = form.findViewById(R.id.add_address);
        assertEquals("请选择地址", address.getText().toString());
        // As on the damage report, a submit without a point only raises 请选择地址.
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        Screens.pickPoint(form, address, "31.66", "120.66", "西岭" + tag);
        Screens.pickPhoto(form, (GridView) form.findViewById(R.id.dragGridView), Screens.picture(form));
        ((EditText) form.findViewById(R.id.et_question)).setText("碑倒了" + tag);
        Backend.click(form.findViewById(R.id.title_text_right));
        until(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        JSONObject row = JSON.parseObject(Backend.get("/GuSuCun/TEGzsb/findall?wtid=" + grave))
                .getJSONArray("rows").getJSONObject(0);
        assertEquals("综合治理", row.getString("biaoming"));
        assertEquals("碑倒了" + tag, row.getString("miaoshu"));
        assertEquals("西岭" + tag, row.getString("sbdizhi"));
        assertEquals("31.66", row.getString("lat"));
        // No .jpg suffix is required here, only one comma-terminated upload path.
        assertTrue(row.getString("photo").matches("/upload/[^,]+,"));

        // The list is expected to reload when it is resumed, which is how it picks up the report
        // that was just posted.
        patrols.pause().resume();
        RecyclerView rv = patrols.get().findViewById(R.id.listView);
        until(() -> rv.getVisibility() == View.VISIBLE && rows(rv).size() == 1);
        assertTrue(rows(rv).get(0).contains("碑倒了" + tag));
    }

    @Test
    public void settlementHelpListOpensThePersonAndTheirVisitLogs() throws Exception {
        String tag = Screens.tag();
        String person = null;
        for (int i = 1; i <= 6; i++) {
            String id = insert("TCZhzlAzbj", "name", "帮教" + tag + "-" + i, "age", "4" + i, "sex", "男", "zuiming", "盗窃",
                    "address", "东村", "status", "1", "huiguitime", "2023-01-0" + i, "bjzerenren", "张主任");
            // The id of person 2 is kept, because the visit logs below are attached to that row.
            person = i == 2 ? id : person;
        }
        // The first log fills every field the detail shows: jidu 3 must read as 第三季度, and its
        // single photo path makes the one-image view visible.
        insert("TCZhzlAzbjZfjl", "azbjid", person, "miaoshu", "谈心" + tag, "sbpeople", "admin", "sbtime", "2024-07-01 10:00",
                "jidu", "3", "sbdizhi", "东村3号", "azbjpeople", "管理员", "photo", "/upload/none.jpg,");
        // The second log belongs to the same person, while the next one (azbjid person + "0")
        // belongs to someone else, so exactly 2 logs are listed.
        insert("TCZhzlAzbjZfjl", "azbjid", person, "miaoshu", "回访" + tag, "jidu", "1");
        insert("TCZhzlAzbjZfjl", "azbjid", person + "0", "miaoshu", "别人" + tag);
        Activity list = governanceList("安置帮教");
        RecyclerView rv = list.findViewById(R.id.listView);
        Screens.pageSearchRefresh(list.getWindow().getDecorView(), rv, tag);
        // Person 2 has age "4" + 2 = 42, shown as "42岁|" in the row, and status "1" shows as 待走访.
        assertTrue(rows(rv, tag + "-2").get(0).contains("42岁|") && rows(rv, tag + "-2").get(0).contains("待走访"));
        SHPersonDetailActivity personDetail = Screens.tapRow(list, rv, tag + "-2");
        String shown = text(personDetail.getWindow().getDecorView());
        // The detail formats the same values differently from the list row: "(男)" and "42 岁" with
        // a space.
        assertTrue(shown, shown.contains("(男)") && shown.contains("42 岁") && shown.contains("盗窃")
                && shown.contains("2023-01-02") && shown.contains("张主任"));

        Backend.click(personDetail.findViewById(R.id.btn_VisitLog));
        VisitLogListActivity logs = Screens.next(personDetail);
        RecyclerView logRows = logs.findViewById(R.id.listView);
        until(() -> rows(logRows).size() == 2);
        // The fully filled log, with jidu 3, is expected as the second of the two listed rows.
        assertTrue(rows(logRows).get(1).contains("第三季度"));
        ((EditText) logs.findViewById(R.id.furuiEtSearch)).setText("谈心" + tag);
        Backend.click(logs.findViewById(R.id.btnSearch));
        until(() -> rows(logRows).size() == 1);
        VisitLogDetailActivity log = Screens.tapRow(logs, logRows, "谈心" + tag);
        shown = text(log.getWindow().getDecorView());
        assertTrue(shown, shown.contains("管理员") && shown.contains("2024-07-01 10:00") && shown.contains("东村3号")
                && shown.contains("第三季度"));
        // One photo path is expected to switch on the single-image view.
        assertEquals(View.VISIBLE, log.findViewById(R.id.hd_item_oneimage).getVisibility());
    }

    @Test
    public void visitLogFormChecksItsFieldsInOrderThenShowsInTheList() throws Exception {
        String tag = Screens.tag();
        String person = insert("TCZhzlAzbj", "name", "帮教" + tag, "age", "50", "sex", "女");
        Session.login();
        SHPersonDetailActivity personDetail = detail(SHPersonDetailActivity.class,
                Screens.row("TCZhzlAzbj", person, SettlementHelpBean.RowsBean.class)).get();
        Backend.click(personDetail.findViewById(R.id.btn_VisitLog));
        Intent toLogs = shadowOf(personDetail).getNextStartedActivity();
        ActivityController<VisitLogListActivity> logs = Robolectric.buildActivity(VisitLogListActivity.class, toLogs).setup();
        // A new person has no logs, so the list must settle on the no-data image first.
        until(() -> logs.get().findViewById(R.id.img_noData).getVisibility() == View.VISIBLE);
        Backend.click(logs.get().findViewById(R.id.title_text_right));
        AddVisitLogActivity form = Screens.next(logs.get());
        View submit = form.findViewById(R.id.title_text_right);

        // Each submit is refused by the first missing field, in the order address, time, quarter,
        // then content; each step fills one field and checks the next toast.
        Backend.click(submit);
        assertEquals("请选择走访地址", ShadowToast.getTextOfLatestToast());
        Screens.pickPoint(form, form.findViewById(R.id.zf_Addares), "31.7", "120.7", "北巷" + tag);
        Backend.click(submit);
        assertEquals("请选择走访时间", ShadowToast.getTextOfLatestToast());
        Backend.click(form.findViewById(R.id.txt_Time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero, so SEPTEMBER gives "09" in the shown date.
        date.updateDate(2024, Calendar.SEPTEMBER, 15);
        Backend.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens a time picker, which becomes the latest dialog; 9 and 30 are
        // shown zero-padded as "09:30".
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        Backend.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-09-15 09:30", ((TextView) form.findViewById(R.id.txt_Time)).getText().toString());
        Backend.click(submit);
        assertEquals("请选择走访季度", ShadowToast.getTextOfLatestToast());
        Backend.click(form.findViewById(R.id.txt_quarter));
        AlertDialog quarters = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 is the third entry, which is stored below as jidu "3".
        shadowOf(quarters).clickOnItem(2);
        Backend.click(quarters.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.click(submit);
        assertEquals("请输入走访内容", ShadowToast.getTextOfLatestToast());

        Screens.pickPhoto(form, (GridView) form.findViewById(R.id.dragGridView), Screens.picture(form));
        ((EditText) form.findViewById(R.id.et_content)).setText("走访了" + tag);
        Backend.click(submit);
        until(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = JSON.parseObject(Backend.get("/GuSuCun/TCZhzlAzbjZfjl/findall?azbjid=" + person))
                .getJSONArray("rows").getJSONObject(0);
        assertEquals("走访了" + tag, row.getString("miaoshu"));
        assertEquals("3", row.getString("jidu"));
        // nian is expected to be the year of the picked date, 2024.
        assertEquals("2024", row.getString("nian"));
        assertEquals("2024-09-15 09:30", row.getString("sbtime"));
        assertEquals("北巷" + tag, row.getString("sbdizhi"));
        // azbjpeople was never typed into the form; it is expected to be 管理员 after Session.login.
        assertEquals("管理员", row.getString("azbjpeople"));
        assertTrue(row.getString("photo").matches("/upload/[^,]+,"));

        // Resuming the log list is expected to reload it, which shows the new log with its 第三季度
        // label.
        logs.pause().resume();
        RecyclerView rv = logs.get().findViewById(R.id.listView);
        until(() -> rv.getVisibility() == View.VISIBLE && rows(rv).size() == 1);
        assertTrue(rows(rv).get(0).contains("走访了" + tag) && rows(rv).get(0).contains("第三季度"));
    }
}
