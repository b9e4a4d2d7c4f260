package cn.misatix.data.http.core.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;
import cn.misatix.data.http.core.bean.main.GetUserAccountNum;

import java.util.List;

/**
 * Static read/write helpers over the "sp_user_account_num" preferences file: the user's allowances from the server and the counts used of them.
 */
public class SPUserAccountNumUtil {
    public static final String XML_NAME = "sp_user_account_num";

    /**
     * The class of defaultObject picks the typed getter. A null default or an unsupported type
     * returns null without reading.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = HttpCoreBaseLibInitializer.getInstance().getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);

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
    public static void set(String key, Object object) {
        SharedPreferences.Editor editor = HttpCoreBaseLibInitializer.getInstance().getSharedPreferences(XML_NAME, Context.MODE_PRIVATE).edit();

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

    /**
     * Stores each of the user's allowances from the server under its type.
     */
    public static void setUserAccountNum(List<GetUserAccountNum> list) {
        for (GetUserAccountNum accountNum : list) {
            set(accountNum.getType(), accountNum.getNum());
        }
    }
}
