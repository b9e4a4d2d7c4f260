package cn.misatix.data.http.core.bean.my;

/**
 * One feedback of the user with the reply (status 2 when replied); the two flags are the list's expanded state.
 */
public class UserFeedbackListBean {

    public String content;
    public String reply;
    public int status;
    public long create_time;
    public long update_time;
    public boolean expansionQ;
    public boolean expansionA;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public int getStatus() {
        return status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public boolean isExpansionQ() {
        return expansionQ;
    }

    public void setExpansionQ(boolean expansionQ) {
        this.expansionQ = expansionQ;
    }

    public boolean isExpansionA() {
        return expansionA;
    }

    public void setExpansionA(boolean expansionA) {
        this.expansionA = expansionA;
    }
}
