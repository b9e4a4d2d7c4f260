/*
 * Builds a date-range filter dialog that keeps the chosen range in the starttime and endtime
 * fields, both in epoch milliseconds. The four preset options (all, today, last week, last month)
 * each set both fields at once and clear the custom date labels. The start and end labels instead
 * deselect the presets and open a DatePickerDialog, which is created on first use and reused after
 * that. The submit button passes the current pair to the TimeSelectListener, if one is set, and
 * then closes the dialog. The close icon closes it without reporting anything.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.chatrecoverlib.R;

import java.util.Calendar;
import java.util.Date;
import android.app.AlertDialog;

public class TimeFilterDialog {

    public AlertDialog dialog;
    public Context context;

    public TextView tv_all;
    public TextView tv_today;
    public TextView tv_week;
    public TextView tv_month;
    public TextView tv_starttime;
    public TextView tv_endtime;

    public TimeSelectListener listener;

    public DatePickerDialog startDatePickerDialog;
    public DatePickerDialog endDatePickerDialog;


    /**
     * Range bounds in epoch milliseconds. A starttime of 0 is what the "all" option uses for no
     * lower bound. Both fields keep their last values across show/dismiss cycles because nothing
     * resets them on dismiss.
     */
    public long starttime;
    public long endtime;

    public TimeFilterDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_time_filter, null);
        builder.setView(view);

        tv_all = view.findViewById(R.id.tv_all);
        tv_today = view.findViewById(R.id.tv_today);
        tv_week = view.findViewById(R.id.tv_week);
        tv_month = view.findViewById(R.id.tv_month);
        tv_starttime = view.findViewById(R.id.tv_starttime);
        tv_endtime = view.findViewById(R.id.tv_endtime);

        // The initial state matches the "all" option that is marked selected below. The endtime is
        // captured at construction, so it stays at that moment until some option or date is
        // chosen.
        endtime = System.currentTimeMillis();
        starttime = 0;

        tv_all.setSelected(true);

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlySelected(tv_all);
                endtime = System.currentTimeMillis();
                starttime = 0;
            }
        });

        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlySelected(tv_today);
                endtime = System.currentTimeMillis();
                // "Today" runs from the start of day returned by startOfDayMillis up to now.
                starttime = FooterViewFactory.startOfDayMillis(new Date());
            }
        });
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlySelected(tv_week);
                endtime = System.currentTimeMillis();
                starttime = endtime - 7 * 24 * 60 * 60 * 1000L;
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlySelected(tv_month);
                endtime = System.currentTimeMillis();
                // The long literal at the end makes the last multiplication long, which matters
                // here: 30*24*60*60 is 2,592,000 as an int, and times 1000L it gives 2,592,000,000
                // ms, which is above the int maximum of about 2.1 billion.
                starttime = endtime - 30 * 24 * 60 * 60 * 1000L;
            }
        });

        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only clears the preset highlight. The preset's starttime and endtime stay
                // in force until a date is actually set, so cancelling the picker submits the old
                // range with nothing highlighted.
                resetUi();
                showStartDateDialogPick();
            }
        });

        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetUi();
                showEndDateDialogPick();
            }
        });


        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelected(starttime, endtime);
                }
                dismiss();
            }
        });

        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Makes the given preset the only visible choice: it clears the other presets and blanks both
     * custom date labels, so a preset and a custom date are never shown together.
     */
    private void onlySelected(TextView tv) {
        resetUi();
        tv_starttime.setText("");
        tv_endtime.setText("");
        tv.setSelected(true);
    }

    private void resetUi() {
        tv_all.setSelected(false);
        tv_today.setSelected(false);
        tv_week.setSelected(false);
        tv_month.setSelected(false);
    }


    /**
     * The picker is built once, starting on today's date; later calls reuse the same instance. A
     * second call while it is showing dismisses it instead of opening it again.
     */
    private void showEndDateDialogPick() {
        if (null == context) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (null == endDatePickerDialog) {
            endDatePickerDialog = new DatePickerDialog(context, R.style.dialog_date
                    , new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months are 0-based, hence the +1. One-digit values get a leading
                    // zero, for example month index 2 becomes "03" and day 5 becomes "05", so the
                    // string matches the yyyy-MM-dd pattern parsed below.
                    String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) :
                            (month + 1)) + "-" +
                            ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);

                    // The end is set to 23:59:59 of the chosen day so that the whole day is
                    // included. A result earlier than the current starttime, which may come from a
                    // preset, is rejected with a toast, and the previous endtime and label are
                    // kept.
                    long time = DateUtil2.parseToMillis(date + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                    if (time < starttime) {
                        ToastUtil.show("结束时间不能小于最早时间");
                        return;
                    }

                    tv_endtime.setText(date);
                    endtime = time;


                }
            }, year, month, day);
        }
        if (!endDatePickerDialog.isShowing()) {
            // The button colours are applied after show(), because AlertDialog's getButton only
            // returns the buttons once the dialog has been shown.
            endDatePickerDialog.show();
            endDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);//取消字体颜色
            endDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);//确定字体颜色

        } else {
            endDatePickerDialog.dismiss();
        }
    }


    private void showStartDateDialogPick() {
        if (null == context) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (null == startDatePickerDialog) {
            startDatePickerDialog = new DatePickerDialog(context, R.style.dialog_date
                    , new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String date = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) :
                            (month + 1)) + "-" +
                            ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);

                    tv_starttime.setText(date);
                    // The start is set to 00:00:00 of the chosen day, so together with the
                    // 23:59:59 end a single picked day covers its full span.
                    starttime = DateUtil2.parseToMillis(date + " 00:00:00", "yyyy-MM-dd HH:mm:ss");


                }
            }, year, month, day);
        }
        if (null == startDatePickerDialog) {
            return;
        }
        if (!startDatePickerDialog.isShowing()) {
            startDatePickerDialog.show();
            startDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);//取消字体颜色
            startDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);//确定字体颜色

        } else {
            startDatePickerDialog.dismiss();
        }
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Sizing happens after dialog.show() so that it acts on the window that now exists. The width
     * is 85% of the screen width, for example 1080 px gives 918 px. Any exception here is caught
     * and not rethrown.
     */
    public void show() {
        try {
            dialog.show();
            // 设置宽度
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (width * 0.85);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }

    }

    /**
     * Receives the submitted range as epoch milliseconds, start first.
     */
    public interface TimeSelectListener {
        void onTimeSelected(long starttime, long endtime);
    }
}
