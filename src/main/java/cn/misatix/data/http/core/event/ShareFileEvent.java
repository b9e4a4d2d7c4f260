package cn.misatix.data.http.core.event;

import android.content.Context;

/**
 * Asks the main screen to share a file; type picks the share target (0 the system chooser).
 */
public class ShareFileEvent {

    public Context context;
    public String filePath;
    public int type;

    public ShareFileEvent(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    public ShareFileEvent(Context context, String filePath, int type) {
        this.context = context;
        this.filePath = filePath;
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    public String getFilePath() {
        return filePath;
    }
}
