package cn.zalmevex.chat.recovery;

import android.content.res.ColorStateList;
import android.view.View;

public class TintApplier extends TintAwareBase {
    @Override
    public void applyTint(@NonNull3 View tintable, @NonNull3 String tintCallPath, ColorStateList tintColors) {
        // Views that accept a background tint list get it directly. Any other view goes through
        // the fallback with the call path.
        if (tintable instanceof TintableView) {
            ((TintableView) tintable).setSupportBackgroundTintList(tintColors);
        } else {
            // fallback
            ViewAttributeUtils.applyTintFallback(tintable, tintCallPath);
        }
    }
}
