/*
 * Covers the two report forms under Robolectric. NewAddSSPActivity is opened from
 * SSPHandleActivity, SSPDistributeActivity and CompletedSSPActivity. Each of those tests fills the
 * title, area and map point, submits, and reads back the stored TEAqscWtsb report. The checks run
 * title, then address, then area, and a submit that fails them stores nothing. The older
 * AddSSPActivity is reached from SSPActivity, whose list and MySSPActivity's read TMSsp rows five
 * at a time, newest first. Its upload becomes a TMSsp row with the photo paths in ziduan1.
 */
package com.telvodex.gssmart.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.AddSSPActivity;
import com.telvodex.gssmart.activity.MySSPActivity;
import com.telvodex.gssmart.activity.SSPActivity;
import com.telvodex.gssmart.activity.ssp.CompletedSSPActivity;
import com.telvodex.gssmart.activity.ssp.NewAddSSPActivity;
import com.telvodex.gssmart.activity.ssp.SSPDistributeActivity;
import com.telvodex.gssmart.activity.ssp.SSPHandleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The report forms: NewAddSSPActivity as its three callers start it, and the older AddSSPActivity with its lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportFormTest {

    private static void type(NewAddSSPActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Once the screens' requests are back, taps the area field and picks the item at the index in the pick-one dialog. */
    private static void pickArea(NewAddSSPActivity a, int index) throws Exception {
        // The area list comes from the screen's requests, so the dialog is opened only after they
        // are back.
        Backend.waitFor(Backend::loaded);
        Backend.click(a.findViewById(R.id.addreName));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // performItemClick checks the item and the positive button confirms it; index 0 gives 姑苏片区
        // and index 2 gives 凤凰片区, as the tests below assert.
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so that work queued by the clicks has run before the caller reads
        // the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handleScreenReportsWithPhotosAreaAndMapPoint() throws Exception {
        Session.login();
        String t = Ssp.tag();
        SSPHandleActivity handle = Robolectric.buildActivity(SSPHandleActivity.class).setup().get();
        // The handle screen's right title button opens the new report form.
        Backend.click(handle.findViewById(R.id.title_text_right));
        NewAddSSPActivity a = Ssp.next(handle, NewAddSSPActivity.class);
        // Before a point is picked, the address field shows its prompt, the same text the
        // empty-address toast uses.
        assertEquals("请选择地址", Ssp.text(a, R.id.add_address));
        type(a, R.id.etTitle, "title " + t);
        type(a, R.id.et_question, "desc " + t);
        // et_address is the typed detail address, stored as xxdizhi; the picked map point's
        // address goes to dizhi.
        type(a, R.id.et_address, "No.5 " + t);
        pickArea(a, 2);
        assertEquals("凤凰片区", Ssp.text(a, R.id.addreName));
        Ssp.pickPoint(a, R.id.add_address, "addr " + t);
        assertEquals("addr " + t, Ssp.text(a, R.id.add_address));
        // Picked in two goes: the picker comes back with the whole selection each time.
        Ssp.pickPhotos(a, t + "a", 1);
        Ssp.pickPhotos(a, t + "b", 1);
        Backend.click(a.findViewById(R.id.title_text_right));
        Ssp.until(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Reporting from the handle screen closes that screen too.
        assertTrue(handle.isFinishing());

        JSONObject r = Ssp.report("title " + t);
        // dalei stores the chosen area's name.
        assertEquals("凤凰片区", r.getString("dalei"));
        assertEquals("desc " + t, r.getString("miaoshu"));
        assertEquals("addr " + t, r.getString("dizhi"));
        assertEquals("No.5 " + t, r.getString("xxdizhi"));
        assertEquals("31.3", r.getString("lat"));
        // A new report starts at status 0, with the logged-in user as sbpeopleid.
        assertEquals("0", r.getString("status"));
        assertEquals("admin", r.getString("sbpeopleid"));
        String[] photos = r.getString("photo").split(",");
        assertEquals(2, photos.length);
        for (String p : photos) {
            Ssp.assertJpegUpload(p);
        }
        // The tip of the new report: titled by its id, for the distributor.
        Ssp.until(() -> Ssp.find("TEAqscWtts", "title", r.getString("id")).size() == 1);
        JSONObject tip = Ssp.find("TEAqscWtts", "title", r.getString("id")).getJSONObject(0);
        // The tip starts at status a and is owned by admin.
        assertEquals("a", tip.getString("status"));
        assertEquals("admin", tip.getString("userid"));
    }

    @Test
    public void distributeScreenReportsWithoutPhotos() throws Exception {
        Session.login();
        String t = Ssp.tag();
        SSPDistributeActivity distribute = Robolectric.buildActivity(SSPDistributeActivity.class).setup().get();
        Backend.click(distribute.findViewById(R.id.title_text_right));
        NewAddSSPActivity a = Ssp.next(distribute, NewAddSSPActivity.class);
        type(a, R.id.etTitle, "pf " + t);
        pickArea(a, 0);
        Ssp.pickPoint(a, R.id.add_address, "street " + t);
        Backend.click(a.findViewById(R.id.title_text_right));
        Ssp.until(a::isFinishing);
        assertTrue(distribute.isFinishing());
        JSONObject r = Ssp.report("pf " + t);
        assertEquals("姑苏片区", r.getString("dalei"));
        // With no photos the photo field is an empty string, while the untouched description is
        // stored as null.
        assertEquals("", r.getString("photo"));
        assertNull(r.getString("miaoshu"));
        assertEquals("street " + t, r.getString("dizhi"));
    }

    @Test
    public void reportChecksTitleThenAddressThenArea() throws Exception {
        String t = Ssp.tag();
        // A new user with only "1,14", logged in below, so sbpeopleid can be told apart from
        // admin.
        Ssp.user(t, "1,14");
        Session.login(t, "pw");
        // Without a 随手拍 sub-permission the list's add button opens the plain form.
        CompletedSSPActivity list = Robolectric.buildActivity(CompletedSSPActivity.class).setup().get();
        Backend.click(list.findViewById(R.id.title_img_right));
        NewAddSSPActivity a = Ssp.next(list, NewAddSSPActivity.class);
        // The title is checked first: the empty form is refused with 请输入标题内容.
        Backend.click(a.findViewById(R.id.title_text_right));
        assertEquals("请输入标题内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etTitle, "chk " + t);
        Backend.click(a.findViewById(R.id.title_text_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        Ssp.pickPoint(a, R.id.add_address, "road " + t);
        Backend.click(a.findViewById(R.id.title_text_right));
        assertEquals("请选择所属片区", ShadowToast.getTextOfLatestToast());
        // Lets any request the refused submits may have started finish before checking that none
        // of them stored a report.
        Backend.waitFor(() -> true);
        assertFalse(a.isFinishing());
        assertEquals(0, Ssp.find("TEAqscWtsb", "title", "chk " + t).size());

        // Once the area is picked, all three checks pass and the report is stored.
        pickArea(a, 1);
        Backend.click(a.findViewById(R.id.title_text_right));
        Ssp.until(a::isFinishing);
        assertEquals(t, Ssp.report("chk " + t).getString("sbpeopleid"));
        // Unlike the handle and distribute screens, this list stays open after the report.
        assertFalse(list.isFinishing());
    }

    @Test
    public void olderListsShowTheUsersSnapshotsAndTheOlderFormUploads() throws Exception {
        Session.login();
        String t = Ssp.tag();
        for (int i = 0; i < 6; i++) {
            // Six admin snapshots dated the 1st to the 6th; i + 1 stays one digit, so each date
            // keeps the same form.
            Ssp.insert("TMSsp", "people", "admin", "beizhu", t + i, "address", "addr" + i, "createtime", "2020-01-0" + (i + 1) + " 08:00:00");
        }
        // Another person's row, without address or time, which the own list must not show.
        Ssp.insert("TMSsp", "people", "someone", "beizhu", t + "x");
        MySSPActivity mine = Robolectric.buildActivity(MySSPActivity.class).setup().get();
        RecyclerView myList = mine.findViewById(R.id.mysppList);
        Ssp.until(() -> myList.getAdapter() != null);
        // Newest first by createtime, five per page, so t0 is left for a load-more.
        assertEquals(Arrays.asList(t + 5, t + 4, t + 3, t + 2, t + 1), Ssp.texts(myList, R.id.sspItem_content));

        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<SSPActivity> shown = Robolectric.buildActivity(SSPActivity.class).setup();
        SSPActivity list = shown.get();
        RecyclerView rv = list.findViewById(R.id.ssp_recyclerView);
        Ssp.until(() -> rv.getAdapter() != null);
        assertEquals(Arrays.asList(t + 5, t + 4, t + 3, t + 2, t + 1), Ssp.texts(rv, R.id.sspItem_content));
        // Rows also show the address, addr5 for the newest.
        assertEquals("addr5", Ssp.texts(rv, R.id.sspItem_address).get(0));
        Ssp.loadMore(rv);
        Ssp.until(() -> Ssp.texts(rv, R.id.sspItem_content).size() > 5);
        assertEquals(t + 0, Ssp.texts(rv, R.id.sspItem_content).get(5));

        Backend.click(list.findViewById(R.id.title_img_right));
        AddSSPActivity add = Ssp.next(list, AddSSPActivity.class);
        Backend.click(add.findViewById(R.id.title_text_right));
        // The older form checks content first, then address.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.sspContent)).setText("new " + t);
        Backend.click(add.findViewById(R.id.title_text_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        Ssp.pickPoint(add, R.id.ssp_address, "place " + t);
        Ssp.pickPhotos(add, t, 1);
        Backend.click(add.findViewById(R.id.title_text_right));
        Ssp.until(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject r = Ssp.find("TMSsp", "beizhu", "new " + t).getJSONObject(0);
        assertEquals("place " + t, r.getString("address"));
        assertEquals("admin", r.getString("people"));
        // The older form stores its photo paths in ziduan1.
        String[] photos = r.getString("ziduan1").split(",");
        assertEquals(1, photos.length);
        Ssp.assertJpegUpload(photos[0]);
        // Back on the list after a load-more, it shows the first page again, with the new report on top.
        shown.pause().resume();
        Ssp.until(() -> Ssp.texts(rv, R.id.sspItem_content).get(0).equals("new " + t));
    }

    @Test
    public void ownEmptyListShowsWhatAPullFinds() throws Exception {
        Session.login();
        // Clears admin's TMSsp rows so the list opens empty.
        Backend.clear("TMSsp", "?people=admin");
        MySSPActivity mine = Robolectric.buildActivity(MySSPActivity.class).setup().get();
        RecyclerView myList = mine.findViewById(R.id.mysppList);
        // Waits for the empty first load, so the row inserted next can only appear through the
        // pull.
        Ssp.until(Backend::loaded);
        String t = Ssp.tag();
        Ssp.insert("TMSsp", "people", "admin", "beizhu", t, "address", "addr");
        Ssp.pull(myList);
        // A set adapter is expected only after the pull has brought in a row.
        Ssp.until(() -> myList.getAdapter() != null);
        assertEquals(Arrays.asList(t), Ssp.texts(myList, R.id.sspItem_content));
    }
}
