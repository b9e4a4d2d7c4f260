package cn.zalmevex.chat.recovery;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder type must extend BaseViewHolder; subclasses supply every Adapter method.
 */
public abstract class BaseRecyclerAdapter<T extends BaseViewHolder> extends RecyclerView.Adapter<T> {



}
