package cn.pelvoro.flog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.pelvoro.flog";
  @Deprecated
  public static final String APPLICATION_ID = "cn.pelvoro.flog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2000013;
  public static final String VERSION_NAME = "2.0.13";
}
