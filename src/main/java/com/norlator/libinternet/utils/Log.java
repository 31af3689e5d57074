/*
 * Wraps android.util.Log with debug, error and info helpers that fall back to a fixed default tag
 * or take a class's simple name as the tag.
 */
package com.norlator.libinternet.utils;

import android.text.TextUtils;

public class Log {
    private static final String DEFAULT_TAG = "WuLiuSuanPan";
    /**
     * Only debug swaps a null or empty tag for the default; e and i pass their tag through
     * unchanged.
     */
    public static void d(String tag, String content) {
        android.util.Log.d(
                TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag,
                content);
    }

    public static void d(String content) {
        d(DEFAULT_TAG, content);
    }

    /**
     * A null class throws before anything is logged.
     */
    public static void d(Class<?> tag, String content) {
        d(tag.getSimpleName(), content);
    }

    public static void e(String tag, String content) {
        android.util.Log.e(tag, content);
    }

    public static void e(String content) {
        e(DEFAULT_TAG, content);
    }

    public static void e(Class<?> tag, String content) {
        e(tag.getSimpleName(), content);
    }

    public static void i(String tag, String content) {
        android.util.Log.i(tag, content);
    }

    public static void i(String content) {
        i(DEFAULT_TAG, content);
    }

    public static void i(Class<?> tag, String content) {
        i(tag.getSimpleName(), content);
    }
}
