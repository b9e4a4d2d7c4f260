/*
 * Scans device storage for image files and for JPEG data embedded inside other files, gathering
 * ImageInfo entries into a shared results list and reporting progress through a LiveData of
 * ImageScan messages. startScan posts START_SCAN and queues a ScanWorker on taskQueue; on objects
 * built with the Application constructor, a single consumer thread runs it, finds storage roots,
 * and calls runScan, which fans directory tasks out to a small fixed pool. Directory tasks recurse
 * by submitting subdirectories, and each file is classified, filtered by type, date, excluded
 * paths, name and allowed package sub-paths, then measured and added. A separate waiter thread
 * releases doneSignal once activity has been idle for idleWaitMs and the pool is empty; that
 * unblocks runScan and lets ScanWorker post END_SCAN or STOP.
 */
package cn.misatix.data.recover.core.recover.dao;

import android.app.Application;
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
import cn.zalmevex.chat.recovery.ImageInfoHolder;
import cn.zalmevex.chat.recovery.ImageScanResult;
import cn.zalmevex.chat.recovery.JpegFileType;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.ScanPathSaver;
import cn.zalmevex.chat.recovery.UriFileResolver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifySetConfigUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;
import cn.misatix.data.recover.core.recover.util.ImageSuffix;
import cn.misatix.data.recover.core.recover.util.ImageType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
import cn.zalmevex.chat.recovery.RxBus;

/**
 * Pool threads add to results and bump foundCount and changeCount inside synchronized(this) blocks
 * in most paths, and notifyStateChange locks the same object; LiveData values are set with
 * setValue on the main thread and with postValue from ScanWorker.
 */
public class ImageScanDataDao {
    /**
     * Built from two literals; any path containing it, compared in lower case, is skipped by
     * buildFileResult, FileListScanTask.isAllowedFile and the directory accept methods of both
     * file filters.
     */
    public static final String recoverCenterName = "数据恢复" + "中心";

    /**
     * Set only by createInstance; the no-argument constructor leaves it untouched.
     */
    public static ImageScanDataDao instance;

    //    结果
    public List<ImageInfo> results = new ArrayList<>();

    //    Android/data 下允许扫描的路径
    public List<String> allowedPaths = new ArrayList<>();

    //    是否扫描JPEG
    public AtomicBoolean includeJpeg = new AtomicBoolean(true);

    //    是否扫描PNG
    public AtomicBoolean includePng = new AtomicBoolean(false);

    //    最小文件大小
    public AtomicLong minFileSize = new AtomicLong(0L);

    /**
     * Static, so one stop flag covers every instance. markStopped sets it and runScan clears it at
     * the start of each scan; submitTask, the tasks, the filters, the waiter and the notify
     * methods read it, so raising it ends recursion, drops new tasks and lets the waiter release
     * doneSignal within one 500 ms poll.
     */
    public static AtomicBoolean searchStopped = new AtomicBoolean(false);

    /**
     * True from the start of ScanWorker.run until it returns, including when it ends by exception.
     */
    public AtomicBoolean scanning = new AtomicBoolean(false);

    /**
     * Drives ScanWorker's settle loop together with foundCount: both are reset to 0 before the
     * scan, and after runScan the loop keeps going while lastListSize is below foundCount.
     */
    public int lastListSize;

    /**
     * Incremented under the lock in scanFileOf, processDocumentFile, scanDocumentJpegs and
     * scanJpegsInFile; scanJpegFile adds to results without touching it.
     */
    public int foundCount;

    /**
     * Set true by ScanTimeoutWaiter right after it releases doneSignal; in the code here only
     * setScanFinished sets it back.
     */
    public boolean scanFinished;

    /**
     * Counts entries that reach the progress step in scanFileOf, processDocumentFile and
     * scanJpegFile, whether or not they were added. ScanWorker does not reset it, so the
     * thirty-step notification rhythm carries over between scans.
     */
    public AtomicInteger processedCount = new AtomicInteger(0);

    /**
     * Time of the last task submission or inline file task; ScanTimeoutWaiter treats the scan as
     * idle once now minus this value reaches idleWaitMs.
     */
    public AtomicLong lastActiveTime = new AtomicLong(0L);

    public AtomicLong scanTime = new AtomicLong(0L);

    /**
     * Mirrors the select flags on the ImageInfo entries; setItemSelected moves it by one and
     * selectAll sets it outright.
     */
    public AtomicInteger selectedCount = new AtomicInteger(0);

    /**
     * Once true, no further ImageInfoHolder is posted on RxBus; ScanWorker does not reset it, so
     * later scans post nothing after it is set.
     */
    public boolean largeImageNotified = false;

    //    改变数量
    public int changeCount = 0;

    //    完整存储空间路径
    public List<String> storagePaths = new ArrayList<>();

    /**
     * 200 * 1024 = 204800 bytes; scanFileOf compares imgSize against it with a strict
     * greater-than.
     */
    public long largeImageThreshold = 200 * 1024;

    //    排除的路径
    public List<String> excludedPaths = new ArrayList<>();

    /**
     * Chooses which saved exclusion list setClearType loads; values 0 to 5 are mapped there.
     */
    public int clearType = 0;

    /**
     * "全部" accepts every type in matchesTypeFilter; any other value is compared with a file's
     * extension.
     */
    public String typeFilter = "全部";

    //    扫描状态消息
    public MutableLiveData<ImageScan> scanStateSource = new MutableLiveData<>();

    /**
     * Its application context is passed to discoverStoragePaths by ScanWorker.
     */
    public final Application application;


    /**
     * 空闲超过该时间则判断扫描完成
     */
    public long idleWaitMs = DEFAULT_SCAN_WAIT_MS;

    /**
     * 2 * 1000 = 2000 ms. Because the waiter polls every 500 ms, completion is seen about 2 to 2.5
     * s after the last activity once the pool is idle.
     */
    public static final long DEFAULT_SCAN_WAIT_MS = 2 * 1000L;

    /**
     * Sub-paths cut out of storagePaths by normalizeStoragePaths, which appends without clearing;
     * once non-empty, isAllowedPath accepts a path under WECHAT_PACKAGE_NAME only if it contains
     * one of them.
     */
    public List<String> wechatPaths = new ArrayList<>();
    /**
     * runScan replaces it with a zero-permit semaphore for each scan, so acquire blocks until
     * ScanTimeoutWaiter releases it.
     */
    public Semaphore doneSignal = new Semaphore(0);
    /**
     * Null between scans; submitTask drops any task while it is null or shut down.
     */
    public ExecutorService scanExecutor = null;
    /**
     * Same role as wechatPaths for QQ_PACKAGE_NAME and for the third package literal checked in
     * isAllowedPath.
     */
    public List<String> qqPaths = new ArrayList<>();
    /**
     * Runs TaskQueueConsumer for the life of the object, so scans queued through taskQueue run one
     * after another on this single thread.
     */
    public ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    /**
     * 修改时长上限:
     */
    public long maxModifiedTime = System.currentTimeMillis();

    /**
     * 开始修改时间
     */
    public long minModifiedTime = 0L;

    /**
     * 图片最小文件大小.
     */
    public long minImageBytes = 0L;

    /**
     * -1 means no upper bound in isSizeAllowed; any other value is an exclusive maximum.
     */
    public long maxImageBytes = -1L;

    /**
     * Set by setMaxModifiedTime; while false, both time checks move maxModifiedTime to the current
     * time on every call.
     */
    public boolean maxTimeSet = false;

    /**
     * Matched as a case-sensitive substring of the absolute path; empty or null accepts every
     * file.
     */
    public String nameFilter = "";
    /**
     * Unbounded queue fed by enqueueScanWorker; after each task the consumer trims it to at most
     * one waiting entry.
     */
    public LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    /**
     * Paths containing this directory name are rewritten by normalizeStoragePaths and limited by
     * isAllowedPath against wechatPaths.
     */
    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";
    /**
     * Paths containing this directory name are rewritten by normalizeStoragePaths and limited by
     * isAllowedPath against qqPaths.
     */
    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    /**
     * Takes the application from AppHolder but, unlike the Application constructor, starts no
     * TaskQueueConsumer, so nothing takes from taskQueue for an object built this way.
     */
    public ImageScanDataDao() {
        this.application = AppHolder.getApp();
    }

