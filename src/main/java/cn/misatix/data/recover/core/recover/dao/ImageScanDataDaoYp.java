/*
 * Scans device storage for image files and for JPEG data embedded inside other files, and reports
 * matches and progress through a LiveData. A scan request waits on commandQueue until the single
 * queue thread runs a ScanTask. That task resets the counters, finds the storage roots and blocks
 * in startScanPaths while directory tasks spread over a pool of at most five threads. Each
 * directory task lists one folder, judges and processes its files inline through buildFileInfo and
 * processFileInfo (or the DocumentFile versions for the Android/data tree), and resubmits its
 * subfolders to the pool. The run ends when IdleWaitTask sees no activity for idleTimeoutMillis
 * while the pool is not busy, or when the static stopped flag is set. results2, foundCount2 and
 * submittedCount are shared across the worker threads, and many of their updates are made while
 * holding the instance lock.
 */
package cn.misatix.data.recover.core.recover.dao;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.BackgroundExecutor;
import cn.zalmevex.chat.recovery.DocumentResolver;
import cn.zalmevex.chat.recovery.FileContext;
import cn.zalmevex.chat.recovery.AppBootstrap;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FileUtils2;
import cn.zalmevex.chat.recovery.ImageFormatDetector;
import cn.zalmevex.chat.recovery.ImageScanResult;
import cn.zalmevex.chat.recovery.JpegFileType;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.UriFileResolver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifySetConfigUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;
import cn.misatix.data.recover.core.recover.entity.ImageScan.ImageScanState;
import cn.misatix.data.recover.core.recover.util.ImageSuffix;
import cn.misatix.data.recover.core.recover.util.ImageType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.tormevex.Image;
import androidx.lifecycle.MutableLiveData;
import androidx.documentfile.provider.DocumentFile;

/**
 * Used as a singleton through getInstance, and its constructor starts the queue worker at once, so
 * a scan can be requested as soon as the instance exists. The filter setters only store values.
 * Worker threads of the next scan read them as each file is judged, so a change made during a scan
 * affects only files not yet judged.
 */
public class ImageScanDataDaoYp extends ImageScanDataDao {
    public static final String debugTag = "打印22222";
    public static final long defaultTimeoutMillis = 2000L;
    /**
     * processedCount2 and foundCount2 drive the wait loop at the end of ScanTask. Workers raise
     * foundCount2 for each image they record, and the loop keeps waiting while foundCount2 is
     * ahead of processedCount2.
     */
    public int processedCount2;
    public int foundCount2;
    /**
     * Single thread that runs TaskQueueWorker for the life of the instance, so scan requests run
     * one after another and never overlap.
     */
    public ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Format switches, with JPEG on and PNG off by default. They decide acceptance in
     * buildFileInfoByName and isSupportedImageFile.
     */
    public AtomicBoolean jpegEnabled = new AtomicBoolean(true);
    public AtomicBoolean pngEnabled = new AtomicBoolean(false);
    /**
     * Lower length bound in bytes. processFileInfo and processDocumentFileInfo skip shorter files,
     * and carved entries below it are skipped too.
     */
    public AtomicLong minFileSize2 = new AtomicLong(0);
    /**
     * Created fresh by each startScanPaths and set back to null when the scan finishes.
     * submitToFileExecutor ignores tasks while it is null or shut down.
     */
    public ExecutorService fileScanExecutor = null;
    public ExecutorService documentScanExecutor = null;
    public AtomicBoolean scanRunning = new AtomicBoolean(false);
    /**
     * Unbounded queue of scan requests consumed by TaskQueueWorker, so put never has to wait for
     * space.
     */
    public LinkedBlockingQueue<Runnable> commandQueue = new LinkedBlockingQueue<>();
    public LinkedBlockingQueue<Runnable> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * Carries the scan phase to observers. Several methods change the current value obtained
     * through getValue(), so it must already hold an ImageScan, as set by startScan and ScanTask.
     */
    public MutableLiveData<ImageScan> scanState = new MutableLiveData<>();
    /**
     * Counts images whose dimensions were read. In processFileInfo and processDocumentFileInfo
     * every 30th one posts progress, so the main thread gets one update per 30 images rather than
     * one per image.
     */
    public AtomicInteger updateCounter = new AtomicInteger(0);
    /**
     * IdleWaitTask releases this semaphore once and startScanPaths acquires it. A new zero-permit
     * semaphore is made for every run, so a release left over from an earlier run cannot end the
     * next one.
     */
    public Semaphore finishSignal = new Semaphore(0);
    /**
     * Epoch time of the latest submission or file dispatch. IdleWaitTask measures idleness from
     * it.
     */
    public AtomicLong lastActiveTime2 = new AtomicLong(0);
    public AtomicLong startTime = new AtomicLong(0);
    public AtomicInteger selectedCount2 = new AtomicInteger(0);
    /**
     * Number of tasks the file pool accepted in the current run, raised under the instance lock.
     * It is the progress value sent with the CHANGE and CHECK states, and clearResults resets it.
     */
    public int submittedCount = 0;
    /**
     * Quiet period in milliseconds, 2000 by default, that must follow the last activity before the
     * scan may finish.
     */
    public long idleTimeoutMillis = defaultTimeoutMillis;
    /**
     * Modified-time window in epoch milliseconds, exclusive at both ends. Until setMaxModifiedTime
     * is called, isInModifiedRange moves the upper bound to the current time on every check.
     */
    public long minModifiedTime2 = 0;
    public long maxModifiedTime2 = System.currentTimeMillis();
    public boolean maxModifiedSet = false;
    /**
     * Byte-size bounds used by isSizeInRange, both exclusive. A maximum of -1 means there is no
     * upper bound.
     */
    public long minImageSize = 0;
    public long maxImageSize = -1;
    /**
     * Extension filter read by matchesSuffix. This default value lets every suffix through, and
     * carve containers pass only with it or with jpg.
     */
    public String suffixFilter = "全部";
    /**
     * Storage roots cached by discoverStoragePaths. Once filled, the list is reused until
     * setStoragePaths replaces it.
     */
    public List<String> storagePaths2 = new ArrayList<>();
    public List<ImageInfo> results2 = new ArrayList<>();
    /**
     * Android/data paths that the document-tree walk should reach. startScanPaths fills it and
     * DocumentScanTask.isInScanList reads it.
     */
    public List<String> scanFilterPaths = new ArrayList<>();
    /**
     * Substring that a file's absolute path must contain. An empty value turns the check off.
     */
    public String pathFilter = "";
    public final Application application2;
    /**
     * Folder name kept out of scans. buildFileInfoByName, the directory filters and
     * isValidGalleryFile reject paths containing it, compared in lower case.
     */
    public static final String recoverDirName = "数据恢复中心";
    public static ImageScanDataDaoYp instance2 = null;
    public static JpegFileType imageSearcher;
    public static byte[] buffer;

    /**
     * Stop flag shared by every instance and task. startScanPaths clears it at the start of each
     * run, and every loop checks it so it can leave early.
     */
    public static AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Keeps the Application so a scan can get a context later, and starts the queue worker
     * straight away.
     */
    public ImageScanDataDaoYp(Application application) {
        this.application2 = application;
        startTaskExecutor();
    }

    @Override
    public int getSelectedCount() {
        return this.selectedCount2.get();
    }

    /**
     * Double-checked creation under the class lock. Once the instance exists, the Application
     * passed on later calls is ignored.
     */
    public static ImageScanDataDaoYp getInstance(Application application) {
        if (ImageScanDataDaoYp.instance2 == null) {
            synchronized (ImageScanDataDaoYp.class) {
                if (ImageScanDataDaoYp.instance2 == null) {
                    ImageScanDataDaoYp.instance2 = new ImageScanDataDaoYp(application);
                }
            }
        }
        return ImageScanDataDaoYp.instance2;
    }

    private void startTaskExecutor() {
        this.taskExecutor.execute(new TaskQueueWorker());
    }

    @Override
    public boolean isScanning() {
        return this.scanRunning.get();
    }

    @Override
    public void startScan() {
        // setValue must be called on the main thread, so startScan has to be called from it. The
        // START_SCAN value also gives later getValue() updates an object to change.
        this.scanState.setValue(new ImageScan().setImageScanState(ImageScanState.START_SCAN));
        this.enqueueScanWorker();
    }

    @Override
    public void requestStop() {
        // Only raises the stop flag. Running tasks notice it at their next check, and ScanTask
        // then posts STOP instead of END_SCAN.
        this.markStopped();
    }

    @Override
    public void setNameFilter(String path) {
        this.pathFilter = path;
    }

    @Override
    public void setTypeFilter(String suffix) {
        this.suffixFilter = suffix;
    }

