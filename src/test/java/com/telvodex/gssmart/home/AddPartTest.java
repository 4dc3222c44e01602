/*
 * Drives the new party post form from the party list through to a stored row. It taps upload with
 * one required field missing at a time and reads the toast, then picks a map point through the map
 * screen, with the located position given as system properties. It then picks a generated PNG
 * through the photo picker, uploads, and reads the row back from the backend by title. The last
 * checks show how the content is stored: HTML-escaped text followed by an image tag for the
 * uploaded file, and the file on the server is a JPEG of the same width. settle and unique come
 * from HomeTest.
 */
package com.telvodex.gssmart.home;

import static com.telvodex.gssmart.home.HomeTest.settle;
import static com.telvodex.gssmart.home.HomeTest.unique;
import static com.telvodex.gssmart.home.PartyTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.AddPartActivity;
import com.telvodex.gssmart.activity.MapActivity;
import com.telvodex.gssmart.activity.PartyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The new party post form, reached from the party list's "新增": its checks, map point, photos and upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddPartTest {

    /**
     * The form's title-bar right view is its upload button; each tap runs the form's checks again,
     * and the tests read the latest toast to see which check stopped it.
     */
    private static void tapUpload(AddPartActivity form) throws Exception {
        Backend.click(form.findViewById(R.id.title_text_right));
    }

    @Test
    public void formChecksPicksPointAndPhotoAndPostsWithTheImageEmbedded() throws Exception {
        PartyListActivity list = PartyTest.partyListFromHome();
        Backend.click(list.findViewById(R.id.title_text_right));
        // next(list, AddPartActivity.class) gives the intent the list started, and the form is
        // built from that intent so it gets the same extras.
        AddPartActivity form = Robolectric.buildActivity(AddPartActivity.class, next(list, AddPartActivity.class)).setup().get();
        TextView address = form.findViewById(R.id.txt_company);
        // Placeholder text shown until a point is picked; later it is replaced by the located
        // address.
        assertEquals("请选择地址", address.getText().toString());

        // The checks run in a fixed order: title, then address, then content; each tap with the
        // next field still empty shows that field's toast.
        tapUpload(form);
        assertEquals("请填写活动标题", ShadowToast.getTextOfLatestToast());
        // A unique title keeps the backend lookup by key to this one row, and it also names the
        // photo file.
        String title = unique("支部活动");
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        tapUpload(form);
        assertEquals("请选择发布地址", ShadowToast.getTextOfLatestToast());

        // The map point: the located position, confirmed on the map screen.
        System.setProperty("location.lat", "31.30");
        System.setProperty("location.lng", "120.60");
        System.setProperty("location.addr", "姑苏区某村委会");
        // The finally block clears the three location properties so later tests are not located at
        // this point.
        try {
            Backend.click(address);
            Intent toMap = next(form, MapActivity.class);
            assertEquals("0", toMap.getStringExtra("type"));
            MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
            // The confirm tap is repeated on each settle round until the map screen finishes, so
            // it takes effect once the located position has come through the looper.
            settle(() -> {
                map.findViewById(R.id.title_text_right).performClick();
                return map.isFinishing();
            });
            // Hands the map screen's result code and intent to the form, as the platform does when
            // a started-for-result screen finishes.
            shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
            System.clearProperty("location.addr");
        }
        assertEquals("姑苏区某村委会", address.getText().toString());
        tapUpload(form);
        assertEquals("请填写活动内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_Content)).setText("全体党员参加 <学习>");

        // A photo picked through the picker: the grid's last cell opens it.
        File pictures = form.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, title + ".png");
        // A 640x480 red bitmap written as PNG; the width 640 is checked again on the uploaded
        // file.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView grid = form.findViewById(R.id.dragGridView);
        // The last grid cell is the add cell; with no photos yet the grid holds only that cell, so
        // last is 0.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        Intent toPicker = next(form, PhotoPickerActivity.class);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker).setup().get();
        // The picker's views are reached by position: child 1 of its root is the file list, and
        // the first child of child 0 is its done button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(1);
        // Picker adapter items are path strings, so the generated file is found by its absolute
        // path.
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (photo.getAbsolutePath().equals(files.getAdapter().getItem(i))) {
                files.performItemClick(null, i, i);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two cells after picking: the picked photo plus the add cell.
        assertEquals(2, grid.getAdapter().getCount());

        tapUpload(form);
        // The upload goes over the network; the form finishing marks the end of it.
        settle(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The title holds Chinese characters, so it is URL-encoded as UTF-8 before being used as
        // the key.
        JSONObject stored = JSON.parseObject(Backend.get("/GuSuCun/TADjActivity/findall?key=" + URLEncoder.encode(title, "UTF-8")))
                .getJSONArray("rows").getJSONObject(0);
        assertEquals(title, stored.getString("name"));
        assertEquals("3", stored.getString("status"));
        assertEquals("admin", stored.getString("fbpeople"));
        // The form sent "31.30" and "120.60"; they are stored as numbers, so they read back as
        // "31.3" and "120.6".
        assertEquals("31.3", stored.getString("lat"));
        assertEquals("120.6", stored.getString("lon"));
        // The typed text is escaped ("<" becomes "&lt;"), then an image paragraph follows whose
        // title repeats the src path through the backreference \1, then an empty paragraph; group
        // 2 is the file name under /upload/.
        Matcher img = Pattern.compile("<p>全体党员参加 &lt;学习&gt;</p><p><img src=\"http://203\\.0\\.113\\.10:18011/GuSuCun(/upload/([^\"]+))\" title=\"\\1\"/></p><p><br/></p>")
                .matcher(stored.getString("beizhu"));
        assertTrue(stored.getString("beizhu"), img.matches());
        // What reached the server is the compressed JPEG of the picked image.
        File uploaded = new File(System.getProperty("backend.uploads", "target/backend-uploads"), img.group(2));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, giving the MIME type and size without decoding
        // pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploaded.getAbsolutePath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // A width of 640 shows that the image was re-encoded but not scaled down at this size.
        assertEquals(640, bounds.outWidth);
    }
}
