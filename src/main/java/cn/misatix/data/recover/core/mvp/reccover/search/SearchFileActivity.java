/*
 * Lets the user search a list of files passed in through the launch Intent, tick results and then
 * export or recover, share or delete them, with paid-feature checks in front of each action.
 * initToolbar reads the extras that set the list, the action wording and the file type. initView
 * builds the views, the dialogs and a debounced text watcher that filters allFiles into
 * searchResults, the list the adapter shows. Ticking rows sends the adapter data to the presenter
 * for a recount, and setSelectedCount drives selectMode, the bottom bar and the header buttons.
 * Export and delete clicks go to presenter methods, and the results come back through contract
 * callbacks such as onSelectionConfirm, onDeleteClick, onExportSuccess and onFilesRemoved.
 */
package cn.misatix.data.recover.core.mvp.reccover.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.AudioPlayerDialog;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FeedBackDialog;
import cn.zalmevex.chat.recovery.ApkDeletePresenter;
import cn.zalmevex.chat.recovery.RecoverContract;
import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.GoAppStoreDialog;
import cn.zalmevex.chat.recovery.KeyboardUtils2;
import cn.zalmevex.chat.recovery.MaxNumHitDialog;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PraiseDialog;
import cn.zalmevex.chat.recovery.ResultPopup;
import cn.zalmevex.chat.recovery.SaveResultNotifier;
import cn.zalmevex.chat.recovery.StoragePaths2;
import io.reactivex.functions.Consumer;
import cn.zalmevex.chat.recovery.VipGuideDialog;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.mvp.ui.adapter.FileSearchAdapter;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import cn.zalmevex.chat.recovery.FileUtils3;
import io.reactivex.disposables.Disposable;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import cn.zalmevex.chat.recovery.RxBus;

/**
 * @Package: cn.misatix.data.recover.core.mvp.reccover.search
 * @Description:  查找文件
 */
public class SearchFileActivity extends BaseActivity<ApkDeletePresenter> implements RecoverContract.RecoverViewListener, CleanView, View.OnClickListener {

    /**
     * KEY_TYPE chooses the action wording (0 means recover, anything else export), KEY_ALL_LIST
     * carries the parcelable FileSelectBean list to search, and KEY_FILE_TYPE picks audio (4),
     * document (3) or archive (5).
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ALL_LIST = "key_all_list";
    public static final String KEY_FILE_TYPE = "key_file_type";

    public FileSearchAdapter adapter;
    public TextView recoverTextView;
    public TextView selectNumView;
    public TextView rightText;
    public TextView leftText;
    public TextView shareText;
    public TextView deleteText;
    public ImageView shareIcon;
    public ImageView deleteIcon;
    public ImageView searchIcon;
    public RecyclerView searchRecyclerView;
    public XEditText searchEdit;
    public ConfirmDialog2 exportDialog;
    public ResultPopup audioDialog;
    public MaxNumHitDialog adFreeDialog;
    public PraiseDialog ratingDialog;
    public FeedBackDialog feedbackDialog;
    public AudioPlayerDialog playAudioDialog;
    public VipGuideDialog vipTipDialog;
    public GoAppStoreDialog recoverDialog;
    public ComboDialog vipDialog;
    public ConfirmDialog2 deleteDialog;
    /**
     * Subscription of the debounced search-text watcher; onDestroy disposes it.
     */
    public Disposable searchDisposable;

    /**
     * Used in the button label, toasts and dialog messages; it is replaced with the recover
     * wording when keyType is 0.
     */
    public String actionName = "导出";
    public String fileTypeName = "音频";
    public String recoverType;
    /**
     * Built from the default fileTypeName when the object is created, so it names audio until
     * onClick reassigns it; it labels the VIP dialogs and is passed to
     * PackageSchemeRouter.buildVipComboUrl.
     */
    public String statKey = "引导弹框_" + fileTypeName + "查找列表_导出";

