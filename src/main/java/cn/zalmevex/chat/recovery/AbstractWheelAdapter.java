/*
 * Supplies the items of a wheel as text views. Subclasses give each item's text through
 * getItemText, and getItemView reuses or builds a row, finds its TextView, then fills and styles
 * it. How a row is built depends on the resource id: NO_RESOURCE makes a bare TextView in code,
 * EMPTY_RESOURCE makes none, and any other id is inflated from a layout. configureTextView reads
 * the colour, size and font fields on every call, so the setters apply to rows styled after they
 * run. getEmptyView uses the same path with emptyItemResource.
 */
package cn.zalmevex.chat.recovery;

import android.util.Log;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelAdapter extends BaseWheelViewAdapter {

    /**
     * Item-layout sentinel: createView builds a plain TextView, and only then does
     * configureTextView apply textColor, textSize, centring and a single line.
     */
    public static final int NO_RESOURCE = -1;
    /**
     * Resource sentinel: as a layout id createView returns null, and as textViewResource
     * getTextView uses the row itself when it is a TextView.
     */
    public static final int EMPTY_RESOURCE = 0;
    // 默认文本颜色
    public static final int DEFAULT_TEXT_COLOR = 0xFF101010;

    public static final int DEFAULT_TEXT_COLOR_ALT = 0xFF700070;
    // 默认文本大小
    public static final int DEFAULT_TEXT_SIZE = 24;

    /**
     * No constructor sets it, so it starts at 0, equal to EMPTY_RESOURCE, and getEmptyView creates
     * nothing until setEmptyItemResource is called.
     */
    public int emptyItemResource;
    public int itemResource;
    public int textViewResource;

    public int textColor = DEFAULT_TEXT_COLOR;

    /**
     * Passed to TextView.setTextSize, which reads it in scaled pixels, and only for rows built in
     * code.
     */
    public int textSize = DEFAULT_TEXT_SIZE;

    public Context context;
    public LayoutInflater inflater;

    /**
     * When null, configureTextView falls back to bold sans-serif.
     */
    public Typeface font;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public AbstractWheelAdapter(Context context) {
        // With NO_RESOURCE and then EMPTY_RESOURCE from the next constructor, each row is a
        // code-built TextView that is its own text view.
        this(context, NO_RESOURCE);
    }

    /**
     * Constructor
     *
     * @param context      the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     */
    public AbstractWheelAdapter(Context context, int itemResource) {
        this(context, itemResource, EMPTY_RESOURCE);
    }

    /**
     * Constructor
     *
     * @param context          the current context
     * @param itemResource      the resource ID for a layout file containing a TextView to use when instantiating items views
     * @param textViewResource the resource ID for a text view in the item layout
     */
    public AbstractWheelAdapter(Context context, int itemResource, int textViewResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.textViewResource = textViewResource;
        // The inflater is used only when the item or empty-item id is a real layout.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        // For an index outside 0..getItemsCount()-1 the result is null rather than a row; a count
        // of 3 accepts 0, 1 and 2.
        if (index < 0 || index >= getItemsCount()) return null;
        // A recycled row is kept as it is, and only its text and style are refreshed.
        if (cachedView == null) {
            cachedView = createView(itemResource, parent);
        }
        TextView textView = getTextView(cachedView, textViewResource);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as an empty string so a recycled row never keeps its old text.
            textView.setText(text == null ? "" : text);
            configureTextView(textView);
        }
        return cachedView;
    }

    /**
     * 创建条目视图
     *
     * @param emptyItemResource 布局资源 id
     * @param parent            ViewGroup
     * @return new View
     */
    private View createView(int emptyItemResource, ViewGroup parent) {
        switch (emptyItemResource) {
            case NO_RESOURCE:
                return new TextView(context);
            case EMPTY_RESOURCE:
                return null;
            default:
                return inflater.inflate(emptyItemResource, parent, false);
        }
    }
    private TextView getTextView(View view, int textViewResource) {
        TextView text = null;
        try {
            // With no text-view id, the row itself must be the TextView; with an id, the lookup
            // runs inside the row.
            if (textViewResource == EMPTY_RESOURCE && view instanceof TextView) {
                // 判断 TextView 资源 id 如果没有，并且 view 是 TextView 的实例，直接赋值
                text = (TextView) view;
            } else if (textViewResource != EMPTY_RESOURCE) {
                // 使用资源 id 找到布局封装的 TextView
                text = (TextView) view.findViewById(textViewResource);
            }
        } catch (ClassCastException e) {
            // 如果上面的方法依旧出错，记录该类和错误信息
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            // A lookup that finds a view that is not a TextView becomes an IllegalStateException,
            // so the failure surfaces while the rows are being built.
            throw new IllegalStateException(
                    "AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        return text;
    }
    public void configureTextView(TextView view) {
        // Inflated layouts keep their own colour, size and gravity; only the typeface is set on
        // every row.
        if (itemResource == NO_RESOURCE) {
            view.setTextColor(textColor);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(textSize);
            view.setLines(1);
        }
        if (font != null) {
            view.setTypeface(font);
        } else {
            view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    public int getItemResource() {
        return itemResource;
    }

    public int getEmptyItemResource() {
        return emptyItemResource;
    }

    public int getTextViewResource() {
        return textViewResource;
    }

    @Override
    public View getEmptyView(View view, ViewGroup parent) {
        // 视图为空则新建空条目视图
        if (view == null) view = createView(emptyItemResource, parent);
        // 如果 view 是 TextView 的实例则配置当前的 view
        if (view instanceof TextView) configureTextView((TextView) view);
        return view;
    }

    public int getTextColor() {
        return this.textColor;
    }
    /**
     * Takes effect for rows styled after this call, because configureTextView reads the field each
     * time.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setFont(Typeface typeface) {
        this.font = typeface;
    }

    public void setEmptyItemResource(int emptyItemResource) {
        this.emptyItemResource = emptyItemResource;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setTextViewResource(int textViewResource) {
        this.textViewResource = textViewResource;
    }

}
