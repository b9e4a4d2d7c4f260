package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Static factories for request options. No-argument presets are built on first use, frozen and
 * cached in static fields, then the same instance is returned on every later call. Factories that
 * take parameters build a new, unfrozen instance on every call.
 */
public class ImageRequestOptions extends BaseImageOptions<ImageRequestOptions> {

    /**
     * Each cached field is null until its factory is first called and is never reset afterwards.
     */
    @h
    public static ImageRequestOptions centerCropOptions;

    @h
    public static ImageRequestOptions fitCenterOptions;

    @h
    public static ImageRequestOptions dontTransformOptions;

    @h
    public static ImageRequestOptions dontAnimateOptions;

    @h
    public static ImageRequestOptions circleCropOptions;

    @h
    public static ImageRequestOptions skipMemoryOptions;

    @h
    public static ImageRequestOptions cacheEnabledOptions;

    @h
    public static ImageRequestOptions cacheDisabledOptions;

    @g
    @switch_
    public static ImageRequestOptions centerCrop() {
        if (centerCropOptions == null) {
            // The cached instance is shared by every later caller, so it is frozen before it is
            // stored.
            centerCropOptions = new ImageRequestOptions().withCenterCrop().freeze();
        }
        return centerCropOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new ImageRequestOptions().withoutTransform().freeze();
        }
        return dontTransformOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new ImageRequestOptions().withoutAnimation().freeze();
        }
        return dontAnimateOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions ofQuality(@implements_(from = 0L, to = 100L) int value) {
        return new ImageRequestOptions().withQuality(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofPlaceholderId(@private_ int value) {
        return new ImageRequestOptions().withPlaceholderId(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofSquareSize(int size) {
        // Square shorthand: 200 becomes ofSize(200, 200).
        return ofSize(size, size);
    }

    @g
    @switch_
    public static ImageRequestOptions ofSize(int width, int height) {
        return new ImageRequestOptions().withSize(width, height);
    }

    @g
    @switch_
    public static ImageRequestOptions ofRetryCount(@private_ int value) {
        return new ImageRequestOptions().withRetryCount(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofSizeMultiplier(@abstract_(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new ImageRequestOptions().withSizeMultiplier(sizeMultiplier);
    }

    @g
    @switch_
    public static ImageRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().withFitCenter().freeze();
        }
        return fitCenterOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().withCircleCrop().freeze();
        }
        return circleCropOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions ofTimeout(@implements_(from = 0L) int value) {
        // The non-negative bound is only an annotation; negative values pass through unchanged.
        return new ImageRequestOptions().withTimeout(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofPlaceholder(@h Drawable drawable) {
        return new ImageRequestOptions().withPlaceholder(drawable);
    }

    @g
    @switch_
    public static ImageRequestOptions ofCacheable(boolean cacheable) {

        // Two separate presets, one for each boolean, are both cached, so either answer reuses a
        // single instance.
        if (cacheable) {
            if (cacheEnabledOptions == null) {
                cacheEnabledOptions = new ImageRequestOptions().withCacheable(true).freeze();
            }
            return cacheEnabledOptions;
        }

        if (cacheDisabledOptions == null) {
            cacheDisabledOptions = new ImageRequestOptions().withCacheable(false).freeze();
        }
        return cacheDisabledOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions skipMemoryCache() {
        if (skipMemoryOptions == null) {
            skipMemoryOptions = new ImageRequestOptions().withSkipMemoryCache().freeze();
        }
        return skipMemoryOptions;
    }

    @g
    @switch_
    public static ImageRequestOptions ofFallback(@h Drawable drawable) {
        return new ImageRequestOptions().withFallback(drawable);
    }

    @g
    @switch_
    public static ImageRequestOptions ofTransformation(
            @g ImageTransformation<Bitmap> transformation) {
        return new ImageRequestOptions().withTransformation(transformation);
    }

    @g
    @switch_
    public static ImageRequestOptions ofDecoderOption(@g DecoderOption option) {
        return new ImageRequestOptions().withDecoderOption(option);
    }

    @g
    @switch_
    public static ImageRequestOptions ofResourceClass(@g Class<?> value) {
        return new ImageRequestOptions().withResourceClass(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofPriority(@g Priority value) {
        return new ImageRequestOptions().withPriority(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofDiskStrategy(@g CacheKey value) {
        return new ImageRequestOptions().withDiskStrategy(value);
    }

    @g
    @switch_
    public static <T> ImageRequestOptions ofOptionGeneric(@g TypedOption<T> option,
                                                          @g T value) {
        // The shared type parameter T ties the value's type to the option's type at compile time.
        return new ImageRequestOptions().withOption(option, value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofDecodeFormat(@g DecodeFormat format) {
        return new ImageRequestOptions().withDecodeFormat(format);
    }

    @g
    @switch_
    public static ImageRequestOptions ofDuration(@implements_(from = 0L) long value) {
        // The non-negative bound is declared but not checked here.
        return new ImageRequestOptions().withDuration(value);
    }

    @g
    @switch_
    public static ImageRequestOptions ofDownsample(@g DownsampleStrategy strategy) {
        return new ImageRequestOptions().withDownsample(strategy);
    }

    @g
    @switch_
    public static ImageRequestOptions ofCompressFormat(@g Bitmap.CompressFormat format) {
        return new ImageRequestOptions().withCompressFormat(format);
    }
}
