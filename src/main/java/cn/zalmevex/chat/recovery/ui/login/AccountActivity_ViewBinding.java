/*
 * Connects AccountActivity's fields to views found by id under one root view, casting each view to
 * the field's type, and routes clicks on eight views to the activity's onViewClicked. Views that
 * take clicks are also kept in this object's own fields so unbind can detach their listeners
 * later. Binding runs on the UI thread after the layout is inflated, and unbind may run only once.
 */
package cn.zalmevex.chat.recovery.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StaticMethod;
import androidx.annotation.UiThread;

import com.xw.repo.XEditText;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  public AccountActivity target;

  /**
   * Each view that carries a click listener is held here as well as on the activity, so unbind can
   * remove the listener; the last two have no field on the activity at all.
   */
  public View btnSubmitView;

  public View wechatContainerView;

  public View qqContainerView;

  public View privacyPolicyView;

  public View agreementView;

  public View loginDialogView;

  public View navigationBarLeftView;

  public View registView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The window's decor view is the search root, so any id in the whole window can be found; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException naming the field when an id is absent,
    // so a layout that drops one of these ids fails here at bind time rather than later through a
    // null field.
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", XEditText.class);
    target.edKey = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'edKey'", XEditText.class);
    // A clickable view is looked up once, cast for the field and then given the listener, all
    // through the shared local variable view.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The listener calls the constructor's target parameter, not this.target, so nulling
    // this.target in unbind would not silence it; unbind therefore removes every listener
    // explicitly. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainerCheckMode = Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_container_wechat, "field 'llContainerWechat' and method 'onViewClicked'");
    target.llContainerWechat = Utils.castView(view, R.id.ll_container_wechat, "field 'llContainerWechat'", LinearLayout.class);
    wechatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq, "field 'llContainerQq' and method 'onViewClicked'");
    target.llContainerQq = Utils.castView(view, R.id.ll_container_qq, "field 'llContainerQq'", LinearLayout.class);
    qqContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llline = Utils.findRequiredViewAsType(source, R.id.ll_container_line, "field 'llline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_logo'", ImageView.class);
    target.viewTopOne = Utils.findRequiredView(source, R.id.view_icon_topone, "field 'viewTopOne'");
    target.viewTopTwo = Utils.findRequiredView(source, R.id.view_icon_toptwo, "field 'viewTopTwo'");
    target.viewSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'viewSpace'", Space.class);
    target.viewSpaceBottom1 = Utils.findRequiredViewAsType(source, R.id.space_bottom1, "field 'viewSpaceBottom1'", Space.class);
    target.viewSpaceBottom2 = Utils.findRequiredViewAsType(source, R.id.space_bottom2, "field 'viewSpaceBottom2'", Space.class);
    view = Utils.findRequiredView(source, R.id.ll_loin_dialog, "field 'llLoginDialog' and method 'onViewClicked'");
    target.llLoginDialog = Utils.castView(view, R.id.ll_loin_dialog, "field 'llLoginDialog'", LinearLayout.class);
    loginDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.llHitAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.ll_hit_agree_protocol, "field 'llHitAgreeProtocol'", LinearLayout.class);
    // This view and the one with id tv_regist are bound only for their clicks, so the activity
    // holds no reference to them.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @StaticMethod
  public void unbind() {
    AccountActivity target = this.target;
    // Reading target and clearing it first makes a second call fail fast with this exception
    // instead of running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree once the binding ends.
    target.edUserName = null;
    target.edKey = null;
    target.btnSubmit = null;
    target.llContainerCheckMode = null;
    target.llContainerWechat = null;
    target.llContainerQq = null;
    target.llline = null;
    target.tvPrivacyPolicy = null;
    target.tvAgreement = null;
    target.ckAgree = null;
    target.iv_logo = null;
    target.viewTopOne = null;
    target.viewTopTwo = null;
    target.viewSpace = null;
    target.viewSpaceBottom1 = null;
    target.viewSpaceBottom2 = null;
    target.llLoginDialog = null;
    target.llAgreement = null;
    target.llHitAgreeProtocol = null;

    // None of these fields can be null here, because the constructor either assigned each one or
    // threw; removing the listeners releases the anonymous classes that hold the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    wechatContainerView.setOnClickListener(null);
    wechatContainerView = null;
    qqContainerView.setOnClickListener(null);
    qqContainerView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    loginDialogView.setOnClickListener(null);
    loginDialogView = null;
    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    registView.setOnClickListener(null);
    registView = null;
  }
}