    /**
     * allFiles is the full list from the Intent, and searchResults is refilled from it on every
     * text change; both hold the same FileSelectBean objects, so a selection flag set on a result
     * is also seen through allFiles.
     */
    public List<FileSelectBean> allFiles = new ArrayList<>();
    public List<FileSelectBean> searchResults = new ArrayList<>();
    /**
     * Defaults used when the Intent lacks the keys: export wording and audio.
     */
    public int keyType = 1;
    public int fileType = 4;
    /**
     * Last count passed to setSelectedCount; showDeleteConfirmDialog reads it for its message.
     */
    public int selectedCount;
    /**
     * Set true by any positive count in setSelectedCount; only the left header button sets it back
     * to false.
     */
    public boolean selectMode = false;
    public boolean allSelected = false;
    public LinearLayout recoverLayout;
    public LinearLayout bottomLayout;
    public LinearLayout searchInLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_file;
    }

    @Override
    public void initToolbar() {
        Bundle bundle = getIntent().getExtras();
        // The bundle can be null, and each key is checked on its own, so a missing key keeps the
        // field's default.
        if (null != bundle && bundle.containsKey(KEY_ALL_LIST)) {
            allFiles = bundle.getParcelableArrayList(KEY_ALL_LIST);
        }
        if (null != bundle && bundle.containsKey(KEY_TYPE)) {
            keyType = bundle.getInt(KEY_TYPE);
        }
        if (null != bundle && bundle.containsKey(KEY_FILE_TYPE)) {
            fileType = bundle.getInt(KEY_FILE_TYPE);
        }
        // Any other fileType keeps the audio name and leaves recoverType null.
        if (fileType == 4) {
            fileTypeName = "音频";
            recoverType = "recover_audio";
        } else if (fileType == 3) {
            fileTypeName = "文档";
            recoverType = "recover_doc";
        } else if (fileType == 5) {
            fileTypeName = "压缩包";
            recoverType = "RECOVER_zip";
        }
        if (keyType == 0) {
            actionName = "恢复";
        }
    }

    @Override
    public void initEventAndData() {
        initView();
    }

    private void initView() {
        searchRecyclerView = findViewById(R.id.recycler_search_view);
        searchEdit = findViewById(R.id.searchstock_edit);
        searchIcon = findViewById(R.id.iv_search_two);
        searchInLayout = findViewById(R.id.ll_searchstock_inlayout);
        shareIcon = findViewById(R.id.iv_search_bottom_share);
        deleteIcon = findViewById(R.id.iv_search_bottom_delete);
        shareText = findViewById(R.id.tv_search_share);
        deleteText = findViewById(R.id.tv_search_delete);
        recoverLayout = findViewById(R.id.ll_search_recover);
        bottomLayout = findViewById(R.id.ll_search_bottom);
        // Hidden until setSelectedCount receives a positive count.
        bottomLayout.setVisibility(View.GONE);
        recoverTextView = findViewById(R.id.tv_search_recover);
        recoverTextView.setText("立即" + actionName);
        rightText = findViewById(R.id.tv_search_right);
        leftText = findViewById(R.id.tv_search_left);
        selectNumView = findViewById(R.id.tv_search_selec_num);
        // Starts in the greyed look that setSelectedCount(0) also applies.
        shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
        rightText.setOnClickListener(this);
        leftText.setOnClickListener(this);
        findViewById(R.id.ll_search_share).setOnClickListener(this);
        findViewById(R.id.ll_search_delete).setOnClickListener(this);
        recoverLayout.setOnClickListener(this);
        // Both calls need searchEdit, so they must run after the findViewById above.
        focusSearchInput();
        observeSearchInput();
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileSearchAdapter();
        adapter.setListener(this);
        searchRecyclerView.setAdapter(adapter);
        // The adapter is handed searchResults itself; filterFiles clears and refills that list
        // before it calls setNewData again.
        adapter.setNewData(searchResults);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Audio plays in the in-app player unless it is an AMR file under one of the encrypted
            // audio directories. Documents go to FileUtils3.openFile. Other types do
            // nothing on tap.
            FileSelectBean bean = ((FileSelectBean) adapter.getItem(position));
            if (fileType == 4) {
                boolean isEncrypt = false;
                // A path counts as encrypted if it contains any entry of
                // StoragePaths2.ENCRYPTED_AUDIO_DIRS as a substring.
                List<String> encryptList = new ArrayList<>(Arrays.asList(StoragePaths2.ENCRYPTED_AUDIO_DIRS));
                for (String encrypt : encryptList) {
                    if (bean.getFile().getAbsolutePath().contains(encrypt)) {
                        isEncrypt = true;
                    }
                }
                // The extension is upper-cased, so "a.amr" and "a.AMR" match alike; an AMR file
                // outside those directories, or an encrypted-directory file with another
                // extension, still plays.
                if (FileUtil.getFileExtension(bean.getFile().getAbsolutePath()).toUpperCase().equals("AMR") && isEncrypt) {
                    ToastUtil.show("该音频已加密，不能播放");
                } else {
                    showPlayAudioDialog(bean.getFile());
                }
            } else if (fileType == 3) {
                FileUtils3.openFile(this, bean.getFile().getPath());
            }
        });

        // Star routing: 0 shows a toast and leaves the dialog open, more than 0 up to 4 (for
        // example 3.5) opens feedback, above 4 opens the app-store prompt. The feedback and
        // app-store dialogs are assigned further down, but this listener fires only on a later
        // user tap, after initView has set both.
        ratingDialog = new PraiseDialog(this);
        ratingDialog.setOnDialogClickListener(new PraiseDialog.PraiseDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onRatingSelected(float num) {
                if (num == 0) {
                    showToast("您的鼓励是对我们最大的支持");
                } else if (num > 0 && num <= 4) {
                    ratingDialog.dismiss();
                    feedbackDialog.show();
                } else {
                    ratingDialog.dismiss();
                    recoverDialog.show();
                }
            }
        });

        recoverDialog = new GoAppStoreDialog(this);
        recoverDialog.setOnDialogClickListener(new GoAppStoreDialog.GoAppStoreDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onGoAppStore() {
                FooterViewFactory.goToAppStore(mActivity);
            }
        });

        feedbackDialog = new FeedBackDialog(this);
        feedbackDialog.setTitle("意见反馈");
        // Empty feedback text shows a toast and keeps the dialog open; otherwise the dialog closes
        // and the presenter's feedBackAdd is called, and its success arrives in showFeedBackAdd.
        feedbackDialog.setOnDialogClickListener((content, phone) -> {
            if (TextUtils.isEmpty(content)) {
                showToast("反馈内容不能为空");
                return;
            }
            feedbackDialog.dismiss();
            mPresenter.feedBackAdd(phone, content);
        });
    }

    private void focusSearchInput() {
        if (searchEdit == null) {
            return;
        }
        // Focus is requested at once, but showing the soft keyboard and moving the cursor are
        // deferred by 200 ms.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();

        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(searchEdit);
                //将光标移至文字末尾
                searchEdit.setSelection(searchEdit.getText().length());
            }
        }, 200);
    }

    private void observeSearchInput() {
        // RxBinding emits the current text when the subscription starts, so filterFiles runs once
        // at start with an empty keyword and hides the list; after that, debounce passes on only
        // the last change in any 100 ms burst of typing.
        searchDisposable = RxTextView.textChangeEvents(searchEdit)
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        filterFiles();
                    }
                });
    }

    private void filterFiles() {
        String keyword = searchEdit.getText().toString();
        // Cleared first, so an empty keyword leaves the adapter showing an empty list.
        searchResults.clear();
        if (TextUtils.isEmpty(keyword)) {
            bottomLayout.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.GONE);
            adapter.setNewInstance(searchResults);
            searchIcon.setImageResource(R.drawable.ic_title_search_eidtext);
            return;
        }
        // The list and the highlighted icon appear only on the change from hidden to visible, not
        // on every keystroke.
        if (searchRecyclerView.getVisibility() == View.GONE) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            searchIcon.setImageResource(R.drawable.ic_title_search_eidtext_select);
        }

        for (FileSelectBean file : allFiles) {
            // Case-sensitive substring match on the file name only, not the directory: "rec"
            // matches "record.mp3" but not "Rec.mp3" or "/rec/a.mp3".
            if (file.getFile().getName().contains(keyword)) {
                searchResults.add(file);
            }
        }
        if (adapter != null) {
            // The adapter update is posted 10 ms later instead of running inside this call.
            searchRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setNewData(searchResults);
                    adapter.notifyDataSetChanged();
                }
            }, 10);
        }
    }

    @Override
    public void inject() {
        // Creates a presenter only when none is set yet.
        if (mPresenter == null) {
            mPresenter = new ApkDeletePresenter();
        }
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return SearchFileActivity.this;
    }

    @Override
    public void onClick(View view) {
        // Clicks that isFastRepeatClick rejects are dropped before any branch runs.
        if (isFastRepeatClick()) {
            return;
        }
        if (view.getId() == R.id.ll_search_recover) {
            // statKey is set before the checks so that any VIP dialog or purchase URL opened from
            // here carries the export label.
            statKey = "引导弹框_" + fileTypeName + "查找列表_导出";
            checkAndSubmit();
        } else if (view.getId() == R.id.tv_search_right) {
            // Outside select mode this button reads "取消" and closes the screen. Inside select mode
            // it toggles between selecting all and selecting none, and it notifies only the rows
            // whose flag changed.
            if (!selectMode) {
                finish();
            } else {
                allSelected = !allSelected;
                if (allSelected) {
                    rightText.setText("全不选");
                    for (int i = 0; i < searchResults.size(); i++) {
                        FileSelectBean bean = searchResults.get(i);
                        if (bean != null && !bean.isSelected()) {
                            bean.setSelected(true);
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    rightText.setText("全选");
                    for (int i = 0; i < searchResults.size(); i++) {
                        FileSelectBean bean = searchResults.get(i);
                        if (bean != null && bean.isSelected()) {
                            bean.setSelected(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // Asks the presenter to recount the adapter data, so the header and bottom bar follow
            // the new flags.
            onImageChecked(null, 0);
        } else if (view.getId() == R.id.tv_search_left) {
            // Leaving select mode: clear every flag, then setSelectedCount(0), which now sees
            // selectMode false and brings back the search bar and the "取消" label.
            selectMode = false;
            allSelected = false;
            for (int i = 0; i < searchResults.size(); i++) {
                FileSelectBean bean = searchResults.get(i);
                if (bean != null && bean.isSelected()) {
                    bean.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
            setSelectedCount(0);
        } else if (view.getId() == R.id.ll_search_share) {
            statKey = "引导弹框_" + fileTypeName + "查找列表_分享";
            // Sharing reads the adapter's current list, and exactly one ticked file is required;
            // zero or more than one only shows a toast.
            List<FileSelectBean> shareFiles = adapter.getData();
            if (ListUtils.isNullOrEmpty(shareFiles)) {
                showToast("暂无" + fileTypeName + "可分享");
                return;
            }
            List<FileSelectBean> selectedList = new ArrayList<>();
            for (int i = 0; i < shareFiles.size(); i++) {
                if (shareFiles.get(i) != null && shareFiles.get(i).isSelected()) {
                    selectedList.add(shareFiles.get(i));
                }
            }
            if (selectedList.size() == 0) {
                showToast("请先选中需要分享的" + fileTypeName + "（仅支持分享一个" + fileTypeName + "）");
            } else if (selectedList.size() == 1) {
                // Not logged in opens the login URL if there is one. Logged in but with checkIsGoh
                // false opens the VIP dialog with pay constant 0. Otherwise the file path is
                // posted on RxBus as a ShareFileEvent.
                if (!SimplifyUtil.checkLogin()) {
                    String gotoLogin = PackageSchemeRouter.getLoginUrl();
                    if (!TextUtils.isEmpty(gotoLogin)) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gotoLogin)));
                    }
                } else {
                    if (!SimplifyUtil.checkIsGoh()) {
                        showVipDialog("", 0);
                    } else {
                        RxBus.getDefault().post(new ShareFileEvent(this, selectedList.get(0).getFile().getPath()));
                    }
                }
            } else {
                showToast("仅支持分享一个" + fileTypeName);
            }
        } else if (view.getId() == R.id.ll_search_delete) {
            statKey = "引导弹框_" + fileTypeName + "查找列表_删除";
            // statKey gets the delete label before deleteAll hands the list to the presenter.
            deleteAll();
        }
    }

    private void checkAndSubmit() {
        // With pay disabled, every check below is skipped and export starts at once.
        if (!PackageSchemeRouter.isPayEnabled()) {
            exportSelected();
            return;
        }
        if (!SimplifyUtil.checkLogin()) {
            String gotoLogin = PackageSchemeRouter.getLoginUrl();
            if (!TextUtils.isEmpty(gotoLogin)) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gotoLogin)));
            }
            return;
        } else {
            // Order of checks once logged in: checkMode true with free recover count above 0
            // exports; otherwise, with checkIsGoh false, a positive one-watch free export number
            // exports and 0 opens the VIP dialog with pay constant 5; with checkIsGoh true it
            // exports.
            int totalRecoverNum = SimplifyAccountNumUtil.getRecoverFreeNum();
            //判断总数
            if (SimplifyUtil.checkMode() && totalRecoverNum > 0) {
                exportSelected();
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                int exportLimitNum = SimplifyUtil.getOneWatchAdFreeExportNum();
                if (exportLimitNum > 0) {
                    exportSelected();
                } else {
                    showVipDialog("", 5);
                }
                return;
            } else {
                exportSelected();
            }
        }
    }

    private void exportSelected() {
        if (ListUtils.isNullOrEmpty(searchResults)) {
            showToast("暂无" + fileTypeName + "可" + actionName);
            return;
        }
        // The whole result list, ticked or not, is passed to handleSelected with arguments 1 and
        // 0.
        mPresenter.handleSelected(searchResults, 1, 0);
    }

    private void deleteAll() {
        // Passes the adapter's current list to collectSelectedFiles; an empty or null list stops
        // here with a toast.
        List<FileSelectBean> shareFiles = adapter.getData();
        if (ListUtils.isNullOrEmpty(shareFiles)) {
            showToast("暂无" + fileTypeName + "可删除");
            return;
        }
        mPresenter.collectSelectedFiles(shareFiles);
    }

    private void showVipDialog(String message, int payConstant) {
        // The ComboDialog is built once with the statKey of its first call; later calls only
        // refresh its title, message and listener.
        if (vipDialog == null) {
            vipDialog = new ComboDialog(mActivity, statKey);
        }
        if (vipTipDialog == null) {
            vipTipDialog = new VipGuideDialog(mActivity);
        }
        // Each call shows the VipGuideDialog with the given pay constant and recoverType, and also
        // shows the ComboDialog below it; cancelling the ComboDialog closes the guide dialog too.
        vipTipDialog.show(new VipGuideDialog.AdRewardListener() {
                              @Override
                              public void cancel() {

                              }

                              @Override
                              public void onExperienceVip() {
                                  // The trial option needs a login: logged out shows a toast and
                                  // opens the login URL; logged in records the trial click and its
                                  // time, then opens the app store.
                                  if (!SimplifyUtil.checkLogin()) {
                                      showToast(getString(R.string.toast_login_give_vip));
                                      String gotoLogin = PackageSchemeRouter.getLoginUrl();
                                      if (!TextUtils.isEmpty(gotoLogin)) {
                                          startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gotoLogin)));
                                      }
                                      return;
                                  } else {
                                      setClickExperienceVip(true);
                                      setClickExperienceVipTime(System.currentTimeMillis());
                                      FooterViewFactory.goToAppStore(mActivity);
                                  }
                              }

                              @Override
                              public void onDismiss() {
                              }

                              @Override
                              public void onOpenVipPage() {
                                  String toBuyUrl;
                                  // Both purchase paths open the URL built from the current
                                  // statKey, and only when it is non-empty.
                                  toBuyUrl = PackageSchemeRouter.buildVipComboUrl(statKey);
                                  if (!TextUtils.isEmpty(toBuyUrl)) {
                                      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(toBuyUrl));
                                      startActivity(intent);
                                  }
                              }
                          }
                , payConstant, recoverType);
        vipDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                vipTipDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                String toBuyUrl;
                toBuyUrl = PackageSchemeRouter.buildVipComboUrl(statKey);
                if (!TextUtils.isEmpty(toBuyUrl)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(toBuyUrl));
                    startActivity(intent);
                }
            }
        });
        vipDialog.setMessage(message);
        vipDialog.setTitle(statKey);
        vipDialog.show();
    }

    private void showAdFreeDialog(String message) {
        // The dialog and its listener are created on first use only; each later call just replaces
        // the message.
        if (adFreeDialog == null) {
            adFreeDialog = new MaxNumHitDialog(this);
            adFreeDialog.setListener(new MaxNumHitDialog.MaxNumHitDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void onOpenVipPage() {
                    String toBuyUrl;
                    toBuyUrl = PackageSchemeRouter.buildVipComboUrl(statKey);
                    if (!TextUtils.isEmpty(toBuyUrl)) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(toBuyUrl));
                        startActivity(intent);
                    }
                }

                @Override
                public void onWatchAd() {
                    // Only the two stored ad-type values show a loading dialog, which is closed
                    // 5000 ms later by a Handler on the calling thread's looper; any other value
                    // does nothing.
                    String funType = (String) SPCommonUtil.get("ad_free_reorecover_type", "");
                    if ("video_full".equals(funType) || "video_incentive".equals(funType)) {

                        showLoadingDialog();

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 5000);
                    }
                }
            }, recoverType);
        }
        adFreeDialog.setMessage(message);
        adFreeDialog.show();
    }

    private void showPromptDialog(String message) {
        // One ResultPopup is reused: the message goes in the title and the body is blank.
        if (audioDialog == null) {
            audioDialog = new ResultPopup(this);
        }
        audioDialog.setTitle(message);
        audioDialog.setMessage("");
        audioDialog.show();
    }

    private void showExportConfirmDialog(List<FileSelectBean> files) {
        String message = "确认" + actionName + "选中" + fileTypeName + "吗？";
        // The dialog is built once, but the message and listener are reset on every call, so
        // confirming always uses the files list from the latest call.
        if (exportDialog == null) {
            exportDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }
        exportDialog.setMessage(message);
        exportDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exportDialog.dismiss();
                // Export runs only after confirmation, with keyType and fileTypeName passed on to
                // the presenter.
                mPresenter.exportFiles(files, keyType, fileTypeName);
            }

            @Override
            public void onCancel() {
                exportDialog.dismiss();
            }
        });
        exportDialog.show();
    }

    /**
     * Scan callbacks of the contract do nothing on this screen.
     */
    @Override
    public void onScanFinished() {

    }

    @Override
    public void onScanStart() {

    }

    /**
     * Central UI update for the selection count. Zero restores the disabled look. Any positive
     * count turns on selectMode, and share is lit only for exactly one file, since sharing takes a
     * single file. allSelected holds whether every result is selected.
     */
    @Override
    public void setSelectedCount(int count) {
        // Example: with 3 results, a count of 3 sets allSelected; a count of 0 never does, even
        // when there are no results.
        allSelected = count > 0 && count == searchResults.size();
        if (count <= 0) {
            selectNumView.setVisibility(View.GONE);
            recoverTextView.setTextColor(getResources().getColor(R.color.text_rec_n));
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);
            shareIcon.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
            deleteIcon.setImageResource(R.drawable.ic_filter_bottom_delete_unselect);
            shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            deleteText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            // A zero count outside select mode restores the search bar and the "取消" label; inside
            // select mode, after selecting none, the screen stays in select mode with the "全选"
            // label.
            if (!selectMode) {
                rightText.setText("取消");
                leftText.setVisibility(View.GONE);
                searchInLayout.setVisibility(View.VISIBLE);
            } else {
                rightText.setText("全选");
            }
        } else {
            selectNumView.setVisibility(View.VISIBLE);
            searchInLayout.setVisibility(View.GONE);
            leftText.setVisibility(View.VISIBLE);
            recoverTextView.setTextColor(getResources().getColor(R.color.text_rec_s));
            selectNumView.setText("(" + count + "个)");
            recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);
            deleteText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            // Share is lit only at a count of exactly 1, because the share click accepts just one
            // file; delete is lit for any positive count.
            if (count > 1) {
                shareIcon.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
                shareText.setTextColor(getResources().getColor(R.color.text_AEAEAE));
            } else {
                shareIcon.setImageResource(R.drawable.ic_filter_bottom_share_select);
                shareText.setTextColor(getResources().getColor(R.color.text_gray_333333));
            }
            deleteIcon.setImageResource(R.drawable.ic_filter_bottom_delete_select);
            selectMode = true;
            // The bottom bar appears on the first positive count and is not hidden again by a zero
            // count.
            bottomLayout.setVisibility(View.VISIBLE);
            if (!allSelected) {
                rightText.setText("全选");
            } else {
                rightText.setText("全不选");
            }
        }
        // Stored last so that a later delete confirmation shows this count.
        selectedCount = count;
    }

    @Override
    public void onDeleteClick(List<FileSelectBean> selectedFiles) {
        if (ListUtils.isNullOrEmpty(selectedFiles)) {
            showToast("请先选中需要删除的" + fileTypeName);
        } else {
            if (selectedFiles.size() > 0) {
                // Only when checkIsGoh and checkMode are both false and isShowAdDelete is true is
                // the delete limited: it needs a login, then a positive non-VIP delete count, or
                // else the VIP dialog opens with pay constant 16. In every other case the
                // confirmation shows directly.
                if (!SimplifyUtil.checkIsGoh() && !SimplifyUtil.checkMode() && SimplifyUtil.isShowAdDelete()) {
                    if (!SimplifyUtil.checkLogin()) {
                        String gotoLogin = PackageSchemeRouter.getLoginUrl();
                        if (!TextUtils.isEmpty(gotoLogin)) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gotoLogin)));
                        }
                    } else {
                        int noVipCanDeleteCount = SimplifyUtil.getNoTViPCanDeleteCount();
                        if (noVipCanDeleteCount > 0) {
                            showDeleteConfirmDialog(selectedFiles);
                        } else {
                            showVipDialog("（批量删除需会员权限）", 16);
                        }
                    }
                } else {
                    showDeleteConfirmDialog(selectedFiles);
                }
            }
        }
    }

    @Override
    public void onFilesRemoved(List<FileSelectBean> removedFiles) {
        String message = "成功删除" + removedFiles.size() + "个" + fileTypeName;
        // The count is reset before removal. Each removed bean is taken out of the adapter and out
        // of allFiles, so later searches no longer find it.
        setSelectedCount(0);
        for (FileSelectBean bean : removedFiles) {
            adapter.remove(bean);
            allFiles.remove(bean);
        }
    }

    public void onRecoverRequested(List<FileSelectBean> itemsToRecover) {
        if (ListUtils.isNullOrEmpty(itemsToRecover)) {
            showToast("请先选择要" + actionName + "的" + fileTypeName);
        } else {
            if (itemsToRecover != null && itemsToRecover.size() > 0) {
                if (!SimplifyUtil.checkIsGoh()) {
                    // A limit applies only when checkIsGoh is false. Example: with a free export
                    // number of 3, isShowAdFreeReorecover true and checkMode false, 5 files open
                    // the ad-free dialog with 3 in its message, while 2 files go straight to
                    // confirmation.
                    if (itemsToRecover.size() > SimplifyUtil.getOneWatchAdFreeExportNum() && SimplifyUtil.isShowAdFreeReorecover() && !SimplifyUtil.checkMode()) {
                        String message = "您当前最多可免费" + actionName + SimplifyUtil.getOneWatchAdFreeExportNum() + "个文件";
                        showAdFreeDialog(message);
                    } else {
                        showExportConfirmDialog(itemsToRecover);
                    }
                } else {
                    showExportConfirmDialog(itemsToRecover);
                }
            }
        }
    }

    private void showDeleteConfirmDialog(List<FileSelectBean> files) {
        // The count in the message comes from the last setSelectedCount call, not from
        // files.size().
        String message = "确认删除这" + selectedCount + "个" + fileTypeName + "吗？";
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog2(mActivity, message, "取消", "确认");
        }
        deleteDialog.setMessage(message);
        deleteDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                deleteDialog.dismiss();
                // Deletion runs only on confirm, with the list captured by this call; the removed
                // files come back in onFilesRemoved.
                mPresenter.deleteFiles(files);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onExportSuccess(int selectedCount) {
        // The parameter, not the field of the same name, supplies the count in the message.
        String message = "成功" + actionName + selectedCount + "个" + fileTypeName;
        if (rightText.getText().toString().equals("全不选")) {
            rightText.setText("全选");
        }
        // allSelected and the label are reset before setSelectedCount(0); because selectMode stays
        // true, the header then reads "全选" and the bottom bar remains.
        allSelected = false;
        setSelectedCount(0);
        for (int i = 0; i < searchResults.size(); i++) {
            FileSelectBean bean = searchResults.get(i);
            if (bean != null && bean.isSelected()) {
                bean.setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }
        // The file type, the message, the count and the rating dialog go to SaveResultNotifier.
        SaveResultNotifier.getInstance().showSaveResult(mActivity, fileType, message, "recover_success_recover",
                selectedCount, ratingDialog);
    }

    @Override
    public void onImageChecked(ImageInfo item, int position) {
        // Both check callbacks hand the adapter's whole current list to the presenter's
        // updateSelectedCount instead of changing the count here.
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public void onImageClick(ImageInfo item, int position) {

    }

    @Override
    public void onItemChecked(FileSelectBean bean, int position) {
        mPresenter.updateSelectedCount(adapter.getData());
    }

    @Override
    public boolean isLoading() {
        // Always reports not loading.
        return false;
    }

    @Override
    public void showFeedBackAdd() {
        showToast("非常感谢您的反馈，我们将努力改善！");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the search watcher so a late text event does not run filterFiles after the
        // activity is destroyed.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    public void showPlayAudioDialog(File file) {
        // One AudioPlayerDialog is created lazily and reused for every played file.
        if (playAudioDialog == null) {
            playAudioDialog = new AudioPlayerDialog(this);
        }
        playAudioDialog.play(file.getName(), file.getAbsolutePath(), "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            //判断是否隐藏键盘
            if (isTouchOutside(v, ev)) {
                KeyboardUtils2.hideKeyboardForView(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The remaining scan, filter and list-loading callbacks of the contract are empty; this screen
     * searches only the list it was given.
     */
    @Override
    public void onScanRequested() {
    }

    @Override
    public void setScanTotal(int total) {
    }

    @Override
    public void showFilterList(List<FileSelectBean> files) {
    }

    @Override
    public void showFilterDialog() {
    }

    @Override
    public void hideFilterDialog() {
    }

    @Override
    public void showMaxNumVipGuide(int freeNum) {
    }

    @Override
    public void showScanEnd() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onScanMessage(String message) {
    }

    @Override
    public void onScanProgress(String message, int progress) {
    }

    @Override
    public void onFileListUpdated(List<FileSelectBean> files) {
    }

    @Override
    public void onFilesLoaded(List<FileSelectBean> files) {
    }

    @Override
    public void onFilesAdded(List<FileSelectBean> files) {
    }

    @Override
    public void onImagesScanned(List<ImageInfo> images) {
    }

    /**
     * The ticked files come back from the presenter for recovery.
     */
    @Override
    public void onSelectionConfirm(List<FileSelectBean> selected, int type) {
        onRecoverRequested(selected);
    }

    /**
     * Whether the touch lies outside the focused text field.
     */
    private boolean isTouchOutside(View v, MotionEvent ev) {
        // A focused view that is not an EditText, or no focused view at all, counts as not
        // outside, so the keyboard stays as it is.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // Compares the touch with the field's window bounds, and points on an edge count as
        // inside. Example: a field at (40, 100) of size 300×80 treats x=20 as outside and (200,
        // 150) as inside.
        return ev.getX() < location[0] || ev.getX() > location[0] + v.getWidth()
                || ev.getY() < location[1] || ev.getY() > location[1] + v.getHeight();
    }
}
