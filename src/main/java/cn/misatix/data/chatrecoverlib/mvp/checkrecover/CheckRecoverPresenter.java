/*
 * Fetches two remote configs for the check screen and runs a paced walk of a storage directory;
 * the walk's only output is a stream of path callbacks to the view. Each remote call goes through
 * the RxUtils transformers, and its result reaches the view through showGetBussinessConfigSuccess
 * or showTextConfig. scanWxPath wraps scanLocalAllFile in an Observable, then reports a finishing
 * message and calls showScanEnd. The fields time, timeMax and delay form one budget shared by
 * every scan on the same instance, and nothing in this class resets time.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import cn.zalmevex.chat.recovery.BasePresenter;
import androidx.documentfile.provider.DocumentFile;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import io.reactivex.Observable;
import cn.zalmevex.chat.recovery.UriFileResolver;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
import cn.misatix.data.chatrecoverlib.util.FileUriUtils;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CheckRecoverPresenter extends BasePresenter<CheckRecoverContract.View> {
    /**
     * Scan budget in milliseconds. With delay at 100, it allows 7000 / 100 = 70 reported files
     * across all scans of this instance.
     */
    public long timeMax = 7 * 1000L;
    public long time = 0;
    /**
     * Pause for each reported file. It paces the on-screen list and is also charged against
     * timeMax.
     */
    public long delay = 100L;

    public void getBussinessConfig1() {
        addSubscribe(mDataManager.getBusinessConfig1().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.<CommonListBean>handleResult()).subscribeWith(new ErrorHandlingObserver<CommonListBean>(mView) {
            @Override
            public void onNext(CommonListBean commonListBean) {
                try {
                    // The config_value string of the response is parsed as JSON into
                    // RecoverPageCheckConfigBean. Any exception thrown while parsing or inside the
                    // view callback is caught and printed, and the view then gets no success call.
                    String config_value = commonListBean.getConfig_value();
                    Gson gson = new Gson();
                    mView.showGetBussinessConfigSuccess(gson.fromJson(config_value, RecoverPageCheckConfigBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }


    public void getTextConfig(String keys) {
        addSubscribe(mDataManager.textConfigList(keys).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.<TextConfigBean>handleResult()).subscribeWith(new ErrorHandlingObserver<TextConfigBean>(mView) {
            @Override
            public void onNext(TextConfigBean textConfigBeans) {
                textConfigBeans.toString();
                mView.showTextConfig(textConfigBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }));
    }


    public void scanWxPath() {
        // The scan runs inside the emitter body, so it executes on whichever thread the composed
        // schedulers subscribe on. The value true is emitted once, only after scanLocalAllFile
        // returns, and it carries no result.
        addSubscribe(Observable.<Boolean>create(emitter -> {
            List<String> searchPath = new ArrayList<>();
            // WeChat data directory
            searchPath.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mm");
            List<AudioV2Bean> list = scanLocalAllFile(searchPath);
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<Boolean>(mView) {
            @Override
            public void onNext(Boolean listDataBackAudioBean) {
                mView.showScanPath("检测完成！！！！");
                mView.showScanEnd();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // showScanEnd is called on failure too, so the view leaves the scanning state
                // either way.
                mView.showScanEnd();
            }
        }));
    }

    /**
     * Plain paths are walked with File. Paths accepted by isDocumentPath are collected and walked
     * afterwards through DocumentFile under Android/data.
     */
    private List<AudioV2Bean> scanLocalAllFile(List<String> pathList) {
        // Needed only for DocumentFile.fromTreeUri in the second phase.
        FragmentActivity activity = mView.getViewContext();
        List<AudioV2Bean> list = new ArrayList<>();
        List<String> packagesPath = new ArrayList<>();
        for (String path : pathList) {
            // Paths that isDocumentPath accepts are deferred to the DocumentFile phase; the rest
            // are walked directly with File.
            if (FooterViewFactory.isDocumentPath(path)) {
                packagesPath.add(path);
            } else {
                File file = new File(path);
                if (!FileUtil.isDir(file)) {
                    continue;
                }
                // FIFO queue: files at the top level are reported first, then subdirectories are
                // visited breadth-first, level by level.
                LinkedList<File> files = new LinkedList<>();
                File[] fileslist = file.listFiles();
                // listFiles returns null when the directory can't be read, so that path is
                // skipped.
                if (fileslist == null) {
                    continue;
                }
                for (File value : fileslist) {
                    if (!value.isDirectory()) {
                        // The budget is checked before it is charged: the 70th file brings time to
                        // 7000, so the 71st returns at once. Returning here ends the whole method,
                        // which skips any remaining paths and the DocumentFile phase.
                        if (time >= timeMax) {
                            return list;
                        }
                        mView.showScanPath(value.getPath());
                        try {
                            time += delay;
                            // Each reported file blocks the scanning thread for delay ms, so 70
                            // files take about seven seconds.
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Restores the interrupt flag and stops the scan with whatever has
                            // been gathered so far.
                            Thread.currentThread().interrupt();
                            return list;
                        }
                    } else {
                        files.add(value);
                    }
                }

                while (!files.isEmpty()) {
                    // Dequeues the oldest directory; its subdirectories are added to the back of
                    // the queue.
                    fileslist = files.removeFirst().listFiles();//获取文件下的所有文件
                    if (fileslist == null) {
                        continue;
                    }
                    for (File fi : fileslist) {
                        if (fi.isDirectory()) {
                            files.add(fi);
                        } else {
                            try {
                                // Same budget check as at the top level; both loops draw on the
                                // one counter.
                                if (time >= timeMax) {
                                    return list;
                                }
                                mView.showScanPath(fi.getPath());
                                time += delay;
                                Thread.sleep(delay);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                                return list;
                            }
                        }
                    }
                }
            }
        }

        // Runs only when at least one path was deferred. It walks the tree granted under
        // Android/data rather than opening the raw path.
        if (!ListUtils.isNullOrEmpty(packagesPath)) {
            DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(FileUriUtils.changeToUri3(FileUriUtils.root + "Android/data")));
            String str = "documentFile.exists():" + documentFile.exists();

            DocumentFile[] documentFiles = documentFile.listFiles();
            LinkedList<DocumentFile> files = new LinkedList<>();
            // Only directories are queued from the top level, so files directly under Android/data
            // are never reported.
            for (DocumentFile value : documentFiles) {
                if (value.isDirectory()) {
                    files.add(value);
                }
            }
            while (!files.isEmpty()) {
                DocumentFile files1 = files.removeFirst();
                String getUriPath = files1.getUri().toString();
                DocumentFile[] documentFiles1 = files1.listFiles();//获取文件下的所有文件
                for (DocumentFile fi : documentFiles1) {
                    boolean isContainPackagePath = false;
                    for (String paths : packagesPath) {
                        paths = FileUriUtils.changeToUri2(paths);
                        // A child is kept if its URI string contains, or is contained in, some
                        // deferred path converted by changeToUri2. For a target string A/B/C, an
                        // entry A/B passes as an ancestor to descend through, A/B/C/D passes
                        // because it lies inside, and A/X is dropped.
                        if (fi.getUri().toString().contains(paths) || paths.contains(fi.getUri().toString())) {
                            isContainPackagePath = true;
                            break;
                        }
                    }
                    if (isContainPackagePath) {
                        if (fi.isDirectory()) {
                            files.add(fi);
                        } else {
                            // No budget check or sleep applies in this phase, so matching files
                            // are reported as fast as the tree can be listed.
                            mView.showScanPath(UriFileResolver.toFile(fi.getUri()).getPath());
                        }
                    }
                }
            }
        }
        String str = "结束扫描" + System.currentTimeMillis();
        str = "list.size:" + list.size();
        return list;
    }
}
