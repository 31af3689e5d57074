/*
 * Holds app-wide strings: a bundle key, mutable location fields, the chosen server base URL and
 * the file provider authority.
 */
package com.wj.app.skyeye;

public class ConfigString {
    public static final boolean isDebug = true; //开启测试地址

    public static String bundleKey = "bundleKey";
    public static String address =  "";
    public static String city = "";
    public static String lat = "";
    public static String lng =  "";
    /**
     * Picks mUrlTest because isDebug is true; both URLs are compile-time constants, so declaring
     * them later is fine.
     */
    public static String BaseUrl = isDebug ? ConfigString.mUrlTest : ConfigString.mUrlFormal;

    //结尾带/
    public static final String mUrlFormal = "";
    public static final String mUrlTest = "http://192.168.56.227:6009/";

    public static final String mFileProvider = "com.wj.app.skyeye.fileProvider";
}
