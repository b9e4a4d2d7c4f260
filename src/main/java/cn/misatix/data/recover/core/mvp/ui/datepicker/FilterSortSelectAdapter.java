/*
 * Sort-option counterpart of the single-choice filter adapter, with the same binding, highlight
 * and selection logic on the item_filer_sort_select layout. Its row click is handled by a plain
 * View.OnClickListener. selectedPosition picks the highlighted row, while each item's selected
 * flag feeds getSelectList. A click updates both, notifies the listener and redraws every row.
 */
package cn.misatix.data.recover.core.mvp.ui.datepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ItemSelectListener;
import cn.zalmevex.chat.recovery.ScanItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class FilterSortSelectAdapter extends BaseQuickAdapter<ScanItem, BaseViewHolder> {

    public List<ScanItem> dataList = new ArrayList<>();
    public ItemSelectListener listener;
    /**
     * Defaults to 0, so the first sort option appears chosen until a click or setNewIndex moves
     * it.
     */
    public int selectedPosition = 0;

    public FilterSortSelectAdapter() {
        super(R.layout.item_filer_sort_select);
    }

    /**
     * A click clears the other flags before setting its own, so at most one item comes back here.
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
        // Taken before setNewData, so it is the previous row count; a null list skips the extra
        // refresh below.
        int oldSize = this.getData().size();
        setNewData(list);
        if (dataList != null) {
            int newSize = dataList.size();
            // 比较新老数据源大小，局部刷新
            if (oldSize == 0){
                // An empty old list always gets a full refresh whatever the new size, and a
                // shrunken list gets one too, since rows past the new end must go.
                this.notifyDataSetChanged();
            }else {
                if (oldSize < newSize) {
                    this.notifyItemRangeChanged(oldSize, newSize - oldSize);
                } else if (oldSize > newSize) {
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    public void setNewIndex(int position) {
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
        // The position is compared, not the item's flag, so the highlight follows setNewIndex even
        // when the flags disagree.
        if (helper.getAdapterPosition() == selectedPosition) {
            imageView.setVisibility(View.VISIBLE);
            tvFileInfo.setTextColor(getContext().getResources().getColor(R.color.text_piceker_select));
        } else {
            imageView.setVisibility(View.INVISIBLE);
            tvFileInfo.setTextColor(getContext().getResources().getColor(R.color.text_piceker_unselect));
        }
        // 点击事件
        scPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (ScanItem other : FilterSortSelectAdapter.this.getData()) {
                    other.setSelected(false);
                }
                item.setSelected(true);
                if (FilterSortSelectAdapter.this.listener != null) {
                    FilterSortSelectAdapter.this.listener.onItemSelected(item, helper.getAdapterPosition());
                }
                selectedPosition = helper.getAdapterPosition();
                // Rebinds every row so the previous highlight is cleared and the new one is drawn.
                notifyDataSetChanged();
            }
        });
    }
}
