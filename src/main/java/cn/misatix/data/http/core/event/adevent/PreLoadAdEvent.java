package cn.misatix.data.http.core.event.adevent;

import android.app.Activity;

/**
 * Asks the main screen to load ads ahead for a screen.
 */
public class PreLoadAdEvent {

    public Activity context;

    public PreLoadAdEvent(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }
}
