/*
 * Dialog fragment with cancel and confirm buttons that can also show a supplied ad view inside a
 * container. The ad view can arrive before the view is built, through attach or setAdView, or
 * afterwards, through setAdView. On either path it is moved into the container only when all three
 * SimplifyUtil checks allow ads. initView wires the buttons to the listener and, on the ad's first
 * draw, fixes its width at 310dp and caps its height at 420dp.
 */
package cn.zalmevex.chat.recovery;

import androidx.fragment.app.FragmentManager;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.misatix.data.http.core.utils.SimplifyUtil;

public class ChannelAdDialog extends BaseDialogFragment2 {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public interface DialogListener {
        void onConfirm();
        void cancel();
    }
    /**
     * Set by attach or setListener; both button handlers skip the call when it is null.
     */
    public DialogListener listener;
    public View adView;
    public LinearLayout adContainer;

    public boolean isAdViewEmpty(){
        return this.adView == null;
    }

    /**
     * 清除广告
     */
    public void clearAd() {
        // Before initView runs, the container is null, so clearing does nothing and the ad
        // reference is kept.
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
            adView = null;
        }
    }

    @Override
    public void initView(final View view) {
        adContainer = view.findViewById(R.id.ll_channel_ad);
        adContainer.setVisibility(View.GONE);
        // Cancel only notifies the listener and does not dismiss, so closing the dialog is left to
        // the listener.
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses first and only then notifies the listener.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Places an ad that was set before the view existed; the container must be looked up
        // first, or this check would see null.
        if (adView != null && adContainer != null && !SimplifyUtil.checkMode() && !SimplifyUtil.checkIsGoh() &&!SimplifyUtil.isCloseAd() ) {
            adView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the sizing runs a single time, on the first draw pass.
                    adView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // A height of zero means the ad has not been laid out yet, and its layout
                    // parameters are then left as they are.
                    if (adView.getHeight() > 0) {
                        if(getContext() != null) {
                            LinearLayout.LayoutParams layoutParams;
                            int adHeight = adView.getHeight();
                            // limit the ad to 420dp in height
                            if(toDp(getContext(),adHeight) >420){
                                layoutParams = new LinearLayout.LayoutParams(dpToPx(getContext(), 310f), dpToPx(getContext(), 420f));
                            }else {
                                layoutParams = new LinearLayout.LayoutParams(dpToPx(getContext(), 310f), LinearLayout.LayoutParams.WRAP_CONTENT);
                            }
                            layoutParams.topMargin = dpToPx(getContext(), 10f);
                            adView.setLayoutParams(layoutParams);
                        }
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            // A view can have only one parent, so the ad is detached from any earlier parent
            // before it is added here.
            ViewGroup v = (ViewGroup) adView.getParent();
            if (v != null) {
                v.removeView(adView);
            }
            adContainer.addView(adView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_app;
    }

    public void setAdView(View view) {
        this.adView = view;
        // Same placement as in initView but with no height cap; if the view is not built yet, the
        // ad is only stored for initView to place.
        if (adView != null && adContainer != null && !SimplifyUtil.checkMode() && !SimplifyUtil.checkIsGoh() && !SimplifyUtil.isCloseAd() ) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            ViewGroup v = (ViewGroup) adView.getParent();
            if (v != null) {
                v.removeView(adView);
            }
            adContainer.addView(adView);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private int toDp(Context context,float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number, so
        // 1500px at density 3 gives 500.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void show(@NonNull FragmentManager fm, @Nullable String tag) {
        super.show(fm, tag);
    }

    public void attach(DialogListener listener, View adView) {
        this.adView = adView;
        this.listener = listener;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
    public int dpToPx(Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
