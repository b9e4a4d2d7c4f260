/*
 * Connects DelUserActivity's back arrow and submit button to its onViewClicked, and detaches them
 * again on unbind. Unlike a field binding, nothing is assigned on the activity. The views are held
 * only here so that their listeners can be removed later.
 */
package cn.zalmevex.chat.recovery.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import cn.zalmevex.chat.recovery.R;
import androidx.annotation.UiThread;

public class DelUserActivity_ViewBinding implements Unbinder {
  public DelUserActivity target;

  public View viewNavigationBarLeft;

  public View viewSubmit;

  /**
   * Searches the activity's decor view, so the layout must already be set when this runs.
   */
  @UiThread
  public DelUserActivity_ViewBinding(DelUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelUserActivity_ViewBinding(final DelUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    viewNavigationBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the reference to the activity that each of them captured.
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
