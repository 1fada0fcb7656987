/*
 * Marker annotation for fields, kept at runtime so reflection can detect its presence.
 */
package com.obrenex.slbase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AUTOINCREMENT {
}
