package cn.misatix.data.http.core.event;

import android.content.Context;

/**
 * Asks the main screen to show the guide video.
 */
public class ZldVideoEvent {

    public Context context;

    public ZldVideoEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
