/*
 * Compile-time build constants: a release build with debugging off, version code 7 and version
 * name 0.3.3.
 */
package cn.zalmevex.chat.recovery;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.ramotion";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "0.3.3";
}
