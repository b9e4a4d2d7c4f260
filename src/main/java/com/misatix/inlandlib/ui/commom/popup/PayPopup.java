/*
 * Shows a bottom popup that offers up to six payment channels and hands the chosen one to a
 * PayClickListener. The constructor reads a Boolean array into six visibility flags, attaches a
 * click handler to each channel row, then shows or hides the rows from those flags.
 * showPopupWindow reads the same flags: when exactly one is set, it skips the popup and fires that
 * channel's callback at once, and otherwise it shows the popup. Set the listener before calling
 * showPopupWindow, because the single-channel path fires the callback during that call.
 * showRecommend marks at most one channel with a suggestion text.
 */
package com.misatix.inlandlib.ui.commom.popup;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.SlideAnimations;

import razerdp.basepopup.BasePopupWindow;
import com.blankj.utilcode.util.AppUtils;

public class PayPopup extends BasePopupWindow {

    /**
     * Receives the channel the user picked, one method per row. Handlers call it only when a
     * listener is set and, for the rows that check, only when the required app package is
     * installed.
     */
    public interface PayClickListener {
        void onWechatPay();
        void onWechatH5Pay();
        void onAliPay();
        void onAliH5Pay();
        void onWechatMiniPay();
        void onAliScanPay();
    }

    /**
     * Kept for the Toast calls in showPopupWindow, which run outside the constructor.
     */
    public Context context;

    /**
     * Inflated by the field initializer, which runs right after super(context) returns and before
     * the constructor body passes it to setContentView. The show and dismiss animators are also
     * built on this view.
     */
    public View popupView = createPopupById(R.layout.popup_pay);

    /**
     * Null until setOnPayClickListener is called. Every callback site checks for null, so taps
     * before then only dismiss the popup or show a Toast.
     */
    public  PayClickListener payListener;

    /**
     * The six flags are filled in by the constructor on both of its branches and read again by
     * showPopupWindow, so their initial false values never survive construction.
     */
    public boolean wechatVisible = false;
    //是否显示微信H5支付入口
    public boolean wechatH5Visible = false;

    public boolean aliVisible = false;
    public boolean aliH5Visible = false;
    public boolean wechatMiniVisible = false;
    public boolean aliScanVisible = false;



    public void setOnPayClickListener(PayClickListener listener){
        payListener = listener;
    }

    /**
     * payTypes is read by position: 0 wechat, 1 wechat H5, 2 ali, 3 ali H5, 4 wechat mini, 5 ali
     * scan. Indexes 4 and 5 are optional and count as false when the array is shorter.
     */
    public PayPopup(Context context,Boolean[] payTypes) {
        super(context);
        this.context = context;
        setContentView(popupView);

        LinearLayout wechatContainer = (LinearLayout) findViewById(R.id.ll_wetchat);
        LinearLayout wechatH5Container = (LinearLayout) findViewById(R.id.ll_wetchat_h5);
        LinearLayout aliContainer = (LinearLayout) findViewById(R.id.ll_ali);
        LinearLayout aliH5Container = (LinearLayout) findViewById(R.id.ll_ali_h5);

        LinearLayout aliScanContainer = (LinearLayout)findViewById(R.id.ll_ali_scan);
        LinearLayout wechatMiniContainer = (LinearLayout)findViewById(R.id.ll_wetchat_mini);

        // The recommend views are looked up once here, and after that only showRecommend changes
        // them.
        recommendAliContainer = (LinearLayout) findViewById(R.id.ll_container_recommend_ali);
        recommendAliText = (TextView)findViewById(R.id.tv_recommend_ali);

        recommendAliH5Container = (LinearLayout)findViewById(R.id.ll_container_recommend_ali_h5);
        recommendAliH5Text = (TextView)findViewById(R.id.tv_recommend_ali_h5);

        recommendWechatContainer = (LinearLayout)findViewById(R.id.ll_container_recommend_wetchat);
        recommendWechatText =(TextView)findViewById(R.id.tv_recommend_wetchat);

        recommendWechatH5Container = (LinearLayout)findViewById(R.id.ll_container_recommend_wetchat_h5);
        recommendWechatH5Text =(TextView)findViewById(R.id.tv_recommend_wetchat_h5);

        recommendAliScanContainer = (LinearLayout)findViewById(R.id.ll_container_recommend_ali_scan);
        recommendAliScanText = (TextView)findViewById(R.id.tv_recommend_ali_scan);

        recommendWechatMiniContainer = (LinearLayout)findViewById(R.id.ll_container_recommend_wetchat_mini);
        recommendWechatMiniText = (TextView)findViewById(R.id.tv_recommend_wetchat_mini);


        TextView cancel = (TextView)findViewById(R.id.tv_cancel);
        //支付通道的显示
        if(payTypes!=null && payTypes.length>=4) {
            wechatVisible = payTypes[0];
            wechatH5Visible = payTypes[1];
            aliVisible = payTypes[2];
            aliH5Visible = payTypes[3];
            wechatMiniVisible = payTypes.length > 4 ? payTypes[4] : false;
            aliScanVisible = payTypes.length > 5 ? payTypes[5] : false;

        }else{
            wechatVisible = true;
            wechatH5Visible = false;
            aliVisible = true;
            aliH5Visible = false;
            wechatMiniVisible = false;
            aliScanVisible = false;
        }
        // Each channel handler dismisses first, so the popup closes even when the install check
        // below fails and only a Toast appears.
        wechatContainer.setOnClickListener(new SingleClickListener() {


            public void onSingleClick(View v) {

                dismiss();
                // All three wechat rows (this one, H5 and mini) require com.tencent.mm to be
                // installed before the listener is called.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
                } else {

                    if (payListener != null)
                        payListener.onWechatPay();
                }
            }

        });

