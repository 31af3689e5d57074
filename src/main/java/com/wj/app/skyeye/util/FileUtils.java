package com.wj.app.skyeye.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** Where a downloaded update is kept: the app's own download folder, under the URL's file name. */
    public static File getApkFile(Context context, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(context.getExternalFilesDir(null), "download");
        dir.mkdirs();
        return new File(dir, name.isEmpty() ? "update.apk" : name);
    }
}
