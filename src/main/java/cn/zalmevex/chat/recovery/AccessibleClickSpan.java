package cn.zalmevex.chat.recovery;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.annotation.NonNull;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * A {@link ClickableSpan} that passes its span id to the listener's action when clicked.
 */
public final class AccessibleClickSpan extends ClickableSpan {

  /**
   * Key used in the {@link Bundle} to pass the id of the clicked span.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
  public static final String BUNDLE_KEY = "ACCESSIBILITY_CLICKABLE_SPAN_ID";

  public final int spanId;
  public final AccessibilityNodeInfoCompat listener;
  public final int action;

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
  public AccessibleClickSpan(int spanId, AccessibilityNodeInfoCompat listener, int action) {
    this.spanId = spanId;
    this.listener = listener;
    this.action = action;
  }

  @Override
  public void onClick(@NonNull View v) {
    // Each click gets a new Bundle that holds only the span id under BUNDLE_KEY. The listener
    // reads that key to tell which span was clicked.
    Bundle args = new Bundle();
    args.putInt(BUNDLE_KEY, spanId);
    listener.performAction(action, args);
  }
}
