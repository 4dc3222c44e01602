/*
 * Robolectric tests for the appointment screens: service types grouped by business, the booking
 * form with its date and time pickers, and the paged list of one's own bookings. Each test seeds
 * data through Backend.post and then checks both what the screens show and what Backend stores.
 * The Ui helpers open the interaction tab, tap grid cells, wait on conditions and read rows.
 * Seeded values come from Ui.unique so the checks can match the rows this test created.
 */
package com.telvodex.gssmart.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.AddYYActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.MyYYActivity;
import com.telvodex.gssmart.activity.YYActivity;
import com.telvodex.gssmart.activity.YYDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Collects the adapter's groups in display order so a test can find a business's group index
     * with indexOf.
     */
    private static List<Object> groups(ExpandableListAdapter adapter) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) out.add(adapter.getGroup(i));
        return out;
    }

    private static List<Object> children(ExpandableListAdapter adapter, String business) {
        // The business must be one of the groups. Its children are read through the adapter rather
        // than through views.
        int group = groups(adapter).indexOf(business);
        List<Object> out = new ArrayList<>();
        for (int j = 0; j < adapter.getChildrenCount(group); j++) out.add(adapter.getChild(group, j));
        return out;
    }

    @Test
    public void serviceTypesAreGroupedAndAServiceOpensTheBookingForm() throws Exception {
        String business = Ui.unique("业务");
        // One business gets two services and another gets a row with no serviceName. This covers
        // both shapes of grouping.
        Backend.post("/GuSuCun/ServiceType/insert", Ui.map("businessName", business, "serviceName", "甲服务"));
        Backend.post("/GuSuCun/ServiceType/insert", Ui.map("businessName", business, "serviceName", "乙服务"));
        String bare = Ui.unique("业务");
        Backend.post("/GuSuCun/ServiceType/insert", Ui.map("businessName", bare));
        MainActivity main = Ui.interactionTab();
        Ui.tapCell((GridView) main.findViewById(R.id.dynamic_gridview), 2);
        YYActivity yy = Robolectric.buildActivity(YYActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ExpandableListView list = yy.findViewById(R.id.expandlistview);
        Ui.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Each business lists its own services followed by a final "其它" entry. A business whose
        // row has no serviceName gets only "其它".
        assertEquals(List.of("甲服务", "乙服务", "其它"), children(adapter, business));
        assertEquals(List.of("其它"), children(adapter, bare));
        int group = groups(adapter).indexOf(business);

        // A child view is built straight from the adapter, with no convertView. Clicking child 1
        // ("乙服务") must start the booking form.
        adapter.getChildView(group, 1, false, null, list).performClick();
        Intent form = shadowOf(yy).getNextStartedActivity();
        assertEquals(AddYYActivity.class.getName(), form.getComponent().getClassName());
        AddYYActivity add = Robolectric.buildActivity(AddYYActivity.class, form).setup().get();
        // The form shows the business in ywlb and the chosen service in fwlb.
        assertEquals(business, ((TextView) add.findViewById(R.id.ywlb)).getText().toString());
        assertEquals("乙服务", ((TextView) add.findViewById(R.id.fwlb)).getText().toString());
    }

    @Test
    public void bookingFormSendsTheFieldsAndChecksThemFirst() throws Exception {
        Session.login();
        String card = Ui.unique("3205");
        // The business and the service arrive as the extras BRBanking and BRAttendant. The
        // submitted yewu and fuwu are checked against these values.
        Intent intent = new Intent().putExtra("BRBanking", "户籍业务").putExtra("BRAttendant", "户口迁入");
        AddYYActivity add = Robolectric.buildActivity(AddYYActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.card)).setText(card);
        ((EditText) add.findViewById(R.id.phone)).setText("13900000000");
        // Name, card and phone are filled in but the time is not. Submitting then only raises the
        // "incomplete" toast and keeps the form open.
        Backend.click(add.findViewById(R.id.title_text_right));
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Tapping the time field opens a date picker. The time picker appears only after the main
        // looper is idled, and so does the field update after it.
        Backend.click(add.findViewById(R.id.time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2099, Calendar.JANUARY, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen date and time are joined into "yyyy-MM-dd HH:mm", for example 2099-01-15 with
        // 9:30 gives "2099-01-15 09:30".
        assertEquals("2099-01-15 09:30", ((TextView) add.findViewById(R.id.time)).getText().toString());

        Backend.click(add.findViewById(R.id.title_text_right));
        Ui.await(add::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The card number is unique to this test, so searching by it with pageSize 100 returns
        // this booking.
        String stored = Backend.get("/GuSuCun/TDYwyy/findall?currPage=0&pageSize=100&key=" + card);
        // The raw response is the failure message, so a failed match shows what was stored.
        // creator is the logged-in "admin" and a new booking's status is "预约中".
        assertTrue(stored, stored.contains("\"yewu\":\"户籍业务\"") && stored.contains("\"fuwu\":\"户口迁入\"")
                && stored.contains("\"name\":\"张三\"") && stored.contains("\"shoulitime\":\"2099-01-15 09:30\"")
                && stored.contains("\"creator\":\"admin\"") && stored.contains("\"status\":\"预约中\""));
    }

    @Test
    public void myBookingsPageRefreshAndShowNoDataWhenNone() throws Exception {
        String user = Ui.unique("yy");
        // Seven bookings are made for one fresh user, with fuwu 服务0 to 服务6 in insert order. The
        // latest insert is expected to be listed first.
        for (int i = 0; i < 7; i++) {
            Backend.post("/GuSuCun/TDYwyy/insert", Ui.map("creator", user, "fuwu", "服务" + i, "yewu", "业务", "name", user));
        }
        Ui.loginNewUser(user, "1");
        MyYYActivity my = Robolectric.buildActivity(MyYYActivity.class).setup().get();
        XRecyclerView list = my.findViewById(R.id.myyyList);
        // The first page holds 5 rows, headed by 服务6, the last one inserted.
        Ui.await(() -> Ui.rows(list) == 5);
        assertEquals("服务6", Ui.text(Ui.row(list, 0), R.id.type_appoint));
        Ui.scrollToEnd(list);
        // Load-more brings in the remaining two rows, so the seventh row is 服务0. Pull-to-refresh
        // then resets to one page of 5.
        Ui.await(() -> Ui.rows(list) == 7);
        assertEquals("服务0", Ui.text(Ui.row(list, 6), R.id.type_appoint));
        Ui.pull(list);
        Ui.await(() -> Ui.rows(list) == 5);

        // A second fresh user has no bookings, so the list is hidden and img_noData is shown.
        Ui.loginNewUser(Ui.unique("yy"), "1");
        MyYYActivity empty = Robolectric.buildActivity(MyYYActivity.class).setup().get();
        View noData = empty.findViewById(R.id.img_noData);
        Ui.await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.myyyList).getVisibility());

        // YYDetailActivity must stay open even when it is started with no extras.
        assertFalse(Robolectric.buildActivity(YYDetailActivity.class).setup().get().isFinishing());
    }
}
