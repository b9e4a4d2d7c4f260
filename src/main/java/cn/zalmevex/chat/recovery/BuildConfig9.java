/*
 * Holds fixed build constants: a release build with DEBUG off, version code -1, and empty version
 * name and flavor.
 */
package cn.zalmevex.chat.recovery;

public final class BuildConfig9 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "me.gujun.android.taggroup";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String FLAVOR = "";

}
