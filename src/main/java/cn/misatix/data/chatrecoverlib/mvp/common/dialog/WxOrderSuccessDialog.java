/*
 * Shows an order-success dialog that cannot be cancelled and whose only button leaves the current
 * screen. Pressing that button dismisses the dialog, opens a main tab chosen by a stored
 * preference flag and finishes the hosting BaseActivity. Its content text is set through
 * setContent, and show() sizes the dialog to 85% of the screen width.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.event.UpdateOrderListEvent;
import cn.misatix.data.http.core.event.EngineerOrderEvent;
import cn.misatix.data.http.core.event.TabEvent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import android.app.AlertDialog;

public class WxOrderSuccessDialog {

    public AlertDialog dialog;
    public BaseActivity context;

    public TextView tv_content;


    public WxOrderSuccessDialog(BaseActivity context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_order_success, null);
        builder.setView(view);

        tv_content = view.findViewById(R.id.tv_content);

        view.findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // Reads the "is_have_subscribe_order" preference with a default of false; the cast
                // requires any stored value to be a Boolean. When it is true, tab 1 is opened and
                // three RxBus events announce an order-list update, a switch to tab 1 and an
                // engineer-order change; when it is false, tab 0 is opened and no events are
                // posted.
                if ((Boolean) SPCommonUtil.get("is_have_subscribe_order", false)) {
                    PackageSchemeRouter.openMainTab(context, 1);
                    RxBus.getDefault().post(new UpdateOrderListEvent());
                    RxBus.getDefault().post(new TabEvent(1));
                    RxBus.getDefault().post(new EngineerOrderEvent());
                    // The host activity is finished in both branches, after routing, so that the
                    // back button does not return to this screen.
                    context.finish();
                } else {
                    PackageSchemeRouter.openMainTab(context, 0);
                    context.finish();

                }

            }
        });


        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

        // Cancel and outside-touch dismissal are off, so the user can leave only through the
        // tv_back_home button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Sizing happens after show() so that it acts on the created window; any exception here is
     * caught and not rethrown.
     */
    public void show() {
        try {
            dialog.show();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (width * 0.85);
            lp.alpha = 1;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }
}
