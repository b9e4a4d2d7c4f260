package cn.misatix.data.http.core.utils.sp;

/**
 * Static read/write helpers over the "sp_set_config" preferences file: the user's scan settings.
 */
public class SPSetConfigUtil {
    public static final String XML_NAME = "sp_set_config";

    public static Object get(String key, Object defaultObject) {
        return SPStore.get(XML_NAME, key, defaultObject);
    }

    public static void set(String key, Object object) {
        SPStore.set(XML_NAME, key, object);
    }
}
