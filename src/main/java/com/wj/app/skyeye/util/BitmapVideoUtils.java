package com.wj.app.skyeye.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class BitmapVideoUtils {

    /**
     * A frame of the video at path (a file or an http URL) at the given second, or null when it can't be read.
     */
    public static Bitmap createVideoThumbnail(String path, int second) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new java.util.HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(second * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
