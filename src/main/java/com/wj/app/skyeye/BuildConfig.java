package com.wj.app.skyeye;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wj.app.skyeye.upline";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "upline";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.3.0";
}
