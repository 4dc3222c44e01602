/*
 * Robolectric tests for the interaction tab's menu grid and the administration screen's tile grid.
 * Each test logs in through Session or Ui.loginNewUser and opens MainActivity with the intent that
 * login returned. It then taps the interaction tab and checks the grid labels and which activity
 * each cell starts. Each tap goes through Ui.tapCell, and the started intent is read back from the
 * launching activity's shadow, so the checks rely on taps and reads staying in step. Roles with
 * limited permissions are created first through Backend.post, so the grids shrink to the allowed
 * entries or to nothing.
 */
package com.telvodex.gssmart.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.ExternalPopulationActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.SuggestionActivity;
import com.telvodex.gssmart.activity.VideoActivity;
import com.telvodex.gssmart.activity.YYActivity;
import com.telvodex.gssmart.activity.jjgl.EconomicManagementActivity;
import com.telvodex.gssmart.activity.ssp.CompletedSSPActivity;
import com.telvodex.gssmart.activity.xzgl.AdministrationActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.SafeProductionActivity;
import com.telvodex.gssmart.activity.xzgl.dqgl.RelocationManagementActivity;
import com.telvodex.gssmart.activity.xzgl.hbgl.EnvironmentalmanagementActivity;
import com.telvodex.gssmart.activity.xzgl.jkjy.HealthEducationActivity;
import com.telvodex.gssmart.activity.xzgl.ssgl.FacilitiesManagementActivity;
import com.telvodex.gssmart.activity.xzgl.zhzl.ZHGovernmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InteractionMenuTest {

    /**
     * Taps cells 0, 1, 2… in turn and, after each tap, takes one started intent off the queue of
     * `from`, so screens must name the expected activity for every position in grid order. With
     * seven screens it checks cells 0 to 6. A start left over from an earlier step would shift
     * every comparison by one.
     */
    private static void assertOpens(Activity from, GridView grid, List<Class<?>> screens) {
        for (int i = 0; i < screens.size(); i++) {
            Ui.tapCell(grid, i);
            Intent next = shadowOf(from).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void gridFromTheAppPermissionOpensEachScreen() throws Exception {
        // The default login is expected to see all seven entries, listed here in grid order.
        MainActivity main = Ui.interactionTab();
        GridView grid = main.findViewById(R.id.dynamic_gridview);
        assertEquals(Arrays.asList("行政管理", "经济管理", "服务预约", "意见反馈", "随手拍", "视频监控", "外来人口"),
                Ui.labels(grid, R.id.homegrid_item_tx));
        // The classes follow the same order as the labels above, so label i and screen i describe
        // the same cell.
        assertOpens(main, grid, Arrays.asList(AdministrationActivity.class, EconomicManagementActivity.class,
                YYActivity.class, SuggestionActivity.class, CompletedSSPActivity.class, VideoActivity.class,
                ExternalPopulationActivity.class));
    }

    @Test
    public void administrationShowsSixTilesThatOpenTheirAreas() throws Exception {
        // Called only for its login; the activity is then built directly, with no intent from
        // MainActivity.
        Session.login();
        AdministrationActivity activity = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.listGrid);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals(Arrays.asList("综合治理", "环保管理", "安全生产", "设施管理", "动迁管理", "健康教育"),
                Ui.labels(grid, R.id.listItemTx));
        assertOpens(activity, grid, Arrays.asList(ZHGovernmentActivity.class, EnvironmentalmanagementActivity.class,
                SafeProductionActivity.class, FacilitiesManagementActivity.class, RelocationManagementActivity.class,
                HealthEducationActivity.class));
        // The left title image acts as back, and clicking it must finish the activity.
        Backend.click(activity.findViewById(R.id.title_img_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyThePermittedEntriesGetCellsAndNoAppPermissionLeavesThemEmpty() throws Exception {
        // A random role name keeps this test's permission row apart from roles made by other tests
        // or earlier runs.
        String role = Ui.unique("r");
        // This id set must produce what follows: two main-grid entries, one administration tile
        // and no economic-management tiles.
        Backend.post("/GuSuCun/TDRolePermissions/insert", Ui.map("roleid", role, "permissionsids", "1,2,5,13,19"));
        MainActivity main = Ui.interactionTab(Ui.loginNewUser(Ui.unique("p"), role));
        assertEquals(Arrays.asList("行政管理", "意见反馈"),
                Ui.labels((GridView) main.findViewById(R.id.dynamic_gridview), R.id.homegrid_item_tx));
        AdministrationActivity admin = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        // With one tile left, position 0 must open SafeProductionActivity, the third tile of the
        // full list, so tiles are filtered out rather than cut from the end.
        assertOpens(admin, (GridView) admin.findViewById(R.id.listGrid), Arrays.asList(SafeProductionActivity.class));
        assertEquals(1, ((GridView) admin.findViewById(R.id.listGrid)).getAdapter().getCount());
        EconomicManagementActivity eco = Robolectric.buildActivity(EconomicManagementActivity.class).setup().get();
        assertEquals(0, ((GridView) eco.findViewById(R.id.listGrid)).getAdapter().getCount());

        // A second user whose role was never given any permissions, so the main grid and the
        // administration grid must both come out empty.
        main = Ui.interactionTab(Ui.loginNewUser(Ui.unique("p"), Ui.unique("none")));
        assertEquals(0, ((GridView) main.findViewById(R.id.dynamic_gridview)).getAdapter().getCount());
        admin = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        assertEquals(0, ((GridView) admin.findViewById(R.id.listGrid)).getAdapter().getCount());
    }

    @Test
    public void externalPopulationOpensFromTheGridAndGoesBack() throws Exception {
        MainActivity main = Ui.interactionTab();
        // Position 6 is the last of the seven entries, 外来人口.
        Ui.tapCell((GridView) main.findViewById(R.id.dynamic_gridview), 6);
        // The started intent is replayed into a built activity so its setup runs with whatever
        // extras the grid put.
        ExternalPopulationActivity wlrk = Robolectric.buildActivity(ExternalPopulationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("外来人口", ((TextView) wlrk.findViewById(R.id.title)).getText().toString());
        Backend.click(wlrk.findViewById(R.id.title_img_left));
        assertTrue(wlrk.isFinishing());
    }
}
