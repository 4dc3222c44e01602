/*
 * Tests the Home tab with no login. Each test seeds rows through Backend.post, builds MainActivity
 * after Backend.start, runs the main looper with settle until the screen's network results have
 * landed, and then checks what is shown and which screen each tap starts. Seeded titles carry a
 * random suffix, so checks pick their own rows out of whatever else the backend returns. unique,
 * row and settle are package-visible and are used by other tests in this package.
 */
package com.telvodex.gssmart.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.stx.xhb.xbanner.XBanner;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.BmznActivity;
import com.telvodex.gssmart.activity.FeatureActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.NewAgeCivilizationActivity;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.activity.PartyListActivity;
import com.telvodex.gssmart.activity.SpecializedWorkActivity;
import com.telvodex.gssmart.activity.dj.BannerTXTDetailActivity;
import com.telvodex.gssmart.activity.dj.BannerUrlDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** The Home tab as a guest sees it: banners, the findFive text banner and list, the menu, "more", the update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Appends eight characters of a random UUID, so rows a test seeds can be told apart from any
     * other rows the backend holds.
     */
    static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Turns flat name/value pairs into a map: row("a", "1", "b", "2") gives {a=1, b=2}. An odd
     * count throws at kv[i + 1], and a repeated name keeps the later value.
     */
    static Map<String, String> row(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Lets the main looper's clock run (the screens post their results with delays) until the condition holds. */
    static void settle(Callable<Boolean> condition) throws Exception {
        Backend.waitFor(() -> {
            // Each time Backend.waitFor calls this lambda, the main looper's clock moves 250 ms
            // forward and messages due by then run before the condition is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.call();
        });
    }

    private static MainActivity home() throws Exception {
        // Called before the activity is built because setup() runs its create and resume steps,
        // which may send the screen's first requests.
        Backend.start();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bannersOpenTheirDetailByType() throws Exception {
        // One banner of each type: type "0" carries HTML content and type "1" carries a page
        // address as its content.
        String text = unique("文字轮播"), url = unique("链接轮播");
        Backend.post("/GuSuCun/TMLbt/insert", row("title", text, "type", "0", "photo", "/upload/none.png",
                "content", "<p>正文" + text + "</p>", "fabutime", "2021-05-06 08:00:00"));
        Backend.post("/GuSuCun/TMLbt/insert", row("title", url, "type", "1", "photo", "/upload/none.png",
                "content", "http://203.0.113.10:18011/page.html", "fabutime", "2021-05-07 08:00:00"));
        MainActivity main = home();
        XBanner banner = main.findViewById(R.id.mXBanner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        settle(() -> pager.getChildCount() >= 2);

        Map<String, Intent> opened = new HashMap<>();
        // Each page is tapped and its intent is keyed by the "theme" extra, which is the banner
        // title, so other banners in the backend do not matter; getNextStartedActivity takes each
        // intent off the queue.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.put(next.getStringExtra("theme"), next);
        }
        Intent txt = opened.get(text), web = opened.get(url);
        assertEquals(BannerTXTDetailActivity.class.getName(), txt.getComponent().getClassName());
        assertEquals(BannerUrlDetailActivity.class.getName(), web.getComponent().getClassName());

        BannerTXTDetailActivity detail = Robolectric.buildActivity(BannerTXTDetailActivity.class, txt).setup().get();
        assertEquals(text, ((TextView) detail.findViewById(R.id.party_title)).getText().toString());
        // Only the day part of fabutime is shown; the time of day is dropped.
        assertEquals("2021-05-06", ((TextView) detail.findViewById(R.id.party_time)).getText().toString());
        // The HTML content is shown as plain text; trim drops the whitespace around it.
        assertEquals("正文" + text, ((TextView) detail.findViewById(R.id.party_content)).getText().toString().trim());

        BannerUrlDetailActivity page = Robolectric.buildActivity(BannerUrlDetailActivity.class, web).setup().get();
        assertEquals(url, ((TextView) page.findViewById(R.id.party_title)).getText().toString());
        assertEquals("http://203.0.113.10:18011/page.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void latestGuidesAndNewsFillTheTextBannerAndTheList() throws Exception {
        String guide = unique("办事指南"), news = unique("党建新闻");
        Backend.post("/GuSuCun/TDBszn/insert", row("type", guide, "cailiao", "身份证", "chengxu", "窗口办理",
                "content", "<p>指南内容</p>", "createtime", "2021-06-01 09:00:00"));
        Backend.post("/GuSuCun/TADjActivity/insert", row("name", news, "beizhu", "<p>新闻内容</p>", "status", "2",
                "shpeople", "admin", "shtime", "2021-06-02 10:00:00", "fbtime", "2021-06-02 09:00:00"));
        MainActivity main = home();
        ListView list = main.findViewById(R.id.listView);
        // An adapter on the list means the list request has answered.
        settle(() -> list.getAdapter() != null);

        TextView textBanner = main.findViewById(R.id.tv_banner);
        // The text banner shows the newest guide's "type" field, which is the unique title seeded
        // above.
        assertEquals(guide, textBanner.getText().toString());
        Backend.click(textBanner);
        Intent fromBanner = shadowOf(main).getNextStartedActivity();
        assertEquals(PartyDetailActivity.class.getName(), fromBanner.getComponent().getClassName());
        assertEquals(guide, fromBanner.getStringExtra("theme"));

        ListAdapter adapter = list.getAdapter();
        View newsRow = null;
        // All rows are scanned for the seeded title; if none matches, newsRow stays null and the
        // next line throws instead of failing an assertion.
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (news.equals(((TextView) v.findViewById(R.id.list_item_title)).getText().toString())) {
                newsRow = v;
            }
        }
        assertEquals("新闻内容", ((TextView) newsRow.findViewById(R.id.list_item_content)).getText().toString().trim());
        assertEquals("2021-06-02", ((TextView) newsRow.findViewById(R.id.list_item_time)).getText().toString());
        // Tapping the row's inner layout opens the detail, with "最新资讯" passed as the "title"
        // extra.
        newsRow.findViewById(R.id.list_item_lin).performClick();
        Intent fromList = shadowOf(main).getNextStartedActivity();
        assertEquals("最新资讯", fromList.getStringExtra("title"));

        PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, fromList).setup().get();
        assertEquals(news, ((TextView) detail.findViewById(R.id.party_title)).getText().toString());
        assertEquals("最新资讯", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("新闻内容", ((TextView) detail.findViewById(R.id.party_content)).getText().toString().trim());
        // A guest cannot like.
        Backend.click(detail.findViewById(R.id.lin_zan));
        assertEquals("请登录之后在进行点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuTilesAndMoreOpenTheirScreens() throws Exception {
        MainActivity main = home();
        GridView grid = main.findViewById(R.id.homeGridview);
        // screens and labels match the tiles by position, so the grid must hold exactly these four
        // tiles in this order.
        Class<?>[] screens = {PartyListActivity.class, NewAgeCivilizationActivity.class, BmznActivity.class, FeatureActivity.class};
        String[] labels = {"党建课堂", "新时代文明实践", "便民服务", "姑苏动态"};
        assertEquals(4, grid.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], ((TextView) tile.findViewById(R.id.homegrid_item_tx)).getText().toString());
            grid.performItemClick(tile, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Backend.click(main.findViewById(R.id.tx_tsmore));
        assertEquals(SpecializedWorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A shown AlertDialog other than the loading dialogs. */
    private static AlertDialog updateDialog() {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded by name; the first other
        // AlertDialog shown is returned, or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void aNewerServerVersionIsAnnouncedTheSameIsNot() throws Exception {
        MainActivity same = home();
        // Waiting for the list gives the start-up requests time to answer before the absence of a
        // dialog is checked.
        settle(() -> ((ListView) same.findViewById(R.id.listView)).getAdapter() != null);
        assertNull(updateDialog());

        // Inserts a version row with a higher Android version; the backend returns its id in
        // "data".
        String id = JSON.parseObject(Backend.post("/GuSuCun/TMVersion/insert",
                row("androidversion", "1.0.1", "iosversion", "1.0"))).getString("data");
        try {
            // A fresh activity repeats the version check against the new row; the message names
            // the server's version.
            home();
            settle(() -> updateDialog() != null);
            AlertDialog dialog = updateDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本 1.0.1，请更新", shadowOf(dialog).getMessage().toString());
        } finally {
            // The newer version row is deleted even when an assertion fails, so the home screens
            // in other tests do not show the dialog.
            Backend.post("/GuSuCun/TMVersion/delete/" + id, new HashMap<>());
        }
    }
}
