/*
 * Binds APK file entries to rows showing a fixed APK icon, a readable size, the modification time
 * and the name. A checkbox writes its state back to each FileSelectBean. Selection is read back by
 * scanning the adapter data, either as beans or as their files. Each checkbox change is also
 * reported to an optional CleanView listener along with the row position.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zalmevex.chat.recovery.CleanView;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkDelAdapter extends BaseQuickAdapter<FileSelectBean, BaseViewHolder> {

    /**
     * Holds the last list given to notifyChanged and may be null after it.
     */
    public List<FileSelectBean> dataList = new ArrayList<>();
    public CleanView listener;

    public ApkDelAdapter() {
        super(R.layout.item_file_select_del);
    }

    /**
     * The old size is read before setNewData replaces the data. For example, going from 5 to 8
     * items runs notifyItemRangeChanged(5, 3), and going from 8 to 5 forces a full refresh. With
     * equal non-zero sizes or a null source, no extra notify is issued.
     */
    public void notifyChanged(List<FileSelectBean> source) {
        dataList = source;
        int size = getData().size();
        setNewData(source);
        if (dataList != null) {
            int newSize = dataList.size();
            if (size == 0) {
                notifyDataSetChanged();
            } else if (size < newSize) {
                notifyItemRangeChanged(size, newSize - size);
            } else if (size > newSize) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns a new list in adapter order, which is empty when nothing is checked.
     */
    public List<FileSelectBean> getSelectedBeans() {
        List<FileSelectBean> selectedList = new ArrayList<>();
        for (FileSelectBean bean : getData()
        ) {
            if (bean.isSelected()) {
                selectedList.add(bean);
            }
        }
        return selectedList;
    }


    public List<File> getSelectList() {
        List<File> selected = new ArrayList<>();
        for (FileSelectBean item : getData()) {
            if (item.isSelected()) {
                selected.add(item.getFile());
            }
        }
        return selected;
    }

    public void setListener(CleanView listener) {
        this.listener = listener;
    }

    /**
     * Sizes use one decimal place, so a 1536-byte file shows as "1.5KB".
     */
    @Override
    public void convert(@NonNull BaseViewHolder vh, FileSelectBean data) {
        ((ImageView) vh.getView(R.id.iv_fileIcon)).setImageResource(R.drawable.ic_apk);
        ((TextView) vh.getView(R.id.tv_file_info1)).setText(ConvertUtils.byte2FitMemorySize(data.getFile().length(), 1));
        vh.setText(R.id.tv_file_time, DateUtil.switchFomatTime(data.getFile().lastModified()));
        vh.setText(R.id.tv_file_name, data.getFile().getName());
        CheckBox ckSelect = vh.getView(R.id.ck_select);
        // The old listener is detached before setChecked; otherwise a recycled row's previous
        // listener would fire and write this state into another bean.
        ckSelect.setOnCheckedChangeListener(null);
        ckSelect.setChecked(data.isSelected());
        ckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.setSelected(isChecked);
                if (listener != null) {
                    // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) if
                    // the row is no longer bound.
                    listener.onItemChecked(data, vh.getAdapterPosition());
                }

            }
        });
    }
}
