/*
 * Shows a bottom-sheet popup with two share choices, JPG images or a ZIP archive, plus a cancel
 * button. The constructor finds the views and makes every tap dismiss the popup. The two share
 * taps then call the ShareWayListener if one is set. setPicInfo lets the caller show or hide two
 * optional info lines. The sheet slides up from the bottom when shown and back down when
 * dismissed.
 */
package cn.misatix.data.recover.core.mvp.ui.common.popup;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SingleClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ShareWaySelecPopup extends BasePopupWindow {

    /**
     * Field initializers run after super(context) returns, so the layout is already inflated when
     * the constructor body passes it to setContentView.
     */
    public View popupView = createPopupById(R.layout.popup_share_way);

    public TextView titleView;

    public TextView cancelView;
    public LinearLayout jpgShareContainer;
    public LinearLayout zipShareContainer;
    public TextView picNumView;
    public TextView picShareHitView;

    public ShareWaySelecPopup(Context context) {
        super(context);
        setContentView(popupView);
        titleView = findViewById(R.id.tv_title);
        jpgShareContainer = findViewById(R.id.ll_container_jpgshare);
        zipShareContainer = findViewById(R.id.ll_container_zipshare);
        cancelView = findViewById(R.id.tv_cancel);
        picNumView = findViewById(R.id.tv_pic_num);
        picShareHitView = findViewById(R.id.tv_pic_share_hit);

        cancelView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        jpgShareContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The popup is dismissed before the callback runs. listener is read at tap time,
                // so it may be set after construction or stay null, in which case the tap only
                // closes the sheet.
                dismiss();
                if (listener != null) {
                    listener.onJpgShareClick();
                }

            }
        });

        zipShareContainer.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onZipShareClick();
                }
            }
        });


    }

    public interface ShareWayListener {

        void onJpgShareClick();

        void onZipShareClick();

    }


    public ShareWayListener listener;

    /**
     * Replaces any earlier listener. Passing null makes both share rows only dismiss.
     */
    public void setOnShareWaySelecClickListener(ShareWayListener listener) {
        this.listener = listener;
    }


    @Override
    public Animator onCreateShowAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Each flag sets the visibility of its line. True shows the line with the given text; false
     * uses GONE, so the line takes no space. Text is written only when the line is shown, so a
     * hidden line keeps whatever text it had before.
     */
    public void setPicInfo(boolean hasPicNum, boolean hasPicShareHit, String numText, String shareHitText) {
        if (hasPicNum) {
            picNumView.setVisibility(View.VISIBLE);
            picNumView.setText(numText);
        } else {
            picNumView.setVisibility(View.GONE);
        }

        if (hasPicShareHit) {
            picShareHitView.setVisibility(View.VISIBLE);
            picShareHitView.setText(shareHitText);
        } else {
            picShareHitView.setVisibility(View.GONE);
        }

    }
}
