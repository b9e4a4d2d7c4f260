package cn.zalmevex.chat.recovery;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 对于只有 borderColor 属性的控件，只处理颜色相关的换肤
 */
public class SkinBorderColorHandler extends TintAwareBase {
    @Override
    public void handle(@NonNull4 View target, @NonNull4 String name, ColorStateList colorStateList) {
        // Without a color list there is nothing to apply, so the view is left unchanged.
        if (colorStateList == null) {
            return;
        }
        // Most targets take only the default color. QMUIRoundButton gets the full list so its
        // stroke can follow view state.
        if (target instanceof SeparatorView) {
            ((SeparatorView) target).setBorderColor(colorStateList.getDefaultColor());
        } else if (target instanceof QMUIRadiusImageView) {
            ((QMUIRadiusImageView) target).setBorderColor(colorStateList.getDefaultColor());
        } else if (target instanceof QMUIRoundButton) {
            ((QMUIRoundButton) target).setStrokeColors(colorStateList);
        } else if (target instanceof QMUISlider.DefaultThumbView) {
            ((QMUISlider.DefaultThumbView) target).setBorderColor(colorStateList.getDefaultColor());
        }  else {
            // Other view types are passed to warnUnsupportedRule rather than failing.
            ViewAttributeUtils.warnUnsupportedRule(target, name);
        }
    }


}
