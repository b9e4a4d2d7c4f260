/*
 * Holds fixed build constants for a non-debug release build with version code 1 and version name
 * 1.0.
 */
package cn.zalmevex.chat.recovery;

public final class BuildConfig5 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hanks.htextview.line";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
