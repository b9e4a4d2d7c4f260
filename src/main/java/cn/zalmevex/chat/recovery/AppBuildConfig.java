/*
 * Fixed build constants: debugging off, the release build type, an empty flavor, version code 5
 * named 1.4.1, and a library package name.
 */
package cn.zalmevex.chat.recovery;

/**
 * 常量
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bm.library";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4.1";
}
