// Stand-in for ninegridview (com.lzy.ninegrid, not served): the grid of up to nine images, of
// which the code uses only the app-wide image loader it sets.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NineGridView extends FrameLayout {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader imageLoader;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }
}
