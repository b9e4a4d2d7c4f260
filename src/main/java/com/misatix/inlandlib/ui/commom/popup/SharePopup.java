/*
 * Shows a bottom popup with five share targets and forwards the tapped one to a
 * ShareClickListener. The constructor inflates popup_share, stores each row in a public field and
 * attaches its click handler. The wechat, circle, qq and zoom handlers first check that a matching
 * app package is installed and show a Toast otherwise. Only the cancel handler calls dismiss, so
 * the share handlers leave the popup open themselves.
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

public class SharePopup extends BasePopupWindow {

    /**
     * Each method matches one row, and none is called while shareListener is null.
     */
    public interface ShareClickListener {
        void onWechatShare();

        void onCircleShare();

        void onQqShare();

        void onZoomShare();

        void onMoreShare();
    }

    /**
     * Inflated by the field initializer after super(context) returns, so it already exists when
     * the constructor passes it to setContentView and looks up the rows in it.
     */
    public View popupView = createPopupById(R.layout.popup_share);

    public ShareClickListener shareListener;


    public void setOnShareClickListener(ShareClickListener listener) {
        shareListener = listener;
    }

    public LinearLayout wechatContainer;
    public LinearLayout circleContainer;
    public LinearLayout qqContainer;
    public LinearLayout zoomContainer;
    public LinearLayout moreContainer;
    public TextView cancelText;
    /**
     * GONE removes the more row from the layout space, whereas INVISIBLE would leave a blank gap.
     */
    public void setMoreVisible(boolean isVisible){
        if(isVisible){
            moreContainer.setVisibility(View.VISIBLE);
        }else {
            moreContainer.setVisibility(View.GONE);
        }
    }

    public SharePopup(final Context context) {
        super(context);
        setContentView(popupView);

        wechatContainer = (LinearLayout)popupView.findViewById(R.id.ll_wetchat);
        circleContainer = (LinearLayout)popupView.findViewById(R.id.ll_circle);
        qqContainer = (LinearLayout)popupView.findViewById(R.id.ll_qq);
        zoomContainer = (LinearLayout)popupView.findViewById(R.id.ll_zoom);
        moreContainer = (LinearLayout)popupView.findViewById(R.id.ll_more);

        cancelText = (TextView)popupView.findViewById(R.id.tv_cancel);

        cancelText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        wechatContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both the wechat and circle rows need com.tencent.mm to be installed.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(context, "你未安装微信APP，暂无法分享。", Toast.LENGTH_SHORT).show();
                } else {
                    if (shareListener != null)
                        shareListener.onWechatShare();
                }
            }

        });
        circleContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(context, "你未安装微信APP，暂无法分享。", Toast.LENGTH_SHORT).show();
                } else {
                    if (shareListener != null)
                        shareListener.onCircleShare();
                }


            }

        });
        qqContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The qq and zoom rows accept either com.tencent.mobileqq or com.tencent.tim. The
                // Toast appears only when neither is installed.
                if (!AppUtils.isAppInstalled("com.tencent.mobileqq")&&!AppUtils.isAppInstalled("com.tencent.tim")) {
                    Toast.makeText(context, "你未安装QQ或者TIM，暂无法分享。", Toast.LENGTH_SHORT).show();
                } else {
                    if (shareListener != null)
                        shareListener.onQqShare();
                }
            }

        });

        zoomContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AppUtils.isAppInstalled("com.tencent.mobileqq")&&!AppUtils.isAppInstalled("com.tencent.tim")) {
                    Toast.makeText(context, "你未安装QQ或者TIM，暂无法分享。", Toast.LENGTH_SHORT).show();
                } else {
                    if (shareListener != null)
                        shareListener.onZoomShare();
                }
            }

        });
        // The more row has no install check and goes straight to the listener.
        moreContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (shareListener != null)
                    shareListener.onMoreShare();
            }

        });
    }

    /**
     * Both animators work on popupView, the view set as content.
     */
    @Override
    public Animator onCreateShowAnimator() {
        return SlideAnimations.slideUpFadeIn(popupView);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return SlideAnimations.slideDownOut(popupView);
    }

}
