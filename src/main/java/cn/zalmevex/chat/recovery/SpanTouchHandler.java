/*
 * Makes touchable spans in a TextView act like buttons. DOWN finds the span under the finger,
 * marks it pressed and selects its text. MOVE releases the span once the finger leaves it. UP
 * clicks the span if it is still pressed. Any other action cancels. The pressed span is kept in a
 * weak reference between events, and every branch reports the hit state to views that implement
 * ISpanTouchFix.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.link.ITouchableSpan;
import com.qmuiteam.qmui.widget.textview.ISpanTouchFix;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class SpanTouchHandler {

    /**
     * Null, or a cleared reference, means no span is pressed; the weak reference lets the span be
     * collected while it is held here.
     */
    public WeakReference<ITouchableSpan> pressedSpan;

    public ITouchableSpan findSpan(TextView textView, Spannable text, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Moves from view coordinates to layout coordinates by removing padding and adding scroll;
        // for example, x 50 with left padding 10 and scrollX 20 becomes 60.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        ITouchableSpan touchedSpan = null;
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off;
        try {
            off = layout.getOffsetForHorizontal(line, x);
            // A touch left or right of the line's drawn text gets offset -1 and is treated as
            // missing any span.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                off = -1;
            }
            ITouchableSpan[] spans = text.getSpans(off, off, ITouchableSpan.class);
            if (spans.length > 0) {
                // When spans overlap, only the first one returned is used.
                touchedSpan = spans[0];
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
        return touchedSpan;
    }

    public boolean onTouchEvent(TextView textView, Spannable text, MotionEvent ev) {
        boolean handled = true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ITouchableSpan touchedSpan = findSpan(textView, text, ev);
            if (touchedSpan != null) {
                touchedSpan.setPressed(true);
                Selection.setSelection(text, text.getSpanStart(touchedSpan), text.getSpanEnd(touchedSpan));
                pressedSpan = new WeakReference<>(touchedSpan);
            }

            if (textView instanceof ISpanTouchFix) {
                ((ISpanTouchFix) textView).setTouchSpanHit(touchedSpan != null);
            }
            // DOWN is consumed only when it lands on a span.
            return touchedSpan != null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            ITouchableSpan hit = findSpan(textView, text, ev);
            ITouchableSpan touchedSpan = pressedSpan != null ? pressedSpan.get() : null;
            if (touchedSpan != null) {
                // Compares by identity: moving onto a different span or off all spans releases the
                // pressed one and clears the selection.
                if (touchedSpan != hit) {
                    touchedSpan.setPressed(false);
                    touchedSpan = null;
                    pressedSpan = null;
                    Selection.removeSelection(text);
                }
            }

            if (textView instanceof ISpanTouchFix) {
                ((ISpanTouchFix) textView).setTouchSpanHit(touchedSpan != null);
            }
            return touchedSpan != null;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            ITouchableSpan touchedSpan = pressedSpan != null ? pressedSpan.get() : null;
            if (touchedSpan != null) {
                touchedSpan.setPressed(false);
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    touchedSpan.onClick(textView);
                }
            } else {
                // UP with no live pressed span, because none was pressed, it was released during
                // MOVE or it was collected, reports not handled.
                handled = false;
            }
            pressedSpan = null;
            Selection.removeSelection(text);

            if (textView instanceof ISpanTouchFix) {
                ((ISpanTouchFix) textView).setTouchSpanHit(handled);
            }
            return handled;
        } else {
            // Other actions, such as CANCEL, release any pressed span without clicking it.
            ITouchableSpan ts = pressedSpan != null ? pressedSpan.get() : null;
            if (ts != null) {
                ts.setPressed(false);
            }

            if (textView instanceof ISpanTouchFix) {
                ((ISpanTouchFix) textView).setTouchSpanHit(false);
            }

            pressedSpan = null;
            Selection.removeSelection(text);
        }

        // Only the final branch falls through to here; every other branch returns earlier.
        return false;
    }

}