    /**
     * Each call builds a new object, which starts its own consumer thread, and replaces the static
     * instance.
     */
    public static ImageScanDataDao createInstance(Application application) {
        instance = new ImageScanDataDao(application);
        return instance;
    }

    /**
     * Starts the consumer thread at once, so a ScanWorker queued right after construction is
     * picked up.
     */
    public ImageScanDataDao(Application application) {
        this.application = application;
        startTaskConsumer();
    }

    public boolean isScanFinished() {
        return scanFinished;
    }

    public void setScanFinished(boolean scanFinished) {
        this.scanFinished = scanFinished;
    }


    /**
     * Only raises the static flag; running work stops at its next check of the flag rather than
     * being interrupted.
     */
    public void markStopped() {
        searchStopped.set(true);
    }


    /**
     * Returns the live list itself; pool threads may still be adding to it while a scan runs.
     */
    public List<ImageInfo> getResults() {
        return results;
    }

    public int getSelectedCount() {
        return selectedCount.get();
    }

    public boolean isScanning() {
        return this.scanning.get();
    }

    public void selectAllItems() {
        selectAll(true);
    }

    public void clearSelection() {
        selectAll(false);
    }

    public void setMinImageBytes(long minImageBytes) {
        this.minImageBytes = minImageBytes;
    }

    public void setMaxImageBytes(long maxImageBytes) {
        this.maxImageBytes = maxImageBytes;
    }

    /**
     * Setting the time limit also sets maxTimeSet. From then on isModifiedInRange and
     * isInTimeRange no longer move maxModifiedTime to the current time.
     */
    public void setMaxModifiedTime(long maxModifiedTime) {
        this.maxModifiedTime = maxModifiedTime;
        this.maxTimeSet = true;
    }

    public void setMinModifiedTime(long minModifiedTime) {
        this.minModifiedTime = minModifiedTime;
    }

    public MutableLiveData<ImageScan> getScanStateSource() {
        return scanStateSource;
    }

    public void setMinFileSize(long sizeBytes) {
        minFileSize.set(sizeBytes);
    }

    /**
     * Calls setValue, so it must run on the main thread. A deselect below zero is clamped: with
     * the count at 0, a deselect leaves 0 instead of -1.
     */
    public void setItemSelected(boolean selected, ImageInfo bean) {
        ImageScan message;
        bean.setSelect(selected);
        if (selected) {
            selectedCount.incrementAndGet();
        } else {
            selectedCount.decrementAndGet();
            if (selectedCount.get() < 0) {
                selectedCount.set(0);
            }
        }

        message = new ImageScan();
        message.setImageScanState(ImageScan.ImageScanState.CLICK);
        scanStateSource.setValue(message);
    }

