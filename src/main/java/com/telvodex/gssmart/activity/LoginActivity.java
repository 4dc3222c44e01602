/*
 * Login screen that reads the username and password fields, posts them as a form, and on code 200
 * stores the returned user data with SPUtils. It then requests the permissions for the returned
 * role and opens MainActivity. The two requests always run in order, because getUserInfo is called
 * only from the login success callback, using the role id from that response. The screen also
 * clears the username, toggles whether the password is visible, and quits the process only after
 * two back presses within two seconds. A static flag, which a delayed handler message resets,
 * tracks that window.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.PostTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

import okhttp3.FormBody;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_et_username)
    EditText loginEtUsername;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_img_login)
    TextView loginImgLogin;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    /**
     * Set from the trimmed text fields in onViewClicked() just before initData() reads them into
     * the form body.
     */
    private String userName;
    private String passWord;

    /**
     * Static, so it outlives any one instance; it is true during the two seconds after a first
     * back press, when a second press exits.
     */
    private static boolean isExit = false;
    /**
     * True while the password is shown as plain text; it starts false, matching a masked field.
     */
    private boolean isShow = false;

    /**
     * Any message clears isExit; exit() posts one with a 2000 ms delay, which closes the
     * double-press window.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView so that the bound ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    public void initView() {
    }

    /**
     * Sends the login request using userName and passWord; it is only called from onViewClicked()
     * after both values pass Util.isContent.
     */
    @Override
    public void initData() {
        FormBody body = new FormBody.Builder()
                .add("username", userName)
                .add("password", passWord)
                .build();
        // On error() only a toast is shown, so the user stays on this screen and can press login
        // again.
        new PostTask<LoginBean>(LoginActivity.this, LoginBean.class, "http://203.0.113.10:18011/GuSuCun/TDUser/login", body, true, new ResultListener<LoginBean>() {
            @Override
            public void error(int error) {
                ToastUtil.shortToast("网络状态不佳");
            }

            @Override
            public void succ(LoginBean loginBean) {
                // Only code 200 counts as success; any other code shows a toast and stays here.
                // The value stored under "token" is what MainActivity later checks for non-empty
                // before opening the map, dynamic and myself tabs.
                if (loginBean.getCode() == 200) {
                    SPUtils.putString("token", loginBean.getData().getName());
                    SPUtils.putString("username", userName);
                    if (loginBean.getData() != null) {
                        SPUtils.putObj("userBean", loginBean.getData());
                    }
                    // Continues to the permissions request with the role id from this same
                    // response; MainActivity opens only when that second request succeeds.
                    getUserInfo(loginBean.getData().getRoleid());
                } else {
                    ToastUtil.shortToast("用户名密码不匹配");
                }
            }
        }).execute();
    }

    /**
     * 按角色获取权限，保存APP权限后进入主页
     */
    private void getUserInfo(String roleid) {
        new GetTask<PermisssionsBean>(LoginActivity.this, PermisssionsBean.class, "http://203.0.113.10:18011/GuSuCun/TDRolePermissions/findPermissionsByRoleid" + "?roleid=" + roleid, true,
                new ResultListener<PermisssionsBean>() {
                    @Override
                    public void error(int error) {
                        ToastUtil.shortToast("网络访问失败");
                    }

                    @Override
                    public void succ(PermisssionsBean permisssionsBean) {
                        // Stores the first entry named "APP" under "Permissions". If no entry
                        // matches, or the list is null or empty, it stores the string "null", so
                        // the key is written on every success. Example: names [WEB, APP] store the
                        // second entry; for [WEB, PC], the loop reaches i == 1 == size - 1 and
                        // stores "null".
                        if (permisssionsBean.getPermissionsList() != null && permisssionsBean.getPermissionsList().size() > 0) {
                            for (int i = 0; i < permisssionsBean.getPermissionsList().size(); i++) {
                                if ("APP".equals(permisssionsBean.getPermissionsList().get(i).getPermissionsname())) {
                                    SPUtils.putObj("Permissions", permisssionsBean.getPermissionsList().get(i));
                                    break;
                                } else {
                                    if (i == permisssionsBean.getPermissionsList().size() - 1) {
                                        SPUtils.putObj("Permissions", "null");
                                        break;
                                    }
                                }
                            }

                        } else {
                            SPUtils.putObj("Permissions", "null");
                        }
                        // Runs on any successful response, whatever permissions were found;
                        // finish() takes the login screen off the back stack.
                        startActivity(MainActivity.class);
                        finish();
                    }
                }).execute();
    }

    @Override
    public void initListener() {
    }

    /**
     * Login button handler; if Util.isContent rejects either trimmed value, nothing happens and no
     * message is shown.
     */
    @OnClick(R.id.login_img_login)
    public void onViewClicked() {
        userName = loginEtUsername.getText().toString().trim();
        passWord = loginEtPassword.getText().toString().trim();
        if (Util.isContent(userName) && Util.isContent(passWord)) {
            initData();
        }

    }

    /**
     * Shared handler for the clear and eye icons; the click binding passes the clicked view, and
     * its id picks the branch.
     */
    @OnClick({R.id.iv_close, R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                loginEtUsername.setText("");
                break;
            case R.id.iv_eye:
                if (!isShow) {
                    loginEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShow = true;
                } else {
                    loginEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // After switching back to masked input, the cursor is put at the end of the
                    // existing text.
                    loginEtPassword.setSelection(loginEtPassword.getText().length());
                    isShow = false;
                }
                break;
        }
    }


    /**
     * Every back press is consumed here, so the default back handling never closes this activity;
     * exit() decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first press sets isExit, shows a prompt and schedules its reset after 2 s. A second
     * press before that reset calls System.exit(0), which ends the whole process rather than just
     * finishing the activity.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.shortToast("再按一次后退键退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }
    }


}
