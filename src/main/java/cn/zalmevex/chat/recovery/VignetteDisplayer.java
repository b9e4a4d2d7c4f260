/*
 * Shows images in an ImageView as rounded bitmaps that darken toward the edges. display wraps the
 * bitmap in a VignetteDrawable. On each bounds change, that drawable first lets the rounded base
 * drawable lay out its rect. It then draws a radial darkening gradient over the bitmap shader.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class VignetteDisplayer extends RoundedBitmapDisplayer {

	public VignetteDisplayer(int cornerRadius, int margin) {
		super(cornerRadius, margin);
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// Only ImageViewAware targets are accepted; any other ImageAware raises
		// IllegalArgumentException.
		if (!(imageAware instanceof ImageViewAware)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
		imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
	}

	public static class VignetteDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

		public VignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
			super(bitmap, cornerRadius, margin);
		}

		@Override
		public void onBoundsChange(Rect bounds) {
			// super runs first so that mRect already reflects the new bounds before its center is
			// read.
			super.onBoundsChange(bounds);

			float cx = mRect.centerX();
			float cy = mRect.centerY();
			// The radius is 1.3 times the rect's center x; a rect from 0 to 200 wide has center
			// 100, giving a radius of 130.
			float radius = 1.3f * mRect.centerX();

			// the gradient is stretched vertically and scaled back, giving an oval vignette
			RadialGradient vignette = new RadialGradient(cx, cy * 1f / 0.7f, radius, new int[]{0, 0, 0x7f000000}, new float[]{0f, 0.7f, 1f}, Shader.TileMode.CLAMP);
			// Scaling y by 0.7 maps the gradient's center y of cy / 0.7 back to cy; with cy = 100,
			// 142.86 becomes 100 again, so the oval stays centred.
			Matrix oval = new Matrix();
			oval.setScale(1f, 0.7f);
			vignette.setLocalMatrix(oval);

			// SRC_OVER lays the gradient over the bitmap; it stays transparent out to 70% of the
			// radius, then ramps to black with alpha 0x7f, darkening only the outer ring.
			paint.setShader(new ComposeShader(bitmapShader, vignette, PorterDuff.Mode.SRC_OVER));
		}
	}
}
