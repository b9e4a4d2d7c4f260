package cn.misatix.data.http.core.bean.order;

import java.io.Serializable;

/**
 * A new unpaid order and what the chosen pay channel needs to pay it.
 */
public class MakeOrderBean implements Serializable {

    public String order_sn;
    public String url;
    public String appid;
    public String referer;
    public String form;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUrl() {
        return url;
    }

    public String getAppid() {
        return appid;
    }

    public String getReferer() {
        return referer;
    }

    public String getForm() {
        return form;
    }
}
