/*
 * Immutable record of one scroll change on a View, holding the new and old scroll offsets on both
 * axes. The view must not be null, and equality and hashing use the view together with all four
 * offsets.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.view.View;

public final class ViewScrollChangeEvent extends ViewScrollEventBase {
    public final View view;
    public final int scrollX;
    public final int scrollY;
    public final int oldScrollX;
    public final int oldScrollY;

    public ViewScrollChangeEvent(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
    }

    @Override
    public int oldScrollX() {
        return oldScrollX;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the ViewScrollEventBase accessors, so any implementation with the same
        // view and offsets counts as equal.
        if (o instanceof ViewScrollEventBase) {
            ViewScrollEventBase other = (ViewScrollEventBase) o;
            return view.equals(other.view()) && scrollX == other.scrollX() && scrollY == other.scrollY()
                    && oldScrollX == other.oldScrollX() && oldScrollY == other.oldScrollY();
        }
        return false;
    }

    @Override
    public int scrollX() {
        return scrollX;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in turn, multiplying by 1000003 and XOR-ing in the next value. Int
        // overflow simply wraps, and equal events always hash alike.
        return ((((view.hashCode() ^ 0xf4243) * 1000003 ^ scrollX) * 1000003 ^ scrollY) * 1000003 ^ oldScrollX) * 1000003
                ^ oldScrollY;
    }

    @Override
    public int oldScrollY() {
        return oldScrollY;
    }

    @Override
    public int scrollY() {
        return scrollY;
    }

    @NonNull
    @Override
    public View view() {
        return view;
    }

    @Override
    public String toString() {
        return "ViewScrollChangeEvent{view=" + view + ", scrollX=" + scrollX + ", scrollY=" + scrollY + ", oldScrollX="
                + oldScrollX + ", oldScrollY=" + oldScrollY + "}";
    }
}
