/*
 * Shows a menu of cleanup categories and, when a row is tapped, opens a delete-list screen for
 * that category across the StoragePaths2.QQ_DIRS_MIN roots. initToolbar makes the status bar
 * transparent with dark icons, then wires the click listeners. onClick ignores rapid repeat taps
 * and maps each row id to a target activity and its arguments. The title comes from the layout,
 * since no code here sets it.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.view.View;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.R2;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.misatix.data.business.base.base.BaseActivity;

import java.util.Arrays;

/**
 * Menu screen whose rows each open a delete list for one kind of file, searched under the roots in
 * StoragePaths2.QQ_DIRS_MIN.
 */
public class QQItemsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R2.Layout2.activity_qq_items;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        initView();
    }

    /**
     * Creates a plain BasePresenter only when none is set, so a repeated call keeps the existing
     * instance.
     */
    @Override
    public void inject() {
        if (mPresenter == null)
            mPresenter = new BasePresenter<>();
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Registers this activity as the one listener for the back button and all six rows; a row left
     * out here never reaches onClick.
     */
    private void initView() {
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.ll_item_chat).setOnClickListener(this);
        findViewById(R2.Id.ll_item_emoji).setOnClickListener(this);
        findViewById(R2.Id.ll_item_favorite).setOnClickListener(this);
        findViewById(R2.Id.ll_item_video).setOnClickListener(this);
        findViewById(R2.Id.ll_item_doc).setOnClickListener(this);
        findViewById(R2.Id.ll_item_cache).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops the tap when isFastRepeatClick returns true, so a double tap cannot open the same
        // screen twice.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();

        if (id == R2.Id.iv_navigation_bar_left) {
            finish();
        } else if (id == R2.Id.ll_item_chat) {
            // Each photo row passes the shared roots, a display title and a path segment;
            // Arrays.asList wraps the shared array as a fixed-size list view instead of copying
            // it.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.QQ_DIRS_MIN), "聊天图片", "/chatpic/"));
        } else if (id == R2.Id.ll_item_cache) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.QQ_DIRS_MIN), "缓存图片", "/head/"));
        } else if (id == R2.Id.ll_item_emoji) {// TODO: 分类未完成，统一使用一个分类
            // The emoji and favorite rows pass the same segment, /QQ_Favorite/, and differ only in
            // their title argument.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.QQ_DIRS_MIN), "表情图片", "/QQ_Favorite/"));
        } else if (id == R2.Id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.QQ_DIRS_MIN), "收藏图片", "/QQ_Favorite/"));
        } else if (id == R2.Id.ll_item_video) {
            // The video screen takes only the roots and a title, with no path segment.
            startActivity(VideoDelActivity.class, VideoDelActivity.createArguments(Arrays.asList(StoragePaths2.QQ_DIRS_MIN), "QQ视频"));
        } else if (id == R2.Id.ll_item_doc) {
            // Documents are picked by the extensions in FileTypes.DOC_FORMATS across the same roots.
            startActivity(FileDelActivity.class, FileDelActivity.buildArgs(Arrays.asList(StoragePaths2.QQ_DIRS_MIN), Arrays.asList(FileTypes.DOC_FORMATS), "QQ文档", 0L));
        }
    }
}
