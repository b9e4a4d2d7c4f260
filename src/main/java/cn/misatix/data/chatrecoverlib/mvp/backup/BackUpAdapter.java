package cn.misatix.data.chatrecoverlib.mvp.backup;

import com.blankj.utilcode.util.ConvertUtils;
import androidx.annotation.NonNull;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per export file: its name, its size formatted with precision argument 2, and a flag
 * shown only on the row at position 0.
 */
public class BackUpAdapter extends BaseQuickAdapter<BackUpFileBean, BaseViewHolder> {


    public BackUpAdapter() {
        super(R.layout.item_backup_file);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BackUpFileBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_size, ConvertUtils.byte2FitMemorySize(bean.getSize(), 2));

        //只有第一条显示标记
        holder.setVisible(R.id.tv_flag, holder.getPosition() == 0);
    }
}
