/*
 * Declares one load overload per source type, and each returns the same type T. The @CheckResult
 * marks mean the returned value is meant to be used, and every argument may be null.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

public interface ImageLoader3<T> {
    @NonNull
    @CheckResult
    T loadInteger(@Nullable @RawRes @DrawableRes Integer resourceId);

    @NonNull
    @CheckResult
    T loadDrawable(@Nullable Drawable drawable);

    @NonNull
    @CheckResult
    T loadBitmap(@Nullable Bitmap bitmap);

    @NonNull
    @CheckResult
    T loadUri(@Nullable Uri uri);

    @NonNull
    @CheckResult
    T loadFile(@Nullable File file);

    /**
     * Unlike the other overloads, the URL variant is deprecated and carries no non-null guarantee
     * on its result.
     */
    @Deprecated
    @CheckResult
    T loadUrl(@Nullable URL url);

    @NonNull
    @CheckResult
    T loadString( @Nullable String string);

    @NonNull
    @CheckResult
    T loadBytes(@Nullable byte[] bytes);

    @NonNull
    @CheckResult
    T loadObject(@Nullable Object object);
}
