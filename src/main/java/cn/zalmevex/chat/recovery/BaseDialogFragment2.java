/*
 * Base for dialog fragments that show a subclass's layout in a window with no title and a
 * transparent background, sized and placed from public fields. The setters only store values in
 * those fields, and onCreateDialog reads them when it builds the dialog, so they must be set
 * before the dialog is created. onCreateView inflates getLayoutId() and passes the result to
 * initView, so subclasses supply both. The cancelable flag is read twice: once when the dialog is
 * built, and again on every key event.
 */
package cn.zalmevex.chat.recovery;

import androidx.fragment.app.DialogFragment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogFragment2 extends DialogFragment {

    /**
     * The defaults -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so a dialog fills
     * the width and takes its content's height unless a setter changes this.
     */
    public int width = -1;
    public int height = -2;
    public int gravity = Gravity.CENTER;
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;

    /**
     * Static accessor through which the anonymous key listener reads the flag's current value.
     */
    public static boolean cancelableOf(BaseDialogFragment2 baseDialogFragment2) {
        return baseDialogFragment2.cancelable;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (null != dialog) {
            // Window features must be requested before any content is added, so this is done here,
            // before the fragment attaches its view to the dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (null != window) {
                View decorView = window.getDecorView();
                // Removing the decor padding and the default background lets the inflated layout
                // span exactly the width and height set below, with no inset frame.
                decorView.setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                int minusWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                // width, height and gravity are read only here, so setter calls after creation affect the next
                // dialog, not the current one.
                attributes.width = width;
                attributes.height = height;
                attributes.gravity = gravity;
                // Uses the platform's input-method animation style for the dialog's enter and
                // exit.
                attributes.windowAnimations = android.R.style.Animation_InputMethod;
                window.setAttributes(attributes);
            }

            // Swallow back key events while the dialog is not cancelable
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Evaluated per event, so a later setCancelable call changes key handling on a dialog
                    // already showing.
                    return keyCode == KeyEvent.KEYCODE_BACK && !cancelableOf(BaseDialogFragment2.this);
                }
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView sees the inflated view before it is returned, so before it is attached to the
        // dialog.
        initView(view);
        return view;
    }

    public abstract void initView(View view);

    public abstract int getLayoutId();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Only stores the flag here; it takes effect through onCreateDialog for a dialog not yet
     * built, and through the back-key listener at once.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
