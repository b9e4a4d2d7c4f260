/*
 * Shows FileSelectBean search results as checkable rows and collects the checked ones. Selection
 * state lives on each bean: the checkbox writes into it and then tells the optional CleanView
 * listener, and both getters read it back from the adapter's data. notifyChanged swaps in a new
 * result list and picks which refresh to issue by comparing the old and new sizes.
 */
package cn.misatix.data.recover.core.mvp.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.DateFormatter;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.ImageLoadUtil;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import cn.misatix.data.http.core.bean.other.FileSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSearchAdapter extends BaseQuickAdapter<FileSelectBean, BaseViewHolder> {

    public CleanView listener;
    public List<FileSelectBean> searchResults=new ArrayList<>();

    public FileSearchAdapter() {
        super(R.layout.item_file_search);
    }

    public void setListener(CleanView listener) {
        this.listener = listener;
    }

    /**
     * Returns the checked beans in adapter order, or an empty list when nothing is checked.
     */
    public List<FileSelectBean> getSelectedBeans() {
        List<FileSelectBean> selectedList = new ArrayList<>();
        for (FileSelectBean file : getData()) {
            if (file.isSelected()) {
                selectedList.add(file);
            }
        }
        return selectedList;
    }

    /**
     * Uses the same filter as getSelectedBeans but collects each bean's underlying File.
     */
    public List<File> getSelectList() {
        List<File> selectedList = new ArrayList<>();
        for (FileSelectBean file : getData()) {
            if (file.isSelected()) {
                selectedList.add(file.getFile());
            }
        }
        return selectedList;
    }

    public void notifyChanged(List<FileSelectBean> searchResults) {
        this.searchResults = searchResults;
        // The old size has to be read before setNewData replaces the data, or it would equal the
        // new size.
        int cacheSize = getData().size();
        setNewData(this.searchResults);

        if (this.searchResults != null) {
            int dataSize = this.searchResults.size();
            // An empty adapter, or a list that shrank, redraws everything; growth from 10 to 15
            // rows refreshes only positions 10 to 14 (start 10, count 5); equal sizes add no
            // further notification here.
            if (cacheSize == 0) {
                notifyDataSetChanged();
            } else if (cacheSize < dataSize) {
                notifyItemRangeChanged(cacheSize, dataSize - cacheSize);
            } else if (cacheSize > dataSize) {
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, FileSelectBean item) {
        // A null item is skipped, so the recycled row keeps its previous contents.
        if(item==null){
            return;
        }
        ImageView iv_fileIcon = holder.getView(R.id.iv_fileIcon);
        ImageLoadUtil.loadImage(iv_fileIcon, item.getFile().getPath());

        holder.setText(R.id.tv_file_info1, ConvertUtils.byte2FitMemorySize(item.getFile().length(), 1));
        holder.setText(R.id.tv_file_time, DateFormatter.formatDate(item.getFile().lastModified()));
        holder.setText(R.id.tv_file_name, item.getFile().getName());

        CheckBox ck_select = holder.getView(R.id.ck_select);
        // Removing the old listener first stops setChecked on a recycled row from firing the
        // callback of the bean that row showed before.
        ck_select.setOnCheckedChangeListener(null);
        ck_select.setChecked(item.isSelected());
        ck_select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read at click time, not at bind time, because the row may have moved
            // since binding; NO_POSITION means the holder is leaving the list, so the event is
            // dropped.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The flag is written through the current position into the adapter's data and not
            // into the captured item.
            getData().get(position).setSelected(isChecked);
            if (listener != null) {
                listener.onItemChecked(item, position);
            }
        });
    }

}
