/*
 * Shows a sort-option popup: ScanItem entries in a vertical RecyclerView through
 * FilterSortSelectAdapter. A tap dismisses the popup, then calls onSortItemSelected and only after
 * that the listener's dismiss. That is the reverse of the single-choice filter popup, which calls
 * dismiss first. Both directions animate over 200 ms: sliding down from above when shown and back
 * up when dismissed.
 */
package cn.misatix.data.recover.core.mvp.ui.datepicker;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ItemSelectListener;
import cn.zalmevex.chat.recovery.ScanItem;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FilteSortSelectDatepicker extends BasePopupWindow {

    public FilterSortSelectAdapter adapter;
    public List<ScanItem> items;
    public OnSortSelectListener listener;

    public View popupView = createPopupById(R.layout.layout_filter_sort_popupwindow);

    public Context context;

    public FilteSortSelectDatepicker(Context context, List<ScanItem> items, OnSortSelectListener listener) {
        super(context);
        setContentView(popupView);
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Found on popupView directly; it is the same view just set as the content.
        RecyclerView recyclerView = popupView.findViewById(R.id.lv_main);
        adapter = new FilterSortSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(this.items);
        adapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(ScanItem item, int position) {
                // With a null listener the tap only closes the popup. Otherwise the sort result is
                // delivered before listener.dismiss.
                dismiss();
                if (listener != null) {
                    listener.onSortItemSelected(item, position);
                    listener.dismiss();
                }
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
    }

    public interface OnSortSelectListener {

        void dismiss();

        void onSortItemSelected(ScanItem item, int position);

    }

    /**
     * Reports the content view's measured width, which stays 0 until that view has been measured.
     */
    @Override
    public int getWidth() {
        return getContentView().getMeasuredWidth();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Y moves from 0 to -1 parent heights, so the list slides up out of view, the reverse of
        // the show animation.
        TranslateAnimation shown = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f);
        shown.setInterpolator(new DecelerateInterpolator());
        shown.setDuration(200);
        return shown;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one parent height above and slides down to its place over 200 ms, slowing at the
        // end.
        TranslateAnimation shown = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        shown.setInterpolator(new DecelerateInterpolator());
        shown.setDuration(200);
        return shown;
    }
}
