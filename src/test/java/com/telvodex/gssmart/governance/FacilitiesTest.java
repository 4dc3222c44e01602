/*
 * Robolectric tests for the facility-management screens. The three list tests share listToDetail,
 * which seeds six tagged rows into a backend table after an empty first load, drives search,
 * paging and refresh, and opens the detail of row 2. They then pass that detail to report, which
 * taps the title button and checks the coordinates and numeric id handed to the damage report. One
 * test fills the damage report directly and reads the stored row back through Backend.get. Another
 * builds the health-facility detail from a row fetched from the backend. Every row name carries
 * the value of Screens.tag, and the text checks look for that tag.
 */
package com.telvodex.gssmart.governance;

import static com.telvodex.gssmart.governance.Screens.insert;
import static com.telvodex.gssmart.governance.Screens.rows;
import static com.telvodex.gssmart.governance.Screens.text;
import static com.telvodex.gssmart.governance.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.telvodex.gssmart.activity.xzgl.ssgl.AddDamageReportActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.FireControlDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.FisheryAdministrationDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.HealthFacilityDetailActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.RefuseClassificationDetailActivity;
import com.telvodex.gssmart.bean.HealthFacilityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 设施管理: the three facility lists, their details, the damage report and the health-facility detail. */
@RunWith(RobolectricTestRunner.class)
public class FacilitiesTest {

    /**
     * Opens the facility list behind the tile on an empty table, adds six tagged rows (field "key"
     * of each row is tag-1..tag-6), checks search, paging and refresh, and opens the detail of tag-2.
     */
    private static <T extends Activity> T listToDetail(String tile, String table, String key, String tag,
                                                       String... fields) throws Exception {
        Backend.clear(table, "");
        Activity menu = Screens.fromAdministration(R.mipmap.img_ssgl);
        Activity list = Screens.tapTile(menu, (GridView) menu.findViewById(R.id.listGrid), 0, tile);
        RecyclerView rv = list.findViewById(R.id.listView);
        // The list must first show as hidden with nothing loaded; searchAfterEmptyLoad below
        // depends on the screen having passed through that empty state before rows exist.
        until(() -> rv.getVisibility() == View.GONE);
        for (int i = 1; i <= 6; i++) {
            // The key/value array holds the caller's extra pairs, then the tagged key, then lat
            // and lon, which is six more slots. For example, with fields of length 4 it has 10
            // slots, and the tag pair lands at index 4.
            String[] kv = new String[fields.length + 6];
            System.arraycopy(fields, 0, kv, 0, fields.length);
            kv[fields.length] = key;
            kv[fields.length + 1] = tag + "-" + i;
            // lat and lon are built by string concatenation, so row 2 gets "31.42" and "120.72".
            // These are the values that report and the marker checks expect for the tag-2 detail.
            kv[fields.length + 2] = "lat";
            kv[fields.length + 3] = "31.4" + i;
            kv[fields.length + 4] = "lon";
            kv[fields.length + 5] = "120.7" + i;
            insert(table, kv);
        }
        Screens.searchAfterEmptyLoad(list.getWindow().getDecorView(), rv, tag);
        Screens.pageSearchRefresh(list.getWindow().getDecorView(), rv, tag);
        // T is inferred from the caller's variable, so each test names the detail class it
        // expects; a different screen fails at that assignment.
        return Screens.tapRow(list, rv, tag + "-2");
    }

    /** Taps 上报 on a detail and checks the damage report opens for that row and its point. */
    private static AddDamageReportActivity report(Activity detail, String lat, String lon) throws Exception {
        Backend.click(detail.findViewById(R.id.title_text_right));
        // peekNextStartedActivity leaves the intent queued, so Screens.next below can still start
        // the damage report from it.
        Intent next = shadowOf(detail).peekNextStartedActivity();
        assertEquals(lat, next.getStringExtra("lat"));
        assertEquals(lon, next.getStringExtra("lon"));
        // The id is the backend's row id, which the test never learns, so only its all-digit form
        // is checked.
        assertTrue(next.getStringExtra("id").matches("\\d+"));
        return Screens.next(detail);
    }

