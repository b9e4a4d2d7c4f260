package cn.misatix.data.http.core.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;

/**
 * Typed read/write over one named preferences file, for the SP*Util stores beside SPUserUitl.
 */
class SPStore {

    /**
     * The class of defaultObject picks the typed getter. A null default or an unsupported type
     * returns null without reading.
     */
    static Object get(String xmlName, String key, Object defaultObject) {
        SharedPreferences sp = HttpCoreBaseLibInitializer.getInstance().getSharedPreferences(xmlName, Context.MODE_PRIVATE);

        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        return null;
    }

    /**
     * Only Boolean, Integer, Float, Long and String are written.
     */
    static void set(String xmlName, String key, Object object) {
        SharedPreferences.Editor editor = HttpCoreBaseLibInitializer.getInstance().getSharedPreferences(xmlName, Context.MODE_PRIVATE).edit();

        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        }
        editor.apply();
    }
}
