/*
 * Field annotation kept at runtime, carrying a required column name and an optional SQL type
 * string.
 */
package com.obrenex.slbase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DbField {
    String value();
    String sqlType() default "";
}
