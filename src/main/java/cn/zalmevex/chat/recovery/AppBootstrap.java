/*
 * Runs a file-recovery scan as a single shared instance. init must come first: it sets the context
 * and main-thread handler, registers the recognizers in a fixed order, gathers all their frame
 * types into fileTypes, and creates results. executeTask stops any running scan and starts a new
 * worker thread. With no device info it starts a folder walk; otherwise it reads a DiskReader 512
 * bytes at a time. Tasks report through notifyListener bundles tagged with a msgtype code, add
 * finds to foundFiles and results while holding the foundFiles lock, and clear currentTask when
 * they end. A static StringBuilder collects log lines and stack traces across the app.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.misatix.data.recover.core.recover.recover.FileType.FileTypeTiff;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppBootstrap {
    public static AppBootstrap instance;
    public Context context;
    public Handler mainHandler;
    public List<ThumbnailDecoder> recognizers;
    public ThumbnailDecoder fallbackRecognizer;
    /**
     * Receives every notifyListener bundle; while it is null, messages are built and then dropped.
     */
    public ProgressListener5 listener = null;
    /**
     * Flattened list of the frame types of every registered recognizer, filled by init in
     * recognizer order; the fallback recognizer is not included.
     */
    public final List<AttachmentInfo> fileTypes = new ArrayList<>();
    /**
     * Written by worker threads under a lock on this list, so any other thread reading it should
     * take the same lock.
     */
    public final List<FileContext> foundFiles = new ArrayList<>();
    /**
     * Stays null until init runs; scans only add to it, and executeTask does not clear it.
     */
    public List<FileContext> results;
    /**
     * Starts at construction time and changes only through setStartTime.
     */
    public long startTime = new Date().getTime();
    public String searchPath;
    public FileContext currentResult;
    public long endTime = new Date().getTime();
    /**
     * Kept so stop can join it, which makes sure the task has left its run loop before the reader
     * is closed.
     */
    public Thread workerThread;
    public DiskReader reader = null;
    /**
     * Set by executeTask and reset to null either by stop or by the task itself when run ends, so
     * hasTask turns false once a scan completes.
     */
    public ScanTask currentTask;
    public String logTag = "\u6253\u5370";

    /**
     * Returns its argument so the inner task classes can set the flag in one expression; the other
     * static accessors below likewise take the owner explicitly.
     */
    public static boolean updateFinished(AppBootstrap owner, boolean finished) {
        owner.setFinishedState(finished);
        return finished;
    }

    public static List foundFilesOf(AppBootstrap owner) {
        return owner.getFoundFiles();
    }

    public static DiskReader readerOf(AppBootstrap owner) {
        return owner.reader;
    }

    public static List resultsOf(AppBootstrap owner) {
        return owner.getResults();
    }

    public static String searchPathOf(AppBootstrap owner) {
        return owner.getSearchPath();
    }


    /**
     * Static, so it is shared by every instance; init replaces it with a fresh builder, which
     * discards earlier text.
     */
    public static StringBuilder log = new StringBuilder();//日志

    /**
     * Creates the instance on first use through createInstance, then keeps returning the same
     * object.
     */
    public static AppBootstrap getInstance() {
        if (instance == null) {
            instance = createInstance();
        }
        return instance;
    }

    /**
     * Releases the previous instance before replacing it: its scan is stopped, its reader is
     * closed and DeviceUtils is reset, so the old worker does not keep running alongside the new
     * one.
     */
    public static AppBootstrap createInstance() {
        AppBootstrap current = instance;
        if (current != null) {
            current.release();
        }
        AppBootstrap created = new AppBootstrap();
        instance = created;
        return created;
    }


    public static String getLog() {
        return log.toString();
    }

    public static ThumbnailDecoder getFallbackRecognizer(AppBootstrap owner) {
        return owner.fallbackRecognizer;
    }

    public boolean hasTask() {
        return this.currentTask != null;
    }

    public Context getContext() {
        return this.context;
    }

    public DiskReader getCurrentReader() {
        return this.reader;
    }

    /**
     * Does nothing when no task is running; the worker loops see the volatile flag and sleep in
     * 250 ms steps until it is cleared.
     */
    public void pauseTask() {
        ScanTask task = this.currentTask;
        if (task != null) {
            task.setPaused(true);
        }
    }

    /**
     * A percentage kept within 0 to 100 by setProgress, and also used by executeTask as the resume
     * point for a sector scan.
     */
    public float getProgress() {
        return this.progress;
    }

    public void resumeTask() {
        ScanTask task = this.currentTask;
        if (task != null) {
            task.setPaused(false);
        }
    }

    public boolean isPaused() {
        ScanTask task = this.currentTask;
        return task != null && task.isPaused();
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Returns 0 with no task; for a sector scan this is the byte offset of the sector being read
     * or about to be read.
     */
    public long getOffset() {
        ScanTask task = this.currentTask;
        if (task == null) {
            return 0;
        }
        return task.getOffset();
    }

    /**
     * Stops the scan and then resets device state; createInstance calls it on the instance being
     * replaced.
     */
    public void release() {
        stop();
        DeviceUtils.reset();
    }

    public List<AttachmentInfo> getFileTypes() {
        return this.fileTypes;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Order matters: the task is signalled, its thread is joined, and only then is the reader
     * closed, because SectorScanTask seeks and reads that reader inside its loop. An interrupted
     * join is ignored, and any other failure is logged rather than thrown.
     */
    public void stop() {
        try {
            ScanTask task = this.currentTask;
            if (task != null) {
                task.stop();
                try {
                    this.workerThread.join();
                } catch (InterruptedException ignored) {
                }
                this.currentTask = null;
            }
            if (this.reader != null) {
                this.reader.close();
                this.reader = null;
            }
        } catch (Exception e) {
            logException(e);
            e.printStackTrace();
        }
    }

    public static List recognizersOf(AppBootstrap owner) {
        return owner.recognizers;
    }

    public static ScanTask updateCurrentTask(AppBootstrap owner, ScanTask task) {
        owner.currentTask = task;
        return task;
    }

    /**
     * Wraps each entry in ">>> " and "<<<". The writer buffer is cleared before the cause's trace
     * is printed, so that trace is appended on its own after the full trace.
     */
    public static void logException(Throwable th) {
        log.append(">>> ");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        log.append(stringWriter.toString());
        if (th.getCause() != null) {
            stringWriter.getBuffer().setLength(0);
            th.getCause().printStackTrace(printWriter);
            log.append(stringWriter.toString());
        }
        log.append("<<<\n");
    }

    public List<FileContext> getResults() {
        return this.results;
    }

    public String getSearchPath() {
        return this.searchPath;
    }

    public boolean isProVersion() {
        return this.proVersion;
    }

    public ProgressListener5 getListener() {
        return this.listener;
    }

    /**
     * Appends the message followed by a newline to the shared static log.
     */
    public static void appendLog(String message) {
        log.append(message);
        log.append("\n");
    }

    public void setSearchPath(String searchPath) {
        this.searchPath = searchPath;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFinishedState(boolean finished) {
        this.finished = finished;
    }

    public List<FileContext> getFoundFiles() {
        return this.foundFiles;
    }

    /**
     * Clamps the value; the negated comparisons also catch NaN. For example, 150 becomes 100, -3
     * becomes 0 and NaN fails the first test and becomes 0. The force flag does not affect the
     * result.
     */
    public void setProgress(float f, boolean force) {
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        if (!(f <= 100.0f)) {
            f = 100.0f;
        }
        this.progress = f;
    }

    /**
     * Called directly on whichever thread invokes it, usually the worker, so the listener also
     * runs there. Codes sent in this class: 2 progress tick, 3 scan complete, 4 sector read error,
     * 5 start failure, 6 folder status text; the message key is left out when the message is null.
     */
    public void notifyListener(int msgType, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("msgtype", msgType);
        if (message != null) {
            bundle.putString("message", message);
        }
        ProgressListener5 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onMessage(bundle);
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /**
     * The flags are volatile so that pause and stop calls made from other threads are seen by the
     * run loop without locking.
     */
    public abstract class ScanTask implements Runnable {

        public long offset = 0;// 当前扫描偏移量（字节）


        public volatile boolean pausedFlag = false;// 扫描是否暂停（volatile 保证多线程可见性）


        public volatile boolean stoppedFlag = false;// 扫描是否停止


        /**
         * 获取当前扫描进度（字节偏移量）
         */
        public long getOffset() {
            return offset;
        }

        /**
         * 停止扫描（设置停止标志）
         */
        public void stop() {
            stoppedFlag = true;
        }

        /**
         * 当前扫描是否被暂停
         */
        public boolean isPaused() {
            return pausedFlag;
        }

        /**
         * 当前扫描是否停止
         */
        public boolean isStopped() {
            return stoppedFlag;
        }


        /**
         * 设置扫描暂停状态（true 暂停，false 继续）
         */
        public void setPaused(boolean paused) {
            pausedFlag = paused;
        }

    }


    public class FolderScanTask extends ScanTask {

        /**
         * In the extraction branch, files ending in one of these are skipped entirely; matching
         * runs against the lower-cased path.
         */
        public String[] mediaExtensions = {".png", ".tif", ".tiff", ".3gp", ".mp3", ".wma", ".mp4", ".m4v", ".mov", ".avi", ".wav", ".flv", ".f4v", ".m4v", ".ogg", ".ogv"};


        /**
         * 上一次界面更新时间
         */
        public long lastUpdate;


        /**
         * Walks folders recursively with the root at depth 0, so at most 13 levels (0 to 12) are
         * visited. In database mode every file is passed to FileSearcher, and paths containing
         * ".thumb" or "imgcache" that return a positive count are collected, up to 100. In
         * extraction mode, collected paths are skipped, JPEG files are decoded by the fallback
         * recognizer, and other non-media files go to FileSearcher. An exception, including an
         * interrupted sleep, ends the listing of the current folder only.
         */
        private void scanFolder(File folder, int depth, List<String> dbList, boolean searchDbOnly) {
            String format = "scanFolder:" + folder.getAbsolutePath();
            if (depth <= 12 && !stoppedFlag) {
                try {

                    // listFiles returns null for unreadable paths and non-directories, and such
                    // folders are simply skipped.
                    File[] subItems = folder.listFiles();
                    if (subItems != null) {
                        for (File childItem : subItems) {

                            // Checked for each entry, so a stop takes effect within one file even
                            // deep in the recursion.
                            if (stoppedFlag) {
                                return;
                            }

                            // 处理暂停
                            while (pausedFlag && !stoppedFlag) {
                                Thread.sleep(250L);
                            }

                            // 每 500ms 更新一次 UI
                            if (System.currentTimeMillis() - this.lastUpdate > 500) {
                                this.lastUpdate = System.currentTimeMillis();
                                AppBootstrap.this.notifyListener(6, "Scanning " + folder.getPath());

                                Thread.sleep(10L); // 稍微休眠
                            }


                            if (!childItem.isDirectory()) {
                                String absolutePath = childItem.getAbsolutePath();
                                String lowerPath = absolutePath.toLowerCase(Locale.ROOT);

                                if (searchDbOnly) {
                                    // 阶段1：查找缩略图数据库（如 .thumb 文件或 ImgCache）
                                    int searchResult = FileSearcher.searchFile(childItem, AppBootstrap.this, this);
                                    boolean isThumbDb = lowerPath.contains(".thumb") || lowerPath.contains("imgcache");
                                    boolean hasThumbIndicator = searchResult > 0;
                                    // Both conditions must hold, and the list stops growing at 100
                                    // entries; further matches are still searched but are not
                                    // recorded.
                                    if (isThumbDb && hasThumbIndicator && dbList.size() < 100) {
                                        dbList.add(absolutePath);
                                    }
                                } else if (!dbList.contains(absolutePath)) {
                                    // 阶段2：按扩展名直接提取文件
                                    FileContext cachedFile;
                                    if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg")) {
                                        // The JPEG context uses the first frame of the fallback
                                        // recognizer at offset 0 and is kept only when processing
                                        // gives it a positive size.
                                        cachedFile = new FileContext(
                                                getFallbackRecognizer(AppBootstrap.this),
                                                getFallbackRecognizer(AppBootstrap.this).getFrames().get(0),
                                                0L
                                        );
                                        cachedFile.setPath(absolutePath);
                                        getFallbackRecognizer(AppBootstrap.this).processRequest(null, cachedFile);
                                        if (cachedFile.getFileSize() > 0) {
                                            synchronized (foundFilesOf(AppBootstrap.this)) {
                                                foundFilesOf(AppBootstrap.this).add(cachedFile);
                                            }
                                        }
                                    } else if (!hasMediaExtension(lowerPath)) {
                                        String tag = AppBootstrap.this.logTag;
                                        String log1 = "scanFolder:toLowerCase : " + lowerPath;
                                        FileSearcher.searchFile(childItem, AppBootstrap.this, this);
                                    }
                                }
                            } else if (!isSkippedFolder(childItem)) {
                                // 如果是文件夹，递归扫描下一层
                                scanFolder(childItem, depth + 1, dbList, searchDbOnly);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Any folder whose lower-cased path contains both "com.google" and "maps" is not descended
         * into; either substring alone is not enough.
         */
        private boolean isSkippedFolder(File folder) {
            String path = folder.getAbsolutePath().toLowerCase(Locale.ROOT);
            return path.contains("com.google") && path.contains("maps");
        }

        private boolean hasMediaExtension(String lowerPath) {
            for (String ext : mediaExtensions) {
                if (lowerPath.endsWith(ext)) return true;
            }
            return false;
        }

        /**
         * When a search path is set, it replaces the detected storage volumes. Only the
         * database-collecting pass runs here. The finished flag and code 3 are sent only when the
         * scan was not stopped, while currentTask is cleared in every case.
         */
        @Override
        public void run() {
            try {
                updateFinished(AppBootstrap.this, false);
                lastUpdate = System.currentTimeMillis();
                List<String> volumes = FileUtils2.getStorageVolumes(AppBootstrap.this.getContext());
                if (!TextUtils.isEmpty(searchPathOf(AppBootstrap.this))) {
                    volumes.clear();
                    volumes.add(searchPathOf(AppBootstrap.this));
                }
                for (String device : volumes) {
                    String detected = ">>> Volume detected: " + device;
                }
                ArrayList<String> dbList = new ArrayList<>();
                // 阶段1：在所有存储卷中查找缩略图数据库
                for (String volume : volumes) {
                    scanFolder(new File(volume), 0, dbList, true);
                }
                String found = ">>> Thumb DBs found: " + dbList.size();


            } catch (Exception e) {
                logException(e);
                e.printStackTrace();
            }

            if (!stoppedFlag) {
                updateFinished(AppBootstrap.this, true);
                AppBootstrap.this.notifyListener(3, null);
            }
            updateCurrentTask(AppBootstrap.this, null);
        }
    }


    public class SectorScanTask extends ScanTask {


        public long lastUpdate;


        /**
         * Rounds down to a sector boundary by integer division. For example, 1300 becomes 2 * 512
         * = 1024 and 511 becomes 0.
         */
        public SectorScanTask(long sectorOffset) {
            // 确保 sectorOffset 对齐到一个512字节的扇区边界
            this.offset = (sectorOffset / 512) * 512;
        }


        @Override
        public void run() {
            try {
                byte[] sectorData = new byte[512]; // 512字节的扇区缓冲区
                updateFinished(AppBootstrap.this, false);
                lastUpdate = System.currentTimeMillis();
                // A decoder is enabled only if at least one of its frames is checked. Since init
                // checks only the first collected frame, by default just the first recognizer
                // takes part unless more frames are checked.
                for (ThumbnailDecoder decoder : (List<ThumbnailDecoder>) recognizersOf(AppBootstrap.this)) {
                    decoder.setEnabled(false);
                    for (AttachmentInfo frame : decoder.getFrames()) {
                        String checkedState = "frame.isChecked():" + frame.isChecked();
                        if (frame.isChecked()) {
                            decoder.setEnabled(true);
                            break;
                        }
                    }
                }

                Mp4FileHandler.resetFailureCount();
                // 扫描循环
                String tag = AppBootstrap.this.logTag;
                String stoppedState = "stoppedFlag:" + stoppedFlag;
                // While paused, the loop sleeps 250 ms without advancing the offset, so resuming
                // continues from the same sector.
                while (!stoppedFlag) {
                    if (pausedFlag) {
                        Thread.sleep(250L);
                    } else {
                        try {
                            // Seek, read and parsing all run under the reader's lock, so no other
                            // code locking the reader can move its position between those steps.
                            synchronized (readerOf(AppBootstrap.this)) {
                                // 读取当前扇区数据
                                readerOf(AppBootstrap.this).seek(offset); // 定位到指定偏移量
                                readerOf(AppBootstrap.this).read(sectorData, 0, 512); // 读取512字节的扇区数据

                                // 遍历所有识别器
                                for (final ThumbnailDecoder decoder : (List<ThumbnailDecoder>) recognizersOf(AppBootstrap.this)) {
                                    if (decoder.isEnabled()) {
                                        // The decoder gets the sector buffer along with the reader
                                        // and offset, so it can read beyond the 512 bytes to
                                        // recognise a header.
                                        AttachmentInfo parsedFrame = decoder.parseFrame(sectorData, readerOf(AppBootstrap.this), offset); // 解析文件头

                                        if (parsedFrame != null && parsedFrame.isChecked()) {
                                            // handleRequest fills both contexts. The first is
                                            // stored whenever its size is positive, and the second
                                            // goes to results only in that same case and only if
                                            // its own size is also positive.
                                            FileContext fileContext = new FileContext(decoder, parsedFrame, offset);
                                            FileContext resultContext = new FileContext(decoder, parsedFrame, offset);
                                            decoder.handleRequest(readerOf(AppBootstrap.this), fileContext, resultContext);

                                            String s = "c0794f2.getFileSize():" + resultContext.getFileSize();

                                            // 发现有效文件，添加到结果列表
                                            if (fileContext.getFileSize() > 0) {
                                                synchronized (foundFilesOf(AppBootstrap.this)) {
                                                    foundFilesOf(AppBootstrap.this).add(fileContext);
                                                    if (resultContext.getFileSize() > 0) {

                                                        resultsOf(AppBootstrap.this).add(resultContext);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // 每 500ms 更新一次进度
                            if (System.currentTimeMillis() - lastUpdate > 500) {
                                lastUpdate = System.currentTimeMillis();
                                AppBootstrap.this.notifyListener(2, null);
                                Thread.sleep(10L); // 稍微休眠
                            }
                        } catch (Exception e) {
                            logException(e);
                            e.printStackTrace();
                            // 发生错误，短暂暂停后报告
                            Thread.sleep(400L);
                            AppBootstrap.this.notifyListener(4, e.getMessage());
                        }

                        // A sector that failed is passed over like any other.
                        offset += 512; // 移动到下一个扇区

                        // 检查是否扫描完整个设备
                        if (offset + 512 > readerOf(AppBootstrap.this).getDeviceSize()) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                logException(e);
                e.printStackTrace();
            }

            // 扫描完成
            if (!stoppedFlag) {
                updateFinished(AppBootstrap.this, true);
                AppBootstrap.this.notifyListener(3, null);
            }
            updateCurrentTask(AppBootstrap.this, null);
        }
    }


    /**
     * Must run before executeTask or runOnUiThread, because it creates the main-looper handler,
     * the recognizer list and results. The recognizer order set here is the order in which each
     * sector is tried and the order of fileTypes. The pro flag is set whenever the package name
     * contains "pro".
     */
    public void init(Context context2) {
        this.context = context2;
        this.mainHandler = new Handler(this.context.getMainLooper());
        log = new StringBuilder();
        appendLog("Package name: " + this.context.getPackageName());
        if (this.context.getPackageName().contains("pro")) {
            this.proVersion = true;
        }
        this.recognizers = new ArrayList<ThumbnailDecoder>();
        this.recognizers.add(new PngFileType());
        this.recognizers.add(new Mp4FileHandler());
        this.recognizers.add(new DocFileType());
        this.recognizers.add(new Mp3MetadataReader());
        this.recognizers.add(new Mp4FileType());
        this.recognizers.add(new Mp3FileType());
        this.recognizers.add(new GifFileType());
        this.recognizers.add(new FileTypeTiff());
        this.recognizers.add(new BmpFileType());
        this.recognizers.add(new PdfFileHandler());
        this.recognizers.add(new OfficeArchiveDetector());
        this.recognizers.add(new ArchiveFileType());
        this.recognizers.add(new VcfFormatHandler());
        this.fallbackRecognizer = new FallbackFileType();
        // Copies each recognizer's frames in order into fileTypes; this list is not cleared first,
        // so each call appends again.
        for (int i2 = 0; i2 < this.recognizers.size(); i2++) {
            for (int i3 = 0; i3 < this.recognizers.get(i2).getFrames().size(); i3++) {
                this.fileTypes.add(this.recognizers.get(i2).getFrames().get(i3));
            }
        }
        // Checks the first collected frame, which belongs to the first recognizer added above;
        // this throws if no recognizer reports any frames.
        this.fileTypes.get(0).setChecked(true);
        this.results = new ArrayList<FileContext>();
    }


    public void setListener(ProgressListener5 listener) {
        this.listener = listener;
    }

    public void setCurrentResult(FileContext currentResult) {
        this.currentResult = currentResult;
    }

    public FileContext getCurrentResult() {
        return this.currentResult;
    }

    /**
     * Clears foundFiles but not results. An empty device string starts a folder scan; otherwise a
     * sector scan resumes at the current progress percentage of the device size, clamped to
     * between 0 and size - 1. For example, a size of 1,000,000 at 25 gives 250,000, aligned to
     * 249,856; at 100 it is clamped to 999,999 and aligned to 999,936. Any start failure is
     * reported as code 5.
     */
    public void executeTask(String argDeviceInfo, final String _str1) {
        try {
            stop();// 停止当前任务
            this.foundFiles.clear();
            this.finished = false;
            if (TextUtils.isEmpty(argDeviceInfo)) {
                String log = "executeTask: ---> str:" + argDeviceInfo + "str2:" + _str1;
                currentTask = new FolderScanTask();
            } else {


                this.reader = new DiskReader(argDeviceInfo, _str1);
                this.reader.clearBuffer();


                long j = 0L;
                long simulatedSize = (long) (this.reader.getDeviceSize() / 100.0 * progress);
                if (simulatedSize >= j) {
                    j = simulatedSize;
                }
                if (j >= this.reader.getDeviceSize()) {
                    j = this.reader.getDeviceSize() - 1;
                }
                currentTask = new SectorScanTask(j);
            }
            workerThread = new Thread(currentTask);
            // The worker runs at minimum priority so the long scan yields to the UI thread.
            workerThread.setPriority(Thread.MIN_PRIORITY);
            workerThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            logException(e);
            notifyListener(5, e.getMessage());
        }
    }

    /**
     * Posts to the handler created by init; before init mainHandler is null.
     */
    public void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void notifyEmpty(final String str, final boolean isEmpty) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    public float progress = 0.0f;
    public boolean finished = false;
    public boolean enabled = true;
    public boolean paused = false;
    public long scanLimit = 100000L;
    public boolean proVersion = false;
    public boolean debugEnabled = false;
    public boolean quickScan = false;

    public void setQuickScan(boolean quickScan) {
        this.quickScan = quickScan;
    }
}
