/*
 * Drives the work log screens under Robolectric against the backend replacement. Each test seeds
 * TDLog rows with Ui.insert, logs in, builds LogActivity or AddLogActivity, and waits on the main
 * looper with Ui.until until the list text or the stored rows match. Every entry carries a fresh
 * Ui.uid suffix, so rows that other tests leave in the shared backend never satisfy its checks.
 * The three tests cover paging and pull-to-refresh of the list, a complete new entry reaching both
 * the backend and the list, and the order in which empty fields are reported.
 */
package com.telvodex.gssmart.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.AddLogActivity;
import com.telvodex.gssmart.activity.LogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** 查看日志: the paged work log and a new entry. */
@RunWith(RobolectricTestRunner.class)
public class WorkLogTest {

    @Test
    public void logListPagesAndRefreshes() throws Exception {
        String u = Ui.uid();
        // Six entries dated 2024-05-01 to 2024-05-06, so for i = 5 the entry is 事项5 dated
        // 2024-05-06, the newest.
        for (int i = 0; i < 6; i++) {
            Ui.insert("TDLog", "WLHandlingMatters", "事项" + i + u, "WLDate", "2024-05-0" + (i + 1) + " 10:00", "WLLine", "条线" + u, "WLIsItDone", "是");
        }
        Session.login();
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        XRecyclerView list = log.findViewById(R.id.log_list);
        // The first load must show the newest entry and its date but not the oldest, so the six
        // rows need more than one page.
        Ui.until(() -> Ui.rows(list).contains("事项5" + u));
        // Ui.text ends each TextView with a newline, so this match proves the row shows the date
        // without its 10:00 time.
        assertTrue(Ui.rows(list).contains("2024-05-06\n"));
        assertFalse(Ui.rows(list).contains("事项0" + u));

        Ui.scrollToEnd(list);
        // Scrolling to the end loads the next page. Waiting for busy to turn false as well makes
        // sure the load-more footer is gone before the pull.
        Ui.until(() -> Ui.rows(list).contains("事项0" + u) && !Ui.busy(list));

        // This row is stored after the list has loaded, so only the refresh triggered by the pull
        // can bring it into view.
        Ui.insert("TDLog", "WLHandlingMatters", "新增" + u, "WLDate", "2024-06-01 10:00");
        Ui.pull(list);
        Ui.until(() -> Ui.rows(list).contains("新增" + u));
    }

    @Test
    public void newEntryReachesTheBackendAndTheList() throws Exception {
        String u = Ui.uid();
        Session.login();
        // The controller is kept so the list screen can be paused while the form is open and
        // resumed afterwards, as happens when the user returns.
        ActivityController<LogActivity> c = Robolectric.buildActivity(LogActivity.class).setup();
        Backend.click(c.get().findViewById(R.id.title_img_right));
        AddLogActivity add = Ui.follow(c.get(), AddLogActivity.class);
        c.pause();
        // The form fills the person field with the logged-in user's id.
        assertEquals("admin", ((TextView) add.findViewById(R.id.logpeople)).getText().toString());

        ((EditText) add.findViewById(R.id.logtitle)).setText("办理" + u);
        ((EditText) add.findViewById(R.id.logtheme)).setText("条线" + u);
        ((EditText) add.findViewById(R.id.logcontent)).setText("内容" + u);
        ((EditText) add.findViewById(R.id.logremark)).setText("备注" + u);
        // Tapping the time field opens a date dialog, and confirming it opens a time dialog. The
        // idle calls let each dialog appear before getLatestDialog reads it. May 10 2024 at 9:30
        // becomes "2024-05-10 09:30", with the hour zero-padded.
        Backend.click(add.findViewById(R.id.logtime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, Calendar.MAY, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals("2024-05-10 09:30", ((TextView) add.findViewById(R.id.logtime)).getText().toString());
        // The stored wLIsItDone value of 否 below is checked against this click on selectFemale.
        Backend.click(add.findViewById(R.id.selectFemale));
        Backend.click(add.findViewById(R.id.title_text_right));
        Ui.until(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The stored keys come back as wLLine, wLDate and so on, not as the WL-prefixed names that
        // Ui.insert writes.
        JSONObject row = Ui.rows("TDLog", "办理" + u).getJSONObject(0);
        assertEquals("条线" + u, row.getString("wLLine"));
        assertEquals("2024-05-10 09:30", row.getString("wLDate"));
        assertEquals("admin", row.getString("wLSuperinrtendent"));
        assertEquals("否", row.getString("wLIsItDone"));
        assertEquals("备注" + u, row.getString("wLRemarks"));
        assertEquals("内容" + u, row.getString("wLContent"));

        // Resuming the list screen is expected to reload it, so the new entry appears without a
        // pull.
        c.resume();
        XRecyclerView list = c.get().findViewById(R.id.log_list);
        Ui.until(() -> Ui.rows(list).contains("办理" + u));
    }

    @Test
    public void emptyFieldsAreNamedInOrderAndNothingIsSent() throws Exception {
        String u = Ui.uid();
        Session.login();
        AddLogActivity add = Robolectric.buildActivity(AddLogActivity.class).setup().get();
        // Each step fills one more field and expects the toast naming the next empty one: title,
        // then line, then time, then remark. logcontent is never filled, so content is not checked
        // before the remark.
        String[][] steps = {
                {null, null, "请填写办理事项"},
                {"logtitle", "办理" + u, "请填写条线"},
                {"logtheme", "条线", "请填写时间"},
                {"logtime", "2024-05-10 09:30", "请填写备注"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // The view id is looked up by its resource name, which lets the table name fields
                // as strings.
                int id = add.getResources().getIdentifier(step[0], "id", add.getPackageName());
                ((TextView) add.findViewById(id)).setText(step[1]);
            }
            Backend.click(add.findViewById(R.id.title_text_right));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // The lambda idles the looper before the condition is tested, so queued work can run
        // before checking that the form stayed open and stored nothing.
        Ui.until(() -> true);
        assertFalse(add.isFinishing());
        assertEquals(0, Ui.rows("TDLog", "办理" + u).size());
    }
}
