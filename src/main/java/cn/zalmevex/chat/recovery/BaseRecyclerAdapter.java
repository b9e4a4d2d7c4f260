package cn.zalmevex.chat.recovery;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder type must extend BaseAdapterItem; subclasses supply every Adapter method.
 */
public abstract class BaseRecyclerAdapter<T extends BaseAdapterItem> extends RecyclerView.Adapter<T> {



}
