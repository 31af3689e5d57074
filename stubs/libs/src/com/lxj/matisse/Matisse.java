/*
 * Stand-in for Matisse (README, "Stand-ins"): the library is not served and the camera is a device. forResult opens
 * CaptureActivity, whose "captured" files come from settings; the obtain methods read its result.
 */
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Ignores jumpCapture, isCrop and capture's enable flag, and always opens the capture screen,
 * whereas the library can also pick from the album and crop. The crop and selection results read
 * extras that the capture screen never sets.
 */
public class Matisse {

    static final String IMAGE = "matisse_capture_image_path";
    static final String VIDEO = "matisse_capture_video_path";
    static final String CROP = "matisse_crop_path";
    static final String SELECTION = "matisse_selection_path";
    static final String ORIGINAL = "matisse_original_enable";
    static final String MODE = "matisse_capture_mode";
    private final Activity activity;
    private CaptureMode mode = CaptureMode.Image;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse jumpCapture() {
        return this;
    }

    public Matisse capture(boolean enable, CaptureMode mode) {
        this.mode = mode;
        return this;
    }

    public Matisse isCrop(boolean crop) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class).putExtra(MODE, mode.name()), requestCode);
    }

    public static String obtainCaptureImageResult(Intent data) {
        return data.getStringExtra(IMAGE);
    }

    public static String obtainCaptureVideoResult(Intent data) {
        return data.getStringExtra(VIDEO);
    }

    public static String obtainCropResult(Intent data) {
        return data.getStringExtra(CROP);
    }

    public static ArrayList<String> obtainSelectPathResult(Intent data) {
        return data.getStringArrayListExtra(SELECTION);
    }

    public static boolean obtainOriginalState(Intent data) {
        return data.getBooleanExtra(ORIGINAL, false);
    }
}
