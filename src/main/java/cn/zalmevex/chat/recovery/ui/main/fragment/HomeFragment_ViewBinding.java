/*
 * Connects a HomeFragment to the views of its inflated layout and routes their clicks back to it.
 * The constructor looks up each view by resource id under the given root. It stores some views in
 * the fragment's fields, and gives others a debouncing click listener that forwards every click to
 * the fragment's single onViewClicked handler. Each view that receives a listener is also kept in
 * a field of this class, so unbind can later detach the listener and drop the reference. The
 * constructor must run before any click, and unbind at most once afterwards, clearing both the
 * fragment's view fields and the listeners.
 */
package cn.zalmevex.chat.recovery.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StaticMethod;
import androidx.annotation.UiThread;

import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null as the sign that unbinding
   * already happened, so it is non-null only between the constructor and the first unbind call.
   */
  public HomeFragment target;

  /**
   * Each field ending in Click keeps a view that got a listener in the constructor, whether or not
   * the fragment also holds that view. unbind needs these references to call
   * setOnClickListener(null), because views bound only for clicks are stored nowhere else.
   */
  public View rlScanClick;

  public View llManuallyRecoveryClick;

  public View rlWxFriendClick;

  public View rlWxAmrClick;

  public View rlWxPic1Click;

  public View rlWxVideo1Click;

  public View rlWxMsgClick;

  public View llContainerWxPicClick;

  public View llContainerWxVideoClick;

  public View llContainerWxAudioClick;

  public View llContainerWxDocClick;

  public View llContainerQqPicClick;

  public View llContainerQqVideoClick;

  public View llContainerQqAudioClick;

  public View llContainerQqDocClick;

  public View llHomePicClick;

  public View llHomeVideoClick;

  public View llHomeAudioClick;

  public View llHomeDocClick;

  public View llContainerWxClick;

  public View llContainerQqClick;

  public View llContainerTimClick;

  public View llContainerQywxClick;

  public View llContainerDdClick;

  public View llHomeLargeFileClick;

  public View llHomeCacheClick;

  public View llHomeApkClick;

  public View llHomeAppClick;

  public View rlImgScanClick;

  public View llContainerZipClick;

  public View rlWxAmr1Click;

  public View rlWxFriend1Click;

  public View rlQqClick;

  public View llWxPicRecoverClick;

  public View llWxFileRecoverClick;

  public View llWxZdRecoverClick;

  public View llWxCollectRecoverClick;

  public View llHomePic1Click;

  public View llHomeVideo1Click;

  public View llHomeAudio1Click;

  public View llHomeDoc1Click;

  /**
   * The views for ll_uphf through ll_bjbcp are bound for clicks only, like the container and home
   * entries above. The fragment gets no field for them and only learns which one was tapped from
   * the view passed to onViewClicked.
   */
  public View llUphfClick;

  public View llYdypClick;

  public View llSmcckClick;

  public View llSdkhfClick;

  public View llTsjcpClick;

  public View llBjbcpClick;

  /**
   * Adding a clickable view means adding a field here, a find-and-listen block in the constructor
   * and a matching clear-and-null pair in unbind. Without the last, the listener, and through it
   * the fragment, stays attached to the view.
   */
  public View llContainerIdAddFriendClick;

  public View llContainerQqMsgClick;

  public View llContainerQqMsgDelClick;

  public View llContainerWxMsgDelClick;

  /**
   * Must run on the main thread, as the annotation states, because it reads the view tree and
   * installs listeners. Every id looked up below must exist under source, or the lookup throws
   * IllegalStateException and the fields already assigned stay set, with no binding object
   * returned to unbind them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;
    // Reused scratch reference: each click block overwrites it with the next looked-up view before
    // copying it into a Click field, so its value only means something inside one block.
    View view;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted string only feeds the error message thrown when the id is absent or the view has
    // another type, so it has no effect on a successful bind.
    target.llChatRecovery = Utils.findRequiredViewAsType(source, R.id.ll_chat_recovery, "field 'llChatRecovery'", LinearLayout.class);
    target.llChatRecovery1 = Utils.findRequiredViewAsType(source, R.id.ll_chat_recovery1, "field 'llChatRecovery1'", LinearLayout.class);
    target.tvWxTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_title, "field 'tvWxTitle'", TextView.class);
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    // Views that are both a fragment field and a click target are looked up once with
    // findRequiredView, whose description names both the field and the method. They are then cast
    // separately, so the same instance goes to the fragment and to the listener.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    // Kept here and not only on the fragment, because unbind nulls the fragment's rlScan before it
    // clears listeners and must still reach this view.
    rlScanClick = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It clears
    // the flag on a click and posts a task to the view that sets it again, so a second tap on this
    // or any other view bound this way is dropped until that task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous class, so the
        // listener holds a strong reference to the fragment until unbind removes it from the view.
        // Every click block forwards to the same onViewClicked, which receives only v to tell the
        // sources apart.
        target.onViewClicked(v);
      }
    });
    // Field-only views such as rlScan1 get no listener and no Click field, so unbind only nulls
    // the fragment's reference to them.
    target.rlScan1 = Utils.findRequiredViewAsType(source, R.id.rl_scan1, "field 'rlScan1'", RelativeLayout.class);
    target.llWxFind = Utils.findRequiredViewAsType(source, R.id.ll_wx_find, "field 'llWxFind'", LinearLayout.class);
    target.llWxFind1 = Utils.findRequiredViewAsType(source, R.id.ll_wx_find1, "field 'llWxFind1'", LinearLayout.class);
    target.llFileManager = Utils.findRequiredViewAsType(source, R.id.ll_file_manager, "field 'llFileManager'", LinearLayout.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.llFileFind = Utils.findRequiredViewAsType(source, R.id.ll_file_find, "field 'llFileFind'", LinearLayout.class);
    target.llFileExport = Utils.findRequiredViewAsType(source, R.id.ll_file_export, "field 'llFileExport'", LinearLayout.class);
    target.tvWxFriend = Utils.findRequiredViewAsType(source, R.id.tv_wx_friend, "field 'tvWxFriend'", TextView.class);
    // llManuallyRecovery is bound like rlScan: one lookup, a LinearLayout cast for the fragment
    // field, and the same view kept in llManuallyRecoveryClick for unbind.
    view = Utils.findRequiredView(source, R.id.ll_manually_recovery, "field 'llManuallyRecovery' and method 'onViewClicked'");
    target.llManuallyRecovery = Utils.castView(view, R.id.ll_manually_recovery, "field 'llManuallyRecovery'", LinearLayout.class);
    llManuallyRecoveryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQQFind = Utils.findRequiredViewAsType(source, R.id.ll_qq_find, "field 'llQQFind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_friend, "field 'rlWxFriend' and method 'onViewClicked'");
    // rlWxFriend is cast to LinearLayout. The class passed to castView has to be assignable to the
    // fragment field and be a type the inflated view actually has, or castView throws
    // IllegalStateException describing the mismatch.
    target.rlWxFriend = Utils.castView(view, R.id.rl_wx_friend, "field 'rlWxFriend'", LinearLayout.class);
    rlWxFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_amr, "field 'rlWxAmr' and method 'onViewClicked'");
    target.rlWxAmr = Utils.castView(view, R.id.rl_wx_amr, "field 'rlWxAmr'", LinearLayout.class);
    rlWxAmrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pic1, "field 'rlWxPic1' and method 'onViewClicked'");
    target.rlWxPic1 = Utils.castView(view, R.id.rl_wx_pic1, "field 'rlWxPic1'", LinearLayout.class);
    rlWxPic1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_video1, "field 'rlWxVideo1' and method 'onViewClicked'");
    target.rlWxVideo1 = Utils.castView(view, R.id.rl_wx_video1, "field 'rlWxVideo1'", LinearLayout.class);
    rlWxVideo1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWxPicVideo = Utils.findRequiredViewAsType(source, R.id.ll_wx_pic_video, "field 'llWxPicVideo'", LinearLayout.class);
    // Banner is the view class from the com.youth.banner library. It is stored like the other
    // plain views and is given no listener here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_zip = Utils.findRequiredViewAsType(source, R.id.ll_zip, "field 'll_zip'", LinearLayout.class);
    target.llDataRecover = Utils.findRequiredViewAsType(source, R.id.ll_data_recover, "field 'llDataRecover'", LinearLayout.class);
    target.ll_wx_qq_recovery = Utils.findRequiredViewAsType(source, R.id.ll_wx_qq_recovery, "field 'll_wx_qq_recovery'", LinearLayout.class);
    target.rlAdBanner = Utils.findRequiredViewAsType(source, R.id.rl_ad_banner, "field 'rlAdBanner'", RelativeLayout.class);
    // From here on, blocks bind for clicks only. The description mentions just the method, nothing
    // is written to the fragment, and the Click field is the only reference to the view that this
    // class keeps.
    view = Utils.findRequiredView(source, R.id.rl_wx_msg, "method 'onViewClicked'");
    rlWxMsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_wx_pic, "method 'onViewClicked'");
    llContainerWxPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_wx_video, "method 'onViewClicked'");
    llContainerWxVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_wx_audio, "method 'onViewClicked'");
    llContainerWxAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_wx_doc, "method 'onViewClicked'");
    llContainerWxDocClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq_pic, "method 'onViewClicked'");
    llContainerQqPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq_video, "method 'onViewClicked'");
    llContainerQqVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq_audio, "method 'onViewClicked'");
    llContainerQqAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq_doc, "method 'onViewClicked'");
    llContainerQqDocClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_home_* and ll_home_*1 ids are separate views, each with its own lookup, Click field
    // and listener, so a tap on either reaches onViewClicked with a different v.
    view = Utils.findRequiredView(source, R.id.ll_home_pic, "method 'onViewClicked'");
    llHomePicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_video, "method 'onViewClicked'");
    llHomeVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_audio, "method 'onViewClicked'");
    llHomeAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_doc, "method 'onViewClicked'");
    llHomeDocClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each container entry is bound the same way. The order of these blocks only matters for how
    // far binding got when a lookup throws, since each looks up its own id and installs its own
    // listener instance.
    view = Utils.findRequiredView(source, R.id.ll_container_wx, "method 'onViewClicked'");
    llContainerWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq, "method 'onViewClicked'");
    llContainerQqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_tim, "method 'onViewClicked'");
    llContainerTimClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qywx, "method 'onViewClicked'");
    llContainerQywxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_dd, "method 'onViewClicked'");
    llContainerDdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_large_file, "method 'onViewClicked'");
    llHomeLargeFileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_cache, "method 'onViewClicked'");
    llHomeCacheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_apk, "method 'onViewClicked'");
    llHomeApkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_app, "method 'onViewClicked'");
    llHomeAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike rl_scan, rl_img_scan is click-only, so this binding gives the fragment no field
    // through which to change this view.
    view = Utils.findRequiredView(source, R.id.rl_img_scan, "method 'onViewClicked'");
    rlImgScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_zip, "method 'onViewClicked'");
    llContainerZipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_amr1, "method 'onViewClicked'");
    rlWxAmr1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_friend1, "method 'onViewClicked'");
    rlWxFriend1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    rlQqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pic_recover, "method 'onViewClicked'");
    llWxPicRecoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_file_recover, "method 'onViewClicked'");
    llWxFileRecoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_zd_recover, "method 'onViewClicked'");
    llWxZdRecoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_collect_recover, "method 'onViewClicked'");
    llWxCollectRecoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_pic1, "method 'onViewClicked'");
    llHomePic1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_video1, "method 'onViewClicked'");
    llHomeVideo1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_audio1, "method 'onViewClicked'");
    llHomeAudio1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_doc1, "method 'onViewClicked'");
    llHomeDoc1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uphf, "method 'onViewClicked'");
    llUphfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ydyp, "method 'onViewClicked'");
    llYdypClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smcck, "method 'onViewClicked'");
    llSmcckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sdkhf, "method 'onViewClicked'");
    llSdkhfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tsjcp, "method 'onViewClicked'");
    llTsjcpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bjbcp, "method 'onViewClicked'");
    llBjbcpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_id_add_friend, "method 'onViewClicked'");
    llContainerIdAddFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq_msg, "method 'onViewClicked'");
    llContainerQqMsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_qq_msg_del, "method 'onViewClicked'");
    llContainerQqMsgDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the final lookup. Only when it succeeds does the constructor finish, and only then
    // does the caller obtain an object whose unbind can reverse all of the above.
    view = Utils.findRequiredView(source, R.id.ll_container_wx_msg_del, "method 'onViewClicked'");
    llContainerWxMsgDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor for the same fragment: fragment fields are cleared first, then
   * listeners are removed. A second call throws IllegalStateException instead of doing nothing, so
   * callers must unbind exactly once.
   */
  @Override
  @StaticMethod
  public void unbind() {
    // Copied to a local because the field is nulled next, while the fragment's fields still need
    // clearing through this reference.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before any other work means a repeated call hits the check above, even if
    // a later step in this call throws.
    this.target = null;

    // Sets every view field that the constructor assigned on the fragment back to null, so the
    // fragment stops referring to views of the bound layout. Fragment code that reads these fields
    // after unbind sees null.
    target.llChatRecovery = null;
    target.llChatRecovery1 = null;
    target.tvWxTitle = null;
    target.tvButtonText = null;
    target.rlScan = null;
    target.rlScan1 = null;
    target.llWxFind = null;
    target.llWxFind1 = null;
    target.llFileManager = null;
    target.llClear = null;
    target.llFileFind = null;
    target.llFileExport = null;
    target.tvWxFriend = null;
    target.llManuallyRecovery = null;
    target.llQQFind = null;
    target.rlWxFriend = null;
    target.rlWxAmr = null;
    target.rlWxPic1 = null;
    target.rlWxVideo1 = null;
    target.llWxPicVideo = null;
    // banner and the other plain fields have no listener from this binding, so nulling them is all
    // unbind does for them.
    target.banner = null;
    target.ll_zip = null;
    target.llDataRecover = null;
    target.ll_wx_qq_recovery = null;
    target.rlAdBanner = null;

    // setOnClickListener(null) drops the listener that captured the fragment, so a view that
    // outlives this binding no longer keeps the fragment reachable. The Click field is then nulled
    // so this object drops the view too. Each Click field is non-null here for any object whose
    // constructor returned, since each was assigned there.
    rlScanClick.setOnClickListener(null);
    rlScanClick = null;
    llManuallyRecoveryClick.setOnClickListener(null);
    llManuallyRecoveryClick = null;
    rlWxFriendClick.setOnClickListener(null);
    rlWxFriendClick = null;
    rlWxAmrClick.setOnClickListener(null);
    rlWxAmrClick = null;
    rlWxPic1Click.setOnClickListener(null);
    rlWxPic1Click = null;
    rlWxVideo1Click.setOnClickListener(null);
    rlWxVideo1Click = null;
    rlWxMsgClick.setOnClickListener(null);
    rlWxMsgClick = null;
    llContainerWxPicClick.setOnClickListener(null);
    llContainerWxPicClick = null;
    llContainerWxVideoClick.setOnClickListener(null);
    llContainerWxVideoClick = null;
    llContainerWxAudioClick.setOnClickListener(null);
    llContainerWxAudioClick = null;
    llContainerWxDocClick.setOnClickListener(null);
    llContainerWxDocClick = null;
    llContainerQqPicClick.setOnClickListener(null);
    llContainerQqPicClick = null;
    llContainerQqVideoClick.setOnClickListener(null);
    llContainerQqVideoClick = null;
    llContainerQqAudioClick.setOnClickListener(null);
    llContainerQqAudioClick = null;
    llContainerQqDocClick.setOnClickListener(null);
    llContainerQqDocClick = null;
    llHomePicClick.setOnClickListener(null);
    llHomePicClick = null;
    llHomeVideoClick.setOnClickListener(null);
    llHomeVideoClick = null;
    llHomeAudioClick.setOnClickListener(null);
    llHomeAudioClick = null;
    llHomeDocClick.setOnClickListener(null);
    llHomeDocClick = null;
    llContainerWxClick.setOnClickListener(null);
    llContainerWxClick = null;
    llContainerQqClick.setOnClickListener(null);
    llContainerQqClick = null;
    llContainerTimClick.setOnClickListener(null);
    llContainerTimClick = null;
    llContainerQywxClick.setOnClickListener(null);
    llContainerQywxClick = null;
    llContainerDdClick.setOnClickListener(null);
    llContainerDdClick = null;
    llHomeLargeFileClick.setOnClickListener(null);
    llHomeLargeFileClick = null;
    llHomeCacheClick.setOnClickListener(null);
    llHomeCacheClick = null;
    llHomeApkClick.setOnClickListener(null);
    llHomeApkClick = null;
    llHomeAppClick.setOnClickListener(null);
    llHomeAppClick = null;
    // The remaining pairs do the same for every click-only view, and each needs a matching line
    // here. Otherwise its listener would keep forwarding clicks to a fragment whose view fields
    // are already null.
    rlImgScanClick.setOnClickListener(null);
    rlImgScanClick = null;
    llContainerZipClick.setOnClickListener(null);
    llContainerZipClick = null;
    rlWxAmr1Click.setOnClickListener(null);
    rlWxAmr1Click = null;
    rlWxFriend1Click.setOnClickListener(null);
    rlWxFriend1Click = null;
    rlQqClick.setOnClickListener(null);
    rlQqClick = null;
    llWxPicRecoverClick.setOnClickListener(null);
    llWxPicRecoverClick = null;
    llWxFileRecoverClick.setOnClickListener(null);
    llWxFileRecoverClick = null;
    llWxZdRecoverClick.setOnClickListener(null);
    llWxZdRecoverClick = null;
    llWxCollectRecoverClick.setOnClickListener(null);
    llWxCollectRecoverClick = null;
    llHomePic1Click.setOnClickListener(null);
    llHomePic1Click = null;
    llHomeVideo1Click.setOnClickListener(null);
    llHomeVideo1Click = null;
    llHomeAudio1Click.setOnClickListener(null);
    llHomeAudio1Click = null;
    llHomeDoc1Click.setOnClickListener(null);
    llHomeDoc1Click = null;
    llUphfClick.setOnClickListener(null);
    llUphfClick = null;
    llYdypClick.setOnClickListener(null);
    llYdypClick = null;
    llSmcckClick.setOnClickListener(null);
    llSmcckClick = null;
    llSdkhfClick.setOnClickListener(null);
    llSdkhfClick = null;
    llTsjcpClick.setOnClickListener(null);
    llTsjcpClick = null;
    llBjbcpClick.setOnClickListener(null);
    llBjbcpClick = null;
    llContainerIdAddFriendClick.setOnClickListener(null);
    llContainerIdAddFriendClick = null;
    llContainerQqMsgClick.setOnClickListener(null);
    llContainerQqMsgClick = null;
    llContainerQqMsgDelClick.setOnClickListener(null);
    llContainerQqMsgDelClick = null;
    // After this last pair, neither this object nor any view it bound refers to the fragment
    // through this binding. The object cannot be reused, because target stays null.
    llContainerWxMsgDelClick.setOnClickListener(null);
    llContainerWxMsgDelClick = null;
  }
}