    @Override
    public void setMinImageBytes(long size) {
        this.minImageSize = size;
    }

    @Override
    public void setMinModifiedTime(long time) {
        this.minModifiedTime2 = time;
    }

    @Override
    public void setMaxModifiedTime(long time) {
        this.maxModifiedTime2 = time;
        // Marks the upper bound as pinned, so isInModifiedRange stops resetting it to the current
        // time.
        this.maxModifiedSet = true;
    }

    @Override
    public void setMaxImageBytes(long size) {
        this.maxImageSize = size;
    }

    @Override
    public void setMinFileSize(long size) {
        this.minFileSize2.set(size);
    }

    @Override
    public List<String> discoverStoragePaths(Context context) {
        // A list that already has entries is returned as is, so volumes mounted later are not
        // picked up unless setStoragePaths replaces the list.
        if (!ListUtils.isNullOrEmpty(this.storagePaths2)) {
            return this.storagePaths2;
        }
        try {
            StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is called by reflection. Any failure is printed and falls through to
            // the fallback below.
            String[] paths = (String[]) StorageManager.class.getMethod("getVolumePaths").invoke(mStorageManager, new Object[]{});
            if (paths != null && paths.length > 0) {
                this.storagePaths2.addAll(Arrays.asList(paths));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no volume was found, the primary external storage directory becomes the only root.
        if (this.storagePaths2.size() == 0) {
            if (Environment.getExternalStorageDirectory() != null) {
                this.storagePaths2.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
        }
        return this.storagePaths2;
    }

    @Override
    public void setStoragePaths(List<String> paths) {
        this.storagePaths2 = paths;
    }

    @Override
    public List<ImageInfo> getResults() {
        // Returns the live shared list, not a copy. Workers keep appending to it during a scan.
        return this.results2;
    }

    @Override
    public MutableLiveData<ImageScan> getScanStateSource() {
        return this.scanState;
    }

    @Override
    public void selectAllItems() {
        this.setAllSelected(true);
    }

    @Override
    public void clearSelection() {
        this.setAllSelected(false);
    }

    @Override
    public void clearResults() {
        // Empties the shared list in place, so holders of getResults() also see it empty, and
        // resets the progress counter.
        if (this.results2 != null) {
            this.results2.clear();
        }
        this.submittedCount = 0;
    }

    @Override
    public void setItemSelected(boolean selected, ImageInfo info) {
        // The counter moves by one without checking the item's earlier state and is clamped at
        // zero if it drops below. CLICK is posted with setValue, so this must run on the main
        // thread.
        info.setSelect(selected);
        if (selected) {
            this.selectedCount2.incrementAndGet();
        } else {
            this.selectedCount2.decrementAndGet();
            if (this.selectedCount2.get() < 0) {
                this.selectedCount2.set(0);
            }
        }
        this.scanState.setValue(new ImageScan().setImageScanState(ImageScanState.CLICK));
    }

    @Override
    public AppBootstrap getRecoverConfig() {
        return AppBootstrap.getInstance();
    }

    @Override
    public void enqueueScanWorker() {
        try {
            // The queue has no bound, so put returns at once. TaskQueueWorker later runs the
            // ScanTask on its own thread.
            this.commandQueue.put(new ScanTask());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every non-null result selected or unselected, sets the counter, then posts CHECK with
     * submittedCount as progress through setValue from the calling thread.
     */
    private void setAllSelected(boolean selected) {
        if (selected) {
            for (int i = 0; i < this.results2.size(); i++) {
                if (this.results2.get(i) != null) {
                    this.results2.get(i).setSelect(true);
                }
            }
            // The count becomes the full list size, null slots included.
            this.selectedCount2.set(this.results2.size());
            this.scanState.setValue(new ImageScan().setImageScanState(ImageScanState.CHECK).setProgress(this.submittedCount));
        } else {
            for (int j = 0; j < this.results2.size(); j++) {
                if (this.results2.get(j) != null) {
                    this.results2.get(j).setSelect(false);
                }
            }
            this.selectedCount2.set(0);
            this.scanState.setValue(new ImageScan().setImageScanState(ImageScanState.CHECK).setProgress(this.submittedCount));
        }
    }

    /**
     * These static pass-throughs let the inner task classes read and write the outer instance's
     * fields and call its private methods.
     */
    public static Application getApplication(ImageScanDataDaoYp imageScanDataDaoYp2) {
        return imageScanDataDaoYp2.application2;
    }

    public static AtomicLong getMinFileSize(ImageScanDataDaoYp dao) {
        return dao.minFileSize2;
    }

    /**
     * Runs on the task-executor thread and blocks it until finishSignal is released. The scan
     * counts as finished once the file pool is idle and nothing has refreshed lastActiveTime2 for
     * idleTimeoutMillis, or after a stop.
     */
    private void startScanPaths(List<String> paths2) {
        // The static flag is cleared first, so a stop requested before this run began has no
        // effect on it.
        ImageScanDataDaoYp.stopped.set(false);
        this.finishSignal = new Semaphore(0);
        // Pool size follows the CPU count but is capped at five. For example, 8 cores give 5
        // threads and 4 cores give 4.
        int threadCount2 = Runtime.getRuntime().availableProcessors();
        if (threadCount2 > 5) {
            threadCount2 = 5;
        }
        fileScanExecutor = Executors.newFixedThreadPool(threadCount2);
        // documentScanExecutor gets the same size and a one-second keep-alive. In this method,
        // document tasks also go through the file pool.
        this.documentScanExecutor = Executors.newFixedThreadPool(threadCount2);
        ((ThreadPoolExecutor) this.documentScanExecutor).setKeepAliveTime(1,
                TimeUnit.SECONDS);

        // Setting the activity time before IdleWaitTask starts gives the pool idleTimeoutMillis to
        // receive its first tasks, so the wait cannot end at once on the empty pool.
        lastActiveTime2.set(System.currentTimeMillis());
        ExecutorService idleExecutor = Executors.newSingleThreadExecutor();
        idleExecutor.execute(new IdleWaitTask());
        // shutdown lets the single IdleWaitTask finish and its thread exit, without interrupting
        // it.
        idleExecutor.shutdown();
        // When access must go through the document tree, Android/data roots are not listed as
        // plain folders. They become filters for a tree walk rooted at Android/data, while the
        // other roots are scanned through File.
        if (PermissionChecker2.needsDocumentTreeAccess()) {
            List<String> directories = new ArrayList<>();
            List<String> filterPaths = new ArrayList<>();
            // A root is routed to the tree walk when "Android/data" appears anywhere in it, e.g.
            // /storage/emulated/0/Android/data/com.a.
            for (String filePath : paths2) {
                if (filePath.contains("Android/data")) {
                    filterPaths.add(filePath);
                } else {
                    directories.add(filePath);
                }
            }
            if (!ListUtils.isNullOrEmpty(directories)) {
                for (String rec : directories) {
                    File file = new File(rec);
                    if (file.exists() && file.isDirectory()) {
                        this.submitToFileExecutor(new DirectoryScanTask(file));
                    }
                }
            }
            scanFilterPaths = filterPaths;
            String andriodData = DocumentResolver.rootPath + "Android/data";
            String treeUri = DocumentResolver.toTreeUriString(andriodData);
            DocumentFile document = DocumentFile.fromTreeUri(AppHolder.getApp(), Uri.parse(treeUri));
            this.submitToFileExecutor(new DocumentScanTask(document));
        } else {
            for (String rec : paths2) {
                File file = new File(rec);
                if (file.exists() && file.isDirectory()) {
                    this.submitToFileExecutor(new DirectoryScanTask(file));
                }
            }
        }
        try {
            // Blocks the task-executor thread until IdleWaitTask releases a permit. An interrupt
            // is printed and the method carries on as if the scan had finished.
            finishSignal.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Tasks already running continue after shutdown, but new submissions are refused. Clearing
        // the field makes submitToFileExecutor skip them.
        this.fileScanExecutor.shutdown();
        this.fileScanExecutor = null;
        // Posts a last CHANGE carrying the submission count, unless the run was stopped.
        postScanState(true);
    }

    public static boolean checkPathAllowed(ImageScanDataDaoYp dao, String str) {
        return dao.isAllowedPath2(str);
    }

    public static LinkedBlockingQueue getCommandQueue(ImageScanDataDaoYp dao) {
        return dao.commandQueue;
    }

    public static int getProcessedCount(ImageScanDataDaoYp dao) {
        return dao.processedCount2;
    }

    public static int setProcessedCount(ImageScanDataDaoYp dao, int count) {
        dao.processedCount2 = count;
        return count;
    }

    public static int getFoundCount(ImageScanDataDaoYp dao) {
        return dao.foundCount2;
    }

    public static int setFoundCount(ImageScanDataDaoYp dao, int count) {
        dao.foundCount2 = count;
        return count;
    }

    public static List getResultList(ImageScanDataDaoYp dao) {
        return dao.results2;
    }

    public static void startScanPathsStatic(ImageScanDataDaoYp dao, List<String> list) {
        dao.startScanPaths(list);
    }

    public static MutableLiveData getScanState(ImageScanDataDaoYp dao) {
        return dao.scanState;
    }

    public static AtomicBoolean getScanRunning(ImageScanDataDaoYp dao) {
        return dao.scanRunning;
    }

    @Override
    public void markStopped() {
        ImageScanDataDaoYp.stopped.set(true);
    }

    // Skips known cache, sticker, ad and theme folders of common apps
    private boolean isAllowedPath2(String path) {
        // Plain case-sensitive substring tests, where any match rejects the path. Names ending in
        // .db or .idx are also rejected. The same check applies to files in buildFileInfo and to
        // folders before the walk enters them.
        return !path.contains("emoji") &&
                !path.contains("/DoutuRes/") &&
                !path.contains("/wallet_images/") &&
                !path.contains("/sns_ad_landingpages/") &&
                !path.contains("/wallet/mall/") &&
                !path.contains("/MobileQQ/pddata/") &&
                !path.contains("/Tim/pddata/") &&
                !path.contains("/MobileQQ/newpoke/") &&
                !path.contains("/MobileQQ/poke/") &&
                !path.contains("/Tim/newpoke/") &&
                !path.contains("/Tim/poke/") &&
                !path.contains("/dov_doodle_template/") &&
                !path.contains("/qzone/zip_cache/") &&
                !path.contains("/qzone/avatar/") &&
                !path.contains("/qzone/imageV2/") &&
                !path.contains("/qzone/head_drop_operaion/") &&
                !path.contains("/qzone/rapid_comment/") &&
                !path.contains("/pttPanelAnimations/") &&
                !path.contains("/QWallet/") &&
                !path.contains("/.emotionsm/") &&
                !path.contains("/Scribble/") &&
                !path.contains("/Tencent/mini/") &&
                !path.contains("/gamecaches/") &&
                !path.endsWith(".db") &&
                !path.endsWith(".idx") &&
                !path.contains("/GlideCache/") &&
                !path.contains("/com.tencent.qqmusic-ext/cache/blob/") &&
                !path.contains("/com.bocai.zhuose/") &&
                !path.contains("/musicLake/cache/") &&
                !path.contains("/com.oppo.market/files/cache/image_manager_disk_cache/") &&
                !path.contains("/Mindmaster/user/") &&
                !path.contains("/Tencent/MpApp/image/") &&
                !path.contains("/yayun/image.0") &&
                !path.contains("/com.tencent.android.qqdownloader/files/tassistant/mediaCache/") &&
                !path.contains("/netease/163mail/.img/.fmailAvatar/") &&
                !path.contains("/nubiaStore/cache/") &&
                !path.contains("/autohomemain/img/") &&
                !path.contains("/hsa/image/") &&
                !path.contains("/com.huawei.intelligent/cache/") &&
                !path.contains("/com.huawei.browser/files/glide/") &&
                !path.contains("/Huawei/Themes/") &&
                !path.contains("/Android/data/com.ss.android.article.news/") &&
                !path.contains("/Android/data/com.ss.android.ugc.aweme/cache/picture/fresco_cache/") &&
                !path.contains("/Android/data/com.ss.android.ugc.aweme/splashCache/") &&
                !path.contains("/Android/data/com.baidu.input_huawei/huawei/") &&
                !path.contains("/Huawei/CloudDrive/.thumbnail/category/") &&
                !path.contains("/Android/data/com.tencent.qqlive/") &&
                !path.contains("/cache/splash_ad_cache/") &&
                !path.contains("/Movies/.thumbnails/") &&
                !path.contains("/Browser/安装包/") &&
                !path.contains("/com.yipiao/cache/") &&
                !path.contains("/com.wandoujia.phoenix2/cache/") &&
                !path.contains("/tad/.spi/") &&
                !path.contains("/tad/.sph/") &&
                !path.contains("/qqmusic/rsconfig_res/") &&
                !path.contains("/Tencent/MobileQQ/.emojiSticker_v2.1/") &&
                !path.contains("/Tencent/MobileQQ/medal/") &&
                !path.contains("/Tencent/QQmail/imagecache/") &&
                !path.contains("/alipay/com.eg.android.AlipayGphone/applogic/") &&
                !path.contains("/Android/data/com.tencent.news/") &&
                !path.contains("/Android/data/com.youku.phone/files/danmaku/") &&
                !path.contains("/Ted/photoCache/") &&
                !path.contains("/cache/splash_image/") &&
                !path.contains("/gifshow/") &&
                !path.contains("/NtAdCache/") &&
                !path.contains("/Tencent/QQmail/emailIcon/") &&
                !path.contains("/Tencent/Tim/QQmail/emailIcon/") &&
                !path.contains("/Tencent/Tim/QQmail/nickIcon/") &&
                !path.contains("/Tencent/Tim/head/_hd/") &&
                !path.contains("/alipay/multimedia/") &&
                !path.contains("/Android/data/com.qiyi.video/cache/emotions/") &&
                !path.contains("/Android/data/com.chinamworld.bocmbci/files/themes/") &&
                !path.contains("/nebula/.emotion_images/");
    }

    private void postScanState(boolean finished) {
        // Holding the lock keeps the stop check and the read of submittedCount in step with the
        // increments in submitToFileExecutor. The count is copied into a local because the lambda
        // runs later on the main thread.
        synchronized (this) {
            if (stopped.get()) {
                return;
            }
            int progress = this.submittedCount;
            // The current ImageScan object is changed in place, so scanState must already hold
            // one. The finished argument does not change what is posted.
            BackgroundExecutor.runOnMainThread(() -> this.scanState.setValue(this.scanState.getValue().setImageScanState(ImageScanState.CHANGE).setProgress(progress)));
        }
    }

    public static void postScanStateStatic(ImageScanDataDaoYp dao, boolean finished) {
        dao.postScanState(finished);
    }

    private void submitToFileExecutor(Runnable runnable) {
        // Once stopped, no new folders are submitted, so the walk stops spreading.
        if (stopped.get()) {
            return;
        }
        // Refreshing the activity time before queuing keeps IdleWaitTask waiting while folders are
        // still being found.
        this.lastActiveTime2.set(System.currentTimeMillis());
        ExecutorService executor = this.fileScanExecutor;
        if (executor != null) {
            if (!executor.isShutdown()) {
                try {
                    executor.execute(runnable);
                } catch (RejectedExecutionException e) {
                    // startScanPaths shut the executor down after the check above; dropped
                    // like any later task.
                    return;
                }
                // Only tasks the pool accepted are counted, under the same lock that postScanState
                // uses to read the count.
                synchronized (this) {
                    this.submittedCount++;
                }
            }
        }
    }

    /**
     * Counts the task and queues it on the document pool. Nothing happens while that pool is still
     * null.
     */
    private void submitToDocumentExecutor(Runnable runnable) {
        this.lastActiveTime2.set(System.currentTimeMillis());
        ExecutorService executor = this.documentScanExecutor;
        if (executor != null) {
            this.submittedCount++;
            executor.execute(runnable);
        }
    }

    public static void submitFileTask(ImageScanDataDaoYp dao, Runnable runnable) {
        dao.submitToFileExecutor(runnable);
    }

    /**
     * Carves JPEG images out of any file by streaming it in 512 KiB chunks through a 1 MiB buffer.
     * Each marker position found is handed to the JpegFileType reader, and a hit counts only if a
     * thumbnail bitmap decodes from it. Hits are gathered in a local list and added to results2 in
     * one locked step at the end.
     */
    private void scanLargeFileForImages(File file) {
        JpegFileType reader = new JpegFileType();
        byte[] buffer = new byte[1048576];
        List<ImageInfo> truList = new ArrayList<>();
        InputStream in = null;
        int previousLength = 0;
        long position = 0;
        boolean endOfStream = false;
        try {
            in = new FileInputStream(file);
            int half = buffer.length / 2;
            while (true) {
                // The previous chunk moves to the lower half and is searched while the new chunk in the
                // upper half lets markers that cross the chunk border still match.
                System.arraycopy(buffer, half, buffer, 0, half);
                int length = in.read(buffer, half, half);
                // The first pass searches nothing because previousLength is still 0. After a read
                // of -1 at end of stream, the next pass also has nothing to search.
                for (int i = 0; i < previousLength; i++) {
                    if (reader.isJpegMarkerAt(buffer, i)) {
                        // A fresh FileContext for the reader's first frame records the hit's
                        // offset in the file. processRequest runs on it before getFileSize and the
                        // thumbnail decoder are read.
                        FileContext context = new FileContext(reader, reader.getFrames().get(0), 0);
                        context.setPath(file.getAbsolutePath());
                        context.setOffset(position + ((long) i));
                        String tmp = "Found file within " + file.getAbsolutePath() + " at position " + context.getOffset();
                        reader.processRequest(this.getRecoverConfig().getCurrentReader(), context);
                        tmp = "finallyBean.getFileSize():" + context.getFileSize();
                        try {
                            // Only hits that decode to a bitmap are kept. An exception while
                            // decoding skips this hit, and the search continues.
                            Bitmap bitmap = context.getThumbnailDecoder().loadBitmap(this.getRecoverConfig().getCurrentReader(), context);
                            if (bitmap != null) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setCache(1);
                                imageInfo.setImgPath(file.getAbsolutePath());
                                File absFile = file.getAbsoluteFile();
                                long createTime = FileUtil.getCreateTime(absFile);
                                imageInfo.setCreateTime(createTime);
                                imageInfo.setItemType(ImageInfo.ITEMTYPE_IMG);
                                imageInfo.setHeadIndex(context.getOffset());
                                imageInfo.setImgSize(context.getFileSize());
                                // The tail index is offset + size - 2, the inverse of size = tail
                                // - head + 2 in scanJpegFile2. For example, offset 1000 and size
                                // 5000 give tail 5998.
                                imageInfo.setTailIndex(imageInfo.getImgSize() + context.getOffset() - 2);
                                imageInfo.setImgSizeStr(FileUtils2.formatFileSize(imageInfo.getImgSize()));
                                imageInfo.setImageType(ImageType.IMAGECACHE);
                                imageInfo.setImageSuffix(ImageSuffix.JPEG);
                                truList.add(imageInfo);
                                synchronized (this) {
                                    ++this.foundCount2;
                                }
                                // The bitmap serves only as a decode check and is recycled at
                                // once.
                                bitmap.recycle();
                            }
                        } catch (Exception tmpE) {
                            String errMsg = tmpE.getMessage();
                            tmpE.printStackTrace();
                        }
                    }
                }
                // position is the file offset of the lower half. For a 1,200,000-byte file the
                // reads return 524288, 524288 and 151424. The second pass searches chunk one from
                // offset 0, the third searches chunk two from 524288, and the fourth searches
                // chunk three from 1048576 and then ends.
                position = ((long) previousLength) + position;
                // At the end, the stream is closed, all hits join results2 in one locked step, and
                // observers get ADD_DATA or CHANGE.
                if (endOfStream) {
                    FileUtils2.closeQuietly(in);
                    synchronized (this) {
                        this.results2.addAll(truList);
                    }
                    postChangeState();
                    return;
                }
                // A short read ends the stream; one more pass searches the last chunk
                if (length != half) {
                    endOfStream = true;
                }
                previousLength = length;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            FileUtils2.closeQuietly(in);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Unlike postScanState, this still posts after a stop, sending ADD_DATA instead of CHANGE.
     * Both forms change the current scanState value in place.
     */
    private void postChangeState() {
        if (stopped.get()) {
            BackgroundExecutor.runOnMainThread(() -> scanState.setValue(scanState.getValue().setImageScanState(ImageScanState.ADD_DATA)));
        } else {
            BackgroundExecutor.runOnMainThread(() -> scanState.setValue(scanState.getValue().setImageScanState(ImageScanState.CHANGE)));
        }
    }

    /**
     * isJpeg true marks a container to be carved rather than read as one image. A file is
     * accepted only when the suffix, modified-time, path-exclusion and name filters all pass.
     */
    private ImageScanResult buildFileInfo(File file) {
        ImageScanResult info = new ImageScanResult();
        String imgPath = file.getAbsolutePath();
        // The extension comes from the lowercased path, so A.JPG counts as jpg.
        String extension = FileUtil.getFileExtension(imgPath.toLowerCase());
        String fileName = file.getName();
        boolean accepted = false;
        switch (extension) {
            case "jpg":
                info.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case "jpeg":
                info.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case "png":
                info.setSuffix(ImageSuffix.PNG).setJpeg(false);
                break;
            case "webp":
                info.setSuffix(ImageSuffix.WEBP).setJpeg(false);
                break;
            case "heic":
                info.setSuffix(ImageSuffix.HEIC).setJpeg(false);
                break;
            case "gif":
                info.setSuffix(ImageSuffix.GIF).setJpeg(false);
                break;
            default:
                // A path ending in .0 or a name ending in .1 is not checked by content. It is
                // marked as a JPEG container to carve.
                if (imgPath.toLowerCase().endsWith(".0") || fileName.toLowerCase().endsWith(".1")) {
                    info.setSuffix(ImageSuffix.JPEG).setJpeg(true);
                } else {
                    // Any other extension is identified by ImageFormatDetector, and the detected
                    // suffix is stored whatever the JPEG and PNG switches say.
                    ImageSuffix suffix = ImageFormatDetector.detectSuffix(imgPath);
                    boolean jpegMatch = this.jpegEnabled.get() && suffix == ImageSuffix.JPEG;
                    if (!jpegMatch && this.pngEnabled.get()) {
                        boolean pngMatch = suffix == ImageSuffix.PNG;
                    }
                    info.setSuffix(suffix);
                }
                break;
        }
        // All four checks must pass. && stops at the first failure, so the long path list in
        // isAllowedPath2 is read only for files already inside the modified-time window.
        if (matchesSuffix(info.isJpeg(), file) && isInModifiedRange(file) && isAllowedPath2(file.getPath()) && matchesPathFilter(file)) {
            accepted = true;
        }
        info.setMatch(accepted);
        return info;
    }

    public static ImageScanResult buildInfoStatic(ImageScanDataDaoYp res, File info) {
        return res.buildFileInfo(info);
    }

    /**
     * For carve containers, only the default value or jpg passes. Otherwise the file's own
     * extension must equal suffixFilter exactly: with png, a.png passes and a.jpg fails.
     */
    private boolean matchesSuffix(boolean jpgValid, File file) {
        if (jpgValid) {
            if (this.suffixFilter.equals("全部") || this.suffixFilter.equals("jpg")) {
                return true;
            }
        } else {
            if (this.suffixFilter.equals("全部")) {
                return true;
            }
            String suffix = FileUtil.getFileExtension(file);
            if (suffix.equals(this.suffixFilter)) {
                return true;
            }
        }
        return false;
    }

    private boolean isInModifiedRange(File file) {
        // Without a pinned maximum the upper bound becomes the current time on each call, so files
        // modified while the scan runs still pass.
        if (!this.maxModifiedSet) {
            this.maxModifiedTime2 = System.currentTimeMillis();
        }
        // Both bounds are strict. With the default minimum of 0, a file whose lastModified() is 0,
        // as File reports for a missing file, fails.
        return (file.lastModified() > this.minModifiedTime2 && file.lastModified() < this.maxModifiedTime2);
    }

    private boolean matchesPathFilter(File file) {
        if (TextUtils.isEmpty(this.pathFilter))
            return true;
        String filePath = file.getAbsolutePath();
        // Case-sensitive substring match anywhere in the absolute path.
        return filePath.contains(this.pathFilter);
    }

    /**
     * Tries the extension first and falls back to content detection. With the default switches
     * x.jpg passes at once, while x.png goes to the detector because PNG is off and passes only if
     * it is detected as JPEG.
     */
    private boolean isSupportedImageFile(File file) {
        String fileName = file.getAbsolutePath();
        String lowerName = fileName.toLowerCase();
        boolean jpegMatch = this.jpegEnabled.get() && (lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg"));
        boolean pngMatch = false;
        if (this.pngEnabled.get() && !jpegMatch) {
            pngMatch = lowerName.endsWith(".png");
        }
        if (jpegMatch || pngMatch) {
            return true;
        }
        ImageSuffix suffix = ImageFormatDetector.detectSuffix(fileName);
        jpegMatch = this.jpegEnabled.get() && suffix == ImageSuffix.JPEG;
        if (this.pngEnabled.get()) {
            pngMatch = suffix == ImageSuffix.PNG;
        }
        return jpegMatch || pngMatch;
    }

    /**
     * Substring match on the lowercased type name, so vfat matches fat and ext4 matches ext.
     * Locale.ROOT keeps the lowercasing independent of the device language.
     */
    private boolean isSupportedFileSystem2(String mountPoint) {
        String type2 = mountPoint.toLowerCase(Locale.ROOT);
        return type2.contains("fat") ||
                type2.contains("ext") ||
                type2.contains("ntfs") ||
                type2.contains("btrfs") ||
                type2.contains("yaffs") ||
                type2.contains("fuseblk") ||
                type2.contains("usbfs") ||
                type2.contains("iso9660") ||
                type2.contains("f2fs") ||
                type2.contains("hfs");
    }

    /**
     * Anything under 5120 bytes fails whatever the settings. With minImageSize 0: 5119 fails, and
     * 5120 passes when the maximum is -1. With a maximum of 10000, the value 10000 fails because
     * both bounds are exclusive.
     */
    private boolean isSizeInRange(ImageInfo info) {
        if (info.getImgSize() < 5120)
            return false;
        if (this.maxImageSize == -1) {
            return info.getImgSize() > this.minImageSize;
        } else {
            return info.getImgSize() > this.minImageSize && info.getImgSize() < this.maxImageSize;
        }
    }

    /**
     * isCache sends the file to carving in scanLargeFileForImages. Otherwise the file becomes one
     * ImageInfo if it is long enough, its dimensions read as positive, and its size is within the
     * image bounds.
     */
    private void processFileInfo(File file, boolean isCache, ImageScanResult result) {
        if (isCache) {
            scanLargeFileForImages(file);
        } else {
            long fileLength = file.length();
            if (fileLength >= this.minFileSize2.get()) {
                ImageInfo info = new ImageInfo();
                info.setCache(0);
                String imgPath = file.getAbsolutePath();
                info.setImgPath(imgPath);
                info.setItemType(ImageInfo.ITEMTYPE_IMG);
                File absFile = file.getAbsoluteFile();
                long createTime = FileUtil.getCreateTime(absFile);
                info.setCreateTime(createTime);
                info.setImageType(ImageType.IMAGE);
                info.setImgSize(file.length());
                info.setImgSizeStr(FileUtils2.formatFileSize(file.length()));
                info.setImageSuffix(result.getSuffix());
                // Width and height come from ImageFormatDetector.readSize. A non-positive value in
                // either drops the file before any counter changes.
                int[] bounds = ImageFormatDetector.readSize(info.getImgPath());
                info.setImgWidth(bounds[0]);
                info.setImgHeight(bounds[1]);
                if (info.getImgWidth() > 0L && info.getImgHeight() > 0L) {
                    try {
                        // The update counter is raised even when the size check rejects the image,
                        // so progress posts follow images read, not images kept.
                        if (!ImageScanDataDaoYp.stopped.get() && isSizeInRange(info)) {
                            synchronized (this) {
                                this.results2.add(info);
                                ++this.foundCount2;
                            }
                        }
                        if (this.updateCounter.incrementAndGet() % 30 == 0) {
                            this.notifyProgress();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Same steps as processFileInfo for a DocumentFile. The stored path is the file-system path
     * resolved from its URI by UriFileResolver, while length and dimensions are read through the
     * DocumentFile itself.
     */
    private void processDocumentFileInfo(DocumentFile documentFile, boolean isCache, ImageScanResult
            result) {
        ImageInfo info = null;
        Uri uri = documentFile.getUri();
        Uri resolvedUri = Uri.fromFile(UriFileResolver.toFile(uri));
        String path = resolvedUri.getPath();
        if (isCache) {
            String tmp = "缓存文件:" + path;
            this.scanDocumentLargeFile(documentFile);
        } else {
            long fileLength = documentFile.length();
            if (fileLength >= this.minFileSize2.get()) {
                info = new ImageInfo();
                info.setCache(0);
                info.setImgPath(path);
                info.setItemType(ImageInfo.ITEMTYPE_IMG);
                long createTime = FileUtil.getCreateTime(path);
                info.setCreateTime(createTime);
                info.setImageType(ImageType.IMAGE);
                info.setImgSize(documentFile.length());
                info.setImgSizeStr(FileUtils2.formatFileSize(documentFile.length()));
                info.setImageSuffix(result.getSuffix());
                int[] bounds = ImageFormatDetector.readSize(documentFile);
                info.setImgWidth(bounds[0]);
                info.setImgHeight(bounds[1]);
                if (info.getImgWidth() > 0L && info.getImgHeight() > 0L) {
                    try {
                        if (!ImageScanDataDaoYp.stopped.get() && isSizeInRange(info)) {
                            synchronized (this) {
                                this.results2.add(info);
                                ++this.foundCount2;
                            }
                        }
                        if (this.updateCounter.incrementAndGet() % 30 == 0) {
                            this.notifyProgress();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void processFile(ImageScanDataDaoYp dao, File file, boolean isCache, ImageScanResult result) {
        dao.processFileInfo(file, isCache, result);
    }

    public static void processDocumentFile(ImageScanDataDaoYp dao, DocumentFile documentFile, boolean isCache, ImageScanResult result) {
        dao.processDocumentFileInfo(documentFile, isCache, result);
    }

    /**
     * Returns null for a document that no longer exists, which DocumentScanTask checks for.
     * Classification follows buildFileInfo, but the filters run on a File made from the resolved
     * path, so the modified time is read from the file system.
     */
    private ImageScanResult buildDocumentInfo(DocumentFile documentFile) {
        if (!documentFile.exists()) {
            return null;
        }
        ImageScanResult info = new ImageScanResult();
        Uri uri = documentFile.getUri();
        Uri resolvedUri = Uri.fromFile(UriFileResolver.toFile(uri));
        String imgPath = resolvedUri.getPath();
        String extension = FileUtil.getFileExtension(imgPath.toLowerCase());
        String fileName = documentFile.getName();
        boolean accepted = false;
        switch (extension) {
            case "jpg":
                info.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case "jpeg":
                info.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case "png":
                info.setSuffix(ImageSuffix.PNG).setJpeg(false);
                break;
            case "webp":
                info.setSuffix(ImageSuffix.WEBP).setJpeg(false);
                break;
            case "heic":
                info.setSuffix(ImageSuffix.HEIC).setJpeg(false);
                break;
            case "gif":
                info.setSuffix(ImageSuffix.GIF).setJpeg(false);
                break;
            default:
                if (imgPath.toLowerCase().endsWith(".0") || fileName.toLowerCase().endsWith(".1")) {
                    info.setSuffix(ImageSuffix.JPEG).setJpeg(true);
                } else {
                    ImageSuffix suffix = ImageFormatDetector.detectSuffix(documentFile);
                    boolean jpegMatch = this.jpegEnabled.get() && suffix == ImageSuffix.JPEG;
                    if (!jpegMatch && this.pngEnabled.get()) {
                        boolean pngMatch = suffix == ImageSuffix.PNG;
                    }
                    info.setSuffix(suffix);
                }
                break;
        }
        File file = new File(imgPath);

        boolean tmp = matchesSuffix(info.isJpeg(), file) && isInModifiedRange(file) && isAllowedPath2(file.getPath()) && matchesPathFilter(file);
        String result = "result:" + tmp;
        if (tmp) {
            accepted = true;
        }
        info.setMatch(accepted);
        return info;
    }

    public static ImageScanResult buildDocumentInfoStatic(ImageScanDataDaoYp res, DocumentFile info) {
        return res.buildDocumentInfo(info);
    }

    /**
     * Splits a document that the Image reader recognises into entries by the head and tail indices
     * it reports. Each entry's bytes are read with RandomAccessFile to check its dimensions before
     * it is recorded. The file is opened by its resolved path, not through the DocumentFile.
     */
    private void scanDocumentImage(DocumentFile documentFile) {
        Image image = new Image();
        Uri uri = documentFile.getUri();
        Uri resolvedUri = Uri.fromFile(UriFileResolver.toFile(uri));
        String path = resolvedUri.getPath();
        image.read(path);

        if (image.isImage()) {
            long size = image.getSize();
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(path, "r");
                long fileSize = raf.length();
                String tmp;
                tmp = "fileSize:" + fileSize;
                int idx = 0;
                // The finally block advances idx, so each continue below still moves on to the
                // next entry.
                while (idx < size) {
                    try {
                        ImageInfo info = new ImageInfo();
                        info.setCache(1);
                        info.setImgPath(path);
                        long createTime = FileUtil.getCreateTime(path);
                        info.setCreateTime(createTime);
                        info.setItemType(ImageInfo.ITEMTYPE_IMG);
                        info.setHeadIndex(image.getHi(idx));
                        info.setTailIndex(image.getTi(idx));
                        info.setImageType(ImageType.IMAGECACHE);
                        // The size includes the two tail bytes: head 100 and tail 4097 give 3999.
                        info.setImgSize(info.getTailIndex() - info.getHeadIndex() + 2);
                        if (info.getImgSize() < this.minFileSize2.get()) {
                            continue;
                        }
                        info.setImgSizeStr(FileUtils2.formatFileSize(info.getImgSize()));
                        info.setImageSuffix(ImageSuffix.JPEG);
                        byte[] bytes = null;
                        // An entry that runs past the end of the file is cut to the bytes that
                        // exist. For example, head 900 with size 300 in a 1000-byte file becomes
                        // 100.
                        if (info.getImgSize() + info.getHeadIndex() > fileSize) {
                            info.setImgSize((int) (fileSize - info.getHeadIndex()));
                        }
                        int[] size2 = new int[]{0, 0};
                        // The whole entry is read into memory, so its size must fit in an int.
                        bytes = new byte[(int) info.getImgSize()];
                        raf.seek(info.getHeadIndex());
                        raf.readFully(bytes, 0, (int) info.getImgSize());
                        size2 = ImageFormatDetector.readSize(bytes);
                        info.setImgWidth(size2[0]);
                        info.setImgHeight(size2[1]);
                        if (info.getImgWidth() <= 0L || info.getImgHeight() <= 0L) {
                            continue;
                        }
                        if (!ImageScanDataDaoYp.stopped.get() && isSizeInRange(info)) {
                            this.results2.add(info);
                            ++this.foundCount2;
                        }
                        // Progress is posted after each counted entry except every 30th, where the
                        // continue skips the post.
                        if (this.updateCounter.incrementAndGet() % 30 == 0) {
                            continue;
                        }
                        this.notifyProgress();
                    } finally {
                        idx++;
                    }
                }
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                // On an I/O error the reader is released. Only if that release throws is the file
                // closed and the error rethrown.
                try {
                    image.release();
                } catch (Throwable t) {
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    throw t;
                }
            }
        }
        // The reader is also released on the normal path.
        image.release();
    }

    /**
     * Same per-entry work as scanDocumentImage for a plain File. Each entry needs positive
     * dimensions read from its own bytes before it can be recorded.
     */
    private void scanJpegFile2(File file) {
        Image image = new Image();
        image.read(file.getAbsolutePath());
        String imgPath = file.getAbsolutePath();
        String isImage = "image2.isImage()" + image.isImage();
        if (image.isImage()) {
            long size = image.getSize();
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(file.getAbsolutePath(), "r");
                long fileSize = raf.length();
                // The head and tail offsets for each index come from getHi and getTi. A for loop
                // is used here, so continue still advances idx.
                for (int idx = 0; idx < size; idx++) {
                    ImageInfo info = new ImageInfo();
                    info.setCache(1);
                    info.setImgPath(file.getAbsolutePath());
                    long createTime = FileUtil.getCreateTime(file.getAbsoluteFile());
                    info.setCreateTime(createTime);
                    info.setItemType(ImageInfo.ITEMTYPE_IMG);
                    info.setHeadIndex(image.getHi(idx));
                    info.setTailIndex(image.getTi(idx));
                    info.setImageType(ImageType.IMAGECACHE);
                    info.setImgSize(info.getTailIndex() - info.getHeadIndex() + 2);
                    if (info.getImgSize() < this.minFileSize2.get()) {
                        continue;
                    }
                    info.setImgSizeStr(FileUtils2.formatFileSize(info.getImgSize()));
                    info.setImageSuffix(ImageSuffix.JPEG);
                    byte[] bytes = null;
                    if (info.getImgSize() + info.getHeadIndex() > fileSize) {
                        info.setImgSize((int) (fileSize - info.getHeadIndex()));
                    }
                    int[] size2 = new int[]{0, 0};
                    bytes = new byte[(int) info.getImgSize()];
                    raf.seek(info.getHeadIndex());
                    raf.readFully(bytes, 0, (int) info.getImgSize());
                    size2 = ImageFormatDetector.readSize(bytes);
                    info.setImgWidth(size2[0]);
                    info.setImgHeight(size2[1]);
                    if (info.getImgWidth() <= 0L || info.getImgHeight() <= 0L) {
                        continue;
                    }
                    // Entries are recorded only while not stopped and within isSizeInRange, which
                    // also rejects anything under 5120 bytes.
                    if (!ImageScanDataDaoYp.stopped.get() && isSizeInRange(info)) {
                        this.results2.add(info);
                        ++this.foundCount2;
                    }
                    if (this.updateCounter.incrementAndGet() % 30 == 0) {
                        continue;
                    }
                    this.notifyProgress();
                }
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                try {
                    image.release();
                } catch (Throwable t) {
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    throw t;
                }
            }
        }
        image.release();
    }

    /**
     * Same carving loop as scanLargeFileForImages, fed from the content-resolver stream of the
     * document. The stream is cast to FileInputStream, so a provider that returns another stream
     * type lands in the Exception handler and the document yields nothing.
     */
    private void scanDocumentLargeFile(DocumentFile documentFile) {
        JpegFileType reader = new JpegFileType();
        byte[] buffer = new byte[1048576];
        List<ImageInfo> truList = new ArrayList<>();
        InputStream in = null;
        int previousLength = 0;
        long position = 0;
        boolean endOfStream = false;
        try {
            Uri uri = documentFile.getUri();
            Context context = AppHolder.getApp();
            ContentResolver contentResolver = context.getContentResolver();
            in = contentResolver.openInputStream(uri);
            int half = buffer.length / 2;
            while (true) {
                System.arraycopy(buffer, half, buffer, 0, half);
                int length = ((FileInputStream) in).read(buffer, half, half);
                for (int i = 0; i < previousLength; i++) {
                    if (reader.isJpegMarkerAt(buffer, i)) {
                        FileContext context2 = new FileContext(reader, reader.getFrames().get(0), 0);
                        // The resolved file path is worked out again for every hit. It is the same
                        // for the whole document.
                        Uri resolvedUri = Uri.fromFile(UriFileResolver.toFile(uri));
                        String path = resolvedUri.getPath();
                        context2.setPath(path);
                        context2.setOffset(position + ((long) i));
                        String tmp = "Found file within " + path + " at position " + context2.getOffset();
                        reader.processRequest(this.getRecoverConfig().getCurrentReader(), context2);
                        tmp = "finallyBean.getFileSize():" + context2.getFileSize();
                        try {
                            Bitmap bitmap = context2.getThumbnailDecoder().loadBitmap(this.getRecoverConfig().getCurrentReader(), context2);
                            if (bitmap != null) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setCache(1);
                                imageInfo.setImgPath(path);
                                long createTime = FileUtil.getCreateTime(path);
                                imageInfo.setCreateTime(createTime);
                                imageInfo.setItemType(ImageInfo.ITEMTYPE_IMG);
                                imageInfo.setHeadIndex(context2.getOffset());
                                imageInfo.setImgSize(context2.getFileSize());
                                imageInfo.setTailIndex(imageInfo.getImgSize() + context2.getOffset() - 2);
                                imageInfo.setImgSizeStr(FileUtils2.formatFileSize(imageInfo.getImgSize()));
                                imageInfo.setImageType(ImageType.IMAGECACHE);
                                imageInfo.setImageSuffix(ImageSuffix.JPEG);
                                truList.add(imageInfo);
                                synchronized (this) {
                                    ++this.foundCount2;
                                }
                                bitmap.recycle();
                            }
                        } catch (Exception tmpE) {
                            String errMsg = tmpE.getMessage();
                            tmpE.printStackTrace();
                        }
                    }
                }
                position = ((long) previousLength) + position;
                if (endOfStream) {
                    FileUtils2.closeQuietly(in);
                    synchronized (this) {
                        this.results2.addAll(truList);
                    }
                    postChangeState();
                    return;
                }
                if (length != half) {
                    endOfStream = true;
                }
                previousLength = length;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            FileUtils2.closeQuietly(in);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void notifyProgress() {
        this.postScanState(false);
    }

    /**
     * Posts ADD_DATA by changing the current value, but only while not stopped.
     */
    private void notifyAddData2() {
        if (stopped.get() == false)
            BackgroundExecutor.runOnMainThread(() -> this.scanState.setValue(this.scanState.getValue().setImageScanState(ImageScanState.ADD_DATA)));
    }

    public static void finishDirectoryScan(ImageScanDataDaoYp res) {
        res.notifyProgress();
    }

    /**
     * Directory filter for FileUtils.listFiles that lets the walk enter any directory until the
     * stop flag is set. The cache flag is stored, but the result depends only on those two checks.
     */
    public static final class MyDirectoryFileFilter
            extends AbstractFileFilter
            implements Serializable {
        public static final long serialVersionUID = -991394813941491234L;

        public boolean cache;

        public MyDirectoryFileFilter(boolean cache) {
            this.cache = cache;
        }

        public static IOFileFilter INSTANCE(boolean cache) {
            return new ImageScanDataDaoYp.MyDirectoryFileFilter(cache);
        }

        @Override
        public boolean accept(File file) {
            String filePath = file.getAbsolutePath();
            boolean flag = !ImageScanDataDaoYp.stopped.get() && file.isDirectory();
            if (this.cache == false) {
            }
            return flag;
        }

        public MyDirectoryFileFilter() {
        }
    }

    public class CacheThumbFilter implements IOFileFilter {
        @Override
        public boolean accept(File file) {
            // The name must contain both cache and thumb. Because the last clause needs
            // isSupportedImage to be false, the alternative in parentheses can pass only through
            // gallery3d in the name.
            return file.isFile() && file.getName().contains("cache") && file.getName().contains("thumb")
                    && file.getName().contains("cache") && (file.getName().contains("gallery3d")
                    || ImageScanDataDaoYp.isSupportedImage(ImageScanDataDaoYp.this, file))
                    && !ImageScanDataDaoYp.stopped.get()
                    && !ImageScanDataDaoYp.isSupportedImage(ImageScanDataDaoYp.this, file);
        }

        @Override
        public boolean accept(File file, String dirName) {
            String filePath = file.getAbsolutePath();
            // Rejects paths containing tencent or the recovery folder name, compared in lower
            // case, and rejects everything once stopped.
            return (ImageScanDataDaoYp.stopped.get()) ? false :
                    !filePath.toLowerCase().contains("tencent".toLowerCase()) && !filePath.toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase());
        }
    }

    public class FileSizeFilter implements IOFileFilter {
        public FileSizeFilter() {
        }

        @Override
        public boolean accept(File file) {
            // Accepts regular files strictly longer than minFileSize2, so a file exactly at the
            // minimum is left out.
            return ImageScanDataDaoYp.stopped.get() ? false : file.isFile() && file.length() > ImageScanDataDaoYp.getMinFileSize(ImageScanDataDaoYp.this).get();
        }

        @Override
        public boolean accept(File file, String dirName) {
            String filePath = file.getAbsolutePath();
            return (ImageScanDataDaoYp.stopped.get()) ? false :
                    !filePath.toLowerCase().contains("tencent".toLowerCase()) && !filePath.toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase());
        }
    }

    public static boolean isSupportedImage(ImageScanDataDaoYp res, File info) {
        return res.isSupportedImageFile(info);
    }

    /**
     * Loops forever on the task-executor thread, waiting in take until a request arrives. Any
     * exception ends the loop, and no further requests run after that.
     */
    public class TaskQueueWorker implements Runnable {
        @Override
        public void run() {
            try {
                while (true) {
                    Runnable task = (Runnable) ImageScanDataDaoYp.getCommandQueue(ImageScanDataDaoYp.this).take();
                    if (task != null) {
                        // Runs inline, so a ScanTask holds this thread until its whole scan
                        // finishes.
                        task.run();
                    }
                    // Drop stale requests so that at most one waits for the next run
                    while (ImageScanDataDaoYp.getCommandQueue(ImageScanDataDaoYp.this).size() > 1) {
                        ImageScanDataDaoYp.getCommandQueue(ImageScanDataDaoYp.this).poll();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class ScanTask implements Runnable {
        public ScanTask() {
        }

        @Override
        public void run() {
            try {
                // scanRunning becomes true first, so isScanning reports the run even while the
                // main-thread SCANNING post is still pending.
                ImageScanDataDaoYp.getScanRunning(ImageScanDataDaoYp.this).set(true);
                BackgroundExecutor.runOnMainThread(() -> ImageScanDataDaoYp.getScanState(ImageScanDataDaoYp.this).setValue(new ImageScan().setImageScanState(ImageScanState.SCANNING)));
                // Counters and the shared result list are reset before the new roots are found.
                ImageScanDataDaoYp.setProcessedCount(ImageScanDataDaoYp.this, 0);
                ImageScanDataDaoYp.setFoundCount(ImageScanDataDaoYp.this, 0);
                ImageScanDataDaoYp.getResultList(ImageScanDataDaoYp.this).clear();
                Application application = ImageScanDataDaoYp.getApplication(ImageScanDataDaoYp.this);
                Context context = application.getApplicationContext();
                List<String> storagePaths = ImageScanDataDaoYp.this.discoverStoragePaths(context);
                // Blocks until startScanPaths returns.
                ImageScanDataDaoYp.startScanPathsStatic(ImageScanDataDaoYp.this, storagePaths);
                try {
                    // Waits while workers are still adding. With 40 results, the first pass sets
                    // both counters to 40 and sleeps 3 s. If nothing was added meanwhile, the next
                    // pass finds them equal and leaves. With no results it leaves at once.
                    while (true) {
                        if (ImageScanDataDaoYp.getProcessedCount(ImageScanDataDaoYp.this) < ImageScanDataDaoYp.getFoundCount(ImageScanDataDaoYp.this)) {
                            List results = ImageScanDataDaoYp.getResultList(ImageScanDataDaoYp.this);
                            int size = results.size();
                            ImageScanDataDaoYp.setProcessedCount(ImageScanDataDaoYp.this, size);
                            results = ImageScanDataDaoYp.getResultList(ImageScanDataDaoYp.this);
                            size = results.size();
                            ImageScanDataDaoYp.setFoundCount(ImageScanDataDaoYp.this, size);
                            Thread.sleep(3000);
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The final state is STOP when the stop flag is set and END_SCAN otherwise.
                // postValue is used because this runs off the main thread.
                boolean stopped = ImageScanDataDaoYp.stopped.get();
                ImageScanState state = ImageScanState.STOP;
                if (!stopped) {
                    state = ImageScanState.END_SCAN;
                }
                ImageScanDataDaoYp.getScanState(ImageScanDataDaoYp.this).postValue(new ImageScan().setImageScanState(state));
            } catch (Exception e) {
                // On failure scanRunning is cleared here, and on the normal path it is cleared
                // below.
                ImageScanDataDaoYp.getScanRunning(ImageScanDataDaoYp.this).set(false);
                e.printStackTrace();
            }
            ImageScanDataDaoYp.getScanRunning(ImageScanDataDaoYp.this).set(false);
        }
    }

    // Releases the finish signal once the file pool is idle and no task has been submitted for the
    // idle timeout, or the scan stops
    public class IdleWaitTask implements Runnable {
        public IdleWaitTask() {
        }

        @Override
        public void run() {
            // Checked every 500 ms. With the default 2000 ms timeout, activity at time t keeps it
            // waiting until at least t + 2000, and longer while isBusy reports the file pool as
            // busy. The stop flag breaks out at once.
            while (System.currentTimeMillis() - ImageScanDataDaoYp.this.lastActiveTime2.get() < ImageScanDataDaoYp.this.idleTimeoutMillis
                    || isBusy(ImageScanDataDaoYp.this.fileScanExecutor)) {
                if (ImageScanDataDaoYp.stopped.get())
                    break;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The released permit lets startScanPaths continue.
            ImageScanDataDaoYp.this.finishSignal.release();
        }
    }

    /**
     * Walks one folder of the document tree. Matching files are processed inline on the current
     * pool thread, and subfolders become new tasks on the file pool.
     */
    public class DocumentScanTask implements Runnable {
        public DocumentFile document;

        public DocumentScanTask(DocumentFile documentFile) {
            this.document = documentFile;
        }

        @Override
        public void run() {
            if (ImageScanDataDaoYp.stopped.get())
                return;
            // listFiles goes through the content provider. A null or empty listing ends the task.
            DocumentFile[] subFiles = this.document.listFiles();
            if (subFiles == null || subFiles.length == 0)
                return;
            for (DocumentFile subFile : subFiles) {
                if (ImageScanDataDaoYp.stopped.get())
                    return;
                if (subFile.isFile()) {
                    ImageScanResult fileInfo = ImageScanDataDaoYp.buildDocumentInfoStatic(ImageScanDataDaoYp.this, subFile);
                    if (fileInfo != null && fileInfo.isMatch()) {
                        DocumentFileTask task = new DocumentFileTask(subFile, fileInfo);
                        // Refreshing the activity time here makes file work count toward the idle
                        // wait, not only submissions.
                        ImageScanDataDaoYp.this.lastActiveTime2.set(System.currentTimeMillis());
                        task.run();
                    }
                    continue;
                }
                if (subFile.isDirectory()) {
                    // The subfolder's URI is turned back into a file path so isAllowedPath2 can
                    // apply its path patterns.
                    String path = DocumentResolver.toFilePath(subFile.getUri().toString());
                    boolean allowed = checkPathAllowed(ImageScanDataDaoYp.this, path);
                    // Whether to descend is decided by the subdirectory's own path.
                    DocumentScanTask task = new DocumentScanTask(subFile);
                    if (allowed && task.isInScanList()) {
                        ImageScanDataDaoYp.submitFileTask(ImageScanDataDaoYp.this, task);
                    }
                }
            }
        }

        /**
         * Keeps a folder when there are no filters, when it lies inside a filter path, or when it
         * is an ancestor of one. With filter /storage/emulated/0/Android/data/com.a, the
         * Android/data folder passes as an ancestor and .../com.a/cache as a descendant, while
         * .../com.b fails. Matching is by substring, so .../com.ab also passes.
         */
        private boolean isInScanList() {
            Uri uri = document.getUri();
            Uri resolvedUri = Uri.fromFile(UriFileResolver.toFile(uri));
            String path = resolvedUri.getPath();

            if (ListUtils.isNullOrEmpty(scanFilterPaths)) {
                return true;
            }
            for (String str : scanFilterPaths) {
                if (path.contains(str) || str.contains(path)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * With the gallery option on, only the recovery folder is excluded. Otherwise a folder
         * named DCIM, in any case, is excluded as well.
         */
        private boolean isValidGalleryFile(File file) {
            if (SimplifySetConfigUtil.isScanerPicGalley()) {
                return !file.getAbsolutePath().toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase());
            }
            return !file.getName().equalsIgnoreCase("DCIM") && !file.getAbsolutePath().toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase());
        }

        private boolean acceptAll(File file) {
            return true;
        }
    }

    public class DocumentFileTask implements Runnable {
        public DocumentFile document;
        public ImageScanResult fileInfo;

        public DocumentFileTask(DocumentFile documentFile, ImageScanResult fileInfo) {
            this.document = documentFile;
            this.fileInfo = fileInfo;
        }

        public void postIdleState() {
            ImageScanDataDaoYp.postScanStateStatic(ImageScanDataDaoYp.this, false);
        }

        @Override
        public void run() {
            // Skipped once stopped. As in FileTask, isJpeg selects carving.
            if (ImageScanDataDaoYp.stopped.get())
                return;
            ImageScanDataDaoYp.processDocumentFile(ImageScanDataDaoYp.this, this.document, this.fileInfo.isJpeg(), fileInfo);
        }
    }

    /**
     * Lists one folder. Files that pass buildFileInfo are processed inline on this pool thread,
     * and each allowed subfolder becomes a new task, so deeper folders spread over the pool
     * threads.
     */
    public class DirectoryScanTask implements Runnable {
        public File directory;

        public DirectoryScanTask(File file) {
            this.directory = file;
        }

        @Override
        public void run() {
            File[] entries;
            if (ImageScanDataDaoYp.stopped.get())
                return;
            // A null listing, which File gives for an unreadable path, or an empty one ends the
            // task.
            entries = this.directory.listFiles();
            if (entries == null || entries.length == 0)
                return;
            for (File file : entries) {
                // The stop flag is checked again for each entry, so a large folder is left part
                // way through.
                if (!ImageScanDataDaoYp.stopped.get()) {
                    if (file.isFile()) {
                        if (acceptAll(file)) {
                            ImageScanResult info = ImageScanDataDaoYp.buildInfoStatic(ImageScanDataDaoYp.this, file);
                            if (info.isMatch()) {
                                FileTask task = new FileTask(file, info);
                                ImageScanDataDaoYp.this.lastActiveTime2.set(System.currentTimeMillis());
                                task.run();
                            }
                        }
                        continue;
                    }
                    if (file.isDirectory()) {
                        // Folder paths go through the same exclusion list as files, so excluded
                        // cache trees are never entered.
                        boolean allowed = checkPathAllowed(ImageScanDataDaoYp.this, file.getPath());
                        if (allowed) {
                            DirectoryScanTask task = new DirectoryScanTask(file);
                            ImageScanDataDaoYp.submitFileTask(ImageScanDataDaoYp.this, task);
                        }
                    }
                } else {
                    return;
                }
            }
        }

        /**
         * Same rule as the document-tree version: DCIM folders are excluded only while the gallery
         * option is off, and the recovery folder always is.
         */
        private boolean isValidGalleryFile(File file) {
            if (SimplifySetConfigUtil.isScanerPicGalley()) {
                return !file.getAbsolutePath().toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase());
            }
            return !file.getName().equalsIgnoreCase("DCIM") && !file.getAbsolutePath().toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase());
        }

        private boolean acceptAll(File file) {
            return true;
        }
    }

    public class FileTask implements Runnable {
        public File file;
        public ImageScanResult fileInfo;

        public FileTask(File file, ImageScanResult fileInfo) {
            this.file = file;
            this.fileInfo = fileInfo;
        }

        public void postIdleState() {
            ImageScanDataDaoYp.postScanStateStatic(ImageScanDataDaoYp.this, false);
        }

        @Override
        public void run() {
            ImageScanDataDaoYp.processFile(ImageScanDataDaoYp.this, this.file, this.fileInfo.isJpeg(), fileInfo);
            // After the file is handled, a CHANGE progress update is queued on the main thread.
            // postScanState posts again from there and does nothing once stopped.
            BackgroundExecutor.runOnMainThread(this::postIdleState);
        }
    }

    /**
     * Scans a whole tree in one task. In recursive mode, files picked by CacheThumbFilter are
     * classified as carve candidates. Otherwise files are picked by FileSizeFilter and classified
     * by extension.
     */
    public class ScanDirectoryTask implements Runnable {
        public final File file;
        public final boolean recursive;

        public ScanDirectoryTask(File file, boolean recursive) {
            this.file = file;
            this.recursive = recursive;
        }

        @Override
        public void run() {
            // listFiles collects the whole tree before the loop starts, so a stop takes effect
            // only through the filters and the checks inside processFile.
            for (File file1 : FileUtils.listFiles(this.file, this.recursive ? new CacheThumbFilter() : new FileSizeFilter(), MyDirectoryFileFilter.INSTANCE(this.recursive))) {
                ImageScanResult result = ImageScanDataDaoYp.buildInfoForFile(ImageScanDataDaoYp.this, file1, this.recursive);
                if (result.isMatch()) {
                    ImageScanDataDaoYp.processFile(ImageScanDataDaoYp.this, file1, this.recursive, result);
                }
            }

            // One progress post after the whole tree has been handled.
            ImageScanDataDaoYp.finishDirectoryScan(ImageScanDataDaoYp.this);
        }
    }

    public static ImageScanResult buildInfoForFile(ImageScanDataDaoYp res, File info, boolean scanJpeg) {
        return res.buildFileInfoByName(info, scanJpeg);
    }

    /**
     * Anything under the recovery folder is rejected first with an UNKNOWN suffix. In cache mode,
     * a path naming thumb, cache or gallery3d that is not itself a supported image is a JPEG carve
     * candidate, accepted while JPEG is on, and other cache-mode paths stay unmatched. Otherwise
     * jpg and jpeg follow the JPEG switch, png the PNG switch, gif and webp are always refused,
     * and the rest go to detection.
     */
    private ImageScanResult buildFileInfoByName(File file, boolean isCache) {
        ImageScanResult info = new ImageScanResult();
        String imgPath = file.getAbsolutePath();
        String imgLowerName = imgPath.toLowerCase();
        boolean shouldAccept = false;
        if (imgLowerName.contains(ImageScanDataDaoYp.recoverDirName.toLowerCase())) {
            info.setSuffix(ImageSuffix.UNKNOWN);
            info.setMatch(false);
            return info;
        }
        if (isCache) {
            if ((imgLowerName.contains("thumb") || imgLowerName.contains("cache")
                    || imgLowerName.contains("gallery3d")) &&
                    isSupportedImageFile(file) == false) {
                info.setSuffix(ImageSuffix.JPEG);
                shouldAccept = this.jpegEnabled.get();
            }
        } else if (imgLowerName.endsWith(".jpg") || imgLowerName.endsWith(".jpeg")) {
            info.setSuffix(ImageSuffix.JPEG);
            shouldAccept = this.jpegEnabled.get();
        } else if (imgLowerName.endsWith(".png")) {
            info.setSuffix(ImageSuffix.PNG);
            shouldAccept = this.pngEnabled.get();
        } else if (imgLowerName.endsWith(".gif")) {
            info.setSuffix(ImageSuffix.GIF);
            shouldAccept = false;
        } else if (imgLowerName.endsWith(".webp")) {
            info.setSuffix(ImageSuffix.WEBP);
            shouldAccept = false;
        } else {
            // An extensionless file detected as JPEG passes with the default switches. One
            // detected as PNG passes only after PNG is enabled.
            ImageSuffix suffix = ImageFormatDetector.detectSuffix(imgPath);
            shouldAccept = (this.jpegEnabled.get() && suffix == ImageSuffix.JPEG);
            if (!shouldAccept && this.pngEnabled.get()) {
                shouldAccept = (suffix == ImageSuffix.PNG);
            }
            info.setSuffix(suffix);
        }
        info.setMatch(shouldAccept);
        return info;
    }
}