    /**
     * The queue is unbounded, so put returns at once; if several workers pile up during a scan,
     * the consumer keeps only the newest.
     */
    public void enqueueScanWorker() {
        try {
            taskQueue.put(new ScanWorker());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extension match comes first: with includeJpeg, "A.JPG" passes through the lowered path, and
     * with includePng, "b.png" passes. Other names fall to ImageFormatDetector content detection,
     * so "x.dat" holding PNG data counts only when includePng is set.
     */
    private boolean isImageFile(File file) {
        String filePath = file.getAbsolutePath();
        String path = filePath.toLowerCase();
        // 文件后缀名在给定配置中,直接返回图片
        boolean isCandidateTrue = false;
        if (includeJpeg.get() && (path.endsWith(".jpg") || path.endsWith(".jpeg"))) {
            isCandidateTrue = true;
        }
        if (includePng.get() && !isCandidateTrue && (path.endsWith(".png"))) {
            return true;
        }
        if (isCandidateTrue) {
            return true;
        }
        ImageSuffix imageSuffix = ImageFormatDetector.detectSuffix(filePath);
        if (includeJpeg.get() && imageSuffix == ImageSuffix.JPEG) {
            return true;
        }
        if (includePng.get() && imageSuffix == ImageSuffix.PNG) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the consumer thread and blocks it until the waiter releases doneSignal. Pool size is
     * min(cores, 5): 8 cores give 5 threads, 2 cores give 2.
     */
    private void runScan(List<String> paths) {
        this.searchStopped.set(false);
        this.doneSignal = new Semaphore(0);
        // 根据 CPU 核心数来决定线程池大小
        int cpuCount = Runtime.getRuntime().availableProcessors();
        int threadPoolSize = Math.min(cpuCount, 5);
        // 用小线程池处理扫描任务
        this.scanExecutor = Executors.newFixedThreadPool(threadPoolSize);
        ((ThreadPoolExecutor) scanExecutor).setKeepAliveTime(2, TimeUnit.SECONDS);

        // Refreshed before the waiter starts; a stale time from an earlier scan would already
        // exceed idleWaitMs while the pool is still empty and release doneSignal at once.
        lastActiveTime.set(System.currentTimeMillis());
        // 用一个独立线程监听“空闲等待时间”，判断是否所有任务都执行完
        ExecutorService waiterExecutor = Executors.newSingleThreadExecutor();
        waiterExecutor.execute(new ScanTimeoutWaiter());
        // Shutting down right after execute lets the waiter thread end as soon as its single task
        // returns.
        waiterExecutor.shutdown();
        // When this is true, paths containing "Android/data" go through the DocumentFile tree and
        // every other existing directory goes through plain File listing.
        boolean hasStorageAccess = PermissionChecker2.needsDocumentTreeAccess();
        if (hasStorageAccess) {
            //通过document扫描做的处理；
            List<String> tempList = new ArrayList<>();
            List<String> needRemoves = new ArrayList<>();
            for (String model : paths) {
                if (model.contains("Android/data")) {
                    // android/data 目录需要使用 document 扫描
                    needRemoves.add(model);
                } else {
                    // 普通文件路径使用 FileListScanTask
                    tempList.add(model);
                }
            }
            //普通文件路径使用 FileListScanTask
            if (!ListUtils.isNullOrEmpty(tempList)) {
                for (String path : tempList) {
                    File file = new File(path);
                    if (file.exists() && file.isDirectory()) {
                        FileListScanTask fileListScanTask = new FileListScanTask(file);
                        this.submitTask(fileListScanTask);
                    }
                }
            }
            // Read by DocumentTreeScanTask.matchesAllowedPaths; if no Android/data path was given,
            // the list is empty and every subdirectory of the tree passes.
            allowedPaths = needRemoves;
            String androidDataPath = DocumentResolver.rootPath + "Android/data";
            DocumentFile rootTree = DocumentFile.fromTreeUri(AppHolder.getApp(), Uri.parse(DocumentResolver.toTreeUriString(androidDataPath)));
            // The whole Android/data tree is opened at its root; pruning to the requested packages
            // happens per subdirectory through allowedPaths.
            DocumentTreeScanTask task = new DocumentTreeScanTask(rootTree);
            this.submitTask(task);
        } else {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    FileListScanTask fileListScanTask = new FileListScanTask(file);
                    this.submitTask(fileListScanTask);
                }
            }
        }
        try {
            // An interrupt ends the wait early and the rest of the method runs as if the scan had
            // finished.
            this.doneSignal.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // shutdown lets queued tasks run to the end, while the null makes any later submitTask
        // drop its task. The final progress post goes through the main thread because
        // LiveData.setValue requires it.
        this.scanExecutor.shutdown();
        this.scanExecutor = null;
        BackgroundExecutor.runOnMainThread(() -> this.notifyStateChange(true));
    }


    /**
     * Must be called on the main thread because of setValue. Storing a message first gives
     * notifyStateChange a current value to update later.
     */
    public void startScan() {
        ImageScan message = new ImageScan();
        message.setImageScanState(ImageScan.ImageScanState.START_SCAN);
        scanStateSource.setValue(message);
        enqueueScanWorker();
    }

    public void requestStop() {
        markStopped();
    }

    private void normalizeStoragePaths() {
        List<String> temWxList = new ArrayList<>();
        List<String> temQQList = new ArrayList<>();
        for (String path : storagePaths) {
            if (path.contains(WECHAT_PACKAGE_NAME) && path.contains("/*/")) {
                int starIndex = path.indexOf("/*/");
                String wxPath = path.substring(starIndex + 2);
                wechatPaths.add(wxPath);
                temWxList.add(path);
            }
            if (path.contains(QQ_PACKAGE_NAME) && path.contains("/*/")) {
                int starIndex = path.indexOf("/*/");
                String qqPath = path.substring(starIndex + 2);
                qqPaths.add(qqPath);
                temQQList.add(path);
            }
        }
        if (!ListUtils.isNullOrEmpty(temWxList)) {
            storagePaths.removeAll(temWxList);
            String wechatBasePath = Environment.getExternalStorageDirectory() + "/Android/data/" + WECHAT_PACKAGE_NAME;
            storagePaths.add(wechatBasePath);
        }
        if (!ListUtils.isNullOrEmpty(temQQList)) {
            storagePaths.removeAll(temQQList);
            String qqBasePath = Environment.getExternalStorageDirectory() + "/Android/data/" + QQ_PACKAGE_NAME;
            storagePaths.add(qqBasePath);
        }
    }

    /**
     * Changes the current LiveData value in place and sets it again, so setValue must already have
     * stored a message. Progress is changeCount, the number of tasks the pool has accepted;
     * nothing is posted once stopped.
     */
    private synchronized void notifyStateChange(boolean done) {
        if (searchStopped.get()) {
            return;
        }
        int progress = changeCount;
        ImageScan scanMessage = scanStateSource.getValue();
        scanMessage.setImageScanState(ImageScan.ImageScanState.CHANGE).setProgress(progress);
        scanStateSource.setValue(scanMessage);
    }

    /**
     * Same in-place update with ADD_DATA; it calls setValue, so it belongs on the main thread.
     */
    private void notifyDataAdded() {
        if (!searchStopped.get()) {
            ImageScan scanMessage = scanStateSource.getValue();
            scanMessage.setImageScanState(ImageScan.ImageScanState.ADD_DATA);
            scanStateSource.setValue(scanMessage);
        }
    }

    /**
     * Copies the caller's list into a fresh ArrayList, so later additions or removals on either
     * list do not affect the other.
     */
    public void setStoragePaths(List<String> storagePathList) {
        this.storagePaths = new ArrayList<>();
        this.storagePaths.addAll(storagePathList);
    }

    /**
     * Called from the scan threads; LiveData takes values on the main thread only.
     */
    private void notifyChange() {
        BackgroundExecutor.runOnMainThread(() -> this.notifyStateChange(false));
    }


    public void setNameFilter(String filter) {
        this.nameFilter = filter;
    }

    /**
     * Both bounds are exclusive. With min 0, a missing file reports lastModified 0 and fails
     * because 0 > 0 is false. Without setMaxModifiedTime the upper bound is the current time,
     * refreshed on each call.
     */
    private boolean isModifiedInRange(File file) {
        if (!maxTimeSet) {
            maxModifiedTime = System.currentTimeMillis();
        }
        return file.lastModified() > minModifiedTime && file.lastModified() < maxModifiedTime;
    }

    /**
     * Same rule as isModifiedInRange, reading lastModified from the DocumentFile.
     */
    private boolean isInTimeRange(DocumentFile file) {
        if (!maxTimeSet) {
            maxModifiedTime = System.currentTimeMillis();
        }
        return file.lastModified() > minModifiedTime && file.lastModified() < maxModifiedTime;
    }

    /**
     * Example: nameFilter "IMG" matches "/sdcard/DCIM/IMG_1.jpg" but not "/sdcard/img_1.jpg".
     */
    private boolean matchesNameFilter(File file) {
        if (TextUtils.isEmpty(nameFilter)) {
            return true;
        }
        String path = file.getAbsolutePath();
        return path.contains(nameFilter);
    }

    /**
     * Only paths under the package directories are restricted; each passes if its list is empty or
     * if it contains one saved sub-path. Example: with wechatPaths holding "/a/b",
     * ".../<package>/x/a/b/c.jpg" passes and ".../<package>/x/c.jpg" fails.
     */
    private boolean isAllowedPath(String allowedPath) {
        if (allowedPath.contains("/" + WECHAT_PACKAGE_NAME)) {
            if (ListUtils.isNullOrEmpty(wechatPaths)) {
                return true;
            }
            for (String wxPath : wechatPaths) {
                if (allowedPath.contains(wxPath)) {
                    return true;
                }
            }
            return false;
        }
        // The third package literal shares qqPaths with QQ_PACKAGE_NAME.
        if (allowedPath.contains("/" + QQ_PACKAGE_NAME) || allowedPath.contains("/com.tencent.tim")) {
            if (ListUtils.isNullOrEmpty(qqPaths)) {
                return true;
            }
            for (String qqPath : qqPaths) {
                if (allowedPath.contains(qqPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Supplies the reader passed to JpegFileType while JPEG data is searched inside a file.
     */
    public AppBootstrap getRecoverConfig() {
        return AppBootstrap.getInstance();
    }

    /**
     * 处理扫描类型
     */
    private ImageScanResult buildScanResult(File file) {
        // 文件路径
        ImageScanResult scanResult = new ImageScanResult();
        String path = file.getAbsolutePath();
        String type = FileUtil.getFileExtension(path.toLowerCase());
        boolean match = true;
        String name = file.getName();
        // Names ending in ".0" or ".1" are flagged as JPEG containers, which later sends them to
        // scanJpegsInFile; the listed extensions set the flag false and the content-detection
        // branch leaves it unset. The include flags do not decide the match here.
        switch (type) {
            case "gif":
                scanResult.setSuffix(ImageSuffix.GIF).setJpeg(false);
                break;
            case "jpg":
            case "jpeg":
                // jpeg类型的默认为jpg类型
                scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case "png":
                //png
                scanResult.setSuffix(ImageSuffix.PNG).setJpeg(false);
                break;
            case "heic":
                //heic
                scanResult.setSuffix(ImageSuffix.HEIC).setJpeg(false);
                break;
            case "webp":
                //webp
                scanResult.setSuffix(ImageSuffix.WEBP).setJpeg(false);
                break;
            default:
                // 其他类型的,通过文件的内容,获取实际类型
                if (name.toLowerCase().endsWith(".0") || name.toLowerCase().endsWith(".1")) {
                    scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(true);
                } else {
                    ImageSuffix imageSuffix = ImageFormatDetector.detectSuffix(path);
                    // imageSuffix是图片格式,并且jpeg是选中的状态
                    boolean isJpeg = includeJpeg.get() && imageSuffix == ImageSuffix.JPEG;
                    if (!isJpeg && includePng.get() && imageSuffix == ImageSuffix.PNG) {
                        isJpeg = true;
                    }
                    scanResult.setSuffix(imageSuffix);
                }
        }
        // A file matches only when all five checks pass; they run in this order and stop at the
        // first failure.
        if (!matchesTypeFilter(scanResult.isJpeg(), file)
                || !isModifiedInRange(file)
                || !isNotExcluded(file.getPath())
                || !matchesNameFilter(file)
                || !isAllowedPath(file.getPath())) {
            match = false;
        }
        scanResult.setMatch(match);
        return scanResult;
    }

    /**
     * 按目录扫描时判断文件类型及是否需要处理
     */
    private ImageScanResult buildFileResult(File file, boolean thumbMode) {
        // Unlike buildScanResult, this applies no date, name, exclusion or allowed-path filter and
        // decides the match from the include flags alone. GIF and WEBP get a suffix but stay
        // unmatched.
        ImageScanResult scanResult = new ImageScanResult();
        String filePath = file.getAbsolutePath();
        String path = filePath.toLowerCase();
        boolean match = false;
        // 跳过恢复目录中的文件
        if (path.contains(recoverCenterName.toLowerCase())) {
            scanResult.setSuffix(ImageSuffix.UNKNOWN);
            scanResult.setMatch(false);
            return scanResult;
        }
        if (thumbMode) {
            // In thumb mode, only files on thumb, cache or gallery3d paths that isImageFile does
            // not recognise are taken, as JPEG containers matched when includeJpeg is set;
            // everything else stays unmatched.
            if ((path.contains("thumb") || path.contains("cache") || path.contains("gallery3d")) && !isImageFile(file)) {
                scanResult.setSuffix(ImageSuffix.JPEG);
                match = includeJpeg.get();
            }
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            scanResult.setSuffix(ImageSuffix.JPEG);
            match = includeJpeg.get();
        } else if (path.endsWith(".png")) {
            scanResult.setSuffix(ImageSuffix.PNG);
            match = includePng.get();
        } else if (path.endsWith(".gif")) {
            scanResult.setSuffix(ImageSuffix.GIF);
        } else if (path.endsWith(".webp")) {
            scanResult.setSuffix(ImageSuffix.WEBP);
        } else {
            // 其他类型的,通过文件的内容,获取实际类型
            ImageSuffix imageSuffix = ImageFormatDetector.detectSuffix(filePath);
            // Names without a known extension match only when the detected format is one whose
            // include flag is on.
            match = (includeJpeg.get() && imageSuffix == ImageSuffix.JPEG)
                    || (includePng.get() && imageSuffix == ImageSuffix.PNG);
            scanResult.setSuffix(imageSuffix);
        }
        scanResult.setMatch(match);
        return scanResult;
    }

    /**
     * 判断文件是否不在排除集合中。
     *
     * @param path 目标文件
     * @return boolean
     */
    private boolean isNotExcluded(String path) {
        // Plain substring test over excludedPaths; an empty list excludes nothing.
        for (String excluded : excludedPaths) {
            if (path.contains(excluded)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flagged JPEG containers are accepted only for "全部" or "jpg". For other files "全部" accepts
     * all, and any other value must equal FileUtil.getFileExtension exactly.
     */
    private boolean matchesTypeFilter(boolean isJpeg, File file) {
        if (isJpeg) {
            if (typeFilter.equals("全部")) {
                return true;
            }
            return typeFilter.equals("jpg");
        }
        if (typeFilter.equals("全部")) {
            return true;
        }
        String fileTypeName = FileUtil.getFileExtension(file);
        return fileTypeName.equals(typeFilter);
    }

    /**
     * Entries that are not IMAGECACHE must be at least 5 * 1024 = 5120 bytes. Both bounds are
     * exclusive: with min 0 and max -1, an IMAGE of 6000 bytes passes, one of 5000 fails, and an
     * IMAGECACHE of 3000 passes because 3000 > 0.
     */
    private boolean isSizeAllowed(ImageInfo cache) {
        if (!cache.getImageType().equals(ImageType.IMAGECACHE) && cache.getImgSize() < (5 * 1024)) {
            return false;
        }
        if (maxImageBytes == -1) {
            return cache.getImgSize() > minImageBytes;
        }
        return cache.getImgSize() > minImageBytes && cache.getImgSize() < maxImageBytes;
    }

    /**
     * Resets changeCount, so the next progress figure starts at 0; selectedCount and foundCount
     * are not touched here.
     */
    public void clearResults() {
        if (this.results != null) {
            this.results.clear();
        }
        this.changeCount = 0;
    }

    public void setTypeFilter(String type) {
        this.typeFilter = type;
    }

    /**
     * Each case loads a saved path list under category "img"; a value outside 0 to 5 keeps the
     * previous excludedPaths.
     */
    public void setClearType(int type) {
        this.clearType = type;
        switch (clearType) {
            case 0:
                excludedPaths = ScanPathSaver.queryPaths("img", "clear_all");
                break;
            case 1:
                excludedPaths = ScanPathSaver.queryPaths("img", "clear_qq");
                break;
            case 2:
                excludedPaths = ScanPathSaver.queryPaths("img", "clear_wx");
                break;
            case 3:
                excludedPaths = ScanPathSaver.queryPaths("img", "clear_dd");
                break;
            case 4:
                excludedPaths = ScanPathSaver.queryPaths("img", "clear_other");
                break;
            case 5:
                excludedPaths = ScanPathSaver.queryPaths("img", "clear_system_app");
                break;
        }
    }

    /**
     * Drops the task when stopped or when no live executor exists, but refreshes lastActiveTime
     * before the executor check. changeCount counts only tasks the pool accepted and is bumped
     * under the lock that notifyStateChange also holds.
     */
    private void submitTask(Runnable task) {
        if (this.searchStopped.get()) {
            return;
        }
        this.lastActiveTime.set(System.currentTimeMillis());
        // 若 scanExecutor 尚未初始化或已 shutdown，就不再提交
        ExecutorService executor = this.scanExecutor;
        if (executor == null || executor.isShutdown()) {
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // runScan shut the executor down after the check above; dropped like any later task.
            return;
        }
        synchronized (this) {
            changeCount++;
        }
    }

    private void startTaskConsumer() {
        singleExecutor.execute(new TaskQueueConsumer());
    }

    /**
     * Blocks on take, runs each task on this thread, then trims the queue. An exception thrown by
     * a task leaves the loop and ends the thread, after which nothing takes from taskQueue.
     */
    public class TaskQueueConsumer implements Runnable {
        @Override
        public void run() {
            Runnable task = null;
            try {
                while (true) {
                    task = ImageScanDataDao.this.taskQueue.take();
                    if (task != null) {
                        task.run();
                    }
                    // poll removes from the head, so the oldest entries go: three workers queued
                    // during a scan leave only the last one to run next.
                    while (ImageScanDataDao.this.taskQueue.size() > 1) {
                        ImageScanDataDao.this.taskQueue.poll();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 全选或者取消全选
     */
    private void selectAll(boolean all) {
        // Sets the count to results.size() or to 0 and posts CHECK with changeCount as progress;
        // setValue means it runs on the main thread.
        ImageScan scanMessage;
        if (all) {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i) != null) {
                    results.get(i).setSelect(true);
                }
            }
            this.selectedCount.set(results.size());
            scanMessage = new ImageScan();
            scanMessage.setImageScanState(ImageScan.ImageScanState.CHECK).setProgress(changeCount);
            scanStateSource.setValue(scanMessage);
        } else {
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i) != null) {
                    results.get(i).setSelect(false);
                }
            }
            this.selectedCount.set(0);
            scanMessage = new ImageScan();
            scanMessage.setImageScanState(ImageScan.ImageScanState.CHECK).setProgress(changeCount);
            scanStateSource.setValue(scanMessage);
        }
    }


    /**
     * Returns null when the document no longer exists, and the tree task skips it. No content
     * detection happens here: an unknown extension stays UNKNOWN and matches only when typeFilter
     * is "全部" or equals the extension.
     */
    private ImageScanResult buildDocumentResult(DocumentFile f) {
        if (!f.exists()) {
            return null;
        }
        // 文件路径
        ImageScanResult scanResult = new ImageScanResult();
        File actualFile = UriFileResolver.toFile(f.getUri());
        String documentPath = actualFile.getPath();
        String type = FileUtil.getFileExtension(documentPath.toLowerCase());
        boolean match = true;
        String name = f.getName();
        switch (type) {
            case "gif":
                scanResult.setSuffix(ImageSuffix.GIF).setJpeg(false);
                break;
            case "jpg":
            case "jpeg":
                // jpeg类型的默认为jpg类型
                scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case "png":
                //png
                scanResult.setSuffix(ImageSuffix.PNG).setJpeg(false);
                break;
            case "heic":
                //heic
                scanResult.setSuffix(ImageSuffix.HEIC).setJpeg(false);
                break;
            case "webp":
                //webp
                scanResult.setSuffix(ImageSuffix.WEBP).setJpeg(false);
                break;
            default:
                // 以 .0 或 .1 结尾的按 jpeg 缓存处理,其余为未知类型
                if (documentPath.toLowerCase().endsWith(".0") || name.toLowerCase().endsWith(".1")) {
                    scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(true);
                } else {
                    scanResult.setSuffix(ImageSuffix.UNKNOWN).setJpeg(false);
                }
        }
        File file = new File(documentPath);
        // Same five checks as buildScanResult, except that the date comes from the DocumentFile.
        if (!matchesTypeFilter(scanResult.isJpeg(), file)
                || !isInTimeRange(f)
                || !isNotExcluded(file.getPath())
                || !matchesNameFilter(file)
                || !isAllowedPath(file.getPath())) {
            match = false;
        }
        scanResult.setMatch(match);
        return scanResult;
    }

    /**
     * 处理文件的创建,格式的判断，参数设置，写入到list中
     */
    private void scanFileOf(File imgFile, boolean isJpeg, ImageScanResult result) {
        // Flagged containers go straight to scanJpegsInFile, which applies neither minFileSize nor
        // isSizeAllowed. Plain images are measured by path, dropped if width or height is not
        // positive, and added under the lock only while the scan is not stopped.
        if (isJpeg) {
            scanJpegsInFile(imgFile);
            return;
        }
        // 排除小于指定文件大小的图片文件,直接过滤
        if (imgFile.length() < this.minFileSize.get()) {
            return;
        }
        // 通过格式判断出来的图片
        ImageInfo cache = new ImageInfo();
        cache.setCache(0);
        cache.setImgPath(imgFile.getAbsolutePath());
        cache.setItemType(ImageInfo.ITEMTYPE_IMG);
        cache.setCreateTime(FileUtil.getCreateTime(imgFile.getAbsoluteFile()));
        cache.setImageType(ImageType.IMAGE);
        cache.setImgSize(imgFile.length());
        cache.setImgSizeStr(FileUtils2.formatFileSize(imgFile.length()));
        // 对已识别的图片类型设置后缀名
        cache.setImageSuffix(result.getSuffix());
        int[] widthAndHeight = ImageFormatDetector.readSize(cache.getImgPath());
        cache.setImgWidth(widthAndHeight[0]);
        cache.setImgHeight(widthAndHeight[1]);
        // 分辨率不为0,这样应该可以避免某些文件头不完整的文件
        if (cache.getImgWidth() <= 0 || cache.getImgHeight() <= 0) {
            return;
        }

        // 判断是否在阈值范围内
        try {
            if (!searchStopped.get()) {
                if (isSizeAllowed(cache)) {
                    // 大于 200 KB 的图片文件
                    if (!largeImageNotified && cache.getImgSize() > largeImageThreshold) {
                        // 第一个大于 200 KB 的图片
                        largeImageNotified = true;
                        // The holder wraps the same ImageInfo object that is then added to results
                        // below.
                        ImageInfoHolder holder = new ImageInfoHolder(cache);
                        RxBus.getDefault().post(holder);
                    }
                    // Every image, the one announced above too, goes into the results.
                    synchronized (this) {
                        results.add(cache);
                        foundCount++;
                    }
                }
            }
            // 返回值论单个或者多线程已找到结果自增，避免多个线程同步问题；
            int count = processedCount.incrementAndGet();
            // Counted even when the entry was rejected by the stop flag or the size check; counts
            // 30, 60, 90 and so on trigger a progress post.
            if (count % 30 == 0) {
                this.notifyChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理document文件的创建,格式的判断，参数设置，写入到list中
     */
    private void processDocumentFile(DocumentFile imgFile, boolean isJpeg, ImageScanResult result) {
        // Document counterpart of scanFileOf: the path comes from UriFileResolver, dimensions are
        // read through the DocumentFile, and no large-image notice is posted.
        File actualFile = UriFileResolver.toFile(imgFile.getUri());
        String documentPath = actualFile.getPath();
        if (isJpeg) {
            scanDocumentJpegs(imgFile);
            return;
        }
        // 排除小于指定文件大小的图片文件,直接过滤
        if (imgFile.length() < this.minFileSize.get()) {
            return;
        }
        // 通过格式判断出来的图片
        ImageInfo cache = new ImageInfo();
        cache.setCache(0);
        cache.setImgPath(documentPath);
        cache.setItemType(ImageInfo.ITEMTYPE_IMG);
        cache.setCreateTime(FileUtil.getCreateTime(documentPath));
        cache.setImageType(ImageType.IMAGE);
        cache.setImgSize(imgFile.length());
        cache.setImgSizeStr(FileUtils2.formatFileSize(imgFile.length()));
        // 对已识别的图片类型设置后缀名
        cache.setImageSuffix(result.getSuffix());
        int[] widthAndHeight = ImageFormatDetector.readSize(imgFile);
        cache.setImgWidth(widthAndHeight[0]);
        cache.setImgHeight(widthAndHeight[1]);
        // 分辨率不为0,这样应该可以避免某些文件头不完整的文件
        if (cache.getImgWidth() <= 0 || cache.getImgHeight() <= 0) {
            return;
        }

        // 判断是否在阈值范围内
        try {
            if (!searchStopped.get()) {
                if (isSizeAllowed(cache)) {
                    synchronized (this) {
                        results.add(cache);
                        foundCount++;
                    }
                }
            }
            // 返回值论单个或者多线程已找到结果自增，避免多个线程同步问题；
            int count = processedCount.incrementAndGet();
            if (count % 30 == 0) {
                this.notifyChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches a document's bytes for JPEG start markers with a 1 MiB buffer used as two 512 KiB
     * halves. Each pass moves the upper half down, reads the next half above it and scans the
     * lower half, so a marker test near the end of the lower half can still see the following
     * bytes. position is the file offset of buffer index 0.
     */
    private void scanDocumentJpegs(DocumentFile documentFile) {
        JpegFileType jfTypeForType = new JpegFileType();
        byte[] mainbuff = new byte[1024 * 1024];
        List<ImageInfo> filteredList = new ArrayList<>();
        boolean stop = false;
        long position = 0; // 相对这个文件的位置
        InputStream in = null;
        try {
            Context context = AppHolder.getApp();
            in = context.getContentResolver().openInputStream(documentFile.getUri());
            // Half the buffer, 524288 bytes, is the read size and the scan window.
            int buffread = mainbuff.length / 2;
            int numInBuff = 0;
            while (true) {
                /*
                 * Move second half to first half, and fill with
                 * another half full of data.
                 */
                System.arraycopy(mainbuff, buffread, mainbuff, 0,
                        buffread);
                int cc = ((FileInputStream) in).read(mainbuff, buffread, buffread);
                // On the first pass numInBuff is 0, so nothing is scanned; that pass only fills
                // the upper half.
                for (int i = 0; i < numInBuff; i++) {
                    if (!jfTypeForType.isJpegMarkerAt(mainbuff, i)) {
                        continue;
                    }
                    FileContext bean = new FileContext(jfTypeForType, jfTypeForType.getFrames().get(0), 0L);
                    File f = UriFileResolver.toFile(documentFile.getUri());
                    bean.setPath(f.getPath());
                    /**
                     * Found file header.
                     */
                    bean.setOffset(i + position);
                    jfTypeForType.processRequest(getRecoverConfig().getCurrentReader(), bean);
                    try {
                        Bitmap bp = bean.getThumbnailDecoder().loadBitmap(
                                getRecoverConfig().getCurrentReader(), bean);
                        if (null != bp) {
                            ImageInfo cache = new ImageInfo();
                            cache.setCache(1);
                            cache.setImgPath(f.getPath());
                            cache.setCreateTime(FileUtil.getCreateTime(f.getPath()));
                            cache.setItemType(ImageInfo.ITEMTYPE_IMG);
                            cache.setHeadIndex(bean.getOffset());
                            cache.setImgSize(bean.getFileSize());
                            // tail = size + offset - 2; offset 1000 with size 5000 gives 5998.
                            // scanJpegFile uses the inverse, size = tail - head + 2.
                            cache.setTailIndex(cache.getImgSize() + bean.getOffset() - 2);
                            cache.setImgSizeStr(FileUtils2.formatFileSize(cache.getImgSize()));
                            cache.setImageType(ImageType.IMAGECACHE);
                            cache.setImageSuffix(ImageSuffix.JPEG);
                            // Hits are collected locally and appended in one addAll under the
                            // lock; they carry no width or height, and no size check or stop check
                            // is applied to them here.
                            filteredList.add(cache);
                            synchronized (this) {
                                foundCount++;
                            }
                            bp.recycle();
                        }
                        // 跳过已处理的文件头
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                position += numInBuff;
                if (stop) {
                    break;
                }
                // Example with a 700000-byte file: pass 1 reads 524288 and scans nothing; pass 2
                // reads 175712, scans 524288 bytes at position 0, then sets stop; pass 3 scans
                // 175712 bytes at position 524288 and breaks.
                if (cc != buffread) {
                    /**
                     * less data than expected, so read till 0
                     */
                    stop = true;
                }
                numInBuff = cc;
            }
            // The success path closes the stream here; the catch block closes it on failure.
            FileUtils2.closeQuietly(in);
            synchronized (this) {
                results.addAll(filteredList);
            }
            this.notifyChange();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils2.closeQuietly(in);
        }
    }

    /**
     * 扫描文件中jpg的数据. <p>
     *
     * @param file 扫描源
     */
    private void scanJpegsInFile(File file) {
        // File counterpart of scanDocumentJpegs with the same two-half buffer walk; it takes width
        // and height from the decoded bitmap and adds each hit under the lock unless stopped. The
        // stream is closed in finally.
        String filePath = file.getAbsolutePath();
        String msg = "Found file within " + filePath;
        JpegFileType jfTypeForType = new JpegFileType();
        byte[] mainbuff = new byte[1024 * 1024];
        boolean stop = false;
        long position = 0; // 相对这个文件的位置
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int buffread = mainbuff.length / 2;
            int numInBuff = 0;
            while (true) {
                /*
                 * Move second half to first half, and fill with
                 * another half full of data.
                 */
                System.arraycopy(mainbuff, buffread, mainbuff, 0,
                        buffread);
                int cc = in.read(mainbuff, buffread, buffread);
                for (int i = 0; i < numInBuff; i++) {
                    if (!jfTypeForType.isJpegMarkerAt(mainbuff, i)) {
                        continue;
                    }
                    FileContext bean = new FileContext(jfTypeForType, jfTypeForType.getFrames().get(0), 0L);
                    bean.setPath(file.getAbsolutePath());
                    /**
                     * Found file header.
                     */
                    bean.setOffset(i + position);
                    msg = "Found file within " + file.getAbsolutePath()
                            + " at position " + bean.getOffset();
                    jfTypeForType.processRequest(getRecoverConfig().getCurrentReader(), bean);
                    msg = "finallyBean.getFileSize():"
                            + bean.getFileSize();
                    try {
                        Bitmap bp = jfTypeForType.loadBitmap(
                                getRecoverConfig().getCurrentReader(), bean);
                        new StringBuilder().append("bitmap==null:").append(bp == null).toString();
                        if (null != bp) {
                            ImageInfo cache = new ImageInfo();
                            cache.setCache(1);
                            cache.setImgPath(file.getAbsolutePath());
                            cache.setCreateTime(FileUtil.getCreateTime(file.getAbsoluteFile()));
                            cache.setItemType(ImageInfo.ITEMTYPE_IMG);
                            cache.setHeadIndex(bean.getOffset());
                            cache.setImgSize(bean.getFileSize());
                            cache.setTailIndex(cache.getImgSize() + bean.getOffset() - 2);
                            cache.setImageType(ImageType.IMAGECACHE);
                            cache.setImgSizeStr(FileUtils2.formatFileSize(cache.getImgSize()));
                            cache.setImageSuffix(ImageSuffix.JPEG);
                            cache.setImgWidth(bp.getWidth());
                            cache.setImgHeight(bp.getHeight());
                            msg = "this.searchStop.get():"
                                    + this.searchStopped.get();
                            if (!this.searchStopped.get()) {
                                synchronized (this) {
                                    this.results.add(cache);
                                    this.foundCount++;
                                }
                            }
                            // recycle frees the bitmap's pixel memory once its dimensions have
                            // been copied.
                            bp.recycle();
                        }
                        // 跳过已处理的文件头
                        i++;
                    } catch (Exception e) {
                        msg = e.getMessage();
                        e.printStackTrace();
                    }
                }
                position += numInBuff;
                if (stop) {
                    break;
                }
                if (cc != buffread) {
                    /**
                     * less data than expected, so read till 0
                     */
                    stop = true;
                }
                numInBuff = cc;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(in);
        }
    }

    /**
     * 1.jpeg文件扫描流程开启;
     * 2.将扫描到的文件
     */
    private void scanJpegFile(final File file) {
        // Uses Image to locate JPEG segments by head and tail index; each segment gets size = tail
        // - head + 2, is skipped below minFileSize, and is read through RandomAccessFile to
        // measure its dimensions. Entries are added without the lock and without touching
        // foundCount.
        Image fa = new Image();
        String filePath = file.getAbsolutePath();
        fa.read(filePath);
        if (fa.isImage()) {
            final long cnt = fa.getSize();
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(filePath, "r");
                long length = randomAccessFile.length();
                // Runs cnt times; reaching cnt closes the file and returns, and the finally block
                // still releases the Image and closes again, which has no effect on a closed file.
                for (int i = 0; ; i++) {
                    if (i >= cnt) {
                        try {
                            randomAccessFile.close();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    ImageInfo cache = new ImageInfo();
                    cache.setCache(1);
                    cache.setImgPath(file.getAbsolutePath());
                    cache.setCreateTime(FileUtil.getCreateTime(file.getAbsoluteFile()));
                    cache.setItemType(ImageInfo.ITEMTYPE_IMG);
                    cache.setHeadIndex(fa.getHi(i));
                    cache.setTailIndex(fa.getTi(i));
                    cache.setImageType(ImageType.IMAGECACHE);
                    cache.setImgSize(cache.getTailIndex() - cache.getHeadIndex() + 2);
                    // 排除小于指定文件大小的图片文件,直接过滤
                    if (cache.getImgSize() < this.minFileSize.get()) {
                        continue;
                    }
                    cache.setImgSizeStr(FileUtils2.formatFileSize(cache.getImgSize()));
                    cache.setImageSuffix(ImageSuffix.JPEG);
                    // 超出文件末尾时截断读取长度
                    int readSize = (int) cache.getImgSize();
                    // Truncates at end of file: length 10000, head 9000 and size 1500 give
                    // readSize 1000, and imgSize becomes 1000.
                    if (readSize + cache.getHeadIndex() > length) {
                        readSize = (int) (length - cache.getHeadIndex());
                        cache.setImgSize(readSize);
                    }
                    byte[] buffer = new byte[readSize];
                    randomAccessFile.seek(cache.getHeadIndex());
                    randomAccessFile.readFully(buffer, 0, readSize);
                    int[] tmps = ImageFormatDetector.readSize(buffer);
                    cache.setImgWidth(tmps[0]);
                    cache.setImgHeight(tmps[1]);
                    // 分辨率不为0,这样应该可以避免某些文件头和尾重合的文件
                    if (cache.getImgWidth() <= 0 || cache.getImgHeight() <= 0) {
                        continue;
                    }
                    if (!this.searchStopped.get()) {
                        // 判断是否在阈值范围内
                        if (this.isSizeAllowed(cache)) {
                            this.results.add(cache);
                        }
                    }
                    // 返回值论单个或者多线程已找到结果自增，避免多个线程同步问题；
                    int count = processedCount.incrementAndGet();
                    if (count % 30 != 0) {
                        this.notifyChange();
                    }
                }
            } catch (IOException e) {
                // 读取失败时结束扫描
            } finally {
                // The nested finally closes the file even when release throws.
                try {
                    fa.release();
                } finally {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }

    /**
     * Case-insensitive substring test: "vfat" passes through "fat", "ext4" through "ext", while
     * "tmpfs" matches none.
     */
    private boolean isSupportedFileSystem(String fileSystemType) {
        fileSystemType = fileSystemType.toLowerCase(Locale.ROOT);
        return fileSystemType.contains("fat") ||
                fileSystemType.contains("ext") ||
                fileSystemType.contains("ntfs") ||
                fileSystemType.contains("btrfs") ||
                fileSystemType.contains("yaffs") ||
                fileSystemType.contains("fuseblk") ||
                fileSystemType.contains("usbfs") ||
                fileSystemType.contains("iso9660") ||
                fileSystemType.contains("f2fs") ||
                fileSystemType.contains("hfs");  // 添加常见的文件系统
    }

    /**
     * A preset non-empty storagePaths is normalised in place and returned. Otherwise volume paths
     * come from StorageManager.getVolumePaths, looked up by reflection; any failure is logged, and
     * if nothing was added the external storage root is the single fallback. The returned list is
     * the field itself.
     */
    public List<String> discoverStoragePaths(Context context) {
        if (!ListUtils.isNullOrEmpty(storagePaths)) {
            normalizeStoragePaths();
            return storagePaths;
        }
        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            String[] volumePaths = (String[]) getVolumePathsMethod.invoke(storageManager, new Object[0]);
            if (volumePaths != null && volumePaths.length > 0) {
                storagePaths.addAll(Arrays.asList(volumePaths));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (storagePaths.size() == 0 && Environment.getExternalStorageDirectory() != null) {
            storagePaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return storagePaths;
    }

    /**
     * Directory filter for FileUtils.listFiles: it accepts directories only while not stopped, so
     * raising the stop flag halts further descent.
     */
    public static final class MyDirectoryFileFilter extends AbstractFileFilter implements Serializable {
        /**
         * 是否缓存;
         */
        public boolean cache;

        public MyDirectoryFileFilter(boolean cache) {
            super();
            this.cache = cache;
        }

        public MyDirectoryFileFilter() {
        }

        public static final long serialVersionUID = -991394813941491234L;

        /**
         * Returns a new filter on each call.
         */
        public static final IOFileFilter INSTANCE(boolean cache) {
            return new MyDirectoryFileFilter(cache);
        }

        /**
         * Checks to see if the file is a directory.
         *
         * @param file the File to check
         * @return {@code true} if the file is a directory
         */
        @Override
        public boolean accept(final File file) {
            String filePath = file.getAbsolutePath();
            return !searchStopped.get() && file.isDirectory();
        }
    }

    /**
     * Walks a whole tree in one FileUtils.listFiles call and processes each matching file on this
     * thread; thumbMode doubles as the jpeg flag passed to scanFileOf, so thumb-mode files are
     * searched for embedded JPEG data.
     */
    public class DirectoryScanTask implements Runnable {
        public final File directory;
        public final boolean thumbMode;

        public DirectoryScanTask(File directory, boolean thumbMode) {
            this.directory = directory;
            this.thumbMode = thumbMode;
        }

        @Override
        public void run() {
            Collection<File> collection = FileUtils.listFiles(directory,
                    thumbMode ? new CacheThumbFilter() : new FileSizeFilter(),
                    MyDirectoryFileFilter.INSTANCE(thumbMode));
            for (File image : collection) {
                ImageScanResult scanResult = ImageScanDataDao.this.buildFileResult(image, thumbMode);
                if (scanResult.isMatch()) {
                    ImageScanDataDao.this.scanFileOf(image, thumbMode, scanResult);
                }
            }
            ImageScanDataDao.this.notifyChange();
        }
    }

    /**
     * True while a thread runs a task or a task waits in the queue; null or any other executor
     * type gives false, because instanceof is false for null.
     */
    static boolean isBusy(ExecutorService executor) {
        if (executor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
        }
        return false;
    }

    /**
     * 流程结束
     */
    public class ScanTimeoutWaiter implements Runnable {
        @Override
        public void run() {
            // Keeps waiting while the last activity is younger than idleWaitMs or the pool is
            // busy, unless stopped. Example: last activity at t with an idle pool releases between
            // t+2000 and t+2500 ms.
            while ((System.currentTimeMillis() - ImageScanDataDao.this.lastActiveTime.get()
                    < ImageScanDataDao.this.idleWaitMs || isBusy(ImageScanDataDao.this.scanExecutor))
                    && !ImageScanDataDao.this.searchStopped.get()) {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // One release per waiter run, matching the single acquire in runScan.
            ImageScanDataDao.this.doneSignal.release();
            ImageScanDataDao.this.scanFinished = true;
        }
    }

    /**
     * 通过 DocumentFile 扫描目录的任务。
     */
    public class DocumentTreeScanTask implements Runnable {
        public DocumentFile documentFile;

        public DocumentTreeScanTask(DocumentFile documentFile) {
            this.documentFile = documentFile;
        }

        /**
         * Two-way containment keeps both ancestors and descendants of an allowed path: for
         * ".../Android/data/pkg/files", ".../Android/data/pkg" passes because the allowed path
         * contains it, ".../Android/data/pkg/files/x" passes because it contains the allowed path,
         * and ".../Android/data/other" fails.
         */
        private boolean matchesAllowedPaths() {
            File actualFile = UriFileResolver.toFile(documentFile.getUri());
            String parentPath = actualFile.getPath();
            if (ListUtils.isNullOrEmpty(ImageScanDataDao.this.allowedPaths)) {
                return true;
            }
            for (String allowedPath : ImageScanDataDao.this.allowedPaths) {
                if (parentPath.contains(allowedPath) || allowedPath.contains(parentPath)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void run() {
            if (ImageScanDataDao.this.searchStopped.get()) {
                return;
            }

            // A null or empty listing ends the task without submitting anything.
            DocumentFile[] children = this.documentFile.listFiles();

            if (children == null || children.length == 0) {
                return;
            }

            // Files are processed inline on this pool thread; subdirectories become new pool tasks
            // after the exclusion and allowed-path checks.
            for (DocumentFile child : children) {

                if (ImageScanDataDao.this.searchStopped.get()) {
                    return;
                }
                if (child.isFile()) {
                    // 文件处理
                    ImageScanResult scanResult = ImageScanDataDao.this.buildDocumentResult(child);
                    if (scanResult == null) continue;
                    if (scanResult.isMatch()) {

                        DocumentImageTask task = new DocumentImageTask(child, scanResult);
                        // Refreshing before each inline file keeps the idle clock current while a
                        // large directory is worked through.
                        ImageScanDataDao.this.lastActiveTime.set(System.currentTimeMillis());
                        task.run();
                    }
                } else if (child.isDirectory()
                        && ImageScanDataDao.this.isNotExcluded(DocumentResolver.toFilePath(child.getUri().toString()))) {
                    DocumentTreeScanTask childTask = ImageScanDataDao.this.new DocumentTreeScanTask(child);
                    if (childTask.matchesAllowedPaths()) {
                        ImageScanDataDao.this.submitTask(childTask);
                    }
                }

            }
        }

        /**
         * With the gallery setting on, only paths under the recover centre name are refused;
         * otherwise directories named DCIM, in any letter case, are refused as well.
         */
        private boolean isAllowedDocumentFile(File doc) {
            if (SimplifySetConfigUtil.isScanerPicGalley()) {
                String recoverCenter = ImageScanDataDaoYp.recoverCenterName.toLowerCase();
                return !doc.getAbsolutePath().toLowerCase().contains(recoverCenter);
            }
            boolean isNotDCIM = !doc.getName().equalsIgnoreCase("DCIM");
            boolean isNotRecoverCenter = !doc.getAbsolutePath().toLowerCase().contains(ImageScanDataDaoYp.recoverCenterName.toLowerCase());
            return isNotDCIM && isNotRecoverCenter;
        }

        private boolean acceptDocumentFile(File file) {
            return true;
        }
    }

    /**
     * File counterpart of DocumentTreeScanTask: files are processed inline and every subdirectory
     * is submitted as a new pool task; filtering happens per file in buildScanResult rather than
     * per directory.
     */
    public class FileListScanTask implements Runnable {
        public File directory;

        public FileListScanTask(File directory) {
            this.directory = directory;
        }

        private boolean isAllowedFile(File doc) {
            if (SimplifySetConfigUtil.isScanerPicGalley()) {
                return !doc.getAbsolutePath().toLowerCase().contains(recoverCenterName.toLowerCase());
            }
            return !doc.getName().equalsIgnoreCase("DCIM")
                    && !doc.getAbsolutePath().toLowerCase().contains(recoverCenterName.toLowerCase());
        }

        @Override
        public void run() {
            if (ImageScanDataDao.this.searchStopped.get()) {
                return;
            }
            // listFiles gives null for a path it cannot list; that and an empty folder both end
            // the task.
            File[] files = this.directory.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File file : files) {
                if (ImageScanDataDao.this.searchStopped.get()) {
                    return;
                }
                if (file.isFile()) {
                    if (acceptFile(file)) {
                        ImageScanResult scanResult = ImageScanDataDao.this.buildScanResult(file);
                        if (scanResult.isMatch()) {
                            ImageScanDataDao.FileImageTask task = new ImageScanDataDao.FileImageTask(file, scanResult);
                            ImageScanDataDao.this.lastActiveTime.set(System.currentTimeMillis());
                            task.run();
                        }
                    }
                } else if (file.isDirectory()) {
                    FileListScanTask dirTask = ImageScanDataDao.this.new FileListScanTask(file);
                    ImageScanDataDao.this.submitTask(dirTask);
                }
            }
        }

        private boolean acceptFile(File file) {
            // 这里可以添加更多的条件来过滤文件
            return true;
        }
    }

    /**
     * Processes one document file inline and then posts a progress update to the main thread.
     */
    public class DocumentImageTask implements Runnable {

        public DocumentFile documentFile;
        public ImageScanResult scanResult;

        public DocumentImageTask(DocumentFile documentFile, ImageScanResult scanResult) {
            this.documentFile = documentFile;
            this.scanResult = scanResult;
        }

        public void notifyStateChange() {
            ImageScanDataDao.this.notifyStateChange(false);
        }

        @Override
        public void run() {
            if (ImageScanDataDao.this.searchStopped.get()) {
                return;
            }
            ImageScanDataDao.this.processDocumentFile(this.documentFile, this.scanResult.isJpeg(), this.scanResult);
            BackgroundExecutor.runOnMainThread(() -> this.notifyStateChange());
        }
    }

    /**
     * Has no stop check of its own; scanFileOf checks the flag before adding.
     */
    public class FileImageTask implements Runnable {

        public File file;
        public ImageScanResult scanResult;

        public FileImageTask(File file, ImageScanResult scanResult) {
            this.file = file;
            this.scanResult = scanResult;
        }

        public void notifyStateChange() {
            ImageScanDataDao.this.notifyStateChange(false);
        }

        @Override
        public void run() {
            ImageScanDataDao.this.scanFileOf(this.file, this.scanResult.isJpeg(), this.scanResult);
            BackgroundExecutor.runOnMainThread(() -> this.notifyStateChange());
        }
    }

    /**
     * The file accept needs a name containing "cache" and "thumb" with isImageFile false; with
     * isImageFile false, the middle clause reduces to a name containing "gallery3d".
     */
    public class CacheThumbFilter implements IOFileFilter {

        @Override
        public boolean accept(File filePath) {
            return filePath.isFile()
                    && filePath.getName().contains("cache")
                    && filePath.getName().contains("thumb")
                    && filePath.getName().contains("cache")
                    && (filePath.getName().contains("gallery3d") || ImageScanDataDao.this.isImageFile(filePath))
                    && !searchStopped.get() && !ImageScanDataDao.this.isImageFile(filePath);
        }

        /**
         * Refuses directories under recoverCenterName and those containing the lowered literal on
         * the last line.
         */
        @Override
        public boolean accept(File dir, String name) {
            String filePath = dir.getAbsolutePath();
            return !searchStopped.get()
                    && !filePath.toLowerCase().contains(recoverCenterName.toLowerCase())
                    && !filePath.toLowerCase().contains("tencent".toLowerCase());
        }
    }

    /**
     * Strictly greater than minFileSize, so with the default 0 empty files are left out.
     */
    public class FileSizeFilter implements IOFileFilter {
        @Override
        public boolean accept(java.io.File file) {
            return !searchStopped.get()
                    && file.isFile()
                    // 大于额定大小;
                    && file.length() > ImageScanDataDao.this.minFileSize.get();
        }

        @Override
        public boolean accept(java.io.File dir, String name) {
            String filePath = dir.getAbsolutePath();
            return !searchStopped.get()
                    && !filePath.toLowerCase().contains(recoverCenterName.toLowerCase())
                    && !filePath.toLowerCase().contains("tencent".toLowerCase());
        }
    }

    /**
     * Runs on the consumer thread, hence postValue. It resets the counters, resolves storage
     * roots, blocks in runScan, waits for counts to settle, and posts STOP or END_SCAN.
     */
    public class ScanWorker implements Runnable {
        @Override
        public void run() {
            try {
                ImageScanDataDao.this.scanning.set(true); // 开启扫描
                ImageScan scanMessage = null;
                scanMessage = new ImageScan();
                scanMessage.setImageScanState(ImageScan.ImageScanState.SCANNING);
                ImageScanDataDao.this.scanStateSource.postValue(scanMessage);
                ImageScanDataDao.this.lastListSize = 0;
                ImageScanDataDao.this.foundCount = 0;
                Context applicationContext = ImageScanDataDao.this.application.getApplicationContext();
                List<String> storagePaths = ImageScanDataDao.this.discoverStoragePaths(applicationContext);
                ImageScanDataDao.this.runScan(storagePaths);
                // 通知改变
                try {
                    // Example: the scan ends with foundCount 40 and lastListSize 0; both become
                    // results.size(), say 40, then a 3 s sleep and a progress post follow, and the
                    // next test 40 < 40 ends the loop. If nothing was found, 0 < 0 skips it.
                    while (ImageScanDataDao.this.lastListSize < ImageScanDataDao.this.foundCount) {
                        ImageScanDataDao.this.lastListSize = ImageScanDataDao.this.results.size();
                        ImageScanDataDao.this.foundCount = ImageScanDataDao.this.results.size();
                        Thread.sleep(3000);
                        ImageScanDataDao.this.notifyChange();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scanMessage = new ImageScan();
                // STOP if the flag is set at this point, END_SCAN otherwise.
                scanMessage.setImageScanState(searchStopped.get() ? ImageScan.ImageScanState.STOP : ImageScan.ImageScanState.END_SCAN);
                ImageScanDataDao.this.scanStateSource.postValue(scanMessage);
            } catch (Exception e) {
                // 停止扫描
                ImageScanDataDao.this.scanning.set(false);
            }
            ImageScanDataDao.this.scanning.set(false);
        }
    }

}
