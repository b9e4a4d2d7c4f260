/*
 * Drives the in-page search panel over a list of audio, document or archive files that can be
 * recovered or exported. showSearch copies the supplied files once into allFiles and attaches a
 * text watcher. Each text change filters allFiles by file-name substring into searchResults, which
 * the adapter then shows. Check events push a fresh count to the presenter through
 * updateSelectedCount, and updateSelection(num) switches the header and bottom bar between search
 * mode and select mode. The recover, share and delete actions go through login and VIP gating
 * before reaching the presenter's handleSelected or an RxBus share event.
 */
package cn.zalmevex.chat.recovery;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.mvp.ui.adapter.FileSearchAdapter;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.reactivex.disposables.Disposable;

public class RecoverSearchController implements CleanView, View.OnClickListener {
    private BaseActivity activity;
    private ApkDeletePresenter resultCallback;
    private RelativeLayout searchLayout;
    private RecyclerView searchResultList;
    private TextView recoverText, leftText, rightText, selectedCountText, shareText, deleteText;
    private XEditText searchEdit;
    private LinearLayout searchInputLayout, bottomLayout, recoverLayout;
    private ImageView searchIcon, shareIcon, deleteIcon;
    private FileSearchAdapter adapter;
    /**
     * Set true by updateSelection with a positive count and cleared by the left button. It decides
     * whether the right button cancels the search or toggles select-all.
     */
    private boolean inSelectMode = false; //是否处于选择模式
    private boolean allSelected = false;  // 是否已全选
    private String actionName = "导出";
    /**
     * One-time copy of the files given to showSearch. Filtering, deselectAll and removeSelected
     * all work on these bean objects.
     */
    private List<FileSelectBean> allFiles = new ArrayList<>();
    /**
     * Rebuilt in place on every filter pass and handed to the adapter with setNewInstance. It
     * holds the same bean objects as allFiles, so a selection flag set on a result is also seen in
     * allFiles.
     */
    private List<FileSelectBean> searchResults = new ArrayList<>();
    private int fileType = 1;//1：音频 2：文档 3：压缩包
    private String fileTypeName = "音频";
    private int operationType = 1;//0：恢复 1：导出
    private ComboDialog dialog;
    private VipGuideDialog vipTask;
    private String statKey, eventTag;
    private AudioPlayerDialog fileSaver;
    /**
     * Time of the last accepted click. Dropped clicks do not move it.
     */
    private long lastClickTime = 0;

    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_DOC = 2;
    public static final int TYPE_ZIP = 3;

    /**
     * Clicks within 300 ms of the last accepted one are dropped. For example, after a click
     * accepted at 1000 ms, a click at 1250 is dropped and a click at 1300 is accepted, because 300
     * is not less than 300.
     */
    public static final int CLICK_INTERVAL_MS = 300;

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ALL_LIST = "key_all_list";
    public static final String KEY_FILE_TYPE = "key_file_type";

    private Disposable disposable;
    /**
     * Last count passed to updateSelection. It is stored only while the panel is visible.
     */
    private int selectionCount;

    /**
     * If either argument is null the constructor returns before binding any views, and every field
     * keeps its default value. resultCallback is set only when the presenter is an
     * ApkDeletePresenter. operationType 0 switches the action label before initViews, because
     * initViews writes that label into the recover button.
     */
    public RecoverSearchController(int type, int optionType, BaseActivity activity, BasePresenter presenter) {
        if (activity == null || presenter == null) {
            return;
        }
        this.activity = activity;
        this.fileType = type;
        this.operationType = optionType;
        if (presenter instanceof ApkDeletePresenter) {
            this.resultCallback = (ApkDeletePresenter) presenter;
        }
        if (operationType == 0) {
            actionName = "恢复";
        }
        initViews();
    }

    /**
     * Sends the whole displayed list, not just the selected items, to the presenter with action
     * code 1. deleteSelected uses code 2 for the same list.
     */
    private void recoverAll() {
        List<FileSelectBean> list = adapter.getData();
        if (ListUtils.isNullOrEmpty(list)) {
            ToastUtil.show("暂无" + fileTypeName + "可" + actionName);
            return;
        }
        resultCallback.handleSelected(list, 1, 0);
    }

