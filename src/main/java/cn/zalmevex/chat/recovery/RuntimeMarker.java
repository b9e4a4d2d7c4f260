/*
 * Member-less annotation for types that stays readable through reflection at run time.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RuntimeMarker {
}
