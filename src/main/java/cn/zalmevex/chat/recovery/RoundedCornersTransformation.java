/*
 * A Glide BitmapTransformation that center-crops to the requested size and then paints the result
 * through a BitmapShader into a rounded rectangle. The radius is given in dp and converted to
 * pixels using the system display density. Each constructor also stores its radius in the static
 * radius field, which the two-argument roundedCrop reads.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Shared by all instances, and the most recently constructed instance sets it.
     */
    public static float radius;

    private final float cornerRadius;

    public RoundedCornersTransformation(Context context) {
        // Defaults to a 4 dp radius.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int dp_radius) {
        super();
        // For example, 4 dp at density 2.0 gives 8 pixels.
        cornerRadius = dp_radius * Resources.getSystem().getDisplayMetrics().density;
        radius = cornerRadius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap is resized by TransformationUtils.centerCrop first, so corners are rounded at the output size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundedCrop(pool, bitmap, cornerRadius);
    }

    public static Bitmap roundedCrop(BitmapPool pool, Bitmap source) {
        // Uses whatever radius the last constructor stored, not a radius belonging to any
        // particular instance.
        return roundedCrop(pool, source, radius);
    }

    private static Bitmap roundedCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) {
            return null;
        }

        // Reuses a pooled bitmap of the same size when one is available. Otherwise it falls back
        // to allocating a new ARGB_8888 bitmap, whose alpha channel leaves the cut corners
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Because the output has the source's size, the shader maps the pixels one to one, and
        // CLAMP never has to stretch anything.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }

    public String getId() {
        // For example, an 8.0-pixel radius gives the class name followed by "8".
        return RoundedCornersTransformation.class.getName() + Math.round(cornerRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
