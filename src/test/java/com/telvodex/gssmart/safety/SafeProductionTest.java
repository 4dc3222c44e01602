/*
 * Checks the 安全生产 menu: its reminder dialog and its five tiles. Tips are seeded, then counted
 * straight from the backend by pending(), and the dialog's message must quote that count. Each
 * tile is clicked, and the activity it starts is read from the Robolectric shadow. The second test
 * logs in as a new user with no pending tip and expects no dialog.
 */
package com.telvodex.gssmart.safety;

import static com.telvodex.gssmart.safety.Ui.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.xzgl.aqsc.CommercialSafetyActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.EnterpriseSafetyActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.HousingSafetyActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.IssueReport2Activity;
import com.telvodex.gssmart.activity.xzgl.aqsc.SafetyTreatmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 安全生产: the five tiles and the reminder of the tips that await handling. */
@RunWith(RobolectricTestRunner.class)
public class SafeProductionTest {

    /**
     * Counts from the backend rather than using a fixed number, so admin tips already in the
     * backend are included. Only the statuses "b" and "d" count.
     */
    private static int pending() throws Exception {
        JSONArray tips = JSON.parseArray(Ui.get("/GuSuCun/TEAqscWtts/findbyuserid", "userid", "admin", "biaoming", "安全生产"));
        int n = 0;
        for (int i = 0; i < tips.size(); i++) {
            String s = tips.getJSONObject(i).getString("status");
            // With the four tips seeded below, tag1 ("b") and tag2 ("d") add one each; tag3 ("a")
            // adds nothing; tag4 is under 环保管理, which the 安全生产 query does not return.
            n += "b".equals(s) || "d".equals(s) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tilesOpenTheirScreensAndTheDialogCountsPendingTips() throws Exception {
        Backend.start();
        String tag = Ui.tag();
        insert("TEAqscWtts", "title", tag + "1", "status", "b", "biaoming", "安全生产", "userid", "admin");
        insert("TEAqscWtts", "title", tag + "2", "status", "d", "biaoming", "安全生产", "userid", "admin");
        insert("TEAqscWtts", "title", tag + "3", "status", "a", "biaoming", "安全生产", "userid", "admin");
        insert("TEAqscWtts", "title", tag + "4", "status", "b", "biaoming", "环保管理", "userid", "admin");
        int expected = pending();

        Activity menu = Ui.safeProduction();
        // The dialog appears only after the tips request returns, so the test polls for it.
        Ui.until(() -> Ui.alert() != null);
        AlertDialog dialog = Ui.alert();
        assertEquals("安全整改提醒", shadowOf(dialog).getTitle().toString());
        assertEquals("您有" + expected + "条安全问题待处理。", shadowOf(dialog).getMessage().toString());

        GridView grid = menu.findViewById(R.id.listGrid);
        assertEquals(5, grid.getAdapter().getCount());
        String[] labels = {"企业安全", "商贸安全", "民房安全", "问题上报", "安全处理"};
        Class<?>[] screens = {EnterpriseSafetyActivity.class, CommercialSafetyActivity.class,
                HousingSafetyActivity.class, IssueReport2Activity.class, SafetyTreatmentActivity.class};
        for (int i = 0; i < 5; i++) {
            // Robolectric's getNextStartedActivity removes the intent it returns, so each pass
            // reads the intent of its own click.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            // Each cell's only visible text is its label, so the cell reads "label|".
            assertEquals(labels[i] + "|", Ui.text(grid.getAdapter().getView(i, null, grid)));
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void noDialogWhenNothingAwaitsTheUser() throws Exception {
        Backend.start();
        String user = "aq" + Ui.tag();
        // A fresh user whose only tip has status "a" has nothing pending. fromAdministration is
        // used instead of safeProduction because safeProduction would log in as the default user
        // again.
        insert("TDUser", "userId", user, "userName", user, "password", "pw", "name", "安全员", "roleid", "1");
        insert("TEAqscWtts", "title", user, "status", "a", "biaoming", "安全生产", "userid", user);
        Session.login(user, "pw");
        Activity menu = Ui.fromAdministration();
        // Settling lets the tips request finish, so a missing dialog is not just a dialog that has
        // not shown yet.
        Ui.settle();
        assertEquals(5, ((GridView) menu.findViewById(R.id.listGrid)).getAdapter().getCount());
        assertNull(Ui.alert());
    }
}
