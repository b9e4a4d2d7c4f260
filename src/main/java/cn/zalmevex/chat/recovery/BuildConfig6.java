/*
 * Holds build-time constants for a release build with debugging off: a library package name, an
 * empty flavor, and version code 100 named 1.0.0.
 */
package cn.zalmevex.chat.recovery;

public final class BuildConfig6 {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String LIBRARY_PACKAGE = "cn.misatix.data.recover.core";
    public static final String LIBRARY_PACKAGE_NAME = "cn.misatix.data.recover.core";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0";
}