    @Test
    public void fireControlListOpensTheDetailAndItsDamageReport() throws Exception {
        String tag = Screens.tag();
        // The extra pairs are written into all six rows, so the detail can only be told apart by
        // its tagged huzhu value.
        FireControlDetailActivity detail = listToDetail("消防设施", "TCAqscXfss", "huzhu", tag,
                "type", "灭火器", "bianhao", "XF-9", "youxiaoqi", "2030-01", "fftime", "2020-01", "hzphone", "139");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(tag + "-2") && shown.contains("灭火器") && shown.contains("XF-9")
                && shown.contains("2030-01") && shown.contains("139"));
        // The marker appears after the detail has loaded, so the test waits for it; 31.42 is row
        // 2's latitude ("31.4" + 2).
        until(() -> !Screens.map(detail).getMarkers().isEmpty());
        assertEquals(31.42, Screens.map(detail).getMarkers().get(0).getPosition().latitude, 1e-9);
        // Under Robolectric, navigation is expected to stop at the prompt to install the map
        // client rather than open a route.
        Backend.click(detail.findViewById(R.id.txt_Navigation));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        report(detail, "31.42", "120.72");
    }

    @Test
    public void fisheryListOpensTheDetailAndItsDamageReport() throws Exception {
        String tag = Screens.tag();
        // The tagged key here is chuanming, and the other pairs are checked as shown text. The
        // report point is again row 2's 31.42 / 120.72.
        FisheryAdministrationDetailActivity detail = listToDetail("渔政设施", "TCYzxxYzbt", "chuanming", tag,
                "chuanzhu", "李四", "phone", "137", "czidcard", "3206");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(tag + "-2") && shown.contains("李四") && shown.contains("137"));
        report(detail, "31.42", "120.72");
    }

    @Test
    public void refuseClassificationListOpensTheDetailAndItsDamageReport() throws Exception {
        String tag = Screens.tag();
        // The tagged key is bianhao, so the row tap and the text check both match on the facility
        // number.
        RefuseClassificationDetailActivity detail = listToDetail("垃圾分类设施", "TCNccxLjfl", "bianhao", tag,
                "type", "厨余", "youxiaoqi", "2031-01", "fftime", "2021-06");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(tag + "-2") && shown.contains("厨余") && shown.contains("2021-06"));
        report(detail, "31.42", "120.72");
    }

    @Test
    public void damageReportNeedsAPointThenUploadsItsPhotoAndReachesTheBackend() throws Exception {
        String tag = Screens.tag();
        // A nanoTime id keeps the later wtid query narrow enough that it must return exactly one
        // row (count 1).
        String id = String.valueOf(System.nanoTime());
        // Login comes before the form is built; the stored row is later expected to carry
        // sbpeopleid "admin".
        Session.login();
        // The form gets the same id, lat and lon extras that report checks on the detail's intent.
        AddDamageReportActivity form = Robolectric.buildActivity(AddDamageReportActivity.class, new Intent()
                .putExtra("id", id).putExtra("lon", "120.72").putExtra("lat", "31.42")).setup().get();
        TextView address = form.findViewById(R.id.add_address);
        assertEquals("请选择地址", address.getText().toString());
        // Submitting with no address picked must only raise the 请选择地址 toast; nothing has been sent
        // yet.
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The picked point (31.61 / 120.61) differs from the intent's 31.42 / 120.72. The stored
        // lat and lon checked below therefore prove the upload uses the picked point.
        Screens.pickPoint(form, address, "31.61", "120.61", "河东路" + tag);
        assertEquals("河东路" + tag, address.getText().toString());
        Screens.pickPhoto(form, (GridView) form.findViewById(R.id.dragGridView), Screens.picture(form));
        assertEquals(2, ((GridView) form.findViewById(R.id.dragGridView)).getAdapter().getCount());
        ((EditText) form.findViewById(R.id.et_question)).setText("栏杆断了" + tag);
        Backend.click(form.findViewById(R.id.title_text_right));
        // The upload runs asynchronously, so the test waits for the form to finish before reading
        // the toast and the backend.
        until(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // pageSize 100 with the unique wtid makes count an exact check: any duplicate upload would
        // show as 2.
        JSONObject page = JSON.parseObject(Backend.get("/GuSuCun/TEGzsb/findall?currPage=0&pageSize=100&wtid=" + id));
        assertEquals(1, page.getIntValue("count"));
        JSONObject row = page.getJSONArray("rows").getJSONObject(0);
        assertEquals("栏杆断了" + tag, row.getString("miaoshu"));
        assertEquals("河东路" + tag, row.getString("sbdizhi"));
        assertEquals("31.61", row.getString("lat"));
        assertEquals("120.61", row.getString("lon"));
        assertEquals("设施管理", row.getString("biaoming"));
        assertEquals("admin", row.getString("sbpeopleid"));
        String photo = row.getString("photo");
        // The photo field is a comma-terminated list, and one picked picture must give exactly one
        // "/upload/….jpg," entry.
        assertTrue(photo, photo.matches("/upload/[^,]+\\.jpg,"));
        // The trailing comma is cut off and the path is fetched under /GuSuCun; a non-empty body
        // shows the picture was stored.
        assertFalse(Backend.get("/GuSuCun" + photo.substring(0, photo.length() - 1)).isEmpty());
    }

    @Test
    public void healthFacilityDetailShowsTheMapsRowWithPlaceholders() throws Exception {
        String tag = Screens.tag();
        // The row has only name, lajitong, jltime and a point. Fields left out are expected to
        // show as the 暂无 placeholder.
        insert("TCNccxWsss", "name", "公厕" + tag, "lajitong", "4", "jltime", "2019-09", "lat", "31.5", "lon", "120.8");
        Backend.start();
        // find?key= with the tag returns the inserted row, and it is parsed into the same bean
        // type the detail receives.
        HealthFacilityBean found = JSON.parseObject(Backend.get("/GuSuCun/TCNccxWsss/find?key=" + tag), HealthFacilityBean.class);
        Bundle bundle = new Bundle();
        // The detail reads its row from the "data" extra, as a Serializable row bean.
        bundle.putSerializable("data", found.getRows().get(0));
        HealthFacilityDetailActivity detail = Robolectric.buildActivity(HealthFacilityDetailActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("公厕" + tag) && shown.contains("4") && shown.contains("2019-09") && shown.contains("暂无"));
        Backend.click(detail.findViewById(R.id.txt_Navigation));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
    }
}
