// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): the wheel, of which
// the code uses only the kinds of divider line.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
