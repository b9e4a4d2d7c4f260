package cn.misatix.data.http.core.bean.auth;

/**
 * The signed-in user as the server returns it at login and from the user detail call.
 */
public class UserDetailBean {

    public String user_id;
    public String token;
    public String nickname;
    public String avator;
    public long vip_end_time;
    public int is_close_ad;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvator() {
        return avator;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public int getIs_close_ad() {
        return is_close_ad;
    }
}
