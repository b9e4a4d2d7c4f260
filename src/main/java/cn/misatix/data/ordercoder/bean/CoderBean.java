package cn.misatix.data.ordercoder.bean;

import java.io.Serializable;

/**
 * One engineer of the assets' coder list. descripe holds the needs he handles, separated by "、".
 */
public class CoderBean implements Serializable {

    public int id;
    public String name;
    public String price;
    public String recover_price;
    public String level;
    public String head_url;
    public String descripe;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRecover_price() {
        return recover_price;
    }

    public String getLevel() {
        return level;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getDescripe() {
        return descripe;
    }
}
