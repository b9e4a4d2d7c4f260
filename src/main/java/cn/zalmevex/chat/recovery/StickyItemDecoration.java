/*
 * Keeps a separate header container showing the nearest item of one chosen view type at or above
 * the first visible row of a RecyclerView. On every onDraw it follows adapter swaps, finds the
 * first visible position through the layout manager, walks back to the closest sticky-type item
 * and tells the container which position to show. When the next sticky item reaches the header, a
 * negative offset is reported so the header can be pushed up; otherwise the listener gets
 * onComplete. Any adapter data change resets the container.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.misatix.data.business.base.widget.stickyitemdecoration.StickyHeadContainer;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    public StickyHeadContainer stickyContainer;
    public RecyclerView.Adapter adapter;
    public int stickyViewType;
    public int stickyPosition;
    public int[] spanPositions;
    public ProgressCallback listener;
    /**
     * When false, onDraw reports onComplete instead of positioning the header.
     */
    public boolean stickyEnabled = true;
    public int firstVisiblePosition;
    private RecyclerView.AdapterDataObserver dataObserver;

    public StickyItemDecoration(StickyHeadContainer headContainer, int stickyViewType) {
        this.stickyContainer = headContainer;
        this.stickyViewType = stickyViewType;
    }

    private void resetContainer() {
        stickyContainer.reset();
    }

    public void setStickyEnabled(boolean stickyEnabled) {
        this.stickyEnabled = stickyEnabled;
        // Disabling hides the container; enabling again leaves its visibility unchanged here.
        if (!this.stickyEnabled) {
            stickyContainer.setVisibility(View.INVISIBLE);
        }
    }

    // Positions the sticky header for the current scroll state and reports its offset.
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Runs first so that a swapped adapter gets an observer and stickyPosition is reset before
        // it is used below.
        registerAdapterObserver(parent);
        if (adapter == null)
            return;
        updateStickyPosition(parent);
        int translationY = 0;
        // Applies only when a sticky item has been found at or above the first visible row.
        if (stickyEnabled&&firstVisiblePosition >= stickyPosition&&stickyPosition != -1) {
            // Probes the child at the horizontal center, at a point just past the header's height.
            View sticky = parent.findChildViewUnder(c.getWidth() / 2,
                    (float)stickyContainer.getChildHeight() + 0.01f);
            stickyContainer.updatePosition(stickyPosition);
            // If that child is itself a sticky-type item and its top is still below zero, the
            // header moves up by the overlap. For example, a header height of 100 and a child top
            // of 60 give a translationY of -40.
            if (isStickyChild(parent, sticky)&&(sticky.getTop() > 0))
                translationY = sticky.getTop() - stickyContainer.getChildHeight();

            if(listener!=null)
                listener.onProgress(translationY);
        } else{
            if(listener!=null)
                listener.onComplete();
        }
    }

    private boolean isStickyViewType(int viewType) {
        return stickyViewType == viewType;
    }

    public void setOnStickyChangeListener(ProgressCallback listener) {
        this.listener = listener;
    }

    private void registerAdapterObserver(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Uses a reference comparison. The observer is detached from the old adapter, and
        // stickyPosition is cleared so a position from the old data is not reused.
        if (this.adapter != adapter) {
            if (this.adapter != null && dataObserver != null)
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            this.adapter = adapter;
            stickyPosition = -1;
            if (adapter == null)
                return;
            // Every kind of change resets the container, since stored positions may no longer
            // match the data.
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    resetContainer();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    resetContainer();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    resetContainer();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    resetContainer();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    resetContainer();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    resetContainer();
                }
            };
            this.adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    private void updateStickyPosition(RecyclerView parent) {
        firstVisiblePosition = findFirstVisiblePosition(parent.getLayoutManager());
        int stickyPosition = findStickyPosition(firstVisiblePosition);
        // Updates only when a sticky item exists at or before the first visible row; otherwise the
        // previous stickyPosition is kept.
        if(stickyPosition >= 0 && this.stickyPosition != stickyPosition) {
            this.stickyPosition = stickyPosition;
        }
    }

    private int findStickyPosition(int position) {
        // Walks back from the given position to the nearest sticky-type item: a first visible
        // position of 7 with sticky items at 2 and 5 returns 5. Returns -1 if there is none or the
        // start is already negative, as with an empty list.
        while(true) {
            if(position >= 0) {
                if (!isStickyViewType(adapter.getItemViewType(position)))
                    --position;
                else
                    return position;
            } else{
                return -1;
            }
        }
    }

    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int firstVisiblePosition = 0;
        // Grid and linear managers give the position directly; any other manager type leaves it at
        // 0.
        if (layoutManager instanceof GridLayoutManager) {
            firstVisiblePosition = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            // For a staggered grid, the smallest first-visible position across all spans is used:
            // spans starting at 4 and 3 give 3.
            spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(spanPositions);
            firstVisiblePosition = Integer.MAX_VALUE;
            int[] positions;
            int length = (positions = spanPositions).length;

            for (int index = 0; index < length; ++index) {
                int value = positions[index];
                firstVisiblePosition = Math.min(value, firstVisiblePosition);
            }
        }

        return firstVisiblePosition;
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int lastVisiblePosition = 0;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(spanPositions);
            lastVisiblePosition = Integer.MAX_VALUE;
            int[] positions;
            int length = (positions = spanPositions).length;

            for (int index = 0; index < length; ++index) {
                int value = positions[index];
                lastVisiblePosition = Math.min(value, lastVisiblePosition);
            }
        }

        return lastVisiblePosition;
    }

    private boolean isStickyChild(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, so it is not treated as sticky.
        if (position == -1)
            return false;
        else {
            int viewType = adapter.getItemViewType(position);
            return isStickyViewType(viewType);
        }
    }
}
