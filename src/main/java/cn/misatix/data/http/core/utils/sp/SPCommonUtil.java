package cn.misatix.data.http.core.utils.sp;

import cn.misatix.data.http.core.bean.main.CommonListBean;

import java.util.List;

/**
 * Static read/write helpers over the "sp_common" preferences file: the server's settings (setCommonList) and the app's own flags and times.
 */
public class SPCommonUtil {
    public static final String XML_NAME = "sp_common";

    public static Object get(String key, Object defaultObject) {
        return SPStore.get(XML_NAME, key, defaultObject);
    }

    public static void set(String key, Object object) {
        SPStore.set(XML_NAME, key, object);
    }

    /**
     * Stores the server's settings under their keys: "true" and "false" as booleans, any other
     * value as text.
     */
    public static void setCommonList(List<CommonListBean> beanList) {
        for (CommonListBean bean : beanList) {
            String value = bean.getConfig_value();
            if ("true".equals(value) || "false".equals(value)) {
                set(bean.getConfig_key(), Boolean.parseBoolean(value));
            } else {
                set(bean.getConfig_key(), value);
            }
        }
    }
}
