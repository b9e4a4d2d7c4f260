package cn.zalmevex.chat.recovery;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A parameter, local variable, or field containing a resource bundle base name.
 */
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface BundleName {
    /**
     * Declares the appropriate resource bundle.
     */
    String resourceBundle();
}
