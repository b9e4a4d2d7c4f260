/*
 * A RecyclerView adapter that shows a checkable list of ScanItem names, where each item's selected
 * flag holds the state and a CheckBox mirrors it. A click on a row's image area toggles the box,
 * and the box's listener writes the new state back to the item. getSelectList and clearSelection
 * read and reset those flags across the adapter's data, and notifyChanged swaps in a new list.
 */
package cn.misatix.data.recover.core.mvp.ui.datepicker;

import android.view.View;
import android.widget.CheckBox;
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

public class FilterMultipleChoiceAdapter extends BaseQuickAdapter<ScanItem, BaseViewHolder> {

    public List<ScanItem> filterItems = new ArrayList<>();

    public ItemSelectListener callback;

    public FilterMultipleChoiceAdapter() {
        super(R.layout.item_filer_type_select);
    }

    public void setCallback(ItemSelectListener callback) {
        this.callback = callback;
    }

    // 清除全部选中状态
    public void clearSelection() {
        for (ScanItem item : this.getData()) {
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        // Hands the adapter's current list back to setList so the rows are redrawn with their
        // boxes unchecked.
        this.setList(this.getData());
    }

    // 获取全部选中项
    public List<ScanItem> getSelectList() {
        List<ScanItem> selectedItems = new ArrayList<>();
        for (ScanItem item : this.getData()) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Stores the list and sets it as data, then chooses a notification by comparing sizes. An
     * empty old list or a shrink gets a full refresh. Growth notifies only the added range; for
     * example, going from 5 to 8 items calls notifyItemRangeChanged(5, 3). Equal sizes add nothing
     * beyond setNewData.
     */
    public void notifyChanged(List<ScanItem> newItems) {
        this.filterItems = newItems;
        int oldSize = this.getData().size();
        this.setNewData(newItems);
        if (filterItems != null) {
            int newSize = filterItems.size();
            if (oldSize == 0) {
                notifyDataSetChanged();
            } else if (oldSize < newSize) {
                notifyItemRangeChanged(oldSize, newSize - oldSize);
            } else if (oldSize > newSize) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ScanItem item) {

        if(item==null)return;

        RelativeLayout flPic = holder.getView(R.id.fl_pic);
        TextView tvFileInfo = holder.getView(R.id.tv_file_info);
        CheckBox ivSelect = holder.getView(R.id.ck_select);
        tvFileInfo.setText(item.getName());
        // Removing the old listener first stops setChecked on a recycled view from writing this
        // state into the item the view was last bound to.
        ivSelect.setOnCheckedChangeListener(null);
        ivSelect.setChecked(item.isSelected());

        flPic.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (item.isSelected()) {
                    ivSelect.setChecked(false);
                } else {
                    ivSelect.setChecked(true);
                }
            }
        });

        // The listener is attached only after setChecked, so binding a row never changes its
        // item's selected flag.
        ivSelect.setOnCheckedChangeListener((iKCheckBox, b) -> item.setSelected(b));
    }
}
