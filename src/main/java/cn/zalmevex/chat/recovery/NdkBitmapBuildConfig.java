/*
 * Compile-time constants describing a release build with debugging off, no flavor and version code
 * 1.
 */
package cn.zalmevex.chat.recovery;

/**
 * 构建配置常量.
 */
public final class NdkBitmapBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "tv.cjump.ndkbitmap_armv7a";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
