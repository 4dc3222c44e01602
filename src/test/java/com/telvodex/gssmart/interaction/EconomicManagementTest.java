/*
 * Robolectric tests for the two economic-management lists, engineering projects and factory parks,
 * each reached through the interaction tab. Each test seeds table rows with a unique tag and
 * checks paging, refresh, search, the status labels and the detail screens. The detail checks
 * cover map markers and the navigation toast. Counts of all rows in a table, read through
 * Ui.count, bound the load-more expectations because rows left by other tests share the tables.
 * One test sets system properties for a location and clears them in a finally block.
 */
package com.telvodex.gssmart.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.FactoryListActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.activity.jjgl.EconomicManagementActivity;
import com.telvodex.gssmart.activity.jjgl.EngineeringManagementActivity;
import com.telvodex.gssmart.activity.jjgl.EngineeringManagementDetailActivity;
import com.telvodex.gssmart.activity.jjgl.FactoryDetailActivity;
import com.telvodex.gssmart.bean.EngineeringManagementBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EconomicManagementTest {

    private static String day(int fromToday) {
        // Formats the date fromToday days from now as yyyy-MM-dd in the default time zone. The int
        // times the long DAY_IN_MILLIS is computed as a long, so day(200) cannot overflow.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * DateUtils.DAY_IN_MILLIS));
    }

    /** Opens economic management from the interaction grid and taps its tile at position. */
    private static Intent tile(int position) throws Exception {
        // Interaction cell 1 opens economic management, whose own grid has exactly 2 tiles. The
        // Intent of the tapped tile is returned unbuilt, so each test checks its class and builds
        // it itself.
        MainActivity main = Ui.interactionTab();
        Ui.tapCell((GridView) main.findViewById(R.id.dynamic_gridview), 1);
        EconomicManagementActivity eco = Robolectric.buildActivity(EconomicManagementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        GridView grid = eco.findViewById(R.id.listGrid);
        assertEquals(2, grid.getAdapter().getCount());
        Ui.tapCell(grid, position);
        return shadowOf(eco).getNextStartedActivity();
    }

    @Test
    public void engineeringListPagesSearchesAndOpensTheDetailWithItsMarker() throws Exception {
        String tag = Ui.unique("工程");
        for (int i = 0; i < 12; i++) {
            // Twelve rows tag-0 to tag-11 are seeded. The starttime day cycles through i % 9 + 1,
            // so it is always one digit: i = 10 gives 2020-01-02.
            Backend.post("/GuSuCun/TBGcglNdxmLxbp/insert", Ui.map("name", tag + "-" + i, "address", "一号路" + i,
                    "starttime", "2020-01-0" + (i % 9 + 1), "lat", "31.25", "lon", "120.55", "jsdanwei", "建设单位" + i,
                    "jsfuzeren", "建设负责人" + i, "jlfuzeren", "监理负责人" + i));
        }
        Intent open = tile(1);
        assertEquals(EngineeringManagementActivity.class.getName(), open.getComponent().getClassName());
        EngineeringManagementActivity list = Robolectric.buildActivity(EngineeringManagementActivity.class, open).setup().get();
        XRecyclerView rv = list.findViewById(R.id.listView);
        // Pages hold 10 rows, with the last insert first, so row 0 is tag-11.
        Ui.await(() -> Ui.rows(rv) == 10);
        assertEquals(tag + "-11", Ui.text(Ui.row(rv, 0), R.id.txt_title));
        assertEquals("一号路11", Ui.text(Ui.row(rv, 0), R.id.txt_chaichu));
        Ui.scrollToEnd(rv);
        // Other tests' rows share the table, so the second page is expected to reach 20 rows only
        // if the table holds that many. Row 11 being tag-0 shows that the 12 seeded rows come
        // first.
        int all = Ui.count("TBGcglNdxmLxbp");
        Ui.await(() -> Ui.rows(rv) == Math.min(all, 20));
        assertEquals(tag + "-0", Ui.text(Ui.row(rv, 11), R.id.txt_title));
        Ui.pull(rv);
        Ui.await(() -> Ui.rows(rv) == 10);

        ((EditText) list.findViewById(R.id.furuiEtSearch)).setText(tag + "-7");
        Backend.click(list.findViewById(R.id.btnSearch));
        Ui.await(() -> Ui.rows(rv) == 1 && (tag + "-7").equals(Ui.text(Ui.row(rv, 0), R.id.txt_title)));
        // The tap goes to the inner list_item_lin view of the row, not to the row itself.
        Ui.row(rv, 0).findViewById(R.id.list_item_lin).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        EngineeringManagementDetailActivity d = Robolectric.buildActivity(EngineeringManagementDetailActivity.class, detail).setup().get();
        Ui.await(() -> true);
        assertEquals(tag + "-7", Ui.text(d.getWindow().getDecorView(), R.id.txt_xiangmu));
        assertEquals("建设单位7", Ui.text(d.getWindow().getDecorView(), R.id.txt_jsdwmc));
        assertEquals("建设负责人7", Ui.text(d.getWindow().getDecorView(), R.id.txt_jsxcfzr));
        assertEquals("监理负责人7", Ui.text(d.getWindow().getDecorView(), R.id.txt_jlxcfzr));
        // No field was seeded for txt_qita, so it shows "暂无".
        assertEquals("暂无", Ui.text(d.getWindow().getDecorView(), R.id.txt_qita));
        // The detail map holds exactly one marker, at the seeded coordinates 31.25 and 120.55.
        List<Marker> markers = ((MapView) d.findViewById(R.id.mapView)).getMap().getMarkers();
        assertEquals(1, markers.size());
        assertEquals(31.25, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(120.55, markers.get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void factoryListPagesAndOpensTheDetail() throws Exception {
        String tag = Ui.unique("园区");
        // Each row takes ends[i % 3]: 3 days ago, 10 days ahead, or 200 days ahead. Row 0 is tag-6
        // (ends[0]) and shows "已逾期". Row 1 is tag-5 (ends[2]) and shows "有效期内". Row 2 is tag-4
        // (ends[1]) and shows "逾期预警".
        String[] ends = {day(-3), day(10), day(200)};
        for (int i = 0; i < 7; i++) {
            Backend.post("/GuSuCun/TCSzglZcglJyxglGyy/insert", Ui.map("gongyeyuan", tag + "-" + i, "chengzuhu", "企业" + i,
                    "dizhi", "厂房路", "menpaihao", i + "号", "endtime", ends[i % 3], "lat", "31.2", "lon", "120.5"));
        }
        Intent open = tile(0);
        assertEquals(FactoryListActivity.class.getName(), open.getComponent().getClassName());
        FactoryListActivity list = Robolectric.buildActivity(FactoryListActivity.class, open).setup().get();
        XRecyclerView rv = list.findViewById(R.id.factory_list);
        Ui.await(() -> Ui.rows(rv) == 5);
        View first = Ui.row(rv, 0);
        assertEquals(tag + "-6", Ui.text(first, R.id.fatoryItem_name));
        // The address joins dizhi and menpaihao, so "厂房路" and "6号" give "厂房路6号".
        assertEquals("厂房路6号", Ui.text(first, R.id.factoryItem_address));
        assertEquals("已逾期", Ui.text(first, R.id.factoryItem_status));
        assertEquals("有效期内", Ui.text(Ui.row(rv, 1), R.id.factoryItem_status));
        assertEquals("逾期预警", Ui.text(Ui.row(rv, 2), R.id.factoryItem_status));
        Ui.scrollToEnd(rv);
        int all = Ui.count("TCSzglZcglJyxglGyy");
        // This list pages by 5, so load-more is expected to reach at most 10 rows. Row 6 is the
        // earliest insert, tag-0.
        Ui.await(() -> Ui.rows(rv) == Math.min(all, 10));
        assertEquals(tag + "-0", Ui.text(Ui.row(rv, 6), R.id.fatoryItem_name));
        Ui.pull(rv);
        Ui.await(() -> Ui.rows(rv) == 5);

        // The see button of row 1 opens MapActivity with the row's lat and type "1". Tapping the
        // row itself opens the detail.
        Ui.row(rv, 1).findViewById(R.id.factoryItem_see).performClick();
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("31.2", map.getStringExtra("lat"));
        assertEquals("1", map.getStringExtra("type"));
        Ui.row(rv, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        FactoryDetailActivity d = Robolectric.buildActivity(FactoryDetailActivity.class, detail).setup().get();
        View root = d.getWindow().getDecorView();
        assertEquals(tag + "-5", Ui.text(root, R.id.txt_xiangmu));
        // chengzuhu is shown in txt_guimo, and endtime is ends[2] because 5 % 3 = 2.
        assertEquals("企业5", Ui.text(root, R.id.txt_guimo));
        assertEquals(ends[2], Ui.text(root, R.id.txt_endTime));
        assertEquals("暂无", Ui.text(root, R.id.txt_qita));
        Backend.click(d.findViewById(R.id.txt_Navigation));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void projectWithoutCoordinatesIsMarkedAtTheLocatedPlaceAndASearchMissShowsNoData() throws Exception {
        Session.login();
        // The marker is expected at these property values when the row has no coordinates. The
        // finally block clears them, even if an assertion fails.
        System.setProperty("location.lat", "31.41");
        System.setProperty("location.lng", "120.71");
        try {
            EngineeringManagementBean.RowsBean row = new EngineeringManagementBean.RowsBean();
            row.setName("无坐标工程");
            Bundle extras = new Bundle();
            // The row goes in as a Serializable under "data" and has only a name. Unset fields
            // such as the one behind txt_jianshe show "暂无".
            extras.putSerializable("data", row);
            EngineeringManagementDetailActivity d = Robolectric.buildActivity(EngineeringManagementDetailActivity.class,
                    new Intent().putExtras(extras)).setup().get();
            Ui.await(() -> true);
            assertEquals("无坐标工程", Ui.text(d.getWindow().getDecorView(), R.id.txt_xiangmu));
            assertEquals("暂无", Ui.text(d.getWindow().getDecorView(), R.id.txt_jianshe));
            Marker marker = ((MapView) d.findViewById(R.id.mapView)).getMap().getMarkers().get(0);
            assertEquals(31.41, marker.getPosition().latitude, 1e-9);
            assertEquals(120.71, marker.getPosition().longitude, 1e-9);
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }

        // One row is inserted so the list is not empty before the search. The no-data state then
        // comes from the search, not from an empty table.
        Backend.post("/GuSuCun/TBGcglNdxmLxbp/insert", Ui.map("name", Ui.unique("工程")));
        EngineeringManagementActivity list = Robolectric.buildActivity(EngineeringManagementActivity.class).setup().get();
        XRecyclerView rv = list.findViewById(R.id.listView);
        Ui.await(() -> Ui.rows(rv) > 0);
        ((EditText) list.findViewById(R.id.furuiEtSearch)).setText(Ui.unique("没有"));
        Backend.click(list.findViewById(R.id.btnSearch));
        Ui.await(() -> list.findViewById(R.id.img_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }
}
