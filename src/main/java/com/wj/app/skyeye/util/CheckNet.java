package com.wj.app.skyeye.util;

import com.blankj.utilcode.util.Utils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells a failed request's cause: no network at all, or a server that can't be reached.
 */
public class CheckNet {

    private static final int TIMEOUT_MILLIS = 3000;

    public static boolean net() {
        return NetWorkUtil.isNetworkAvailable(Utils.getApp());
    }

    /**
     * True when the server at url answers at all. The check runs on a worker thread, as Android allows no network
     * on the main thread.
     */
    public static boolean url(final String url) {
        final boolean[] reached = {false};
        Thread check = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    reached[0] = connection.getResponseCode() > 0;
                    connection.disconnect();
                } catch (Exception e) {
                    reached[0] = false;
                }
            }
        });
        check.start();
        try {
            check.join(2L * TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return reached[0];
    }
}
