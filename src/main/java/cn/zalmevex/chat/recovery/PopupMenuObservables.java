package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupMenuObservables {
    /**
     * Throwing keeps this static-only holder uninstantiable, even through reflection.
     */
    public PopupMenuObservables() {
        throw new AssertionError("No instances.");
    }

    @NonNull
    @CheckResult
    public static g24<Object> dismisses(@NonNull PopupMenu view) {
        // A null view fails at the call, before any observable is built.
        NullChecks.requireNonNull(view, "view == null");
        return new km2(view);
    }

    @NonNull
    @CheckResult
    public static g24<MenuItem> itemClicks(@NonNull PopupMenu view) {
        NullChecks.requireNonNull(view, "view == null");
        return new lm2(view);
    }
}
