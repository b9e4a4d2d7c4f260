package cn.zalmevex.chat.recovery;

import android.view.View;

/**
 * The value class of {@link ViewEvent} (what AutoValue would generate; no processor runs in the build).
 */
final class AutoValue_ViewEvent extends ViewEvent {
    private final View view;

    AutoValue_ViewEvent(View view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public String toString() {
        return "ViewEvent{view=" + view + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ViewEvent && view.equals(((ViewEvent) o).view()));
    }

    @Override
    public int hashCode() {
        return 1000003 ^ view.hashCode();
    }
}
