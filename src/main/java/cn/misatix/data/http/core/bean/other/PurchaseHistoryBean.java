package cn.misatix.data.http.core.bean.other;

/**
 * One recent purchase shown on the VIP page.
 */
public class PurchaseHistoryBean {

    public String nickname;
    public String goods_name;
    public long create_time;

    public String getNickname() {
        return nickname;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public long getCreate_time() {
        return create_time;
    }
}
