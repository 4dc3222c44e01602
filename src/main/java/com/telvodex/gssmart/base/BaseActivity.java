/*
 * Base class for screens: registers each activity with XYApp while it exists and adds shortcuts
 * for starting another activity by class.
 */
package com.telvodex.gssmart.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvodex.gssmart.application.XYApp;
import com.telvodex.gssmart.listener.InitListener;

/**
 * 所有界面的基类：子类在 onCreate 中自行设置布局、绑定控件并调用 initView/initData/initListener
 */
public abstract class BaseActivity extends AppCompatActivity implements InitListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets XYApp.removeALLActivity finish this screen, and onDestroy unregisters
        // it again.
        XYApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XYApp.getInstance().removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Copies the bundle's entries into the intent as extras, which the started screen reads with
     * getIntent().getExtras().
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
