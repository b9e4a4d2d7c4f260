/*
 * Binds AudioBean rows with the file size, name, id and a selection checkbox. The selection is
 * stored on each bean, so getSelectedList can collect checked rows without asking the views. The
 * rename text is registered for child clicks.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import androidx.annotation.NonNull;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.AudioBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {


    public AudioAdapter() {
        super(R.layout.item_audio);
        addChildClickViewIds(R.id.tv_chang_name);
    }

    public List<AudioBean> getSelectedList() {
        List<AudioBean> data = new ArrayList<>();
        // Skips null entries and keeps the adapter's order.
        for (AudioBean bean : getData()) {
            if (bean != null && bean.isSelected()) {
                data.add(bean);
            }
        }
        return data;
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioBean item) {
        // 显示
        ImageView ivFileIcon = holder.getView(R.id.iv_fileIcon);
        // The file length in bytes is formatted into a readable size by ConvertUtils.
        holder.setText(R.id.tv_file_info1, ConvertUtils.byte2FitMemorySize(item.getFile().length()));
        holder.setText(R.id.tv_file_name, item.getFile().getName());
        holder.setText(R.id.tv_file_id, item.getId());
        CheckBox ckSelect = holder.getView(R.id.ck_select);
        // Clearing the listener first stops setChecked from firing the previous binding's listener
        // and writing this row's state into a recycled item.
        ckSelect.setOnCheckedChangeListener(null);
        ckSelect.setChecked(item.isSelected());
        ckSelect.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelected(isChecked));
    }

}
