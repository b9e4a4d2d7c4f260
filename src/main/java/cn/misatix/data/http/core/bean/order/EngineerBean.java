package cn.misatix.data.http.core.bean.order;

import java.io.Serializable;

/**
 * One recovery engineer.
 */
public class EngineerBean implements Serializable {

    public int id;
    public String name;
    public String avatar;
    public int level;
    public String skill;
    public int recover_order_number;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getSkill() {
        return skill;
    }

    public int getRecover_order_number() {
        return recover_order_number;
    }
}
