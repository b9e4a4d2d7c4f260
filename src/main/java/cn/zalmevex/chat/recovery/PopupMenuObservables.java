/*
 * Static factories that wrap a popup menu in observables for its dismiss events and its item
 * clicks. Each factory first rejects a null menu.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;

public final class PopupMenuObservables {
    public PopupMenuObservables() {
        // Throws so the class is used only through its static methods, even though the constructor
        // is public.
        throw new AssertionError("No instances.");
    }

    @NonNull
    @CheckResult
    public static Observable<Object> dismisses(@NonNull PopupMenu view) {
        // Fails fast with this message on a null menu, before any observable is built.
        Preconditions.checkNotNull(view, "view == null");
        return new PopupMenuDismissObservable(view);
    }

    @NonNull
    @CheckResult
    public static Observable<MenuItem> itemClicks(@NonNull PopupMenu view) {
        Preconditions.checkNotNull(view, "view == null");
        return new PopupMenuItemClickObservable(view);
    }
}
