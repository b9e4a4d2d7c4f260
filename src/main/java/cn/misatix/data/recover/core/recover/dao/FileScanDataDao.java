/*
 * Finds candidate files under storage roots for recovery. A single queue thread runs scan requests
 * one at a time, and each scan fans directory walks out to a pool of up to five threads. An idle
 * watcher ends the scan once the pool has had no pending work for the timeout. Files that pass the
 * size or extension, name and app-path rules are appended to a synchronized list, and progress,
 * selection and end states go to a LiveData on the main thread. Where document-tree access is
 * needed, Android/data is walked through DocumentFile while other roots use java.io.File; stop
 * sets a static flag that every walker checks.
 */
package cn.misatix.data.recover.core.recover.dao;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;

import cn.zalmevex.chat.recovery.BackgroundExecutor;
import cn.zalmevex.chat.recovery.ScanPathSaver;
import cn.zalmevex.chat.recovery.DocumentResolver;
import cn.zalmevex.chat.recovery.ImageFormatDetector;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.ScanTask5;
import cn.zalmevex.chat.recovery.ImageScanResult;
import cn.zalmevex.chat.recovery.UriFileResolver;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifySetConfigUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.entity.ImageScan;
import cn.misatix.data.recover.core.recover.util.ImageSuffix;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import androidx.lifecycle.MutableLiveData;
import androidx.documentfile.provider.DocumentFile;

/**
 * Each getInstance call builds a fresh object that starts its own queue thread, while stopped is
 * static and so shared by every object.
 */
public class FileScanDataDao {
    /**
     * SizeFileFilter, CacheThumbFilter and classifyFile skip any path containing this name,
     * ignoring case.
     */
    public static final String excludedDirName = "数据恢复中心";
    public static final String printLabel = "打印";
    public final Application application;
    /**
     * Runs TaskQueueWorker for the object's lifetime; having one thread, it runs ScanWorker
     * requests strictly one after another.
     */
    public ExecutorService fileScanExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set false when a ScanWorker starts and true by IdleWaiter just before it releases the scan;
     * ScanWorker posts an end state only when it is true.
     */
    public boolean idleFinished;
    public static FileScanDataDao instance;
    public String pathRule;
    public String nameRule;
    /**
     * Image types that isImageFile and classifyFile accept; JPEG starts on and PNG off.
     */
    public AtomicBoolean includeJpeg = new AtomicBoolean(true);
    public AtomicBoolean includePng = new AtomicBoolean(false);
    /**
     * Byte threshold for size-only acceptance, 30 * 1024 = 30720; a file must be strictly larger
     * to pass.
     */
    public AtomicLong minFileSize = new AtomicLong(30 * 1024);
    /**
     * Created per scan by runScan and set back to null after shutdown; submitTask drops work while
     * it is null or shut down.
     */
    public ExecutorService scanThreadPool = null;
    public AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * Unbounded queue of ScanWorker requests; TaskQueueWorker leaves at most one waiting request
     * after each run.
     */
    public LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue();
    public MutableLiveData<ImageScan> scanStateHolder = new MutableLiveData<>();
    /**
     * Pool tasks submitted but not yet finished; IdleWaiter keeps the scan alive while this is
     * above zero.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Released once by IdleWaiter to unblock runScan; runScan replaces it with a zero-permit
     * semaphore before starting each waiter, so each scan waits on its own permit.
     */
    public Semaphore scanDoneSignal = new Semaphore(0);
    /**
     * Time of the latest submission, task end or accepted file; IdleWaiter measures the quiet
     * period from it.
     */
    public AtomicLong lastActivityTime = new AtomicLong(0);
    public AtomicLong bytesScanned = new AtomicLong(0);
    /**
     * Selected entries, changed by setItemSelected and the select-all methods and kept at zero or
     * above.
     */
    public AtomicInteger selectedCount = new AtomicInteger(0);
    /**
     * Directory tasks accepted into the pool, posted as the progress value; only clearScannedFiles
     * resets it, runScan does not.
     */
    public int taskCount = 0;
    /**
     * Quiet period in milliseconds that IdleWaiter needs before it ends a scan.
     */
    public long idleTimeoutMillis = 2000;

    public static final long defaultIdleMillis = 2000;
    /**
     * Static, so a stop request reaches the walkers of every instance; runScan clears it at the
     * start of each scan.
     */
    public static AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Holds file extensions: shouldScanFile and shouldScanDirectly compare each file's lowercased
     * extension against its entries.
     */
    public List<String> excludedDirs = new ArrayList<>();
    /**
     * Scan roots; getStorageRoots fills it from the mounted volumes when it is empty and rewrites
     * WeChat and QQ wildcard entries otherwise.
     */
    public List<String> rootPaths = new ArrayList<>();
    /**
     * Filled by the pool's directory tasks at once, so the list is synchronized.
     */
    public List<FileSelectBean> scannedFiles = Collections.synchronizedList(new ArrayList<>());
    /**
     * Android/data roots set aside in document-tree mode; DocumentTreeScanner only descends into
     * directories related to one of them.
     */
    public List<String> androidDataPaths = new ArrayList<>();
    /**
     * Substrings from ScanPathSaver.queryPaths; a file whose path contains any of them is not
     * collected.
     */
    public List<String> excludeNames = new ArrayList<>();
    public List<String> wechatPaths = new ArrayList<>();

