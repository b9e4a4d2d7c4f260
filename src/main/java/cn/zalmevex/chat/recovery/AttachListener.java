package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds drawables and views to an overlay and removes them again.
 */
public interface AttachListener {
    void addDrawable(@NonNull Drawable drawable);

    void removeDrawable(@NonNull Drawable drawable);

    void addView(@NonNull View view);

    void removeView(@NonNull View view);
}
