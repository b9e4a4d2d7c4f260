/*
 * Forwards every content-change notification to a callback, together with the id and key given at
 * construction.
 */
package cn.zalmevex.chat.recovery;

import android.database.ContentObserver;

public class ChangeObserver extends ContentObserver {

    public static final String TAG = "VMS_IDLG_SDK_Observer";

    public ChangeCallback callback;
    public String key;
    public int id;

    public ChangeObserver(ChangeCallback callback, int id, String key) {
        // No Handler is passed, so onChange is not posted to a looper.
        super(null);
        this.callback = callback;
        this.id = id;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {

        // With a null callback, changes are ignored, and selfChange is never passed on.
        if (callback != null) {
            callback.onContentChanged(id, key);
        }
    }
}
