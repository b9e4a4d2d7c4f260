/*
 * Immutable value holding a view together with its new and old left, top, right and bottom bounds,
 * exposed through LayoutChangeEvent's accessors. equals and hashCode both cover the view and all
 * eight ints, so two events are equal only when the view and every bound match.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.view.View;

public final class ViewLayoutChangeEvent extends LayoutChangeEvent {
    public final View view;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int oldLeft;
    public final int oldTop;
    public final int oldRight;
    public final int oldBottom;

    public ViewLayoutChangeEvent(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Rejects a null view up front because equals and hashCode call methods on the view
        // without a check.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.oldLeft = oldLeft;
        this.oldTop = oldTop;
        this.oldRight = oldRight;
        this.oldBottom = oldBottom;
    }

    @Override
    public int getRight() {
        return right;
    }

    @Override
    public int getTop() {
        return top;
    }

    @NonNull
    @Override
    public View view() {
        return view;
    }

    @Override
    public int getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LayoutChangeEvent, not only this class, and compares through its accessors,
        // so an event of another subclass with the same values counts as equal to this one.
        if (o instanceof LayoutChangeEvent) {
            LayoutChangeEvent that = (LayoutChangeEvent) o;
            return view.equals(that.view()) && left == that.getLeft() && top == that.getTop() && right == that.getRight() && bottom == that.getBottom() && oldLeft == that.getOldLeft() && oldTop == that.getOldTop() && oldRight == that.getOldRight() && oldBottom == that.getOldBottom();
        } else {
            return false;
        }
    }

    @Override
    public int getOldBottom() {
        return oldBottom;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each of the nine fields in the order equals uses, multiplies by
        // 1000003 and then XORs in the field, with int overflow wrapping silently. Example: a view
        // hash of 5 gives 1000003 ^ 5 = 1000006 after the first field.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= left;
        h *= 1000003;
        h ^= top;
        h *= 1000003;
        h ^= right;
        h *= 1000003;
        h ^= bottom;
        h *= 1000003;
        h ^= oldLeft;
        h *= 1000003;
        h ^= oldTop;
        h *= 1000003;
        h ^= oldRight;
        h *= 1000003;
        h ^= oldBottom;
        return h;
    }

    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public int getOldLeft() {
        return oldLeft;
    }

    @Override
    public int getOldRight() {
        return oldRight;
    }

    @Override
    public String toString() {
        return "ViewLayoutChangeEvent{"
                + "view=" + view
                + ", left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + ", oldLeft=" + oldLeft
                + ", oldTop=" + oldTop
                + ", oldRight=" + oldRight
                + ", oldBottom=" + oldBottom
                + "}";
    }

    @Override
    public int getOldTop() {
        return oldTop;
    }
}
