package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Displays the bitmap in the given {@link ImageAware} as it is.
 */
public final class BitmapDisplayer implements com.nostra13.universalimageloader.core.display.BitmapDisplayer {
  @Override
  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
    // The bitmap is set unchanged, with no scaling or animation; loadedFrom is not used.
    imageAware.setImageBitmap(bitmap);
  }
}
