package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * An attach or detach event of a view.
 */
public abstract class ViewAttachEvent {
    ViewAttachEvent() {
    }

    /** The view that was attached or detached. */
    @NonNull
    public abstract View view();
}
