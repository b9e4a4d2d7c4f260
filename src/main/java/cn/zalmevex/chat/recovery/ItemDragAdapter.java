/*
 * Extends a helper RecyclerView adapter with drag-to-reorder driven by an ItemTouchHelper.
 * enableDrag or enableDragWithHandle store the helper and choose the trigger,
 * setLongPressDragEnabled builds the matching listener, and onBindViewHolder attaches it to the
 * handle view or the whole row, tagging that view with its holder so the listener can pass the
 * holder to startDrag. onItemMove reorders the backing list by adjacent swaps under a lock and
 * reports the move, and notifyDragStart and notifyDragEnd forward to an optional
 * OnItemDragListener only while drag is enabled.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zhouyou.recyclerview.adapter.BaseViewHolder;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Adapter that adds drag-to-reorder through an ItemTouchHelper. A drag starts on a long press or on
 * touching a handle view.
 */
public abstract class ItemDragAdapter<T> extends HelperRecyclerViewAdapter<T> {
    /**
     * Handle id meaning there is no handle, so the whole row view gets the long-press listener.
     */
    public static final int NO_DRAG_HANDLE_ID = 0;
    public boolean dragEnabled;
    public int dragHandleId;
    /**
     * Written only by startDrag and stopDrag and read by isDragging; nothing else in this class
     * consults it.
     */
    public boolean dragging;
    public boolean longPressDragEnabled;
    public View.OnTouchListener touchListener;
    public View.OnLongClickListener longClickListener = null;
    public ItemTouchHelper itemTouchHelper = null;
    public OnItemDragListener onItemDragListener = null;
    /**
     * Guards onItemMove so concurrent moves do not interleave their swaps on the shared data list.
     */
    public Object swapLock = new Object();

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    public ItemDragAdapter(List<T> list, Context context, int... layoutIds) {
        super(list, context, layoutIds);
        // Every constructor starts with drag off, no handle and long press as the trigger; a
        // helper must be supplied through enableDrag or enableDragWithHandle before any listener
        // can start a drag.
        this.dragHandleId = NO_DRAG_HANDLE_ID;
        this.dragEnabled = false;
        this.dragging = false;
        this.longPressDragEnabled = true;
    }

    public ItemDragAdapter(List<T> list, Context context) {
        super(list, context);
        this.dragHandleId = NO_DRAG_HANDLE_ID;
        this.dragEnabled = false;
        this.dragging = false;
        this.longPressDragEnabled = true;
    }

