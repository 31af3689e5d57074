/*
 * Stand-in for EasyPhotos (README, "Stand-ins"): the library is not served and the camera is a device. start opens
 * CameraActivity, whose photo is the file named by the setting skyeye.camera.photo.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    private final Activity activity;

    private EasyPhotos(Activity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createCamera(Activity activity, boolean useSystemCamera) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }
}
