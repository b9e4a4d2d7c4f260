package cn.misatix.data.http.core.bean.other;

/**
 * Which recovery page the user gets.
 */
public class RecoverStatusBean {

    public int status;

    public int getStatus() {
        return status;
    }
}
