package cn.zalmevex.chat.recovery;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds a value together with a start and an end value. On API 21 and above the value is
 * mirrored to a platform object created through {@link VolumeProviderHelper}.
 */
public abstract class AnimatedValueHolder {
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public final int startValue;
    public final int endValue;
    public int currentValue;

    public Object cachedImpl;
    public Listener listener;

    public AnimatedValueHolder(int startValue, int endValue, int startingValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        currentValue = startingValue;
    }

    /**
     * @return the current value.
     */
    public final int getCurrentValue() {
        return currentValue;
    }

    /**
     * @return the start value.
     */
    public final int getStartValue() {
        return startValue;
    }

    /**
     * @return the end value.
     */
    public final int getEndValue() {
        return endValue;
    }

    /**
     * Creates the platform object only on API 21 and above, and only once. Below 21 this always
     * returns null, and callers must allow for that.
     */
    public Object getOrCreateImpl() {
        if(cachedImpl==null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            VolumeProviderHelper.VolumeCallback delegate=new VolumeProviderHelper.VolumeCallback(){
                @Override
                public void onSetVolumeTo2(int value) {
                    // Platform callbacks only forward to the overridable hooks. They never change
                    // currentValue by themselves.
                    onNativeValueUpdated(value);
                }

                @Override
                public void onAdjustVolume2(int direction) {
                    onNativeValueChanged(direction);
                }
            };
            // The platform object is seeded with currentValue as it is at first creation. Later
            // changes reach it only through setCurrentValue.
            cachedImpl= VolumeProviderHelper.createVolumeProvider(startValue, endValue, currentValue,delegate);
        }
        return cachedImpl;
    }

    /**
     * Sets the listener that will be notified when the value of this holder has changed.
     * @param listener the listener to notify.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Order: store the value, push it to the platform object (creating that if needed), then
     * notify. The listener therefore already reads the new value.
     */
    public final void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        Object impl=getOrCreateImpl();
        if (impl!= null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            VolumeProviderHelper.setProviderVolume(impl, currentValue);
        }
        if (listener != null) {
            listener.onUpdate(this);
        }
    }

    /**
     * Called by the platform callback with a new value.
     * @param volume the new value.
     */
    public void onNativeValueUpdated(int volume) {}

    /**
     * Called by the platform callback with the direction of a change.
     * @param direction the direction of the change.
     */
    public void onNativeValueChanged(int direction) {}

    /**
     * A listener capable of listening to updates to {@link AnimatedValueHolder} instances.
     */
    public abstract static class Listener {

        /**
         * Called when an update has been made to the given holder. Implementers should
         * read the values by using {@link AnimatedValueHolder#getCurrentValue()}.
         * @param valueHolder the {@link AnimatedValueHolder} that was updated.
         */
        public abstract void onUpdate(AnimatedValueHolder valueHolder);
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface LibraryRestricted {
    }
}
