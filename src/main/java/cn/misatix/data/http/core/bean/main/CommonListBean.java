package cn.misatix.data.http.core.bean.main;

/**
 * One server setting: a key and its value as text (JSON for the business configs).
 */
public class CommonListBean {

    public String config_key;
    public String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }
}
