/*
 * Applies a skin color state list to a view by its type: loading views and refresh views take only
 * the list's default color, image views and compound buttons get the whole list as a tint, and any
 * other view is reported as unsupported. A null list leaves the view untouched.
 */
package cn.zalmevex.chat.recovery;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class ColorStateTinter extends QMUISkinRuleColorStateListHandler{
    @Override
    protected void handle(@NonNull View child, @NonNull String stateName, ColorStateList color) {
        if(color == null){
            return ;
        }
        // The first matching branch wins, so the specific QMUI types are tested before the general
        // ImageView and CompoundButton checks that a view might also pass.
        if (child instanceof QMUILoadingView){
            ((QMUILoadingView)child).setColor(color.getDefaultColor());
        }
        else if(child instanceof QMUIPullRefreshLayout.RefreshView){
            ((QMUIPullRefreshLayout.RefreshView)child).setColorSchemeColors(color.getDefaultColor());
        }
        else if (child instanceof ImageView) {
            // The compat helpers are used so tinting also works on platform versions that lack the
            // framework tint setters.
            ImageViewCompat.setImageTintList((ImageView)child, color);
        }else if(child instanceof CompoundButton){
            CompoundButtonCompat.setButtonTintList((CompoundButton)child, color);
        }
        else{
            // Views matching no branch are reported with only the state name; the color is not
            // passed on.
            QMUISkinHelper.warnRuleNotSupport(child, stateName);
        }
    }
}
