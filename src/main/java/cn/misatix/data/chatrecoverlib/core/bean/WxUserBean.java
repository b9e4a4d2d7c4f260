package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.Serializable;

/**
 * One WeChat account found in a backup: where its EnMicroMsg.db lies, the uin and device id that
 * key it, and the profile read from it (name, phone, wxid, head_url).
 */
public class WxUserBean implements Serializable {
    public String name;
    public String phone;
    public String wxid;
    public String head_url;
    public String uin;
    public String imei;
    public String dbPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getUin() {
        return uin;
    }

    public String getImei() {
        return imei;
    }

    public String getDbPath() {
        return dbPath;
    }
}
