// Stand-in for ncalendar 5.x (com.necer, not served): one month or week page as a grid of day
// cells. bindView shows the day of the cell's date when the cell is a TextView.
package com.necer.view;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.joda.time.LocalDate;

import java.util.List;

public class CalendarView2 extends GridView {
    private final List<LocalDate> dateList;

    public CalendarView2(Context context, List<LocalDate> dateList) {
        super(context);
        this.dateList = dateList;
        setNumColumns(7);
    }

    public void bindView(int position, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(dateList.get(position).getDayOfMonth()));
        }
    }
}
