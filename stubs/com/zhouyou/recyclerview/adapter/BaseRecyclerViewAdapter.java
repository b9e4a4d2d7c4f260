// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served): the
// base of its adapters: the data list, the context and the item layouts (one per view type).
package com.zhouyou.recyclerview.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> mList;
    protected Context mContext;
    protected int[] layoutIds;

    public BaseRecyclerViewAdapter(List<T> data, Context context, int... layoutIds) {
        this.mList = data == null ? new ArrayList<T>() : data;
        this.mContext = context;
        this.layoutIds = layoutIds;
    }

    public BaseRecyclerViewAdapter(Context context, int... layoutIds) {
        this(null, context, layoutIds);
    }

    public BaseRecyclerViewAdapter(List<T> data, Context context) {
        this(data, context, new int[0]);
    }

    public BaseRecyclerViewAdapter(Context context) {
        this(null, context, new int[0]);
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}
