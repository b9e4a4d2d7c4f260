/*
 * Binds AppSetActivity's views by looking up each id in a source view, storing the view into the
 * activity's field and, for clickable ids, attaching a DebouncingOnClickListener that forwards to
 * onViewClicked. Views that take clicks are also kept in this object's own fields so unbind can
 * detach their listeners later. Every lookup is required, so a missing id makes construction
 * throw; the layout must therefore be inflated before binding. unbind clears the activity's fields
 * and the listeners and may run only once.
 */
package cn.zalmevex.chat.recovery.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StaticMethod;

public class AppSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public AppSetActivity target;

  /**
   * Click-bound views are held here only so that unbind can remove their listeners. The back,
   * clear, permission and recall views have no matching activity field.
   */
  public View unsubscribeView;
  public View logoutView;
  public View appealView;
  public View refoundView;
  public View personalView;
  public View backView;
  public View clearView;
  public View permissionView;
  public View recallView;

  @UiThread
  public AppSetActivity_ViewBinding(AppSetActivity activity) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
    this.target = target;

    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    View view;
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener share one instance. The description text names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe' and method 'onViewClicked'");
    target.llItemUnsubscribe = Utils.castView(view, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe'", LinearLayout.class);
    unsubscribeView = view;
    // Each tap is forwarded to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_appeal, "field 'llItemAppeal' and method 'onViewClicked'");
    target.llItemAppeal = Utils.castView(view, R.id.ll_item_appeal, "field 'llItemAppeal'", LinearLayout.class);
    appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_refound, "field 'llItemRefound' and method 'onViewClicked'");
    target.llItemRefound = Utils.castView(view, R.id.ll_item_refound, "field 'llItemRefound'", LinearLayout.class);
    refoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dividers and text views only fill fields and get no listener.
    target.lineRefound = Utils.findRequiredView(source, R.id.line_refound, "field 'lineRefound'");
    target.lineAppeal = Utils.findRequiredView(source, R.id.line_appeal, "field 'lineAppeal'");
    target.tvItemAppeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tvItemAppeal'", TextView.class);
    target.tvItemRefound = Utils.findRequiredViewAsType(source, R.id.tv_item_refound, "field 'tvItemRefound'", TextView.class);
    target.llInfoFlowAd = Utils.findRequiredViewAsType(source, R.id.ll_set_channel, "field 'llInfoFlowAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_item_personal, "field 'llItemPersinal' and method 'onViewClicked'");
    target.llItemPersinal = Utils.castView(view, R.id.ll_item_personal, "field 'llItemPersinal'", LinearLayout.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swPersonal = Utils.findRequiredViewAsType(source, R.id.sw_personal, "field 'swPersonal'", Switch.class);
    target.linePersonal = Utils.findRequiredView(source, R.id.line_personal, "field 'linePersonal'");
    // These ids have click handling but no field, so the binding is their only holder.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_permission, "method 'onViewClicked'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recall, "method 'onViewClicked'");
    recallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @StaticMethod
  public void unbind() {
    AppSetActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds the views after unbinding.
    target.tvNavigationBarCenter = null;
    target.llItemUnsubscribe = null;
    target.btnLogout = null;
    target.llItemAppeal = null;
    target.llItemRefound = null;
    target.lineRefound = null;
    target.lineAppeal = null;
    target.tvItemAppeal = null;
    target.tvItemRefound = null;
    target.llInfoFlowAd = null;
    target.llItemPersinal = null;
    target.swPersonal = null;
    target.linePersonal = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    unsubscribeView.setOnClickListener(null);
    unsubscribeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    appealView.setOnClickListener(null);
    appealView = null;
    refoundView.setOnClickListener(null);
    refoundView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    recallView.setOnClickListener(null);
    recallView = null;
  }
}
