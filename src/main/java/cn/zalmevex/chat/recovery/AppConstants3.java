/*
 * Fixed build flags: debug off, release build type, and an animation library package name.
 */
package cn.zalmevex.chat.recovery;

public final class AppConstants3 {
  public static final boolean DEBUG = false;
  public static final String LOTTIE_PACKAGE = "com.airbnb.lottie";
  public static final String BUILD_TYPE = "release";
}
