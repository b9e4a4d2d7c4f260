package cn.zalmevex.chat.recovery;

/**
 * Build constants of the library.
 */
public final class LibraryInfo {

    /** The version name of the library */
    public static final String VERSION_NAME = "5.0.2";


    /** Whether or not this is a debug build. */
    public static final boolean DEBUG = false;

    /**
     * An indication of which type of build this is.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The package name of the library.
     *
     * @deprecated Use {@link #LIBRARY_PACKAGE_NAME} instead.
     */
    @Deprecated public static final String LIBRARY_PACKAGE_OLD = "com.necer";

    /** The full package name of the library. */
    public static final String LIBRARY_PACKAGE_NAME = "com.necer";

    /**
     * An indication of which product flavor was used to build this.
     */
    public static final String FLAVOR = "";

    /**
     * The version code of the library.
     */
    public static final int VERSION_CODE = 1;
}
