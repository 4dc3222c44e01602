/*
 * Robolectric tests drive the party-building list, its detail, review of pending posts, "my
 * posts", the live grid and the organization detail against Backend. Each test seeds rows through
 * Backend.post, builds each screen from the Intent the previous one started, and uses settle to
 * poll until asynchronous loads appear. The static helpers lay out an XRecyclerView, read its row
 * titles, and simulate pull-to-refresh and load-more. The next helper checks the class of each
 * started screen before the test builds it. ServiceListsTest imports these helpers as well.
 */
package com.telvodex.gssmart.home;

import static com.telvodex.gssmart.home.HomeTest.row;
import static com.telvodex.gssmart.home.HomeTest.settle;
import static com.telvodex.gssmart.home.HomeTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.AddPartActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.activity.PartyListActivity;
import com.telvodex.gssmart.activity.PartyLiveActivity;
import com.telvodex.gssmart.activity.dj.PartyOrganizationDetailActivity;
import com.telvodex.gssmart.activity.my.MyPartyActivity;
import com.telvodex.gssmart.activity.my.MyQuestionActivity;
import com.telvodex.gssmart.bean.PartyOrganization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Party building: the list with paging, the detail with likes and reads, review, my posts, live, organizations. */
@RunWith(RobolectricTestRunner.class)
public class PartyTest {

    /** Lays the list out tall enough to hold every row and returns the rows' views. */
    static List<View> rows(RecyclerView list) {
        // The exact 320 by 20000 measure and layout are what create child views under Robolectric.
        // The list gets no real window, and without a layout pass getChildCount would stay at
        // zero. Only children that fit in 20000 pixels are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child counts as a row only if it contains a list_item_title view, so the refresh
            // header and the load-more footer are skipped.
            if (list.getChildAt(i).findViewById(R.id.list_item_title) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /**
     * Returns the titles in on-screen order, read from the rows that rows() finds after its layout
     * pass.
     */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View v : rows(list)) {
            out.add(((TextView) v.findViewById(R.id.list_item_title)).getText().toString());
        }
        return out;
    }

    /** The number of rows shown once no refresh header or load-more footer is left, else -1. */
    static int loaded(RecyclerView list) {
        int n = titles(list).size();
        // Returns -1 when there is no adapter or when the adapter's count differs from the number
        // of titled rows. For example, 5 titled rows with an item count of 6 gives -1, so callers
        // polling "loaded(view) == 5" wait for a loading row to go.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n ? n : -1;
    }

