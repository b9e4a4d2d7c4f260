/*
 * Builds a promotion AlertDialog that shows old and new prices, a discount, a validity hint and an
 * hour/minute/second countdown, and lets the user pick a payment channel. The constructor first
 * finds the views and fills in the prices, then applies the stored channel flags, which need those
 * views. show() displays the dialog, dims the activity and starts a countdown whose length comes
 * from two stored preference values. When the countdown ends, the dialog is dismissed. Row clicks
 * set selectedChannel, the pay area reports it to the DialogActionListener, and the dismiss
 * listener restores the activity and stops the countdown.
 */
package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import android.app.AlertDialog;

public class PromotionDialog {

    public AlertDialog dialog;
    public ImageView closeIcon;
    public Context context;
    public Activity activity;
    public LinearLayout wxLayout;
    public LinearLayout aliLayout;

    public TextView aliText;

    public TextView oldPriceText;
    public TextView newPriceText;

    public TextView priceText;
    public FrameLayout payContainer;

    /**
     * The channel code passed to onChannelSelected: 1, 2 or 6. It starts at 1 and stays there if
     * no channel row is shown.
     */
    public int selectedChannel = 1;
    public DialogActionListener listener;
    public String originalPrice;
    public String currentPrice;
    public String productName;

    public TextView hintText;

    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;

    /**
     * Kept so dismissal can stop the ticks. It stays null until show() first starts a countdown,
     * and also when the remaining time is negative.
     */
    public Disposable countdownDisposable;

    /**
     * The price strings must be non-null, since initViews calls replace on them. The order
     * matters: initViews finds the layouts and icons that updateChannelVisibility and
     * selectChannel write to.
     */
    public PromotionDialog(Context context, Activity activity,String originalPrice,String currentPrice,String productName) {
        this.context = context;
        this.originalPrice = originalPrice;
        this.currentPrice = currentPrice;
        this.activity = activity;
        this.productName = productName;

        initViews();
        updateChannelVisibility();
    }

