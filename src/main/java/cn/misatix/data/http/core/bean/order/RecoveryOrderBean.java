package cn.misatix.data.http.core.bean.order;

/**
 * One engineer recovery order of the user.
 */
public class RecoveryOrderBean {

    public int id;
    public String sn;
    public int order_type;
    public int recover_type;
    public String order_goods_name;
    public String order_money;
    public int status_admin;
    public String status_user_txt;
    public String engineer_sn;
    public long create_time;
    public long engineer_finish_time;

    public int getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getRecover_type() {
        return recover_type;
    }

    public String getOrder_goods_name() {
        return order_goods_name;
    }

    public String getOrder_money() {
        return order_money;
    }

    public int getStatus_admin() {
        return status_admin;
    }

    public String getStatus_user_txt() {
        return status_user_txt;
    }

    public String getEngineer_sn() {
        return engineer_sn;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getEngineer_finish_time() {
        return engineer_finish_time;
    }
}
