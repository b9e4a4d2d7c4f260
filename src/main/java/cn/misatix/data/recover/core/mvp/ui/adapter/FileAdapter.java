/*
 * Binds plain File objects into item_file rows, each showing a thumbnail, a readable size, the
 * modification time, the name and one action button. The button's label depends on the mode field,
 * and its taps go out through the base adapter's child-click listener rather than through a
 * listener on this class.
 */
package cn.misatix.data.recover.core.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateFormatter;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.ImageLoadUtil;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /**
     * The mode picks the button label: 0 gives "恢复" (recover), 1 gives "导出" (export) and 2 gives
     * "删除" (delete); any other value sets no text, so the row keeps whatever label the layout or
     * recycled view already had.
     */
    public int mode = 0;

    public FileAdapter() {
        super(R.layout.item_file);
        // Registering the button here is what routes its taps to the adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.tv_recover);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, File item) {
        ImageView iv_fileIcon = holder.getView(R.id.iv_fileIcon);
        ImageLoadUtil.loadImage(iv_fileIcon, item.getPath());

        TextView fileSizeTextView = holder.getView(R.id.tv_file_info1);
        fileSizeTextView.setText(ConvertUtils.byte2FitMemorySize(item.length(), 1));

        holder.setText(R.id.tv_file_time, DateFormatter.formatDate(item.lastModified()));
        holder.setText(R.id.tv_file_name, item.getName());

        switch (mode) {
            case 0:
                holder.setText(R.id.tv_recover, "恢复");
                break;
            case 1:
                holder.setText(R.id.tv_recover, "导出");
                break;
            case 2:
                holder.setText(R.id.tv_recover, "删除");
                break;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Every row is rebound so the labels already on screen follow the new mode.
        notifyDataSetChanged();
    }
}
