/*
 * Gives BaseActivity the activity_book_6 layout through getLayoutId. Its toolbar hook builds a
 * card-stack swipe animation setting and applies it to a new layout manager. The event/data and
 * inject hooks are left empty.
 */
package cn.zalmevex.chat.recovery.ui.bookxxx;

import android.view.animation.AccelerateInterpolator;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public class Book6Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_book_6;
    }

    @Override
    public void initToolbar() {
        // The swipe goes to the right over the library's Normal duration, with an accelerating
        // interpolator. The manager receiving it is created here and held only in a local
        // variable.
        SwipeAnimationSetting setting = new SwipeAnimationSetting
                .Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        CardStackLayoutManager manager = new CardStackLayoutManager(this);
        manager.setSwipeAnimationSetting(setting);
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void inject() {

    }
}
