/*
 * Glide transition options for Bitmap loads, built from Drawable cross-fade factories. Each static
 * method calls one instance method on a new instance. Every instance path except a direct Bitmap
 * factory passes through drawableTransform, either building a DrawableCrossFadeFactory from a
 * builder or taking a Drawable factory. Each call replaces the transition set before and returns
 * the same instance for chaining.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;

/**
 * Each factory starts from a new instance and ends in transition.
 */
public final class BitmapRequestOptions extends TransitionOptions<BitmapRequestOptions, Bitmap> {

    @NonNull
    public static BitmapRequestOptions crossFadeOf(int durationMillis) {
        return new BitmapRequestOptions().crossFade(durationMillis);
    }

    @NonNull
    public static BitmapRequestOptions transformOf(
            @NonNull DrawableCrossFadeFactory requestOptions) {
        return new BitmapRequestOptions().transform(requestOptions);
    }

    @NonNull
    public static BitmapRequestOptions drawableTransformOf(
            @NonNull TransitionFactory<Drawable> transformation) {
        return new BitmapRequestOptions().drawableTransform(transformation);
    }

    @NonNull
    public static BitmapRequestOptions defaultOptions() {
        // Same as calling centerCrop() on a new instance, which applies a plain
        // DrawableCrossFadeFactory.Builder.
        return new BitmapRequestOptions().centerCrop();
    }

    @NonNull
    public static BitmapRequestOptions transformBitmapOf(
            @NonNull TransitionFactory<Bitmap> transformation) {
        // The Bitmap transformation is set directly, without the BitmapTransitionFactory wrapper.
        return new BitmapRequestOptions().transition(transformation);
    }

    @NonNull
    public static BitmapRequestOptions optionsOf(@NonNull DrawableCrossFadeFactory.Builder builder) {
        return new BitmapRequestOptions().apply(builder);
    }

    @NonNull
    public BitmapRequestOptions transform(@NonNull DrawableCrossFadeFactory requestOptions) {
        // A DrawableCrossFadeFactory is itself a TransitionFactory<Drawable>, so it goes through
        // the same wrapping as any Drawable factory.
        return drawableTransform(requestOptions);
    }

    @NonNull
    public BitmapRequestOptions apply(@NonNull DrawableCrossFadeFactory.Builder builder) {
        return drawableTransform(builder.build());
    }

    @NonNull
    public BitmapRequestOptions centerCrop() {
        // No cropping takes place here: the method sets a cross-fade built from a default builder.
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        return apply(builder);
    }

    @NonNull
    public BitmapRequestOptions crossFade(int durationMillis) {
        // The builder receives durationMillis, so for example 300 yields a 300 ms cross-fade once
        // drawableTransform wraps it.
        return apply(new DrawableCrossFadeFactory.Builder(durationMillis));
    }

    @NonNull
    public BitmapRequestOptions drawableTransform(
            @NonNull TransitionFactory<Drawable> transformation) {
        // Every Drawable transformation is wrapped in a BitmapTransitionFactory before it is stored.
        return transition(new BitmapTransitionFactory(transformation));
    }


}
