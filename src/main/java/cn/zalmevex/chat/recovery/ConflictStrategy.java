/*
 * Method annotation kept in class files but not at runtime, holding one int, onConflict,
 * defaulting to 3.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface ConflictStrategy {
    int onConflict() default 3;
}
