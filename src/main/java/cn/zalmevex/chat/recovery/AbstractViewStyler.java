/*
 * Turns a skin rule into a style lookup: handle resolves resId as a theme attribute, following
 * references, and hands the resource id to the subclass's applyStyle.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import android.util.TypedValue;
import androidx.annotation.NonNull;
import android.content.res.Resources;
import android.view.View;

public abstract class AbstractViewStyler implements IQMUISkinRuleHandler {

    @Override
    public final void handle(@NonNull QMUISkinManager attrs, @NonNull View view, @NonNull Resources.Theme theme, @NonNull String value, int resId) {
        TypedValue typedValue = new TypedValue();
        // A theme without the attribute leaves the new TypedValue untouched, so styleId arrives as
        // 0.
        theme.resolveAttribute(resId, typedValue, true);
        int viewStyleId = typedValue.resourceId;
        applyStyle(view, value, viewStyleId);
    }

    public abstract void applyStyle(@NonNull View view, @NonNull String value, int styleId);
}
