/*
 * Skin rule handler that applies a resolved color state list as a border or stroke color. handle
 * picks the setter by view type. Layouts implementing IQMUILayout, radius image views and slider
 * thumbs get only the list's default color. Round buttons get the whole list through
 * setStrokeColors. Any other view gets a warning through warnRuleNotSupport and is left unchanged.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;
import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import androidx.annotation.NonNull;
import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 对于只有 borderColor 属性的控件，只处理颜色相关的换肤
 */
public class SkinBorderColorHandler extends QMUISkinRuleColorStateListHandler {
    @Override
    protected void handle(@NonNull View target, @NonNull String name, ColorStateList colorStateList) {
        // A null list returns before any setter or warning is called.
        if (colorStateList == null) {
            return;
        }
        // Types are tested in order and the first match wins, so a view that implements
        // IQMUILayout uses that setter even if it also matches a later type.
        if (target instanceof IQMUILayout) {
            ((IQMUILayout) target).setBorderColor(colorStateList.getDefaultColor());
        } else if (target instanceof QMUIRadiusImageView) {
            ((QMUIRadiusImageView) target).setBorderColor(colorStateList.getDefaultColor());
        } else if (target instanceof QMUIRoundButton) {
            ((QMUIRoundButton) target).setStrokeColors(colorStateList);
        } else if (target instanceof QMUISlider.DefaultThumbView) {
            ((QMUISlider.DefaultThumbView) target).setBorderColor(colorStateList.getDefaultColor());
        }  else {
            // Other view types are passed to warnRuleNotSupport rather than failing.
            QMUISkinHelper.warnRuleNotSupport(target, name);
        }
    }


}
