/*
 * Fixed build constants: a release build with debugging off, version code 1 and version name
 * "1.0".
 */
package cn.zalmevex.chat.recovery;

public final class AppBuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yuyakaido.android.cardstackview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
