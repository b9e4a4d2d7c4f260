package cn.zalmevex.chat.recovery;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class DefaultLoaderIndicator extends LayeredIndicator<FirstLayer> {
    public static final float DEFAULT_FIRST_SCALE = 0.8f;
    public static final float DEFAULT_SECOND_SCALE = 0.3f;

    public static FirstLayer createFirstLayer() {
        FirstLayer firstLayer = new FirstLayer();
        // The first layer gets the 0.3 scale and the second layer the 0.8 scale.
        firstLayer.setScale(DEFAULT_SECOND_SCALE);
        return firstLayer;
    }

    public static FragmentTransitionAnimator createSecondLayer() {
        SecondLayer secondLayer = new SecondLayer();
        secondLayer.setReverse(false);
        secondLayer.setScale(DEFAULT_FIRST_SCALE);
        return secondLayer;
    }

    public DefaultLoaderIndicator() {
        // Each indicator instance builds its own pair of layers.
        super(createFirstLayer(), createSecondLayer());
    }
}
