package cn.misatix.data.http.core.bean.other;

/**
 * The app update answer: status 1 none, 2 optional, 3 to 5 urged or forced, with the notes.
 */
public class SoftUpdateBean {

    public int status;
    public String version;
    public String remark;
    public String url;

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
