/*
 * Exercises the activity screens against the backend, with rows inserted into TDHdgl under a
 * per-test suffix before a session is opened. Each test builds a screen, checks its list, follows
 * a clicked row or action to the next screen and finally reads the stored row back. The first test
 * rejects a pending entry through the 审核 dialog, and the second checks the list and detail for a
 * user who may not approve. The last two cover picking pictures for a new entry and the order of
 * its field checks. fill is the shared helper that sets the four input fields of AddHDActivity.
 */
package com.telvodex.gssmart.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.AddHDActivity;
import com.telvodex.gssmart.activity.HDActivity;
import com.telvodex.gssmart.activity.HDDetailActivity;
import com.telvodex.gssmart.activity.MyHDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** 我的活动 / 活动: the lists, the detail with its review, and a new activity with pictures. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void reviewerSeesPendingActivitiesAndReviewUpdatesTheRecord() throws Exception {
        String u = Ui.uid();
        // Status 3 is the value the list below labels 待审核, and the photo string ends with a comma;
        // the fabutime here is shown in two forms later.
        Ui.insert("TDHdgl", "title", "待审" + u, "content", "内容" + u, "fabutime", "2024-05-01T10:00:00", "phone", "13912345678",
                "status", "3", "creator", "someone", "fuzeren", "负责人" + u, "photo", "/upload/a.png,/upload/b.png,");
        Ui.insert("TDHdgl", "title", "已发布" + u, "status", "2", "creator", "someone");
        Session.login();
        MyHDActivity my = Robolectric.buildActivity(MyHDActivity.class).setup().get();
        XRecyclerView list = my.findViewById(R.id.myhd_list);
        Ui.until(() -> Ui.rows(list).contains("待审" + u));
        // The list reformats fabutime, so 2024-05-01T10:00:00 must appear as 2024-05-01 10:00.
        assertTrue(Ui.rows(list).contains("待审核\n"));
        assertTrue(Ui.rows(list).contains("2024-05-01 10:00\n"));
        // The status 2 row must not appear in this list, although both rows share a creator.
        assertFalse(Ui.rows(list).contains("已发布" + u));

        list.getLayoutManager().findViewByPosition(0).performClick();
        HDDetailActivity detail = Ui.follow(my, HDDetailActivity.class);
        String shown = Ui.text(detail.getWindow().getDecorView());
        // The detail shows title, 负责人, the unformatted fabutime, phone and content as consecutive
        // texts in this order, unlike the reformatted time in the list.
        assertTrue(shown.contains("待审" + u + "\n负责人" + u + "\n2024-05-01T10:00:00\n13912345678\n内容" + u));
        // The 审核 section is visible for the default login.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.hd_item_layout).getVisibility());

        Backend.click(detail.findViewById(R.id.title_text_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_False)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("材料不全" + u);
        // Choosing rb_False and confirming must store status 1, the entered text as shmiaoshu and
        // the logged-in name admin as shpeople, as read back below.
        dialog.findViewById(R.id.btn_sure).performClick();
        Ui.until(detail::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = Ui.rows("TDHdgl", "待审" + u).getJSONObject(0);
        assertEquals("1", row.getString("status"));
        assertEquals("材料不全" + u, row.getString("shmiaoshu"));
        assertEquals("admin", row.getString("shpeople"));
    }

    @Test
    public void withoutReviewOnlyOwnActivitiesAndNoReview() throws Exception {
        String u = Ui.uid();
        String user = Ui.user("1,22");
        Ui.insert("TDHdgl", "title", "自己的" + u, "status", "3", "creator", user);
        Ui.insert("TDHdgl", "title", "别人的" + u, "status", "3", "creator", "someone");
        // Logs in as the user created above, whose entry list must differ from the default
        // login's.
        Session.login(user, "pw");
        MyHDActivity my = Robolectric.buildActivity(MyHDActivity.class).setup().get();
        XRecyclerView list = my.findViewById(R.id.myhd_list);
        Ui.until(() -> Ui.rows(list).contains("自己的" + u));
        // Another creator's pending row must be left out for this user.
        assertFalse(Ui.rows(list).contains("别人的" + u));
        list.getLayoutManager().findViewByPosition(0).performClick();
        HDDetailActivity detail = Ui.follow(my, HDDetailActivity.class);
        // The right title action that opens the 审核 dialog in the first test is hidden for this
        // user.
        assertEquals(View.GONE, detail.findViewById(R.id.title_text_right).getVisibility());
    }

    @Test
    public void newActivityWithPicturesReachesTheBackend() throws Exception {
        String u = Ui.uid();
        Ui.insert("TDHdgl", "title", "已发布" + u, "status", "2", "creator", "someone");
        Ui.insert("TDHdgl", "title", "未发布" + u, "status", "3", "creator", "someone");
        Session.login();
        HDActivity hd = Robolectric.buildActivity(HDActivity.class).setup().get();
        XRecyclerView list = hd.findViewById(R.id.myhd_list);
        Ui.until(() -> Ui.rows(list).contains("已发布" + u));
        // HDActivity lists only status 2 rows, the reverse of the pending list.
        assertFalse(Ui.rows(list).contains("未发布" + u));

        Backend.click(hd.findViewById(R.id.title_img_right));
        AddHDActivity add = Ui.follow(hd, AddHDActivity.class);
        fill(add, "新活动" + u, "2024-06-01 09:00", "13912345678", "活动内容" + u);
        GridView grid = add.findViewById(R.id.dragGridView);
        // The last grid cell opens the picker; clicking it records an activity started for result,
        // whose intent is needed to answer it below.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        // Two real 600 by 600 PNG files are written to the cache directory so the screen has files
        // it can read and upload.
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hd" + i + u + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getAbsolutePath());
        }
        // The picker's answer is simulated with the select_result extra. Afterwards the grid holds
        // the two pictures plus the last cell, hence a count of 3.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertEquals(3, grid.getAdapter().getCount());

        Backend.click(add.findViewById(R.id.title_text_right));
        Ui.until(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = Ui.rows("TDHdgl", "新活动" + u).getJSONObject(0);
        assertEquals("2024-06-01 09:00", row.getString("fabutime"));
        assertEquals("13912345678", row.getString("phone"));
        assertEquals("活动内容" + u, row.getString("content"));
        assertEquals("admin", row.getString("creator"));
        // A new entry is stored with status 3, the same pending value the first test's list shows
        // as 待审核.
        assertEquals("3", row.getString("status"));
        // String.split drops trailing empty strings, so a stored value such as
        // /upload/a.png,/upload/b.png, still gives exactly 2 paths.
        String[] photos = row.getString("photo").split(",");
        assertEquals(2, photos.length);
        for (String p : photos) {
            // Each stored path, fetched under /GuSuCun, must return a non-empty body, which shows
            // the picture really reached the backend.
            assertFalse(Backend.get("/GuSuCun" + p).isEmpty());
        }
    }

    @Test
    public void newActivityChecksItsFieldsInOrder() throws Exception {
        String u = Ui.uid();
        Session.login();
        AddHDActivity add = Robolectric.buildActivity(AddHDActivity.class).setup().get();
        // Each step fills one field more than the one before, and the expected toast names the
        // first field that is still empty or invalid. For example, a phone of 12345 gets past the
        // empty check but fails the format check.
        String[][] steps = {
                {"", "", "", "", "请填写活动主题"},
                {"主题" + u, "", "", "", "请填写活动时间"},
                {"主题" + u, "2024-06-01 09:00", "", "", "请填写联系方式"},
                {"主题" + u, "2024-06-01 09:00", "12345", "", "请填写正确的联系方式"},
                {"主题" + u, "2024-06-01 09:00", "13912345678", "", "请填写活动内容"},
        };
        for (String[] s : steps) {
            fill(add, s[0], s[1], s[2], s[3]);
            Backend.click(add.findViewById(R.id.title_text_right));
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        Ui.until(() -> true);
        // After five failed submissions the screen must still be open, and no row with this theme
        // may have reached the backend.
        assertFalse(add.isFinishing());
        assertEquals(0, Ui.rows("TDHdgl", "主题" + u).size());
    }

    /**
     * addHD_time is set as a plain TextView, unlike the three EditText fields. Setting all four
     * every time keeps each validation step independent of the previous one.
     */
    private static void fill(AddHDActivity add, String theme, String time, String phone, String content) {
        ((EditText) add.findViewById(R.id.addHD_theme)).setText(theme);
        ((TextView) add.findViewById(R.id.addHD_time)).setText(time);
        ((EditText) add.findViewById(R.id.addHD_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.sspContent)).setText(content);
    }
}
