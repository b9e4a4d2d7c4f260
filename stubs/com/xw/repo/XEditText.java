// Stand-in for XEditText (com.xw.repo, not served): an EditText with a clear button at its end,
// shown while it has focus and text; a tap on it empties the field and tells the clear listener.
// This replacement inserts no separators, so getTrimmedString is the text without spaces.
package com.xw.repo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class XEditText extends AppCompatEditText {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;
    private final Drawable clearDrawable;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
            }
        });
    }

    private void showClear() {
        Drawable[] drawables = getCompoundDrawables();
        boolean visible = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public String getTrimmedString() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    public void setTextEx(CharSequence text) {
        setText(text);
        setSelection(length());
    }
}
