package cn.zalmevex.chat.recovery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtil {

    /**
     * In a grid, items of viewType take the whole row; the other items keep their span size.
     */
    public static void setFullSpan(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int viewType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup previous = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItemViewType(position) == viewType
                            ? gridLayoutManager.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }
}
