/*
 * Meta-annotation usable only on annotation types; SOURCE retention means the compiler discards
 * it, leaving nothing to read at runtime.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface SourceHint {
    int[] value() default {};

    boolean flag() default false;

    boolean open() default false;
}
