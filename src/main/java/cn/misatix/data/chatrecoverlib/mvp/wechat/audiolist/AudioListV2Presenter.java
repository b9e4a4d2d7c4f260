/*
 * Finds .amr voice files on the device, records them in a database through AudioDbUtils, and hands
 * lists, day or sender groupings, mp3 conversions and merged exports to the attached view. Most
 * actions build an Observable.create block for the background work, pass it through
 * RxUtils.rxSchedulerHelper, register it with addSubscribe, and in onNext dismiss the dialog and
 * call one view method. Scanning walks folders with java.io.File or with a DocumentFile tree, and
 * conversion goes through amrToMp3 into the app cache. Grouping is done by getAudioGroupList,
 * shared by filterData and sortData. attachView registers the RxBus listeners, and every method
 * reads mView, so a view must be attached first.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import cn.zalmevex.chat.recovery.BasePresenter;
import androidx.documentfile.provider.DocumentFile;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.blankj.utilcode.util.FileIOUtils;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.StoragePaths;
import cn.misatix.data.chatrecoverlib.core.bean.AudioBean;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import cn.misatix.data.chatrecoverlib.core.event.UpdateShowNameEvent;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
import cn.misatix.data.chatrecoverlib.db.util.AudioDbUtils;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwTextUtils;
import cn.misatix.data.chatrecoverlib.util.DocumentFileUtils;
import cn.misatix.data.chatrecoverlib.util.FileUriUtils;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.weicheng.amrconvert.AmrConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import cn.zalmevex.chat.recovery.DateFormatter;

public class AudioListV2Presenter extends BasePresenter<AudioListV2Contract.View2> implements AudioListV2Contract.Presenter{

    public boolean isAddTitle;

    /**
     * 筛选时间的起始时间，结束时间和文件大小的起始、结束范围
     */
    public long timemin = 0;
    /**
     * Set once when the presenter is built, so with these defaults a file modified after
     * construction fails filterTime until timemax is reassigned.
     */
    public long timemax = System.currentTimeMillis();
    public long sizemin = 0;
    /**
     * The value -1 means no upper bound: filterSize then checks only the lower bound. Both bounds
     * are exclusive, so with sizemin 0 a zero-length file is rejected.
     */
    public long sizemax = -1;

    /**
     * Converts one .amr into cacheDir/convertmp3 under the same file name with ".amr" replaced by
     * ".mp3", and returns that path, or "" when the converter reports failure. Callers test the
     * result with FileUtil.isFileExists rather than comparing strings. The replace acts on every
     * occurrence, so "x.amr.amr" becomes "x.mp3.mp3".
     */
    private String amrToMp3(String path){
        String localAmrFilePath = StoragePaths.getTmpDir() + FileUtil.getFileName(path);
        // When FooterViewFactory.isDocumentPath reports the path true, the file is first copied
        // into the tmp dir so the converter gets a plain file path. If the DocumentFile is missing
        // or the copy fails, path keeps its original value and is handed on unchanged.
        if (FooterViewFactory.isDocumentPath(path)){
            DocumentFile documentFile = FileUriUtils.getDoucmentFile(mView.getViewContext(), path);
            if (documentFile.exists() && DocumentFileUtils.copyFileTo(mView.getViewContext(), documentFile, new File(localAmrFilePath))){
                path = localAmrFilePath;
            }
        }
        File file = new File(path);
        boolean bRet;
        // The output folder is created on demand so the converter has somewhere to write.
        String cacheDir = mView.getViewContext().getCacheDir().getAbsolutePath()+File.separator+ "convertmp3";
        File dir = new File(cacheDir);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // The local copy keeps the source file name, so the mp3 name is the same whether or not
        // the copy step ran.
        String convertMp3Path = cacheDir + File.separator + FileUtil.getFileName(path).replace(".amr",".mp3");
        if (!file.exists() && file.length() <= 0){
            bRet = false;
        }else {
            long start = System.currentTimeMillis();
            bRet = AmrConvertUtils.convertAmrToMp3(mView.getViewContext(), path, convertMp3Path);
            long last = System.currentTimeMillis();
        }
        return bRet ? convertMp3Path : "";
    }

    /**
     * Writes the mp3 into Music/数据恢复中心/语音导出 on external storage, under the .amr name with the
     * extension changed. Returns "" when conversion reports failure.
     */
    private String amrToMp3Convert(Activity activity,String path){
        File file = new File(path);
        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+ "Music/数据恢复中心/语音导出";
        File dir = new File(cacheDir);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // Unlike amrToMp3 there is no DocumentFile copy step here, so the given path goes to File
        // and the converter as it is. The name comes from File.getName.
        String convertMp3Path = cacheDir + File.separator + file.getName().replace(".amr",".mp3");
        long start = System.currentTimeMillis();
        boolean bRet;
        if (!file.exists() && file.length() <= 0){
            bRet = false;
        }else {
            long startAmr = System.currentTimeMillis();
            bRet = AmrConvertUtils.convertAmrToMp3(activity, path, convertMp3Path);
            long lastAmr = System.currentTimeMillis();
        }
        if (bRet) {
            return convertMp3Path;
        }
        long last = System.currentTimeMillis();
        return "";
    }

    /**
     * Every in-memory item sharing the bean's name, which is the key of a sender group, gets the
     * new show name, so all its rows update at once. The same change is then saved through
     * AudioDbUtils.changeShowName, keyed by that name.
     */
    public void changName(List<AudioV2Bean> data,AudioV2Bean bean, String showName, int unSelectedIndex) {
        String name = bean.getName();
        for (AudioV2Bean audioBean : data){
            if (audioBean.getName().equals(name)){
                audioBean.setShowName(showName);
            }
        }
        AudioDbUtils.changeShowName(bean.getName(), showName);
    }

    /**
     * The data manager takes phone first and content second, the reverse of this method's
     * parameters. Only status 1 counts as success and triggers showFeedBackAdd; any other status
     * just shows the server message as a toast.
     */
    public void feedBackAdd(String content, String phone) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.feedBackAdd(phone,content)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.dismissLoadingDialog();
                        if (baseResponse.getStatus() == 1){
                            mView.showToast(baseResponse.getMsg());
                            mView.showFeedBackAdd();
                        }else {
                            mView.showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent observer runs first, then the loading dialog is closed, so
                        // the dialog does not stay up after a failed request.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    /**
     * sortType 排序方式，0：按照时间排序，1：按照名称排序
     * @param isAlbumCover 分组的初始选中状态
     */
    public void filterData(List<AudioV2Bean> audioList, long startTime, long endTime, int sortType, boolean isAlbumCover) {
        // Both window ends are exclusive: with startTime 1000 and endTime 2000, items at 1000 or
        // 2000 are dropped and an item at 1500 is kept. The filtered copy is grouped on the
        // background thread, and each successful result also calls
        // SimplifyUtil.subtractNoTViPCanDeleteCount(1).
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<AudioGroupBean>>create(emitter -> {
            List<AudioV2Bean> list = new ArrayList<>();

            String s = "starttime:" + startTime;
            String e = "endtime:" + endTime;

            for (AudioV2Bean bean : audioList) {
                long modifiedTime = bean.getModifiedTime();
                if (modifiedTime > startTime && modifiedTime < endTime) {
                    list.add(bean);
                }
            }

            // Grouping sorts only the filtered copy, but it resets the free flag on bean objects
            // shared with audioList.
            List<AudioGroupBean> audioGroupList = getAudioGroupList(list, sortType, isAlbumCover);

            emitter.onNext(audioGroupList);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<AudioGroupBean>>(mView) {
            @Override
            public void onNext(List<AudioGroupBean> list) {
                mView.dismissLoadingDialog();
                String s = "list.size():" + list.size();
                mView.showFilterAudioGroupData(list);
                SimplifyUtil.subtractNoTViPCanDeleteCount(1);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                e.printStackTrace();
            }
        }));
    }

    /**
     * Groups the whole list, by day for sortType 0 and by sender otherwise, for the view.
     */
    public void sortData(List<AudioV2Bean> audioList, int sortType, boolean isAlbumCover) {
        // Runs on the calling thread, with no dialog, and sorts the caller's list in place before
        // grouping it.
        mView.showAudioGroupData(getAudioGroupList(audioList, sortType, isAlbumCover));
    }

    /**
     * Same exclusive time window as filterData, but the result is shown as a flat list with no
     * grouping and no counter change.
     */
    public void filterData1(List<AudioV2Bean> audioList, long startTime, long endTime) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<AudioV2Bean>>create(emitter -> {
            List<AudioV2Bean> list = new ArrayList<>();

            String s = "starttime:" + startTime;
            String e = "endtime:" + endTime;

            for (AudioV2Bean bean : audioList) {
                long modifiedTime = bean.getModifiedTime();
                if (modifiedTime > startTime && modifiedTime < endTime) {
                    list.add(bean);
                }
            }

            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<AudioV2Bean>>(mView) {
            @Override
            public void onNext(List<AudioV2Bean> list) {
                mView.dismissLoadingDialog();
                String s = "list.size():" + list.size();
                mView.showFilterAudioData(list);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                e.printStackTrace();
            }
        }));
    }

    /**
     * A null bean is rejected; otherwise the file must pass both the size filter and the time
     * filter, which read the presenter's public bound fields.
     */
    private boolean filterFile(AudioBean bean) {
        if (bean == null) {
            return false;
        }
        File file = bean.getFile();
        return filterSize(file) && filterTime(file);
    }

    /**
     * Example with sizemin 100 and sizemax 500: a 300-byte file passes, and files of 100 or 500
     * bytes fail. With sizemax -1, any file longer than 100 bytes passes.
     */
    private boolean filterSize(File targetFile) {
        boolean flag = false;
        long s = targetFile.length();
        if (sizemax == -1) {
            if (s > sizemin) {
                flag = true;
            }
        } else {
            if (s > sizemin && s < sizemax) {
                flag = true;
            }
        }
        return flag;
    }

    private boolean filterTime(File targetFile) {
        boolean flag = false;
        // Compares the file's lastModified against timemin and timemax, both exclusive,
        // independently of the bean's stored modified time.
        long s = targetFile.lastModified();
        if (s > timemin && s < timemax) {
            flag = true;
        }
        return flag;
    }

    /**
     * Sorts the caller's list oldest first, in place, on the background thread; that order is the
     * order the clips are merged. A stored mp3 path is reused when its file exists. Otherwise the
     * clip is converted and the new path saved, and any failed conversion throws, which aborts the
     * whole export into onError.
     */
    public void exportAmrList(List<AudioV2Bean> audioList) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<String>create(emitter -> {
            List<String> mp3List = new ArrayList<>();
            Collections.sort(audioList, sortTimeS2L);
            for (AudioV2Bean bean : audioList) {
                if (!FileUtil.isFileExists(bean.getMp3Path())){
                    String mp3Path = amrToMp3(bean.getPath());
                    if (!FileUtil.isFileExists(mp3Path)){
                        throw new IllegalStateException("amr to mp3 conversion failed: " + bean.getPath());
                    }
                    AudioDbUtils.updateMp3Path(bean, mp3Path);
                    mp3List.add(mp3Path);
                }else {
                    mp3List.add(bean.getMp3Path());
                }
            }
            // 保存mp3
            long currentTimeMillis = System.currentTimeMillis();
            // The output name is the current millis plus 3, so at 1000 ms the file is "1003.mp3"
            // in the share dir.
            String localMp3FilePath = StoragePaths.getShareDir() + (currentTimeMillis + 3) + ".mp3";
            connectAudioMp3(localMp3FilePath, mp3List);
            emitter.onNext(localMp3FilePath);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<String>(mView) {
            @Override
            public void onNext(String path) {
                mView.dismissLoadingDialog();
                // connectAudioMp3 prints and swallows its own errors, so only the existence check
                // tells success from failure. On success the ad-free export count drops by the
                // number of clips.
                if (FileUtil.isFileExists(path)){
                    mView.showExportAmrList(path);
                    SimplifyUtil.subtractOneWatchAdFreeExportNum(audioList.size());
                }else {
                    mView.showToast("音频合并失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                e.printStackTrace();
                mView.showToast("音频合并失败");
            }
        }));
    }

    /**
     * Each source path is written into dest in list order through FileIOUtils.writeFileFromIS. Any exception
     * is printed and swallowed, so callers learn of failure only by checking whether dest exists.
     */
    public static void connectAudioMp3(String dest, List<String> files) {
        String targetFile = dest;
        try {
            File out = new File(targetFile);
            InputStream in = null;
            for (String amrFile : files) {
                in = new FileInputStream(amrFile);
                // Writes in append mode, so the source files end up in dest one after another in
                // list order, with their bytes joined directly and nothing added between them.
                FileIOUtils.writeFileFromIS(out, in, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts on every call, even when a stored mp3 already exists, and saves the new path on the
     * main thread. When conversion returns "" the dialog closes with no message; the toast appears
     * only when an exception reaches onError.
     */
    public void playAmrFile(AudioV2Bean audio) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<String>create(emitter -> {
            String amrPath = audio.getPath();
            String mp3Path = amrToMp3(amrPath);
            emitter.onNext(mp3Path);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<String>(mView) {
            @Override
            public void onNext(String mp3Path) {
                mView.dismissLoadingDialog();
                if (FileUtil.isFileExists(mp3Path)){
                    AudioDbUtils.updateMp3Path(audio, mp3Path);
                    mView.showPlayAmrFile(mp3Path);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                e.printStackTrace();
                mView.showToast("转格式失败");
            }
        }));
    }

    /**
     * Converts each item into the public export folder while pushing progress to the wheel dialog.
     * The final count is the number of files actually converted.
     */
    public void recoverAmr(Activity activity,List<AudioV2Bean> audioList) {
        mView.showWheelProgressDialog(0,"正在努力导出，请稍等......");
        addSubscribe(Observable.<Integer>create(emitter -> {
            int recoverNum = 0;
            int doneNum = 0;
            for (AudioV2Bean audio : audioList){
                String amrPath = audio.getPath();
                String mp3Path = amrToMp3Convert(activity,amrPath);
                // The percent is taken before doneNum grows, so four items report 0, 25, 50 and
                // 75, and the text shows the count before the current file is added. With an empty
                // list the loop never runs, so the division is never reached.
                int percent = (doneNum*100)/audioList.size();
                mView.showWheelProgressDialog(percent,"正在努力导出，已导出" + recoverNum + "个文件");
                doneNum++;
                if (!mp3Path.isEmpty()) {
                    recoverNum++;
                }
            }
            emitter.onNext(recoverNum);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Integer>(null) {
            @Override
            public void onNext(Integer recoverNum) {
                mView.closeWheelProgressDialog();
                mView.showRecoverFilesSuccess(recoverNum);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mView.closeWheelProgressDialog();
            }
        }));
    }

    /**
     * Converts the same way as playAmrFile, but on success posts a ShareFileEvent on RxBus with
     * the view context and mp3 path instead of calling the view directly.
     */
    public void shareAmrFile(AudioV2Bean audio) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<String>create(emitter -> {
            String amrPath = audio.getPath();
            String mp3Path = amrToMp3(amrPath);
            emitter.onNext(mp3Path);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<String>(mView) {
            @Override
            public void onNext(String mp3Path) {
                mView.dismissLoadingDialog();
                if (FileUtil.isFileExists(mp3Path)){
                    AudioDbUtils.updateMp3Path(audio, mp3Path);
                    RxBus.getDefault().post(new ShareFileEvent(mView.getViewContext(), mp3Path));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                e.printStackTrace();
                mView.showToast("转格式失败");
            }
        }));
    }

    /**
     * isShowLoading controls both showing and dismissing, so the two calls stay paired. On error
     * nothing is shown to the user.
     */
    public void getAmrList(boolean isShowLoading) {
        if (isShowLoading){
            mView.showLoadingDialog();
        }
        addSubscribe(Observable.<List<AudioV2Bean>>create(emitter -> {
            List<String> searchPaths = new ArrayList<>();
            // The one search root is a single package folder under Android/data on external
            // storage, so scanLocalAllAmrFile takes its java.io.File branch unless
            // FooterViewFactory.isDocumentPath reports that path true.
            searchPaths.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mm");
            List<AudioV2Bean> audioList = scanLocalAllAmrFile(searchPaths);
            emitter.onNext(audioList);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<AudioV2Bean>>(mView) {
            @Override
            public void onNext(List<AudioV2Bean> list) {
                if (isShowLoading){
                    mView.dismissLoadingDialog();
                }
                mView.showGetAudioListFromScan(list);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (isShowLoading){
                    mView.dismissLoadingDialog();
                }
            }
        }));
    }

    /**
     * Splits the roots into two groups. Paths that FooterViewFactory.isDocumentPath reports true
     * are saved for a DocumentFile pass; the others are walked breadth-first with java.io.File and
     * a LinkedList used as a queue. Results from both passes go into one list in the order they
     * are found.
     */
    private List<AudioV2Bean> scanLocalAllAmrFile(List<String> dir) {
        FragmentActivity context = mView.getViewContext();
        List<AudioV2Bean> list = new ArrayList<>();
        List<String> uriSearchPaths = new ArrayList<>();

        for (String fileRoot : dir) {
            boolean isDocumentPath = FooterViewFactory.isDocumentPath(fileRoot);
            if (isDocumentPath){
                uriSearchPaths.add(fileRoot);
                continue;
            }
            // 扫描路径起始点
            File fi = new File(fileRoot);
            // 文件是否存在
            if (!FileUtil.isFileExists(fi)) {
                continue;
            }
            LinkedList<File> fileList = new LinkedList<>();
            // listFiles returns null when the folder cannot be read, so such a root is skipped.
            File[] files = fi.listFiles(); // 读取所有文件
            if (files == null) {
                continue;
            }
            for (File file : files) { // 遍历根下所有文件
                if (!file.isDirectory()) {
                    if (file.getName().endsWith(".amr")) {
                        AudioV2Bean audioBean = AudioDbUtils.getAudioBean(file);
                        list.add(audioBean);
                    }
                } else {
                    fileList.add(file); //添加文件夹
                }
                // This loop sits inside the loop over top-level entries, so each top-level folder
                // is fully walked before the next top-level entry is read.
                while (!fileList.isEmpty()) {
                    File dire = fileList.removeFirst(); // 目录
                    File[] fileArr = dire.listFiles();
                    if (fileArr == null) {
                        continue;
                    }
                    for (File f : fileArr) {
                        if (f.isDirectory()) { // 添加目录
                            fileList.add(f);
                        } else {
                            if (f.getName().endsWith(".amr")) {
                                AudioV2Bean audioV2Bean = AudioDbUtils.getAudioBean(f);
                                // Each nested .amr file found is also inserted through
                                // AudioDbUtils.insertAudio with its path, alongside the bean added
                                // to the result.
                                AudioDbUtils.insertAudio(f.getPath());
                                list.add(audioV2Bean);
                            }
                        }
                    }
                }
            }
        }

        if (!ListUtils.isNullOrEmpty(uriSearchPaths)){
            // 通过DocumentFile访问Android/data目录
            Uri open = Uri.parse(FileUriUtils.changeToUri3(FileUriUtils.root+"Android/data"));
            DocumentFile a10FileRoot = DocumentFile.fromTreeUri(context, open);
            String s = "documentFile.exists():" + a10FileRoot.exists();
            // 获得目录下所有的文件
            DocumentFile[] files = a10FileRoot.listFiles();
            LinkedList<DocumentFile> a10AllFile = new LinkedList<>();
            // Every folder directly under the tree root is queued with no filter; the search-path
            // check applies only to their children.
            for (DocumentFile file : files) { // 遍历根下所有文件
                if (file.isDirectory()) {
                    a10AllFile.add(file); //添加文件夹
                }
            }
            while (!a10AllFile.isEmpty()) {
                DocumentFile dire = a10AllFile.removeFirst(); // 目录
                String path = dire.getUri().toString();
                DocumentFile[] fileArr = dire.listFiles();
                for (DocumentFile f : fileArr) {
                    String fPath = f.getUri().toString();
                    boolean isCanScan = false;
                    for (String uriSearchPath : uriSearchPaths){
                        String rightUriSearchPath = FileUriUtils.changeToUri2(uriSearchPath);
                        // Matching both ways lets the walk go down through parent folders of a
                        // search path and then scan everything below it. For a search path
                        // .../Android/data/x/y, the folder .../Android/data/x passes because the
                        // search path contains it, and .../Android/data/x/y/z passes because it
                        // contains the search path.
                        if (fPath.contains(rightUriSearchPath) || rightUriSearchPath.contains(fPath)){
                            isCanScan = true;
                            break;
                        }
                    }
                    if (!isCanScan){
                        continue;
                    }
                    if (f.isDirectory()) { // 添加目录
                        a10AllFile.add(f);
                    } else {
                        if (f.getName().endsWith(".amr")) {
                            AudioV2Bean audioV2Bean = AudioDbUtils.getAudioBean(f);
                            AudioDbUtils.insertAudio(f);
                            list.add(audioV2Bean);
                        }
                    }
                }
            }
        }
        String s1 = "结束扫描" + System.currentTimeMillis();
        String s = "list.size:" + list.size();
        return list;
    }

    /**
     * On failure the view still gets an empty list, so it leaves the loading state with something
     * to show.
     */
    public void getAmrListFromDb() {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<AudioV2Bean>>create(emitter -> {
            List<AudioV2Bean> audioListFromDb = AudioDbUtils.getAudioListFromDb();
            emitter.onNext(audioListFromDb);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<AudioV2Bean>>(mView) {
            @Override
            public void onNext(List<AudioV2Bean> list) {
                mView.dismissLoadingDialog();
                mView.showGetAudioList(list);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.dismissLoadingDialog();
                mView.showGetAudioList(new ArrayList<>());
            }
        }));
    }

    public void getAmrListFromDb(String name) {
        mView.showLoadingDialog();
        addSubscribe(Observable.<List<AudioV2Bean>>create(emitter -> {
            List<AudioV2Bean> audioListFromDb = AudioDbUtils.getAudioListFromDb(name);
            // Rows for one name are shown newest first. Note that the error path below calls
            // showGetAudioList, not showGetAudioListByName.
            Collections.sort(audioListFromDb, sortTimeL2S);
            emitter.onNext(audioListFromDb);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new ErrorHandlingObserver<List<AudioV2Bean>>(mView) {
            @Override
            public void onNext(List<AudioV2Bean> list) {
                mView.dismissLoadingDialog();
                mView.showGetAudioListByName(list);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.dismissLoadingDialog();
                mView.showGetAudioList(new ArrayList<>());
            }
        }));
    }

    /**
     * Orders by file length, largest first. Returning -1, 0 or 1 directly avoids the sign flip
     * that casting a difference of two longs to int could cause.
     */
    public Comparator<AudioBean> sortSizeL2S = (o1, o2) -> {
        if (o1.getFile().length() > o2.getFile().length()) {
            return -1;
        } else if (o1.getFile().length() < o2.getFile().length()) {
            return 1;
        }
        return 0;
    };

    /**
     * Orders by file length, smallest first.
     */
    public Comparator<AudioBean> sortSizeS2L = (o1, o2) -> {
        if (o1.getFile().length() > o2.getFile().length()) {
            return 1;
        } else if (o1.getFile().length() < o2.getFile().length()) {
            return -1;
        }
        return 0;
    };
    /**
     * Orders by modified time, newest first. Used for the day grouping, for the per-group order
     * and for the single-name list.
     */
    public Comparator<AudioV2Bean> sortTimeL2S = (o1, o2) -> {
        if (o1.getModifiedTime() > o2.getModifiedTime()) {
            return -1;
        } else if (o1.getModifiedTime() < o2.getModifiedTime()) {
            return 1;
        }
        return 0;
    };

    /**
     * Uses String.compareTo, so the order is case-sensitive and every uppercase letter sorts
     * before every lowercase one. A null name would throw.
     */
    public Comparator<AudioV2Bean> sortName = (o1, o2) -> o1.getName().compareTo(o2.getName());

    /**
     * Oldest first; exportAmrList uses it to fix the order in which clips are merged.
     */
    public Comparator<AudioV2Bean> sortTimeS2L = (o1, o2) -> {
        if (o1.getModifiedTime() > o2.getModifiedTime()) {
            return 1;
        } else if (o1.getModifiedTime() < o2.getModifiedTime()) {
            return -1;
        }
        return 0;
    };

    /**
     * sortType 0 groups by day, and any other value groups by name. The input list is sorted in
     * place. Every bean's free flag is reset to false before, at most, one bean is marked free at
     * the end. Each new group starts with the selected state given by isAlbumCover.
     */
    private List<AudioGroupBean> getAudioGroupList(final List<AudioV2Bean> list, int sortType, boolean isAlbumCover) {
        List<AudioGroupBean> audioGroupList = new ArrayList<>();
        long lastTime = System.currentTimeMillis();
        //日期
        String currentGroupDayTitle;
        if (sortType == 0) {
            Collections.sort(list, sortTimeL2S);
            for (AudioV2Bean bean : list) {
                //分组排序 倒叙
                bean.setFree(false);
                // The first item in newest-first order opens the first group and sets the day
                // anchor.
                if (list.indexOf(bean) == 0) {
                    //获取第一组时间数据
                    lastTime = FooterViewFactory.endOfDayMillis(new Date(bean.getModifiedTime()));
                    AudioGroupBean group = new AudioGroupBean();
                    group.setSelected(isAlbumCover);
                    currentGroupDayTitle = DateFormatter.formatDate(lastTime);
                    group.setTitle(currentGroupDayTitle);
                    List<AudioV2Bean> data = new ArrayList<>();
                    data.add(bean);
                    group.setData(data);
                    audioGroupList.add(group);
                } else {
                    //获取后面的时间再减一一个是否大于一天
                    if (lastTime - bean.getModifiedTime() > 24 * 60 * 60 * 1000) {
                        //不是同一组 则新创建分组
                        // The anchor becomes the value endOfDayMillis returns for this item's date.
                        // Later items are measured against it, not against the previous item.
                        lastTime = FooterViewFactory.endOfDayMillis(new Date(bean.getModifiedTime()));
                        AudioGroupBean group = new AudioGroupBean();
                        group.setSelected(isAlbumCover);
                        currentGroupDayTitle = DateFormatter.formatDate(lastTime);
                        group.setTitle(currentGroupDayTitle);
                        List<AudioV2Bean> data = new ArrayList<>();
                        data.add(bean);
                        group.setData(data);
                        audioGroupList.add(group);
                    } else {
                        //同一组将数据添加到最后一个中去
                        audioGroupList.get(audioGroupList.size() - 1).getData().add(bean);
                    }
                }
            }
        } else {
            Collections.sort(list, sortName);
            String name = "";
            for (AudioV2Bean bean : list) {
                //分组排序 名称
                bean.setFree(false);
                // The name sort puts equal names next to each other, so one pass makes exactly one
                // group per name. The title is the show name unless HwTextUtils.isEmpty reports it
                // empty, in which case the raw name is used.
                if (!bean.getName().equals(name)) {
                    //新的名称分组
                    name = bean.getName();
                    AudioGroupBean group = new AudioGroupBean();
                    group.setSelected(isAlbumCover);
                    group.setTitle(HwTextUtils.isEmpty(bean.getShowName()) ? bean.getName() : bean.getShowName());
                    List<AudioV2Bean> data = new ArrayList<>();
                    data.add(bean);
                    group.setData(data);
                    audioGroupList.add(group);
                } else {
                    //同一组将数据添加到最后一个中去
                    audioGroupList.get(audioGroupList.size() - 1).getData().add(bean);
                }
            }
        }
        // In name mode items arrive in name order, so this puts each group newest first. In day
        // mode they are already in that order.
        for (AudioGroupBean group : audioGroupList) {
            Collections.sort(group.getData(), sortTimeL2S);
        }
        // Only when PackageSchemeRouter.isPayEnabled is true is the first item of the first group
        // marked free. In day mode that is the newest item overall.
        if (audioGroupList.size() > 0 && PackageSchemeRouter.isPayEnabled()){
            AudioV2Bean v2Bean = audioGroupList.get(0).getData().get(0);
            v2Bean.setFree(true);
        }
        return audioGroupList;
    }

    /**
     * A show-name update reloads the full list from the database inside the main-thread callback.
     * A login event only asks the view to refresh user info. Both subscriptions are held through
     * addSubscribe, like the request subscriptions.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(UpdateShowNameEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateShowNameEvent -> mView.showGetAudioList(AudioDbUtils.getAudioListFromDb())));

        addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> mView.showUpdateUserInfo()));
    }

    @Override
    public void attachView(AudioListV2Contract.View2 view) {
        // The parent call comes first so mView is set before any listener can fire. Each call to
        // attachView registers a new pair of listeners.
        super.attachView(view);
        registerEvent();
    }
}
