package com.telneria.gwyc.sdk.base.recycleview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The layout a BindRecyclerHolder is inflated from. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HolderLayout {
    int value();
}
