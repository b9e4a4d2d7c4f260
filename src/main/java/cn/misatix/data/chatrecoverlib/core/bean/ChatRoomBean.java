package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group chat of WeChat's chatroom table: its contact row, member names and members.
 */
public class ChatRoomBean implements Serializable {
    public ContactBean chatroom;
    public String displayname;
    public List<ContactBean> memberlist;
    public boolean isSelected;

    public ContactBean getChatroom() {
        return chatroom;
    }

    public String getDisplayname() {
        return displayname;
    }

    public List<ContactBean> getMemberlist() {
        return memberlist;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
