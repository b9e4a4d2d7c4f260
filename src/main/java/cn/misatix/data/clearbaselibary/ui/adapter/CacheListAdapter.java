/*
 * Shows cache entries with a Glide-loaded image from the item's path, the name, and a size
 * formatted by the platform Formatter, with the clean marker always hidden.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.zalmevex.chat.recovery.CacheItemBean;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CacheListAdapter extends BaseQuickAdapter<CacheItemBean, BaseViewHolder> {

    public CacheListAdapter() {
        super(R.layout.item_list_view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder vh, CacheItemBean data) {
        ImageView icon = vh.getView(R.id.icon);

        // Glide is scoped to the row's view, and loading into a recycled ImageView cancels that
        // view's earlier request.
        Glide.with(vh.itemView)
                .load(data.getPath())
                .into(icon);
        vh.setText(R.id.name, data.getName());
        String size = Formatter.formatFileSize(getContext(),data.getSize());
        vh.setText(R.id.memory, size);
        // The marker is hidden on every bind, so a recycled row never shows it.
        vh.setVisible(R.id.is_clean, false);
    }

}
