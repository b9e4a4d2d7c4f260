/*
 * Compile-time build constants for a library module: release build type, debugging off, an empty
 * flavor, the package name, and a version code and name.
 */
package cn.zalmevex.chat.recovery;

public final class LibraryConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.contrarywind.view";
    /**
     * Deprecated, and holds the same value as LIBRARY_PACKAGE_NAME.
     */
    @Deprecated
    public static final String PACKAGE_NAME = "com.contrarywind.view";
    public static final int VERSION_CODE = 31;
    public static final String VERSION_NAME = "4.1.0";
}
