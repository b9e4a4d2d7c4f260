package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The labels of the newer order page, on a lighter background.
 */
public class MyLabelsV2View extends MyLabelsView {

    public MyLabelsV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int labelBackground() {
        return cn.misatix.data.chatrecoverlib.R.drawable.shape_label_v2_bg;
    }
}