    /**
     * Builds a new instance on every call and replaces the static reference, so each call also
     * starts another queue thread.
     */
    public static  FileScanDataDao getInstance(Application application){
        instance = new FileScanDataDao(application);
        return instance;
    }

    /**
     * Starts the queue worker at once, so enqueued scans run without a further setup call.
     */
    public FileScanDataDao(Application application){
        this.application = application;
        startQueueWorker();
    }

    public void setIdleFinished(boolean idleFinished) {
        this.idleFinished = idleFinished;
    }

    /**
     * Same role as wechatPaths for QQ roots; isAllowedPath also applies it to TIM paths.
     */
    public List<String> qqPaths = new ArrayList<>();

    /**
     * Replaces excludeNames with what ScanPathSaver derives from the two rules; collectFile and
     * collectDocumentFile read the list for every file.
     */
    public void setExcludeRules(String pathRule, String nameRule) {
        this.pathRule = pathRule;
        this.nameRule = nameRule;
        excludeNames = ScanPathSaver.queryPaths(pathRule,nameRule);
    }

    public void setExcludedDirs(List<String> excludedDirs) {
        this.excludedDirs = excludedDirs;
    }

    private boolean isAllowedExtension(File file){
        String extension = FileUtil.getFileExtension(file).toLowerCase();
        if(excludedDirs.isEmpty()){
            return true;
        }
        return !excludedDirs.contains(extension);
    }

    public void setMinFileSize(long minSize) {
        minFileSize.set(minSize);
    }

    /**
     * Flags one image and adjusts the count, clamping at zero so an extra deselect cannot push it
     * negative, then posts CLICK; setValue requires the main thread, so call this from there.
     */
    public void setItemSelected(boolean isSelect, ImageInfo infos){
        infos.setSelect(isSelect);
        if(isSelect){
            selectedCount.incrementAndGet();
        }else{
            selectedCount.decrementAndGet();
            if(selectedCount.get() < 0){
                selectedCount.set(0);
            }
        }
        scanStateHolder.setValue(new ImageScan().setImageScanState(ImageScan.ImageScanState.CLICK));
    }

    public void selectAll(){
        setAllSelected(true);
    }

    public void deselectAll(){
        setAllSelected(false);
    }

    /**
     * Called from pool threads for every collected file; the update is moved to the main thread
     * before it touches the LiveData.
     */
    private void notifyProgress(){
        BackgroundExecutor.runOnMainThread(() -> postChangeState(false));
    }

    public int  getSelectedCount(){
        return selectedCount.get();
    }

    public boolean isScanning(){
        return scanning.get();
    }

    public boolean isIdleFinished(){
        return idleFinished;
    }

