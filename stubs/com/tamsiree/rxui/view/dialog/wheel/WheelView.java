// Stand-in for RxTool's RxUI WheelView (com.tamsiree.rxui, not served): the wheel's adapter and
// whether it turns round (cyclic), which its item recycler reads.
package com.tamsiree.rxui.view.dialog.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }
}
