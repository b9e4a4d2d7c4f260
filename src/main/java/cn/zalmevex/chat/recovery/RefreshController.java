/*
 * Fluent control surface for a pull-to-refresh and load-more layout built on the
 * SmartRefreshLayout types; most setters and actions return the controller so calls can be
 * chained. It covers installing the header and footer, sizing in dp or pixels, drag and rebound
 * tuning, enable flags, state queries, and finishing a refresh or load-more. getLayout and
 * getState are declared non-null, while the header and footer getters may return null.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface RefreshController {
    @NonNull
    ViewGroup getLayout();

    RefreshController resetNoMoreData();

    RefreshController resetLoadMoreState();

    RefreshController resetViewState();

    boolean dispatchDragMove(int percent, int offset, float invokerHeight, boolean extendHeader);

    boolean dispatchDragMoveAlt(int percent, int offset, float invokerHeight, boolean extendFooter);

    boolean isRefreshing();

    boolean isLoading();

    boolean isNoMoreData();

    boolean isLoadMoreEnabled();

    boolean isRefreshEnabled();

    boolean isNestedScrollingEnabled();

    @NonNull
    RefreshState getState();

    /**
     * These queries take int codes rather than the RefreshState enum returned by getState.
     */
    boolean isStateAt(int refreshState);

    boolean isLoadingState(int loadState);

    RefreshController setPrimaryColorId(@IdRes int primaryColorId);

    RefreshController setAccentColorId(@IdRes int accentColorId);

    /**
     * Both color-list setters are varargs, so callers may pass any number of colors, including
     * none.
     */
    RefreshController setPrimaryColorRes(@ColorRes int... primaryColors);

    RefreshController setPrimaryColors(@ColorInt int... primaryColors);

    RefreshController setRefreshHeader(@NonNull RefreshHeader refreshHeader);

    RefreshController setRefreshHeader(@NonNull RefreshHeader refreshHeader, int width, int height);

    RefreshController setRefreshFooter(@NonNull RefreshFooter refreshFooter);

    RefreshController setRefreshFooter(@NonNull RefreshFooter refreshFooter, int width, int height);

    /**
     * Both getters are annotated nullable, so callers must handle a null header or footer.
     */
    @Nullable
    RefreshFooter getRefreshFooter();

    @Nullable
    RefreshHeader getRefreshHeader();

    RefreshController setRefreshHeaderCreator(DefaultRefreshHeaderCreator refreshHeaderCreator);

    RefreshController setRefreshFooterCreator(DefaultRefreshFooterCreator refreshFooterCreator);

    RefreshController setRefreshContentCreator(DefaultRefreshInitializer refreshContentCreator);

    RefreshController setOnMultiPurposeListener(OnMultiListener rrefreshListener);

    /**
     * The rate is annotated to lie between 0 and 1.
     */
    RefreshController setHeaderTriggerRate(@FloatRange(from = 0, to = 1) float rate);

    RefreshController setReboundInterpolator(@NonNull Interpolator interpolator);

    RefreshController finishRefresh();

    /**
     * noMoreData is a primitive here, but finishLoadMoreWithDelay takes a boxed Boolean, so that
     * method can receive null.
     */
    RefreshController finishRefreshWithDelay(int delayed, boolean success, boolean noMoreData);

    RefreshController finishLoadMore();

    RefreshController finishLoadMoreWithDelay(int delayed, boolean success, Boolean noMoreData);

    RefreshController setEnableRefresh(boolean enabled);

    RefreshController setEnableLoadMore(boolean enabled);

    RefreshController autoRefresh();

    RefreshController setEnableAutoLoadMoreWhenNoMoreData(boolean enabled);

    RefreshController setEnableAutoLoadMore(boolean enabled);

    RefreshController setNoMoreData(boolean noMoreData);

    /**
     * Each height and inset comes in a dp float form and a Px int form; setHeaderHeightRate
     * instead takes a rate from 0 to 1.
     */
    RefreshController setHeaderHeight(float dp);

    RefreshController setHeaderHeightRate(@FloatRange(from = 0, to = 1) float rate);

    RefreshController setHeaderHeightPx(int px);

    RefreshController setHeaderInsetStart(float dp);

    RefreshController setHeaderInsetStartPx(int px);

    /**
     * This setter and setDragRate are annotated to take 1 to 10, while setFooterDragRate is
     * limited to 0 to 1.
     */
    RefreshController setHeaderMaxDragRate(@FloatRange(from = 1, to = 10) float rate);

    RefreshController setFooterHeight(float dp);

    RefreshController setFooterHeightPx(int px);

    RefreshController setFooterInsetStart(float rate);

    RefreshController setFooterInsetStartPx(int rate);

    RefreshController setFooterDragRate(@FloatRange(from = 0, to = 1) float rate);

    RefreshController setFooterReboundDuration(int duration);

    RefreshController setReboundDuration(int reboundDuration);

    RefreshController setHeaderReboundDuration(int duration);

    RefreshController setEnableOverScrollBounce(boolean enabled);

    RefreshController setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshController setEnableOverScrollDrag(boolean enabled);

    RefreshController setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshController setEnableFooterScrollWhenNoMoreData(boolean enabled);

    RefreshController setEnableFooterFollowWhenLoadFinished(boolean enabled);

    RefreshController setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshController setEnableNestedScrolling(boolean enabled);

    RefreshController setFooterPrimaryColorId(@IdRes int footerPrimaryColorId);

    RefreshController setTargetViewId(@IdRes int viewId);

    RefreshController setEnableNestedFollow(boolean enable);

    RefreshController setRefreshContent(@NonNull View content);

    RefreshController setEnableClipHeaderWhenFixedBehind(boolean enableClipHeaderWhenFixedBehind);

    RefreshController setEnableClipFooterWhenFixedBehind(boolean enableClipFooterWhenFixedBehind);

    RefreshController setEnableHeaderTranslationContent(boolean enabled);

    RefreshController setEnableFooterTranslationContent(boolean enabled);

    RefreshController setEnablePureScrollMode(boolean enabled);

    RefreshController setEnableHorizontalDrag(boolean enabled);

    RefreshController setContentViewWithSize(@NonNull View content, int indexOfParent, int lp);

    RefreshController setDragRate(@FloatRange(from = 1, to = 10) float dragRate);

    RefreshController setScrollBoundaryDecider(ScrollBoundaryDecider boundary);
}
