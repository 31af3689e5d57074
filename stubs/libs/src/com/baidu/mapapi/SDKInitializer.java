/*
 * Stand-in for Baidu's map SDK (README, "Stand-ins"): not served here. It keeps the privacy consent; without it initialize fails, as the SDK does.
 */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static void initialize(Context context) {
        if (!agreed) {
            throw new BaiduMapSDKException("privacy not agreed");
        }
    }

    public static void setCoordType(CoordType type) {
    }
}
