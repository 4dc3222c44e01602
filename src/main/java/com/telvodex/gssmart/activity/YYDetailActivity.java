/*
 * Implements the three BaseActivity setup hooks with empty bodies, so it adds no views, data or
 * listeners of its own.
 */
package com.telvodex.gssmart.activity;

import com.telvodex.gssmart.base.BaseActivity;

public class YYDetailActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
