/*
 * Static helpers that show, hide and query the soft keyboard through InputMethodManager, and that
 * detect keyboard changes by watching global layout of an activity's window.
 * registerKeyboardListener infers the keyboard area from the gap between the visible display frame
 * and the bottom of the content root. It calls its listener whenever that area's visibility or
 * height changes. attachKeyboardAdjuster builds on it to slide a view up so it sits just above the
 * keyboard, then eases the view back once the keyboard hides. The query helpers report false when
 * the service is missing or throws.
 */
package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.Utils;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(Rect rect, boolean z);
    }

    /**
     * Runs showKeyboard after delay milliseconds on the view's message queue instead of
     * immediately.
     */
    public static void showKeyboardDelayed(final View contentView, long delay) {
        if (contentView == null) {
            return;
        }
        contentView.postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils2.showKeyboard(contentView);
            }
        }, delay);
    }

    public static void toggleSoftInput2(Context ctx) {
        if (ctx == null) {
            return;
        }
        // With showFlags 0 and HIDE_NOT_ALWAYS, the keyboard shows if hidden and hides if shown,
        // unless it was forced open.
        InputMethodManager imm1 = (InputMethodManager) ctx.getSystemService("input_method");
        imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns null when the view is null or no Activity can be found from its context. Otherwise
     * it returns the registered layout listener, which is what removeOnGlobalLayoutListener would
     * later need.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attachKeyboardAdjuster(final View view) {
        Activity activity;
        if (view == null || (activity = ActivityHelper.findActivity(view.getContext())) == null) {
            return null;
        }
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener = registerKeyboardListener(activity, new KeyboardListener() {
            private int[] locationOnScreen = {0, 0};

            @Override // cn.zalmevex.chat.recovery.KeyboardUtils2.KeyboardListener
            public void onKeyboardVisibilityChanged(Rect rect, boolean visible) {
                if (visible) {
                    view.getLocationOnScreen(this.locationOnScreen);
                    // Shift is the keyboard top minus the view's on-screen bottom. For example, a
                    // keyboard top at 1200 and a view bottom at 1500 give -300, moving the view up
                    // 300 px. The on-screen location already includes the current translation, so
                    // adding the shift on a later height change moves the view only by the
                    // difference.
                    float shift = (float) (rect.top - (this.locationOnScreen[1] + view.getHeight()));
                    View view2 = view;
                    view2.setTranslationY(view2.getTranslationY() + shift);
                    return;
                }
                // On hide, the view animates back to zero translation over 300 ms, after a 100 ms
                // delay.
                view.animate().translationY(0.0f).setDuration(300).setStartDelay(100L).start();
            }
        });
        return keyboardListener;
    }

    /**
     * Uses the application context from Utils.getApp, so no view context is needed. Any exception
     * is printed and reported as false.
     */
    public static boolean isViewInputActive(View contentView) {
        InputMethodManager imm;
        try {
            Context currentApplication = Utils.getApp();
            imm = (InputMethodManager) currentApplication.getSystemService("input_method");
            if (imm != null) {
                return imm.isActive(contentView);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showKeyboard(View contentView) {
        if (contentView == null) {
            return;
        }

        // A view without focus requests it. If focus lands on a descendant, that descendant
        // becomes the view handed to showSoftInput.
        if (!contentView.hasFocus()) {
            contentView.requestFocus();
            View findFocus = contentView.findFocus();
            if (findFocus != null) {
                contentView = findFocus;
            }
        }

        InputMethodManager imm = (InputMethodManager) contentView.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(contentView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboardForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The decor view's root supplies the window token, so the keyboard is hidden for the whole
        // window whichever view holds focus.
        View rootView = activity.getWindow().getDecorView().getRootView();
        try {
            InputMethodManager imm2 = (InputMethodManager) rootView.getContext().getSystemService("input_method");
            if (imm2 != null) {
                imm2.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void hideKeyboardForView(View view) {
        // Errors, including those from a null view, are caught and printed rather than thrown.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether any view in the app is active for input, not a particular one;
     * registerKeyboardListener uses it as a second condition.
     */
    public static boolean isKeyboardActive() {
        InputMethodManager imm;
        try {
            Context currentApplication = Utils.getApp();
            imm = (InputMethodManager) currentApplication.getSystemService("input_method");
            if (imm != null) {
                return imm.isActive();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null for a null activity or listener. The returned listener stays on the decor
     * view's tree observer and runs on every global layout pass.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener registerKeyboardListener(final Activity activity, final KeyboardListener listener) {
        if (activity == null || listener == null) {
            return null;
        }
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // State kept across layout passes: the last reported visibility and height, plus rects
            // reused so that each pass allocates nothing.
            private boolean wasKeyboardVisible;
            private int lastKeyboardHeight;
            private Rect displayFrame = new Rect();
            private Rect keyboardRect = new Rect();
            private Rect rootRect = new Rect();

            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                View view = decorView.findViewById(android.R.id.content);
                if (view == null) {
                    return;
                }
                // The root bounds are measured once, on the first pass with an empty rect. The
                // walk goes up from the content view's parent to the ancestor whose parent is the
                // decor view, or stops at a non-View parent, and those bounds are kept for later
                // passes.
                if (this.rootRect.isEmpty()) {
                    ViewParent firstParent;
                    for (firstParent = view.getParent(); firstParent.getParent() != decorView && (firstParent.getParent() instanceof View); firstParent = firstParent.getParent()) {
                    }
                    View root = (View) firstParent;
                    this.rootRect.set(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
                }
                decorView.getWindowVisibleDisplayFrame(this.displayFrame);
                // The keyboard area runs from the bottom of the visible frame down to the root's
                // bottom. For example, a root spanning 0 to 2000 with a visible bottom at 1200
                // gives 800 px, above 2000 >> 2 = 500, so it counts as shown if isKeyboardActive
                // also holds.
                this.keyboardRect.set(this.displayFrame.left, this.displayFrame.bottom, this.displayFrame.right, this.rootRect.bottom);
                // The keyboard counts as shown once it covers more than a quarter of the root height
                boolean changed = this.keyboardRect.height() > (this.rootRect.height() >> 2) && KeyboardUtils2.isKeyboardActive();
                // Fires on a change of either visibility or height, so resizing a keyboard that is
                // already open is also reported, with the current rect.
                if (changed != this.wasKeyboardVisible || this.keyboardRect.height() != this.lastKeyboardHeight) {
                    this.wasKeyboardVisible = changed;
                    this.lastKeyboardHeight = this.keyboardRect.height();
                    listener.onKeyboardVisibilityChanged(this.keyboardRect, changed);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return globalLayoutListener;
    }
}
