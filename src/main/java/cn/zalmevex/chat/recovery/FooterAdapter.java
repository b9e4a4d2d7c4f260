/*
 * Extends a RecyclerView adapter with an optional trailing footer row whose status selects a
 * loading, error or end view. setFooterStatus records the status, sets footerShown to 0 or 1,
 * toggles the list's scrolling and refreshes the list. getItemCount, getItemViewType and
 * onBindViewHolder then treat the row after the last data item as the footer while it is shown.
 * The set and add helpers update the data and then hide the footer.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import java.util.List;

/**
 * Description : 带footer的Adapter
 */
public abstract class FooterAdapter<T> extends BaseRecyclerAdapter2<T> {

    /**
     * Either 0 or 1, added directly to the data size to form the item count.
     */
    public int footerShown = 0;//标志位,标志footer是否显示

    @Override
    public int getItemCount() {
        return super.getDataSize() + footerShown;
    }

    public FooterAdapter(Context context) {
        super(context);
    }

    public FooterAdapter(Context context, List<T> data) {
        super(context, data);
    }

    // 0: no footer; 1, 2, 3: footer shown with the matching state
    @Override
    public void setFooterStatus(int status) {
        this.footerStatus = status;
        // A status outside 0 to 3 is stored but leaves footerShown as it was. The list is still
        // refreshed.
        switch (status) {
            case 1:
            case 2:
            case 3:
                //显示底部提示时，禁止RecyclerView滚动
                if (recyclerView != null) {
                    recyclerView.setEnabledScroll(false);
                }
                footerShown = 1;
                break;
            case 0:
                //隐藏底部提示
                if (recyclerView != null) {
                    recyclerView.setEnabledScroll(true);
                }
                footerShown = 0;
                break;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getFooterStatus() {
        return this.footerStatus;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer sits at the index equal to the data size. For example, 5 data items give a
        // count of 6 with the footer at position 5.
        if (footerShown == 1 && footerShown + position == getItemCount()) {//最后一个item为footer
            switch (footerStatus) {
                case 1:
                    bindFooterLoading(holder);
                    break;
                case 2:
                    bindFooterError(holder);
                    break;
                case 3:
                    bindFooterEnd(holder);
                    break;
                default:
                    break;
            }
        } else {
            bindDataItem(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (footerShown == 1 && footerShown + position == getItemCount()) {//最后一个item为footer
            switch (footerStatus) {
                case 1:
                    // Statuses 1 to 3 map to footer view types 1000 to 1002. A shown footer with
                    // any other status falls through to the data view type.
                    return 1000;
                case 2:
                    return 1001;
                case 3:
                    return 1002;
                default:
                    break;
            }
        }
        return getDataItemViewType(position);
    }

    public boolean setDataAndHideFooter(List<T> list) {
        boolean result = super.setData(list);
        // Hiding the footer here also re-enables scrolling and triggers a full refresh.
        setFooterStatus(0);
        return result;
    }

    public boolean addItemAndHideFooter(T t) {
        boolean result = super.addItem(t);
        setFooterStatus(0);
        return result;
    }

}
