package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.content.ContextCompat;

public class ActivityHelper {

    public static final ActivityHelper instance = new ActivityHelper();

    /** Colours the activity's status bar with the app's primary colour. */
    public void applyStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /** The activity behind a context, through its ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
