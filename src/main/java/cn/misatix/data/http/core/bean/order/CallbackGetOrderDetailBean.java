package cn.misatix.data.http.core.bean.order;

/**
 * Pay state of one order (pay_status 2 means paid).
 */
public class CallbackGetOrderDetailBean {

    public String order_sn;
    public int pay_status;
    public String goods_name;
    public String order_money;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_money() {
        return order_money;
    }
}
