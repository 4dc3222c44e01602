/*
 * End-to-end Robolectric tests of the environment-management screens against the backend
 * replacement. Each test logs in through Session and seeds rows by table name with insert, using a
 * tag() string as the name prefix. It opens a screen through the administration grid with
 * environment(), or builds it directly. The test then drives the screen with the statically
 * imported Screens helpers and reads results back over HTTP with rows and one. The list tests
 * follow one pattern: first page, scroll to the next page, insert and pull to refresh, then
 * search. The form tests check the refusal toasts and then what the server stored after an upload.
 */
package com.telvodex.gssmart.environment;

import static com.telvodex.gssmart.environment.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.AdministrationActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.AddDisputeActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.DamageReportActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.DelProblemsDetailActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.DisputeMediationActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.DisputeMediationDetailActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.HBDealProblemsActivity;
import com.telvodex.gssmart.bean.ReportedBean;
import com.telvodex.gssmart.activity.xzgl.hbgl.DisputeResolutionActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.EMPropagandaActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.EMPropagandaDetailActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.EnvironmentalmanagementActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.KeyWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Environment (xzgl/hbgl): the tiles, the dispute reports, mediation, handling, propaganda and key work. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {

    /**
     * Reaches the environment screen the way a user does: the administration grid's tile is found
     * by its image resource, and next returns the activity of that class that the tap started.
     */
    private static EnvironmentalmanagementActivity environment() {
        AdministrationActivity admin = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        tapImageTile((GridView) admin.findViewById(R.id.listGrid), R.mipmap.img_hbgl);
        return next(admin, EnvironmentalmanagementActivity.class);
    }

    @Test
    public void tilesOpenTheirScreensAndPendingTipsAreRecalled() throws Exception {
        Session.login();
        // Four tips in statuses a to d for admin in this section; the reminder counts only those
        // with status b or d.
        for (String status : new String[]{"a", "b", "c", "d"}) {
            insert("TEAqscWtts", "title", tag(), "status", status, "biaoming", "环保管理", "userid", "admin");
        }
        // The expected count is read back from the server for all of admin's tips in this section,
        // so any earlier tips count too, not just the two inserted here.
        long pending = JSON.parseArray(Backend.get("/GuSuCun/TEAqscWtts/findbyuserid?userid=admin&biaoming="
                + java.net.URLEncoder.encode("环保管理", "UTF-8"))).stream()
                .filter(o -> "bd".contains(((JSONObject) o).getString("status"))).count();
        EnvironmentalmanagementActivity env = environment();
        // The reminder appears after a request, so the test polls until the latest alert carries
        // that title.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "安全整改提醒".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertEquals("您有" + pending + "条纠纷问题待处理。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        GridView grid = env.findViewById(R.id.listGrid);
        // The tile order is fixed; opens[i] below is the activity that tile i must start.
        assertEquals(Arrays.asList("环保宣传", "重点工作", "纠纷调处", "纠纷上报", "纠纷处理"), tiles(grid));
        Class<?>[] opens = {EMPropagandaActivity.class, KeyWorkActivity.class, DisputeMediationActivity.class,
                DamageReportActivity.class, DisputeResolutionActivity.class};
        for (int i = 0; i < opens.length; i++) {
            tapItem(grid, i);
            assertEquals(opens[i].getName(), shadowOf(env).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void damageReportListsMyStatusZeroReportsPagesAndSearches() throws Exception {
        Session.login();
        String t = tag();
        // Six reports by admin with status 0 in this section, each with a later sbtime than the
        // one before, so the last inserted sorts first.
        for (int i = 0; i < 6; i++) {
            insert("TEAqscWtsb", "title", t + "-" + i, "dalei", "纠纷调处", "sbpeopleid", "admin", "status", "0",
                    "xiaolei", "环保管理", "sbtime", "2024-05-0" + (i + 1) + " 10:00:00.0");
        }
        // Control rows: one in another section and one with status 2; neither may appear in this
        // list.
        insert("TEAqscWtsb", "title", t + "-other", "sbpeopleid", "admin", "status", "0", "xiaolei", "安全生产");
        insert("TEAqscWtsb", "title", t + "-done", "sbpeopleid", "admin", "status", "2", "xiaolei", "环保管理", "bpfpeopleid", "admin");
        EnvironmentalmanagementActivity env = environment();
        tapTile((GridView) env.findViewById(R.id.listGrid), "纠纷上报");
        DamageReportActivity screen = next(env, DamageReportActivity.class);
        XRecyclerView list = screen.findViewById(R.id.elistView);
        shows(list, R.id.txt_One, names(t, 5, 1));
        // The server's trailing .0 fraction is dropped from the time shown.
        assertEquals("2024-05-06 10:00:00", texts(list, R.id.txt_Three).get(0));

        scrollToEnd(list);
        begins(list, R.id.txt_One, names(t, 5, 0));

        insert("TEAqscWtsb", "title", t + "-new", "sbpeopleid", "admin", "status", "0", "xiaolei", "环保管理");
        pullToRefresh(list);
        // After a refresh the list restarts at page one: five rows, the new report first, with the
        // two oldest pushed off the page.
        shows(list, R.id.txt_One, t + "-new", t + "-5", t + "-4", t + "-3", t + "-2");

        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-3");
        Backend.click(screen.findViewById(R.id.btnSearch));
        shows(list, R.id.txt_One, t + "-3");
        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-none");
        Backend.click(screen.findViewById(R.id.btnSearch));
        // A search with no match swaps the list for the no-data image.
        waitFor(() -> screen.findViewById(R.id.eimg_noData).isShown() && !list.isShown());

        // The title bar's action text opens the add form.
        Backend.click(screen.findViewById(R.id.title_text_right));
        next(screen, AddDisputeActivity.class);
    }

    @Test
    public void addDisputeUploadsPhotosAndPointThenTheListShowsIt() throws Exception {
        String t = tag();
        // A new user, so that the report list opens empty.
        insert("TDUser", "userId", t, "userName", t, "password", "pw", "name", "新用户", "roleid", "1");
        Session.login(t, "pw");
        ActivityController<DamageReportActivity> reports = Robolectric.buildActivity(DamageReportActivity.class).setup();
        settle();
        assertTrue(reports.get().findViewById(R.id.eimg_noData).isShown());
        Backend.click(reports.get().findViewById(R.id.title_text_right));
        AddDisputeActivity form = next(reports.get(), AddDisputeActivity.class);
        assertEquals("请选择地址", text(form, R.id.add_address));

        ((EditText) form.findViewById(R.id.etTitle)).setText(t);
        ((EditText) form.findViewById(R.id.et_question)).setText("河道有垃圾");
        ((EditText) form.findViewById(R.id.et_address)).setText("3号桥下");
        Backend.click(form.findViewById(R.id.addreName));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Chooses the first type in the picker dialog and then confirms with the positive button.
        picker.getListView().performItemClick(null, 0, 0);
        Backend.click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("纠纷调处", text(form, R.id.addreName));
        pickPoint(form, form.findViewById(R.id.add_address), "31.31", "120.61", "姑苏区河边路1号");
        assertEquals("姑苏区河边路1号", text(form, R.id.add_address));
        pickPhotos(form, (GridView) form.findViewById(R.id.dragGridView), picture(t + "a"), picture(t + "b"));
        // Two photos plus the trailing add cell make three grid entries.
        assertEquals(3, ((GridView) form.findViewById(R.id.dragGridView)).getAdapter().getCount());

        Backend.click(form.findViewById(R.id.title_text_right));
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertTrue(form.isFinishing());
        JSONObject r = one("TEAqscWtsb", t);
        // One joined string checks the type, description, detail address, picked address,
        // coordinates, reporter name and id (both the new user), status 0 and section.
        assertEquals("纠纷调处|河道有垃圾|3号桥下|姑苏区河边路1号|31.31|120.61|" + t + "|" + t + "|0|环保管理",
                String.join("|", r.getString("dalei"), r.getString("miaoshu"), r.getString("xxdizhi"), r.getString("dizhi"),
                        r.getString("lat"), r.getString("lon"), r.getString("sbpeople"), r.getString("sbpeopleid"),
                        r.getString("status"), r.getString("xiaolei")));
        // Each uploaded photo is stored as an /upload/ path ending in .jpg followed by a comma,
        // two in all.
        assertTrue(r.getString("photo"), r.getString("photo").matches("(/upload/[^,]+\\.jpg,){2}"));
        // Submitting also creates a tip for admin with status a whose title is the new report's
        // id; the test polls because it may arrive after the toast.
        waitFor(() -> rows("TEAqscWtts", "环保管理").stream().anyMatch(o -> r.getString("id").equals(((JSONObject) o).getString("title"))
                && "a".equals(((JSONObject) o).getString("status")) && "admin".equals(((JSONObject) o).getString("userid"))));

        // Pause then resume makes the list reload, and the reload now includes the new report.
        reports.pause().resume();
        XRecyclerView list = reports.get().findViewById(R.id.elistView);
        waitFor(() -> texts(list, R.id.txt_One).contains(t));
    }

    @Test
    public void addDisputeRefusesWithoutTitleAddressOrType() throws Exception {
        Session.login();
        String t = tag();
        AddDisputeActivity form = Robolectric.buildActivity(AddDisputeActivity.class).setup().get();
        // The checks run in order: title, then address, then type, and each missing field stops at
        // its own toast.
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals("请输入标题内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etTitle)).setText(t);
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickPoint(form, form.findViewById(R.id.add_address), "31.31", "120.61", "姑苏区河边路1号");
        // Clears earlier toasts so the next assertion can only see one shown after this point.
        ShadowToast.reset();
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        settle();
        // settle lets any background request finish before the test checks that nothing was stored
        // under the tag.
        assertTrue(rows("TEAqscWtsb", t).isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void disputeMediationPagesSearchesAndOpensTheDetail() throws Exception {
        Session.login();
        String t = tag();
        // Eleven records whose dates cycle with i % 9 + 1, so records 0 and 9 share a day, as do 1
        // and 10.
        for (int i = 0; i < 11; i++) {
            insert("TBHbJftc", "name", t + "-" + i, "type", "养殖", "chiachutime", "2024-03-0" + (i % 9 + 1),
                    "shifouchaichu", "是", "shifoubeian", "否", "lat", "31.3", "lon", "120.6");
        }
        EnvironmentalmanagementActivity env = environment();
        tapTile((GridView) env.findViewById(R.id.listGrid), "纠纷调处");
        DisputeMediationActivity screen = next(env, DisputeMediationActivity.class);
        XRecyclerView list = screen.findViewById(R.id.listView);
        shows(list, R.id.txt_title, names(t, 10, 1));
        scrollToEnd(list);
        // The first record inserted appears only after scrolling loads another page.
        begins(list, R.id.txt_title, names(t, 10, 0));
        // This record has only a name, yet it must still be listed after the refresh.
        insert("TBHbJftc", "name", t + "-11");
        pullToRefresh(list);
        shows(list, R.id.txt_title, names(t, 11, 2));

        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-3");
        Backend.click(screen.findViewById(R.id.btnSearch));
        shows(list, R.id.txt_title, t + "-3");
        // The click goes to the row's inner layout rather than the row itself.
        row(list, R.id.txt_title, t + "-3").findViewById(R.id.list_item_lin).performClick();
        DisputeMediationDetailActivity detail = next(screen, DisputeMediationDetailActivity.class);
        // Record 3's day is 3 % 9 + 1 = 4, which the date shown must carry.
        assertEquals(t + "-3|养殖|是|否|2024-03-04", String.join("|", text(detail, R.id.txt_qiye), text(detail, R.id.txt_hangye),
                text(detail, R.id.txt_chaichu), text(detail, R.id.txt_beian), text(detail, R.id.txt_Time)));
        Backend.click(detail.findViewById(R.id.txt_Navigation));
        // No map client is installed under Robolectric, so navigation shows the install-it toast.
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disputeResolutionListsMyStatusTwoProblemsAndOpensOne() throws Exception {
        String t = tag();
        // A new handler, so that the list opens empty and then fills when the screen comes back.
        insert("TDUser", "userId", t, "userName", t, "password", "pw", "name", "处理人", "roleid", "1");
        Session.login(t, "pw");
        // Assigned to admin, so this problem must not appear for the new handler.
        insert("TEAqscWtsb", "title", t + "-y", "bpfpeopleid", "admin", "status", "2", "xiaolei", "环保管理");
        EnvironmentalmanagementActivity env = environment();
        tapTile((GridView) env.findViewById(R.id.listGrid), "纠纷处理");
        ActivityController<DisputeResolutionActivity> controller = Robolectric.buildActivity(DisputeResolutionActivity.class,
                shadowOf(env).getNextStartedActivity()).setup();
        DisputeResolutionActivity screen = controller.get();
        // The first load must show the empty image before any problem is assigned.
        waitFor(() -> screen.findViewById(R.id.eimg_noData).isShown());
        for (int i = 0; i < 6; i++) {
            insert("TEAqscWtsb", "title", t + "-" + i, "bpfpeopleid", t, "status", "2", "xiaolei", "环保管理");
        }
        // Status 3 counts as handled, so this row stays out of the list.
        insert("TEAqscWtsb", "title", t + "-x", "bpfpeopleid", t, "status", "3", "xiaolei", "环保管理");
        // The reload on resume picks up the six new problems.
        controller.pause().resume();
        XRecyclerView list = screen.findViewById(R.id.elistView);
        shows(list, R.id.txt_One, names(t, 5, 1));
        scrollToEnd(list);
        shows(list, R.id.txt_One, names(t, 5, 0));
        insert("TEAqscWtsb", "title", t + "-6", "bpfpeopleid", t, "status", "2", "xiaolei", "环保管理");
        pullToRefresh(list);
        shows(list, R.id.txt_One, names(t, 6, 2));

        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-2");
        Backend.click(screen.findViewById(R.id.btnSearch));
        shows(list, R.id.txt_One, t + "-2");
        row(list, R.id.txt_One, t + "-2").performClick();
        android.content.Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DelProblemsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the section name and the whole row as a serializable
        // ReportedBean.RowsBean.
        assertEquals("环保管理", detail.getStringExtra("name"));
        assertEquals(t + "-2", ((ReportedBean.RowsBean) detail.getSerializableExtra("data")).getTitle());

        // Every problem handled: back on the list, the reload shows the empty state.
        for (Object o : rows("TEAqscWtsb", t)) {
            // Form POSTs to the update endpoint set status 3 on every row matching the tag.
            Backend.post("/GuSuCun/TEAqscWtsb/update", java.util.Map.of("id", ((JSONObject) o).getString("id"), "status", "3"));
        }
        controller.pause().resume();
        waitFor(() -> screen.findViewById(R.id.eimg_noData).isShown() && !list.isShown());
        // The adapter holds no items; the list is not just hidden.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void handlingAProblemPostsTextAndPhotosAndClosesIt() throws Exception {
        Session.login();
        String t = tag();
        // insert returns the new row's id, which becomes the tip's title and the form's wtid.
        String id = insert("TEAqscWtsb", "title", t, "bpfpeopleid", "admin", "status", "2", "xiaolei", "环保管理");
        String tip = insert("TEAqscWtts", "title", id, "status", "b", "biaoming", "环保管理", "userid", "admin");
        ReportedBean.RowsBean problem = new ReportedBean.RowsBean();
        problem.setId(id);
        problem.setTitle(t);
        problem.setStatus("2");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("data", problem);
        extras.putString("name", "环保管理");
        // The detail is opened too, so the test can check that it finishes along with the form
        // after a successful upload.
        DelProblemsDetailActivity detail = Robolectric.buildActivity(DelProblemsDetailActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        settle();
        // What the detail hands on when 处理 is tapped: the problem's title and id under "title" and "wtid".
        android.content.Intent open = new android.content.Intent().putExtra("title", t).putExtra("wtid", id).putExtra("name", "环保管理");
        HBDealProblemsActivity form = Robolectric.buildActivity(HBDealProblemsActivity.class, open).setup().get();
        settle();
        Backend.click(form.findViewById(R.id.title_text_right));
        // Empty content stops the submission with a toast before any request.
        assertEquals("请输入处理内容", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_content)).setText("已清理");
        pickPhotos(form, (GridView) form.findViewById(R.id.dragGridView), picture(t));
        Backend.click(form.findViewById(R.id.title_text_right));
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        // A success finishes both the form and the detail it came from.
        assertTrue(form.isFinishing() && detail.isFinishing());
        // Finds the handling record by its text, then matches its wtid to the problem.
        JSONObject handled = (JSONObject) rows("TEAqscWtcl", "已清理").stream()
                .filter(o -> id.equals(((JSONObject) o).getString("wtid"))).findFirst().get();
        assertEquals("admin|admin", handled.getString("clpeople") + "|" + handled.getString("clpeopleid"));
        // One photo gives one /upload/ .jpg path with a trailing comma.
        assertTrue(handled.getString("clphoto"), handled.getString("clphoto").matches("/upload/[^,]+\\.jpg,"));
        // The problem moves to status 3 and its tip to status c; both are polled because they may
        // be stored after the toast.
        waitFor(() -> "3".equals(one("TEAqscWtsb", t).getString("status")));
        waitFor(() -> rows("TEAqscWtts", id).stream().anyMatch(o -> tip.equals(((JSONObject) o).getString("id"))
                && "c".equals(((JSONObject) o).getString("status"))));
    }

    @Test
    public void propagandaPagesAndItsDetailShowsContentAndOpensAttachments() throws Exception {
        Session.login();
        String t = tag();
        for (int i = 0; i < 6; i++) {
            insert("TCHbXc", "name", t + "-" + i, "biaoming", "环保宣传", "content", "<p>第" + i + "期</p>", "createtime", "2024-06-0" + (i + 1) + " 08:30:00");
        }
        // A key-work item, which the propaganda list must leave out.
        insert("TCHbXc", "name", t + "-k", "biaoming", "重点工作");
        // upload stores a small text file and returns its path, which becomes the first
        // attachment; the second attachment points to a file that was never uploaded.
        String doc = upload(t + ".txt", "通知全文".getBytes("UTF-8"));
        insert("TCHbXc", "name", t + "-6", "biaoming", "环保宣传", "content", "<p>见<b>附件</b></p>",
                "fujian", doc + ";/upload/" + t + "-missing.txt", "createtime", "2024-06-07 08:30:00");
        EnvironmentalmanagementActivity env = environment();
        tapTile((GridView) env.findViewById(R.id.listGrid), "环保宣传");
        EMPropagandaActivity screen = next(env, EMPropagandaActivity.class);
        XRecyclerView list = screen.findViewById(R.id.listView);
        shows(list, R.id.list_item_title, names(t, 6, 2));
        // Only the date part of createtime is shown.
        assertEquals("2024-06-07", texts(list, R.id.list_item_time).get(0));
        scrollToEnd(list);
        begins(list, R.id.list_item_title, names(t, 6, 0));
        insert("TCHbXc", "name", t + "-7", "biaoming", "环保宣传", "createtime", "2024-06-08 08:30:00");
        pullToRefresh(list);
        shows(list, R.id.list_item_title, names(t, 7, 3));
        // The new top row has no content: it shows none, not the content of the row bound there before.
        assertEquals("", texts(list, R.id.list_item_content).get(0));

        row(list, R.id.list_item_title, t + "-6").performClick();
        android.content.Intent open = shadowOf(screen).getNextStartedActivity();
        EMPropagandaDetailActivity detail = Robolectric.buildActivity(EMPropagandaDetailActivity.class, open).setup().get();
        // The detail title is the section name followed by 详情, and the HTML body is shown as text
        // without its tags.
        assertEquals("环保宣传详情|" + t + "-6|见附件", text(detail, R.id.title) + "|" + text(detail, R.id.party_title) + "|" + text(detail, R.id.party_content).trim());
        ListView files = detail.findViewById(R.id.list_view);
        // Two attachment rows, one for each semicolon-separated path.
        assertEquals(2, files.getAdapter().getCount());
        files.performItemClick(null, 0, 0);
        // Tapping an attachment downloads it and finishes the detail; the started intent is a
        // chooser wrapping an ACTION_VIEW of the local copy.
        waitFor(detail::isFinishing);
        android.content.Intent chooser = shadowOf(detail).getNextStartedActivity();
        android.content.Intent view = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        // The viewed file holds exactly the uploaded bytes.
        assertEquals("通知全文", new String(java.nio.file.Files.readAllBytes(new java.io.File(view.getData().getPath()).toPath()), "UTF-8"));
        assertTrue(detail.isFinishing());

        // A new detail is built from the same intent, because the first one has finished.
        EMPropagandaDetailActivity again = Robolectric.buildActivity(EMPropagandaDetailActivity.class, open).setup().get();
        ((ListView) again.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        // The attachment that was never uploaded ends in the load-failure toast.
        waitFor(() -> ShadowToast.showedToast("文件加载失败"));
    }

    @Test
    public void keyWorkPagesAndOpensTheDetail() throws Exception {
        Session.login();
        String t = tag();
        for (int i = 0; i < 6; i++) {
            insert("TCHbXc", "name", t + "-" + i, "biaoming", "重点工作", "content", "<p>河长制第" + i + "项</p>", "createtime", "2024-07-0" + (i + 1) + " 09:00:00");
        }
        // A propaganda item, which the key-work list must leave out.
        insert("TCHbXc", "name", t + "-p", "biaoming", "环保宣传");
        EnvironmentalmanagementActivity env = environment();
        tapTile((GridView) env.findViewById(R.id.listGrid), "重点工作");
        KeyWorkActivity screen = next(env, KeyWorkActivity.class);
        XRecyclerView list = screen.findViewById(R.id.listView);
        shows(list, R.id.list_item_title, names(t, 5, 1));
        scrollToEnd(list);
        begins(list, R.id.list_item_title, names(t, 5, 0));
        insert("TCHbXc", "name", t + "-6", "biaoming", "重点工作", "createtime", "2024-07-07 09:00:00");
        pullToRefresh(list);
        shows(list, R.id.list_item_title, names(t, 6, 2));
        row(list, R.id.list_item_title, t + "-4").performClick();
        // Key work opens the same detail screen as propaganda.
        EMPropagandaDetailActivity detail = next(screen, EMPropagandaDetailActivity.class);
        assertEquals("重点工作详情|" + t + "-4|河长制第4项", text(detail, R.id.title) + "|" + text(detail, R.id.party_title) + "|" + text(detail, R.id.party_content).trim());
        // With no fujian value, the attachment section is hidden.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ly_fujian).getVisibility());
    }
}
