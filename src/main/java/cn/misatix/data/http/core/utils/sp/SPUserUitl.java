/*
 * Stores the signed-in user's profile, token and VIP flags in one private SharedPreferences file,
 * and every method here writes through the typed get and set helpers. The two setData overloads
 * copy fields from a server bean and derive IS_VIP and IS_ALL_LIFT_VIP by comparing the VIP end
 * time with HttpConstants.server_time. clearLocalData writes logged-out defaults, clears two
 * SPCommonUtil click times and then posts a LogoutEvent on RxBus. Every read and write opens the
 * file through HttpCoreBaseLibInitializer.getInstance(), so that initializer must be ready before
 * any call here.
 */
package cn.misatix.data.http.core.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.other.AddUserAppNumBean;
import cn.misatix.data.http.core.config.HttpConstants;
import cn.misatix.data.http.core.event.auth.LogoutEvent;

public class SPUserUitl {
    /**
     * Name of the preferences file that get and set open; each key constant below is stored in
     * this one file.
     */
    public static final String XML_USER_NAME = "sp_about_user";

    // user
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String IOCNURL = "iocn_url";
    public static final String NICKNAME = "nickname";
    public static final String MOBILE="mobile";
    public static final String IS_VIP = "is_vip";
    public static final String VIP_END_TIME = "vip_end_time";
    public static final String IS_ALL_LIFT_VIP = "is_all_lift_vip";
    public static final String IS_SVIP = "is_svip";
    public static final String SVIP_END_TIME = "svip_end_time";
    public static final String IS_ALL_LIFT_SVIP = "is_all_lift_svip";
    public static final String IS_CLOSE_AD = "is_close_ad";

    // 上次登录方式
    public static final String LAST_LOGIN_TYPE = "last_login_type";
    // 登录方式
    public static final String LOGIN_TYPE = "login_type";

    public static final String PAY_ORDER_SN = "pay_order_sn";

    public static final String VIP_TRY = "vip_try";
    public static final String TRY_FIVE_START = "try_five_start";

    /**
     * Value that clearLocalData stores under USER_ID after logout.
     */
    public static final String DEF_USERID = "tmp";

    /*
    * 每日免费次数还剩多少
    * */
    public static final String TODAY_FREE_CAN_NUM = "today_free_can_num";

    /*
     * 每日免费总次数
     * */
    public static final String TODAY_FREE_TOTAL_NUM = "today_free_total_num";

    public static void clearLocalData() {
        SPUserUitl.set(IOCNURL, "");
        SPUserUitl.set(NICKNAME, "");
        SPUserUitl.set(VIP_END_TIME, 0l);
        SPUserUitl.set(SVIP_END_TIME,0l);
        SPUserUitl.set(IS_VIP, 0);
        SPUserUitl.set(IS_ALL_LIFT_VIP, 0);
        SPUserUitl.set(IS_SVIP,0);
        SPUserUitl.set(IS_ALL_LIFT_SVIP,0);
        // IS_CLOSE_AD is reset to 1, while the other VIP flags go back to 0.
        SPUserUitl.set(IS_CLOSE_AD, 1);
        SPUserUitl.set(USER_ID, DEF_USERID);
        SPUserUitl.set(TOKEN, "");
        SPUserUitl.set(PAY_ORDER_SN, "");
        // 清空客服、反馈的点击时间
        SPCommonUtil.set("click_service_time", 0L);
        SPCommonUtil.set("click_feedback_time", 0L);
        // Posted after all writes; apply() updates the in-memory preferences at once, so
        // subscribers that read these keys see the cleared values.
        RxBus.getDefault().post(new LogoutEvent());
    }

    /**
     * The runtime type of defaultObject picks the typed getter, so callers must pass a default of
     * the stored type, for example 0L for VIP_END_TIME and not 0, or the getter throws
     * ClassCastException. A null default or any other type returns null.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = HttpCoreBaseLibInitializer.getInstance().getSharedPreferences(XML_USER_NAME, Context.MODE_PRIVATE);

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
     * Dispatches on the value's runtime type in the same way as get; a null or unsupported value
     * writes nothing, though apply still runs. For example, set(VIP_END_TIME, 0l) goes to putLong.
     */
    public static void set(String key, Object object) {

        SharedPreferences sp = HttpCoreBaseLibInitializer.getInstance().getSharedPreferences(XML_USER_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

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

        // apply() changes the in-memory copy at once and writes to disk in the background without
        // reporting failure.
        editor.apply();
    }

    public static void setData(UserDetailBean userDetailBean) {
        // 设置用户信息
        SPUserUitl.set(IOCNURL, userDetailBean.getAvator());
        SPUserUitl.set(NICKNAME, userDetailBean.getNickname());
        SPUserUitl.set(VIP_END_TIME, userDetailBean.getVip_end_time());
        SPUserUitl.set(IS_CLOSE_AD, userDetailBean.getIs_close_ad());
        // Example: end time 1000 and server time 900 give 100, which is not below 0, so IS_VIP
        // becomes 1; equal times also count as VIP.
        if (userDetailBean.getVip_end_time() - HttpConstants.server_time >= 0) {
            SPUserUitl.set(IS_VIP, 1);
            // End times at or above 32503651200 set IS_ALL_LIFT_VIP to 1, smaller ones set it to
            // 0.
            if (userDetailBean.getVip_end_time() >= 32503651200L) {
                SPUserUitl.set(IS_ALL_LIFT_VIP, 1);
            } else {
                SPUserUitl.set(IS_ALL_LIFT_VIP, 0);
            }
        } else {
            // This branch writes only IS_VIP; IS_ALL_LIFT_VIP keeps its stored value.
            SPUserUitl.set(IS_VIP, 0);
        }
    }
    /**
     * Runs the same VIP derivation as the other overload but stores only the end time; avatar,
     * nickname and the close-ad flag are left as stored.
     */
    public static void setData(AddUserAppNumBean addUserAppNumBean) {
        // 设置用户信息
        SPUserUitl.set(VIP_END_TIME, addUserAppNumBean.getVip_end_time());
        if (addUserAppNumBean.getVip_end_time() - HttpConstants.server_time >= 0) {
            SPUserUitl.set(IS_VIP, 1);
            if (addUserAppNumBean.getVip_end_time() >= 32503651200L) {
                SPUserUitl.set(IS_ALL_LIFT_VIP, 1);
            } else {
                SPUserUitl.set(IS_ALL_LIFT_VIP, 0);
            }
        } else {
            SPUserUitl.set(IS_VIP, 0);
        }
    }
}
