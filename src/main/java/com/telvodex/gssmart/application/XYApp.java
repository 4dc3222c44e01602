/*
 * Holds a process-wide handle to the Application. At start-up it initialises the image loader and
 * the Baidu map SDK. It also tracks live activities so they can all be finished together.
 */
package com.telvodex.gssmart.application;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化图片加载和地图SDK，记录打开的Activity以便退出登录时全部关闭
 */
public class XYApp extends Application {

    /**
     * Set in onCreate, which runs before any activity is created, so BaseActivity always finds it
     * non-null.
     */
    private static XYApp instance;
    private List<Activity> activityList = new ArrayList<>();

    public static XYApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 适配器中直接调用 ImageLoader.getInstance().displayImage，需先初始化
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        SDKInitializer.initialize(this);
    }

    public void addActivity(Activity activity) {
        // Registering the same activity twice adds it only once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有记录的Activity
     */
    public void removeALLActivity() {
        // Loops over a copy and then clears the list, so the later removeActivity calls from the
        // finished activities find nothing left to remove.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
