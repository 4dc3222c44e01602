/*
 * Robolectric tests of MainActivity's map tab with the Baidu map widget. They cover the location
 * taken from system properties, the category pickers of the fold-out menu grid, keyword search
 * through a kind spinner, and the detail activities that tapping a marker opens. Rows are inserted
 * with random names and latitudes, and each check finds its own marker by exact latitude, so rows
 * from other tests or runs do not interfere. A tapped marker's started intent is taken from the
 * activity shadow and replayed into a built activity. drain empties the recorded starts so that
 * each read sees only the latest one, and the location properties are cleared after every test.
 */
package com.telvodex.gssmart.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.map.DisabledActivity;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.view.spinner.NiceSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** The map tab: located position, category pickers, keyword search and the detail screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    private static final Random RANDOM = new Random();

    /**
     * Base-36 text of a random number below 2^30, so at most six characters long; used to make
     * names and keywords distinct.
     */
    static String tag() {
        return Integer.toString(RANDOM.nextInt(1 << 30), 36);
    }

    /** A random latitude, so the marker of a row can be told apart from the others of its kind. */
    static double uniqueLat() {
        // Gives a latitude in [30, 30.1): for example, nextInt returning 123456 gives 30 +
        // 0.0123456 = 30.0123456. markerAt compares with ==, so the marker must carry exactly the
        // posted value.
        return 30 + RANDOM.nextInt(1000000) / 1e7;
    }

    static MainActivity openMap() throws Exception {
        return openMap(Session.login());
    }

    /** MainActivity as the login started it, switched to the map tab. */
    static MainActivity openMap(Intent main) throws Exception {
        MainActivity act = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Backend.click(act.findViewById(R.id.relaMap));
        // Clears starts made during setup, such as permission requests, so that tapMarker later
        // reads the marker's own intent.
        drain(act);
        return act;
    }

    /** Drops the started-activity records so far (e.g. runtime permission requests). */
    static void drain(Activity act) {
        while (shadowOf(act).getNextStartedActivity() != null) {
            // next
        }
    }

    /** A view of the map tab (ids such as title are also in the home tab). */
    static <T extends View> T find(MainActivity act, int id) {
        // Searches only the view of the fragment tagged "map", because an activity-wide
        // findViewById could return the home tab's view with the same id.
        return act.getSupportFragmentManager().findFragmentByTag("map").getView().findViewById(id);
    }

    static BaiduMap map(MainActivity act) {
        return ((MapView) find(act, R.id.mapView)).getMap();
    }

    /**
     * kv alternates key and value and must have an even length; LinkedHashMap keeps the pairs in
     * the order given.
     */
    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Depth-first, it joins the text of every visible TextView, each followed by '|', so tests can
     * look for name + "|". Only the TextView's own visibility is checked, so text under a hidden
     * parent still counts.
     */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Taps the item of the picker dialog now showing. */
    static void pick(String label) throws Exception {
        // Matches the label against the latest AlertDialog's list items by their string value and
        // clicks that position with a null view. It throws if the label is absent, so the failure
        // names the missing entry.
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                lv.performItemClick(null, i, i);
                Backend.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the picker");
    }

    static String[] pickerItems() {
        ListAdapter a = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        String[] items = new String[a.getCount()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(a.getItem(i));
        return items;
    }

    /** Opens the menu panel and taps a category of the grid. */
    static void category(MainActivity act, int position) throws Exception {
        // relFold opens the menu panel that holds mainGrid, and the grid click passes a null view,
        // as pick does.
        Backend.click(find(act, R.id.relFold));
        ((GridView) find(act, R.id.mainGrid)).performItemClick(null, position, position);
        Backend.waitFor(() -> true);
    }

    /**
     * Polls until some marker's latitude equals lat exactly; the one-element array lets the lambda
     * hand out the match, and if several match, the last one wins.
     */
    static Marker markerAt(MainActivity act, double lat) throws Exception {
        final Marker[] m = new Marker[1];
        Backend.waitFor(() -> {
            for (Marker x : map(act).getMarkers()) if (x.getPosition().latitude == lat) m[0] = x;
            return m[0] != null;
        });
        return m[0];
    }

    /** Taps the marker and starts the screen the fragment opened, with the intent it put. */
    static Activity tapMarker(MainActivity act, Marker marker) throws Exception {
        // The activity to build is resolved from the class name in the started intent, so this one
        // helper serves every detail screen.
        map(act).clickMarker(marker);
        Intent next = shadowOf(act).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(cls, next).setup().get();
        Backend.waitFor(() -> true);
        // Clears starts made by the detail screen's own setup, so later checks on it begin empty.
        drain(detail);
        return detail;
    }

    /** Chooses an entry of the search bar's kind spinner through its drop-down list. */
    static void chooseKind(MainActivity act, String label) throws Exception {
        NiceSpinner spinner = find(act, R.id.ns_type);
        spinner.performClick();
        // NiceSpinner keeps its drop-down in the private field popupWindow, which is read by
        // reflection after performClick has shown it.
        Field f = NiceSpinner.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        ListView lv = ((ListPopupWindow) f.get(spinner)).getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                lv.performItemClick(null, i, i);
                // The spinner's own text must follow the chosen item.
                assertEquals(label, spinner.getText().toString());
                return;
            }
        }
        throw new AssertionError("no " + label + " in the spinner");
    }

    static void search(MainActivity act, String keyword) throws Exception {
        ((EditText) find(act, R.id.editKeyWord)).setText(keyword);
        Backend.click(find(act, R.id.imgSearch));
    }

    @After
    public void clearLocation() {
        // Without this, the location set by one test would carry over into the next test's map.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        System.clearProperty("location.addr");
    }

    @Test
    public void locatedPositionCentresTheMapAndIsKept() throws Exception {
        System.setProperty("location.lat", "31.2468");
        System.setProperty("location.lng", "120.6135");
        System.setProperty("location.addr", "姑苏村委会");
        MainActivity act = openMap();
        BaiduMap map = map(act);
        // The location arrives asynchronously, so the test waits for it before checking the
        // coordinates, the map centre and zoom 16.
        Backend.waitFor(() -> map.getLocationData() != null);
        assertEquals(31.2468, map.getLocationData().latitude, 1e-9);
        assertEquals(120.6135, map.getLocationData().longitude, 1e-9);
        assertEquals(31.2468, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(16f, map.getMapStatus().zoom, 0f);
        // The located address and coordinates are also stored through SPUtils, latitude and
        // longitude as the same strings that were set.
        assertEquals("姑苏村委会", SPUtils.getString("address"));
        assertEquals("31.2468", SPUtils.getString("latitude"));
        assertEquals("120.6135", SPUtils.getString("longitude"));
        assertEquals("地图", ((TextView) find(act, R.id.title)).getText().toString());

        // After points moved the map elsewhere, the locate button brings it back.
        double lat = uniqueLat();
        // The station's latitude lies near 30.0, far from 31.2468, so loading it must move the map
        // centre away.
        Backend.post("/GuSuCun/TCAqscWxxfz/insert", row("name", "站" + tag(), "lat", "" + lat, "lon", "120.7"));
        category(act, 1);
        pick("微型消防站");
        markerAt(act, lat);
        // Loading the single new marker centres the map on it.
        assertEquals(lat, map.getMapStatus().target.latitude, 1e-9);
        Backend.click(find(act, R.id.img_location));
        // The locate button returns the centre to the property-set position.
        assertEquals(31.2468, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.6135, map.getMapStatus().target.longitude, 1e-9);
    }

    /** grid position, kind, sub-kind or "", table, fields of the row, marker icon, detail screen. */
    static final String[][] KINDS = {
            {"0", "纠纷调处、污染事故防治", "", "TBHbJftc", "name", "img_jftc", "DisputeMediationDetailActivity"},
            {"1", "企业安全", "", "TCAqscQyan", "name", "img_map_qyaq", "EnterpriseSafetyDetailActivity"},
            {"1", "商贸安全", "", "TCAqscSmaq", "name", "img_map_smaq", "CommercialSafetyDetailActivity"},
            {"1", "民房安全", "", "TCAqscMfaq", "huzhu", "img_map_mfaq", "HousingSafetyDetailActivity"},
            {"1", "消防设施", "", "TCAqscXfss", "huzhu", "img_map_xfss", "FireControlDetailActivity"},
            {"1", "微型消防站", "", "TCAqscWxxfz", "name", "img_map_wxxfz", "FireStationDetailActivity"},
            {"2", "安置帮教", "", "TCZhzlAzbj", "name", "img_map_azbj", "SHPersonDetailActivity"},
            {"2", "散坟位置", "", "TCZhzlSfgl", "fzname", "img_map_sf", "GraveDetailActivity"},
            {"3", "消防设施", "", "TCAqscXfss", "huzhu", "img_map_xfss", "FireControlDetailActivity"},
            // Health facility rows come with every field: the detail reads each one's length.
            {"3", "卫生设施", "", "TCNccxWsss", "name,lajifang=1,lajixiang=2,lajitong=3,lajizzxiang=,jltime=2020-05-01,beizhu=",
                    "img_map_ws", "HealthFacilityDetailActivity"},
            {"3", "垃圾分类", "", "TCNccxLjfl", "bianhao", "img_map_ljfl", "RefuseClassificationDetailActivity"},
            {"3", "渔政设施", "", "TCYzxxYzbt", "chuanming", "img_map_yz", "FisheryAdministrationDetailActivity"},
            {"4", "老年人", "80岁以上", "TEMember", "name,age=85", "img_map_lnr", "MapDetailActivity"},
            {"4", "婴儿", "", "TEMember", "name,age=1", "img_map_ye", "MapDetailActivity"},
            {"4", "青年", "19~30岁", "TEMember", "name,age=25", "img_map_qsn", "MapDetailActivity"},
            {"4", "党员", "30年以上党龄", "TADymember", "name,dl=40", "img_map_dy2", "MapDetail2ImgActivity"},
            {"4", "帮扶对象", "残疾人", "TCRkglCjjtCjr", "name", "img_map_cjr", "DisabledActivity"},
            {"4", "帮扶对象", "低保户", "TCRkglKnjtDb", "name", "img_map_dbh", "LowInsuredDetailActivity"},
            {"4", "军人", "现役军人", "TAJrXianyi", "name", "img_map_jr", "ServicemenDetailActivity"},
            {"4", "军人", "退伍军人", "TAJrTuiwu", "name", "img_map_jr", "VeteranDetailActivity"},
            {"4", "其他人员", "民间厨师", "TBSpaqChushi", "name", "img_map_cs", "FolkChefDetailActivity"},
            {"4", "其他人员", "侨情人员", "TATzdxQqdj", "name", "img_map_qqry", "OverseasChineseDeatilActivity"},
            {"5", "党组织", "", "TADwZzgl", "zbname", "img_map_dzz", "PartyOrganizationDetailActivity"},
            {"5", "党员信息", "", "TADymember", "name", "img_map_dy", "MapDetail2ImgActivity"},
            {"5", "党建活动", "", "TADjActivity", "name", "img_map_djhd", "PartyDetailActivity"},
            {"6", "厂房", "", "TCSzglZcglJyxglGyy", "gongyeyuan", "img_map_cf", "FactoryDetailActivity"},
            {"6", "商贸区", "", "TCAqscSmaq", "name", "img_map_smq", "CommercialSafetyDetailActivity"},
            {"6", "企业", "", "TCAqscQyan", "name", "img_map_qy", "EnterpriseSafetyDetailActivity"},
            {"8", "监控", "", "TDJkgl", "name", "img_map_jk", "PlayActivity"},
            {"8", "物联网设备", "", "TEWlw", "name", "img_map_wlw", "LOTDetailActivity"},
    };

    @Test
    public void eachKindLoadsAsMarkersWithItsIconAndATapOpensItsDetail() throws Exception {
        MainActivity act = openMap();
        for (String[] kind : KINDS) {
            String what = kind[1] + "/" + kind[2];
            String name = "点" + tag();
            double lat = uniqueLat();
            // kind[4] holds the name field first, then key=value extras; the rest of the row is
            // that name plus lat and lon.
            String[] fields = kind[4].split(",");
            Map<String, String> r = row(fields[0], name, "lat", "" + lat, "lon", "120.5");
            // split with limit 2 keeps an empty value: "lajizzxiang=" gives ["lajizzxiang", ""],
            // so the field is posted as an empty string.
            for (int i = 1; i < fields.length; i++) r.put(fields[i].split("=", 2)[0], fields[i].split("=", 2)[1]);
            Backend.post("/GuSuCun/" + kind[3] + "/insert", r);

            // Opens grid position kind[0], picks the kind, and picks the sub-kind in a second
            // dialog only when kind[2] is non-empty.
            category(act, Integer.parseInt(kind[0]));
            pick(kind[1]);
            if (!kind[2].isEmpty()) pick(kind[2]);
            Marker marker = markerAt(act, lat);
            assertEquals(what, kind[5], act.getResources().getResourceEntryName(marker.getIcon().getResourceId()));
            assertEquals(what, View.GONE, find(act, R.id.relOpen).getVisibility());
            // The search bar's kind follows the pick.
            String kindShown = kind[2].isEmpty() || kind[2].contains("岁") || kind[2].contains("党龄") ? kind[1] : kind[2];
            // Two kinds then show under other names: 纠纷调处、污染事故防治 becomes 纠纷调处, and 党员/30年以上党龄
            // becomes 党员信息.
            kindShown = kindShown.startsWith("纠纷") ? "纠纷调处" : "党员".equals(kindShown) ? "党员信息" : kindShown;
            assertEquals(what, kindShown, ((TextView) find(act, R.id.ns_type)).getText().toString());

            Activity detail = tapMarker(act, marker);
            assertEquals(what, kind[6], detail.getClass().getSimpleName());
            // The inserted name must appear as visible text somewhere on the detail screen.
            assertTrue(what + " shows " + name, texts(detail.getWindow().getDecorView()).contains(name));
            View navigation = detail.findViewById(R.id.txt_Navigation);
            // Only screens whose navigation text has a click listener are tried; the tap must show
            // the toast and start no activity.
            if (navigation != null && navigation.hasOnClickListeners()) {
                ShadowToast.reset();
                Backend.click(navigation);
                assertEquals(what, "请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
                assertNull(what, shadowOf(detail).getNextStartedActivity());
            }
        }
    }

    @Test
    public void iotDeviceDetailShowsItsPhotos() throws Exception {
        MainActivity act = openMap();
        double one = uniqueLat(), two = uniqueLat();
        // One photo path with a type, against the next row's two ';'-separated paths with no type.
        Backend.post("/GuSuCun/TEWlw/insert", row("name", "水位计" + tag(), "type", "水位", "photo", "/upload/a.jpg", "lat", "" + one, "lon", "120.5"));
        Backend.post("/GuSuCun/TEWlw/insert", row("name", "烟感" + tag(), "photo", "/upload/a.jpg;/upload/b.jpg", "lat", "" + two, "lon", "120.5"));
        category(act, 8);
        pick("物联网设备");

        Activity detail = tapMarker(act, markerAt(act, one));
        // A single photo uses the one-image view and hides the photo grid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.hd_item_oneimage).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.hd_item_layout).getVisibility());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("水位|"));

        detail = tapMarker(act, markerAt(act, two));
        ViewGroup grid = detail.findViewById(R.id.hd_item_layout);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.hd_item_oneimage).getVisibility());
        // Two paths give two children in the grid, and the row without a type must show 暂无.
        assertEquals(2, grid.getChildCount());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("暂无|"));
    }

    @Test
    public void keywordSearchListsTheRowsAndATappedRowBecomesTheMarker() throws Exception {
        MainActivity act = openMap();
        String key = tag();
        double lat = uniqueLat();
        // Four rows: two hold the key and a position, one holds the key but has no lat or lon, and
        // one lacks the key, so two results are expected.
        Backend.post("/GuSuCun/TCRkglCjjtCjr/insert", row("name", "张" + key, "address", "一组" + key, "lat", "" + lat, "lon", "120.5"));
        Backend.post("/GuSuCun/TCRkglCjjtCjr/insert", row("name", "李" + key, "address", "二组", "lat", "" + uniqueLat(), "lon", "120.6"));
        Backend.post("/GuSuCun/TCRkglCjjtCjr/insert", row("name", "王" + key, "address", "三组"));
        Backend.post("/GuSuCun/TCRkglCjjtCjr/insert", row("name", "赵某", "address", "四组", "lat", "31", "lon", "120"));

        chooseKind(act, "残疾人");
        search(act, key);
        ListView list = find(act, R.id.list);
        Backend.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Rows without a position are left out of the list.
        assertEquals(2, list.getAdapter().getCount());
        // Measured and laid out by hand so that the ListView creates its child views, which texts
        // can then read.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 400);
        String shown = texts(list);
        assertTrue(shown, shown.contains("李" + key + "|二组|") && shown.contains("张" + key + "|一组" + key + "|"));

        // The order of the two rows is not fixed, so the child to tap is chosen by where 张 appears
        // in the shown text.
        View tapped = list.getChildAt(shown.indexOf("张") < shown.indexOf("李") ? 0 : 1);
        tapped.performClick();
        assertEquals(View.GONE, list.getVisibility());
        BaiduMap map = map(act);
        // Tapping a result leaves exactly one marker, centred on that row's latitude and using the
        // 残疾人 icon.
        assertEquals(1, map.getMarkers().size());
        assertEquals(lat, map.getMapStatus().target.latitude, 1e-9);
        assertEquals("img_map_cjr", act.getResources().getResourceEntryName(map.getMarkers().get(0).getIcon().getResourceId()));
        Activity detail = tapMarker(act, map.getMarkers().get(0));
        assertTrue(detail instanceof DisabledActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("张" + key + "|"));

        // Clearing the keyword hides a shown list.
        search(act, key);
        Backend.waitFor(() -> list.getVisibility() == View.VISIBLE);
        ((EditText) find(act, R.id.editKeyWord)).setText(" ");
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void searchReportsAMissingKeywordNoRowsAndRowsWithoutAPosition() throws Exception {
        MainActivity act = openMap();
        // A blank keyword is refused with a prompt toast before any request.
        search(act, "  ");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        // The first kind (纠纷调处) with a keyword nothing holds.
        search(act, "无此" + tag());
        // The spinner still holds its first kind here, and a keyword with no match gives this
        // toast for it.
        Backend.waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));

        String key = tag();
        // The row has no lat or lon, so a match yields the no-coordinates toast rather than a
        // list.
        Backend.post("/GuSuCun/TCAqscXfss/insert", row("huzhu", "户主" + key, "bianhao", "XF-1"));
        chooseKind(act, "消防设施");
        search(act, key);
        Backend.waitFor(() -> "暂无坐标数据".equals(ShadowToast.getTextOfLatestToast()));
        // With this kind, a keyword with no match gives a different toast from the first kind, and
        // the list stays hidden.
        search(act, "无此" + tag());
        Backend.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, find(act, R.id.list).getVisibility());
    }

    @Test
    public void mapPermissionShowsTheSearchAndMenuAndCameraPermissionAddsCameras() throws Exception {
        // The seeded admin holds 地图 and 视频监控.
        MainActivity act = openMap();
        assertEquals(View.VISIBLE, find(act, R.id.rel_search).getVisibility());
        category(act, 8);
        // The default login sees both entries under category 8.
        assertEquals("[监控, 物联网设备]", java.util.Arrays.toString(pickerItems()));

        String role = "r" + tag();
        // This role keeps the search bar, but its category-8 picker has no camera entry.
        Backend.post("/GuSuCun/TDRolePermissions/insert", row("roleid", role, "permissionsids", "1,24"));
        Backend.post("/GuSuCun/TDUser/insert", row("userName", "u" + role, "password", "pw", "name", "村民" + role, "roleid", role));
        // Empties the recorded starts before the next login, as Ui.loginNewUser does.
        drain(act);
        act = openMap(Session.login("u" + role, "pw"));
        assertEquals(View.VISIBLE, find(act, R.id.rel_search).getVisibility());
        category(act, 8);
        assertEquals("[物联网设备]", java.util.Arrays.toString(pickerItems()));

        role = "r" + tag();
        // With only this id, the search bar, fold button and open panel are all hidden.
        Backend.post("/GuSuCun/TDRolePermissions/insert", row("roleid", role, "permissionsids", "1"));
        Backend.post("/GuSuCun/TDUser/insert", row("userName", "u" + role, "password", "pw", "name", "村民" + role, "roleid", role));
        drain(act);
        act = openMap(Session.login("u" + role, "pw"));
        assertEquals(View.GONE, find(act, R.id.rel_search).getVisibility());
        assertEquals(View.GONE, find(act, R.id.relFold).getVisibility());
        assertEquals(View.GONE, find(act, R.id.relOpen).getVisibility());
    }
}
