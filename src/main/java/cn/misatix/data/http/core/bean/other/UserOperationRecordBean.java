package cn.misatix.data.http.core.bean.other;

/**
 * One recent action of the user shown on the home page.
 */
public class UserOperationRecordBean {

    public String content;
    public long create_time;

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
