/*
 * Robolectric tests that walk the relocation screens from the administration grid. They cover the
 * tile screen, the pre-demolition list with its detail, map marker and progress-report form, and
 * the demolition list with its detail. Each test logs in, then seeds rows through Backend with a
 * random tag so its rows can be told apart from other tests' rows. It drives the screens and
 * checks what they show or what reached the backend. Each screen is built from the intent the
 * previous one started, so steps must run in order.
 */
package com.telvodex.gssmart.environment;

import static com.telvodex.gssmart.environment.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.AdministrationActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.AddDemolitionActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.DemolitionActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.DemolitionDetailActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.PreDemolitionActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.PreDemolitionDetailActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.RelocationManagementActivity;
import com.telvodex.gssmart.bean.PreDemolitionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Relocation (xzgl/dqgl): the tiles, houses before demolition with progress reports, and demolitions. */
@RunWith(RobolectricTestRunner.class)
public class RelocationTest {

    /**
     * Finds the relocation tile by its image rather than a label, then builds whatever activity
     * the tap started; next fails if it is not RelocationManagementActivity.
     */
    private static RelocationManagementActivity relocation() {
        AdministrationActivity admin = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        tapImageTile((GridView) admin.findViewById(R.id.listGrid), R.mipmap.img_dqgl);
        return next(admin, RelocationManagementActivity.class);
    }

    /**
     * Builds on relocation(), so it repeats the whole path from the administration grid each time
     * it is called.
     */
    private static PreDemolitionActivity preDemolition() {
        RelocationManagementActivity tiles = relocation();
        tapTile((GridView) tiles.findViewById(R.id.listGrid), "预拆迁");
        return next(tiles, PreDemolitionActivity.class);
    }

    @Test
    public void tilesOpenPreDemolitionAndDemolition() throws Exception {
        Session.login();
        RelocationManagementActivity tiles = relocation();
        GridView grid = tiles.findViewById(R.id.listGrid);
        assertEquals(Arrays.asList("预拆迁", "拆迁"), tiles(grid));
        tapItem(grid, 0);
        // getNextStartedActivity consumes the recorded intent, so the check after the second tap
        // sees only the demolition start.
        assertEquals(PreDemolitionActivity.class.getName(), shadowOf(tiles).getNextStartedActivity().getComponent().getClassName());
        tapItem(grid, 1);
        assertEquals(DemolitionActivity.class.getName(), shadowOf(tiles).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preDemolitionPagesSearchesAndTheDetailMarksTheHouse() throws Exception {
        Session.login();
        String t = tag();
        // Emptying the table before the screen opens makes the first load find nothing, which the
        // no-data wait below depends on.
        Backend.clear("TCDqYdq", "");
        PreDemolitionActivity screen = preDemolition();
        XRecyclerView list = screen.findViewById(R.id.listView);
        // Rows are inserted only after the empty first load, so they can appear only through the
        // later search and refresh.
        waitFor(() -> screen.findViewById(R.id.img_noData).isShown());
        for (int i = 0; i < 6; i++) {
            // Row i gets area "12"+i and handover date 2024-08-0(i+1); for i=2 that is 122 and
            // 2024-08-03, as checked in the detail.
            insert("TCDqYdq", "huzhu", t + "-" + i, "duibie", "三队", "hedingmianji", "12" + i, "jiaofangtime", "2024-08-0" + (i + 1),
                    "anzhi", "新村" + i, "qianyuetime", "2024-07-01", "yichai", "否", "beizhu", "两层楼", "lat", "31.32", "lon", "120.62");
        }
        // 搜索 with an empty keyword shows the rows added since the empty first load.
        Backend.click(screen.findViewById(R.id.btnSearch));
        // The search lists all six rows, newest first: t-5 down to t-0.
        shows(list, R.id.txt_One, names(t, 5, 0));
        pullToRefresh(list);
        // A refresh expects only five rows, t-5 to t-1, and t-0 comes back only after scrolling to
        // the end.
        shows(list, R.id.txt_One, names(t, 5, 1));
        // The first row is t-5, whose area was inserted as "125".
        assertEquals("125", texts(list, R.id.txt_Three).get(0));
        scrollToEnd(list);
        begins(list, R.id.txt_One, names(t, 5, 0));
        insert("TCDqYdq", "huzhu", t + "-6");
        pullToRefresh(list);
        // t-6 was inserted with no other fields, so the refreshed first page is t-6 to t-2, and
        // its area column shows 不详.
        shows(list, R.id.txt_One, names(t, 6, 2));
        assertEquals("不详", texts(list, R.id.txt_Three).get(0));

        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-2");
        Backend.click(screen.findViewById(R.id.btnSearch));
        shows(list, R.id.txt_One, t + "-2");
        row(list, R.id.txt_One, t + "-2").performClick();
        PreDemolitionDetailActivity detail = next(screen, PreDemolitionDetailActivity.class);
        // The detail reads huzhu, duibie, anzhi, jiaofangtime, qianyuetime, yichai, hedingmianji
        // and beizhu of row 2, in that order.
        assertEquals(t + "-2|三队|新村2|2024-08-03|2024-07-01|否|122|两层楼", String.join("|", text(detail, R.id.txt_Name),
                text(detail, R.id.txt_Birth), text(detail, R.id.txt_Jiguan), text(detail, R.id.txt_Time), text(detail, R.id.txt_Wenhua),
                text(detail, R.id.txt_Phone), text(detail, R.id.txt_Adress), text(detail, R.id.txt_DFTime)));
        BaiduMap map = ((MapView) detail.findViewById(R.id.mapView)).getMap();
        // The marker is added after the activity is set up, so the test waits for it instead of
        // reading the map at once.
        waitFor(() -> map.getMarkers().size() == 1);
        LatLng house = map.getMarkers().get(0).getPosition();
        assertEquals("31.32,120.62", house.latitude + "," + house.longitude);

        // The title's right button starts the report form and passes the house's lat, lon and id.
        Backend.click(detail.findViewById(R.id.title_text_right));
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddDemolitionActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("31.32|120.62", report.getStringExtra("lat") + "|" + report.getStringExtra("lon"));
        assertEquals(t + "-2", one("TCDqYdq", t + "-2").getString("huzhu"));
        // one() asserts exactly one row matches the tag, so this id belongs to the row shown.
        assertEquals(one("TCDqYdq", t + "-2").getString("id"), report.getStringExtra("id"));
    }

    @Test
    public void progressReportNeedsAnAddressThenPostsPhotosAndPoint() throws Exception {
        Session.login();
        String t = tag();
        // The returned id is matched later against the report's wtid.
        String id = insert("TCDqYdq", "huzhu", t, "lat", "31.32", "lon", "120.62");
        // Round-trips the stored row into the bean so the detail can be built directly from a
        // "data" extra, without going through the list.
        PreDemolitionBean.RowsBean house = JSON.parseObject(one("TCDqYdq", t).toJSONString(), PreDemolitionBean.RowsBean.class);
        PreDemolitionDetailActivity detail = Robolectric.buildActivity(PreDemolitionDetailActivity.class,
                new Intent().putExtra("data", house)).setup().get();
        Backend.click(detail.findViewById(R.id.title_text_right));
        AddDemolitionActivity form = next(detail, AddDemolitionActivity.class);
        assertEquals("请选择地址", text(form, R.id.add_address));
        // Submitting before an address is picked makes the placeholder text show as a toast.
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_question)).setText("已腾空");
        // The picked point differs from the house's (31.33 against 31.32), so the check on the
        // posted row shows where lat and lon were taken from.
        pickPoint(form, form.findViewById(R.id.add_address), "31.33", "120.63", "村东头3号");
        assertEquals("村东头3号", text(form, R.id.add_address));
        pickPhotos(form, (GridView) form.findViewById(R.id.dragGridView), picture(t + "a"), picture(t + "b"));
        Backend.click(form.findViewById(R.id.title_text_right));
        // The upload finishes off the main thread, so the test waits for the success toast before
        // checking that the form is finishing.
        waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertTrue(form.isFinishing());
        // Other tests' reports may hold the same text, so rows are narrowed to the one whose wtid
        // is this house's id.
        JSONObject r = (JSONObject) rows("TEGzsb", "已腾空").stream().filter(o -> id.equals(((JSONObject) o).getString("wtid"))).findFirst().get();
        assertEquals("村东头3号|31.33|120.63|admin|admin|动迁管理", String.join("|", r.getString("sbdizhi"), r.getString("lat"),
                r.getString("lon"), r.getString("sbpeople"), r.getString("sbpeopleid"), r.getString("biaoming")));
        // Expects exactly two upload paths ending in .jpg, each followed by a comma, although PNGs
        // were picked; a failure prints the actual value.
        assertTrue(r.getString("photo"), r.getString("photo").matches("(/upload/[^,]+\\.jpg,){2}"));
    }

