/*
 * Fills in the new safety report form under Robolectric and checks what the backend replacement
 * stores. form() opens the 问题上报 tile, taps the list's right title button and builds the screen it
 * started. pickPoint sets the location.addr system property before running the map screen and
 * passing its result back to the form, and tearDown clears that property afterwards. upload resets
 * toasts before tapping send, so only the toast from that tap is read. One test fills every field
 * and checks the saved TEAqscWtsb record, its photos and its TEAqscWtts row; the other checks the
 * order of the missing-field toasts.
 */
package com.telvodex.gssmart.safety;

import static com.telvodex.gssmart.safety.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.MapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** AddReportActivity: a new safety report with its type, map point and photos. */
@RunWith(RobolectricTestRunner.class)
public class AddReportTest {

    @After
    public void tearDown() {
        // Without this, the address set by pickPoint would carry over into the next test.
        System.clearProperty("location.addr");
    }

    private static Activity form() throws Exception {
        Activity list = Ui.tapTile(Ui.safeProduction(), "问题上报");
        Backend.click(list.findViewById(R.id.title_text_right));
        return Ui.next(list);
    }

    private static void upload(Activity form, String expectedToast) throws Exception {
        // A null expectedToast means the tap itself shows no toast.
        ShadowToast.reset();
        Backend.click(form.findViewById(R.id.title_text_right));
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps 选择位置, lets the map screen locate and confirms its point. */
    private static void pickPoint(Activity form, String address) throws Exception {
        // The map screen is expected to show this address once it has located, which the until
        // below waits for.
        System.setProperty("location.addr", address);
        Backend.click(form.findViewById(R.id.add_address));
        Intent intent = shadowOf(form).getNextStartedActivity();
        // The form opens the map with type "0".
        assertEquals("0", intent.getStringExtra("type"));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        until(() -> address.equals(((TextView) map.findViewById(R.id.txt_address)).getText().toString()));
        map.findViewById(R.id.title_text_right).performClick();
        // Passes the map's result code and intent back to the form, as onActivityResult would
        // deliver them.
        shadowOf(form).receiveResult(intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void reportWithTypePointAndPhotosReachesTheBackend() throws Exception {
        String tag = Ui.tag();
        String a = Ui.photo("a" + tag), b = Ui.photo("b" + tag);
        Activity form = form();
        ((EditText) form.findViewById(R.id.etTitle)).setText("仓库" + tag);
        ((EditText) form.findViewById(R.id.et_question)).setText("灭火器过期");
        ((EditText) form.findViewById(R.id.et_address)).setText("2号楼");
        Backend.click(form.findViewById(R.id.addreName));
        AlertDialog picker = Ui.alert();
        // Item 2 of the type list is 民房安全, as the check below confirms.
        shadowOf(picker).clickOnItem(2);
        Backend.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("民房安全", ((TextView) form.findViewById(R.id.addreName)).getText().toString());
        pickPoint(form, "苏州市姑苏区" + tag);
        assertEquals("苏州市姑苏区" + tag, ((TextView) form.findViewById(R.id.add_address)).getText().toString());
        GridView grid = form.findViewById(R.id.dragGridView);
        Ui.pickPhotos(form, grid, a, b);
        // Three tiles: the two photos plus the 添加图片 tile, which comes last at index 2 and sets the
        // reference height below.
        assertEquals(3, grid.getAdapter().getCount());
        // A tile shows only its photo (or 添加图片), as tall as the 添加图片 tile: no other view of it is shown.
        Backend.waitFor(() -> true);
        for (int i = 0; i < 3; i++) {
            ViewGroup tile = (ViewGroup) grid.getChildAt(i);
            assertEquals(grid.getChildAt(2).getHeight(), tile.getHeight());
            for (int c = 0; c < tile.getChildCount(); c++) {
                View v = tile.getChildAt(c);
                // Only the image view of a tile may be visible.
                assertTrue(v.getId() == R.id.dragGridView_image || v.getVisibility() != View.VISIBLE);
            }
        }

        // A complete form shows no toast on the tap; the success toast only comes after the upload
        // finishes.
        upload(form, null);
        until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        List<JSONObject> saved = Ui.find("TEAqscWtsb", "仓库" + tag);
        assertEquals(1, saved.size());
        JSONObject r = saved.get(0);
        assertEquals("民房安全", r.getString("dalei"));
        assertEquals("灭火器过期", r.getString("miaoshu"));
        assertEquals("苏州市姑苏区" + tag, r.getString("dizhi"));
        assertEquals("2号楼", r.getString("xxdizhi"));
        // The latitude and longitude are never typed; they come from the point the map screen
        // located.
        assertEquals("31.3", r.getString("lat"));
        assertEquals("120.6", r.getString("lon"));
        assertEquals("admin", r.getString("sbpeopleid"));
        assertEquals("admin", r.getString("sbpeople"));
        assertEquals("0", r.getString("status"));
        assertEquals("安全生产", r.getString("xiaolei"));
        // The photo field holds comma-separated paths. Each path must end in .jpg and serve a
        // non-empty file.
        String[] photos = r.getString("photo").split(",");
        assertEquals(2, photos.length);
        for (String p : photos) {
            assertTrue(p, p.endsWith(".jpg") && Backend.get("/GuSuCun" + p).length() > 0);
        }
        // The TEAqscWtts row for the report's id appears later than the report itself, so the test
        // waits for it.
        until(() -> !Ui.find("TEAqscWtts", r.getString("id")).isEmpty());
        JSONObject tip = Ui.find("TEAqscWtts", r.getString("id")).get(0);
        assertEquals("a", tip.getString("status"));
        assertEquals("安全生产", tip.getString("biaoming"));
        assertEquals("admin", tip.getString("userid"));
    }

    @Test
    public void emptyTitleAddressOrTypeStopsTheUpload() throws Exception {
        String tag = Ui.tag();
        Activity form = form();
        // The address field starts with the same text as the toast shown when no address has been
        // chosen.
        assertEquals("请选择地址", ((TextView) form.findViewById(R.id.add_address)).getText().toString());
        upload(form, "请输入标题内容");
        ((EditText) form.findViewById(R.id.etTitle)).setText("空" + tag);
        upload(form, "请选择地址");
        pickPoint(form, "三组" + tag);
        // Title and address are now set, so the missing type is reported last.
        upload(form, "请选择问题类型");
        Ui.settle();
        // After Ui.settle, no report with the title may have been stored.
        assertTrue(Ui.find("TEAqscWtsb", "空" + tag).isEmpty());
    }
}
