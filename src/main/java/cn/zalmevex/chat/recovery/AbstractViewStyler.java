package cn.zalmevex.chat.recovery;

import android.content.res.Resources;
import android.view.View;

/**
 * handle is final so subclasses get the theme attribute already resolved into a style id.
 */
public abstract class AbstractViewStyler implements SkinRuleHandler {

    @Override
    public final void handle(@NonNull4 SkinManager attrs, @NonNull4 View view, @NonNull4 Resources.Theme theme, @NonNull4 String value, int resId) {
        // resId is a theme attribute; the id passed on is the style it resolves to.
        int viewStyleId = ResHelper.resolveAttribute(theme, resId);
        applyStyle(view, value, viewStyleId);
    }

    public abstract void applyStyle(@NonNull View view, @NonNull String value, int styleId);
}