    /**
     * Does a linear search over the laid-out rows. When no row matches, it fails with the titles
     * it did see, so the error shows the list's actual contents.
     */
    static View rowTitled(RecyclerView list, String title) {
        for (View v : rows(list)) {
            if (title.equals(((TextView) v.findViewById(R.id.list_item_title)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    /** Pull-to-refresh: a downward drag from the top of the list, released. */
    static void pullDown(XRecyclerView list) {
        // Lays the list out first so the touch events reach a measured view with children.
        rows(list);
        long t = SystemClock.uptimeMillis();
        // A DOWN at y=10 and an UP at y=900 300 ms later, with no MOVE events in between, make up
        // the whole gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /** Load-more: the list comes to rest with its last row shown. */
    static void scrollToEnd(XRecyclerView list) {
        rows(list);
        // Calls the idle scroll callback directly rather than scrolling. Whether more rows load
        // depends on the list's own check of the laid-out children that rows() just produced.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static Intent next(Activity from, Class<?> expected) {
        // Robolectric hands back the next Intent the activity started and removes it from its
        // queue. If nothing was started, this returns null and the getComponent call below throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in, then taps the Home tile that opens the party list. */
    static PartyListActivity partyListFromHome() throws Exception {
        // The value Session.login() returns is used as the launch Intent for MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.login()).setup().get();
        GridView grid = main.findViewById(R.id.homeGridview);
        // Tile 0 of the home grid is the one expected to start PartyListActivity, and next asserts
        // that.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return Robolectric.buildActivity(PartyListActivity.class, next(main, PartyListActivity.class)).setup().get();
    }

    @Test
    public void partyListPagesRefreshesAndOpensTheDetail() throws Exception {
        // Six published rows (status "2") are dated 07-01 to 07-06. The list is newest first with
        // five rows per page, so key+1 appears only after load-more.
        String key = unique("党课");
        for (int i = 1; i <= 6; i++) {
            Backend.post("/GuSuCun/TADjActivity/insert", row("name", key + i, "beizhu", "<p>内容" + i + "</p>",
                    "status", "2", "fbtime", "2021-07-0" + i + " 09:00:00", "createtime", "2021-07-0" + i + " 09:00:00"));
        }
        PartyListActivity list = partyListFromHome();
        XRecyclerView view = list.findViewById(R.id.listView);
        assertEquals("党建课堂", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.title_text_right).getVisibility());
        settle(() -> view.getAdapter() != null);
        // The first page holds the five newest rows, 6 down to 2.
        assertEquals(Arrays.asList(key + 6, key + 5, key + 4, key + 3, key + 2), titles(view));

        scrollToEnd(view);
        // Waits for more than five titled rows with no footer left. That is the second page merged
        // below the first.
        settle(() -> loaded(view) > 5);
        assertTrue(titles(view).contains(key + 1));

        // A seventh, newer row is added before refreshing. The refresh must reset to one page of 5
        // with key+7 on top.
        Backend.post("/GuSuCun/TADjActivity/insert", row("name", key + 7, "beizhu", "<p>内容7</p>", "status", "2",
                "fbtime", "2021-07-08 09:00:00", "createtime", "2021-07-08 09:00:00"));
        pullDown(view);
        settle(() -> loaded(view) == 5);
        assertEquals(key + 7, titles(view).get(0));
        // The eighth row's content is wrapped in <p> tags. The expected 12 characters start inside
        // the tag, so the markup is removed before the text is cut.
        Backend.post("/GuSuCun/TADjActivity/insert", row("name", key + 8, "beizhu", "<p>第八课：基层党组织建设的经验</p>", "status", "2",
                "fbtime", "2021-07-09 09:00:00", "createtime", "2021-07-09 09:00:00"));
        pullDown(view);
        // The list already holds 5 rows before this refresh finishes, so the wait also checks the
        // top title to be sure the new row arrived.
        settle(() -> loaded(view) == 5 && titles(view).get(0).equals(key + 8));
        // A long text shows its first 12 characters.
        assertEquals("第八课：基层党组织建设的", ((TextView) rowTitled(view, key + 8).findViewById(R.id.list_item_content)).getText().toString());

        // Tapping the row for key+6 must start PartyDetailActivity with the screen title passed as
        // the "title" extra.
        rowTitled(view, key + 6).performClick();
        Intent intent = next(list, PartyDetailActivity.class);
        assertEquals("党建课堂", intent.getStringExtra("title"));
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
        assertEquals(key + 6, ((TextView) detail.findViewById(R.id.party_title)).getText().toString());
        // The stored time "2021-07-06 09:00:00" is shown as its date part only.
        assertEquals("2021-07-06", ((TextView) detail.findViewById(R.id.party_time)).getText().toString());
        assertEquals("内容6", ((TextView) detail.findViewById(R.id.party_content)).getText().toString().trim());
        // The right-hand title button, which shows "审核" for a pending post in the review test,
        // stays hidden for this published row.
        assertEquals(View.GONE, detail.findViewById(R.id.title_text_right).getVisibility());

        // The list activity still answers taps after starting the detail. Its right-hand title
        // button opens the add form.
        Backend.click(list.findViewById(R.id.title_text_right));
        next(list, AddPartActivity.class);
    }

    @Test
    public void detailCountsReadsAndLikesThenUnlikes() throws Exception {
        Session.login();
        // The insert response carries the new row's id in its "data" field. The detail screen is
        // opened straight from that id, without going through the list.
        String id = JSON.parseObject(Backend.post("/GuSuCun/TADjActivity/insert",
                row("name", unique("点赞"), "beizhu", "<p>x</p>", "status", "2", "fbtime", "2021-08-01 09:00:00"))).getString("data");
        Intent intent = new Intent().putExtra("id", id).putExtra("theme", "t").putExtra("title", "党建课堂");
        PartyDetailActivity first = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
        TextView reads = first.findViewById(R.id.txt_reader);
        // The first opening shows a read count of 0. The count of 1 in TMDzDianji is waited for
        // separately, because that read record is written asynchronously.
        settle(() -> reads.getText().length() > 0);
        assertEquals("阅读数：0", reads.getText().toString());
        settle(() -> JSON.parseObject(Backend.get("/GuSuCun/TMDzDianji/findall?wzid=" + id)).getIntValue("count") == 1);

        // A second instance of the same detail must show the read recorded by the first one, with
        // no likes yet.
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
        TextView likes = detail.findViewById(R.id.txt_zan);
        settle(() -> ((TextView) detail.findViewById(R.id.txt_reader)).getText().toString().equals("阅读数：1"));
        assertEquals("0", likes.getText().toString());

        // The first tap on lin_zan adds a like. The stored TMDz row carries the logged-in user's
        // id, "admin".
        Backend.click(detail.findViewById(R.id.lin_zan));
        settle(() -> "1".equals(likes.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        JSONObject like = JSON.parseObject(Backend.get("/GuSuCun/TMDz/findall?wzid=" + id)).getJSONArray("rows").getJSONObject(0);
        assertEquals("admin", like.getString("userid"));

        // A second tap on the same control removes the like again. The count drops back to 0 both
        // on screen and in TMDz.
        Backend.click(detail.findViewById(R.id.lin_zan));
        settle(() -> "0".equals(likes.getText().toString()));
        assertEquals("取消赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, JSON.parseObject(Backend.get("/GuSuCun/TMDz/findall?wzid=" + id)).getIntValue("count"));
    }

    @Test
    public void myPartyListsPendingPostsAndReviewPublishesThem() throws Exception {
        Session.login();
        // The table's status=3 rows are removed first. The final empty-state check depends on no
        // other post being left in this list.
        Backend.clear("TADjActivity", "?status=3");
        String name = unique("待审核");
        String id = JSON.parseObject(Backend.post("/GuSuCun/TADjActivity/insert",
                row("name", name, "beizhu", "<p>待审</p>", "fbpeople", "admin", "fbtime", "2021-09-01 09:00:00"))).getString("data");
        // The "my party" entry on MyQuestionActivity is the route to MyPartyActivity.
        MyQuestionActivity work = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        Backend.click(work.findViewById(R.id.myParty));
        MyPartyActivity mine = Robolectric.buildActivity(MyPartyActivity.class, next(work, MyPartyActivity.class)).setup().get();
        XRecyclerView view = mine.findViewById(R.id.listView);
        settle(() -> view.getAdapter() != null);
        View row = rowTitled(view, name);
        assertEquals("待审核", ((TextView) row.findViewById(R.id.txt_status)).getText().toString());

        row.performClick();
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, next(mine, PartyDetailActivity.class)).setup().get();
        TextView review = detail.findViewById(R.id.title_text_right);
        assertEquals("审核", review.getText().toString());
        Backend.click(review);
        // The review dialog is the latest one shown. Its edit_content text becomes the stored
        // shmiaoshu.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("同意发布");
        dialog.findViewById(R.id.btn_sure).performClick();
        // Confirming the review finishes the detail screen, so the test waits for that before
        // checking the stored row.
        settle(detail::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        // The name is URL-encoded because it contains non-ASCII characters and goes into the query
        // string.
        JSONObject stored = JSON.parseObject(Backend.get("/GuSuCun/TADjActivity/findall?key=" + URLEncoder.encode(name, "UTF-8"))).getJSONArray("rows").getJSONObject(0);
        assertEquals(id, stored.getString("id"));
        // After approval the row carries status "2", the same value the published rows in the list
        // test use. shpeople is the reviewing user.
        assertEquals("2", stored.getString("status"));
        assertEquals("同意发布", stored.getString("shmiaoshu"));
        assertEquals("admin", stored.getString("shpeople"));

        // It was the last pending post: pull-to-refresh ends on the empty state.
        pullDown(view);
        // An empty result must both show img_noData and leave the adapter with zero items. The
        // list itself is then hidden.
        settle(() -> mine.findViewById(R.id.img_noData).getVisibility() == View.VISIBLE && view.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aMemberWithoutRightsSeesOnlyOwnPostsAndCannotAddOrReview() throws Exception {
        String user = unique("member");
        // A fresh user with roleid "none" is created and logged in. Every check in this test
        // concerns what that user may see or do.
        Backend.post("/GuSuCun/TDUser/insert", row("userId", user, "userName", user, "password", "pw", "name", "党员", "roleid", "none"));
        Session.login(user, "pw");
        MyPartyActivity empty = Robolectric.buildActivity(MyPartyActivity.class).setup().get();
        // Before the user has any post, MyPartyActivity shows only the empty state.
        settle(() -> empty.findViewById(R.id.img_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.listView).getVisibility());

        String name = unique("我的党课");
        // fbpeople ties the new post to this user. The list must then contain exactly this one
        // title.
        Backend.post("/GuSuCun/TADjActivity/insert", row("name", name, "beizhu", "<p>x</p>", "fbpeople", user, "fbtime", "2021-10-01 09:00:00"));
        MyPartyActivity mine = Robolectric.buildActivity(MyPartyActivity.class).setup().get();
        XRecyclerView view = mine.findViewById(R.id.listView);
        settle(() -> loaded(view) > 0);
        assertEquals(Collections.singletonList(name), titles(view));
        rowTitled(view, name).performClick();
        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, next(mine, PartyDetailActivity.class)).setup().get();
        // Even on their own post, this user gets no review button on the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.title_text_right).getVisibility());

        // The party list is built without a launch Intent here. For this user the add button is
        // hidden.
        PartyListActivity list = Robolectric.buildActivity(PartyListActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.title_text_right).getVisibility());
    }

    @Test
    public void partyLiveFillsItsGrid() throws Exception {
        PartyLiveActivity live = Robolectric.buildActivity(PartyLiveActivity.class).setup().get();
        RecyclerView grid = live.findViewById(R.id.plRecyclerView);
        settle(() -> grid.getAdapter() != null);
        // The test does not seed this grid, yet it must always hold exactly 10 items.
        assertEquals(10, grid.getAdapter().getItemCount());
        Backend.click(live.findViewById(R.id.titleImgLeft));
        assertTrue(live.isFinishing());
    }

    @Test
    public void organizationDetailShowsTheRowAndStopsNavigationWithoutTheMapApp() throws Exception {
        // Only zbname, zbshuji, lat and lon are set. Every field left unset, such as the one
        // behind txt_guimo, is shown as "暂无".
        PartyOrganization.RowsBean org = new PartyOrganization.RowsBean();
        org.setZbname("第一党支部");
        org.setZbshuji("张书记");
        org.setLat("31.3");
        org.setLon("120.6");
        Intent intent = new Intent().putExtra("data", org);
        PartyOrganizationDetailActivity detail = Robolectric.buildActivity(PartyOrganizationDetailActivity.class, intent).setup().get();
        assertEquals("第一党支部", ((TextView) detail.findViewById(R.id.txt_xiangmu)).getText().toString());
        assertEquals("张书记", ((TextView) detail.findViewById(R.id.txt_jianshe)).getText().toString());
        assertEquals("暂无", ((TextView) detail.findViewById(R.id.txt_guimo)).getText().toString());

        Backend.click(detail.findViewById(R.id.txt_Navigation));
        // No map client is installed under Robolectric, so tapping navigation only raises this
        // toast.
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());

        // This is the second input form: "data" is a JSON string with a "rows" list, and
        // "position" is the index as a string. Index "1" picks org, because entry 0 is an empty
        // bean.
        String list = JSON.toJSONString(Collections.singletonMap("rows", Arrays.asList(new PartyOrganization.RowsBean(), org)));
        intent = new Intent().putExtra("position", "1").putExtra("data", list);
        detail = Robolectric.buildActivity(PartyOrganizationDetailActivity.class, intent).setup().get();
        assertEquals("第一党支部", ((TextView) detail.findViewById(R.id.txt_xiangmu)).getText().toString());
    }
}
