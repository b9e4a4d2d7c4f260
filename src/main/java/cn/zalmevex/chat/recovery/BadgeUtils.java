/*
 * Attaches, positions and detaches Material badge drawables on a view, and converts a keyed set of
 * badges to and from a parcelable saved-state array. On API levels below 18 the badge is drawn as
 * the foreground of a FrameLayout container; on later levels it goes in the view's overlay.
 * attachBadgeDrawable sizes the badge through updateBadgeBounds before showing it.
 * detachBadgeDrawable should get the same view and container that attach used. Save and restore
 * work entry by entry and keep each badge's integer key.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.internal.ParcelableSparseArray;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BadgeUtils {
    /**
     * Computed once when the class loads; every attach, detach and bounds call branches on it.
     */
    public static final boolean IS_PRE_JELLY_BEAN_MR2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static void setRectCentered(@NonNull Rect rect, float x, float y, float width, float height) {
        // Width and height act as half-extents around the centre: x=10, y=20, width=4, height=3
        // gives the rect (6, 17, 14, 23), and the casts truncate toward zero.
        rect.set((int)(x - width), (int)(y - height), (int)(x + width), (int)(y + height));
    }

    public static void updateBadgeBounds(@NonNull BadgeDrawable badgeDrawable, @NonNull View view, @NonNull FrameLayout customAnchorView) {
        Rect rect = new Rect();
        // Get rect of attached view
        View anchorView = IS_PRE_JELLY_BEAN_MR2 ? customAnchorView : view;
        // On older API levels the badge is the container's foreground, so its starting bounds come
        // from the container rather than the view.
        anchorView.getDrawingRect(rect);
        // The drawable first gets the whole anchor area, and the next call then computes its
        // anchored position.
        badgeDrawable.setBounds(rect);

        // Calculate and set anchored bounds
        badgeDrawable.updateBadgeCoordinates(view, customAnchorView);
    }

    public static void detachBadgeDrawable(@Nullable BadgeDrawable badgeDrawable, @NonNull View view, @NonNull FrameLayout customBadgeContainer) {
        // A null badge makes detaching a no-op.
        if (badgeDrawable == null) {
            return;
        }

        if (IS_PRE_JELLY_BEAN_MR2) {
            // Clears the container's whole foreground, so any other foreground set on it is
            // removed as well.
            customBadgeContainer.setForeground(null);
        } else {
            view.getOverlay().remove(badgeDrawable);
        }
    }

    public static void attachBadgeDrawable(
            @NonNull BadgeDrawable badgeDrawable,
            @NonNull View view,
            @NonNull FrameLayout customBadgeContainer) {
        // Bounds are set before the drawable is added, so its first draw is already positioned.
        updateBadgeBounds(badgeDrawable, view, customBadgeContainer);

        if (IS_PRE_JELLY_BEAN_MR2) {
            // Use foreground when in API < 18
            customBadgeContainer.setForeground(badgeDrawable);
        } else {
            view.getOverlay().add(badgeDrawable);
        }
    }

    @NonNull
    public static ParcelableSparseArray saveBadgeDrawables(
            @NonNull SparseArray<BadgeDrawable> badgeDrawables) {
        ParcelableSparseArray badgeSavableStates = new ParcelableSparseArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int key = badgeDrawables.keyAt(i);
            BadgeDrawable badgeDrawable = badgeDrawables.valueAt(i);
            if (badgeDrawable == null) {
                // A single null entry aborts the whole save with an exception, and no partial
                // array is returned.
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }

            badgeSavableStates.put(key, badgeDrawable.getSavedState());
        }
        return badgeSavableStates;
    }

    @NonNull
    public static SparseArray<BadgeDrawable> restoreBadgeDrawables(
            Context context, @NonNull ParcelableSparseArray badgeParcelableSparseArray) {
        SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>(badgeParcelableSparseArray.size());
        for (int i = 0; i < badgeParcelableSparseArray.size(); i++) {
            int key = badgeParcelableSparseArray.keyAt(i);
            // An entry that is not a BadgeDrawable.SavedState fails this cast with
            // ClassCastException.
            BadgeDrawable.SavedState badgeSavedState =
                    (BadgeDrawable.SavedState) badgeParcelableSparseArray.valueAt(i);
            if (badgeSavedState == null) {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }

            // Each state is wrapped in its own one-entry array for the library factory, and the
            // result is read back under the same key, so every restored badge keeps its key.
            ParcelableSparseArray single = new ParcelableSparseArray();
            single.put(key, badgeSavedState);
            badgeDrawables.put(key, com.google.android.material.badge.BadgeUtils.createBadgeDrawablesFromSavedStates(context, single).get(key));
        }
        return badgeDrawables;
    }
}
