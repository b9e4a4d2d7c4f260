package cn.misatix.data.http.core.bean.other;

/**
 * State of a code check (status -99 while the server still works on it).
 */
public class CheckStandardBean {

    public String code;
    public String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
