/*
 * Holds a mutable set of default options for a card stack view, read directly through public
 * fields. The defaults are no stacking side, three visible cards, 8.0 translation interval, 0.95
 * scale ratio, 0.3 swipe threshold and 20 degrees maximum rotation. It also sets automatic and
 * manual swiping, default swipe and rewind animation settings and a linear interpolator.
 */
package cn.zalmevex.chat.recovery;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.List;

public class CardStackSettings {
    public StackFrom stackFrom = StackFrom.None;
    public int visibleCount = 3;
    public float translationInterval = 8.0f;
    public float scaleRatio = 0.95f;
    public float swipeThreshold = 0.3f;
    public float maxDegree = 20.0f;
    /**
     * Only horizontal directions are listed by default, even though both the horizontal and
     * vertical swipe flags start as true.
     */
    public List<Direction> directions = Direction.HORIZONTAL;
    public boolean horizontalSwipeEnabled = true;
    public boolean verticalSwipeEnabled = true;
    public SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    public SwipeAnimationSetting overlayConfig = new SwipeAnimationSetting.Builder().build();
    public RewindAnimationSetting animatorConfig = new RewindAnimationSetting.Builder().build();
    public Interpolator interpolator = new LinearInterpolator();
}
