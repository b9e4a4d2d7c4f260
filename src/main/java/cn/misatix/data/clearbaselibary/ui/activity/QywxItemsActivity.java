/*
 * Builds the work-chat cleanup menu on the activity_wx_items layout and sets the toolbar title in
 * code. Each visible row opens a photo, video or document delete screen over the
 * StoragePaths2.WORK_WECHAT_DIRS roots. initToolbar styles the status bar and then runs initView,
 * which hides the friend-circle row, wires the listeners and replaces the title. onClick ignores
 * rapid repeat taps before it dispatches on the view id.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.R2;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.misatix.data.business.base.base.BaseActivity;

import java.util.Arrays;

/**
 * Same menu pattern as the other item screens, driven by StoragePaths2.WORK_WECHAT_DIRS with the
 * activity_wx_items layout and its own title.
 */
public class QywxItemsActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    /**
     * Holds the center toolbar label looked up in initView; it stays null until initToolbar has
     * run.
     */
    public TextView navigationTitle;

    @Override
    public int getLayoutId() {
        return R2.Layout2.activity_wx_items;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        initView();
    }

    @Override
    public void inject() {
        // Keeps any presenter that already exists and creates a plain BasePresenter only when the
        // field is null.
        if (mPresenter == null)
            mPresenter = new BasePresenter<>();
    }

    @Override
    public void initEventAndData() {

    }

    private void initView() {
        // The friend-circle row is set to GONE both before and after its listener is attached, so
        // the listener is registered but the row receives no taps while it stays hidden.
        findViewById(R2.Id.ll_item_friendcircle).setVisibility(View.GONE); //隐藏 朋友圈 的管理
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.ll_item_chat).setOnClickListener(this);
        findViewById(R2.Id.ll_item_friendcircle).setOnClickListener(this);
        findViewById(R2.Id.ll_item_friendcircle).setVisibility(View.GONE);
        findViewById(R2.Id.ll_item_emoji).setOnClickListener(this);
        findViewById(R2.Id.ll_item_favorite).setOnClickListener(this);
        findViewById(R2.Id.ll_item_video).setOnClickListener(this);
        findViewById(R2.Id.ll_item_doc).setOnClickListener(this);
        // The cast assumes tv_navigation_bar_center is a TextView in this layout; the text written
        // here replaces whatever title the layout defines.
        navigationTitle = (TextView) findViewById(R2.Id.tv_navigation_bar_center);
        navigationTitle.setText("企业微信管理");
    }

    @Override
    public void onClick(View v) {
        // A tap that isFastRepeatClick flags returns here before any screen starts.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R2.Id.iv_navigation_bar_left) {
            finish();
        } else if (id == R2.Id.ll_item_chat) {
            // The chat, emoji and favorite rows each pass a different path segment under the same
            // work-chat roots.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.WORK_WECHAT_DIRS), "聊天图片", "/imagecache/"));
        } else if (id == R2.Id.ll_item_friendcircle) {
            // This branch runs only if the friend-circle row is made visible again, because
            // initView hides it.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.WORK_WECHAT_DIRS), "朋友圈图片", ""));
        } else if (id == R2.Id.ll_item_emoji) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.WORK_WECHAT_DIRS), "表情图片", "/wxSearchExpressionImage/"));
        } else if (id == R2.Id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.WORK_WECHAT_DIRS), "收藏图片", "/imagemsg2/"));
        } else if (id == R2.Id.ll_item_video) {
            // The video screen receives the roots and a title, with no path segment.
            startActivity(VideoDelActivity.class, VideoDelActivity.createArguments(Arrays.asList(StoragePaths2.WORK_WECHAT_DIRS), "企业微信视频"));
        } else if (id == R2.Id.ll_item_doc) {
            // Documents are picked by the extensions in FileTypes.DOC_FORMATS across the same roots.
            startActivity(FileDelActivity.class, FileDelActivity.buildArgs(Arrays.asList(StoragePaths2.WORK_WECHAT_DIRS), Arrays.asList(FileTypes.DOC_FORMATS), "企业微信文档", 0L));
        }
    }
}
