/*
 * A Universal Image Loader memory cache whose bitmap entries are held weakly.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

public class WeakBitmapPool
  extends BaseMemoryCache
{
  public WeakBitmapPool() {}
  
  @Override
  public Reference<Bitmap> createReference(Bitmap bitmap)
  {
    // Weak references let the garbage collector reclaim a cached bitmap as soon as no strong
    // reference to it remains.
    return new WeakReference<>(bitmap);
  }
}
