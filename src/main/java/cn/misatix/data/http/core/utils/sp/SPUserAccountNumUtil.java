package cn.misatix.data.http.core.utils.sp;

import cn.misatix.data.http.core.bean.main.GetUserAccountNum;

import java.util.List;

/**
 * Static read/write helpers over the "sp_user_account_num" preferences file: the user's allowances from the server and the counts used of them.
 */
public class SPUserAccountNumUtil {
    public static final String XML_NAME = "sp_user_account_num";

    public static Object get(String key, Object defaultObject) {
        return SPStore.get(XML_NAME, key, defaultObject);
    }

    public static void set(String key, Object object) {
        SPStore.set(XML_NAME, key, object);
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
