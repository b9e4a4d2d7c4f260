package cn.zalmevex.chat.recovery;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.BlendModeCompat;

/**
 * Maps BlendModeCompat onto the platform's BlendMode and PorterDuff modes.
 */
public final class BlendModeConverter {

    /**
     * The BlendMode of the same name.
     */
    @RequiresApi(29)
    public static BlendMode toBlendMode(BlendModeCompat blendModeCompat) {
        return BlendMode.valueOf(blendModeCompat.name());
    }

    /**
     * The PorterDuff mode that blends the same way, or null for the modes PorterDuff lacks.
     */
    @Nullable
    public static PorterDuff.Mode toPorterDuffMode(BlendModeCompat blendModeCompat) {
        switch (blendModeCompat) {
            case PLUS:
                return PorterDuff.Mode.ADD;
            case MODULATE:
                return PorterDuff.Mode.MULTIPLY;
            case MULTIPLY:
            case COLOR_DODGE:
            case COLOR_BURN:
            case HARD_LIGHT:
            case SOFT_LIGHT:
            case DIFFERENCE:
            case EXCLUSION:
            case HUE:
            case SATURATION:
            case COLOR:
            case LUMINOSITY:
                return null;
            default:
                return PorterDuff.Mode.valueOf(blendModeCompat.name());
        }
    }
}
