/*
 * Checks the five permissions the app uses (camera, fine and coarse location, storage read and
 * write) and asks for the ones not yet granted in a single system request. The answer is delivered
 * to the Activity's onRequestPermissionsResult, tagged with REQUEST_CODE.
 */
package com.telvodex.gssmart.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：一次申请应用用到的、尚未授予的权限（相机、定位、存储）
 */
public class PermissionHelper {

    /**
     * The result callback compares against this code to tell this request apart from others.
     */
    public static final int REQUEST_CODE = 1001;
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper getInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    public void initPermissionItem() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When every permission is already granted, no request is made and no result callback
        // follows.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
    }
}