    private void addSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSearchResults();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Gating runs in this order. If payment is disabled, recover at once. If not logged in, open
     * the login URL, or do nothing when it is empty. If checkMode holds and a free recover count
     * remains, recover. If checkIsGoh is false, recover when an ad-earned free export count
     * remains, and otherwise show the VIP dialog in mode 5. Otherwise recover directly.
     */
    private void onRecoverClick() {
        if (!PackageSchemeRouter.isPayEnabled()) { //免费版
            recoverAll();
            return;
        }
        if (!SimplifyUtil.checkLogin()) {
            String loginUrl = PackageSchemeRouter.getLoginUrl();
            if (TextUtils.isEmpty(loginUrl)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
            if (activity != null) {
                activity.startActivity(intent);
            }
            return;
        }
        int vipNum = SimplifyAccountNumUtil.getRecoverFreeNum();
        if (SimplifyUtil.checkMode() && vipNum > 0) {
            recoverAll();
            return;
        }
        if (!SimplifyUtil.checkIsGoh()) {
            if (SimplifyUtil.getOneWatchAdFreeExportNum() > 0) { //观看广告获取免费导出次数
                recoverAll();
                return;
            }
            // 弹出dialog让选择是否去开通VIP
            this.showVipDialog("", 5);
        } else {
            // 直接导出
            recoverAll();
        }
    }

    /**
     * Acts only while the panel is visible. The selected beans are collected first and then
     * removed from both the adapter data and allFiles. Removal matches the same objects, because
     * the results reference the beans held in allFiles.
     */
    public void removeSelected() {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            List<FileSelectBean> mStrings = new ArrayList<>();
            for (FileSelectBean bean : adapter.getData()) {
                if (bean.isSelected()) {
                    mStrings.add(bean);
                }
            }
            adapter.getData().removeAll(mStrings);
            adapter.notifyDataSetChanged();
            allFiles.removeAll(mStrings);
        }
    }


    private void deleteSelected() {
        List<FileSelectBean> list = adapter.getData();
        if (ListUtils.isNullOrEmpty(list)) {
            ToastUtil.show("暂无" + fileTypeName + "可删除");
            return;
        }
        resultCallback.handleSelected(list, 2, 0);
    }

