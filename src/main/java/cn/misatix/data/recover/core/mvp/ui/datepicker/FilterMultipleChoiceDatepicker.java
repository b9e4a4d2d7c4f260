/*
 * Shows a popup holding a vertical list of ScanItem rows, drawn by FilterMultipleChoiceAdapter,
 * and reports choices to a FilterListener. Each row selection is forwarded at once through
 * onItemSelected. The OK button closes the popup and then calls dismiss and onConfirm, in that
 * order. The reset button only clears the adapter's selection. The popup slides down from above
 * the parent when shown and back up when dismissed.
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
import cn.zalmevex.chat.recovery.SingleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FilterMultipleChoiceDatepicker extends BasePopupWindow {
    public String tag = "FilterMultipleChoiceDatepicker";
    public Context context;
    public List<ScanItem> items;
    public FilterListener listener;
    public View popupView;
    public FilterMultipleChoiceAdapter adapter;


    /**
     * Callers may pass a null listener, because every use of it below checks for null first.
     */
    public FilterMultipleChoiceDatepicker(Context context, List<ScanItem> items, FilterListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        popupView = createPopupById(R.layout.layout_filter_multiplechoise_popupwindow);
        setContentView(popupView);
        RecyclerView lvMain = popupView.findViewById(R.id.lv_main);
        lvMain.setLayoutManager(new LinearLayoutManager(FilterMultipleChoiceDatepicker.this.context));
        // 初始化adapter
        adapter = new FilterMultipleChoiceAdapter();
        lvMain.setAdapter(adapter);
        // The items field keeps the constructor's list and is what onConfirm later receives; the
        // adapter is filled from it here.
        adapter.setList(items);
        adapter.setCallback(new ItemSelectListener() {
            @Override
            public void onItemSelected(ScanItem o, int position) {
                if (listener != null) {
                    listener.onItemSelected(o, position);
                }
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
        popupView.findViewById(R.id.btn_ok).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The popup is dismissed before the listener is told, so listener.dismiss and
                // onConfirm run after dismiss() has been called.
                FilterMultipleChoiceDatepicker.this.dismiss();
                if (null != listener) {
                    listener.dismiss();
                }
                if (null != listener) {
                    // onConfirm gets the items field, the list given to the constructor, not a
                    // list built from the adapter's current selection.
                    listener.onConfirm(FilterMultipleChoiceDatepicker.this.items);
                }
            }
        });

        popupView.findViewById(R.id.btn_reset).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Only the adapter's selection is cleared; the popup stays open and the listener
                // is not notified.
                adapter.clearSelection();
            }
        });
    }

    public interface FilterListener {
        void onItemSelected(ScanItem item, int position);

        void onConfirm(List<ScanItem> items);

        void dismiss();
    }
    @Override
    public Animation onCreateDismissAnimation() {
        // Y moves from 0 to -1 parent heights, so the content slides up out of view over 200 ms
        // and slows as it goes.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f);
        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(200L);
        return a;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Mirror of the dismiss animation: Y moves from -1 to 0 parent heights, so the content
        // drops in from above.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);
        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(200L);
        return a;
    }
}
