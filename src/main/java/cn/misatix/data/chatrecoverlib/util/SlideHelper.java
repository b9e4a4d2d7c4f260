package cn.misatix.data.chatrecoverlib.util;

import cn.misatix.data.chatrecoverlib.view.SlideLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most one row of a list swiped open: touching a row closes the others.
 */
public class SlideHelper {
    private final List<SlideLayout> openLayouts = new ArrayList<>();

    public void onStateChanged(SlideLayout layout, boolean open) {
        if (open) {
            openLayouts.add(layout);
        } else {
            openLayouts.remove(layout);
        }
    }

    /**
     * Returns whether another row was open (the touch then only closes it).
     */
    public boolean closeAll(SlideLayout layout) {
        boolean closed = false;
        for (SlideLayout open : new ArrayList<>(openLayouts)) {
            if (open != layout) {
                open.close();
                closed = true;
            }
        }
        return closed;
    }
}
