/*
 * QMUI skin handler that applies a resolved ColorStateList as a view's background tint through
 * TintableBackgroundView, and reports the rule as unsupported for views lacking that interface.
 */
package cn.zalmevex.chat.recovery;

import android.content.res.ColorStateList;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.view.TintableBackgroundView;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;

public class TintApplier extends QMUISkinRuleColorStateListHandler {
    @Override
    protected void handle(@NonNull View tintable, @NonNull String tintCallPath, ColorStateList tintColors) {
        // The tint list is passed on as given, so a null list reaches setSupportBackgroundTintList
        // unchanged.
        if (tintable instanceof TintableBackgroundView) {
            ((TintableBackgroundView) tintable).setSupportBackgroundTintList(tintColors);
        } else {
            // fallback
            QMUISkinHelper.warnRuleNotSupport(tintable, tintCallPath);
        }
    }
}
