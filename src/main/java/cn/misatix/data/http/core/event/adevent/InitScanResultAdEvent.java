package cn.misatix.data.http.core.event.adevent;

import android.app.Activity;

/**
 * Asks the main screen to prepare the scan result ad of a slot.
 */
public class InitScanResultAdEvent {

    public int ad_location;
    public Activity context;

    public InitScanResultAdEvent(int ad_location, Activity context) {
        this.ad_location = ad_location;
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }
}
