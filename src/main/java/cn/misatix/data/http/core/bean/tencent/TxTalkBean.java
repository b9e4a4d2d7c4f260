package cn.misatix.data.http.core.bean.tencent;

import java.util.List;

/**
 * Recent messages of the customer-service talk; each message is a JSON text of a TalkBean.
 */
public class TxTalkBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<String> msgs;

        public List<String> getMsgs() {
            return msgs;
        }
    }

    public static class TalkBean {

        public String msgId;
        public String msgType;
        public String from;

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getFrom() {
            return from;
        }
    }
}
