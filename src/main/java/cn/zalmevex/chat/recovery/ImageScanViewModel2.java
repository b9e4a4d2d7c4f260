/*
 * A ViewModel over the FileScanDataDao returned by getInstance for the application. The
 * constructor fetches the DAO, keeps the DAO's scan-state LiveData as scanResults and sets the
 * DAO's idle-finished flag to false. Every other method except getScanResults is a one-line
 * forward to a single DAO call, so all scan state lives in the DAO, not here. The nested factory
 * supplies the Application this constructor needs when the model is built through
 * ViewModelProvider.
 */
package cn.zalmevex.chat.recovery;

import android.app.Application;

import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.recover.core.recover.dao.FileScanDataDao;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

public class ImageScanViewModel2 extends AndroidViewModel {
    /**
     * Whatever LiveData getScanState returned at construction; observers of this field see what
     * the DAO posts to it.
     */
    public final MutableLiveData<ImageScan> scanResults;
    public FileScanDataDao fileScanDao;

    public void resetScan() {
        this.fileScanDao.requestStop();
    }

    public List<FileSelectBean> getSelectedFiles() {
        return this.fileScanDao.getScannedFiles();
    }

    public MutableLiveData<ImageScan> getScanResults() {
        return this.scanResults;
    }

    public int getScanCount() {
        return this.fileScanDao.getSelectedCount();
    }

    public void removeFiles(List<String> list) {
        this.fileScanDao.setExcludedDirs(list);
    }

    public void stopScanning() {
        // Writes the same false value to the idle-finished flag that the constructor sets and
        // hasPendingScan reads back.
        this.fileScanDao.setIdleFinished(false);
    }

    public boolean isScanning() {
        return this.fileScanDao.isScanning();
    }

    public void restoreFiles(List<String> list) {
        this.fileScanDao.setRootPaths(list);
    }

    public void refreshScan() {
        this.fileScanDao.selectAll();
    }

    public boolean hasPendingScan() {
        return this.fileScanDao.isIdleFinished();
    }

    public void startScan() {
        this.fileScanDao.deselectAll();
    }

    public void pauseScan() {
        this.fileScanDao.startScan();
    }

    public void cancelScan() {
        this.fileScanDao.clearScannedFiles();
    }

    public void releaseScan() {
        this.fileScanDao.requestStop();
    }

    public static class ImageScanViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public Application application;

        public ImageScanViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Any requested class still yields an ImageScanViewModel2 through an unchecked cast,
            // so this factory is to be used only for this class.
            return (T) new ImageScanViewModel2(this.application);
        }
    }

    public ImageScanViewModel2(Application application) {
        super(application);
        this.fileScanDao = FileScanDataDao.getInstance(application);
        this.scanResults = this.fileScanDao.getScanState();
        // Runs on every construction, so hasPendingScan returns false until something sets the
        // flag again.
        this.fileScanDao.setIdleFinished(false);
    }

    /**
     * The long is handed to the DAO as a minimum file size.
     */
    public void setScanInterval(long minFileSize) {
        this.fileScanDao.setMinFileSize(minFileSize);
    }

    public void selectImage(boolean selected, ImageInfo imageInfo) {
        this.fileScanDao.setItemSelected(selected, imageInfo);
    }

    public void setScanFilter(String rule, String value) {
        // Rule and value are passed unchanged to the DAO's exclude rules.
        this.fileScanDao.setExcludeRules(rule, value);
    }
}
