package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.view.View;

public class SeparatorAttributeBinder extends BaseAttributeBinder {
    @Override
    public void apply(@NonNull View view, @NonNull String attr, int value) {
        // Only SeparatorView takes separator values. Any other view goes to the default handling
        // instead.
        if (view instanceof SeparatorView) {
            // Names are matched case-sensitively with equals. An unmatched name on a SeparatorView
            // is silently ignored.
            if ("topSeparator".equals(attr)) {
                ((SeparatorView) view).setTopSeparator(value);
            } else if ("bottomSeparator".equals(attr)) {
                ((SeparatorView) view).setBottomSeparator(value);
            } else if ("LeftSeparator".equals(attr)) {
                ((SeparatorView) view).setLeftSeparator(value);
            } else if ("rightSeparator".equals(attr)) {
                ((SeparatorView) view).setRightSeparator(value);
            }
        } else {
            DefaultTintHelper.applyDefault(view, attr);
        }
    }
}
