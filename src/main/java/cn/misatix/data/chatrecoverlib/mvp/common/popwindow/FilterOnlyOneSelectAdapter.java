/*
 * Binds FilterSelectBean rows, marking the row at index with a check icon and text colour. A row
 * tap makes that bean the only selected one and informs the delegate. The click keeps two markers
 * in step: the int index drives what is drawn, while each bean's selected flag drives
 * getSelectList.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.FilterSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class FilterOnlyOneSelectAdapter extends BaseQuickAdapter<FilterSelectBean, BaseViewHolder> {
    public List<FilterSelectBean> mImageInfos = new ArrayList<>();
    /**
     * Adapter position of the highlighted row. setNewIndex changes it without refreshing, so a
     * redraw is needed before the change shows.
     */
    public int index = 0;//选中的是第一个
    public FilterTypeAdapterDelegate delegate;

    /**
     * Collects beans whose selected flag is set. A click clears every other bean's flag before
     * setting its own, so the result holds at most the last clicked bean.
     */
    public List<FilterSelectBean> getSelectList() {
        List<FilterSelectBean> selectLists = new ArrayList<>();
        for (FilterSelectBean bean : getData()) {
            if (bean.isSelected()) {
                selectLists.add(bean);
            }
        }
        return selectLists;
    }

    /**
     * After replacing the data, the extra notification depends on the size change. Coming from an
     * empty list, or going to a shorter one, refreshes the whole list. A longer list refreshes
     * only the added range, and equal sizes add nothing. For example, 3 old rows and 5 new ones
     * call notifyItemRangeChanged(3, 2).
     */
    public void notifyChanged(List<FilterSelectBean> imageInfos) {
        mImageInfos = imageInfos;
        int oldListSize = getData().size();

        setNewData(imageInfos);
        if (mImageInfos == null) {
            return;
        }
        int newListSize = mImageInfos.size();
        if (oldListSize == 0) {
            notifyDataSetChanged();
            return;
        }
        if (oldListSize < newListSize) {
            notifyItemRangeChanged(oldListSize, newListSize - oldListSize);
        } else if (oldListSize > newListSize) {
            notifyDataSetChanged();
        }
    }

    public FilterOnlyOneSelectAdapter() {
        super(R.layout.item_filer_only_one_select_v2);
    }

    public void setDelegate(FilterTypeAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public void setNewIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilterSelectBean bean) {
        if (bean == null) {
            return;
        }
        TextView tv_file_name = holder.getView(R.id.tv_file_info);

        RelativeLayout fl_pic = holder.getView(R.id.fl_pic);

        ImageView checkIcon = holder.getView(R.id.iv_filter_chose);

        holder.setText(R.id.tv_file_sub, bean.getText_sub());

        tv_file_name.setText(bean.getText());

        // The highlight depends only on position, not on the bean's selected flag.
        if (holder.getAdapterPosition() == index) {
            checkIcon.setVisibility(View.VISIBLE);
            tv_file_name.setTextColor(getContext().getResources().getColor(R.color.text_piceker_select));
        } else {
            checkIcon.setVisibility(View.INVISIBLE);
            tv_file_name.setTextColor(getContext().getResources().getColor(R.color.text_piceker_unselect));
        }

        fl_pic.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Clearing every flag first keeps at most one bean selected.
                for (FilterSelectBean other : getData()) {
                    other.setSelected(false);
                }
                bean.setSelected(true);
                if (delegate != null) {
                    // The delegate gets the position before index is updated. The datepicker's
                    // delegate dismisses the popup inside this call.
                    delegate.showSelectFilterType(bean, holder.getAdapterPosition());
                }

                index = holder.getAdapterPosition();
                // A full refresh is needed because both the old and the new highlighted rows must
                // redraw.
                notifyDataSetChanged();

            }
        });
    }
}