    /**
     * The queue is unbounded, so put does not wait; the request runs when TaskQueueWorker reaches
     * it.
     */
    public void enqueueScanTask(){
        try{
            taskQueue.put(new ScanWorker());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marks every non-null entry and sets the count to the list size, then posts CHECK with the
     * directory-task count as progress; it calls setValue, so main thread only.
     */
    private void setAllSelected(boolean selectAll){
        if(selectAll){
            for(int i=0;i<scannedFiles.size();i++){
                if(scannedFiles.get(i)!= null){
                    scannedFiles.get(i).setSelected(true);
                }
            }
            int allSize = scannedFiles.size();
            selectedCount.set(allSize);
            scanStateHolder.setValue(new ImageScan().setImageScanState(ImageScan.ImageScanState.CHECK).setProgress(taskCount));
        }else{
            for(int i=0;i<scannedFiles.size();i++){
                if(scannedFiles.get(i)!= null){
                    scannedFiles.get(i).setSelected(false);
                }
            }
            selectedCount.set(0);
            scanStateHolder.setValue(new ImageScan().setImageScanState(ImageScan.ImageScanState.CHECK).setProgress(taskCount));
        }
    }

    private void startQueueWorker(){
        fileScanExecutor.execute(new TaskQueueWorker());
    }

    /**
     * Posts START_SCAN directly, so call it on the main thread; the scan itself runs later on the
     * queue thread.
     */
    public void startScan(){
        scanStateHolder.setValue(new ImageScan().setImageScanState(ImageScan.ImageScanState.START_SCAN));
        enqueueScanTask();
    }

    public MutableLiveData<ImageScan> getScanState(){
        return scanStateHolder;
    }

    public List<FileSelectBean> getScannedFiles(){
        return scannedFiles;
    }

    public void stop(){
        requestStop();
    }

    /**
     * Only raises the flag: walkers return at their next check, IdleWaiter leaves its loop within
     * about 500 ms and releases runScan, and ScanWorker then posts STOP.
     */
    public void requestStop(){
        stopped.set(true);
    }

    /**
     * Empties the results and resets the progress counter.
     */
    public void clearScannedFiles(){
        if(scannedFiles != null){
            scannedFiles.clear();
        }
        taskCount = 0;
    }

    /**
     * Copies the given list and clears the WeChat and QQ sub-path filters, which splitAppDataPaths
     * rebuilds when getStorageRoots next runs.
     */
    public void setRootPaths(List<String> paths){
        rootPaths = new ArrayList<>();
        rootPaths.addAll(paths);
        wechatPaths.clear();
        qqPaths.clear();
    }

    /**
     * Reuses the current LiveData value object and switches it to ADD_DATA, unless a stop was
     * requested.
     */
    private void notifyAddData(){
        if(!stopped.get()){
            BackgroundExecutor.runOnMainThread(() -> scanStateHolder.setValue(scanStateHolder.getValue().setImageScanState(ImageScan.ImageScanState.ADD_DATA)));
        }
    }

    /**
     * Blocks the queue thread until IdleWaiter releases scanDoneSignal. Each directory task
     * submits its subdirectories as new tasks, so the walk spreads over the pool, and completion
     * is judged by idleness rather than by joining tasks.
     */
    private void runScan(List<String> roots){
        stopped.set(false);
        scanDoneSignal = new Semaphore(0);
        // Caps the pool at five threads: 8 cores give 5, 2 cores give 2.
        int cpusToUse = Math.min(Runtime.getRuntime().availableProcessors(), 5);
        String info = "availableProcessors: " + cpusToUse;
        scanThreadPool = Executors.newFixedThreadPool(cpusToUse);
        // Counting the start as activity gives the waiter a full timeout before any task is in
        // flight.
        lastActivityTime.set(System.currentTimeMillis());
        pendingCount.set(0);
        // The waiter gets its own thread; shutdown lets that thread end once the waiter returns.
        ExecutorService idleExecutor = Executors.newSingleThreadExecutor();
        idleExecutor.execute(new IdleWaiter());
        idleExecutor.shutdown();
        if(PermissionChecker2.needsDocumentTreeAccess()){
            // Android/data can only be walked through the document tree here
            List<String> finalPaths = new ArrayList<>();
            // Roots under Android/data are not walked as files; they become the filter list for
            // the single tree walk, and with none of them the whole Android/data tree is walked.
            List<String> androidPaths = new ArrayList<>();
            for(String path : roots){
                if(path.contains("Android/data")){
                    androidPaths.add(path);
                }else{
                    finalPaths.add(path);
                }
            }
            if(!ListUtils.isNullOrEmpty(finalPaths)){
                for(String path : finalPaths){
                    File pathFile = new File(path);
                    if(pathFile.exists() && pathFile.isDirectory()){
                        submitTask(new DirectoryScanner(pathFile));
                    }
                }
            }
            androidDataPaths = androidPaths;
            // One tree walker starts at the Android/data root built from
            // DocumentResolver.rootPath; hasAndroidDataMatch narrows it to the roots set aside
            // above.
            String treePath = DocumentResolver.rootPath + "Android/data";
            String uriString = DocumentResolver.toTreeUriString(treePath);
            DocumentFile root = DocumentFile.fromTreeUri(AppHolder.getApp(), Uri.parse(uriString));
            submitTask(new DocumentTreeScanner(root));

        }else{
            for(String path : roots){
                File pathFile = new File(path);
                if(pathFile.exists() && pathFile.isDirectory()){
                    submitTask(new DirectoryScanner(pathFile));
                }
            }
        }

        try{
            // Waits for IdleWaiter; if interrupted, the scan is torn down at once.
            scanDoneSignal.acquire();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        // shutdownNow interrupts any task still running, and the null field turns later submitTask
        // calls into no-ops.
        scanThreadPool.shutdownNow();
        scanThreadPool = null;
        // LiveData takes values on the main thread only.
        BackgroundExecutor.runOnMainThread(() -> postChangeState(true));
    }

    /**
     * Drops the task when stopped or when no live pool exists. lastActivityTime is stamped and
     * pendingCount raised before execute, so IdleWaiter cannot see zero pending and an old
     * timestamp while a child task is being handed over.
     */
    private void submitTask(Runnable task){
        if(stopped.get()){
            return;
        }
        lastActivityTime.set(System.currentTimeMillis());
        ExecutorService pool = scanThreadPool;
        if(pool == null || pool.isShutdown()){
            return;
        }
        pendingCount.incrementAndGet();
        try {
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    pendingCount.decrementAndGet();
                    lastActivityTime.set(System.currentTimeMillis());
                }
            });
        } catch (RejectedExecutionException e) {
            // runScan shut the pool down after the check above; dropped like any later task.
            pendingCount.decrementAndGet();
            return;
        }
        // Counted only after the pool accepted the task; the lock serializes the increment across
        // pool threads.
        synchronized (this) {
            taskCount++;
        }
    }

