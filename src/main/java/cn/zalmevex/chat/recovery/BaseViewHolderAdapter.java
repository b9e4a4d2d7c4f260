/*
 * Supplies both holder-creation methods of ViewHolderAdapterBase, so subclasses only add their own
 * behavior, and normal and empty holders are built the same way.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * 默认使用一个空白的 View 作为 holder 的 itemView。
 */
public abstract class BaseViewHolderAdapter<H extends TreeNodes.Node<H>, T extends TreeNodes.Node<T>> extends ViewHolderAdapterBase<H, T, ViewHolderAdapterBase.ViewHolder> {

    public BaseViewHolderAdapter() {
    }

    public BaseViewHolderAdapter(boolean parentCanJumpToChild) {
        super(parentCanJumpToChild);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every holder wraps a fresh, blank View created from the parent's
        // context.
        View itemView = new View(parent.getContext());
        return new ViewHolder(itemView);
    }

    @Override
    public @NonNull
    ViewHolderAdapterBase.ViewHolder onCreateEmptyViewHolder(@NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        return new ViewHolder(view);
    }
}
