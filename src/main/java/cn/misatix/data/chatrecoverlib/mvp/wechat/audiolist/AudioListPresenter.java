/*
 * Presenter behind an audio list screen: it finds .amr voice files under one external-storage
 * folder, filters and sorts a given list by size and modification time, converts chosen files to
 * mp3 and sends a feedback form. getAmrList walks that folder with java.io.File, or through a
 * DocumentFile tree for paths that FooterViewFactory.isDocumentPath accepts, and hands the beans
 * to the view. filterList copies its bounds into the public fields that filterSize and filterTime
 * read, then filters and applies one of four comparators. Each operation runs in an Observable
 * registered with addSubscribe, and the view's loading or progress dialog is opened before the
 * work and closed in both onNext and onError.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.app.Activity;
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
import cn.misatix.data.chatrecoverlib.core.bean.AudioBean;
import cn.misatix.data.chatrecoverlib.util.FileUriUtils;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;

import com.weicheng.amrconvert.AmrConvertUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class AudioListPresenter extends BasePresenter<AudioListContract.View2> implements AudioListContract.Presenter {

    /**
     * 需要筛选的文件最早修改时间
     */
    public long timemin = 0;
    /**
     * 需要筛选的文件最晚修改时间
     */
    public long timemax = System.currentTimeMillis();
    /**
     * 需要筛选的文件大小最小
     */
    public long sizemin = 0;
    /**
     * 需要筛选的文件大小的最大，-1 表示不限制
     */
    public long sizemax = -1;

    /**
     * Returns the target mp3 path, or "" when the converter reports failure. The output folder is
     * created on demand, and the file name keeps the source name with ".amr" replaced by ".mp3".
     */
    private String amrToMp3Convert(Activity activity, String amrPath) {
        File file = new File(amrPath);

        // Every converted file goes into one shared folder under the external storage root, so
        // files from different folders with the same name get the same target path.
        String mp3out = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Music/数据恢复中心/语音导出";

        File mp3OutDir = new File(mp3out);
        if (!mp3OutDir.exists()) {
            mp3OutDir.mkdirs();
        }
        // String.replace swaps every ".amr" in the name, not only the extension; for example
        // "a.amr" becomes "a.mp3".
        String audioMp3Path = mp3out + File.separator + file.getName().replace(".amr", ".mp3");

        if (file.exists() || file.length() > 0) {
            long start = System.currentTimeMillis();
            // The converter's boolean decides the result, and a false return turns into an empty
            // string, which recoverAmr treats as a failed file.
            boolean status = AmrConvertUtils.convertAmrToMp3(activity, amrPath, audioMp3Path);
            long end = System.currentTimeMillis();
            if (status) {
                return audioMp3Path;
            } else {
                return "";
            }
        } else {
            long end = System.currentTimeMillis();
            return "";
        }


    }


    /**
     * 按大小从大到小排序
     */
    public Comparator<AudioBean> sortSizeL2S = (o1, o2) -> {
        // File.length() is read from disk on each comparison, so sizes that change during a sort
        // are seen as they are at that moment; equal sizes return 0, and because Collections.sort
        // is stable those files keep their filtered order.
        if (o1.getFile().length() > o2.getFile().length()) {
            return -1;
        } else if (o1.getFile().length() < o2.getFile().length()) {
            return 1;
        } else {
            return 0;
        }
    };
    /**
     * 按大小从小到大排序
     */
    public Comparator<AudioBean> sortSizeS2L = (o1, o2) -> {
        // This is the mirror of sortSizeL2S: the smaller file sorts first, so 10 bytes comes
        // before 200 bytes.
        if (o1.getFile().length() > o2.getFile().length()) {
            return 1;
        } else if (o1.getFile().length() < o2.getFile().length()) {
            return -1;
        } else {
            return 0;
        }
    };
    /**
     * 按时间从新到旧排序
     */
    public Comparator<AudioBean> sortTimeL2S = (o1, o2) -> {
        // A larger lastModified value means a newer file, so returning -1 for it puts the newest
        // first.
        if (o1.getFile().lastModified() > o2.getFile().lastModified()) {
            return -1;
        } else if (o1.getFile().lastModified() < o2.getFile().lastModified()) {
            return 1;
        } else {
            return 0;
        }
    };
    /**
     * 按时间从旧到新排序
     */
    public Comparator<AudioBean> sortTimeS2L = (o1, o2) -> {
        // This is the reverse of sortTimeL2S: the oldest lastModified value sorts first.
        if (o1.getFile().lastModified() > o2.getFile().lastModified()) {
            return 1;
        } else if (o1.getFile().lastModified() < o2.getFile().lastModified()) {
            return -1;
        } else {
            return 0;
        }
    };


    /**
     * A null bean is rejected here, so the File checks below are only reached for non-null beans.
     */
    private boolean filterFile(AudioBean audioBean) {
        if (audioBean == null) {
            return false;
        }
        File file = audioBean.getFile();
        return filterSize(file) && filterTime(file);
    }

    private boolean filterSize(File file) {
        long size = file.length();
        // A sizemax of -1 removes the upper bound. Both bounds are strict, so with the defaults
        // sizemin 0 and sizemax -1 an empty file of 0 bytes is dropped, because 0 > 0 is false.
        if (this.sizemax == -1) {
            return (size > this.sizemin);
        } else {

            return (size > this.sizemin && size < this.sizemax);
        }

    }

    private boolean filterTime(File file) {
        // Both ends are exclusive, so a file whose lastModified equals timemin or timemax is left
        // out.
        return file.lastModified() > this.timemin && file.lastModified() < this.timemax;


    }

    @Override
    public void filterList(List<AudioBean> list, int type, long timeMin, long timeMax, long sizeMin, long sizeMax, boolean isAddTitle) {
        // The fields have to be set before the Observable below runs, because filterFile reads
        // them instead of taking parameters.
        this.timemin = timeMin;
        this.timemax = timeMax;
        this.sizemin = sizeMin;
        this.sizemax = sizeMax;
        this.isAddTitle = isAddTitle;
        String sizeMinText = "this.sizemin:" + this.sizemin;
        String sizeMaxText = "this.sizemax:" + this.sizemax;
        mView.showLoadingDialog();
        // The map body loops over the captured list argument, which is the same object as infos,
        // and builds a new list, so the caller's list is never reordered.
        addSubscribe(Observable.just(list).map(infos -> {
            List<AudioBean> filterInfos = new ArrayList<>();
            for (AudioBean file : list) {
                if (filterFile(file)) {
                    filterInfos.add(file);
                }
            }
            // Type -1, and any code other than 0 to 3, keeps the filtered list in its incoming
            // order; 0 and 1 sort by size, 2 and 3 by time.
            switch (type) {
                case -1:

                    break;
                case 0:
                    Collections.sort(filterInfos, sortSizeL2S);
                    break;
                case 1:
                    Collections.sort(filterInfos, sortSizeS2L);
                    break;
                case 2:
                    Collections.sort(filterInfos, sortTimeL2S);
                    break;
                case 3:
                    Collections.sort(filterInfos, sortTimeS2L);
                    break;
                default:
                    break;
            }
            return filterInfos;
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AudioBean>>(mView) {

                    @Override
                    public void onNext(List<AudioBean> infos) {
                        // The dialog is dismissed before the result is handed to showFilterList,
                        // and the list may be empty when nothing passes the bounds.
                        mView.dismissLoadingDialog();
                        String sizeText = "infos:" + infos.size();
                        mView.showFilterList(infos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        // On failure the view only gets a toast, and the list it is already
                        // showing stays as it was.
                        mView.showToast("筛选异常");
                        e.printStackTrace();
                    }
                }));

    }

    @Override
    public void getAmrList() {
        mView.showLoadingDialog();
        // The scan runs inside Observable.create, and the whole result is emitted once with onNext
        // followed by onComplete.
        addSubscribe(Observable.<List<AudioBean>>create(emitter -> {
                    List<String> scanPathList = new ArrayList<>();
                    // There is only one scan root: a package folder under Android/data on external
                    // storage.
                    scanPathList.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mm");
                    emitter.onNext(scanLocalAllAmrFile(scanPathList));
                    emitter.onComplete();
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<List<AudioBean>>(mView) {
                    @Override
                    public void onNext(List<AudioBean> list) {
                        mView.dismissLoadingDialog();
                        mView.showGetAudioList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                        // On any scan error the view still gets an empty list, so the screen
                        // always receives a result after the loading dialog closes.
                        mView.showGetAudioList(new ArrayList<>());
                    }
                })
        );
    }


    /**
     * The id is characters 16 to 22 of the file name. A name shorter than 23 characters throws,
     * the exception is swallowed and the id stays unset.
     */
    private AudioBean getAudioBean(File file) {
        AudioBean bean = new AudioBean();
        bean.setFile(file);
        bean.setSelected(false);
        try {
            bean.setId(file.getName().substring(16, 23));
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * The document URI is turned back into a File, so beans from both scan paths carry a File for
     * the filters and comparators to read.
     */
    private AudioBean getAudioBean(DocumentFile file) {
        AudioBean bean = new AudioBean();
        bean.setFile(UriFileResolver.toFile(file.getUri()));
        bean.setSelected(false);
        try {
            bean.setId(file.getName().substring(16, 23));
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 扫描指定目录下的所有 amr 语音文件
     */
    private List<AudioBean> scanLocalAllAmrFile(List<String> scanPathList) {
        // The view's activity is only needed to open the DocumentFile tree in the second phase.
        FragmentActivity activity = mView.getViewContext();

        List<AudioBean> filesInfos = new ArrayList<>();
        List<String> nuedPathList = new ArrayList<>();
        for (String s : scanPathList) {
            // Paths that isDocumentPath accepts are collected and scanned later through the
            // Android/data document tree instead of java.io.File.
            if (FooterViewFactory.isDocumentPath(s)) {
                // 这些路径改为通过 DocumentFile 扫描
                nuedPathList.add(s);
                continue;
            }
            File dir = new File(s);

            // Paths that do not exist or are not folders are skipped quietly.
            if (!FileUtil.isDir(dir)) {


                continue;
            }

            LinkedList<File> dirQueue = new LinkedList<>();
            // listFiles returns null when the folder cannot be read, and that root is then
            // skipped.
            File[] roots = dir.listFiles();
            if (roots == null) {
                continue;
            }

            // Top-level .amr files are added at once. A subfolder is queued and its whole subtree
            // is walked breadth-first before the next top-level entry is looked at.
            for (File root : roots) {
                if (!root.isDirectory()) {
                    if (root.getName().endsWith(".amr")) {

                        filesInfos.add(getAudioBean(root));
                    }

                } else {
                    dirQueue.add(root);
                }


                while (!dirQueue.isEmpty()) {
                    File[] children = dirQueue.removeFirst().listFiles();
                    if (children == null) {
                        continue;
                    }
                    for (File file : children) {
                        if (file.isDirectory()) {
                            dirQueue.add(file);
                        } else {
                            // endsWith is case-sensitive, so a file named with ".AMR" is not
                            // picked up.
                            if (file.getName().endsWith(".amr")) {

                                filesInfos.add(getAudioBean(file));
                            }

                        }


                    }
                }

            }

        }
        // The document tree is opened only when at least one path was deferred in the loop above.
        if (!ListUtils.isNullOrEmpty(nuedPathList)) {

            // FileUriUtils builds the tree URI for the Android/data folder from its root path; the
            // scan below depends on access to that tree.
            DocumentFile documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(FileUriUtils.changeToUri3(FileUriUtils.root + "Android/data")));

            String existsText = "documentFile.exists():" + documentFile.exists();
            DocumentFile[] fileArray = documentFile.listFiles();

            LinkedList<DocumentFile> dirQueue = new LinkedList<>();
            // Only folders at the top of the tree are queued, with no path check, and loose files
            // there are ignored.
            for (DocumentFile root : fileArray) {
                if (root.isDirectory()) {


                    dirQueue.add(root);

                }
            }
            while (!dirQueue.isEmpty()) {

                DocumentFile temp = dirQueue.removeFirst();
                String tempUri = temp.getUri().toString();
                for (DocumentFile file : temp.listFiles()) {

                    boolean isScan = false;
                    // An entry is kept if its URI contains a target's converted URI, or is
                    // contained in it. So folders on the way to a target are entered, and
                    // everything below the target is kept.
                    for (String s : nuedPathList) {
                        String sUri = FileUriUtils.changeToUri2(s);
                        if (file.getUri().toString().contains(sUri) || sUri.contains(file.getUri().toString())) {
                            isScan = true;
                            break;
                        }

                    }
                    if (isScan) {
                        // Matching folders go back on the queue and matching .amr files become
                        // beans, so the walk only grows along the target branches.
                        if (file.isDirectory()) {
                            dirQueue.add(file);
                        } else {
                            if (file.getName().endsWith(".amr")) {

                                filesInfos.add(getAudioBean(file));
                            }

                        }
                    }

                }

            }

        }


        // File-walk results come first, followed by any found through the document tree.
        return filesInfos;
    }

    @Override
    public void recoverAmr(Activity activity, List<AudioBean> list) {

        mView.showWheelProgressDialog(0, "正在努力导出，请稍等......");

        addSubscribe(Observable.<Integer>create(emitter -> {
            int num = 0;
            int done = 0;
            for (AudioBean audioBean : list) {
                // Files are converted one after another on the same emitter thread, and the view's
                // progress dialog is updated after each conversion.
                String mp3Path = amrToMp3Convert(activity, audioBean.getFile().getAbsolutePath());
                // The percentage is taken before done is incremented. For 4 files the dialog shows
                // 0, 25, 50 and 75. An empty list skips the loop, so there is no division by zero
                // and 0 is emitted.
                mView.showWheelProgressDialog(done * 100 / list.size(), "正在努力导出，已导出" + num + "个文件");
                done++;
                // An empty path means the converter failed, so done counts every file tried but
                // num counts only those converted.
                if (!mp3Path.isEmpty()) {
                    num++;
                }
            }

            // The count emitted is the number of files converted successfully.
            emitter.onNext(num);
            emitter.onComplete();


        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Integer>(null) {

                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is closed first, so it does not stay open when
                        // conversion throws.
                        mView.closeWheelProgressDialog();
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer map) {
                        mView.closeWheelProgressDialog();
                        mView.showRecoverFilesSuccess(map);

                    }
                }));


    }


    @Override
    public void feedBackAdd(String RealName, String Mobile) {
        mView.showLoadingDialog();
        addSubscribe(
                mDataManager.feedBackAdd(Mobile, RealName)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>
                                (mView) {
                            @Override
                            public void onNext(BaseResponse response) {
                                mView.dismissLoadingDialog();
                                // Status 1 is the only success case: it shows the message and
                                // calls showFeedBackAdd. Any other status only shows the server's
                                // message.
                                if (response.getStatus() == 1) {
                                    mView.showToast(response.getMsg());
                                    mView.showFeedBackAdd();
                                } else {
                                    mView.showToast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base observer's error handling runs first, and then the
                                // loading dialog is dismissed.
                                super.onError(e);
                                mView.dismissLoadingDialog();
                            }
                        }));
    }

    /**
     * This holds the isAddTitle flag from the most recent filterList call, and it is false until
     * filterList runs.
     */
    public boolean isAddTitle;

}
