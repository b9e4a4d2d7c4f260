/*
 * Connects a MyFragment instance to the views of its inflated layout with ButterKnife helpers, and
 * later severs those links. The constructor looks up each view by resource id inside the given
 * root and stores it in the matching fragment field. For clickable views it also keeps its own
 * reference and installs a debouncing listener that forwards every click to the fragment's single
 * onViewClicked method. unbind must run after construction and only once: it clears the fragment's
 * view fields, detaches each listener through the references kept here, and drops the fragment
 * reference.
 */
package cn.zalmevex.chat.recovery.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StaticMethod;

/**
 * Each View field in this class holds a clickable view only so unbind can later detach its
 * listener; the fragment's own typed fields are a separate set that unbind clears on the target.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value as the sign that the
   * bindings were already cleared.
   */
  public cn.zalmevex.chat.recovery.ui.main.fragment.MyFragment boundFragment;

  public View ivSetView;

  public View tvLogoutView;

  public View ivGoVipView;

  public View lineZanView;

  public View llItemShareView;

  public View llItemFreeUseView;

  public View llItemAppealView;

  public View llItemRefoundView;

  public View llWxRecoverView;

  public View llVipView;

  /**
   * The last six clickable views, from feedback through version, have no field on the fragment, so
   * these references are the only handle unbind has on them.
   */
  public View llItemFeedbackView;

  public View llItemHelpView;

  public View llItemServiceView;

  public View llItemPrivacyPolicyView;

  public View llItemUserAgreementView;

  public View llItemVersionView;

  /**
   * Must be called on the main thread after the layout is inflated; source is the root that is
   * searched for every id below.
   */
  @UiThread
  public MyFragment_ViewBinding(final cn.zalmevex.chat.recovery.ui.main.fragment.MyFragment target, View source) {
    this.boundFragment = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source,
    // naming the quoted description in the message. A missing id stops the constructor part-way,
    // with the earlier fields and listeners already set.
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.ivUpdateRed = Utils.findRequiredViewAsType(source, R.id.iv_update_red, "field 'ivUpdateRed'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // view is reused for each clickable entry: it is found uncast, cast for the fragment field,
    // kept in a binding field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread after an earlier one. All the listeners here share that gate, so two items
    // tapped in quick succession deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked, so the passed view is the only thing
        // that tells the click sources apart. The anonymous listener captures target, which keeps
        // the fragment reachable from the view until the listener is removed.
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVipMarkGold = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_gold, "field 'ivVipMarkGold'", ImageView.class);
    target.llContainerLogin = Utils.findRequiredViewAsType(source, R.id.ll_container_login, "field 'llContainerLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_title, "field 'tvVipCardTitle'", TextView.class);
    target.tvVipEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vip_endtime, "field 'tvVipEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_vip, "field 'ivGoVip' and method 'onViewClicked'");
    target.ivGoVip = Utils.castView(view, R.id.iv_go_vip, "field 'ivGoVip'", ImageView.class);
    ivGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKt = Utils.findRequiredViewAsType(source, R.id.tv_kt, "field 'tvKt'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.ivFeedbackNewmsg = Utils.findRequiredViewAsType(source, R.id.iv_feedback_newmsg, "field 'ivFeedbackNewmsg'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // The fragment field lineZan is bound from the id ll_new_item_zan. The field name and the id
    // differ, so renaming the layout entry means changing this id, not the field.
    view = Utils.findRequiredView(source, R.id.ll_new_item_zan, "field 'lineZan' and method 'onViewClicked'");
    target.lineZan = Utils.castView(view, R.id.ll_new_item_zan, "field 'lineZan'", LinearLayout.class);
    lineZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_share, "field 'llItemShare' and method 'onViewClicked'");
    target.llItemShare = Utils.castView(view, R.id.ll_item_share, "field 'llItemShare'", LinearLayout.class);
    llItemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_go_vip is bound from imageView_go_vip and is a different view from ivGoVip, which comes
    // from iv_go_vip above. This one gets no click listener.
    target.iv_go_vip = Utils.findRequiredViewAsType(source, R.id.imageView_go_vip, "field 'iv_go_vip'", ImageView.class);
    target.tvVipall = Utils.findRequiredViewAsType(source, R.id.tv_gold_vip_all, "field 'tvVipall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_free_use, "field 'llItemFreeUse' and method 'onViewClicked'");
    target.llItemFreeUse = Utils.castView(view, R.id.ll_item_free_use, "field 'llItemFreeUse'", LinearLayout.class);
    llItemFreeUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vie_line, lineRefound and lineAppeal are taken as plain View with no cast, so any view type
    // in the layout fits them.
    target.vie_line = Utils.findRequiredView(source, R.id.view_line, "field 'vie_line'");
    view = Utils.findRequiredView(source, R.id.ll_item_appeal, "field 'llItemAppeal' and method 'onViewClicked'");
    target.llItemAppeal = Utils.castView(view, R.id.ll_item_appeal, "field 'llItemAppeal'", LinearLayout.class);
    llItemAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_refound, "field 'llItemRefound' and method 'onViewClicked'");
    target.llItemRefound = Utils.castView(view, R.id.ll_item_refound, "field 'llItemRefound'", LinearLayout.class);
    llItemRefoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineRefound = Utils.findRequiredView(source, R.id.line_refound, "field 'lineRefound'");
    target.lineAppeal = Utils.findRequiredView(source, R.id.line_appeal, "field 'lineAppeal'");
    target.tvItemAppeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tvItemAppeal'", TextView.class);
    target.tvItemRefound = Utils.findRequiredViewAsType(source, R.id.tv_item_refound, "field 'tvItemRefound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_recover, "field 'llWxRecover' and method 'onViewClicked'");
    target.llWxRecover = Utils.castView(view, R.id.ll_wx_recover, "field 'llWxRecover'", LinearLayout.class);
    llWxRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAnim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'rlAnim'", RelativeLayout.class);
    // llVip is bound from ll_buy_vip, another case where the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.ll_buy_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_buy_vip, "field 'llVip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for clicks. The description names just the method because
    // no fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.ll_item_feedback, "method 'onViewClicked'");
    llItemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_help, "method 'onViewClicked'");
    llItemHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_service, "method 'onViewClicked'");
    llItemServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_privacy_policy, "method 'onViewClicked'");
    llItemPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_useragreement, "method 'onViewClicked'");
    llItemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_version, "method 'onViewClicked'");
    llItemVersionView = view;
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
    MyFragment target = this.boundFragment;
    // A second call finds boundFragment already null and throws here, so callers must unbind once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the clearing work means a repeated call fails at the check
    // above rather than clearing the views twice.
    this.boundFragment = null;

    // After this point, fragment code that reads any of these fields gets null, so it must not
    // touch its views once unbind has run.
    target.ivNotice = null;
    target.ivUpdateRed = null;
    target.tvVersion = null;
    target.swipeRefreshLayout = null;
    target.ivSet = null;
    target.tvName = null;
    target.ivVipMarkGold = null;
    target.llContainerLogin = null;
    target.tvLogout = null;
    target.tvVipCardTitle = null;
    target.tvVipEndtime = null;
    target.ivGoVip = null;
    target.tvKt = null;
    target.tvUid = null;
    target.ivFeedbackNewmsg = null;
    target.ivHeader = null;
    target.lineZan = null;
    target.llItemShare = null;
    target.iv_go_vip = null;
    target.tvVipall = null;
    target.llItemFreeUse = null;
    target.vie_line = null;
    target.llItemAppeal = null;
    target.llItemRefound = null;
    target.lineRefound = null;
    target.lineAppeal = null;
    target.tvItemAppeal = null;
    target.tvItemRefound = null;
    target.llWxRecover = null;
    target.rlAnim = null;
    target.llVip = null;

    // Listeners are removed through the references kept here rather than through the fragment
    // fields, which also covers the six views the fragment never held. These references are all
    // non-null at this point, because each one is set by a constructor that ran to completion, and
    // the null check above lets unbind pass only once.
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivGoVipView.setOnClickListener(null);
    ivGoVipView = null;
    lineZanView.setOnClickListener(null);
    lineZanView = null;
    llItemShareView.setOnClickListener(null);
    llItemShareView = null;
    llItemFreeUseView.setOnClickListener(null);
    llItemFreeUseView = null;
    llItemAppealView.setOnClickListener(null);
    llItemAppealView = null;
    llItemRefoundView.setOnClickListener(null);
    llItemRefoundView = null;
    llWxRecoverView.setOnClickListener(null);
    llWxRecoverView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llItemFeedbackView.setOnClickListener(null);
    llItemFeedbackView = null;
    llItemHelpView.setOnClickListener(null);
    llItemHelpView = null;
    llItemServiceView.setOnClickListener(null);
    llItemServiceView = null;
    llItemPrivacyPolicyView.setOnClickListener(null);
    llItemPrivacyPolicyView = null;
    llItemUserAgreementView.setOnClickListener(null);
    llItemUserAgreementView = null;
    // Once the last listener is cleared, none of these views holds a listener that captures
    // target, so the views no longer keep the fragment reachable.
    llItemVersionView.setOnClickListener(null);
    llItemVersionView = null;
  }
}
