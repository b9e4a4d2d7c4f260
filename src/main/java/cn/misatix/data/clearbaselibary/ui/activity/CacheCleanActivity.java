/*
 * Runs a cache-clean screen: it asks the presenter to scan the Android data directories while a
 * looping Lottie animation plays, then swaps to a one-shot success animation once the presenter
 * reports the scan is done. Size reports from the presenter update a label through View.post. The
 * view fields are bound only in initView, which initToolbar calls. So initToolbar must run before
 * initEventAndData or any presenter callback, or those fields are still null. Both the navigation
 * arrow and the back text close the screen, but the back text is only visible after the success
 * animation ends.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.CacheCleanContract;
import cn.zalmevex.chat.recovery.CacheCleanPresenter;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.R2;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StoragePaths2;
import cn.misatix.data.business.base.base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Arrays;
import java.util.Date;

public class CacheCleanActivity extends BaseActivity<CacheCleanPresenter> implements CacheCleanContract.View, View.OnClickListener {

    public TextView titleView;
    public LottieAnimationView cleanAnimationView;
    public LinearLayout cleanEndLayout;
    public LottieAnimationView successAnimationView;
    public TextView tvBack;
    public TextView cleanSizeText;

    @Override
    public int getLayoutId() {
        return R2.Layout2.activity_rubbish_clean;
    }

    @Override
    public void initEventAndData() {
        // The scan and the looping clean animation start together; the screen switches only when
        // onScanFinished arrives.
        mPresenter.scanCacheSizes(Arrays.asList(StoragePaths2.ANDROID_DATA_DIRS));
        playCleanAnimation();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        // initView binds every view field used by the animation methods and presenter callbacks,
        // so it must run before any of them.
        initView();
        titleView.setText("缓存清理");
    }

    @Override
    public void inject() {
        // Creates the presenter only when none is set, so a presenter assigned earlier is kept
        // rather than replaced.
        if (mPresenter == null) {
            mPresenter = new CacheCleanPresenter();
        }
    }

    private void initView() {
        titleView = (TextView) findViewById(R2.Id.tv_navigation_bar_center);
        cleanAnimationView = (LottieAnimationView) findViewById(R2.Id.lottieAnimationView);
        cleanEndLayout = (LinearLayout) findViewById(R2.Id.ll_clean_end);
        successAnimationView = (LottieAnimationView) findViewById(R2.Id.endAnimation);
        tvBack = (TextView) findViewById(R2.Id.tv_back);
        cleanSizeText = (TextView) findViewById(R2.Id.tv_clean_size);
        findViewById(R2.Id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R2.Id.tv_back).setOnClickListener(this);
    }

    private void playCleanAnimation() {
        cleanAnimationView.setVisibility(View.VISIBLE);
        cleanEndLayout.setVisibility(View.GONE);
        cleanAnimationView.setImageAssetsFolder("images");
        // Looping keeps the animation running for however long the scan takes; only onScanFinished
        // hides this view, by way of playSuccessAnimation.
        cleanAnimationView.loop(true);
        cleanAnimationView.setAnimation("clear_anim.json");
    }

    private void playSuccessAnimation() {
        cleanAnimationView.setVisibility(View.GONE);
        cleanEndLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's layout space while hiding it, so nothing shifts when the
        // end callback below makes it visible again.
        tvBack.setVisibility(View.INVISIBLE);
        successAnimationView.setImageAssetsFolder("images");
        successAnimationView.loop(false);
        successAnimationView.setAnimation("33270-success.json");
        // Each call adds another listener to the same view. Of the four callbacks, only
        // onAnimationEnd acts, by revealing the back text once the non-looping success animation
        // stops.
        successAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                String message = "动画结束:" + new Date().getTime();
                tvBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onCacheSizeUpdated(long size) {
        // post queues the label update on the UI thread, so the presenter may report sizes from a
        // background thread. A size of 0 hides the label while keeping its space; any other size
        // shows "已清理" followed by the byte count that byte2FitMemorySize converts to a readable
        // unit.
        cleanSizeText.post(() -> {
            if (size == 0) {
                cleanSizeText.setVisibility(View.INVISIBLE);
            } else {
                cleanSizeText.setVisibility(View.VISIBLE);
                cleanSizeText.setText("已清理"+ ConvertUtils.byte2FitMemorySize(size));
            }
        });
    }

    @Override
    public void onScanFinished() {
        playSuccessAnimation();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that isFastRepeatClick judges too close to the previous one, so a double
        // tap cannot call finish twice.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R2.Id.iv_navigation_bar_left || id == R2.Id.tv_back) { // 返回键
            finish();
        }
    }
}
