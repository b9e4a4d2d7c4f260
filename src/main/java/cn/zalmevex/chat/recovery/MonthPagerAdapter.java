/*
 * Serves a fixed list of prebuilt views to its parent, which must be a CalendarView2. Each row is
 * sized to fill the parent's inner height, and the parent binds data into each view.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.necer.view.CalendarView2;

import java.util.List;

public class MonthPagerAdapter extends BaseAdapter {

    public List<View> dateViews;

    public MonthPagerAdapter(List<View> dateViews) {
        this.dateViews = dateViews;
    }

    @Override
    public int getCount() {
        return dateViews.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = dateViews.get(position);
        int height = parent.getMeasuredHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
        // Rows are size / 7. For example, 42 views and 600px of inner height give 600 / 6 = 100px
        // per row. A list with fewer than 7 views divides by zero.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / (dateViews.size() / 7)));
        ((CalendarView2) parent).bindView(position, view);
        return view;
    }
}