        wechatH5Container.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
                } else {

                    if (payListener != null)
                        payListener.onWechatH5Pay();
                }
            }
        });

        // The ali and ali H5 rows call the listener without an install check. Only the ali scan
        // row checks for com.eg.android.AlipayGphone.
        aliContainer.setOnClickListener(new SingleClickListener() {


            public void onSingleClick(View v) {
                dismiss();

                if (payListener != null)
                    payListener.onAliPay();
            }

        });

        aliH5Container.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (payListener != null)
                    payListener.onAliH5Pay();
            }
        });

        wechatMiniContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                dismiss();
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
                } else {

                    if (payListener != null)
                        payListener.onWechatMiniPay();
                }
            }
        });

        aliScanContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                    Toast.makeText(context, "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
                } else {

                    if (payListener != null)
                        payListener.onAliScanPay();
                }
            }
        });

        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        // Rows are shown or hidden after their listeners are attached. A GONE row keeps its
        // listener but takes no touches.
        if(wechatVisible){
            wechatContainer.setVisibility(View.VISIBLE);
        }else {
            wechatContainer.setVisibility(View.GONE);
        }

        if(wechatH5Visible){
            wechatH5Container.setVisibility(View.VISIBLE);
        }else {
            wechatH5Container.setVisibility(View.GONE);
        }
        if(wechatMiniVisible){
            wechatMiniContainer.setVisibility(View.VISIBLE);
        }else {
            wechatMiniContainer.setVisibility(View.GONE);
        }

        if(aliVisible){
            aliContainer.setVisibility(View.VISIBLE);
        }else {
            aliContainer.setVisibility(View.GONE);
        }

        if(aliH5Visible){
            aliH5Container.setVisibility(View.VISIBLE);
        }else {
            aliH5Container.setVisibility(View.GONE);
        }
        if(aliScanVisible){
            aliScanContainer.setVisibility(View.VISIBLE);
        }else {
            aliScanContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both animators are built on popupView, the same view passed to setContentView.
     */
    @Override
    public Animator onCreateShowAnimator() {
        return SlideAnimations.slideUpFadeIn(popupView);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return SlideAnimations.slideDownOut(popupView);
    }


    @Override
    public void showPopupWindow() {
        // When exactly one channel flag is set, the popup is never shown. That channel starts at
        // once, after an install check for every single channel except ali, and the method
        // returns. Example: wechat=false, ali=true and the rest false fail this test, match the
        // next one, and call onAliPay directly.
        if(wechatVisible && !aliVisible && !wechatH5Visible && !aliH5Visible&&!wechatMiniVisible && !aliScanVisible){
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。", Toast.LENGTH_SHORT).show();
            } else {

                if (payListener != null)
                    payListener.onWechatPay();
            }
            return;
        }
        if(!wechatVisible && aliVisible && !wechatH5Visible && !aliH5Visible && !wechatMiniVisible && !aliScanVisible){
            if(payListener!=null)
                payListener.onAliPay();
            return;
        }

        if(!wechatVisible && !aliVisible && wechatH5Visible && !aliH5Visible  && !wechatMiniVisible && !aliScanVisible){
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。", Toast.LENGTH_SHORT).show();
            } else {

                if (payListener != null)
                    payListener.onWechatH5Pay();
            }
            return;
        }

        // Unlike its row handler, the ali H5 shortcut requires com.eg.android.AlipayGphone.
        if(!wechatVisible && !aliVisible && !wechatH5Visible && aliH5Visible  && !wechatMiniVisible && !aliScanVisible){
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                Toast.makeText(context, "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
            } else {

                if (payListener != null)
                    payListener.onAliH5Pay();
            }
            return;
        }

        if(!wechatVisible && !aliVisible && !wechatH5Visible && !aliH5Visible  && wechatMiniVisible && !aliScanVisible){
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                Toast.makeText(context, "你未安装微信APP，暂无法进行微信支付。", Toast.LENGTH_SHORT).show();
            } else {

                if (payListener != null)
                    payListener.onWechatMiniPay();
            }
            return;
        }

        if(!wechatVisible && !aliVisible && !wechatH5Visible && !aliH5Visible &&!wechatMiniVisible && aliScanVisible){
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                Toast.makeText(context, "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
            } else {

                if (payListener != null)
                    payListener.onAliScanPay();
            }
            return;
        }
        // Two or more flags set, or none set, reach here and show the popup. With none set, every
        // channel row is GONE.
        super.showPopupWindow();
    }

    //显示推荐支付方式
    public LinearLayout recommendAliContainer;
    /**
     * Assigned in the constructor and changed only by showRecommend.
     */
    public TextView recommendAliText;
    public LinearLayout recommendAliScanContainer;
    public TextView recommendAliScanText;
    public LinearLayout recommendWechatMiniContainer;
    public TextView recommendWechatMiniText;
    public LinearLayout recommendAliH5Container;
    public TextView recommendAliH5Text;
    public LinearLayout recommendWechatContainer;
    public TextView recommendWechatText;
    public LinearLayout recommendWechatH5Container;
    public TextView recommendWechatH5Text;

    /**
     * Hides all six recommend containers first so that at most one is visible. It then reveals the
     * one whose code matches payType: 1 wechat, 6 wechat H5, 2 ali, 7 ali H5, 9 wechat mini, 10
     * ali scan. Any other code, such as 3, leaves all of them hidden and sugest unused. The
     * channel visibility flags are not consulted.
     */
    public void showRecommend(int payType, String sugest) {
        recommendWechatContainer.setVisibility(View.GONE);
        recommendWechatH5Container.setVisibility(View.GONE);
        recommendWechatMiniContainer.setVisibility(View.GONE);

        recommendAliContainer.setVisibility(View.GONE);
        recommendAliH5Container.setVisibility(View.GONE);
        recommendAliScanContainer.setVisibility(View.GONE);

        if(payType==1){
            recommendWechatContainer.setVisibility(View.VISIBLE);
            recommendWechatText.setText(sugest);
        }else if(payType==6){
            recommendWechatH5Container.setVisibility(View.VISIBLE);
            recommendWechatH5Text.setText(sugest);
        }else if(payType==2){
            recommendAliContainer.setVisibility(View.VISIBLE);
            recommendAliText.setText(sugest);
        }else if(payType==7){
            recommendAliH5Container.setVisibility(View.VISIBLE);
            recommendAliH5Text.setText(sugest);
        }else if(payType==9){
            recommendWechatMiniContainer.setVisibility(View.VISIBLE);
            recommendWechatMiniText.setText(sugest);
        }else if(payType == 10){
            recommendAliScanContainer.setVisibility(View.VISIBLE);
            recommendAliScanText.setText(sugest);
        }
    }
}
