/*
 * Marker annotation for methods and constructors; with SOURCE retention it is discarded at compile
 * time and is invisible to reflection.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodAnnotation {
}
