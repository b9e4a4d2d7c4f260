/*
 * Sizing arithmetic for decoding images with Universal Image Loader types. defineImageSize takes
 * the target from the view, falling back to the screen size. computeImageScale gives a float scale
 * that fits or crops the source to that target, and computeImageSampleSize picks an integer sample
 * size. computeMinImageSampleSize then raises that sample size until the result fits
 * maxBitmapSize, which is set once when the class loads.
 */
package cn.zalmevex.chat.recovery;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 计算图像目标大小、缩放比例和采样大小的工具类。
 */
public final class ImageSizeUtils {

	/**
	 * 默认最大位图边长；实际取值不小于OpenGL ES支持的最大纹理尺寸。
	 */
	public static final int DEFAULT_MAX_BITMAP_DIMENSION = 2048;
	public static ImageSize maxBitmapSize;

	static {
		int[] maxTextureSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		// The GL query runs once, at class load. The max keeps the limit at 2048 or more, even
		// when the query reports 0 or a smaller texture size.
		int maxBitmapDimension = Math.max(maxTextureSize[0], DEFAULT_MAX_BITMAP_DIMENSION);
		maxBitmapSize = new ImageSize(maxBitmapDimension, maxBitmapDimension);
	}

	/**
	 * 计算图像目标大小。
	 * 宽或高不大于0时，使用{@code screenSize}中对应的值。
	 *
	 * @param imageAware 图像目标视图
	 * @param screenSize 宽或高无效时使用的默认尺寸
	 * @return 计算出的图像目标尺寸
	 */
	public static ImageSize defineImageSize(ImageAware imageAware, ImageSize screenSize) {
		int width = imageAware.getWidth();
		if (width <= 0) width = screenSize.getWidth();

		int height = imageAware.getHeight();
		if (height <= 0) height = screenSize.getHeight();

		return new ImageSize(width, height);
	}

	/**
	 * 计算最接近<b>原始</b>比率的图像尺寸和目标尺寸
	 *
	 * @param srcSize       原始图像大小
	 * @param targetSize    目标/所需图像大小
	 * @param viewScaleType 图像视图缩放类型
	 * @return 目标尺寸与<b>原始</b>尺寸的比率
	 */
	public static float computeImageScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
										  boolean stretch) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		final float widthScale = (float) srcWidth / targetWidth;
		final float heightScale = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		// Matches the target width when fitting and the width ratio is the larger, or when
		// cropping and it is the smaller. Example: 4000x3000 into 800x800 gives ratios 5 and 3.75,
		// so FIT_INSIDE yields 800x600 and CROP yields 1066x800.
		if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale)
				|| (viewScaleType == ViewScaleType.CROP && widthScale < heightScale)) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch, the scale changes only when both sides shrink, so a smaller image stays
		// at 1; with stretch, any change of both sides counts. In the example above, FIT_INSIDE
		// returns 800 / 4000 = 0.2.
		if ((!stretch && destWidth < srcWidth && destHeight < srcHeight)
				|| (stretch && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}
		return scale;
	}

	/**
	 * 计算图片采样大小，使解码后的图片尺寸接近目标尺寸
	 *
	 * @param srcSize       原始图像大小
	 * @param targetSize    目标/所需图像大小
	 * @param viewScaleType 图像查看缩放类型
	 * @param powerOf2Scale 采样大小是否必须为2的幂
	 * @return 图像采样大小，不小于1
	 */
	public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
											 boolean powerOf2Scale) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (viewScaleType) {
			case FIT_INSIDE:
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					// Doubles while either half side exceeds the target. For 4000x3000 into
					// 800x800 the halves are 2000x1500, and the loop stops at 4 (500x375). CROP
					// below needs both halves to exceed, so it stops at 2.
					while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
						scale *= 2;
					}
				} else {
					// Integer division truncates: the same example gives max(5, 3) = 5 here and
					// min(5, 3) = 3 for CROP.
					scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
				}
				break;
			case CROP:
				if (powerOf2Scale) {
					final int halfWidth = srcWidth / 2;
					final int halfHeight = srcHeight / 2;
					while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
						scale *= 2;
					}
				} else {
					scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
				}
				break;
		}

		// A source smaller than the target truncates to 0 above, so the floor of 1 is applied
		// before the device limit.
		if (scale < 1) {
			scale = 1;
		}
		scale = computeMinImageSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

		return scale;
	}

	/**
	 * 从给定采样大小起，计算满足最大位图尺寸要求的图像采样大小。
	 *
	 * @param srcWidth       Original image width
	 * @param srcHeight      Original image height
	 * @param minSize        起始采样大小
	 * @param powerOf2Scale  Whether the result sample size value must be a power of 2
	 */
	public static int computeMinImageSampleSize(int srcWidth, int srcHeight, int minSize,boolean powerOf2Scale) {
		final int maxWidth = maxBitmapSize.getWidth();
		final int maxHeight = maxBitmapSize.getHeight();

		int scale = minSize;
		// Example with a 4096 limit and width 10000, starting from 1: power-of-2 steps stop at 4
		// (2500), plain steps at 3 (3333).
		while ((srcWidth / scale) > maxWidth || (srcHeight / scale) > maxHeight) {
			if (powerOf2Scale) {
				scale *= 2;
			} else {
				scale++;
			}
		}
		return scale;
	}

	/**
	 * 计算使图像不超过最大位图尺寸所需的缩放倍数。
	 *
	 * @param sourceSize 原始图像大小
	 */
	public static int computeDeviceSampleSize(ImageSize sourceSize) {

        int srcWidth = sourceSize.getWidth();
        int srcHeight = sourceSize.getHeight();

		int scale = 1;
		final int maxWidth = maxBitmapSize.getWidth();
		final int maxHeight = maxBitmapSize.getHeight();
        final float widthScale = (float) srcWidth / maxWidth;
        final float heightScale = (float) srcHeight / maxHeight;
        // Rounds each ratio up and keeps the larger. With a 2048 limit, 5000x1000 gives ceil(2.44)
        // = 3 and ceil(0.49) = 1, so 3; a side of 0 gives 0 for that ratio.
        scale = (int) Math.max(Math.ceil(widthScale),Math.ceil(heightScale));

		return scale;
	}

}
