package cn.zalmevex.chat.recovery;

/**
 * 构建配置常量
 */
public final class BuildConfig4 {
    /**
     * 是否为调试版本
     */
    public static final boolean DEBUG = false;
    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 应用包名
     */
    public static final String APPLICATION_ID = "com.scwang.wave";
    /**
     * 产品风味
     */
    public static final String FLAVOR = "";
    /**
     * 版本代码
     */
    public static final int VERSION_CODE = 1;
    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "1.0";
}
