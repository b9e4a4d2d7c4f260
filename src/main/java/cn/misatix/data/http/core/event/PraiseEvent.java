package cn.misatix.data.http.core.event;

import android.content.Context;

/**
 * Asks the main screen to show the praise dialog.
 */
public class PraiseEvent {

    public Context context;

    public PraiseEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
