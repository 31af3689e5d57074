/*
 * Stand-in for Umeng's common SDK set-up (README, "Stand-ins"): it keeps only whether it was initialised.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * preInit and init only log, if logging is enabled, where Umeng's SDK starts its services.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit, channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        log("init, channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d("UMConfigure", message);
        }
    }
}
