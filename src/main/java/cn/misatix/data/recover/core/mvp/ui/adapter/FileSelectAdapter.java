/*
 * Shows FileSelectBean entries as checkable rows and puts a "free" badge on the first freeCount
 * rows when PackageSchemeRouter reports payment enabled. dataCount remembers the last list size,
 * and notifyChanged compares it with the new size to choose a ranged or a full refresh;
 * setDataCount lets callers overwrite it. The first row that is bound measures its own height for
 * getItemHeight. Checkbox changes update the bean and then go to the optional CleanView listener.
 */
package cn.misatix.data.recover.core.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.DateFormatter;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.ImageLoadUtil;
import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.misatix.data.http.core.bean.other.FileSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FileSelectAdapter extends BaseQuickAdapter<FileSelectBean, BaseViewHolder> {
    public CleanView listener;
    public List<FileSelectBean> dataList = new ArrayList<>();
    /**
     * Holds the list size as of the last notifyChanged or setDataCount; zero makes the next
     * notifyChanged redraw everything.
     */
    public AtomicInteger dataCount = new AtomicInteger(0);
    /**
     * Stays 0 until a bound row has been laid out and measured.
     */
    public int itemHeight = 0;
    /**
     * Rows whose adapter position is below this value show the free badge, so 0 hides it on every
     * row.
     */
    public int freeCount = 0;

    public FileSelectAdapter() {
        super(R.layout.item_file_select);
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void notifyChanged(List<FileSelectBean> dataList) {
        this.dataList = dataList;
        setNewData(this.dataList);

        if (this.dataList != null) {
            int cacheCount = dataCount.get();
            // This local shadows the field, which is why the field is reached through
            // this.dataCount below.
            int dataCount = this.dataList.size();
            // For example, a cached 20 against 30 new items stores 30 and refreshes positions 20
            // to 29; 12 new items stores 12 and redraws all rows; an equal size changes neither
            // the counter nor the rows.
            if (cacheCount == 0) {
                this.dataCount.set(dataCount);
                notifyDataSetChanged();
            } else if (cacheCount < dataCount) {
                this.dataCount.set(dataCount);
                int changeCount = dataCount - cacheCount;
                notifyItemRangeChanged(cacheCount, changeCount < 0 ? 0 : changeCount);
            } else if (cacheCount > dataCount) {
                this.dataCount.set(dataCount);
                notifyDataSetChanged();
            }
        }
    }

    public void setListener(CleanView listener) {
        this.listener = listener;
    }

    public void setDataCount(int result) {
        this.dataCount.set(result);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FileSelectBean item) {
        if (item == null) {
            return;
        }
        // The height is read in a posted runnable because the view has not been laid out yet
        // during binding; until that runnable runs, getItemHeight returns 0.
        if (itemHeight == 0) {
            holder.itemView.post(() -> {
                itemHeight = holder.itemView.getHeight();
            });
        }
        ImageView iv_fileIcon = holder.getView(R.id.iv_fileIcon);
        ImageLoadUtil.loadImage(iv_fileIcon, item.getFile().getPath());

        TextView fileSizeTextView = holder.getView(R.id.tv_file_info1);
        fileSizeTextView.setText(ConvertUtils.byte2FitMemorySize(item.getFile().length(), 1));
        holder.setText(R.id.tv_file_time, DateFormatter.formatDate(item.getFile().lastModified()));
        holder.setText(R.id.tv_file_name, item.getFile().getName());

        CheckBox ck_select = holder.getView(R.id.ck_select);
        // The old listener is detached so that setting the recycled checkbox's state cannot fire
        // the callback of the previous bean.
        ck_select.setOnCheckedChangeListener(null);
        ck_select.setChecked(item.isSelected());
        ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag goes onto the captured bean, while the position sent to the listener is
                // read at click time and can be NO_POSITION (-1) for a row being removed.
                item.setSelected(isChecked);
                if (listener != null) {
                    listener.onItemChecked(item, holder.getAdapterPosition());
                }
            }
        });

        TextView tv_free = holder.getView(R.id.tv_free);
        // The badge uses the adapter position at bind time: with freeCount 3, rows 0, 1 and 2 show
        // it, and only while payment is enabled.
        tv_free.setVisibility(holder.getAdapterPosition() < freeCount && PackageSchemeRouter.isPayEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the checked beans in adapter order; empty when none are checked.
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
     * Applies the same filter as getSelectedBeans but returns each bean's File.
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

    public int getItemHeight() {
        return itemHeight;
    }
}
