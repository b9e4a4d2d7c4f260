/*
 * Supplies banner pages by inflating a shared layout as the ImageView; subclasses still provide
 * the image loading.
 */
package cn.misatix.data.clearbaselibary.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import cn.zalmevex.chat.recovery.R;

import com.youth.banner.loader.ImageLoaderInterface;

public abstract class RoundImageViewLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        // The inflated root must itself be an ImageView, or the cast fails.
        return (ImageView) LayoutInflater.from(context).inflate(R.layout.item_banner,null);
    }
}
