// Stand-in for DanmakuFlameMaster's NativeBitmapFactory (tv.cjump.jni, not served; the real one
// allocates bitmaps in native memory): here a plain Bitmap.createBitmap.
package tv.cjump.jni;

import android.graphics.Bitmap;

public class NativeBitmapFactory {

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
