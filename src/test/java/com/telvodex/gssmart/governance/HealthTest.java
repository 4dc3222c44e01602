/*
 * Robolectric tests for the health-education screens: the four-pests list through to its detail
 * and map point, and the 老人体检 screen. That screen hosts two tab fragments, which tab() finds among
 * the attached fragments. The elderly tab must mark a check-up that is due soon, load all six rows
 * and keep them when the tab is switched away and back. The breakfast tab must show its rows once
 * its tab is selected and open the detail of a tapped row.
 */
package com.telvodex.gssmart.governance;

import static com.telvodex.gssmart.governance.Screens.insert;
import static com.telvodex.gssmart.governance.Screens.rows;
import static com.telvodex.gssmart.governance.Screens.text;
import static com.telvodex.gssmart.governance.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.GridView;

import com.baidu.mapapi.map.Marker;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.xzgl.jkjy.BreakfastReleaseDetailActivity;
import com.telvodex.gssmart.activity.xzgl.jkjy.BreakfastReleaseListFragment;
import com.telvodex.gssmart.activity.xzgl.jkjy.ElderlyListDetailActivity;
import com.telvodex.gssmart.activity.xzgl.jkjy.ElderlyListFragment;
import com.telvodex.gssmart.activity.xzgl.jkjy.FourPestsDetailActivity;
import com.telvodex.gssmart.activity.xzgl.jkjy.PhysicalExaminationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 健康教育: the four-pests list and detail, the elderly list and the breakfast list. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    private static <T extends Activity> T healthScreen(String tile) throws Exception {
        Activity menu = Screens.fromAdministration(R.mipmap.img_jkjy);
        return Screens.tapTile(menu, (GridView) menu.findViewById(R.id.listGrid), 0, tile);
    }

    /**
     * Returns the view of the first attached fragment of the given class. If none is attached yet,
     * for example a tab that was never selected, the test fails with an AssertionError.
     */
    private static View tab(PhysicalExaminationActivity pe, Class<?> fragment) {
        for (Fragment f : pe.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragment);
    }

    @Test
    public void fourPestsListPagesSearchesRefreshesAndOpensTheDetailWithItsPoint() throws Exception {
        String tag = Screens.tag();
        Backend.clear("TCJkjyCsh", "");
        Activity list = healthScreen("除四害");
        RecyclerView rv = list.findViewById(R.id.listView);
        // As with the facility lists, the cleared table must load as hidden before rows are
        // inserted.
        until(() -> rv.getVisibility() == View.GONE);
        for (int i = 1; i <= 6; i++) {
            insert("TCJkjyCsh", "chtime", "2024-05-0" + i, "type", "灭鼠", "qkshuoming", "投药" + i,
                    "address", "三组" + tag + "-" + i, "lat", "31.2" + i, "lon", "120.5" + i, "beizhu", "无");
        }
        Screens.searchAfterEmptyLoad(list.getWindow().getDecorView(), rv, tag);
        Screens.pageSearchRefresh(list.getWindow().getDecorView(), rv, tag);

        // Row 5 has chtime 2024-05-05, latitude "31.2" + 5 = 31.25 and longitude "120.5" + 5 =
        // 120.55.
        FourPestsDetailActivity detail = Screens.tapRow(list, rv, tag + "-5");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2024-05-05") && shown.contains("三组" + tag + "-5") && shown.contains("灭鼠"));
        until(() -> !Screens.map(detail).getMarkers().isEmpty());
        Marker m = Screens.map(detail).getMarkers().get(0);
        assertEquals(31.25, m.getPosition().latitude, 1e-9);
        assertEquals(120.55, m.getPosition().longitude, 1e-9);
    }

    @Test
    public void elderlyTabMarksComingCheckUpsPagesKeepsItsRowsWhenShownAgainAndOpensTheDetail() throws Exception {
        String tag = Screens.tag();
        // Ten days from now, formatted the way tjtime is stored. Only row 6 gets this date; the
        // others get 2099-01-01.
        String soon = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 10 * DateUtils.DAY_IN_MILLIS));
        Backend.clear("TCLrtjLrmd", "");
        PhysicalExaminationActivity pe = healthScreen("老人体检");
        View page = tab(pe, ElderlyListFragment.class);
        RecyclerView rv = page.findViewById(R.id.elistView);
        until(() -> rv.getVisibility() == View.GONE);
        for (int i = 1; i <= 6; i++) {
            insert("TCLrtjLrmd", "name", "老人" + tag + "-" + i, "sex", "女", "idcard", "3205" + i, "address", "一组",
                    "tjtime", i == 6 ? soon : "2099-01-01", "qianming", "已签", "ijne", "200");
        }
        Screens.searchAfterEmptyLoad(page, rv, tag);
        Screens.pageSearchRefresh(page, rv, tag);
        // The first tagged row must carry the 体检报名 mark and the second must not. Only row 6 has a
        // near check-up date.
        assertTrue(rows(rv, tag).get(0).contains("体检报名"));
        assertFalse(rows(rv, tag).get(1).contains("体检报名"));

        Screens.scrollToEnd(rv);
        // Scrolling to the end loads the last page, bringing the tagged rows to all six.
        until(() -> rows(rv, tag).size() == 6);
        TabLayout tabs = pe.findViewById(R.id.tTabLayout);
        tabs.getTabAt(1).select();
        // Switching to the breakfast tab and back must leave the same six rows rather than a reset
        // list.
        tabs.getTabAt(0).select();
        until(() -> rows(rv, tag).size() == 6);

        ElderlyListDetailActivity detail = Screens.tapRow(pe, rv, "老人" + tag + "-2");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("(女)") && shown.contains("32052") && shown.contains("已签")
                && shown.contains("200") && shown.contains("2099-01-01"));
    }

    @Test
    public void breakfastTabLoadsWhenShownPagesSearchesAndOpensTheDetail() throws Exception {
        String tag = Screens.tag();
        for (int i = 1; i <= 6; i++) {
            insert("TCLrtjZcfqzb", "duizhang", "队长" + tag + "-" + i, "fafangrenshu", "1" + i, "zaocan", "包子",
                    "zongjine", "3" + i, "qianzi", "王");
        }
        PhysicalExaminationActivity pe = healthScreen("老人体检");
        TabLayout tabs = pe.findViewById(R.id.tTabLayout);
        // Tab 1 must be the breakfast tab; its fragment is looked up only after that tab is
        // selected.
        assertEquals("早餐发放", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        View page = tab(pe, BreakfastReleaseListFragment.class);
        RecyclerView rv = page.findViewById(R.id.elistView);
        Screens.pageSearchRefresh(page, rv, tag);

        BreakfastReleaseDetailActivity detail = Screens.tapRow(pe, rv, "队长" + tag + "-4");
        String shown = text(detail.getWindow().getDecorView());
        // Row 4 has fafangrenshu "1" + 4 = 14 and zongjine "3" + 4 = 34.
        assertTrue(shown, shown.contains("14") && shown.contains("34") && shown.contains("王") && shown.contains("包子"));
    }
}