    public ItemDragAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
        this.dragHandleId = NO_DRAG_HANDLE_ID;
        this.dragEnabled = false;
        this.dragging = false;
        this.longPressDragEnabled = true;
    }

    public void enableDrag(@NonNull ItemTouchHelper helper) {
        enableDragWithHandle(helper, NO_DRAG_HANDLE_ID, true);
    }

    /**
     * Rows bound before this call keep their old listeners until they are bound again.
     */
    public void enableDragWithHandle(@NonNull ItemTouchHelper helper, int handleId, boolean longPress) {
        this.dragEnabled = true;
        this.itemTouchHelper = helper;
        setDragHandleId(handleId);
        setLongPressDragEnabled(longPress);
    }

    public void setDragHandleId(int handleId) {
        this.dragHandleId = handleId;
    }

    public void startDrag() {
        this.dragging = true;
    }

    public void stopDrag() {
        this.dragging = false;
    }

    public boolean isDragEnabled() {
        return this.dragEnabled;
    }

    /**
     * Clearing the helper makes listeners already attached skip startDrag, since both check the
     * helper and the enabled flag, though they still consume their events.
     */
    public void disableDrag() {
        this.dragEnabled = false;
        this.itemTouchHelper = null;
    }

    public boolean isDragging() {
        return this.dragging;
    }

    /**
     * After this call exactly one of the two listeners is non-null: long-press mode clears the
     * touch listener, and touch mode clears the long-click listener.
     */
    public void setLongPressDragEnabled(boolean longPress) {
        this.longPressDragEnabled = longPress;
        if (longPress) {
            this.touchListener = null;
            this.longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returns true even when drag is off, so a long press on the view never falls
                    // through to other long-click handling.
                    if (ItemDragAdapter.this.itemTouchHelper != null && ItemDragAdapter.this.dragEnabled) {
                        ItemDragAdapter.this.itemTouchHelper.startDrag((RecyclerView.ViewHolder) view.getTag(R.id.BaseQuickAdapter_viewholder_support));
                        return true;
                    }
                    return true;
                }
            };
        } else {
            // Drag starts as soon as the handle is touched
            this.touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The down event is consumed so the drag can begin;
                    // every other action passes through.
                    if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN && !ItemDragAdapter.this.longPressDragEnabled) {
                        if (ItemDragAdapter.this.itemTouchHelper != null && ItemDragAdapter.this.dragEnabled) {
                            ItemDragAdapter.this.itemTouchHelper.startDrag((RecyclerView.ViewHolder) view.getTag(R.id.BaseQuickAdapter_viewholder_support));
                            return true;
                        }
                        return true;
                    }
                    return false;
                }
            };
            this.longClickListener = null;
        }
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        this.onItemDragListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (this.itemTouchHelper != null && this.dragEnabled) {
            int handleId = this.dragHandleId;
            // With a handle id only that child view gets a listener, and a row lacking it gets
            // none; without one the itemView gets the long-click listener, which is null in touch
            // mode, so touch-start dragging needs a handle.
            if (handleId != NO_DRAG_HANDLE_ID) {
                View view = ((HelperRecyclerViewHolder) holder).getView(handleId);
                if (view != null) {
                    view.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                    if (this.longPressDragEnabled) {
                        view.setOnLongClickListener(this.longClickListener);
                        return;
                    } else {
                        view.setOnTouchListener(this.touchListener);
                        return;
                    }
                }
                return;
            }
            holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
            holder.itemView.setOnLongClickListener(this.longClickListener);
        }
    }

    /**
     * Moves the source item to the target by adjacent swaps: from 1 to 4 it swaps (1,2), (2,3),
     * (3,4), shifting items 2 to 4 up one; from 4 to 1 it swaps (4,3), (3,2), (2,1). Any swap
     * touching an index at or beyond getItemCount is skipped.
     */
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        synchronized (this.swapLock) {
            int viewHolderPosition = getViewHolderPosition(source);
            int viewHolderPosition2 = getViewHolderPosition(target);
            if (viewHolderPosition < viewHolderPosition2) {
                int i = viewHolderPosition;
                while (i < viewHolderPosition2) {
                    int i2 = i + 1;
                    if (i2 < getItemCount()) {
                        Collections.swap(getData(), i, i2);
                    }
                    i = i2;
                }
            } else {
                for (int i3 = viewHolderPosition; i3 > viewHolderPosition2; i3--) {
                    if (i3 < getItemCount()) {
                        Collections.swap(getData(), i3, i3 - 1);
                    }
                }
            }
            super.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            if (this.onItemDragListener != null && this.dragEnabled) {
                // The listener gets the positions captured before the swaps, not positions read
                // after the data changed.
                this.onItemDragListener.onItemDragMoving(source, viewHolderPosition, target, viewHolderPosition2);
            }
        }
    }

    /**
     * Reports the holder's current adapter position; nothing happens without a listener or while
     * drag is disabled.
     */
    public void notifyDragStart(RecyclerView.ViewHolder viewHolder) {
        OnItemDragListener listener = this.onItemDragListener;
        if (listener != null && this.dragEnabled) {
            listener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    public void notifyDragEnd(RecyclerView.ViewHolder viewHolder) {
        OnItemDragListener listener = this.onItemDragListener;
        if (listener != null && this.dragEnabled) {
            listener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * These static accessors let code that holds only an adapter reference read the helper and the
     * two flags.
     */
    public static ItemTouchHelper getItemTouchHelper(ItemDragAdapter adapter) {
        return adapter.itemTouchHelper;
    }

    public static boolean isLongPressEnabledFor(ItemDragAdapter adapter) {
        return adapter.longPressDragEnabled;
    }

    public static boolean isDragEnabledFor(ItemDragAdapter adapter) {
        return adapter.dragEnabled;
    }
}
