// Stand-in for RxTool's RxUI wheel (com.tamsiree.rxui, not served): the adapter of a WheelView,
// of which the code asks only the item count.
package com.tamsiree.rxui.view.dialog.wheel;

public interface WheelViewAdapter {
    int itemsCount();
}
