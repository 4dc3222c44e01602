/*
 * Declares three no-argument setup hooks that an implementing class supplies.
 */
package com.telvodex.gssmart.listener;

public interface InitListener {
    void initView();
    void initData();
    void initListener();
}
