package cn.misatix.data.chatrecoverlib.core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of WeChat's message table. In a group chat a received message's content starts with
 * "senderid:\n"; sendermsg is the text without it. itemType is the type the list shows, -1 for
 * the types it has no row for.
 */
public class WxMessageBean implements MultiItemEntity {
    public long createTimel;
    public String talker;
    public int isSend;
    public int type;
    public int itemType;
    public String content;
    public String sendermsg;
    public String sendername;
    public String senderid;
    public int senderType;
    public String headurl;
    public String imgPath;
    public String resourcePath;

    public long getCreateTimel() {
        return createTimel;
    }

    public String getTalker() {
        return talker;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public String getSendermsg() {
        return sendermsg;
    }

    public String getSendername() {
        return sendername;
    }

    public String getSenderid() {
        return senderid;
    }

    public int getSenderType() {
        return senderType;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getResourcePath() {
        return resourcePath;
    }
}
