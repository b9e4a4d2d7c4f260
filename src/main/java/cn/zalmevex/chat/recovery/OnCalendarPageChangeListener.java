/*
 * Single-method callback that receives the calendar, its layout type, page position, date and
 * change behavior when a page changes.
 */
package cn.zalmevex.chat.recovery;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarPageChangeListener {

    void onPageChanged(BaseCalendar calendar, int layoutType, int position, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
