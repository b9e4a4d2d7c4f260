package cn.misatix.data.http.core.bean.other;

/**
 * The user's membership after a reward was granted.
 */
public class AddUserAppNumBean {

    public long vip_end_time;

    public long getVip_end_time() {
        return vip_end_time;
    }
}
