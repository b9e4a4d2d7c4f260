/*
 * Member-less annotation for constructors, recorded in class files but not visible to reflection
 * at run time.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.CONSTRUCTOR)
public @interface ConstructorMarker {
}
