package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.os.Build;

/**
 * clsss WifiApManager
 * Wifi AP控件类
 */
public abstract class WifiApManager {

    /**
     * @return get WifiApManager Instanced
     * 获取AP控件实例
     */
    public static WifiApManager getInstance(Context context){

        // API levels below 9 get the legacy manager, levels 9 to 13 the Gingerbread one, and 14
        // and above the Ice Cream Sandwich one.
        if (Build.VERSION.SDK_INT < 9){ // Android 2.3 以下
            return new LegacyWifiApManager(context);

        }else if (Build.VERSION.SDK_INT < 14){ // Android 4.0 以下
            return new GingerbreadWifiApManager(context);

        }else{

            return new IceCreamSandwichWifiApManager(context);
        }
    }

    public abstract int getMaxState();

    /**
     * @return 获取Ap当前状态(开启/关闭)
     */
    public abstract int getState();

    /**
     * @return 返回 Wifi AP是否有效
     */
    public abstract boolean isSupported();

    /**
     * @return 获取Ap是否已开启
     */
    public abstract boolean isEnabled();

    /**
     * @param enabled 设置AP开启或关闭
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * @param SSID 设定Wifi的SSID
     * @param preSharedKey  密码
     * @param authType 授权类型
     * @param cipherType 加密类型
     */
    public abstract void setConfiguration(int SSID, int preSharedKey, int authType,
                                          int cipherType, int wifiApState, int wifiState, int ssid, int key,
                                          int priority, int max);
}
