/*
 * Shows a bottom sheet of tappable text rows built from an ActionSheetBuilder's items and their
 * click listeners. The builder stores each listener under the item's 1-based position as a string,
 * and each row's view tag holds that same number, so onClick can find the listener and then
 * dismiss the sheet. onCreateDialog builds the row layout only on first use, places it in a
 * BottomSheetDialog, and sets the peek height once layout has run. onStart then dims the window
 * and expands the sheet. onDestroy detaches the kept layout so that a later dialog can add it
 * again.
 */
package cn.zalmevex.chat.recovery;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActionSheetFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Used as the fragment tag by show(FragmentManager).
     */
    public static final String TAG = ActionSheetFragment.class.getName();

    /**
     * Set in onAttach, which runs before onCreateDialog, so buildItemViews always has a context to
     * build with.
     */
    public Context context;
    /**
     * Built once and kept on the fragment, so a recreated dialog reuses the same rows instead of
     * rebuilding them.
     */
    public LinearLayout contentLayout;
    public Dialog dialog;
    public BottomSheetBehavior behavior;
    /**
     * Read only while rows are created in addItemView.
     */
    public int textColor = Color.parseColor("#333333");
    public ArrayList<String> items;
    /**
     * Keys are 1-based positions as strings; for example, the second item's listener is stored
     * under "2".
     */
    public Map<String, View.OnClickListener> listeners;


    //provide an empty constructor
    public ActionSheetFragment() {
    }

    //provide a constructor for use when instantiating the dialog. Note we need to use the annotation to prevent lint complain
    @SuppressLint("ValidFragment")
    public ActionSheetFragment(ActionSheetBuilder builder) {
        // The builder's list and map objects are taken as they are, not copied.
        this.items = ActionSheetBuilder.getItems(builder);
        this.listeners = ActionSheetBuilder.getListeners(builder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog, so the dialog and its window already exist here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // 0.5 dims the content behind the sheet to half.
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
        // behavior was set in onCreateDialog; expanding shows every row at once.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * set the item text color ,default is dark grey (#333333)
     *
     * @param color color value
     */
    public void setTextColor(int color) {
        // Has an effect only if called before the rows are built on first dialog creation, because
        // addItemView reads textColor only then.
        textColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new BottomSheetDialog(getContext(), getTheme());

        // The rows are built only once; later dialogs reuse the existing layout.
        if (contentLayout == null) {
            buildItemViews();
        }

        // setContentView wraps the layout in the sheet container; the cast below relies on that
        // container having CoordinatorLayout layout params.
        dialog.setContentView(contentLayout);
        View parent = (View) contentLayout.getParent();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Anchors the sheet container to the top and centres it horizontally within the
        // coordinator.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);

        // The behavior is attached to the container, not to contentLayout, because the container
        // is the coordinator's direct child.
        behavior = BottomSheetBehavior.from(parent);
        contentLayout.measure(0, 0);
        // Hideable lets hideSheet(true) and a downward swipe move the sheet to STATE_HIDDEN.
        behavior.setHideable(true);

        ((View) contentLayout.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The height is known only after layout, so the peek height is set in a posted task;
        // making peek equal to full height shows all rows even when the sheet is collapsed.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                behavior.setPeekHeight(contentLayout.getHeight());
            }
        });

        return dialog;
    }

    /**
     * layout all views in the ActionSheet.
     */
    private void buildItemViews() {
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setPadding(
                dp2px(context, 10),
                0,
                dp2px(context, 10),
                dp2px(context, 10)
        );

        // With no items, the sheet holds only the padded empty layout.
        if (items == null || items.size() == 0) {
            return;
        }

        // A single item becomes one fully rounded card, with no divider and no gap.
        if (items.size() == 1) {
            addItemView(items.get(0), 1, false, false).setBackgroundDrawable(createItemBackground(true, true, true, true));
        } else if (items.size() == 2) {
            // Two items become two separate fully rounded cards, with a 10dp gap after the first.
            addItemView(items.get(0), 1, false, true).setBackgroundDrawable(createItemBackground(true, true, true, true));
            addItemView(items.get(1), 2, false, false).setBackgroundDrawable(createItemBackground(true, true, true, true));
        } else {
            // For three or more items, the rows before the last form one card and the last row
            // stands alone. With 4 items: i=0 has rounded top corners and a divider, i=1 has
            // square corners and a divider, i=2 has rounded bottom corners and a 10dp gap, and i=3
            // is its own rounded card. With 3 items, i=1 already takes the second-to-last branch.
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    addItemView(items.get(0), i + 1, true, false).setBackgroundDrawable(createItemBackground(true, true, false, false));
                } else if (i == items.size() - 2) {
                    addItemView(items.get(i), i + 1, false, true).setBackgroundDrawable(createItemBackground(false, false, true, true));
                } else if (i == items.size() - 1) {
                    addItemView(items.get(i), i + 1, false, false).setBackgroundDrawable(createItemBackground(true, true, true, true));
                } else {
                    addItemView(items.get(i), i + 1, true, false).setBackgroundDrawable(createItemBackground(false, false, false, false));
                }
            }
        }

    }

    /**
     * Adds one 50dp row whose tag is its 1-based position, optionally followed by a divider or a
     * bottom gap, and returns the row so the caller can set its background.
     */
    private View addItemView(String text, int tag, boolean addDividerLine, boolean bottomGap) {

        TextView itemView = new TextView(context);
        itemView.setText(text);
        itemView.setTextSize(18);
        itemView.setTextColor(textColor);
        itemView.setTag(tag);
        itemView.setGravity(Gravity.CENTER);
        itemView.setOnClickListener(this);

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 50));
        if (bottomGap) {
            itemParams.bottomMargin = dp2px(context, 10);

        }
        contentLayout.addView(itemView, itemParams);

        if (addDividerLine) {
            View dividerLine = new View(context);
            dividerLine.setBackgroundColor(Color.LTGRAY);
            // The divider is 1 pixel tall, not 1dp.
            contentLayout.addView(dividerLine, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        return itemView;
    }

    /**
     * Creates an item background with a pressed and a normal state, rounded at the given corners.
     *
     * @return StateListDrawable
     */
    public StateListDrawable createItemBackground(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        // Pressed rows are light grey and all other rows are white, with both using a 5dp radius.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable solidOnPressed = createRoundRectDrawable(5, Color.LTGRAY, topLeft, topRight, bottomRight, bottomLeft);
        Drawable solidOnNormal = createRoundRectDrawable(5, Color.WHITE, topLeft, topRight, bottomRight, bottomLeft);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, solidOnPressed);
        // The empty state set matches any state, so it must be added after the pressed state;
        // otherwise the pressed entry would never be chosen.
        stateListDrawable.addState(new int[]{}, solidOnNormal);
        return stateListDrawable;
    }

    /**
     * Creates a filled rectangle whose enabled corners are rounded with the given radius in dp.
     *
     * @return Drawable
     */
    public Drawable createRoundRectDrawable(int radiusDp, int fillColor, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {

        // dp2px truncates the result, so the radius is a whole number of pixels.
        float radius = dp2px(getContext(), radiusDp);
        float topLeftRadius = topLeft ? radius : 0;
        float topRightRadius = topRight ? radius : 0;
        float bottomRightRadius = bottomRight ? radius : 0;
        float bottomLeftRadius = bottomLeft ? radius : 0;

        // RoundRectShape takes x/y radius pairs clockwise from top-left; null inset and inner
        // radii give a solid shape.
        float[] radiusArray = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        RoundRectShape r = new RoundRectShape(radiusArray, null, null);
        ShapeDrawable drawable = new ShapeDrawable(r);
        drawable.getPaint().setColor(fillColor);
        return drawable;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Rows carry Integer tags, which String.valueOf turns into keys like "3" that match the
        // keys from ActionSheetBuilder.addItem.
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        String key = String.valueOf(tag);
        // If no listener is stored for the key, the tap does nothing and the sheet stays open.
        if (listeners.get(key) != null) {
            listeners.get(key).onClick(view);
            dismiss();
        }

    }

    public void show(FragmentManager manager) {

        // The isAdded check prevents a second show call from adding the same fragment instance
        // again.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    public void onDestroy() {
        // After this call, contentLayout is removed from its container so the kept layout can be
        // added to the next dialog's container; Android rejects adding a view that still has a
        // parent.
        super.onDestroy();
        ((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
    }

    /**
     * when the dialog shows, you can call this method to hide it.
     *
     * @param animate true will call the BottomSheetBehavior#STATE_HIDDEN , false will call the dialog's dismiss method.
     */
    public void hideSheet(boolean animate) {
        // Hiding through the behavior animates the sheet out; before onCreateDialog the behavior
        // is null and the call does nothing.
        if (animate) {
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    /**
     * determine the dialog is showing.
     *
     * @return boolean
     */
    public boolean isDialogShowing() {
        // Returns false until onCreateDialog has created the dialog.
        return dialog != null && dialog.isShowing();
    }

    /**
     * Collects row texts and their listeners in order for build().
     */
    public static class ActionSheetBuilder {

        public ArrayList<String> items;
        public Map<String, View.OnClickListener> listeners;

        public ActionSheetBuilder() {
            items = new ArrayList<>();
            listeners = new HashMap<>();
        }

        /**
         * Returns the builder's own list object, untyped, for the fragment's constructor.
         */
        public static ArrayList getItems(ActionSheetBuilder builder) {
            return builder.items;
        }

        public static Map getListeners(ActionSheetBuilder builder) {
            return builder.listeners;
        }

        public ActionSheetFragment build() {
            if (items != null && !items.isEmpty()) {
                return new ActionSheetFragment(this);
            } else {
                return new ActionSheetFragment(this);
            }
        }

        /**
         * Because the key is the list size after adding, it equals the new item's 1-based
         * position; for example, the third call stores under "3". Repeated texts still get
         * separate keys.
         */
        public ActionSheetBuilder addItem(String text, View.OnClickListener listener) {
            items.add(text);
            listeners.put(String.valueOf(items.size()), listener);
            return this;
        }

    }

    /**
     * Scales by the display density and truncates; for example, 10dp at density 2.75 gives 27.5,
     * which becomes 27.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

}
