package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for a weight, an icon and a tag. Constructors and setters overwrite fields without
 * any checks.
 */
public abstract class WeightedIconItem {
    /**
     * Without a constructor argument, the icon and tag stay null and the weight stays 0.
     */
    public Drawable icon = null;
    public float weight = 0.0f;
    public Object tag = null;

    public Object getTag() {
        return this.tag;
    }

    public float getWeight() {
        return this.weight;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    /**
     * @param drawable icon
     */
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setTag(Object obj) {
        this.tag = obj;
    }

    public void setWeight(float f) {
        this.weight = f;
    }

    public WeightedIconItem() {
    }

    /**
     * @param f weight
     */
    public WeightedIconItem(float f) {
        this.weight = f;
    }

    /**
     * @param f   weight
     * @param obj tag
     */
    public WeightedIconItem(float f, Object obj) {
        this.weight = f;
        this.tag = obj;
    }

    /**
     * @param f        weight
     * @param drawable icon
     */
    public WeightedIconItem(float f, Drawable drawable) {
        this.weight = f;
        this.icon = drawable;
    }

    /**
     * @param f        weight
     * @param drawable icon
     * @param obj      tag
     */
    public WeightedIconItem(float f, Drawable drawable, Object obj) {
        this.weight = f;
        this.icon = drawable;
        this.tag = obj;
    }

}
