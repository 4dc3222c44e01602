package com.telvodex.gssmart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telvodex.gssmart.activity.LoginActivity;
import com.telvodex.gssmart.activity.MainActivity;

import org.robolectric.Robolectric;

/** Logs in the way a user does: through LoginActivity with the seeded user. */
public final class Session {
    private Session() {
    }

    /** Types the user and password into LoginActivity, taps login and waits for MainActivity. */
    public static Intent login(String user, String password) throws Exception {
        Backend.start();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        Backend.click(login.findViewById(R.id.login_img_login));
        final Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        if (!MainActivity.class.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("login opened " + next[0]);
        }
        return next[0];
    }

    public static Intent login() throws Exception {
        return login("admin", "123456");
    }
}
