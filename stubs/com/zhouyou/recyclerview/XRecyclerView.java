// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): a
// RecyclerView that counts its header and footer rows. This replacement adds no header, footer or
// load-more rows, so both counts are 0 and loading more is off; the item count is the adapter's.
package com.zhouyou.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHeadersCount() {
        return 0;
    }

    public int getFootersCount() {
        return 0;
    }

    public boolean isLoadingMoreEnabled() {
        return false;
    }

    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }
}
