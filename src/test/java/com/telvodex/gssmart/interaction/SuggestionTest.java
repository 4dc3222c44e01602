/*
 * Robolectric tests of sending a suggestion and of the list of a user's own suggestions. The first
 * test reaches SuggestionActivity by tapping cell 3 of the interaction grid and replaying the
 * started intent. It submits blank and then padded text, and reads the stored row back by keyword.
 * The second test seeds twelve rows for a new user and drives MySuggestActivity's XRecyclerView
 * through load-more and pull-to-refresh with the Ui helpers, which idle the main looper until each
 * condition holds.
 */
package com.telvodex.gssmart.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.MySuggestActivity;
import com.telvodex.gssmart.activity.SuggestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    @Test
    public void suggestionIsSentAsJsonAndEmptyTextIsRefused() throws Exception {
        MainActivity main = Ui.interactionTab();
        Ui.tapCell((GridView) main.findViewById(R.id.dynamic_gridview), 3);
        SuggestionActivity sugg = Robolectric.buildActivity(SuggestionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) sugg.findViewById(R.id.sugg_edit)).setText("   ");
        // Whitespace-only text counts as empty: the submit shows the prompt toast and the activity
        // stays open.
        Backend.click(sugg.findViewById(R.id.title_text_right));
        assertEquals("请输入你要提出的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(sugg.isFinishing());

        // The random eight-character suffix makes the keyword query below match only this row.
        String text = Ui.unique("路灯坏了");
        ((EditText) sugg.findViewById(R.id.sugg_edit)).setText(" " + text + " ");
        Backend.click(sugg.findViewById(R.id.title_text_right));
        // The upload completes asynchronously, so the main looper is idled in 500 ms steps until
        // the activity finishes.
        Ui.await(sugg::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String stored = Backend.get("/GuSuCun/TDYjfk/findall?currPage=0&pageSize=100&key=" + java.net.URLEncoder.encode(text, "UTF-8"));
        // Matching the quoted content against the bare text shows that the surrounding spaces were
        // trimmed before sending.
        assertTrue(stored, stored.contains("\"content\":\"" + text + "\"") && stored.contains("\"creator\":\"admin\"")
                && stored.contains("\"status\":\"未处理\"") && stored.contains("\"addtime\":\""));
    }

    @Test
    public void mySuggestionsPageRefreshAndShowNoDataWhenNone() throws Exception {
        String user = Ui.unique("jy");
        // Twelve rows are two more than a first page of ten, so one load-more is needed to see
        // them all.
        for (int i = 0; i < 12; i++) {
            Backend.post("/GuSuCun/TDYjfk/insert", Ui.map("creator", user, "content", "建议" + i, "status", "未处理"));
        }
        Ui.loginNewUser(user, "1");
        MySuggestActivity my = Robolectric.buildActivity(MySuggestActivity.class).setup().get();
        XRecyclerView list = my.findViewById(R.id.mysuggestList);
        Ui.await(() -> Ui.rows(list) == 10);
        // The last insert, 建议11, comes first; after loading more, row 11 is the first insert, 建议0.
        assertEquals("建议11", Ui.text(Ui.row(list, 0), R.id.txt_content));
        assertEquals("未处理", Ui.text(Ui.row(list, 0), R.id.txt_status));
        Ui.scrollToEnd(list);
        Ui.await(() -> Ui.rows(list) == 12);
        assertEquals("建议0", Ui.text(Ui.row(list, 11), R.id.txt_content));
        // A pull reloads from the first page, which drops the list back to ten rows.
        Ui.pull(list);
        Ui.await(() -> Ui.rows(list) == 10);
        // A pull that finds none left shows the no-data image in place of the list.
        Backend.clear("TDYjfk", "?currPage=0&pageSize=100&creator=" + user);
        Ui.pull(list);
        Ui.await(() -> my.findViewById(R.id.img_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // A user with no rows at all must get the no-data image on the first load, not only after
        // a refresh.
        Ui.loginNewUser(Ui.unique("jy"), "1");
        MySuggestActivity empty = Robolectric.buildActivity(MySuggestActivity.class).setup().get();
        View noData = empty.findViewById(R.id.img_noData);
        Ui.await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.mysuggestList).getVisibility());
    }
}
