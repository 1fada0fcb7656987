/*
 * Adapts a Kotlin (T) -> Boolean function to an RxJava Predicate by calling it from test.
 */
package com.telneria.xqy.open

import io.reactivex.functions.Predicate

class FunctionPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {

    override fun test(t: T): Boolean {
        return function(t)
    }
}
