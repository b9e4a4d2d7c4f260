// Stand-in for htextview-base (com.hanks.htextview, not served): the animated text view, which the
// code only names as the view its text animators work on; here a plain TextView.
package com.hanks.htextview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {

    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
