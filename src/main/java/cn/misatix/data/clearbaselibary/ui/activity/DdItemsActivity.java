/*
 * Shows a menu of DingTalk content categories, and each item opens a generic photo, video or file
 * deletion screen. Every item passes the same DingTalk directory list, with its own title and
 * filter arguments. The screen loads no data itself, so it uses a plain BasePresenter.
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

public class DdItemsActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R2.Layout2.activity_dd_items;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        initView();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            // A plain BasePresenter is enough because this screen only routes taps to other
            // activities.
            mPresenter = new BasePresenter<>();
        }
    }

    private void initView() {
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.ll_item_chat).setOnClickListener(this);
        findViewById(R2.Id.ll_item_emoji).setOnClickListener(this);
        findViewById(R2.Id.ll_item_favorite).setOnClickListener(this);
        // The favorite row is hidden right after its listener is attached, so its branch in
        // onClick runs only if the row is made visible again.
        findViewById(R2.Id.ll_item_favorite).setVisibility(View.GONE);
        findViewById(R2.Id.ll_item_video).setOnClickListener(this);
        findViewById(R2.Id.ll_item_doc).setOnClickListener(this);
        findViewById(R2.Id.ll_item_cache).setOnClickListener(this);
        titleView = (TextView) findViewById(R2.Id.tv_navigation_bar_center);
        titleView.setText("钉钉管理");
    }

    @Override
    public void onClick(View v) {
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R2.Id.iv_navigation_bar_left) {
            finish();
        } else if (id == R2.Id.ll_item_chat) {
            // The chat and cache items scan the same directories and differ only in title and
            // third argument: "/image/" here, and an empty string for the cache item.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.DINGTALK_DIRS), "聊天图片", "/image/"));
        } else if (id == R2.Id.ll_item_cache) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.DINGTALK_DIRS), "缓存图片", ""));
        } else if (id == R2.Id.ll_item_emoji) {
            // The emoji item opens the file screen filtered to audio formats under the title 钉钉音频,
            // not an image screen. Like the document item below, it passes 0L as the last
            // argument.
            startActivity(FileDelActivity.class, FileDelActivity.buildArgs(Arrays.asList(StoragePaths2.DINGTALK_DIRS), Arrays.asList(FileTypes.AUDIO_FORMATS), "钉钉音频", 0L));
        } else if (id == R2.Id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.DINGTALK_DIRS), "收藏图片", ""));
        } else if (id == R2.Id.ll_item_video) {
            startActivity(VideoDelActivity.class, VideoDelActivity.createArguments(Arrays.asList(StoragePaths2.DINGTALK_DIRS), "钉钉视频"));
        } else if (id == R2.Id.ll_item_doc) {
            startActivity(FileDelActivity.class, FileDelActivity.buildArgs(Arrays.asList(StoragePaths2.DINGTALK_DIRS), Arrays.asList(FileTypes.DOC_FORMATS), "钉钉文档", 0L));
        }
    }
}