    /**
     * A burst of rapid taps yields at most one accepted click per 300 ms, because only accepted
     * clicks reset lastClickTime.
     */
    public boolean isClickTooFast() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    private void initViews() {
        // Binds every view from the host activity's layout. These lookups must succeed before any
        // other method runs, because most methods dereference these fields without a null check.
        searchLayout = activity.findViewById(R.id.rel_search_file);
        searchResultList = activity.findViewById(R.id.recycler_search_view);
        searchEdit = activity.findViewById(R.id.searchstock_edit);
        searchEdit.setMaxLines(1);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchIcon = activity.findViewById(R.id.iv_search_two);

        searchInputLayout = activity.findViewById(R.id.ll_searchstock_inlayout);
        bottomLayout = activity.findViewById(R.id.ll_search_bottom);
        shareIcon = activity.findViewById(R.id.iv_search_bottom_share);
        deleteIcon = activity.findViewById(R.id.iv_search_bottom_delete);

        shareText = activity.findViewById(R.id.tv_search_share);
        deleteText = activity.findViewById(R.id.tv_search_delete);

        recoverLayout = activity.findViewById(R.id.ll_search_recover);
        // The bottom action bar starts hidden, and the share and delete labels start greyed until
        // updateSelection reports a selection.
        bottomLayout.setVisibility(View.GONE);
        recoverText = activity.findViewById(R.id.tv_search_recover);
        recoverText.setText("立即" + actionName);
        rightText = activity.findViewById(R.id.tv_search_right);
        leftText = activity.findViewById(R.id.tv_search_left);
        selectedCountText = activity.findViewById(R.id.tv_search_selec_num);

        shareText.setTextColor(activity.getResources().getColor(R.color.text_AEAEAE));
        deleteText.setTextColor(activity.getResources().getColor(R.color.text_AEAEAE));

        rightText.setOnClickListener(this);
        leftText.setOnClickListener(this);

        activity.findViewById(R.id.ll_search_share).setOnClickListener(this);
        activity.findViewById(R.id.ll_search_delete).setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recoverLayout.setOnClickListener(this);
        searchResultList.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new FileSearchAdapter();
        adapter.setListener(this);
        searchResultList.setAdapter(adapter);
        adapter.setNewInstance(searchResults);

        // For a type other than 1 to 3, fileTypeName keeps its initial value and statKey stays
        // null. statKey is later passed to VipGuideDialog.
        if (this.fileType == TYPE_AUDIO) {
            fileTypeName = "音频";
            statKey = "recover_audio";
        } else if (this.fileType == TYPE_DOC) {
            fileTypeName = "文档";
            statKey = "recover_doc";
        } else if (this.fileType == TYPE_ZIP) {
            fileTypeName = "压缩包";
            statKey = "RECOVER_zip";
        }

        // Audio items open in the player unless they are AMR files under an encrypted path.
        // Documents open through FileUtils3.openFile. Other types do nothing on click.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FileSelectBean mFileSelectBean = (FileSelectBean) adapter.getItem(position);
            if (mFileSelectBean == null) {
                return;
            }
            if (fileType == TYPE_AUDIO) {
                // The path check is a plain substring match against each directory in
                // ENCRYPTED_AUDIO_DIRS. The extension is upper-cased before comparison, so both
                // "amr" and "AMR" count.
                List<String> specialAudioList = new ArrayList<>(Arrays.asList(StoragePaths2.ENCRYPTED_AUDIO_DIRS));
                boolean isSpe = false; // 是否位于加密音频路径下
                for (String ss : specialAudioList) {
                    if (mFileSelectBean.getFile().getAbsolutePath().contains(ss)) {
                        isSpe = true;
                    }
                }
                // 加密路径下的amr音频文件无法播放
                if (FileUtil.getFileExtension(mFileSelectBean.getFile().getAbsolutePath()).toUpperCase().equals("AMR") && isSpe) {
                    ToastUtil.show("该音频已加密，不能播放");
                } else {
                    openFile(mFileSelectBean.getFile());
                }
            } else if (fileType == TYPE_DOC) {
                FileUtils3.openFile(activity, mFileSelectBean.getFile().getPath());
            }
        });

        searchLayout.setOnClickListener(this);
    }

    /**
     * Calls toggleSoftInput only when the soft input is already visible, which hides it. When the
     * keyboard is hidden the method does nothing, so it never opens the keyboard.
     */
    private void showKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button shares one debounce window, so a tap on share right after delete is also
        // dropped.
        if (isClickTooFast()) {
            return;
        }
        if (v.getId() == R.id.ll_search_recover) {
            this.eventTag = "引导弹框_" + fileTypeName + "查找列表_导出";
            onRecoverClick();

        } else if (v.getId() == R.id.tv_search_right) {
            // Outside select mode the right button acts as cancel: it hides the keyboard, resets
            // the panel and then hides it.
            if (!inSelectMode) {
                showKeyboard();
                reset();
                if (disposable != null && disposable.isDisposed()) {
                    disposable.dispose();
                }
                hide();
            } else {
                // 全选按钮逻辑
                if (searchResults.size() <= 0) {
                    return;
                }
                // Only rows whose flag actually changes are notified. For example, with 2 of 5
                // selected, select-all notifies just the other 3 rows.
                allSelected = !allSelected;
                if (allSelected) {
                    rightText.setText("全不选");
                    for (int i = 0; i < searchResults.size(); i++) {
                        FileSelectBean item = searchResults.get(i);
                        if (item != null && !item.isSelected()) {
                            item.setSelected(true);
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    rightText.setText("全选");
                    for (int i = 0; i < searchResults.size(); i++) {
                        FileSelectBean item = searchResults.get(i);
                        if (item != null && item.isSelected()) {
                            item.setSelected(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // Runs after both branches and pushes the recount over the adapter data to the
            // presenter, including after a cancel when the list is empty.
            onImageChecked(null, 0);
        } else if (v.getId() == R.id.tv_search_left) {
            // inSelectMode is cleared before updateSelection(0), so updateSelection takes its
            // non-select branch and restores the cancel label and the search input row.
            inSelectMode = false;
            allSelected = !allSelected;
            for (int i = 0; i < searchResults.size(); i++) {
                FileSelectBean item = searchResults.get(i);
                //如果被选中 则取消选中
                if (item != null && item.isSelected()) {
                    item.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
            updateSelection(0, activity);
        } else if (v.getId() == R.id.ll_search_share) {
            this.eventTag = "引导弹框_" + fileTypeName + "查找列表_分享";
            List<FileSelectBean> list = adapter.getData();
            if (ListUtils.isNullOrEmpty(list)) {
                ToastUtil.show("暂无" + fileTypeName + "可分享");
                return;
            }

            List<FileSelectBean> selectedList = new ArrayList<>();
            // Sharing needs exactly one selected item. None gives a hint toast, two or more give
            // the single-item toast at the end, and one goes through the login and VIP checks.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).isSelected()) {
                    selectedList.add(list.get(i));
                }
            }

            if (selectedList.size() == 0) {
                ToastUtil.show("请先选中需要分享的" + fileTypeName + "（仅支持分享一个" + fileTypeName + "）");
                return;
            }

            if (selectedList.size() == 1) {
                if (!SimplifyUtil.checkLogin()) { //未登录

                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    return;
                }

                if (!SimplifyUtil.checkIsGoh()) {
                    this.showVipDialog("", 0);
                    return;
                }
                String path = selectedList.get(0).getFile().getPath();
                // The share itself is handed off as an RxBus event that carries the host activity
                // and the file path.
                RxBus.getDefault().post(new ShareFileEvent(activity, path));

                return;
            }
            ToastUtil.show("仅支持分享一个" + fileTypeName);
        } else if (v.getId() == R.id.ll_search_delete) {
            this.eventTag = "引导弹框_" + fileTypeName + "查找列表_删除";
            deleteSelected();
        } else if (v.getId() == R.id.rel_search_file) {
            // A tap on the dimmed background closes the panel only while the search box is empty.
            // With text entered, the tap is ignored.
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                return;
            }
            showKeyboard();
            reset();
            if (disposable != null && disposable.isDisposed()) {
                disposable.dispose();
            }
            hide();
        }
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this.activity;
    }

    /**
     * Both check callbacks ignore their arguments and recount over the full adapter data.
     */
    @Override
    public void onImageChecked(ImageInfo file, int position) {
        if (resultCallback != null) {
            resultCallback.updateSelectedCount(adapter.getData());
        }
    }

    @Override
    public void onItemChecked(FileSelectBean file, int position) {
        if (resultCallback != null) {
            resultCallback.updateSelectedCount(adapter.getData());
        }
    }

    @Override
    public void onImageClick(ImageInfo file, int position) {
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Turns the panel into a dimmed overlay and reports a search event tagged with the file type
     * name. It does nothing before views are bound.
     */
    public void show() {
        if (searchLayout != null) {
            searchLayout.setBackgroundResource(R.color.color_88000000);
            searchLayout.setVisibility(View.VISIBLE);
            ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_Search", "Um_Key_ClickPosition", fileTypeName);
        }
    }

    public boolean isShowing() {
        return searchLayout != null && searchLayout.getVisibility() == View.VISIBLE;
    }


    public void hide() {
        if (searchLayout != null) {
            searchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only drops the dialog and player references. showVipDialog and openFile rebuild them on next
     * use.
     */
    public void release() {
        fileSaver = null;
        dialog = null;
        vipTask = null;
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Clears all selection flags and results, and puts the header back into search mode. The text
     * reset fires the watcher when one is attached, which then runs the empty-key branch of
     * filterSearchResults.
     */
    public void reset() {
        searchResults.clear();
        deselectAll();
        searchEdit.setText("");
        rightText.setText("取消");
        leftText.setVisibility(View.GONE);
        searchInputLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        searchResultList.setVisibility(View.GONE);
        adapter.setNewInstance(searchResults);
        searchIcon.setImageResource(R.drawable.ic_title_search_eidtext);
    }

    /**
     * allFiles is filled only while it is empty, so later calls keep the first list unless
     * removeSelected has emptied it. The copies are new beans that carry only the file and a
     * cleared selection flag.
     */
    public void showSearch(final BaseActivity hostActivity, List<FileSelectBean> files) {
        if (searchEdit == null) return;
        if (allFiles.size() == 0) {
            for (FileSelectBean file : files) {
                FileSelectBean selectBean = new FileSelectBean();
                selectBean.setFile(file.getFile());
                selectBean.setSelected(false);
                allFiles.add(selectBean);
            }
        }
        // The watcher is attached here rather than in initViews, so typing filters nothing until
        // showSearch has run.
        addSearchWatcher();
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        // The keyboard request waits 200 ms after requestFocus and runs on the view's message
        // queue.
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                hostActivity.showSoftInput(searchEdit);
                searchEdit.setSelection(searchEdit.getText().length());
            }
        }, 200);
    }

    /**
     * Both dialogs are created lazily and reused. Their listeners are reattached on every call,
     * and the URL handlers read eventTag when clicked, so they use the tag set by the latest
     * button. Cancelling the combo dialog opens the VIP guide dialog. mode and statKey are passed
     * through to the guide dialog.
     */
    private void showVipDialog(String backMoney, int mode) {
        if (dialog == null) {
            dialog = new ComboDialog(activity, this.eventTag);
        }
        if (vipTask == null) {
            vipTask = new VipGuideDialog(activity);
        }
        vipTask.setListener(new VipGuideDialog.AdRewardListener() {
            @Override
            public void onOpenVipPage() {//开通VIP
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl(RecoverSearchController.this.eventTag);
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipComboUrl));
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onExperienceVip() {//立即体验
                //未登录，跳转登陆页面
                if (!SimplifyUtil.checkLogin()) {
                    ToastUtil.show(activity.getString(R.string.toast_login_give_vip));
                    String loginUrl = PackageSchemeRouter.getLoginUrl();
                    if (TextUtils.isEmpty(loginUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    return;
                }
                // These flags are set on the host activity before the jump to the app store, so
                // the activity can later see that and when the experience option was chosen.
                if (activity != null) {
                    activity.setClickExperienceVip(true);
                    activity.setClickExperienceVipTime(System.currentTimeMillis());
                }
                FooterViewFactory.goToAppStore(activity);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void onDismiss() {

            }
        }, mode, this.statKey);

        dialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void onOpenVipPage() {
                // 去开通VIP
                String vipComboUrl = PackageSchemeRouter.buildVipComboUrl(RecoverSearchController.this.eventTag);
                if (TextUtils.isEmpty(vipComboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vipComboUrl));
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }

            @Override
            public void cancel() {
                vipTask.show();
            }
        });
        dialog.setMessage(backMoney);
        dialog.setEventTag(this.eventTag);
        dialog.show();
    }


    /**
     * 文件搜索
     */
    private void filterSearchResults() {
        // The match is a case-sensitive substring test on the file name. For example, the key
        // "rec" matches "record.mp3" but not "Rec.mp3". An empty key clears the selections, hides
        // the results and restores the dimmed overlay.
        String key = searchEdit.getText().toString();
        searchResults.clear();
        if (TextUtils.isEmpty(key)) {//输入框为空时隐藏搜索结果
            deselectAll();
            searchLayout.setBackgroundResource(R.color.color_88000000);
            bottomLayout.setVisibility(View.GONE);
            searchResultList.setVisibility(View.GONE);
            adapter.setNewInstance(searchResults);
            searchIcon.setImageResource(R.drawable.ic_title_search_eidtext);
            return;
        }
        //视图状态更新：如果当前是隐藏状态，则显示搜索结果列表
        if (searchResultList.getVisibility() == View.GONE) {
            searchResultList.setVisibility(View.VISIBLE);
            searchIcon.setImageResource(R.drawable.ic_title_search_eidtext_select);
        }
        //背景样式调整：在关键词存在时将背景设为白色
        if (!TextUtils.isEmpty(key)) {
            searchLayout.setBackgroundResource(R.color.white);
        }
        // The allFiles beans themselves are added to the results, so selecting a result marks the
        // same object in allFiles.
        for (FileSelectBean item : allFiles) {
            if (item.getFile().getName().contains(key)) {
                String name = item.getFile().getName();
                searchResults.add(item);
            }
        }
        if (adapter != null) {
            // The list is clearedcand refilled at once, but the adapter receives it only after a
            // 10 ms post on the list view's queue, with the contents it holds when the post runs.
            searchResultList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setNewInstance(searchResults);
                    adapter.notifyDataSetChanged();
                }
            }, 10);
        }
    }

    /**
     * The player dialog is created on first use and reused for every later file, with an empty
     * third argument.
     */
    public void openFile(File mFile) {
        if (fileSaver == null) {
            fileSaver = new AudioPlayerDialog(activity);
        }
        fileSaver.play(mFile.getName(), mFile.getAbsolutePath(), "");
    }

    /**
     * Acts only while the panel is visible, and the activity parameter shadows the field. A
     * positive count enters select mode: it shows the bottom bar and the "(n)" count, hides the
     * input row and shows the left button. Share is enabled only for a count of exactly 1.
     * allSelected is true when the count equals the number of results; for example, 3 of 3 sets
     * the select-none label and 2 of 3 sets select-all. A count of 0 greys the actions, and then
     * either restores the cancel label and input row or keeps the select-all label, depending on
     * inSelectMode.
     */
    public void updateSelection(int num, AppCompatActivity activity) {
        String txtInfo = "num:" + num;
        if (this.searchLayout.getVisibility() == View.VISIBLE) {
            if (num > 0) {
                bottomLayout.setVisibility(View.VISIBLE);
                selectedCountText.setVisibility(View.VISIBLE);
                searchInputLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                recoverText.setTextColor(activity.getResources().getColor(R.color.text_rec_s));
                selectedCountText.setText("(" + num + ")");
                recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_s);

                deleteText.setTextColor(activity.getResources().getColor(R.color.text_gray_333333));

                if (num > 1) {
                    shareIcon.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
                    shareText.setTextColor(activity.getResources().getColor(R.color.text_AEAEAE));
                } else {
                    shareIcon.setImageResource(R.drawable.ic_filter_bottom_share_select);
                    shareText.setTextColor(activity.getResources().getColor(R.color.text_gray_333333));
                }
                deleteIcon.setImageResource(R.drawable.ic_filter_bottom_delete_select);

                inSelectMode = true;
                allSelected = num == searchResults.size();
                showKeyboard();
                if (!allSelected) {
                    rightText.setText("全选");
                } else {
                    rightText.setText("全不选");
                }
            } else {
                selectedCountText.setVisibility(View.GONE);
                recoverText.setTextColor(activity.getResources().getColor(R.color.text_rec_n));
                recoverLayout.setBackgroundResource(R.drawable.shape_filter_bottom_confirm_n);

                shareIcon.setImageResource(R.drawable.ic_filter_bottom_share_unselect);
                deleteIcon.setImageResource(R.drawable.ic_filter_bottom_delete_unselect);

                shareText.setTextColor(activity.getResources().getColor(R.color.text_AEAEAE));
                deleteText.setTextColor(activity.getResources().getColor(R.color.text_AEAEAE));

                if (!inSelectMode) {
                    rightText.setText("取消");

                    leftText.setVisibility(View.GONE);
                    searchInputLayout.setVisibility(View.VISIBLE);
                } else {
                    rightText.setText("全选");
                }
            }
            selectionCount = num;
        }
    }

    /**
     * Clears the flags only on the rows currently shown and notifies each changed row. deselectAll
     * instead walks allFiles and notifies nothing.
     */
    public void clearSelection() {
        if (this.searchLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                FileSelectBean item = adapter.getData().get(i);
                if (item != null && item.isSelected()) {
                    item.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Changes flags only, without telling the adapter. reset and filterSearchResults rebuild the
     * adapter afterwards, which is what refreshes the view.
     */
    public void deselectAll() {
        for (int i = 0; i < allFiles.size(); i++) {
            FileSelectBean item = allFiles.get(i);
            if (item != null && item.isSelected()) {
                item.setSelected(false);
            }
        }
    }

    public interface CancelCallback {
        void onCancel();
    }
}
