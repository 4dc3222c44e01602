/*
 * onCreate finds the three views, then runs initView, initData and initListener in that order,
 * each relying on those fields already being set. initData asks PackageManager for this package's
 * versionName and shows it after the 当前版本： prefix.
 */
package com.telvodex.gssmart.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;

/**
 * 关于系统: the app's name and installed version.
 */
public class VersionActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView txt_Version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        titleImgLeft = findViewById(R.id.title_img_left);
        title = findViewById(R.id.title);
        txt_Version = findViewById(R.id.txt_Version);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("关于系统");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup and a manifest without versionName both leave version null, which
            // the next line replaces with 未知.
            version = null;
        }
        txt_Version.setText("当前版本：" + (version != null ? version : "未知"));
    }

    @Override
    public void initListener() {
        titleImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image just finishes this activity, returning to whatever screen started
                // it.
                finish();
            }
        });
    }
}
