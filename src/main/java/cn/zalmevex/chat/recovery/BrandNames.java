/*
 * Groups lowercase string constants that are compared by value. Two of them hold identical text.
 */
package cn.zalmevex.chat.recovery;

public class BrandNames {
    public static final String SAMSUNG = "samsung";
    public static final String BAIDU = "baidu";
    public static final String BAIDU_SEM = "baidusem";
    public static final String HUAWEI = "huawei";
    public static final String BAIDU_SEM2 = "baidusem2";
    public static final String VIVO = "vivo";
    public static final String BAIDU_SEM3 = "baidusem3";
    /**
     * Holds the same text as an earlier constant, so no comparison can tell the two apart.
     */
    public static final String HUAWEI_ALT = "huawei";
    public static final String OPPO = "oppo";
    public static final String GOOGLE = "google";
    public static final String XIAOMI = "xiaomi";
    public static final String ZLD = "zld";
    public static final String QQ_YINGYONGBAO = "qqyingyongbao";
}
