// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// view holder of its adapters.
package com.zhouyou.recyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
