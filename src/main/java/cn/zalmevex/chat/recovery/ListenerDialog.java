package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class ListenerDialog extends AppCompatDialog {
  public DialogLifecycleListener lifecycleListener = null;
  public boolean attrsRead;
  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;

  /**
   * The no-title feature is requested in the constructor, because window features must be set
   * before any content is.
   */
  public ListenerDialog(@NonNull Context context, int theme) {
    super(context, theme);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  /**
   * Only while the dialog is showing, the old listener gets onDialogStop before it is replaced and
   * the new one gets onDialogStart at once, so start and stop calls stay paired.
   */
  public void setLifecycleListener(@Nullable DialogLifecycleListener listener) {
    if (lifecycleListener != null && isShowing()) {
      lifecycleListener.onDialogStop(this);
    }
    lifecycleListener = listener;
    if (listener != null && isShowing()) {
      listener.onDialogStart(this);
    }
  }

  /**
   * Dynamically reads the android:windowCloseOnTouchOutside attribute to determine if touching
   * outside the view should close the dialog or not.
   *
   * @return {@code true} if touching outside the dialog bounds should close the dialog, and
   *     {@code false} otherwise
   */
  public boolean shouldCloseOnTouchOutside() {
    // The theme attribute is read once and cached; setCanceledOnTouchOutside also sets attrsRead,
    // so an explicit call wins over the theme.
    if (!attrsRead) {
      TypedArray typedArray = getContext().obtainStyledAttributes(new int[] {
          android.R.attr.windowCloseOnTouchOutside
      });
      // Defaults to true when the theme does not define the attribute.
      canceledOnTouchOutside = typedArray.getBoolean(0, true);
      // A TypedArray must be recycled after use.
      typedArray.recycle();
      attrsRead = true;
    }
    return canceledOnTouchOutside;
  }

  /**
   * Re-installs the inflater's factory when it is an {@link InflaterFactory}.
   */
  @NonNull
  @Override
  public LayoutInflater getLayoutInflater() {
    LayoutInflater layoutInflater = super.getLayoutInflater();
    LayoutInflater.Factory2 factory2 = layoutInflater.getFactory2();
    if (factory2 instanceof InflaterFactory) {
      InflaterFactory rootViewTagInflaterFactory = (InflaterFactory) factory2;
      LayoutInflaterHelper.setFactory2(layoutInflater, rootViewTagInflaterFactory.createFactory(layoutInflater));
    }
    return layoutInflater;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (lifecycleListener != null) {
      lifecycleListener.onDialogStart(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (lifecycleListener != null) {
      lifecycleListener.onDialogStop(this);
    }
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
    // onCancelableChanged fires only on a real change, not when the same value is set again.
    if (this.cancelable != cancelable) {
      this.cancelable = cancelable;
      onCancelableChanged(cancelable);
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    // Cancel-on-touch-outside implies cancelable; the field is set directly here, so
    // onCancelableChanged is not called.
    if (cancel && !cancelable) {
      cancelable = true;
    }
    this.canceledOnTouchOutside = cancel;
    attrsRead = true;
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  public void onCancelableChanged(boolean cancelable) {
  }
}
