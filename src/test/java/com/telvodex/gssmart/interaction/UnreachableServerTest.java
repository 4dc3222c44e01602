/*
 * Checks the failure toast and fallback view that each screen shows when its requests cannot reach
 * the server. A server socket is bound and closed at once, which leaves a free port with no
 * listener. Pointing http.proxyPort at that port sends proxied requests to a refused connection,
 * and the finally block restores the old value. Each screen is built fresh after ShadowToast is
 * reset, and the main looper is idled until its expected toast appears.
 */
package com.telvodex.gssmart.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.AddYYActivity;
import com.telvodex.gssmart.activity.FactoryListActivity;
import com.telvodex.gssmart.activity.MySuggestActivity;
import com.telvodex.gssmart.activity.MyYYActivity;
import com.telvodex.gssmart.activity.SuggestionActivity;
import com.telvodex.gssmart.activity.YYActivity;
import com.telvodex.gssmart.activity.jjgl.EngineeringManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The screens' own messages when the server cannot be reached (requests go to a closed port). */
@RunWith(RobolectricTestRunner.class)
public class UnreachableServerTest {

    /**
     * Resets the toast record first, so a toast left by the previous screen cannot satisfy the
     * wait; the empty Intent carries no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, String toast) throws Exception {
        ShadowToast.reset();
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        Ui.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    /**
     * Requires the screen to have swapped its list for the no-data image: the image is visible and
     * the list is gone.
     */
    private static void assertRetryImage(Activity a, int image, int list) {
        assertEquals(View.VISIBLE, a.findViewById(image).getVisibility());
        assertEquals(View.GONE, a.findViewById(list).getVisibility());
    }

    @Test
    public void screensShowTheirFailureMessages() throws Exception {
        Session.login();
        // Saved so that the finally block can put it back for later tests.
        String port = System.getProperty("http.proxyPort");
        // Port 0 lets the OS pick a free port, and try-with-resources closes the socket before any
        // request is made.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            open(YYActivity.class, "网络状态不佳");
            assertRetryImage(open(MyYYActivity.class, "网络访问失败"), R.id.img_noData, R.id.myyyList);
            assertRetryImage(open(MySuggestActivity.class, "网络访问失败"), R.id.img_noData, R.id.mysuggestList);
            assertRetryImage(open(FactoryListActivity.class, "网络状态不佳"), R.id.img_no_data, R.id.factory_list);
            assertRetryImage(open(EngineeringManagementActivity.class, "获取数据失败"), R.id.img_noData, R.id.listView);

            // The text is non-blank, so the submit gets past the empty check and the failure toast
            // comes from the upload; the activity must stay open.
            SuggestionActivity sugg = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
            ((EditText) sugg.findViewById(R.id.sugg_edit)).setText("建议");
            Backend.click(sugg.findViewById(R.id.title_text_right));
            Ui.await(() -> "上传失败请重新上传".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(sugg.isFinishing());

            // Every field of the form gets a value before the submit, and the activity must still
            // be open after the failure toast.
            AddYYActivity add = Robolectric.buildActivity(AddYYActivity.class,
                    new Intent().putExtra("BRBanking", "户籍业务").putExtra("BRAttendant", "其它")).setup().get();
            for (int id : new int[]{R.id.name, R.id.card, R.id.phone}) ((EditText) add.findViewById(id)).setText("1");
            ((TextView) add.findViewById(R.id.time)).setText("2099-01-01 08:00");
            Backend.click(add.findViewById(R.id.title_text_right));
            Ui.await(() -> "网络访问失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(add.isFinishing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
