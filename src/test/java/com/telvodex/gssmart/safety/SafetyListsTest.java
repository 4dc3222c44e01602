/*
 * Tests the 企业安全, 商贸安全 and 民房安全 screens with one shared flow: listJob seeds rows built by a
 * per-table IntFunction, pages, searches and refreshes the list, and returns the fifth row's
 * detail. Each test then checks the detail's texts with shows, the map with centredOn, and the
 * navigation guard with navigationNeedsTheMapClient. shows is package-visible because the handling
 * and report tests reuse it.
 */
package com.telvodex.gssmart.safety;

import static com.telvodex.gssmart.safety.Ui.rows;
import static com.telvodex.gssmart.safety.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntFunction;

/** 企业安全, 商贸安全, 民房安全: paged lists with search and refresh, and their detail screens. */
@RunWith(RobolectricTestRunner.class)
public class SafetyListsTest {

    /**
     * Six tagged rows: the first page shows the five newest, load-more appends the sixth, a search
     * finds one, a pull reloads the first page with a new row; the fifth row's detail is returned.
     */
    private static Activity listJob(String tile, String table, String tag, IntFunction<String[]> row) throws Exception {
        for (int i = 1; i <= 6; i++) {
            // The row builder receives the index and embeds tag-i in the row's name field, which
            // is what the later checks match on.
            Ui.insert(table, row.apply(i));
        }
        Activity list = Ui.tapTile(Ui.safeProduction(), tile);
        // These screens use R.id.listView, not the elistView of the handling and report lists.
        RecyclerView rv = list.findViewById(R.id.listView);
        until(() -> rows(rv, tag).size() == 5);
        assertTrue(rows(rv, tag).get(0).contains(tag + "-6"));

        Ui.scrollToEnd(rv);
        until(() -> rows(rv, tag).size() == 6);
        // After load-more, the oldest row, 1, is the sixth.
        assertTrue(rows(rv, tag).get(5).contains(tag + "-1"));

        ((EditText) list.findViewById(R.id.furuiEtSearch)).setText(tag + "-3");
        Backend.click(list.findViewById(R.id.btnSearch));
        // The tag makes tag-3 unique, so the search must leave exactly one row in the whole list.
        until(() -> rows(rv, "").size() == 1 && rows(rv, "").get(0).contains(tag + "-3"));

        Ui.insert(table, row.apply(7));
        Ui.pull(rv);
        // After the pull, the first page holds 7, 6, 5, 4 and 3, so row 5 can still be tapped
        // without paging.
        until(() -> rows(rv, tag).size() == 5 && rows(rv, tag).get(0).contains(tag + "-7"));
        return Ui.tapRow(list, rv, tag + "-5");
    }

