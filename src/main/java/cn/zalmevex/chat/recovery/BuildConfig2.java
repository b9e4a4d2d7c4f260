/*
 * Release-build constants with debugging off; the deprecated legacy package name and the current
 * library package name hold the same value.
 */
package cn.zalmevex.chat.recovery;

public final class BuildConfig2 {

    public static final boolean DEBUG = false;
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.example.baselibrary";
    public static final String LIBRARY_PACKAGE_NAME = "com.example.baselibrary";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_SUFFIX = "";
    public static final int DEFAULT_LIMIT = 100;
    public static final String VERSION_NAME = "1.0.0";

}
