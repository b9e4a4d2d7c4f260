/*
 * Shows a time-filter popup that drops from the top, with four preset ranges and a custom
 * start/end range. A preset row marks only itself, resets the custom dates, closes the popup and
 * sends its own fixed integer code through onQuickFilterSelected. The custom range comes from two
 * date pickers, created on first use, that fill startTime and endTime. The confirm button marks
 * the custom row and sends both values through onTimeRangeSelected. In the confirm and preset
 * paths, the popup dismisses itself first, then calls listener.dismiss, then the result callback.
 */
package cn.misatix.data.recover.core.mvp.ui.datepicker;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateFormatter;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.PickerBuilder;
import cn.zalmevex.chat.recovery.PickerView;
import cn.zalmevex.chat.recovery.ToastUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class FilteNewTimeSelectDatepicker extends BasePopupWindow {

    /**
     * 0 means no start date has been picked, and confirm is refused while it stays 0.
     */
    public long startTime = 0;
    /**
     * Defaults to the moment of construction. A custom range can therefore be confirmed with only
     * a start picked, and it then ends at that moment.
     */
    public long endTime = System.currentTimeMillis();

    public PickerView startPickerDialog;
    public PickerBuilder startPickerDialogHolder;

    public PickerView endPickerDialog;
    public PickerBuilder endPickerDialogHolder;
    /**
     * Inflated by a field initializer after super(context), so it exists before the constructor
     * body calls setContentView and looks up views.
     */
    public View popupView = createPopupById(R.layout.layout_new_filter_time_popupwindow);
    public TimeFilterListener listener;
    public TextView startTimeView;
    public TextView endTimeView;
    public Context context;

    public FilteNewTimeSelectDatepicker(Context context, TimeFilterListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setContentView(popupView);

        startTimeView = popupView.findViewById(R.id.tv_starttime);
        endTimeView = popupView.findViewById(R.id.tv_endtime);
        Button timeSureBtn = popupView.findViewById(R.id.btn_time_sure);
        ImageView iv_filter_all_chose = popupView.findViewById(R.id.iv_filter_all_chose);
        ImageView iv_filter_7days_chose = popupView.findViewById(R.id.iv_filter_7days_chose);
        ImageView iv_filter_onemonth_chose = popupView.findViewById(R.id.iv_filter_onemonth_chose);
        ImageView iv_filter_oneyear_chose = popupView.findViewById(R.id.iv_filter_oneyear_chose);
        ImageView iv_filter_diy_chose = popupView.findViewById(R.id.iv_filter_diy_chose);

        TextView tv_filter_all_chose = popupView.findViewById(R.id.tv_filter_all_chose);
        TextView tv_filter_7days_chose = popupView.findViewById(R.id.tv_filter_7days_chose);
        TextView tv_filter_onemonth_chose = popupView.findViewById(R.id.tv_filter_onemonth_chose);
        TextView tv_filter_oneyear_chose = popupView.findViewById(R.id.tv_filter_oneyear_chose);
        TextView tv_filter_diy_chose = popupView.findViewById(R.id.tv_filter_diy_chose);

        // Only the all-time label is given the select color here; which check mark shows at first
        // is left to the layout.
        tv_filter_all_chose.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder and its PickerView are made on the first tap and kept in fields, so
                // later taps reuse the same picker and its callback.
                if (startPickerDialogHolder == null) {
                    startPickerDialogHolder = new PickerBuilder(context, (date, v) -> {
                        startTimeView.setText(DateFormatter.formatDate(date.getTime()));
                        // The label shows the picked date formatted as is, while startTime is set
                        // to the start of that day through FooterViewFactory.
                        startTime = FooterViewFactory.startOfDayMillis(date);
                    });
                    startPickerDialog = startPickerDialogHolder.build();
                }
                if (startPickerDialog.getDialog() == null) {
                    startPickerDialog.show();
                }
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (endPickerDialogHolder == null) {
                    endPickerDialogHolder = new PickerBuilder(context, (date, v) -> {
                        // The raw picked millis are compared with startTime, which is already a
                        // start-of-day value. If the picked time is earlier, a toast is shown and
                        // neither the label nor endTime changes.
                        if (date.getTime() < startTime) {
                            ToastUtil.show("请选择正确的最晚时间");
                        } else {
                            endTimeView.setText(DateFormatter.formatDate(date.getTime()));
                            // Set to the end of the picked day, so picking the same day as start
                            // and end covers that whole day.
                            endTime = FooterViewFactory.endOfDayMillis(date);
                        }
                    });
                    endPickerDialog = endPickerDialogHolder.build();
                }
                if (endPickerDialog.getDialog() == null) {
                    endPickerDialog.show();
                }
            }
        });

        timeSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startTime is 0 until a start date is picked, and again after any preset row
                // resets it. In that case a toast is shown and the popup stays open with its state
                // unchanged.
                if (startTime == 0 || endTime == 0) {
                    ToastUtil.show("请选择正确的自定义时间");
                    return;
                }
                // On success the custom row becomes the only marked option: its check mark is the
                // only one visible and its label the only one in the select color. Each preset row
                // uses the same pattern for its own row.
                dismiss();
                iv_filter_all_chose.setVisibility(View.GONE);
                iv_filter_7days_chose.setVisibility(View.GONE);
                iv_filter_onemonth_chose.setVisibility(View.GONE);
                iv_filter_oneyear_chose.setVisibility(View.GONE);
                iv_filter_diy_chose.setVisibility(View.VISIBLE);

                tv_filter_all_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_7days_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_onemonth_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_oneyear_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_diy_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_select));

                // dismiss comes before the range is delivered, the same order the preset rows use.
                if (listener != null) {
                    listener.dismiss();
                    listener.onTimeRangeSelected(startTime, endTime);
                }
            }
        });

        // Each preset row runs the same steps: mark only itself, clear the custom range, close the
        // popup, then send its own code. This row sends 2022001, and the next three rows send
        // 2022002, 2022003 and 2022004 in order.
        popupView.findViewById(R.id.rl_time_filter_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_filter_all_chose.setVisibility(View.VISIBLE);
                iv_filter_7days_chose.setVisibility(View.GONE);
                iv_filter_onemonth_chose.setVisibility(View.GONE);
                iv_filter_oneyear_chose.setVisibility(View.GONE);
                iv_filter_diy_chose.setVisibility(View.GONE);

                tv_filter_all_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
                tv_filter_7days_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_onemonth_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_oneyear_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_diy_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));

                // The displayed dates are cleared and startTime and endTime go back to their
                // defaults, so a later confirm needs a newly picked start.
                clearTimeViews();
                dismiss();

                if (listener != null) {
                    listener.dismiss();
                    // The code is a plain int passed as is; this class reads nothing back from it.
                    listener.onQuickFilterSelected(2022001);
                }
            }
        });
        popupView.findViewById(R.id.rl_time_filter_7days).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_filter_all_chose.setVisibility(View.GONE);
                iv_filter_7days_chose.setVisibility(View.VISIBLE);
                iv_filter_onemonth_chose.setVisibility(View.GONE);
                iv_filter_oneyear_chose.setVisibility(View.GONE);
                iv_filter_diy_chose.setVisibility(View.GONE);

                tv_filter_all_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_7days_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
                tv_filter_onemonth_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_oneyear_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_diy_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));

                clearTimeViews();
                dismiss();

                if (listener != null) {
                    listener.dismiss();
                    // The same steps as the first preset, with this row's own code.
                    listener.onQuickFilterSelected(2022002);
                }

            }
        });
        popupView.findViewById(R.id.rl_time_filter_onemonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_filter_all_chose.setVisibility(View.GONE);
                iv_filter_7days_chose.setVisibility(View.GONE);
                iv_filter_onemonth_chose.setVisibility(View.VISIBLE);
                iv_filter_oneyear_chose.setVisibility(View.GONE);
                iv_filter_diy_chose.setVisibility(View.GONE);

                tv_filter_all_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_7days_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_onemonth_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
                tv_filter_oneyear_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_diy_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));

                clearTimeViews();
                dismiss();
                if (listener != null) {
                    listener.dismiss();
                    listener.onQuickFilterSelected(2022003);
                }
            }
        });
        popupView.findViewById(R.id.rl_time_filter_oneyear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_filter_all_chose.setVisibility(View.GONE);
                iv_filter_7days_chose.setVisibility(View.GONE);
                iv_filter_onemonth_chose.setVisibility(View.GONE);
                iv_filter_oneyear_chose.setVisibility(View.VISIBLE);
                iv_filter_diy_chose.setVisibility(View.GONE);

                tv_filter_all_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_7days_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_onemonth_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
                tv_filter_oneyear_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
                tv_filter_diy_chose.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));

                clearTimeViews();
                dismiss();
                if (listener != null) {
                    listener.dismiss();
                    listener.onQuickFilterSelected(2022004);
                }

            }
        });

    }

    /**
     * Uses the content view's measured width, which is 0 until that view has been measured.
     */
    @Override
    public int getWidth() {
        return getContentView().getMeasuredWidth();
    }

    /**
     * Slides in from the top. The matching dismiss animation slides back out to the top.
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toDismiss();
    }

    /**
     * Clears both labels and resets startTime to 0 and endTime to the current time. After any
     * preset, a custom range must start again with a new start date before confirm is accepted.
     */
    private void clearTimeViews() {
        endTimeView.setText("");
        startTimeView.setText("");
        startTime = 0;
        endTime = System.currentTimeMillis();
    }

    private int dipToPx(Context context, float f) {
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Implemented by the host. dismiss is called right before each result, and
     * onQuickFilterSelected receives one of the four codes the preset rows send.
     */
    public interface TimeFilterListener {

        void dismiss();


        void onTimeRangeSelected(long startTime, long endTime);

        void onQuickFilterSelected(int filterType);

    }
}
