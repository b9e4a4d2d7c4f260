package cn.zalmevex.chat.recovery;

import android.view.View;

/**
 * setState takes one of the STATE_ constants below. The hint setters give the text for the
 * loading, complete and no-more states.
 */
public interface LoadMoreFooter {

    /**
     * loading
     */
    int STATE_LOADING = 0;
    /**
     * 加载完成
     */
    int STATE_COMPLETE = 1;
    /**
     * 加载到最后
     */
    int STATE_NOMORE = 2;

    boolean isLoading();

    /**
     * get footer内层view布局
     *
     * @return View
     */
    View getFooterView();

    /**
     * loading done hint
     *
     * @param hint
     */
    void setLoadingDoneHint(String hint);

    /**
     * loading Hint
     *
     * @param hint
     */
    void setLoadingHint(String hint);

    /**
     * loading all
     *
     * @param hint
     */
    void setNoMoreHint(String hint);

    /**
     * 设置 progress 样式
     *
     * @param style
     */
    void setProgressStyle(int style);

    /**
     * 设置状态
     *
     * @param state
     */
    void setState(int state);
}
