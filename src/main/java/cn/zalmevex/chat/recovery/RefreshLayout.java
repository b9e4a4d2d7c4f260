package cn.zalmevex.chat.recovery;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Setters return the layout itself so configuration calls can be chained.
 */
public interface RefreshLayout {
    ValueAnimator animateSpinner(int endValue);

    /**
     * Declared non-null, so callers may use the result without a null check.
     */
    @NonNull
    FooterController getRefreshFooter();

    @NonNull
    RefreshController getRefreshHeader();

    RefreshLayout resetView();

    RefreshLayout setDragRate(float rate);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setFooterHeight(int height);

    RefreshLayout setRefreshFooterFromTop(@NonNull RefreshPart header, boolean enableContentTop);

    RefreshLayout setRefreshHeader(@NonNull RefreshPart header);

    RefreshLayout setRefreshHeaderFromTop(@NonNull RefreshPart header, boolean enableContentTop);

    RefreshLayout setRefreshHeaderWithHeight(@NonNull RefreshPart header, int height);

    RefreshLayout setState(@NonNull RefreshState state);

    RefreshLayout finishRefreshWithDelay(int delay, boolean success);
}
