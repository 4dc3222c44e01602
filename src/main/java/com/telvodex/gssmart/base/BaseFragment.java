/*
 * Defers a fragment's data loading until its view exists and it is visible to the user. isPrepared
 * is raised once the activity is created. It is lowered after each load and when the view is
 * destroyed, so onLazyLoad runs at most once per created view.
 */
package com.telvodex.gssmart.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment：视图由 initView 创建，视图建立后第一次对用户可见时调用 onLazyLoad
 */
public abstract class BaseFragment extends Fragment {

    private boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this runs on swipes. Before the view exists, isPrepared is false, so
        // nothing loads until onActivityCreated.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint()) {
            // Clearing the flag first means later visibility changes do not reload; a view rebuilt
            // after onDestroyView loads once more.
            isPrepared = false;
            onLazyLoad();
        }
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    public abstract void onLazyLoad();
}
