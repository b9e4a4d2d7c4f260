/*
 * Drop-down time filter with five options: all, last seven days, one month, one year, and a custom
 * range chosen through two lazily built date pickers. Each selection leaves exactly one check mark
 * visible and one label in the selected colour, then reports through FilterCallback with dismiss
 * called first. Preset rows pass a fixed integer code to onPresetSelected and clear any custom
 * range; the confirm button passes the custom range to onCustomRangeSelected. startTime and
 * endTime use 0 to mean not chosen, and clearTimeTexts resets them together with their labels.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TimeFilterPopup extends PopupWindow {

    public Context context;
    /**
     * 0 means no start has been chosen; confirm treats that as incomplete, and the end picker then
     * accepts any date.
     */
    public long startTime = 0;
    public long endTime;
    public PickerBuilder startPicker;
    public PickerBuilder endPicker;
    public PickerView startPickerView;
    public PickerView endPickerView;
    public TextView startTimeView;
    public TextView endTimeView;

    public ImageView allCheck;
    public ImageView sevenDaysCheck;
    public ImageView oneMonthCheck;
    public ImageView oneYearCheck;
    public ImageView customCheck;
    public TextView allText;
    public TextView sevenDaysText;
    public TextView oneMonthText;
    public TextView oneYearText;
    public TextView customText;
    /**
     * The click handlers use the constructor parameter rather than this field, so reassigning it
     * does not redirect them.
     */
    public FilterCallback listener;

    public TimeFilterPopup(Context context, final FilterCallback onFilterSelected) {
        super();
        this.context = context;
        this.listener = onFilterSelected;
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_new_filter_time_popupwindow, null);
        Button surebtn = (Button) view.findViewById(R.id.btn_time_sure);
        startTimeView = (TextView) view.findViewById(R.id.tv_starttime);
        endTimeView = (TextView) view.findViewById(R.id.tv_endtime);
        allCheck = (ImageView) view.findViewById(R.id.iv_filter_all_chose);
        sevenDaysCheck = (ImageView) view.findViewById(R.id.iv_filter_7days_chose);
        oneMonthCheck = (ImageView) view.findViewById(R.id.iv_filter_onemonth_chose);
        oneYearCheck = (ImageView) view.findViewById(R.id.iv_filter_oneyear_chose);
        customCheck = (ImageView) view.findViewById(R.id.iv_filter_diy_chose);

        allText = (TextView) view.findViewById(R.id.tv_filter_all_chose);
        sevenDaysText = (TextView) view.findViewById(R.id.tv_filter_7days_chose);
        oneMonthText = (TextView) view.findViewById(R.id.tv_filter_onemonth_chose);
        oneYearText = (TextView) view.findViewById(R.id.tv_filter_oneyear_chose);
        customText = (TextView) view.findViewById(R.id.tv_filter_diy_chose);

        allText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
        // Must run after the views above are looked up, since it touches every check mark, label
        // and time field; the popup opens with All selected and no custom range.
        selectAllOption();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置开始时间选择
        startTimeView.setOnClickListener(v -> {
            // The picker is created on the first tap and reused afterwards, so its callback and
            // dialog survive later opens; it is shown only while getDialog() returns null.
            if (startPicker == null) {
                startPicker = new PickerBuilder(this.context, (date, v1) -> {
                    startTimeView.setText(DateFormatter.formatDate(date.getTime()));
                    // Stores the value that FooterViewFactory.startOfDayMillis derives from the
                    // picked date; confirm and the end picker both read it.
                    startTime = FooterViewFactory.startOfDayMillis(date);
                });
                startPickerView = startPicker.build();
            }
            if (startPickerView.getDialog() == null) {
                startPickerView.show();
            }
        });
        //设置结束时间选择
        endTimeView.setOnClickListener(v -> {
            if (endPicker == null) {
                endPicker = new PickerBuilder(this.context, (date, v1) -> {
                    // The raw picked time is compared with startTime; an earlier end leaves
                    // endTime and its label unchanged and shows a toast.
                    if (date.getTime() < startTime) {
                        ToastUtil.show("结束时间不能小于最早时间");
                        return;
                    }
                    endTimeView.setText(DateFormatter.formatDate(date.getTime()));
                    endTime = FooterViewFactory.endOfDayMillis(date);
                });
                endPickerView = endPicker.build();
            }
            if (endPickerView.getDialog() == null) {
                endPickerView.show();
            }
        });
        //确定钮触发
        surebtn.setOnClickListener(view1 -> {
            // Three outcomes: both labels empty closes the popup with no callback; one side
            // missing keeps it open with a toast; otherwise it closes, marks Custom and reports
            // the range. For example, picking only a start leaves endTime 0 and shows the toast.
            if (TextUtils.isEmpty(startTimeView.getText()) && TextUtils.isEmpty(endTimeView.getText())) {
                dismiss();
            } else if (startTime == 0 || endTime == 0) {
                ToastUtil.show("请选择正确的自定义时间");
            } else {
                dismiss();
                allCheck.setVisibility(View.GONE);
                sevenDaysCheck.setVisibility(View.GONE);
                oneMonthCheck.setVisibility(View.GONE);
                oneYearCheck.setVisibility(View.GONE);
                customCheck.setVisibility(View.VISIBLE);

                allText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                sevenDaysText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                oneMonthText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                oneYearText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
                customText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));

                if (onFilterSelected != null) {
                    // Here and in every preset handler, dismiss on the callback runs before the
                    // range or preset is reported.
                    onFilterSelected.dismiss();
                    onFilterSelected.onCustomRangeSelected(startTime, endTime);
                }
            }
        });
        //筛选全部
        view.findViewById(R.id.rl_time_filter_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the marks and clears any custom range before closing and reporting the
                // All code.
                selectAllOption();
                dismiss();
                if (onFilterSelected != null) {
                    onFilterSelected.dismiss();
                    onFilterSelected.onPresetSelected(2022001);
                }
            }
        });
        //筛选近7天
        view.findViewById(R.id.rl_time_filter_7days).setOnClickListener(v -> {
            // Each preset handler hides every check mark but its own and recolours the labels the
            // same way, then clears the custom range and closes.
            allCheck.setVisibility(View.GONE);
            sevenDaysCheck.setVisibility(View.VISIBLE);
            oneMonthCheck.setVisibility(View.GONE);
            oneYearCheck.setVisibility(View.GONE);
            customCheck.setVisibility(View.GONE);

            allText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            sevenDaysText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
            oneMonthText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            oneYearText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            customText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));

            // Clearing the custom range means a later confirm with empty labels just closes
            // instead of reporting a stale range.
            clearTimeTexts();
            dismiss();
            if (onFilterSelected != null) {
                onFilterSelected.dismiss();
                onFilterSelected.onPresetSelected(2022002);
            }
        });
        //筛选近1个月
        view.findViewById(R.id.rl_time_filter_onemonth).setOnClickListener(v -> {
            allCheck.setVisibility(View.GONE);
            sevenDaysCheck.setVisibility(View.GONE);
            oneMonthCheck.setVisibility(View.VISIBLE);
            oneYearCheck.setVisibility(View.GONE);
            customCheck.setVisibility(View.GONE);

            allText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            sevenDaysText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            oneMonthText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
            oneYearText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            customText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));

            clearTimeTexts();
            dismiss();
            if (onFilterSelected != null) {
                onFilterSelected.dismiss();
                onFilterSelected.onPresetSelected(2022003);
            }
        });

        //筛选近1年
        view.findViewById(R.id.rl_time_filter_oneyear).setOnClickListener(v -> {
            allCheck.setVisibility(View.GONE);
            sevenDaysCheck.setVisibility(View.GONE);
            oneMonthCheck.setVisibility(View.GONE);
            oneYearCheck.setVisibility(View.VISIBLE);
            customCheck.setVisibility(View.GONE);

            allText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            sevenDaysText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            oneMonthText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));
            oneYearText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_select));
            customText.setTextColor(this.context.getResources().getColor(R.color.text_piceker_unselect));

            clearTimeTexts();
            dismiss();
            if (onFilterSelected != null) {
                onFilterSelected.dismiss();
                onFilterSelected.onPresetSelected(2022004);
            }
        });
    }

    /**
     * Marks only All as selected and clears the custom range; the constructor and the All row both
     * use it.
     */
    private void selectAllOption() {
        allCheck.setVisibility(View.VISIBLE);
        sevenDaysCheck.setVisibility(View.GONE);
        oneMonthCheck.setVisibility(View.GONE);
        oneYearCheck.setVisibility(View.GONE);
        customCheck.setVisibility(View.GONE);

        allText.setTextColor(context.getResources().getColor(R.color.text_piceker_select));
        sevenDaysText.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
        oneMonthText.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
        oneYearText.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));
        customText.setTextColor(context.getResources().getColor(R.color.text_piceker_unselect));

        clearTimeTexts();
    }

    /**
     * Opens below parent with the top window animation, shifted by xOffset and yOffset and aligned
     * bottom-centre.
     */
    public void showAt(View parent, int xOffset, int yOffset) {
        setAnimationStyle(R.style.windowAnimTop);
        showAsDropDown(parent, xOffset, yOffset, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Labels and values are cleared together, so the empty-label check on confirm matches
     * startTime and endTime being 0.
     */
    private void clearTimeTexts() {
        endTimeView.setText("");
        startTimeView.setText("");
        startTime = 0;
        endTime = 0;
    }

    @Override
    public int getWidth() {
        // Reports the content view's measured width, which stays 0 until that view has been
        // measured.
        return getContentView().getMeasuredWidth();
    }

    private int dpToPx(Context c, float dip) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and adding 0.5 before
        // truncation gives 28.
        return (int) (dip * displayMetrics.density + 0.5f);
    }

    /**
     * Supplied by the caller; dismiss is invoked just before each selection report, and a custom
     * range arrives as the stored start and end millisecond values.
     */
    public interface FilterCallback {
        void dismiss();
        void onPresetSelected(int value);

        void onCustomRangeSelected(long start, long end);
    }
}
