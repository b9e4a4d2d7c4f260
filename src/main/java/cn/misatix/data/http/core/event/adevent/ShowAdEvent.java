package cn.misatix.data.http.core.event.adevent;

import android.app.Activity;

/**
 * Asks the main screen to show the ad of a slot; fileType names the recovered kind.
 */
public class ShowAdEvent {

    public int adLocation;
    public String fileType;
    public Activity activity;

    public ShowAdEvent(int adLocation) {
        this.adLocation = adLocation;
    }

    public ShowAdEvent(int adLocation, String fileType) {
        this.adLocation = adLocation;
        this.fileType = fileType;
    }

    public int getAdLocation() {
        return adLocation;
    }

    public String getFileType() {
        return fileType;
    }

    public Activity getActivity() {
        return activity;
    }
}
