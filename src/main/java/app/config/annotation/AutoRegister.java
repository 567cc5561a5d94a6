/*
 * Type-level marker annotation kept at runtime so reflection can read it; its isRegister flag
 * defaults to true.
 */
package app.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoRegister {
    boolean isRegister() default true;
}
