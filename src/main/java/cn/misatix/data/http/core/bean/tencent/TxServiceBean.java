package cn.misatix.data.http.core.bean.tencent;

/**
 * Token answer of the customer-service host.
 */
public class TxServiceBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String token;

        public String getToken() {
            return token;
        }
    }
}
