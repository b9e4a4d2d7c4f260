package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Shows short texts as labels that wrap onto new lines.
 */
public class MyLabelsView extends ChipGroup {

    public MyLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setPadding(24, 8, 24, 8);
            textView.setBackgroundResource(labelBackground());
            addView(textView);
        }
    }

    int labelBackground() {
        return cn.misatix.data.chatrecoverlib.R.drawable.shape_label_bg;
    }
}
