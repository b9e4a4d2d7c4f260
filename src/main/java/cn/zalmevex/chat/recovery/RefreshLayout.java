/*
 * Contract for a pull-to-refresh layout. It installs header and footer components and sets the
 * drag rate, footer height, enabled flag and state. It also animates the spinner to an end value
 * and finishes a refresh after a delay with a success flag. Each setter returns a RefreshLayout so
 * calls can be chained.
 */
package cn.zalmevex.chat.recovery;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout {
    ValueAnimator animateSpinner(int endValue);

    @NonNull
    RefreshFooter getRefreshFooter();

    @NonNull
    RefreshController getRefreshHeader();

    RefreshLayout resetView();

    RefreshLayout setDragRate(float rate);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setFooterHeight(int height);

    RefreshLayout setRefreshFooterFromTop(@NonNull RefreshComponent header, boolean enableContentTop);

    RefreshLayout setRefreshHeader(@NonNull RefreshComponent header);

    RefreshLayout setRefreshHeaderFromTop(@NonNull RefreshComponent header, boolean enableContentTop);

    RefreshLayout setRefreshHeaderWithHeight(@NonNull RefreshComponent header, int height);

    RefreshLayout setState(@NonNull RefreshState state);

    RefreshLayout finishRefreshWithDelay(int delay, boolean success);
}
