/*
 * Settings screen whose click handler goes back, logs out, shows a cache toast, or opens the
 * password-change or about screen.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.application.XYApp;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.utils.SPUtils;
import com.telvodex.gssmart.utils.ToastUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tx_exit)
    TextView txExit;
    @BindView(R.id.mycache)
    RelativeLayout mycache;
    @BindView(R.id.changePW)
    RelativeLayout changePW;
    @BindView(R.id.aboutSystem)
    RelativeLayout aboutSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("设置");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_img_left, R.id.tx_exit, R.id.mycache, R.id.changePW, R.id.aboutSystem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            // Logout clears what SPUtils stores, calls XYApp's removeALLActivity, and only then
            // opens LoginActivity, so the login screen is started after the other activities are
            // closed.
            case R.id.tx_exit:
                SPUtils.clear();
                XYApp.getInstance().removeALLActivity();
                startActivity(LoginActivity.class);
                break;
            case R.id.mycache:
                ToastUtil.shortToast("清除成功");
                break;
            case R.id.changePW:
                startActivity(ChangePWActivity.class);
                break;
            case R.id.aboutSystem:
                startActivity(VersionActivity.class);
                break;
        }
    }
}
