package cn.zalmevex.chat.recovery;

import android.app.DatePickerDialog;

import java.util.Calendar;

/**
 * The time picker a PickerBuilder builds: a date dialog that opens on the options' date (today if
 * none) and hands the chosen day to the options' listener. getDialog() is the open dialog, null
 * when none is open.
 */
public class PickerView {
    public final PickerOptions options;
    public DatePickerDialog dialog;

    public PickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Calendar calendar = options.date != null ? options.date : Calendar.getInstance();
        dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            options.timeSelectListener.onTimeSelect(chosen.getTime(), view);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setOnDismissListener(d -> dialog = null);
        dialog.show();
    }

    public DatePickerDialog getDialog() {
        return dialog;
    }
}
