package com.zenvara.tennis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenvara.tennis";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean API_ENV = false;
  public static final int VERSION_CODE = 117;
  public static final String VERSION_NAME = "3.3.9";
}
