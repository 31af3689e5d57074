/*
 * Stand-in for Matisse's camera screen (README, "Stand-ins"). The camera is a device: the photo it takes is the file
 * named by the setting skyeye.camera.photo, a video the one named by skyeye.camera.video (system properties), which
 * wins when the mode allows video; with neither, capture is cancelled.
 */
package com.lxj.matisse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photo = System.getProperty("skyeye.camera.photo");
        String video = System.getProperty("skyeye.camera.video");
        boolean videoAllowed = !CaptureMode.Image.name().equals(getIntent().getStringExtra(Matisse.MODE));
        Intent result = new Intent();
        if (videoAllowed && video != null) {
            result.putExtra(Matisse.VIDEO, video).putExtra(Matisse.IMAGE, photo);
            setResult(RESULT_OK, result);
        } else if (photo != null) {
            setResult(RESULT_OK, result.putExtra(Matisse.IMAGE, photo));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
