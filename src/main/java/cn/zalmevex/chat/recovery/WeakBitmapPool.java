package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapPool
  extends BitmapPool
{
  public WeakBitmapPool() {}
  
  @Override
  public Reference<Bitmap> wrapBitmap(Bitmap bitmap)
  {
    // A weak reference lets the bitmap be collected once nothing else holds it strongly.
    return new WeakReference<>(bitmap);
  }
}
