/*
 * Holds compile-time constants describing the build: a debug switch, a numeric version code with
 * its dotted name, package names, build type and flavor.
 */
package cn.zalmevex.chat.recovery;

/**
 * <pre>
 *     desc  : 应用信息配置
 * </pre>
 */
public final class BuildInfo {
    /**
     * A constant false lets javac drop any code guarded by this flag.
     */
    public final static boolean DEBUG_FLAG = false;
    public final static int VERSION_CODE = 1029000;
    public final static String VERSION_NAME = "1.29.0";
    @Deprecated
    public final static String LEGACY_PACKAGE_NAME = "com.blankj.utilcode";
    public final static String PACKAGE_NAME = "com.blankj.utilcode";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
}
