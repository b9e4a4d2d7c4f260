// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// view holder of its helper adapter; finds views of the item by id.
package com.zhouyou.recyclerview.adapter;

import android.view.View;

public class HelperRecyclerViewHolder extends BaseViewHolder {
    public HelperRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
