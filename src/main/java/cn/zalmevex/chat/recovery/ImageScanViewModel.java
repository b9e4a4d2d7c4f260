/*
 * Puts an image scan data-access object behind null-guarded forwarding methods for the UI. The
 * constructor picks the DAO by distribution channel, exposes its scan-state LiveData and sets its
 * finished flag to false. The other methods, apart from getScanResults, hand their call to one DAO
 * method; several of those DAO methods differ from the wrapper's name, so each is noted below.
 * After releaseDao the DAO is null and these methods do nothing or return defaults.
 */
package cn.zalmevex.chat.recovery;

import android.app.Application;

import cn.misatix.data.recover.core.recover.dao.ImageScanDataDao;
import cn.misatix.data.recover.core.recover.dao.ImageScanDataDaoYp;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ImageScanViewModel extends AndroidViewModel {

    public ImageScanDataDao dataDao;

    public final MutableLiveData<ImageScan> scanResults;

    public ImageScanViewModel(Application application) {
        super(application);
        // The "google" channel gets its DAO from ImageScanDataDaoYp.getInstance; every other
        // channel uses ImageScanDataDao.createInstance.
        if (ChannelReader.getChannel(application).equals("google")){
            dataDao = ImageScanDataDaoYp.getInstance(application);
        }else {
            dataDao = ImageScanDataDao.createInstance(application);
        }

        // Captured once here, so getScanResults keeps returning this LiveData even after
        // releaseDao.
        scanResults = dataDao.getScanStateSource();

        stopScanning();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        public Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Unchecked cast: modelClass is ignored and an ImageScanViewModel is always built, so
            // this factory must only be asked for that class.
            return (T) new ImageScanViewModel(application);
        }
    }

    public MutableLiveData<ImageScan> getScanResults() {
        return scanResults;
    }

    public int getImageCount() {
        int count = 0;
        if (dataDao != null) {
            // The DAO's selected count, or 0 once released.
            count = dataDao.getSelectedCount();
        }
        return count;
    }

    public void removeFiles(List<String> storagePathList) {
        if (dataDao != null) {
            // Forwards the list to the DAO's setStoragePaths; nothing is removed here.
            dataDao.setStoragePaths(storagePathList);
        }
    }

    public void stopScanning() {
        if (dataDao != null) {
            dataDao.setScanFinished(false);
        }
    }

    public boolean isScanFinished() {
        boolean empty = false;
        if (dataDao != null) {
            // Returns the DAO's isScanning result, and false once released.
            empty = dataDao.isScanning();
        }
        return empty;
    }

    public void setScanPath(String path) {
        if (dataDao != null) {
            // The path becomes the DAO's name filter.
            dataDao.setNameFilter(path);
        }
    }

    public void resetScan() {
        if (dataDao != null) {
            // Selects every item in the DAO.
            dataDao.selectAllItems();
        }
    }

    public boolean isDataEmpty() {
        boolean isDataEmpty = true;
        if (dataDao != null) {
            // Returns the DAO's isScanFinished result; a released model reports true.
            isDataEmpty = dataDao.isScanFinished();
        }
        return isDataEmpty;
    }

    public void startScan() {
        if (dataDao != null) {
            // Clears the DAO's selection.
            dataDao.clearSelection();
        }
    }

    public void pauseScan() {
        if (dataDao != null) {
            // Calls the DAO's startScan.
            dataDao.startScan();
        }
    }

    public void cancelScan() {
        if (dataDao != null) {
            // Calls the DAO's clearResults.
            dataDao.clearResults();
        }
    }

    public void refreshScan() {
        if (dataDao != null) {
            // Calls the DAO's markStopped.
            dataDao.markStopped();
        }
    }

    public List<ImageInfo> getImages() {
        List<ImageInfo> ret = new ArrayList<>();
        if (dataDao != null) {
            // The new empty list is only returned once released; otherwise the DAO's list replaces
            // it.
            ret = dataDao.getResults();
        }

        return ret;
    }

    public void releaseDao() {
        if (dataDao != null) {
            // Stop is requested before the reference is dropped; there is no way to attach a DAO
            // again.
            dataDao.requestStop();
            dataDao = null;
        }
    }

    public void updateImage(boolean check, ImageInfo info) {
        if (dataDao != null) {
            dataDao.setItemSelected(check, info);
        }
    }

    public void setScanProgress(int progress) {
        if (dataDao != null) {
            // The int is forwarded as the DAO's clear type.
            dataDao.setClearType(progress);
        }
    }
}
