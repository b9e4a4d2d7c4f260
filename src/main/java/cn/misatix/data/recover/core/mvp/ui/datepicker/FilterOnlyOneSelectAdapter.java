/*
 * Binds ScanItem rows for a single-choice filter list and tracks the choice in two places.
 * selectedPosition decides which row shows the check icon and the selected text colour, and each
 * item's selected flag is what getSelectList reads. A row click clears every flag, sets its own,
 * tells the listener, moves selectedPosition and redraws all rows. setNewIndex moves only the
 * highlight and leaves the flags alone.
 */
package cn.misatix.data.recover.core.mvp.ui.datepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ItemSelectListener;
import cn.zalmevex.chat.recovery.ScanItem;
import cn.zalmevex.chat.recovery.SingleClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class FilterOnlyOneSelectAdapter extends BaseQuickAdapter<ScanItem, BaseViewHolder> {

    /**
     * Holds whatever list notifyChanged last received, which may be null; binding reads getData
     * instead.
     */
    public List<ScanItem> dataList = new ArrayList<>();
    public ItemSelectListener listener;
    /**
     * Starts at 0, so the first row is drawn as selected before any click, even though no item's
     * flag is set.
     */
    public int selectedPosition = 0;

    public FilterOnlyOneSelectAdapter() {
        super(R.layout.item_filer_only_one_select);
    }

    /**
     * Reads each item's own selected flag. A click clears every other item's flag before setting
     * its own, so this returns at most the last clicked row.
     */
    public List<ScanItem> getSelectList() {
        List<ScanItem> selectedList = new ArrayList<>();
        for (ScanItem item : this.getData()) {
            if (item.isSelected()) {
                selectedList.add(item);
            }
        }
        return selectedList;
    }

    public void notifyChanged(List<ScanItem> list) {
        this.dataList = list;
        // The size is read before setNewData replaces the data, so it is the previous row count.
        int oldSize = this.getData().size();
        setNewData(list);
        if (dataList != null) {
            int newSize = dataList.size();
            // 比较新老数据源大小，局部刷新
            if (oldSize == 0){
                this.notifyDataSetChanged();
            }else {
                // When the list grew, only the new tail is refreshed: for example, old 3 and new 5
                // gives notifyItemRangeChanged(3, 2). Equal sizes add no extra refresh here.
                if (oldSize < newSize) {
                    this.notifyItemRangeChanged(oldSize, newSize - oldSize);
                } else if (oldSize > newSize) {
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    public void setNewIndex(int position) {
        // Does not refresh any row, so the caller must trigger a redraw for the new highlight to
        // show.
        this.selectedPosition = position;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final ScanItem item) {
        if (item == null) {
            return;
        }
        // 初始化组件☢
        TextView tvFileInfo = helper.getView(R.id.tv_file_info);
        RelativeLayout scPic = helper.getView(R.id.fl_pic);
        ImageView imageView = helper.getView(R.id.iv_filter_chose);

        tvFileInfo.setText(item.getName());
        if (helper.getAdapterPosition() == selectedPosition) {
            imageView.setVisibility(View.VISIBLE);
            tvFileInfo.setTextColor(getContext().getResources().getColor(R.color.text_piceker_select));
        } else {
            imageView.setVisibility(View.INVISIBLE);
            tvFileInfo.setTextColor(getContext().getResources().getColor(R.color.text_piceker_unselect));
        }
        // 点击事件
        scPic.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                for (ScanItem other : FilterOnlyOneSelectAdapter.this.getData()) {
                    other.setSelected(false);
                }
                item.setSelected(true);
                if (FilterOnlyOneSelectAdapter.this.listener != null) {
                    // The listener runs before selectedPosition changes, so it still sees the
                    // previous index if it reads that field.
                    FilterOnlyOneSelectAdapter.this.listener.onItemSelected(item, helper.getAdapterPosition());
                }
                selectedPosition = helper.getAdapterPosition();
                // A full refresh is needed because both the old and the new highlighted rows must
                // be rebound.
                notifyDataSetChanged();
            }
        });
    }
}
