/*
 * A popup that slides down from the top and offers a time-range filter with four preset rows and a
 * custom range chosen through two date-picker dialogs. Picking a preset updates the check marks
 * and text colors and clears any custom dates, then closes the popup and reports the preset code
 * to the listener. The custom pickers write local-midnight and 23:59:59 epoch millis into the
 * shared startTime and endTime fields, where 0 means "not picked". The confirm button checks both
 * fields before marking the custom row and passing the pair to the listener.
 */
package cn.misatix.data.recover.core.mvp.ui.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.ToastUtil;

import java.util.Calendar;

import razerdp.basepopup.BasePopupWindow;

public class FilteTimeSelectPopNewWindow extends BasePopupWindow {

    public Context context;
    public TextView tvStartTime, tvEndTime;
    public DatePickerDialog startDatePicker, endDatePicker;
    /**
     * Converts dp to pixels by scaling with the screen density and rounding to the nearest pixel;
     * for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public OnTimeSelectListener listener;
    /**
     * Epoch millis of the chosen start day at 00:00:00; 0 means no start date has been picked, and
     * clearTimeTexts restores that value.
     */
    public long startTime = 0;
    /**
     * Epoch millis of the chosen end day at 23:59:59; it also starts at 0, and the confirm button
     * treats 0 as unpicked.
     */
    public long endTime;
    public ImageView ivAllSelect;
    public ImageView ivSevenDaysSelect;
    public ImageView ivOneMonthSelect;
    public ImageView ivOneYearSelect;
    public ImageView ivDIYSelect;
    public TextView tvAllFilte;
    public TextView tvSevenDaysFilte;
    public TextView tvOneMothFilte;
    public TextView tvOneYearFilte;
    public TextView tvDIYFilte;

    @Override
    public int getWidth() {
        // Reports the content view's measured width, which is 0 until the view has been measured.
        return getContentView().getMeasuredWidth();
    }



