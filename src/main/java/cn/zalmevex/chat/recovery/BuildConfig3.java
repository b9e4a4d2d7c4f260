/*
 * Constants fixed at compile time: a release build with debugging off, version code 7, named
 * 1.7.0, with no flavor.
 */
package cn.zalmevex.chat.recovery;

public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.hzy.libp7zip";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.7.0";
}
