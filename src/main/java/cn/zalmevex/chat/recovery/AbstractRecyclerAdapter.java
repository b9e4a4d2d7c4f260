package cn.zalmevex.chat.recovery;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A type shorthand for {@link RecyclerView.Adapter RecyclerView.Adapter} whose view holders
 * extend {@link BaseViewHolder}.
 *
 * <p> To use this class just extend it with the correct View Holder type.
 *
 * @param <T> The view holder type for the adapter.
 */
public abstract class AbstractRecyclerAdapter<T extends BaseViewHolder>
    extends RecyclerView.Adapter<T> {
}
