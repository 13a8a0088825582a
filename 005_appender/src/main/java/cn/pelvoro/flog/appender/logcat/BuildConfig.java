package cn.pelvoro.flog.appender.logcat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.pelvoro.flog.appender.logcat";
  public static final String BUILD_TYPE = "release";
}
