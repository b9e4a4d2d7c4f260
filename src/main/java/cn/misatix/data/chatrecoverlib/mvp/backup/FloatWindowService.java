package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Started-only service: onBind returns null, so clients cannot bind to it.
 */
public class FloatWindowService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
