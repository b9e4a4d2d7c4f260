/*
 * Collects toast appearance settings in a fluent builder. Text and tag are fixed by the
 * constructor, and each setter stores one value and returns this so calls can be chained. Numeric
 * settings start at 0 and icons at null, while typeface has no initializer and stays null until
 * set. Getters read the fields back, and since all fields are public they can also be written
 * directly without the setters.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class ToastBuilder {
    public Typeface typeface;
    public CharSequence text;
    public Drawable leftIcon = null;
    public int padding = 0;
    public int textColor = 0;
    public int margin = 0;
    public int gravity = 0;
    /**
     * The "" default is always overwritten by the constructor, so tag holds whatever was passed
     * there, null included.
     */
    public Object tag = "";
    public Drawable rightIcon = null;
    public int alpha = 0;
    public int width = 0;
    public int height = 0;

    public ToastBuilder(CharSequence text, Object tag) {
        this.text = text;
        this.tag = tag;
    }

    /**
     * Stores alpha as given with no range check, so any int is accepted.
     */
    public ToastBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public Object getTag() {
        return tag;
    }

    public ToastBuilder setLeftIcon(Drawable leftIcon) {
        this.leftIcon = leftIcon;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public ToastBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public ToastBuilder setRightIcon(Drawable rightIcon) {
        this.rightIcon = rightIcon;
        return this;
    }

    public ToastBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ToastBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public ToastBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Stores one padding int with no range check, like every other int setter here.
     */
    public ToastBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public int getMargin() {
        return margin;
    }

    public ToastBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Drawable getRightIcon() {
        return rightIcon;
    }

    public int getAlpha() {
        return alpha;
    }

    public ToastBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getPadding() {
        return padding;
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }
}
