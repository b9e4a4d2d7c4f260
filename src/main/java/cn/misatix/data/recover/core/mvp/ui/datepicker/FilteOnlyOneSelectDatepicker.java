/*
 * Shows a popup with a single-choice list of ScanItem entries in a vertical RecyclerView. The
 * items go to FilterOnlyOneSelectAdapter once, in the constructor. When the adapter reports a
 * pick, the popup dismisses itself, then calls the listener's dismiss, then onItemSelected with
 * the chosen item and its position. The list drops in from above over 200 ms and, on dismiss, runs
 * a 200 ms animation with no movement.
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

public class FilteOnlyOneSelectDatepicker extends BasePopupWindow {

    public FilterOnlyOneSelectAdapter adapter;
    public String tag = "FilteOnlyOneSelectDatepicker";
    public List<ScanItem> items;
    public OnItemSelectListener listener;

    public View popupView = createPopupById(R.layout.layout_filter_popupwindow);

    public Context context;

    public FilteOnlyOneSelectDatepicker(Context context, List<ScanItem> items, OnItemSelectListener listener) {
        super(context);
        setContentView(popupView);
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Looked up through the popup's own findViewById after setContentView has set popupView as
        // the content.
        RecyclerView recyclerView = findViewById(R.id.lv_main);
        adapter = new FilterOnlyOneSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        // setNewData is called only here, so the adapter gets the list as it was passed to the
        // constructor.
        adapter.setNewData(this.items);
        adapter.setListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(ScanItem item, int position) {
                // The popup closes first. The listener then gets dismiss before onItemSelected,
                // and both calls are skipped when listener is null.
                dismiss();
                if (listener != null) {
                    listener.dismiss();
                }
                if (listener != null) {
                    listener.onItemSelected(item, position);
                }
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
    }

    public interface OnItemSelectListener {

        void dismiss();

        void onItemSelected(ScanItem item, int position);

    }

    /**
     * The measured width of the content view, which is 0 until that view has been measured.
     */
    @Override
    public int getWidth() {
        return getContentView().getMeasuredWidth();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // All four deltas are 0, so the dismiss animation keeps the list where it is for its 200
        // ms before it disappears.
        TranslateAnimation shown = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        shown.setInterpolator(new DecelerateInterpolator());
        shown.setDuration(200);
        return shown;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // A Y start of -1 relative to the parent means one full parent height above, so the list
        // slides down into place and slows as it arrives.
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
