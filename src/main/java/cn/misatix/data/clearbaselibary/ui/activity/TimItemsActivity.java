/*
 * Builds the Tim cleanup menu by reusing the activity_qq_items layout, with its title replaced in
 * code. Each row opens a photo, video or document delete screen over the StoragePaths2.TIM_DIRS
 * roots. initToolbar makes the status bar transparent with dark icons and then runs initView to
 * wire listeners and set the title. onClick skips rapid repeat taps, then maps the tapped row id
 * to a target screen and its arguments.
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
 * Same menu as QQItemsActivity, but searches StoragePaths2.TIM_DIRS and sets its own title
 * in code.
 */
public class TimItemsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Center toolbar label, assigned in initView; it is null before initToolbar runs.
     */
    public TextView navigationTitle;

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

    @Override
    public void inject() {
        // Creates a BasePresenter only when none exists, so calling inject again does not replace
        // the presenter.
        if (mPresenter == null)
            mPresenter = new BasePresenter<>();
    }

    @Override
    public void initEventAndData() {

    }

    private void initView() {
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.ll_item_chat).setOnClickListener(this);
        findViewById(R2.Id.ll_item_emoji).setOnClickListener(this);
        findViewById(R2.Id.ll_item_favorite).setOnClickListener(this);
        findViewById(R2.Id.ll_item_video).setOnClickListener(this);
        findViewById(R2.Id.ll_item_doc).setOnClickListener(this);
        findViewById(R2.Id.ll_item_cache).setOnClickListener(this);
        // Because the layout is shared with the QQ screen, the title text is overwritten here; the
        // cast assumes that view is a TextView.
        navigationTitle = (TextView) findViewById(R2.Id.tv_navigation_bar_center);
        navigationTitle.setText("Tim管理");
    }

    @Override
    public void onClick(View v) {
        // Returns without action when isFastRepeatClick flags the tap, so one burst of taps opens
        // a single screen.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();

        if (id == R2.Id.iv_navigation_bar_left) {
            finish();
        } else if (id == R2.Id.ll_item_chat) {
            // The chat and cache rows reuse the QQ screen's segments, /chatpic/ and /head/, under
            // the TIM roots.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.TIM_DIRS), "聊天图片", "/chatpic/"));
        } else if (id == R2.Id.ll_item_cache) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.TIM_DIRS), "缓存图片", "/head/"));
        } else if (id == R2.Id.ll_item_emoji) {// TODO: 分类未完成，统一使用一个分类
            // The emoji and favorite rows both pass /TIM_Favorite/ and differ only in their title
            // argument.
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.TIM_DIRS), "表情图片", "/TIM_Favorite/"));
        } else if (id == R2.Id.ll_item_favorite) {
            startActivity(PhotoDelActivity.class, PhotoDelActivity.createArguments(Arrays.asList(StoragePaths2.TIM_DIRS), "收藏图片", "/TIM_Favorite/"));
        } else if (id == R2.Id.ll_item_video) {
            startActivity(VideoDelActivity.class, VideoDelActivity.createArguments(Arrays.asList(StoragePaths2.TIM_DIRS), "Tim视频"));
        } else if (id == R2.Id.ll_item_doc) {
            // Documents are selected by the extension list in FileTypes.DOC_FORMATS across the TIM
            // roots rather than by a path segment.
            startActivity(FileDelActivity.class, FileDelActivity.buildArgs(Arrays.asList(StoragePaths2.TIM_DIRS), Arrays.asList(FileTypes.DOC_FORMATS), "TIM文档", 0L));
        }
    }
}