    public FilteTimeSelectPopNewWindow(Context context, OnTimeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        View popupView = createPopupById(R.layout.layout_new_filter_time_popupwindow);
        setContentView(popupView);

        // 初始化控件
        Button btnOk = popupView.findViewById(R.id.btn_time_sure);
        tvStartTime = popupView.findViewById(R.id.tv_starttime);
        tvEndTime = popupView.findViewById(R.id.tv_endtime);
        //筛选项选中标志、文字
        ivAllSelect = popupView.findViewById(R.id.iv_filter_all_chose);
        ivSevenDaysSelect = popupView.findViewById(R.id.iv_filter_7days_chose);
        ivOneMonthSelect = popupView.findViewById(R.id.iv_filter_onemonth_chose);
        ivOneYearSelect = popupView.findViewById(R.id.iv_filter_oneyear_chose);
        ivDIYSelect = popupView.findViewById(R.id.iv_filter_diy_chose);

        tvAllFilte = popupView.findViewById(R.id.tv_filter_all_chose);
        tvSevenDaysFilte = popupView.findViewById(R.id.tv_filter_7days_chose);
        tvOneMothFilte = popupView.findViewById(R.id.tv_filter_onemonth_chose);
        tvOneYearFilte = popupView.findViewById(R.id.tv_filter_oneyear_chose);
        tvDIYFilte = popupView.findViewById(R.id.tv_filter_diy_chose);

        tvAllFilte.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
        // This must run after every marker and label above has been found, because it touches all
        // of them. It leaves the popup opening with the "all" row marked and no custom dates.
        selectAllFilter();

        tvStartTime.setOnClickListener(v -> showStartDatePicker());

        tvEndTime.setOnClickListener(v -> showEndDatePicker());

        btnOk.setOnClickListener(v -> {


                 // If both date texts are empty, confirming only closes the popup and nothing is
                 // sent to the listener. If either text is filled, both timestamps must be set.
                 if(!TextUtils.isEmpty(tvStartTime.getText()) || !TextUtils.isEmpty(tvEndTime.getText())){

                     if (startTime != 0 && endTime != 0){

                         // The end picker already rejects an end before the current start. The
                         // start can still be picked again later, after the end was set, so the
                         // order is checked once more here.
                         if(endTime<startTime){
                             ToastUtil.show("结束时间不能小于最早时间");
                             return;
                         }

                         // The custom row is marked only after validation passes, so a rejected
                         // confirm leaves the previous selection showing.
                         dismiss();
                         ivAllSelect.setVisibility(View.GONE);
                         ivSevenDaysSelect.setVisibility(View.GONE);
                         ivOneMonthSelect.setVisibility(View.GONE);
                         ivOneYearSelect.setVisibility(View.GONE);
                         ivDIYSelect.setVisibility(View.VISIBLE);

                         tvAllFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                         tvSevenDaysFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                         tvOneMothFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                         tvOneYearFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                         tvDIYFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));

                         // The listener's dismiss is called before the range callback on every
                         // path that notifies it.
                         if (listener != null) {
                             listener.dismiss();
                             listener.onCustomTimeSelected(startTime, endTime);
                         }
                     }else {
                         ToastUtil.show("请选择正确的自定义时间");
                     }
                 }else {
                     dismiss();
                 }
        });
        View item_filter_all = popupView.findViewById(R.id.rl_time_filter_all);
        item_filter_all.setOnClickListener(v -> {
            // selectAllFilter also clears the custom dates, so an empty range is not left behind
            // in the fields.
            selectAllFilter();
            dismiss();
            if (listener != null) {
                listener.dismiss();
                listener.onQuickFilterSelected(2022001);
            }
        });
        View item_filter_7days = popupView.findViewById(R.id.rl_time_filter_7days);
        item_filter_7days.setOnClickListener(v -> {
            ivAllSelect.setVisibility(View.GONE);
            ivSevenDaysSelect.setVisibility(View.VISIBLE);
            ivOneMonthSelect.setVisibility(View.GONE);
            ivOneYearSelect.setVisibility(View.GONE);
            ivDIYSelect.setVisibility(View.GONE);

            tvAllFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvSevenDaysFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
            tvOneMothFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvOneYearFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvDIYFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            // Clearing the dates here means a later confirm with no custom pick just closes the
            // popup instead of resending a stale range.
            clearTimeTexts();
            dismiss();
            if (listener != null) {
                listener.dismiss();
                listener.onQuickFilterSelected(2022002);
            }
        });
        View item_filter_onemonth = popupView.findViewById(R.id.rl_time_filter_onemonth);
        item_filter_onemonth.setOnClickListener(v -> {
            ivAllSelect.setVisibility(View.GONE);
            ivSevenDaysSelect.setVisibility(View.GONE);
            ivOneMonthSelect.setVisibility(View.VISIBLE);
            ivOneYearSelect.setVisibility(View.GONE);
            ivDIYSelect.setVisibility(View.GONE);

            tvAllFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvSevenDaysFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvOneMothFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
            tvOneYearFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvDIYFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            clearTimeTexts();
            dismiss();
            if (listener != null) {
                listener.dismiss();
                listener.onQuickFilterSelected(2022003);
            }
        });
        View item_filter_oneyear= popupView.findViewById(R.id.rl_time_filter_oneyear);
        item_filter_oneyear.setOnClickListener(v -> {
            ivAllSelect.setVisibility(View.GONE);
            ivSevenDaysSelect.setVisibility(View.GONE);
            ivOneMonthSelect.setVisibility(View.GONE);
            ivOneYearSelect.setVisibility(View.VISIBLE);
            ivDIYSelect.setVisibility(View.GONE);

            tvAllFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvSevenDaysFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvOneMothFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            tvOneYearFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
            tvDIYFilte.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            clearTimeTexts();
            dismiss();
            if (listener != null) {
                listener.dismiss();
                listener.onQuickFilterSelected(2022004);
            }
        });
    }

    /**
     * Opens the start-date dialog or closes it if it is already showing. The dialog is built once,
     * with today's date as its initial date, and the same instance is reused afterwards.
     */
    private void showStartDatePicker() {

        if (context == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (startDatePicker == null) {

            startDatePicker = new DatePickerDialog(context, R.style.dialog_date, (view, year1, monthOfYear, dayOfMonth) -> {
                // Builds a zero-padded yyyy-MM-dd string; the picker's month is 0-based, hence the
                // +1. For example, monthOfYear 2 and day 5 give "-03-05", because 0 + "" yields
                // "0".
                String date = year1 + "-" + ((monthOfYear + 1) < 10 ? 0 + "" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? 0 + "" + dayOfMonth : dayOfMonth);
                tvStartTime.setText(date);
                // Appending 00:00:00 anchors the start at the beginning of the chosen day.
                startTime = DateUtil2.parseToMillis(date + " 00:00:00","yyyy-MM-dd HH:mm:ss");
            }, year, month, day);
        }
        if (startDatePicker == null) return;
        if (!startDatePicker.isShowing()) {
            startDatePicker.show();
            // The dialog's buttons are recolored only after show(), because an AlertDialog's
            // buttons are not available before the dialog is created.
            startDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            startDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        } else {
            startDatePicker.dismiss();
        }

    }

    /**
     * Mirrors showStartDatePicker for the end date: the dialog is built once, reused, and each
     * click toggles it open or closed.
     */
    private void showEndDatePicker() {

        if (context == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (endDatePicker == null) {
            endDatePicker = new DatePickerDialog(context, R.style.dialog_date, (view, year12, monthOfYear, dayOfMonth) -> {
                String dateStr = year12 + "-" + ((monthOfYear + 1) < 10 ? 0 + "" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? 0 + "" + dayOfMonth : dayOfMonth);
                // Appending 23:59:59 makes the range include the whole end day.
                long timeStamp = DateUtil2.parseToMillis(dateStr + " 23:59:59","yyyy-MM-dd HH:mm:ss");

                // A rejected pick shows a toast and leaves both the previous end text and endTime
                // unchanged.
                if(timeStamp<startTime){
                    ToastUtil.show("结束时间不能小于最早时间");
                }else {
                    tvEndTime.setText(dateStr);
                    endTime = timeStamp;
                }
            }, year, month, day);
        }
        if (!endDatePicker.isShowing()) {
            endDatePicker.show();
            endDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
            endDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

        } else {
            endDatePicker.dismiss();
        }
    }

    public interface OnTimeSelectListener {
        void onQuickFilterSelected(int type); // type: 2022001=全部, 2022002=近7天, 2022003=近一个月, 2022004=近一年

        void onCustomTimeSelected(long startTime, long endTime);

        void dismiss();
    }

    /**
     * Clears the texts and resets startTime and endTime to 0 ("not picked").
     */
    private void clearTimeTexts() {
        tvEndTime.setText("");
        tvStartTime.setText("");
        startTime = 0;
        endTime = 0;
    }


    /**
     * Puts the popup into the "all" state: only its marker is shown, only its label uses the
     * selected color, and the custom dates are reset.
     */
    private void selectAllFilter(){
        ivAllSelect.setVisibility(View.VISIBLE);
        ivSevenDaysSelect.setVisibility(View.GONE);
        ivOneMonthSelect.setVisibility(View.GONE);
        ivOneYearSelect.setVisibility(View.GONE);
        ivDIYSelect.setVisibility(View.GONE);

        tvAllFilte.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
        tvSevenDaysFilte.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
        tvOneMothFilte.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
        tvOneYearFilte.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
        tvDIYFilte.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));

        clearTimeTexts();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The popup slides in from one parent height above (Y from -1 to 0 in parent-relative
        // units) over 200 ms, slowing toward the end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, 0
        );
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The reverse of the show animation: it slides up from 0 to -1 parent heights over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1
        );
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);
        return animation;
    }
}
