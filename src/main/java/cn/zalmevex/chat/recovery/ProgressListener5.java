package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * Receives a raw scan's progress and messages as bundles ("msgtype", "message").
 */
public interface ProgressListener5 {
    void onMessage(Bundle bundle);
}
