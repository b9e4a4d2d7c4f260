/*
 * Builds a two-layer transition from the Material fade and scale providers and passes both layers
 * to the LayeredIndicator constructor.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RequiresApi;

import com.google.android.material.transition.FadeProvider;
import com.google.android.material.transition.ScaleProvider;
import com.google.android.material.transition.VisibilityAnimatorProvider;

@RequiresApi(21)
public final class DefaultLoaderIndicator extends LayeredIndicator<FadeProvider> {
    public static final float DEFAULT_FIRST_SCALE = 0.8f;
    public static final float DEFAULT_SECOND_SCALE = 0.3f;

    public static FadeProvider createFirstLayer() {
        FadeProvider firstLayer = new FadeProvider();
        // The fade's incoming end threshold is set to 0.3.
        firstLayer.setIncomingEndThreshold(DEFAULT_SECOND_SCALE);
        return firstLayer;
    }

    public static VisibilityAnimatorProvider createSecondLayer() {
        ScaleProvider secondLayer = new ScaleProvider();
        // Disappearing views are not scaled; appearing views start at a scale of 0.8.
        secondLayer.setScaleOnDisappear(false);
        secondLayer.setIncomingStartScale(DEFAULT_FIRST_SCALE);
        return secondLayer;
    }

    public DefaultLoaderIndicator() {
        super(createFirstLayer(), createSecondLayer());
    }
}
