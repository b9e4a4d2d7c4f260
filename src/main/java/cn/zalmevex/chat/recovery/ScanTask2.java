/*
 * Scan task that passes its config, and optional flags, to ScanTaskBase and drops every Marker2
 * result it receives.
 */
package cn.zalmevex.chat.recovery;

public class ScanTask2 extends ScanTaskBase {
    public ScanTask2(ScanConfig config) {
        super(config);
    }

    public ScanTask2(ScanConfig config, int flags) {
        super(config, flags);
    }

    @Override
    public void onResult(Marker2 marker) {}

}
