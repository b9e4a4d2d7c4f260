package cn.misatix.data.http.core.event.adevent;

import android.app.Activity;

/**
 * Asks the main screen to show the scan result with the ad of a slot.
 */
public class ShowScanResultAdEvent {

    public int adLocation;
    public String content;
    public Activity context;
    public String hint;

    public ShowScanResultAdEvent(int adLocation, String content, Activity context, String hint) {
        this.adLocation = adLocation;
        this.content = content;
        this.context = context;
        this.hint = hint;
    }

    public int getAdLocation() {
        return adLocation;
    }

    public String getContent() {
        return content;
    }

    public Activity getContext() {
        return context;
    }

    public String getHint() {
        return hint;
    }
}
