/*
 * Wraps a PopupWindow with chainable setters, anchors it to a view, dims the window behind it and
 * follows skin changes. Setters return the subclass type T, so calls can be chained on a subclass.
 * showAtLocation adds a detach listener to the anchor so the popup closes when the anchor leaves
 * its window. It then shows the popup, registers it with the skin manager, resolves the dim amount
 * and applies it to the popup's root view. Both dismiss() and the window's own dismiss listener
 * undo this shared state (anchorRef and the skin registrations). Subclasses hook in through
 * customizeLayoutParams, onDismissed and onSkinChanged.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIResHelper;
import androidx.core.view.ViewCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * Needed because every setter casts this to T unchecked.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopupWindow2<T extends BasePopupWindow2> {

  public static final int UNSET_INT = -1;
  /**
   * Sentinel meaning "no dimming". showAtLocation compares dimAmount against it and skips dimming
   * when they match.
   */
  public static final float UNSET_DIM = -1;
  public Context context;
  public QMUISkinManager skinHolder;
  public final PopupWindow popupWindow;
  public PopupWindow.OnDismissListener dismissListener;
  public WindowManager windowManager;
  /**
   * Held weakly so the popup does not keep the anchor reachable; both dismiss paths reset it to
   * null.
   */
  public WeakReference<View> anchorRef;
  public float dimAmount = UNSET_DIM;
  /**
   * Zero means no theme attribute. A nonzero value makes showAtLocation and skin changes overwrite
   * whatever setDimAmount stored.
   */
  public int themeAttr = 0;
  public boolean outsideTouchable = true;


  public BasePopupWindow2(Context context) {
    this.context = context;
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    popupWindow = new PopupWindow(context);
    // Must run after popupWindow is assigned, because initPopup configures it.
    initPopup();
  }

  private void initPopup() {
    // With a background set, findDecorView takes its non-null-background branch unless a caller
    // clears the background later.
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true);
    // Also fires when the window closes itself, e.g. touchListener calling popupWindow.dismiss()
    // without going through dismiss(). That is why the cleanup is repeated here; after dismiss()
    // it runs a second time.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        removeAttachListener();
        anchorRef = null;
        if (skinHolder != null) {
          skinHolder.unRegister(popupWindow);
          skinHolder.removeSkinChangeListener(skinChangeListener);
        }
        // The subclass hook runs before the externally set listener.
        onDismissed();
        if (dismissListener != null) {
          dismissListener.onDismiss();
        }
      }
    });
    // Applies the default true, which installs touchListener as the touch interceptor.
    setOutsideTouchable(outsideTouchable);

  }

  public QMUISkinManager getSkinHolder() {
    return skinHolder;
  }

  public T setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
    return (T) this;
  }

  public T setThemeAttr(int themeAttr) {
    this.themeAttr = themeAttr;
    return (T) this;
  }

  public T setSkinHolder(@Nullable QMUISkinManager skinHolder) {
    this.skinHolder = skinHolder;
    return (T) this;
  }

  public T setOutsideTouchable(boolean touchable) {
    this.outsideTouchable = touchable;
    popupWindow.setOutsideTouchable(touchable);
    // The outside-touch interceptor is installed only while outside touches are enabled; otherwise
    // it is removed.
    if (touchable) {
      popupWindow.setTouchInterceptor(touchListener);
    } else {
      popupWindow.setTouchInterceptor(null);
    }
    return (T) this;
  }

  /**
   * Hook for subclasses to adjust the root view's parameters after dimming is set and before they
   * are pushed to the WindowManager.
   */
  public void customizeLayoutParams(WindowManager.LayoutParams lp) {
  }

  private void applyDimAmount(float dimAmount) {
    // Does nothing when the root view cannot be found, for example before the popup is shown.
    View decorView = findDecorView();
    if (decorView != null) {
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) decorView.getLayoutParams();
      // The dim amount only takes effect when FLAG_DIM_BEHIND is set.
      lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      lp.dimAmount = dimAmount;
      customizeLayoutParams(lp);
      windowManager.updateViewLayout(decorView, lp);
    }
  }

  // The window's root view sits at a different depth depending on the background and API level.
  public View findDecorView() {
    View view = null;
    try {
      if (popupWindow.getBackground() == null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          view = (View) popupWindow.getContentView().getParent();
        } else {
          view = popupWindow.getContentView();
        }
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          view = (View) popupWindow.getContentView().getParent().getParent();
        } else {
          view = (View) popupWindow.getContentView().getParent();
        }
      }
    } catch (Exception e) {
    }
    return view;
  }


  public void onDismissed() {
  }

  public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
    this.dismissListener = listener;
    return (T) this;
  }

  public void onSkinChanged(int type, int colorInt) {
  }

  private void removeAttachListener() {
    if (anchorRef != null) {
      View anchor = anchorRef.get();
      if (anchor != null) {
        anchor.removeOnAttachStateChangeListener(attachListener);
      }
    }
  }

  /**
   * Closes the popup through dismiss() when the anchor is detached, so it never outlives its
   * anchor's window.
   */
  public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      dismiss();
    }
  };


  public View.OnTouchListener touchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Consumes only outside touches and closes the window directly; all other events return
      // false and are handled normally.
      if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        popupWindow.dismiss();
        return true;
      }
      return false;
    }
  };


  public void showAtLocation(@NonNull View anchor, int x, int y) {
    // Shows nothing if the anchor is not yet attached to a window.
    if (!ViewCompat.isAttachedToWindow(anchor)) {
      return;
    }
    // Removes the listener from any previous anchor first, so re-showing on a new anchor does not
    // leave it on the old one.
    removeAttachListener();
    anchor.addOnAttachStateChangeListener(attachListener);
    anchorRef = new WeakReference<>(anchor);
    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    if (skinHolder != null) {
      skinHolder.register(popupWindow);
      skinHolder.addSkinChangeListener(skinChangeListener);
      // A theme attribute overrides the value from setDimAmount. The skin's current theme is used,
      // with the anchor's context theme as a fallback.
      if (themeAttr != 0) {
        Resources.Theme theme = skinHolder.getCurrentTheme();
        if (theme == null) {
          theme = anchor.getContext().getTheme();
        }
        this.dimAmount = QMUIResHelper.getAttrFloatValue(theme, themeAttr);
      }
    }
    // Runs after the popup is shown, because the root view it updates exists only once the popup
    // is showing.
    if (dimAmount != UNSET_DIM) {
      applyDimAmount(dimAmount);
    }
  }


  public final void dismiss() {
    removeAttachListener();
    anchorRef = null;
    if (skinHolder != null) {
      skinHolder.unRegister(popupWindow);
      skinHolder.removeSkinChangeListener(skinChangeListener);
    }
    popupWindow.dismiss();
  }

  /**
   * Re-reads the dim amount from the new skin's theme and reapplies it, but only when a theme
   * attribute is set. It then passes topActivityHash and resId to onSkinChanged.
   */
  public QMUISkinManager.OnSkinChangeListener skinChangeListener = new QMUISkinManager.OnSkinChangeListener() {

    @Override
    public void onSkinChange(QMUISkinManager holder, int topActivityHash, int resId) {
      if (themeAttr != 0) {
        Resources.Theme theme = holder.getTheme(resId);
        dimAmount = QMUIResHelper.getAttrFloatValue(theme, themeAttr);
        applyDimAmount(dimAmount);
        onSkinChanged(topActivityHash, resId);
      }
    }
  };
}
