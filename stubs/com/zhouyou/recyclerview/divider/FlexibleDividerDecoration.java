// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// divider decoration, of which the code uses only the callback that hides chosen positions' dividers.
package com.zhouyou.recyclerview.divider;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }
}