    /** Each view (id, text, id, text, ...) shows the text. */
    static void shows(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            // The arguments alternate between an Integer view id and its expected text; an odd
            // count throws ArrayIndexOutOfBoundsException, and a non-Integer id throws
            // ClassCastException.
            assertEquals(String.valueOf(idText[i + 1]), ((TextView) a.findViewById((Integer) idText[i])).getText().toString());
        }
    }

    private static BaiduMap map(Activity detail) {
        return ((MapView) detail.findViewById(R.id.mapView)).getMap();
    }

    /** The map is centred on (lat, lon) with one marker there. */
    private static void centredOn(Activity detail, double lat, double lon) throws Exception {
        // The marker comes after the map has been set up, so the test waits for it before
        // comparing the centre and the marker to within 1e-9.
        until(() -> !map(detail).getMarkers().isEmpty());
        assertEquals(lat, map(detail).getMapStatus().target.latitude, 1e-9);
        assertEquals(lon, map(detail).getMapStatus().target.longitude, 1e-9);
        assertEquals(lat, map(detail).getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(lon, map(detail).getMarkers().get(0).getPosition().longitude, 1e-9);
    }

    /** Without the Baidu map client the navigation stops at its message. */
    private static void navigationNeedsTheMapClient(Activity detail) throws Exception {
        Backend.click(detail.findViewById(R.id.txt_Navigation));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        // No activity may be started when the client is missing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void enterpriseListPagesSearchesRefreshesAndOpensTheDetail() throws Exception {
        String tag = Ui.tag();
        Activity detail = listJob("企业安全", "TCAqscQyan", tag, i -> new String[]{"name", "企业" + tag + "-" + i,
                "chanping", "纸箱", "faren", "张三", "anquanguanliyuan", "", "frphone", "13900000001", "aqphone", "",
                "address", "一组" + i + "号", "renshu", "30", "tezhongshebei", "叉车", "nianfen", "2018",
                "beizhu", "无", "zigezhengshu", "AQ-1", "lat", "31.2" + i, "lon", "120.5" + i});
        // The empty anquanguanliyuan shows as "暂无", while the empty aqphone shows as "".
        shows(detail, R.id.title, "企业安全详情", R.id.txt_Name, "企业" + tag + "-5", R.id.txt_Birth, "纸箱",
                R.id.txt_Jiguan, "张三", R.id.txt_Time, "暂无", R.id.txt_Wenhua, "13900000001", R.id.txt_Phone, "",
                R.id.txt_Adress, "一组5号", R.id.txt_Zhibu, "30", R.id.txt_ZCTime, "叉车", R.id.txt_ZCZhibu, "2018",
                R.id.txt_DFTime, "无", R.id.txt_hgbx, "AQ-1");
        // lat "31.2" + 5 and lon "120.5" + 5 give 31.25 and 120.55 for row 5.
        centredOn(detail, 31.25, 120.55);
        navigationNeedsTheMapClient(detail);
    }

    @Test
    public void commercialListPagesSearchesRefreshesAndOpensTheDetail() throws Exception {
        String tag = Ui.tag();
        Activity detail = listJob("商贸安全", "TCAqscSmaq", tag, i -> new String[]{"name", "商户" + tag + "-" + i,
                "chanpin", "五金", "faren", "", "aqguanliyuan", "李四", "frphone", "", "aqphone", "13900000002",
                "address", "商业街" + i + "号", "renshu", "4", "zytezhongshebei", "", "beizhu", "夜间营业",
                "aqzhengshu", "SM-9", "lat", "31.4" + i, "lon", "120.7" + i});
        // The empty faren shows as "不详", while the empty frphone and zytezhongshebei show as "暂无".
        shows(detail, R.id.title, "商贸安全详情", R.id.txt_Name, "商户" + tag + "-5", R.id.txt_Birth, "五金",
                R.id.txt_Jiguan, "不详", R.id.txt_Time, "李四", R.id.txt_Wenhua, "暂无", R.id.txt_Phone, "13900000002",
                R.id.txt_Adress, "商业街5号", R.id.txt_Zhibu, "4", R.id.txt_ZCTime, "暂无", R.id.txt_DFTime, "夜间营业",
                R.id.txt_hgbx, "SM-9");
        // Row 5's "31.4" + 5 and "120.7" + 5 give 31.45 and 120.75.
        centredOn(detail, 31.45, 120.75);
        navigationNeedsTheMapClient(detail);
    }

    @Test
    public void housingListPagesSearchesRefreshesAndOpensTheDetailAtTheLocatedPosition() throws Exception {
        String tag = Ui.tag();
        Activity detail = listJob("民房安全", "TCAqscMfaq", tag, i -> new String[]{"pianqu", "东片" + tag + "-" + i,
                "huzhu", "王五", "huhao", "H" + i, "jltime", "2024-03-0" + i, "zubie", "", "zfangjianshu", "6",
                "czffangjianshu", "2", "czfrenshu", "3", "czzrenshu", "1", "czzfangjianshu", "1", "ffangjianshu", "8",
                "laohuzao", "有", "xiaofangsheshi", "灭火器2具", "paicharen", "赵六", "riqi", "2024-03-10"});
        // The empty zubie shows as "不详"; txt_SHR has no field in the row and shows "暂无"; jltime
        // fills txt_Birth.
        shows(detail, R.id.title, "民房安全详情", R.id.txt_Name, "王五", R.id.txt_Birth, "2024-03-05", R.id.txt_HH, "H5",
                R.id.txt_Zubie, "不详", R.id.txt_Adress, "东片" + tag + "-5", R.id.txt_ZFJS, "6", R.id.txt_FFJSL, "8",
                R.id.txt_CZFFJS, "2", R.id.txt_CZFFJRS, "3", R.id.txt_CZZFJRS, "1", R.id.txt_CZZFJS, "1",
                R.id.txt_LHZ, "有", R.id.txt_XFSS, "灭火器2具", R.id.txt_PCR, "赵六", R.id.txt_SHR, "暂无", R.id.txt_RQ, "2024-03-10");
        // The row has no lat or lon, yet the map must be centred on 31.30, 120.60.
        centredOn(detail, 31.30, 120.60);
        navigationNeedsTheMapClient(detail);
    }
}
