package cn.zalmevex.chat.recovery;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class ColorStateTinter extends TintAwareBase{
    @Override
    public void applyColor(@NotNull View child, @NotNull String stateName, ColorStateList color) {
        // A null color leaves the view untouched; no fallback tint is applied.
        if(color == null){
            return ;
        }
        // The loading and refresh views accept only one color, so they get the list's default
        // color rather than per-state colors.
        if (child instanceof QMUILoadingView){
            ((QMUILoadingView)child).setColor(color.getDefaultColor());
        }
        else if(child instanceof QMUIPullRefreshLayout.RefreshView){
            ((QMUIPullRefreshLayout.RefreshView)child).setColorSchemeColors(color.getDefaultColor());
        }
        else if (child instanceof ImageView) {
            ImageTintHelper.applyTint((ImageView)child, color);
        }else if(child instanceof CompoundButton){
            CompoundTintHelper.applyTint((CompoundButton)child, color);
        }
        else{
            // Views matching no branch go to the helper with only the state name; the color is not
            // passed on.
            DefaultTintHelper.apply(child, stateName);
        }
    }
}
