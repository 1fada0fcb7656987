package com.telneria.lib.common.module_base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The presenters a screen gets, each built with the screen as its view; written either way,
 * {@code @CreatePresenter([A::class])} or {@code @CreatePresenter(presenter = [A::class])}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    Class<?>[] value() default {};

    Class<?>[] presenter() default {};
}
