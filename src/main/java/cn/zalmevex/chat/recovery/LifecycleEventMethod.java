/*
 * A method annotation kept at runtime, so it can be read by reflection. It carries one
 * Lifecycle.Event.
 */
package cn.zalmevex.chat.recovery;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LifecycleEventMethod {
    Lifecycle.Event value();
}
