package cn.zalmevex.chat.recovery;

import android.view.View;

import java.util.Date;

/**
 * Gets the date the user confirmed in a time picker.
 */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View view);
}
