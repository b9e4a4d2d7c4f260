// Stand-in for the footer list adapter library the code names BaseRecyclerAdapter2 (not served): a
// data list adapter with a footer status, attached to a list whose scrolling can be turned off.
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<BaseRecyclerAdapter2.ViewHolder> {
    protected Context context;
    protected List<T> data;
    protected int footerStatus;
    protected ScrollRecyclerView recyclerView;

    public BaseRecyclerAdapter2(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter2(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        if (view instanceof ScrollRecyclerView) {
            recyclerView = (ScrollRecyclerView) view;
        }
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public boolean setData(List<T> list) {
        data.clear();
        return data.addAll(list);
    }

    public boolean addItem(T t) {
        return data.add(t);
    }

    public int getDataItemViewType(int position) {
        return 0;
    }

    public abstract void setFooterStatus(int status);

    public abstract int getFooterStatus();

    public abstract void bindFooterLoading(ViewHolder holder);

    public abstract void bindFooterError(ViewHolder holder);

    public abstract void bindFooterEnd(ViewHolder holder);

    public abstract void bindDataItem(ViewHolder holder, int position);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The list the adapter runs in; while scrolling is off it takes no touches. */
    public static class ScrollRecyclerView extends RecyclerView {
        private boolean enabledScroll = true;

        public ScrollRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setEnabledScroll(boolean enabled) {
            enabledScroll = enabled;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return enabledScroll && super.onInterceptTouchEvent(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return enabledScroll && super.onTouchEvent(e);
        }
    }
}
