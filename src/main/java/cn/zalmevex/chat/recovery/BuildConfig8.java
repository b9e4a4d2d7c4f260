/*
 * Compile-time constants: a release build type, two identical package-name strings, a -1 sentinel,
 * a false debug flag and two empty strings.
 */
package cn.zalmevex.chat.recovery;

public final class BuildConfig8 {
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String LEGACY_PACKAGE = "com.qmuiteam.qmui";
    public static final String PACKAGE_NAME = "com.qmuiteam.qmui";
    public static final int NO_VALUE = -1;
    public static final boolean DEBUG_FLAG = false;
    public static final String EMPTY_TEXT = "";
    public static final String EMPTY_SUFFIX = "";
}
