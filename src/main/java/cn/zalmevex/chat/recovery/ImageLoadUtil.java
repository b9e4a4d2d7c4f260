package cn.zalmevex.chat.recovery;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoadUtil {

    /**
     * The thumbnail of an image or video file.
     */
    public static void loadImage(ImageView imageView, String path) {
        Glide.with(imageView).load(path).centerCrop().into(imageView);
    }
}
