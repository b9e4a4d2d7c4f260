package cn.zalmevex.chat.recovery;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.Method;

/**
 * Turns any lifecycle observer into a LifecycleEventObserver for LifecycleRegistry.
 */
public class Lifecycling {

    /**
     * A LifecycleEventObserver is used as it is. Any other observer gets its
     * {@code @OnLifecycleEvent} methods called for the matching event and for ON_ANY; such a method
     * takes no argument, the owner, or the owner and the event.
     */
    public static LifecycleEventObserver lifecycleEventObserver(Object object) {
        if (object instanceof LifecycleEventObserver) {
            return (LifecycleEventObserver) object;
        }
        return (LifecycleOwner source, Lifecycle.Event event) -> {
            for (Method method : object.getClass().getDeclaredMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation == null || (annotation.value() != event && annotation.value() != Lifecycle.Event.ON_ANY)) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    int count = method.getParameterTypes().length;
                    if (count == 0) {
                        method.invoke(object);
                    } else if (count == 1) {
                        method.invoke(object, source);
                    } else {
                        method.invoke(object, source, event);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Failed to call observer method", e);
                }
            }
        };
    }
}
