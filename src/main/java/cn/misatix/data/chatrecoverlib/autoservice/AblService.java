package cn.misatix.data.chatrecoverlib.autoservice;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service through which the steps read and press the backup app's screen. It
 * only keeps itself reachable while the user has it switched on.
 */
public class AblService extends AccessibilityService {
    private static AblService instance;

    public static AblService getInstance() {
        return instance;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
