/*
 * A runtime-retained, documented annotation for methods and types that carries a single RxJava
 * BackpressureKind as its value.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.BackpressureKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)

public @interface Backpressure {

    BackpressureKind value();
}
