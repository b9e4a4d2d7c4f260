/*
 * Wires BuyVipActivity's view fields and click handlers to views found in an inflated layout, then
 * releases them on unbind. Construction looks up each required view by ID under the source root,
 * checks it against the field's declared type and stores it on the activity. Five clickable views
 * also get a debouncing listener that forwards to the activity's onViewClicked. Those five views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity fields are nulled. Unbind may run only once.
 */
package cn.zalmevex.chat.recovery.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import cn.zalmevex.chat.recovery.R;
import androidx.annotation.UiThread;
import cn.misatix.app.general.module.mvp.marqueeview.MarqueeView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and then uses the null as its already-unbound
   * marker.
   */
  public BuyVipActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach this view to remove its click
   * listener after those fields are cleared; the same holds for the other view fields below.
   */
  public View viewNavigationBarLeft;

  public View viewContainerPay;

  public View viewPayProtocol;

  public View viewContainerUserinfo;

  public View viewWxRecover;

  /**
   * Uses the window's decor view as the search root, so every ID looked up below must exist in the
   * activity's content view, and the layout must already be set when this runs.
   */
  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    // findRequiredView throws instead of returning null when an ID is absent, and the description
    // string passed with each lookup names the field and method in that error message.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a type change in the layout for
    // this ID fails here at bind time rather than later in the activity.
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    viewNavigationBarLeft = view;
    // Every clickable view funnels into the single onViewClicked, which must tell the source apart
    // by the ID of v; the debouncing wrapper holds back rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.ivNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_topBar, "field 'rlTopBar'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
    target.tvNilkname = Utils.findRequiredViewAsType(source, R.id.tv_nilkname, "field 'tvNilkname'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_container_userinfo, "field 'rlContainerUserinfo' and method 'onViewClicked'");
    target.rlContainerUserinfo = Utils.castView(view, R.id.rl_container_userinfo, "field 'rlContainerUserinfo'", RelativeLayout.class);
    viewContainerUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
    target.llContainerPay = Utils.castView(view, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
    viewContainerPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainerPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_container_privilege, "field 'llContainerPrivilege'", LinearLayout.class);
    // The field name and the layout ID differ here, so a rename on either side needs the other
    // kept in step.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.mqv_purchaseHistory, "field 'marqueeView'", MarqueeView.class);
    target.llMarqueeView = Utils.findRequiredViewAsType(source, R.id.ll_marqueeView, "field 'llMarqueeView'", LinearLayout.class);
    target.tvPrivilegeTag = Utils.findRequiredViewAsType(source, R.id.tv_privilege_tag, "field 'tvPrivilegeTag'", TextView.class);
    target.tvBuyHitTitle = Utils.findRequiredViewAsType(source, R.id.tv_but_hit_title, "field 'tvBuyHitTitle'", TextView.class);
    target.tvBugHitDes = Utils.findRequiredViewAsType(source, R.id.tv_but_hit_des, "field 'tvBugHitDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_protocol, "field 'tvPayProtocol' and method 'onViewClicked'");
    target.tvPayProtocol = Utils.castView(view, R.id.tv_pay_protocol, "field 'tvPayProtocol'", TextView.class);
    viewPayProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayProtocol = Utils.findRequiredViewAsType(source, R.id.ll_pay_protocol, "field 'llPayProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_recover, "field 'tvWxRecover' and method 'onViewClicked'");
    target.tvWxRecover = Utils.castView(view, R.id.tv_wx_recover, "field 'tvWxRecover'", TextView.class);
    viewWxRecover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // A second call throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each activity field to null drops the activity's references into the view hierarchy,
    // so activity code that reads these fields after unbind sees null.
    target.ivNavigationBarLeft = null;
    target.ivNavigationBarRight = null;
    target.rlTopBar = null;
    target.ivHeader = null;
    target.tvNilkname = null;
    target.ivVip = null;
    target.tvDate = null;
    target.rlContainerUserinfo = null;
    target.rvCombo = null;
    target.rvPrivilege = null;
    target.scrollview = null;
    target.tvBtnSubmit = null;
    target.tvSubmitPrice = null;
    target.llContainerPay = null;
    target.llContainerPrivilege = null;
    target.marqueeView = null;
    target.llMarqueeView = null;
    target.tvPrivilegeTag = null;
    target.tvBuyHitTitle = null;
    target.tvBugHitDes = null;
    target.tvPayProtocol = null;
    target.llPayProtocol = null;
    target.tvWxRecover = null;
    target.tvOldPrice = null;

    // Listeners are removed through the saved view references because the matching activity fields
    // were just set to null; each anonymous listener captures target, so leaving it attached would
    // keep the activity reachable from the view.
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewContainerUserinfo.setOnClickListener(null);
    viewContainerUserinfo = null;
    viewContainerPay.setOnClickListener(null);
    viewContainerPay = null;
    viewPayProtocol.setOnClickListener(null);
    viewPayProtocol = null;
    viewWxRecover.setOnClickListener(null);
    viewWxRecover = null;
  }
}
