/*
 * Wraps the value of the branch that ran, for otherwise to unwrap.
 */
package com.telneria.core.ext

class Success<out T> (val data: T) : BooleanExt<T>()
