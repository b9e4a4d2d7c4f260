/*
 * Popup listing FilterSelectBean options as a single-choice list. Tapping an option closes the
 * popup and passes the chosen bean and its position to the SelectOnlyCallBack. The adapter does
 * the highlighting and calls back through a FilterTypeAdapterDelegate that this class installs in
 * its constructor.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.popwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.FilterSelectBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 筛选类型
 */
public class FilteOnlyOneSelectDatepicker extends BasePopupWindow {
    public String Tag = FilteOnlyOneSelectDatepicker.class.getSimpleName();
    public Context mContext;
    public SelectOnlyCallBack callBack;
    public FilterOnlyOneSelectAdapter mAdapter;

    public interface SelectOnlyCallBack {
        void dismiss();

        void refresh(FilterSelectBean filterBean, int index);
    }

    public List<FilterSelectBean> mList;
    /**
     * Created when fields initialise, right after the super constructor returns, so the
     * constructor body can set it as content and look up the list inside it.
     */
    public View rootView = createPopupById(R.layout.layout_filter_popupwindow);


    public FilteOnlyOneSelectDatepicker(Context context, List<FilterSelectBean> list, SelectOnlyCallBack selectCallBack) {
        super(context);
        setContentView(rootView);
        this.mContext = context;
        this.mList = list;
        this.callBack = selectCallBack;

        RecyclerView lvMain = findViewById(R.id.lv_main);
        mAdapter = new FilterOnlyOneSelectAdapter();
        lvMain.setLayoutManager(new LinearLayoutManager(mContext));
        lvMain.setAdapter(mAdapter);

        // The list is handed over as given. The adapter highlights position 0 until an option is
        // clicked, since its index starts at 0.
        mAdapter.setNewData(mList);

        mAdapter.setDelegate(new FilterTypeAdapterDelegate() {
            @Override
            public void showSelectFilterType(FilterSelectBean filterBean, int index) {
                // The popup is dismissed first, then the callback's dismiss runs, then refresh
                // gets the bean and its adapter position, so refresh arrives with the popup
                // already closing.
                dismiss();
                if (selectCallBack != null) {
                    selectCallBack.dismiss();
                }
                if (selectCallBack != null) {
                    selectCallBack.refresh(filterBean, index);
                }
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
    }

    @Override
    public int getWidth() {
        // Reports the content view's measured width, which only has a meaningful value after the
        // content has been measured.
        return getContentView().getMeasuredWidth();

    }

    @Override
    public Animation onCreateDismissAnimation() {
        // All four offsets are zero, so dismissal holds the view in place for 200 ms instead of
        // sliding it.
        TranslateAnimation exitAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0);
        exitAnim.setInterpolator(new DecelerateInterpolator());
        exitAnim.setDuration(200);
        return exitAnim;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one parent height above (Y from -1 to 0) and slides down into place over 200 ms,
        // easing out.
        TranslateAnimation showAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                -1,
                Animation.RELATIVE_TO_PARENT,
                0
        );
        showAnim.setInterpolator(new DecelerateInterpolator());
        showAnim.setDuration(200);
        return showAnim;
    }
}
