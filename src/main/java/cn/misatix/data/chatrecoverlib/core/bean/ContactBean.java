package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.Serializable;

/**
 * One row of WeChat's rcontact table, with its avatar url. showname is the remark if there is one,
 * else the nickname, else the alias, else the username.
 */
public class ContactBean implements Serializable {
    public String username;
    public String alias;
    public String showname;
    public String conRemark;
    public String nickname;
    public String headurl;
    public int type;
    public String phone;
    public boolean isSelected;

    public String getUsername() {
        return username;
    }

    public String getAlias() {
        return alias;
    }

    public String getShowname() {
        return showname;
    }

    public String getConRemark() {
        return conRemark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
