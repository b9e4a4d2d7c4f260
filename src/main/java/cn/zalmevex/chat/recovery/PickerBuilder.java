/*
 * Collects time-picker settings into one PickerOptions object through chained setters and turns it
 * into a PickerView. The constructor stores the context and the selection listener. Each setter
 * writes one or a few option fields and returns the same builder, so calls can be chained in any
 * order before build(). Nothing is checked or applied here; build() hands the accumulated options
 * to the PickerView constructor.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerBuilder {
    /**
     * Created with the argument 2 and filled in place by every setter; build() passes this same
     * instance on.
     */
    public PickerOptions options = new PickerOptions(2);

    /**
     * Context and listener are the only values set at construction; everything else keeps the
     * PickerOptions defaults unless a setter changes it.
     */
    public PickerBuilder(Context context, TimeSelectListener listener) {
        this.options.context = context;
        this.options.timeSelectListener = listener;
    }

    /**
     * Writes the same selectedIndex field as setSelectedIndex, so whichever of the two is called
     * last wins.
     */
    @Deprecated
    public PickerBuilder setSelectedItem(int selectedItem) {
        this.options.selectedIndex = selectedItem;
        return this;
    }

    public PickerBuilder setSelectedIndex(int selectedIndex) {
        this.options.selectedIndex = selectedIndex;
        return this;
    }

    public PickerBuilder setOffset(int offset) {
        this.options.offset = offset;
        return this;
    }

    public PickerBuilder setOutsideCancelable(boolean cancelable) {
        this.options.outsideCancelable = cancelable;
        return this;
    }

    public PickerBuilder setCancelable(boolean cancelable) {
        this.options.cancelable = cancelable;
        return this;
    }

    public PickerBuilder setDecorView(ViewGroup decorView) {
        this.options.decorView = decorView;
        return this;
    }

    public PickerBuilder setTextSize(int textSize) {
        this.options.textSize = textSize;
        return this;
    }

    public PickerBuilder setTextColorOut(int color) {
        this.options.textColorOut = color;
        return this;
    }

    public PickerBuilder setTextColorCenter(int color) {
        this.options.textColorCenter = color;
        return this;
    }

    public PickerBuilder setDividerColor(int color) {
        this.options.dividerColor = color;
        return this;
    }

    public PickerBuilder setTitleText(String textContentTitle) {
        this.options.textContentTitle = textContentTitle;
        return this;
    }

    public PickerBuilder setOnClickListener(View.OnClickListener listener) {
        this.options.clickListener = listener;
        return this;
    }

    public PickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.options.dividerType = dividerType;
        return this;
    }

    public PickerBuilder setLabelStyle(LabelStrategy strategy) {
        this.options.labelStyle = strategy;
        return this;
    }

    public PickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * Stores the two calendars as given, without comparing them or checking for null.
     */
    public PickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        this.options.startDate = startDate;
        this.options.endDate = endDate;
        return this;
    }

    /**
     * Stores the date in its own field, separate from the two range bounds set by setDateRange.
     */
    public PickerBuilder setDate(Calendar date) {
        this.options.date = date;
        return this;
    }

    /**
     * Pattern and listener are set together, so a later call replaces both.
     */
    public PickerBuilder setDateListener(int pattern, DateListener dateListener) {
        this.options.pattern = pattern;
        this.options.dateListener = dateListener;
        return this;
    }

    /**
     * setCyclicEnabled, setCyclic and setLoop each write a separate option field, so setting one
     * leaves the other two unchanged.
     */
    public PickerBuilder setCyclicEnabled(boolean CyclicEnabled) {
        this.options.cyclicEnabled = CyclicEnabled;
        return this;
    }

    public PickerBuilder setCyclic(boolean cyclic) {
        this.options.cyclic = cyclic;
        return this;
    }

    /**
     * The parameter is named cyclic but is written to the loop field, not the cyclic one.
     */
    public PickerBuilder setLoop(boolean cyclic) {
        this.options.loop = cyclic;
        return this;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it are seen through
     * these options.
     */
    public PickerBuilder setType(boolean[] type) {
        this.options.type = type;
        return this;
    }

    public PickerBuilder setItemsVisibleCount(@ColorInt int count) {
        this.options.itemsVisibleCount = count;
        return this;
    }

    public PickerBuilder setSubmitText(String textContentConfirm) {
        this.options.textContentConfirm = textContentConfirm;
        return this;
    }

    public PickerBuilder setSubmitColor(int textColorConfirm) {
        this.options.textColorConfirm = textColorConfirm;
        return this;
    }

    public PickerBuilder setCancelColor(int textColorCancel) {
        this.options.textColorCancel = textColorCancel;
        return this;
    }

    public PickerBuilder setTitleBarColor(int bgColorTitle) {
        this.options.bgColorTitle = bgColorTitle;
        return this;
    }

    public PickerBuilder setBgColor(int bgColorWheel) {
        this.options.bgColorWheel = bgColorWheel;
        return this;
    }

    public PickerBuilder setCancelText(String textContentCancel) {
        this.options.textContentCancel = textContentCancel;
        return this;
    }

    public PickerBuilder setLineSpacing(@ColorInt int i) {
        this.options.lineSpacing = i;
        return this;
    }

    public PickerBuilder setLabelColor(@ColorInt int color) {
        this.options.labelColor = color;
        return this;
    }

    public PickerBuilder setTitleColor(@ColorInt int color) {
        this.options.titleColor = color;
        return this;
    }

    public PickerBuilder setCenterLabel(boolean isCenterLabel) {
        this.options.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * Sets all six unit labels at once in year, month, day, hours, minutes, seconds order; a null
     * argument stores null for that unit.
     */
    public PickerBuilder setButtonTexts(String year, String month, String day,
                                        String hours, String minutes, String seconds) {
        this.options.labelYear = year;
        this.options.labelMonth = month;
        this.options.labelDay = day;
        this.options.labelHours = hours;
        this.options.labelMinutes = minutes;
        this.options.labelSeconds = seconds;
        return this;
    }

    /**
     * Same argument order as setButtonTexts, but for the per-unit text colors.
     */
    public PickerBuilder setTextColors(int textColorYear, int textColorMonth, int textColorDay,
                                       int textColorHours, int textColorMinutes, int textColorSeconds) {
        this.options.textColorYear = textColorYear;
        this.options.textColorMonth = textColorMonth;
        this.options.textColorDay = textColorDay;
        this.options.textColorHours = textColorHours;
        this.options.textColorMinutes = textColorMinutes;
        this.options.textColorSeconds = textColorSeconds;
        return this;
    }


    /**
     * Passes this builder's own options object, not a copy, to the PickerView constructor; each
     * call creates a new view from the current settings.
     */
    public PickerView build() {
        return new PickerView(options);
    }
}
