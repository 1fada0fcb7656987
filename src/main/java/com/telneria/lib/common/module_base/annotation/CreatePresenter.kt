package com.telneria.lib.common.module_base.annotation

import kotlin.reflect.KClass

/**
 * The presenters a screen gets, each built with the screen as its view; written either way,
 * `@CreatePresenter([A::class])` or `@CreatePresenter(presenter = [A::class])` (in Java
 * `@CreatePresenter(A.class)`).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CreatePresenter(val value: Array<KClass<*>> = [], val presenter: Array<KClass<*>> = [])
