// Stand-in for RxUI's wheel item range (com.tamsiree RxUI, not served): first item and count.
package com.tamsiree.rxui.view.dialog.wheel;

public class ItemsRange {
    private final int first;
    private final int count;

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public boolean contains(int index) {
        return index >= first && index < first + count;
    }
}
