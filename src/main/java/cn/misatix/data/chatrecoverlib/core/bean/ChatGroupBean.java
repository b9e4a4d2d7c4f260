package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.Serializable;

/**
 * One conversation of WeChat's rconversation table: the talker id (gropid), its shown name,
 * rcontact type and avatar, the last message's time and digest.
 */
public class ChatGroupBean implements Serializable {
    public String groupName;
    public String gropid;
    public int talkerType;
    public long time;
    public String content;
    public String headurl;
    public boolean isSelected;

    public String getGroupName() {
        return groupName;
    }

    public String getGropid() {
        return gropid;
    }

    public int getTalkerType() {
        return talkerType;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getHeadurl() {
        return headurl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
