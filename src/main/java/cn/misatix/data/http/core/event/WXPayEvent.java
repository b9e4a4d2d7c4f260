package cn.misatix.data.http.core.event;

/**
 * Result code of a WeChat pay (0 paid, -1 error, -2 cancelled).
 */
public class WXPayEvent {

    public int backResult;

    public WXPayEvent(int backResult) {
        this.backResult = backResult;
    }

    public int getBackResult() {
        return backResult;
    }
}