    /**
     * Remaining seconds are the stored interval minus the whole seconds since the stored show
     * time, which is in milliseconds. For example, an interval of "600" and a last show 100 s ago
     * give 500 one-second ticks, the first at once.
     */
    private void startCountdown() {
        String timeVerifyInterval = (String) SPCommonUtil.get("time_interval", "0");
        long oldTime = (long) SPCommonUtil.get("show_promotiondialog", 0L);
        long nowTime = System.currentTimeMillis();

        long timeVerify = Long.parseLong(timeVerifyInterval)- ((nowTime - oldTime) / 1000);
        // Right after the dialog was last shown, count down the full interval
        if (((nowTime - oldTime) / 1000) < 2){
            timeVerify = Long.parseLong(timeVerifyInterval);
        }

        // A result of exactly 0 is not skipped. intervalRange with a count of 0 emits no ticks and
        // completes, so doOnComplete dismisses the dialog.
        if (timeVerify<0){
            return;
        }

        long finalTimeVerify = timeVerify;
        // Ticks are observed on the main thread because they update TextViews.
        countdownDisposable = Observable.intervalRange(0L, timeVerify, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        // aLong counts 0, 1, 2 and so on, so remain falls by one from
                        // finalTimeVerify each second.
                        long remain = finalTimeVerify - aLong;
                        if (remain <= 0) {
                            dismissDialog();
                            return;
                        }
                        long hours = 0;
                        long minutes = 0;

                        // Splits remain into hours, minutes and seconds. For example, 3725 gives
                        // 62 total minutes and 5 seconds, then 1 hour and 2 minutes, shown as 01
                        // 02 05. Below 60, hours and minutes stay 0.
                        if (remain >= 60) {
                            long totalMinutes = remain / 60;
                            remain = remain % 60;

                            if (totalMinutes >= 60) {
                                hours = totalMinutes / 60;
                                minutes = totalMinutes % 60;
                            } else {
                                minutes = totalMinutes;
                            }
                        }

                        // Values below 10 get a leading zero so each field shows two digits. Hours
                        // of 100 or more show every digit.
                        if (hours<10){
                            hourText.setText("0"+hours);
                        }else {
                            hourText.setText(""+hours);
                        }

                        if (minutes<10){
                            minuteText.setText("0"+minutes);
                        }else {
                            minuteText.setText(""+minutes);
                        }
                        if (remain<10){
                            secondText.setText("0"+remain);
                        }else {
                            secondText.setText(""+remain);
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the dialog once the last tick of the range has been emitted.
                        dismissDialog();
                    }
                }).subscribe();
    }

    public void setOnDialogClickListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * time_interval is read here only to word the hint; startCountdown reads it again for the
     * countdown itself.
     */
    private void initViews() {

        String timeVerifyInterval = (String) SPCommonUtil.get("time_interval", "0");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_limited_time_new_promotion, null);

        Typeface promotionFont = Typeface.createFromAsset(context.getAssets(), "fonts/promotion_num.ttf");

        closeIcon = dialogView.findViewById(R.id.iv_close);
        wxLayout = dialogView.findViewById(R.id.ll_wx);
        aliLayout = dialogView.findViewById(R.id.ll_ali);
        wxH5Layout = dialogView.findViewById(R.id.ll_wx_h5);
        wxIcon = dialogView.findViewById(R.id.iv_wx);
        aliIcon = dialogView.findViewById(R.id.iv_ali);
        wxH5Icon = dialogView.findViewById(R.id.iv_wx_h5);
        wxText = dialogView.findViewById(R.id.tv_wx);
        aliText = dialogView.findViewById(R.id.tv_ali);
        wxH5Text = dialogView.findViewById(R.id.tv_wx_h5);
        hintText = dialogView.findViewById(R.id.tv_dialog_promotion_hint);
        oldPriceText = dialogView.findViewById(R.id.tv_dialog_promotion_oldprice);
        newPriceText = dialogView.findViewById(R.id.tv_dialog_promotion_newprice);
        // The old price is drawn with a strike-through.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceText.getPaint().setAntiAlias(true);
        priceText = dialogView.findViewById(R.id.tv_dialog_promotion_price);
        priceText.setTypeface(promotionFont);

        hourText =  dialogView.findViewById(R.id.tv_houre);
        minuteText =  dialogView.findViewById(R.id.tv_minure);
        secondText =  dialogView.findViewById(R.id.tv_second);

        payContainer = dialogView.findViewById(R.id.ll_container_pay);

        // Strips the two literal marker words so only the number is left. A non-empty result must
        // be a plain integer, because Integer.parseInt throws NumberFormatException otherwise.
        originalPrice = originalPrice.replace("原价","").replace("元","");
        currentPrice = currentPrice.replace("原价","").replace("元","");
        if (!TextUtils.isEmpty(originalPrice)){
            oldPriceText.setText("原价¥" + Integer.parseInt(originalPrice) + "元");
        }
        if (!TextUtils.isEmpty(currentPrice)) {
            newPriceText.setText("现价¥" + Integer.parseInt(currentPrice) + "元");
        }

        // The discount is original minus current, clamped at 0. For example, 99 and 69 give 30,
        // while 50 and 60 give 0.
        if (!TextUtils.isEmpty(originalPrice) && !TextUtils.isEmpty(currentPrice)) {
            int discountAmount = Integer.parseInt(originalPrice) - Integer.parseInt(currentPrice);
            if (discountAmount < 0) discountAmount = 0;
            priceText.setText(discountAmount + "元");

            // This is the same stored string that sets the countdown length, parsed here as an
            // int. Traced through the rounding below, 90 gives 2, 60 gives 1, and 0 or less gives
            // 0.
            int timeVerify = Integer.parseInt(timeVerifyInterval);
            // Interval in seconds, rounded up to whole minutes
            int validMinutes = timeVerify > 0 ? (timeVerify + 60 - 1) / 60 : 0;
            String hintMessage = "注："
                    + discountAmount
                    + "元优惠券仅限"
                    + productName
                    + "商品使用，"
                    + validMinutes
                    + "分钟内有效";
            hintText.setText(hintMessage);
        }

        // Row to channel code: wx is 1, ali is 2 and wxH5 is 6, matching the branches of
        // selectChannel.
        wxLayout.setOnClickListener(v -> selectChannel(1));
        aliLayout.setOnClickListener(v -> selectChannel(2));
        wxH5Layout.setOnClickListener(v -> selectChannel(6));
        // The dismiss listener registered below also runs on this path, undoing the dim and
        // disposing the countdown. The listener branch here re-applies dimming before calling
        // cancel().
        closeIcon.setOnClickListener(v -> {
            dismissDialog();
            if (listener != null) {
                setActivityDim(activity,true);
                listener.cancel();
            }
        });

        // Reports the channel last chosen through selectChannel, or 1 if none was.
        payContainer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChannelSelected(selectedChannel);
            }
        });

        builder.setView(dialogView);
        dialog = builder.create();
        // Any dismissal, whether from closeIcon, countdown end or dismissDialog, ends here, so the
        // activity's dim is undone and the countdown stops. The isDisposed check skips a countdown
        // that is already disposed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setActivityDim(activity,false);
                if (countdownDisposable!=null && !countdownDisposable.isDisposed()){
                    countdownDisposable.dispose();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));  // 透明窗口背景
        }
    }

    /**
     * Falls back to showing wx and ali and hiding wxH5 when the flags array is null or has fewer
     * than three entries. Otherwise, index 0 is wx, 1 is wxH5 and 2 is ali.
     */
    private void updateChannelVisibility() {
        Boolean[] showPayChannelBoolean = SimplifyUtil.getShowPayChannelBoolean();
        if (showPayChannelBoolean == null || showPayChannelBoolean.length<3){
            showWx = true;
            showWxH5 = false;
            showAli = true;
            selectChannel(1);
        }else {
            showWx = showPayChannelBoolean[0];
            showWxH5 = showPayChannelBoolean[1];
            showAli = showPayChannelBoolean[2];
        }

        if (showAli){
            aliLayout.setVisibility(View.VISIBLE);
        }else {
            aliLayout.setVisibility(View.GONE);
        }

        if (showWxH5){
            wxH5Layout.setVisibility(View.VISIBLE);
        }else {
            wxH5Layout.setVisibility(View.GONE);
        }

        if (showWx){
            wxLayout.setVisibility(View.VISIBLE);
        }else {
            wxLayout.setVisibility(View.GONE);
        }
        // When both wx and wxH5 are enabled, only the wx row is shown.
        if (showWx && showWxH5){
            wxLayout.setVisibility(View.VISIBLE);
            wxH5Layout.setVisibility(View.GONE);
        }

        // Preselects the first enabled channel in the order wx (1), wxH5 (6), ali (2). With none
        // enabled, every row is hidden and selectedChannel keeps its current value.
        if (showWx) {
            selectChannel(1);
        } else if (showWxH5){
            selectChannel(6);
        }else if (showAli) {
            selectChannel(2);
        }else {
            wxLayout.setVisibility(View.GONE);
            wxH5Layout.setVisibility(View.GONE);
            aliLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Any other code still updates selectedChannel but leaves all three icons as they were.
     */
    public void selectChannel(int channel) {
        selectedChannel = channel;
        if (channel == 1) {
            wxIcon.setImageResource(R.drawable.ic_promotion_pay_select);
            wxH5Icon.setImageResource(R.drawable.ic_promotion_pay_unselect);
            aliIcon.setImageResource(R.drawable.ic_promotion_pay_unselect);
        } else if (channel == 6) {
            wxIcon.setImageResource(R.drawable.ic_promotion_pay_unselect);
            wxH5Icon.setImageResource(R.drawable.ic_promotion_pay_select);
            aliIcon.setImageResource(R.drawable.ic_promotion_pay_unselect);
        }else if (channel == 2) {
            wxIcon.setImageResource(R.drawable.ic_promotion_pay_unselect);
            wxH5Icon.setImageResource(R.drawable.ic_promotion_pay_unselect);
            aliIcon.setImageResource(R.drawable.ic_promotion_pay_select);
        }
    }

    /**
     * Only a dialog not already showing is dimmed and given a new countdown, so repeated calls
     * start no extra timers. Touches outside never close it.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            setActivityDim(activity,true);
            startCountdown();
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns false while no dialog has been built.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }else {
            return false;
        }
    }

    /**
     * Changing lp.alpha takes effect only once setAttributes is called with the modified params. A
     * null activity leaves everything unchanged.
     */
    public static void setActivityDim(Activity activity, boolean isAlpha) {
        if (activity == null) return;
        if (isAlpha) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.65f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Callbacks for the pay area and the close icon; neither fires until a listener has been set.
     */
    public interface DialogActionListener {
        void onChannelSelected(int channel); // 1=微信, 6=H5微信支付, 2=支付宝

        void cancel();
    }
    public ImageView wxIcon;
    public ImageView aliIcon;
    public LinearLayout wxH5Layout;
    public ImageView wxH5Icon;
    public TextView wxH5Text;
    public TextView wxText;
    /**
     * 默认不显示
     */
    public boolean showWx = false;
    /**
     * Like showWx, these flags are overwritten by updateChannelVisibility during construction.
     */
    public boolean showWxH5 = false;
    public boolean showAli = false;

    /**
     * Disposes the countdown directly as well, so it stops even before the dismiss listener runs.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (countdownDisposable!=null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
    }
}
