/*
 * A RecyclerView whose height is capped by the maxHeight attribute of the MaxRecyclerView
 * styleable. On every measure pass the parent's height spec is replaced with an AT_MOST spec of
 * that value.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Height cap in pixels. Only the constructors that take attributes read it, so with the
     * single-argument constructor it stays 0 and the AT_MOST limit is zero.
     */
    public int mMaxHeight = 0;

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.MaxRecyclerView);
        // Keeps the current value when the attribute is missing.
        mMaxHeight = array.getLayoutDimension(R.styleable.MaxRecyclerView_maxHeight, mMaxHeight);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The incoming heightSpec is discarded, so the parent's own limit plays no part. With
        // maxHeight 300 px the list measures at most 300 px, even if the parent offered 200.
        int height = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        String log1 = "height:" + height;
        String log2 = "mMaxHeight:" + mMaxHeight;
        super.onMeasure(widthSpec, height);
    }
}
