/*
 * Covers the 个人 tab and the screens reached from 设置. It checks the tab's labels and entries for
 * the default and a restricted user, and the password change with its checks and its effect on the
 * next backend login. It also covers a change for a deleted user, the version screen, logging out,
 * and the nickname and signature editors. Each test logs in through Session, builds the screen it
 * needs and, where relevant, reads the stored preferences through SPUtils after the action. login
 * posts straight to the backend so that a password can be checked without going through the app's
 * session.
 */
package com.telvodex.gssmart.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.Session;
import com.telvodex.gssmart.activity.ChangePWActivity;
import com.telvodex.gssmart.activity.EditAutographActivity;
import com.telvodex.gssmart.activity.EditNickNameActivity;
import com.telvodex.gssmart.activity.LogActivity;
import com.telvodex.gssmart.activity.LoginActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.activity.MyHDActivity;
import com.telvodex.gssmart.activity.MySuggestActivity;
import com.telvodex.gssmart.activity.MyYYActivity;
import com.telvodex.gssmart.activity.SettingActivity;
import com.telvodex.gssmart.activity.VersionActivity;
import com.telvodex.gssmart.activity.my.MyQuestionActivity;
import com.telvodex.gssmart.activity.ssp.MyNewSSPActivity;
import com.telvodex.gssmart.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** 个人 tab, 设置 and its screens, and the nickname / signature editors. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() throws Exception {
        MainActivity main = Ui.main();
        Backend.click(main.findViewById(R.id.relaMySelf));
        assertEquals("admin", ((TextView) main.findViewById(R.id.tx_nicheng)).getText().toString());
        assertEquals("村管理员", ((TextView) main.findViewById(R.id.tx_type)).getText().toString());
        // The right title image is hidden on this tab.
        assertEquals(View.GONE, main.findViewById(R.id.title_img_right).getVisibility());
        // Each pair is an entry row and the activity its click must start; every row must be
        // visible for the default login.
        Object[][] entries = {
                {R.id.mytakephoto, MyNewSSPActivity.class}, {R.id.myappoint, MyYYActivity.class},
                {R.id.myfeedback, MySuggestActivity.class}, {R.id.myactivity, MyHDActivity.class},
                {R.id.mylog, LogActivity.class}, {R.id.myquestion, MyQuestionActivity.class},
                {R.id.mysetting, SettingActivity.class},
        };
        for (Object[] e : entries) {
            View row = main.findViewById((Integer) e[0]);
            assertEquals(View.VISIBLE, row.getVisibility());
            Backend.click(row);
            assertEquals(((Class<?>) e[1]).getName(), Ui.started(main));
        }
    }

    @Test
    public void entriesFollowThePermissions() throws Exception {
        String user = Ui.user("1,2,3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Session.login(user, "pw")).setup().get();
        Backend.click(main.findViewById(R.id.relaMySelf));
        // The nickname field shows the login name for this user.
        assertEquals(user, ((TextView) main.findViewById(R.id.tx_nicheng)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.myquestion).getVisibility());
        // For this user these three entries are hidden while myquestion stays visible.
        for (int id : new int[]{R.id.mytakephoto, R.id.myappoint, R.id.myfeedback}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() throws Exception {
        String user = Ui.user("1");
        Session.login(user, "pw");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Backend.click(setting.findViewById(R.id.changePW));
        ChangePWActivity change = Ui.follow(setting, ChangePWActivity.class);
        EditText newPw = change.findViewById(R.id.newPw);
        EditText confirmPw = change.findViewById(R.id.confirmPw);
        // The checks run in order: empty new password, then empty confirmation, then a mismatch.
        // Each step supplies the field the previous toast asked for, so exactly the next message
        // must appear.
        String[][] steps = {{"", "", "密码不能为空"}, {"abc123", "", "确认密码不能为空"}, {"abc123", "abc124", "两次密码不一致"}};
        for (String[] s : steps) {
            newPw.setText(s[0]);
            confirmPw.setText(s[1]);
            Backend.click(change.findViewById(R.id.title_text_right));
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        // The strength tip reflects the abc123 left in the new-password field by the steps above.
        assertEquals("密码安全等级：中", ((TextView) change.findViewById(R.id.tip_txt)).getText().toString());

        confirmPw.setText("abc123");
        Backend.click(change.findViewById(R.id.title_text_right));
        // A successful change must finish the screen, show 修改成功, open LoginActivity, finish the
        // settings screen too and empty the stored token.
        Ui.until(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Ui.started(change));
        assertTrue(setting.isFinishing());
        assertEquals("", SPUtils.getString("token"));

        // Asked directly, the backend must now answer code 500 for the old password and 200 for
        // the new one.
        assertEquals(500, login(user, "pw"));
        assertEquals(200, login(user, "abc123"));
        // Logs in through Session again with the new password, since the old one no longer works
        // for this user.
        Session.login(user, "abc123");
    }

    @Test
    public void passwordChangeOfAUserNoLongerThereFails() throws Exception {
        String user = Ui.user("1");
        Session.login(user, "pw");
        ChangePWActivity change = Robolectric.buildActivity(ChangePWActivity.class).setup().get();
        // The user is deleted after the screen is built but before submitting, so the change
        // request targets a user who is gone.
        Backend.get("/GuSuCun/TDUser/deleteByuserId/" + user);
        ((EditText) change.findViewById(R.id.newPw)).setText("abc123");
        ((EditText) change.findViewById(R.id.confirmPw)).setText("abc123");
        Backend.click(change.findViewById(R.id.title_text_right));
        Ui.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        // On failure the stored username is kept.
        assertEquals(user, SPUtils.getString("username"));
    }

    @Test
    public void versionAndLogOut() throws Exception {
        Session.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Backend.click(setting.findViewById(R.id.aboutSystem));
        VersionActivity version = Ui.follow(setting, VersionActivity.class);
        assertEquals("当前版本：1.0", ((TextView) version.findViewById(R.id.txt_Version)).getText().toString());
        Backend.click(version.findViewById(R.id.title_img_left));
        assertTrue(version.isFinishing());

        // Logging out must open LoginActivity, finish the settings screen, empty the token and
        // remove the stored userBean.
        Backend.click(setting.findViewById(R.id.tx_exit));
        assertEquals(LoginActivity.class.getName(), Ui.started(setting));
        assertTrue(setting.isFinishing());
        assertEquals("", SPUtils.getString("token"));
        assertEquals(null, SPUtils.getObj("userBean"));
    }

    @Test
    public void nicknameAndSignatureEditorsClearTheirField() throws Exception {
        Session.login();
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        EditAutographActivity sign = Robolectric.buildActivity(EditAutographActivity.class).setup().get();
        assertEquals("修改昵称", ((TextView) nick.findViewById(R.id.title)).getText().toString());
        assertEquals("修改签名", ((TextView) sign.findViewById(R.id.title)).getText().toString());
        // Both editors share the same view ids, so one loop checks the 保存 label, the clear button
        // and the back button on each.
        for (android.app.Activity a : new android.app.Activity[]{nick, sign}) {
            assertEquals("保存", ((TextView) a.findViewById(R.id.title_text_right)).getText().toString());
            EditText field = a.findViewById(R.id.editnickname_tx);
            field.setText("新的");
            Backend.click(a.findViewById(R.id.editnickname_delete));
            assertEquals("", field.getText().toString());
            Backend.click(a.findViewById(R.id.title_img_left));
            assertTrue(a.isFinishing());
        }
    }

    /** The code the backend's login answers with. */
    private static int login(String user, String password) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("username", user);
        form.put("password", password);
        // The form goes to the login endpoint and its code field is returned; fastjson's
        // getIntValue gives 0 when that field is missing.
        return JSON.parseObject(Backend.post("/GuSuCun/TDUser/login", form)).getIntValue("code");
    }
}
