/*
 * Holds compile-time build constants: a release build type, empty flavor and extra strings, an
 * unset marker of -1, and debugging switched off.
 */
package cn.zalmevex.chat.recovery;

public final class AppConstants2 {
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";
    public static final int UNSET = -1;
    public static final String BUILD_EXTRA = "";
    public static final String LIBRARY_PACKAGE = "net.lucode.hackware.magicindicator";
    public static final boolean DEBUG = false;
}
