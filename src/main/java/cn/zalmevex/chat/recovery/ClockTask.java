package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class ClockTask {

    /**
     * Formats the current time once and discards it; a formatting failure is ignored.
     */
    public void runAllChecks() {
        try {
            new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        } catch (Exception ignore) {
        }
    }
}
