/*
 * Callback the single-choice filter adapter uses to report a tapped bean with its position.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.popwindow;

import cn.misatix.data.chatrecoverlib.core.bean.FilterSelectBean;

public interface FilterTypeAdapterDelegate {
    void showSelectFilterType(FilterSelectBean filterBean, int index);
    boolean isLoading();
}
