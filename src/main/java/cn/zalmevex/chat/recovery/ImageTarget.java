/*
 * Callback contract for the destination of a Glide load: start, failure, ready and cleared events,
 * size reporting through a PairListener, and the driving Request, plus lifecycle events from
 * LifecycleListener.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener {
    /**
     * Integer.MIN_VALUE lies below any real dimension, so it never collides with a measured size.
     */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;


    void removeSizeCallback(@NonNull PairListener cb);

    void setRequest(@Nullable Request request);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    @Nullable
    Request getRequest();

    void onLoadStarted(@Nullable Drawable placeholderDrawable);

    void getSize(@NonNull PairListener cb);

    void onLoadCleared(@Nullable Drawable placeholderDrawable);

    void onResourceReady(@NonNull R resource,
        @Nullable Transition<? super R> transition);
}
