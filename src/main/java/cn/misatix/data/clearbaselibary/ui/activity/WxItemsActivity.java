/*
 * Shows a menu of WeChat cleanup categories and opens a matching delete screen for each one. The
 * base class calls initToolbar, which sets up the status bar and then wires every clickable view
 * to the shared onClick. onClick first drops fast repeat taps. It then dispatches on the view id.
 * Each category passes the same root directory list to a photo, video or file delete activity,
 * varying only the title and the filter.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.view.View;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.FileTypes;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.misatix.data.business.base.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Menu of WeChat categories. Every row opens a delete screen over the same StoragePaths2.WECHAT_DIRS
 * roots and differs only in title and filter arguments.
 */
public class WxItemsActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    /**
     * Views are wired here rather than in the empty initEventAndData; findViewById needs the
     * layout from getLayoutId to be inflated already, or the setOnClickListener calls would fail
     * on null.
     */
    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        initView();
    }

    @Override
    public void inject() {
        // The presenter is created only when none exists, so repeated inject calls keep the same
        // instance.
        if (mPresenter == null) {
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_items;
    }

    @Override
    public void initEventAndData() {
    }

    private void initView() {
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_item_chat).setOnClickListener(this);
        findViewById(R.id.ll_item_friendcircle).setOnClickListener(this);
        findViewById(R.id.ll_item_emoji).setOnClickListener(this);
        findViewById(R.id.ll_item_favorite).setOnClickListener(this);
        findViewById(R.id.ll_item_video).setOnClickListener(this);
        findViewById(R.id.ll_item_doc).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The throttle covers every id, the back arrow included, so a quick second tap on any view
        // is ignored.
        if (isFastRepeatClick()) {
            return;
        }
        if (i == R.id.iv_navigation_bar_left) {
            finish();
        } else if (i == R.id.ll_item_chat) {
            // Chat images pass an empty filter string, while the other photo rows pass a path
            // fragment such as "/emoji/".
            List<String> chatPaths = Arrays.asList(StoragePaths2.WECHAT_DIRS);
            startActivity(PhotoDelActivity.class, PhotoDelActivity
                    .createArguments(chatPaths, "聊天图片", ""));
        } else if (i == R.id.ll_item_friendcircle) {
            List<String> chatPaths = Arrays.asList(StoragePaths2.WECHAT_DIRS);
            startActivity(PhotoDelActivity.class, PhotoDelActivity
                    .createArguments(chatPaths, "朋友圈图片", "/cache/"));
        } else if (i == R.id.ll_item_emoji) {
            List<String> chatPaths = Arrays.asList(StoragePaths2.WECHAT_DIRS);
            startActivity(PhotoDelActivity.class, PhotoDelActivity
                    .createArguments(chatPaths, "表情图片", "/emoji/"));
        } else if (i == R.id.ll_item_favorite) {
            List<String> chatPaths = Arrays.asList(StoragePaths2.WECHAT_DIRS);
            startActivity(PhotoDelActivity.class, PhotoDelActivity
                    .createArguments(chatPaths, "收藏图片", "/favorite/"));
        } else if (i == R.id.ll_item_video) {
            List<String> chatPaths = Arrays.asList(StoragePaths2.WECHAT_DIRS);
            // The video screen takes only the roots and a title, with no filter argument.
            startActivity(VideoDelActivity.class, VideoDelActivity
                    .createArguments(chatPaths, "微信视频"));
        } else if (i == R.id.ll_item_doc) {
            List<String> chatPaths = Arrays.asList(StoragePaths2.WECHAT_DIRS);
            // Documents are narrowed by the DOC_FORMATS list instead of a path fragment, and the
            // trailing 0L is passed through unchanged.
            startActivity(FileDelActivity.class, FileDelActivity
                    .buildArgs(chatPaths, Arrays.asList(FileTypes.DOC_FORMATS), "微信文档", 0L));
        }
    }
}
