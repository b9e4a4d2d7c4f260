// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// adapter whose items are inflated from its layouts (the view type picks the layout) into helper holders.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class HelperRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    public HelperRecyclerViewAdapter(List<T> data, Context context, int... layoutIds) {
        super(data, context, layoutIds);
    }

    public HelperRecyclerViewAdapter(List<T> data, Context context) {
        super(data, context);
    }

    public HelperRecyclerViewAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelperRecyclerViewHolder(LayoutInflater.from(mContext).inflate(layoutIds[viewType], parent, false));
    }
}
