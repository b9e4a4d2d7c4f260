/*
 * Binds a list of FileContext items into the item_photo layout, one thumbnail per row.
 */
package cn.misatix.data.recover.core.recover.recover;

import android.graphics.Bitmap;

import cn.zalmevex.chat.recovery.AppBootstrap;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.FileContext;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 图片预览适配器
 */
public class PhotoAdapter extends BaseQuickAdapter<FileContext, BaseViewHolder> {
    public PhotoAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, FileContext item) {
        // Decodes the thumbnail inside convert using the current reader from the AppBootstrap
        // singleton, so each bind decodes again; nothing here caches the bitmap.
        Bitmap bitmap = item.getThumbnailDecoder().loadBitmap(getRecoverConfig().getCurrentReader(), item);
        helper.setImageBitmap(R.id.iv_photo, bitmap);
    }

    public AppBootstrap getRecoverConfig() {
        return AppBootstrap.getInstance();
    }
}
