/*
 * Robolectric tests of startup and login against the backend replacement. The launcher resolves to
 * MainActivity under the XYApp application. Guests who tap any tab other than home are sent to
 * LoginActivity. A good login stores the user, display name and permission in SPUtils, while a
 * wrong password or an empty field starts nothing. Taps go through Backend.click, which resets the
 * debounce flag and drains the main looper, and a successful login is done through Session.
 */
package com.telvodex.gssmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.telvodex.gssmart.activity.LoginActivity;
import com.telvodex.gssmart.activity.MainActivity;
import com.telvodex.gssmart.application.XYApp;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.fragment.HomeFragment;
import com.telvodex.gssmart.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Each test starts the backend itself or through Session, so the tests do not depend on their
 * order.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Test
    public void launcherOpensHomeThroughTheApplication() throws Exception {
        Backend.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // This checks the first launcher match, the same entry AppLauncher opens.
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof XYApp);

        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, main).setup();
        // An always-true condition idles the main looper once, which runs what setup posted.
        Backend.waitFor(() -> true);
        assertTrue(started.get().getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        // Recreated (as on rotation), the screen keeps the one home tab that it restores.
        MainActivity activity = started.recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    @Test
    public void guestTabsOtherThanHomeOpenLogin() throws Exception {
        Backend.start();
        // Each tab gets a fresh MainActivity, because every tap finishes the activity it was made
        // on.
        for (int tab : new int[]{R.id.relaMap, R.id.relaDynamic, R.id.relaMySelf}) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Backend.click(activity.findViewById(tab));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void loginStoresTheUserAndTheAppPermission() throws Exception {
        Session.login();
        // The stored token must equal the seeded admin's display name.
        assertEquals("管理员", SPUtils.getString("token"));
        assertEquals("admin", SPUtils.getString("username"));
        assertEquals("1", ((LoginBean.DataBean) SPUtils.getObj("userBean")).getRoleid());
        assertEquals("APP", ((PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions")).getPermissionsname());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStays() throws Exception {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("wrong");
        Backend.click(login.findViewById(R.id.login_img_login));
        // The test waits for any toast and then checks that it is the mismatch message; no started
        // activity and an empty token show nothing was saved.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名密码不匹配", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPUtils.getString("token"));
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("admin");
        Backend.click(login.findViewById(R.id.login_img_login));
        // The absence of any dialog shows that no request, with its loading dialog, was started.
        Backend.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
