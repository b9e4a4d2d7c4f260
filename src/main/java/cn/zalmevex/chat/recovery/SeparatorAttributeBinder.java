package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorHandler;
import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import androidx.annotation.NonNull;
import android.view.View;

public class SeparatorAttributeBinder extends QMUISkinRuleColorHandler {
    @Override
    public void handle(@NonNull View view, @NonNull String attr, int value) {
        // Only IQMUILayout takes separator values. Any other view goes to the default handling
        // instead.
        if (view instanceof IQMUILayout) {
            // Names are matched case-sensitively with equals. An unmatched name on a IQMUILayout
            // is silently ignored.
            if ("topSeparator".equals(attr)) {
                ((IQMUILayout) view).updateTopSeparatorColor(value);
            } else if ("bottomSeparator".equals(attr)) {
                ((IQMUILayout) view).updateBottomSeparatorColor(value);
            } else if ("LeftSeparator".equals(attr)) {
                ((IQMUILayout) view).updateLeftSeparatorColor(value);
            } else if ("rightSeparator".equals(attr)) {
                ((IQMUILayout) view).updateRightSeparatorColor(value);
            }
        } else {
            QMUISkinHelper.warnRuleNotSupport(view, attr);
        }
    }
}