    @Test
    public void demolitionPagesSearchesAndOpensTheDetail() throws Exception {
        Session.login();
        String t = tag();
        // Same empty-first-load setup as the pre-demolition test, here on the demolition table.
        Backend.clear("TCDqCq", "");
        RelocationManagementActivity tiles = relocation();
        tapTile((GridView) tiles.findViewById(R.id.listGrid), "拆迁");
        DemolitionActivity screen = next(tiles, DemolitionActivity.class);
        assertEquals("拆迁", text(screen, R.id.title));
        XRecyclerView list = screen.findViewById(R.id.listView);
        waitFor(() -> screen.findViewById(R.id.img_noData).isShown());
        for (int i = 0; i < 6; i++) {
            insert("TCDqCq", "name", t + "-" + i, "anzhi1", "安置房" + i, "anzhitime", "2024-09-0" + (i + 1), "shifouhuobi", "是");
        }
        Backend.click(screen.findViewById(R.id.btnSearch));
        shows(list, R.id.txt_One, names(t, 5, 0));
        pullToRefresh(list);
        shows(list, R.id.txt_One, names(t, 5, 1));
        scrollToEnd(list);
        begins(list, R.id.txt_One, names(t, 5, 0));
        insert("TCDqCq", "name", t + "-6");
        pullToRefresh(list);
        // Same paging as before: a search shows all six, a refresh shows five, and after t-6 the
        // first page is t-6 to t-2.
        shows(list, R.id.txt_One, names(t, 6, 2));

        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-3");
        Backend.click(screen.findViewById(R.id.btnSearch));
        shows(list, R.id.txt_One, t + "-3");
        row(list, R.id.txt_One, t + "-3").performClick();
        DemolitionDetailActivity detail = next(screen, DemolitionDetailActivity.class);
        // For i=3 the inserts give 安置房3 and 2024-09-04.
        assertEquals(t + "-3|安置房3|2024-09-04|是", String.join("|", text(detail, R.id.txt_Name), text(detail, R.id.txt_Anzhi),
                text(detail, R.id.txt_AnzhiTime), text(detail, R.id.txt_Huobi)));
        ((EditText) screen.findViewById(R.id.furuiEtSearch)).setText(t + "-none");
        Backend.click(screen.findViewById(R.id.btnSearch));
        waitFor(() -> screen.findViewById(R.id.img_noData).isShown() && !list.isShown());
        Backend.click(screen.findViewById(R.id.title_img_left));
        assertTrue(screen.isFinishing());
    }
}
