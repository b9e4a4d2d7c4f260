/*
 * Binds WelActivity's three view fields to views found by id in a source view, and nulls them
 * again in unbind. The one-argument constructor uses the window's decor view as the source.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type, and the quoted
 * field name goes into the error message.
 */
package cn.zalmevex.chat.recovery.ui.other;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StaticMethod;

public class WelActivity_ViewBinding implements Unbinder {
  public WelActivity target;

  @UiThread
  public WelActivity_ViewBinding(WelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelActivity_ViewBinding(WelActivity target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @StaticMethod
  public void unbind() {
    WelActivity target = this.target;
    // unbind works once. target is cleared on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.ivLogo = null;
    target.tvName = null;
  }
}
