package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A scroll-change event of a view: new and old scroll position.
 */
public abstract class ViewScrollEventBase {
    @NonNull
    public abstract View view();

    public abstract int scrollX();

    public abstract int scrollY();

    public abstract int oldScrollX();

    public abstract int oldScrollY();
}
