// Stand-in for badgeview (q.rorbin, not served): a red round badge with a number, put in the
// target view's parent; a number of 0 hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QBadgeView extends TextView {

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public QBadgeView bindTarget(View target) {
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).addView(this);
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }
}
