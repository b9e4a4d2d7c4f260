package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Everything a PickerBuilder collects for the picker it builds. buildType tells which picker the
 * options are for (2: a time picker).
 */
public class PickerOptions {
    public final int buildType;
    public Context context;
    public TimeSelectListener timeSelectListener;
    public int itemsVisibleCount;
    public int selectedIndex;
    public int offset;
    public boolean outsideCancelable;
    public boolean cancelable;
    public ViewGroup decorView;
    public int textSize;
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;
    public String textContentTitle;
    public View.OnClickListener clickListener;
    public WheelView.DividerType dividerType;
    public LabelStrategy labelStyle;
    public float lineSpacingMultiplier;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public int pattern;
    public DateListener dateListener;
    public boolean cyclicEnabled;
    public boolean cyclic;
    public boolean loop;
    public boolean[] type;
    public String textContentConfirm;
    public int textColorConfirm;
    public int textColorCancel;
    public int bgColorTitle;
    public int bgColorWheel;
    public String textContentCancel;
    public int lineSpacing;
    public int labelColor;
    public int titleColor;
    public boolean isCenterLabel;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public int textColorYear;
    public int textColorMonth;
    public int textColorDay;
    public int textColorHours;
    public int textColorMinutes;
    public int textColorSeconds;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
