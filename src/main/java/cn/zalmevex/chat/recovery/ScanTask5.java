/*
 * Runnable wrapper whose every run calls notifyUnchanged on the FileTask given to its constructor.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.dao.FileScanDataDao;

public class ScanTask5 implements Runnable {
    public final FileScanDataDao.FileTask callback;

    public ScanTask5(FileScanDataDao.FileTask fileTask) {
        this.callback = fileTask;
    }

    @Override
    public final void run() {
        this.callback.notifyUnchanged();
    }
}