    /**
     * A WeChat path must contain a wechatPaths entry, and a QQ or TIM path a qqPaths entry; an
     * empty list allows all. With wechatPaths ["/cache"], ".../com.tencent.mm/cache/a.jpg" passes
     * and ".../com.tencent.mm/files/a.jpg" does not. Other paths always pass.
     */
    private boolean isAllowedPath(String path){
        if(path.contains("/com.tencent.mm")){
            if(ListUtils.isNullOrEmpty(wechatPaths)){
                return true;
            }
            for(String inPath : wechatPaths){
                if(path.contains(inPath)){
                    return true;
                }
            }
            return false;

        }else if(path.contains("/com.tencent.mobileqq") || path.contains("/com.tencent.tim")){
            if(ListUtils.isNullOrEmpty(qqPaths)){
                return true;
            }
            for(String inPath : qqPaths){
                if(path.contains(inPath)){
                    return true;
                }
            }
            return false;
        }else{
            return true;
        }
    }

    // Roots with "/*/" name sub-paths of the WeChat or QQ data dir; they are replaced by the app's data dir
    private void splitAppDataPaths(){
        List<String> removePaths = new ArrayList<>();
        List<String> qqRemovePaths = new ArrayList<>();
        for(String path : rootPaths){
            if(path.contains("com.tencent.mm") && path.contains("/*/")){
                wechatPaths.add(path.substring(path.indexOf("/*/")+2));
                removePaths.add(path);
            }
            if(path.contains("com.tencent.mobileqq") && path.contains("/*/")){
                qqPaths.add(path.substring(path.indexOf("/*/")+2));
                qqRemovePaths.add(path);
            }
        }
        // Wildcard roots are swapped for the app's whole data directory, added once per app
        // however many wildcards it had; the sub-path lists then narrow which files are kept.
        if(!ListUtils.isNullOrEmpty(removePaths)){
            rootPaths.removeAll(removePaths);
            rootPaths.add(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm");
        }
        if(!ListUtils.isNullOrEmpty(qqRemovePaths)){
            rootPaths.removeAll(qqRemovePaths);
            rootPaths.add(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq");

        }
    }

    /**
     * With roots already set, rewrites wildcard roots and returns the same list object. Otherwise
     * it appends every mounted volume path and falls back to the primary external storage
     * directory; once the list is filled, later calls take the first branch.
     */
    public List<String> getStorageRoots(Context context) {
        if (!ListUtils.isNullOrEmpty(rootPaths)) {
            splitAppDataPaths();
            return rootPaths;
        } else {
            try {
                // getVolumePaths is hidden, so it is called by reflection
                StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
                String[] paths = (String[]) getVolumePathsMethod.invoke(sm, new Object[]{});
                if (paths != null && paths.length > 0) {
                    rootPaths.addAll(Arrays.asList(paths));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when reflection failed or found no volumes.
            if (rootPaths.size() == 0 && Environment.getExternalStorageDirectory() != null) {
                rootPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
            return rootPaths;

        }
    }

    /**
     * A file is kept only if no stop was requested, it is non-empty, and both the name and
     * app-path filters pass; each kept file triggers a progress post.
     */
    private void collectFile(File file){
        try{
            FileSelectBean fileScanBean = new FileSelectBean();
            fileScanBean.setFile(file);
            fileScanBean.setSelected(false);
            if(!stopped.get() && file.length() > 0 && passesNameFilter(file.getPath()) && isAllowedPath(file.getPath())){
                scannedFiles.add(fileScanBean);
                notifyProgress();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Extension checks come first. Only when they fail, for a .png with PNG off or a name with no
     * image extension, does ImageFormatDetector.detectSuffix inspect the file, and the detected
     * type must still be enabled.
     */
    private boolean isImageFile(File file){
        String path = file.getAbsolutePath();
        String lowerPath = path.toLowerCase();
        boolean result = false;
        if(includeJpeg.get() && (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg"))){
            result = true;
        }
        if(includePng.get() && !result && lowerPath.endsWith(".png")){
            result = true;
        }
        ImageSuffix suffix;
        if(!result){
            suffix = ImageFormatDetector.detectSuffix(path);
            boolean matchJpeg = includeJpeg.get() && suffix == ImageSuffix.JPEG;
            boolean matchPng = includePng.get() && suffix == ImageSuffix.PNG;
            result = matchJpeg || matchPng;
        }
        return result;
    }
    /**
     * Same rules as collectFile, but the length comes from the DocumentFile while the stored File
     * and the path filters use the path UriFileResolver maps its URI to.
     */
    private void collectDocumentFile(DocumentFile documentFile){
        try{
            FileSelectBean fileScanBean = new FileSelectBean();
            fileScanBean.setFile(UriFileResolver.toFile(documentFile.getUri()));
            fileScanBean.setSelected(false);
            if(!stopped.get() && documentFile.length() > 0 && passesNameFilter(fileScanBean.getFile().getPath()) && isAllowedPath(fileScanBean.getFile().getPath())){
                scannedFiles.add(fileScanBean);
                notifyProgress();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Plain substring test: an entry such as "abc" excludes any path containing that text
     * anywhere, and an empty list excludes nothing.
     */
    private boolean passesNameFilter(String path){
        for(String excludeName : excludeNames){
            if(path.contains(excludeName)){
                return false;
            }
        }
        return true;
    }

    /**
     * Reuses the current value object, setting CHANGE with the directory-task count as progress;
     * it is skipped when stopped or when nothing has been posted yet, and both isFinished values
     * post the same state.
     */
    private void postChangeState(boolean isFinished){
        if(!stopped.get()){
            int currentTaskCount = taskCount;
            if(scanStateHolder.getValue() == null){
                return;
            }
            scanStateHolder.setValue(scanStateHolder.getValue().setImageScanState(ImageScan.ImageScanState.CHANGE).setProgress(currentTaskCount));
        }

    }

    /**
     * These static bridges let the inner task classes reach the outer object's private methods
     * through an explicit instance.
     */
    public static void addScannedFile(FileScanDataDao fileScanDataDao,File file) {
        fileScanDataDao.collectFile(file);
    }
    public static boolean shouldAcceptFile(FileScanDataDao fileScanDataDao,File file) {
        return fileScanDataDao.isImageFile(file);
    }
    /**
     * Collects one file on the calling pool thread, then hands ScanTask5 to the main thread.
     */
    public class FileTask implements Runnable{
        public File file;

        public FileTask(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            addScannedFile(FileScanDataDao.this,file);
            BackgroundExecutor.runOnMainThread(new ScanTask5(this));
        }

        /**
         * Posts a CHANGE update through postChangeState, which calls setValue, so it must run on
         * the main thread.
         */
        public void notifyUnchanged() {
            updateChangeState(FileScanDataDao.this,false);
        }
    }
    public static void updateChangeState(FileScanDataDao fileScanDataDao,boolean isFinished) {
        fileScanDataDao.postChangeState(isFinished);
    }
    public static void submitTaskOf(FileScanDataDao fileScanDataDao,Runnable task) {
        fileScanDataDao.submitTask(task);
    }

    // Releases the scan once no task is pending and none has been submitted or finished for the
    // idle timeout, or on stop
    public class IdleWaiter implements Runnable{
        @Override
        public void run() {
            // Polled every 500 ms. With the 2000 ms timeout, a last task ending at time t releases
            // the scan at the first check at or after t + 2000, so up to about 2.5 s later.
            while((pendingCount.get() > 0 || System.currentTimeMillis() - lastActivityTime.get() < idleTimeoutMillis) && !stopped.get()){
                try{
                    Thread.sleep(500);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
            // Set before the release, so the woken scan worker sees it and posts the end state.
            idleFinished = true;
            scanDoneSignal.release();
        }
    }
    /**
     * Lists one directory: qualifying files are collected inline on this thread, and each allowed
     * subdirectory becomes its own pool task.
     */
    public class DirectoryScanner implements Runnable{
        public File directory;

        public DirectoryScanner(File directory) {
            this.directory = directory;
        }

        @Override
        public void run() {
            if(stopped.get()){
                return;
            }
            File[] files = directory.listFiles();
            // listFiles returns null for an unreadable directory; that and an empty directory both
            // end the task.
            if(files == null || files.length == 0){
                return;
            }
            for(File file : files){
                if(stopped.get()){
                    return;
                }
                if(file.isFile()){
                    if(shouldScanFile(file)){
                        FileTask task = new FileTask(file);
                        lastActivityTime.set(System.currentTimeMillis());
                        task.run();
                    }
                }else if(file.isDirectory() && isAllowedDir(file)){
                    submitTaskOf(FileScanDataDao.this,new DirectoryScanner(file));
                }
            }
        }

        /**
         * With the video-gallery setting on, only paths containing
         * ImageScanDataDao.recoverCenterName are skipped; otherwise directories named DCIM, in any
         * case, are skipped too.
         */
        private boolean isAllowedDir(File file){
            if(SimplifySetConfigUtil.isScanerVideoGalley()){
                if(file.getAbsolutePath().toLowerCase().contains(ImageScanDataDao.recoverCenterName.toLowerCase())){
                    return false;
                }
                return true;
            }
            if(file.getName().equalsIgnoreCase("DCIM")){
                return false;
            }
            if(file.getAbsolutePath().toLowerCase().contains(ImageScanDataDao.recoverCenterName.toLowerCase())){
                return false;
            }
            return true;
        }

        /**
         * With no extension list, accepts any file larger than minFileSize; with a list, accepts
         * only listed extensions, whatever the size. With ["mp4"], a 1 KB a.mp4 passes and a 5 MB
         * b.jpg does not.
         */
        private boolean shouldScanFile(File file){
            String extension = FileUtil.getFileExtension(file).toLowerCase();
            if(excludedDirs.isEmpty() && file.length() > minFileSize.get()){
                return true;
            }
            if(excludedDirs.contains(extension)){
                return true;
            }
            return false;
        }
    }

    /**
     * Walks the Android/data document tree the way DirectoryScanner walks files, with the
     * androidDataPaths filter added for subdirectories.
     */
    public class DocumentTreeScanner implements Runnable{
        public DocumentFile document;

        public DocumentTreeScanner(DocumentFile document) {
            this.document = document;
        }

        @Override
        public void run() {
            if (stopped.get()) {
                return;
            } else {
                DocumentFile[] files = document.listFiles();
                if (files == null || files.length == 0) {
                    return;
                }
                for (DocumentFile file : files) {
                    if (stopped.get()) {
                        return;
                    }
                    if (file.isFile()) {
                        if (shouldScanDirectly(file)) {
                            DocumentFileTask task = new DocumentFileTask(file);
                            lastActivityTime.set(System.currentTimeMillis());
                            task.run();
                        }
                    } else if (file.isDirectory() && isAllowedPicPath(UriFileResolver.toFile(file.getUri()).getPath()) && new DocumentTreeScanner(file).hasAndroidDataMatch()) {
                        submitTaskOf(FileScanDataDao.this, new DocumentTreeScanner(file));
                    }
                }
            }
        }

        /**
         * Containment is checked both ways, so directories on the way to a listed path are walked
         * too. With ".../Android/data/com.a/files" listed, ".../Android/data/com.a" passes as
         * contained in it, ".../com.a/files/x" passes as containing it, and ".../com.b" fails.
         */
        private boolean hasAndroidDataMatch(){
            String path = UriFileResolver.toFile(document.getUri()).getPath();
            if(ListUtils.isNullOrEmpty(androidDataPaths)){
                return true;
            }
            for(String inPath : androidDataPaths){
                if(path.contains(inPath)||inPath.contains(path)){
                    return true;
                }
            }
            return false;
        }

        /**
         * Mirrors isAllowedDir, using the picture-gallery setting and
         * ImageScanDataDaoYp.recoverDirName; here DCIM is matched as a case-sensitive suffix of
         * the path.
         */
        private boolean isAllowedPicPath(String path){
            if (SimplifySetConfigUtil.isScanerPicGalley()) {
                if (path.toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase())) {
                    return false;
                }
                return true;
            } else {
                if (path.endsWith("DCIM")) {
                    return false;
                }
                if (path.toLowerCase().contains(ImageScanDataDaoYp.recoverDirName.toLowerCase())) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Same rule as shouldScanFile, taking the extension from the document name and the size
         * from the DocumentFile.
         */
        private boolean shouldScanDirectly(DocumentFile file){
            String extension = FileUtil.getFileExtension(file.getName()).toLowerCase();
            if(excludedDirs.isEmpty() && file.length() > minFileSize.get()){
                return true;
            }
            if(excludedDirs.contains(extension)){
                return true;
            }
            return false;
        }
    }
    /**
     * Collects one document on the pool thread, then posts a CHANGE update on the main thread.
     */
    public class DocumentFileTask implements Runnable{
        public DocumentFile document;

        public DocumentFileTask(DocumentFile document) {
            this.document = document;
        }

        @Override
        public void run() {
            addDocumentFile(FileScanDataDao.this,document);
            BackgroundExecutor.runOnMainThread(this::notifyUnchanged);
        }

        public void notifyUnchanged() {
            updateChangeState(FileScanDataDao.this,false);
        }
    }
    public static void addDocumentFile(FileScanDataDao fileScanDataDao,DocumentFile document) {
        fileScanDataDao.collectDocumentFile(document);
    }

    /**
     * Accepts any directory while ImageScanDataDao.searchStopped is false; the cache flag does not
     * change the result.
     */
    public static final class MyDirectoryFileFilter extends  AbstractFileFilter implements Serializable{
        public static final long serialVersionUID = -991394813941491234L;
        public boolean cache;
        public MyDirectoryFileFilter(boolean cache) {
            this.cache = cache;
        }
        public static IOFileFilter INSTANCE(boolean cache) {
            return new MyDirectoryFileFilter(cache);
        }

        @Override
        public boolean accept(File pathname) {
            String path = pathname.getAbsolutePath();
            return !ImageScanDataDao.searchStopped.get() && pathname.isDirectory() && (cache || (true));

        }

        public MyDirectoryFileFilter() {}
    }

    /**
     * 文件大小过滤器实现类
     *
     */
    public class SizeFileFilter implements IOFileFilter {
        /**
         * Accepts regular files strictly larger than minFileSize while no stop is requested.
         */
        @Override
        public boolean accept(File file) {
            return  !stopped.get() && file.isFile() && file.length() > minFileSize.get() ;
        }

        /**
         * Judges only the directory argument, ignoring the name: a directory whose path contains
         * the excluded directory name or "tencent", in any case, is rejected.
         */
        @Override
        public boolean accept(File file, String s) {
            String path = file.getAbsolutePath();
            return  !stopped.get() && !path.toLowerCase().contains(excludedDirName.toLowerCase()) && !path.toLowerCase().contains("tencent".toLowerCase());
        }
    }

    /**
     * 过滤文件类型
     *
     */
    public class CacheThumbFilter implements IOFileFilter {
        /**
         * Because isImageFile must be false, the middle clause reduces to the gallery3d test: a
         * file passes only if its name contains cache, thumb and gallery3d and it is not detected
         * as an enabled image type.
         */
        @Override
        public boolean accept(File file) {
            return file.isFile() && file.getName().contains("cache") && file.getName().contains("thumb")
                    && file.getName().contains("cache")
                    && (file.getName().contains("gallery3d") || shouldAcceptFile(FileScanDataDao.this,file))
                    && !stopped.get() && !shouldAcceptFile(FileScanDataDao.this,file);
        }

        /**
         * Same directory rule as the two-argument form in SizeFileFilter.
         */
        @Override
        public boolean accept(File file, String s) {
            String path = file.getAbsolutePath();
            return !stopped.get() && !path.toLowerCase().contains(excludedDirName.toLowerCase()) && !path.toLowerCase().contains("tencent".toLowerCase());
        }
    }

    /**
     * Runs each request, then drains the queue down to one, so a burst of startScan calls during a
     * scan leads to a single follow-up scan. An interrupt in take, or any exception a task throws
     * out, ends the loop, and no later scan runs on this instance.
     */
    public class TaskQueueWorker implements Runnable{
        @Override
        public void run() {
            while(true){
                try{
                    Runnable task = taskQueue.take();
                    if(task != null){
                        task.run();
                    }
                    while(taskQueue.size() > 1){
                        taskQueue.poll();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
    /**
     * Runs one full scan on the queue thread: it resets idleFinished, posts SCANNING, blocks in
     * runScan, then posts STOP or END_SCAN depending on whether a stop was requested.
     */
    public class ScanWorker implements Runnable{

        @Override
        public void run() {
            try{
                scanning.set(true);
                idleFinished = false;

                BackgroundExecutor.runOnMainThread(() -> scanStateHolder.setValue(new ImageScan().setImageScanState(ImageScan.ImageScanState.SCANNING)));
                runScan(getStorageRoots(application.getApplicationContext()));
                String info = "poststop:" + scanStateHolder.toString();
                // idleFinished stays false only if runScan returned without IdleWaiter releasing
                // it, as after an interrupt, and then no end state is posted.
                if(idleFinished){
                    ImageScan.ImageScanState endState = stopped.get()? ImageScan.ImageScanState.STOP : ImageScan.ImageScanState.END_SCAN;
                    BackgroundExecutor.runOnMainThread(() -> scanStateHolder.setValue(new ImageScan().setImageScanState(endState)));
                }
            }catch (Exception e){
                scanning.set(false);
            }
            scanning.set(false);
        }
    }

    /**
     * Substring test on the lowercased type: "vfat" matches through "fat" and "ext4" through
     * "ext". Locale.ROOT keeps the lowercasing independent of the device language.
     */
    private boolean isKnownFileSystem(String type){
        String lowerType = type.toLowerCase(Locale.ROOT);
        return lowerType.contains("fat") || lowerType.contains("ext") || lowerType.contains("ntfs")
                || lowerType.contains("btrfs") || lowerType.contains("yaffs") || lowerType.contains("fuseblk")
                || lowerType.contains("usbfs") || lowerType.contains("iso9660") || lowerType.contains("f2fs")
                || lowerType.contains("hfs");
    }

    /**
     * Reads the format setting on each call. Cache results pass for 全部 or jpg; other files pass
     * for 全部 or when their extension equals the lowercased setting.
     */
    private boolean matchesFormat(boolean isCache,File file){
        String scannerPicForamt = SimplifySetConfigUtil.getScanerPicForamt();
        String scannerPicForamtTrim = scannerPicForamt.toLowerCase();
        if(isCache){
            if(scannerPicForamtTrim.equals("全部")){
                return true;
            }
            if(scannerPicForamtTrim.equals("jpg")){
                return true;
            }
            return false;
        }
        if(scannerPicForamtTrim.equals("全部")){
            return true;
        }
        return FileUtil.getFileExtension(file).equals(scannerPicForamtTrim);
    }

    /**
     * Known extensions map straight to a suffix. A file with any other extension whose name
     * mentions cache, .thumb or gallery3d is treated as a JPEG cache file and gets the jpeg flag,
     * which matchesFormat reads as the cache case; the rest are typed by content detection.
     */
    private ImageScanResult buildImageResult(File file){
        ImageScanResult scanResult = new ImageScanResult();
        String filePath = file.getAbsolutePath();
        String fileExtension = FileUtil.getFileExtension(filePath.toLowerCase());
        String lowerFileName = file.getName();
        int formatIndex = -1;
        switch(fileExtension){
            case "gif" : formatIndex = 0;break;
            case "jpg" :formatIndex = 1;break;
            case "png" :formatIndex = 2;break;
            case "jpeg" :formatIndex = 3;break;
            case "webp" : formatIndex = 4;break;
        }
        switch (formatIndex){
            case 0:
                scanResult.setSuffix(ImageSuffix.GIF).setJpeg(false);
                break;
            case 1:
                scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case 2:
                scanResult.setSuffix(ImageSuffix.PNG).setJpeg(false);
                break;
            case 3:
                scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(false);
                break;
            case 4:
                scanResult.setSuffix(ImageSuffix.WEBP).setJpeg(false);
                break;
            default:
                boolean isCacheFile = lowerFileName.toLowerCase().contains("cache")
                        || lowerFileName.toLowerCase().contains(".thumb")
                        || lowerFileName.toLowerCase().contains("gallery3d");
                if(isCacheFile){
                    scanResult.setSuffix(ImageSuffix.JPEG).setJpeg(true);
                }else{
                    ImageSuffix format1 = ImageFormatDetector.detectSuffix(filePath);
                    boolean jpeg = includeJpeg.get() && format1 == ImageSuffix.JPEG;
                    if(!jpeg&&includePng.get()){
                        boolean png = format1 == ImageSuffix.PNG;
                    }
                    scanResult.setSuffix(format1);
                }
        }
        scanResult.setMatch(matchesFormat(scanResult.isJpeg(),file));
        return scanResult;
    }

    /**
     * The checks run in order: the excluded directory, then the cache branch, then extensions,
     * then content detection. In cache mode, a keyword path that isImageFile rejects counts as
     * JPEG, like .../cache/abc with no extension, while with JPEG on a keyword path ending .jpg is
     * not matched.
     */
    private ImageScanResult classifyFile(File file, boolean isCacheFile){
        ImageScanResult result = new ImageScanResult();
        String filePath = file.getAbsolutePath();
        String lowerPath = filePath.toLowerCase();
        if(lowerPath.contains(excludedDirName.toLowerCase())){
            result.setSuffix(ImageSuffix.UNKNOWN);
            result.setMatch(false);
            return result;
        }
        if(isCacheFile){
            boolean containsCacheKeyword = lowerPath.contains("thumb")
                    || lowerPath.contains("cache")
                    || lowerPath.contains("gallery3d");
            if(containsCacheKeyword && !isImageFile(file)){
                result.setSuffix(ImageSuffix.JPEG);
                result.setMatch(includeJpeg.get());
                return result;
            }
            result.setMatch(false);
            return result;
        }else if(lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg")){
            result.setSuffix(ImageSuffix.JPEG);
            result.setMatch(includeJpeg.get());
            return result;
        }else if(lowerPath.endsWith(".png")){
            result.setSuffix(ImageSuffix.PNG);
            result.setMatch(includePng.get());
            return result;
        }else if(lowerPath.endsWith(".gif")){
            result.setSuffix(ImageSuffix.GIF);
            result.setMatch(false);
            return result;
        }else if(lowerPath.endsWith(".webp")){
            result.setSuffix(ImageSuffix.WEBP);
            result.setMatch(false);
            return result;
        }
        // Reached for names without a recognized image extension; the detected type must also be
        // enabled to match.
        ImageSuffix detectedSuffix = ImageFormatDetector.detectSuffix(filePath);
        boolean matchJpeg = includeJpeg.get() && detectedSuffix == ImageSuffix.JPEG;
        boolean matchPng = includePng.get() && detectedSuffix == ImageSuffix.PNG;
        result.setSuffix(detectedSuffix);
        result.setMatch(matchJpeg || matchPng);
        return result;
    }
}
