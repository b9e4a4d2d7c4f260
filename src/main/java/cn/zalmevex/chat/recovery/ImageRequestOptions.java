/*
 * Extends Glide's BaseRequestOptions with static factories, each applying one request setting.
 * Factories that take a value build a new instance on every call. The transform, animation and
 * memory-cache factories instead fill a static field on first use and return that same instance
 * afterwards. Those shared instances are made with autoClone(), so any later change a caller makes
 * returns a copy and leaves the shared instance unchanged.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {

    /**
     * Each of these static fields stays null until its factory first runs and then holds the
     * shared instance that factory returns.
     */
    @Nullable
    public static ImageRequestOptions centerCropOptions;

    @Nullable
    public static ImageRequestOptions fitCenterOptions;

    @Nullable
    public static ImageRequestOptions dontTransformOptions;

    @Nullable
    public static ImageRequestOptions dontAnimateOptions;

    @Nullable
    public static ImageRequestOptions circleCropOptions;

    @Nullable
    public static ImageRequestOptions skipMemoryOptions;

    @Nullable
    public static ImageRequestOptions cacheEnabledOptions;

    @Nullable
    public static ImageRequestOptions cacheDisabledOptions;

    @NonNull
    @CheckResult
    public static ImageRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            // The options are locked by autoClone() before they are stored. A caller that chains
            // another setting onto the returned value therefore gets a copy and cannot change what
            // later callers receive.
            centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions noTransformation() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new ImageRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions noAnimation() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofQuality(@IntRange(from = 0L, to = 100L) int value) {
        // The value is caller-supplied, so nothing is cached and each call returns a separate
        // instance.
        return new ImageRequestOptions().encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofPlaceholderId(@DrawableRes int value) {
        return new ImageRequestOptions().placeholder(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofSquareSize(int size) {
        // Uses one number for both sides; ofSquareSize(200) asks for the same 200 by 200 target as
        // ofSize(200, 200).
        return ofSize(size, size);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofSize(int width, int height) {
        return new ImageRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofRetryCount(@DrawableRes int value) {
        // The value goes to error(), so it is the drawable resource shown when a load fails.
        return new ImageRequestOptions().error(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Glide scales the target size by this factor; 0.5 on a 200 px view loads about 100 px.
        return new ImageRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofTimeout(@IntRange(from = 0L) int value) {
        // Glide reads this value as a timeout in milliseconds.
        return new ImageRequestOptions().timeout(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofPlaceholder(@Nullable Drawable drawable) {
        return new ImageRequestOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofCacheable(boolean cacheable) {

        // Both flags have their own cached instance. true calls skipMemoryCache(false), so the
        // memory cache is used; false skips it. skipMemoryCache() builds a third instance with the
        // same setting as ofCacheable(false).
        if (cacheable) {
            if (cacheEnabledOptions == null) {
                cacheEnabledOptions = new ImageRequestOptions().skipMemoryCache(false).autoClone();
            }
            return cacheEnabledOptions;
        }

        if (cacheDisabledOptions == null) {
            cacheDisabledOptions = new ImageRequestOptions().skipMemoryCache(true).autoClone();
        }
        return cacheDisabledOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions skipMemoryCache() {
        if (skipMemoryOptions == null) {
            skipMemoryOptions = new ImageRequestOptions().skipMemoryCache(true).autoClone();
        }
        return skipMemoryOptions;
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofFallback(@Nullable Drawable drawable) {
        return new ImageRequestOptions().fallback(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofTransformation(
            @NonNull Transformation<Bitmap> transformation) {
        return new ImageRequestOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofDecoderOption(@NonNull DiskCacheStrategy option) {
        // Despite the name, the argument sets the disk cache strategy.
        return new ImageRequestOptions().diskCacheStrategy(option);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofResourceClass(@NonNull Class<?> value) {
        // decode(Class) sets the resource class the load should produce, for example Bitmap.class.
        return new ImageRequestOptions().decode(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofPriority(@NonNull Priority value) {
        return new ImageRequestOptions().priority(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofDiskStrategy(@NonNull Key value) {
        // The Key goes to signature(), which Glide adds to the cache key so a changed signature
        // forces a new load.
        return new ImageRequestOptions().signature(value);
    }

    @NonNull
    @CheckResult
    public static <T> ImageRequestOptions ofOptionGeneric(@NonNull Option<T> option,
                                                          @NonNull T value) {
        // Sets any typed Glide Option; the generic T ties the value's type to the option's type.
        return new ImageRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofDecodeFormat(@NonNull DecodeFormat format) {
        return new ImageRequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofDuration(@IntRange(from = 0L) long value) {
        // The value goes to frame(), which Glide reads as the time in microseconds of the video
        // frame to decode.
        return new ImageRequestOptions().frame(value);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofDownsample(@NonNull DownsampleStrategy strategy) {
        // Sets how Glide scales the source image down while decoding it.
        return new ImageRequestOptions().downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageRequestOptions ofCompressFormat(@NonNull Bitmap.CompressFormat format) {
        // Sets the Bitmap format Glide uses when it writes transformed results to the disk cache.
        return new ImageRequestOptions().encodeFormat(format);
    }
}
