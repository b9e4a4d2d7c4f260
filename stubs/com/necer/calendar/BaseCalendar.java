// Stand-in for ncalendar 5.x (com.necer, not served): the pager of month or week pages, which the
// code only names in a page-change callback.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseCalendar extends ViewPager {

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
