/*
 * Marks a method. The marker is recorded in the class file and in generated docs, but reflection
 * cannot see it at runtime.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface StaticMethod {
}
