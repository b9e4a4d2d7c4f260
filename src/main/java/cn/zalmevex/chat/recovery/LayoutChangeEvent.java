package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A layout-change event of a view: new and old bounds.
 */
public abstract class LayoutChangeEvent {
    @NonNull
    public abstract View view();

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getRight();

    public abstract int getBottom();

    public abstract int getOldLeft();

    public abstract int getOldTop();

    public abstract int getOldRight();

    public abstract int getOldBottom();
}
