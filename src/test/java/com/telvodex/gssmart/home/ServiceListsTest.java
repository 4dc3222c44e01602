/*
 * Robolectric tests for the Home menu's list screens and the civilization page, each opened as a
 * guest from MainActivity. One shared routine, pagedList, runs the same checks on each
 * table-backed list: it seeds six rows, checks the first page, load-more, and pull-to-refresh
 * after a seventh row, and opens a detail. The helpers imported from PartyTest do the layout, the
 * gestures and the started-screen checks. Each test differs only in the tile, screen, list id,
 * table, field names and expected detail title it passes in.
 */
package com.telvodex.gssmart.home;

import static com.telvodex.gssmart.home.HomeTest.row;
import static com.telvodex.gssmart.home.HomeTest.settle;
import static com.telvodex.gssmart.home.HomeTest.unique;
import static com.telvodex.gssmart.home.PartyTest.loaded;
import static com.telvodex.gssmart.home.PartyTest.next;
import static com.telvodex.gssmart.home.PartyTest.pullDown;
import static com.telvodex.gssmart.home.PartyTest.rowTitled;
import static com.telvodex.gssmart.home.PartyTest.scrollToEnd;
import static com.telvodex.gssmart.home.PartyTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.BmznActivity;
import com.telvodex.gssmart.activity.FeatureActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.NewAgeCivilizationActivity;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.activity.SpecializedWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The Home menu's list screens (guide, Gusu news, key work) and the civilization page, opened from Home. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {

    /** Opens Home as a guest and taps a menu tile (0..3) or, for -1, "more". */
    private static <T extends Activity> T fromHome(int tile, Class<T> screen) throws Exception {
        // Backend.start() runs before MainActivity is built, and no login is made, so every screen
        // here is seen as a guest.
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A negative tile means the "more" link tx_tsmore. Otherwise the grid item at that index
        // is clicked, with the index passed as both position and id.
        if (tile < 0) {
            Backend.click(main.findViewById(R.id.tx_tsmore));
        } else {
            GridView grid = main.findViewById(R.id.homeGridview);
            grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
        }
        // The tapped screen is built from the Intent Home actually started, after next has checked
        // its class.
        return Robolectric.buildActivity(screen, next(main, screen)).setup().get();
    }

    /**
     * Puts six rows (title field = key + 1..6) in the table, opens the screen, and checks the first
     * page, load-more, pull-to-refresh (after a seventh row) and the detail of a tapped row.
     */
    private static void pagedList(int tile, Class<? extends Activity> screen, int listId, String table,
                                  String titleField, String contentField, String detailTitle) throws Exception {
        // Six rows get createtime 2022-01-01 to 2022-01-06, with content wrapped in <p> tags. Each
        // table uses its own field names for the title and the content.
        String key = unique("条目");
        for (int i = 1; i <= 6; i++) {
            Backend.post("/GuSuCun/" + table + "/insert", row(titleField, key + i, contentField, "<p>详情" + i + "</p>",
                    "createtime", "2022-01-0" + i + " 09:00:00"));
        }
        Activity list = fromHome(tile, screen);
        XRecyclerView view = list.findViewById(listId);
        // Waits on loaded rather than on the adapter, so the check runs only once the rows are
        // shown and no header or footer is left.
        settle(() -> loaded(view) > 0);
        assertEquals(Arrays.asList(key + 6, key + 5, key + 4, key + 3, key + 2), titles(view));

        scrollToEnd(view);
        settle(() -> loaded(view) > 5);
        List<String> all = titles(view);
        assertTrue(all.contains(key + 1));
        // Comparing the list size with a set of the same titles proves that load-more repeated no
        // row from the first page.
        assertEquals(all.size(), new HashSet<>(all).size());

        Backend.post("/GuSuCun/" + table + "/insert", row(titleField, key + 7, contentField, "<p>详情7</p>",
                "createtime", "2022-01-08 09:00:00"));
        pullDown(view);
        // After the seventh row is added, refresh must drop back to one page of 5 with key+7 on
        // top.
        settle(() -> loaded(view) == 5);
        assertEquals(key + 7, titles(view).get(0));

        rowTitled(view, key + 6).performClick();
        Intent intent = next(list, PartyDetailActivity.class);
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
        // The detail's title bar shows the name of the list it came from, which differs for each
        // caller.
        assertEquals(detailTitle, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(key + 6, ((TextView) detail.findViewById(R.id.party_title)).getText().toString());
        // The createtime "2022-01-06 09:00:00" is shown as its date part, and the content without
        // its <p> tags.
        assertEquals("2022-01-06", ((TextView) detail.findViewById(R.id.party_time)).getText().toString());
        assertEquals("详情6", ((TextView) detail.findViewById(R.id.party_content)).getText().toString().trim());
    }

    @Test
    public void guideListPagesAndOpensTheDetail() throws Exception {
        // The guide list is tile 2 and stores its title in the "type" field.
        pagedList(2, BmznActivity.class, R.id.bmzn_list, "TDBszn", "type", "content", "便民服务");
    }

    @Test
    public void gusuNewsPagesAndOpensTheDetail() throws Exception {
        pagedList(3, FeatureActivity.class, R.id.feature_view, "TDDtfb", "title", "content", "姑苏动态");
    }

    @Test
    public void keyWorkFromMorePagesAndOpensTheDetail() throws Exception {
        // Key work is reached through "more" (tile -1). Its rows use zlduixiang as the title and
        // zgqingkuang as the content.
        pagedList(-1, SpecializedWorkActivity.class, R.id.featureView, "TCZxxdXd", "zlduixiang", "zgqingkuang", "重点行动");
    }

    @Test
    public void civilizationPageOpensAndCloses() throws Exception {
        // Tile 1 opens the civilization page, which this test only opens and closes.
        NewAgeCivilizationActivity page = fromHome(1, NewAgeCivilizationActivity.class);
        assertEquals("新时代文明实践", ((TextView) page.findViewById(R.id.title)).getText().toString());
        Backend.click(page.findViewById(R.id.title_img_left));
        assertTrue(page.isFinishing());
    }
}
