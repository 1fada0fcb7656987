/*
 * Adapts a Kotlin function to an Rx Consumer, discarding its return value.
 */
package com.telneria.xqy.open

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?)->Any):Consumer<Any?>{
    override fun accept(t: Any?) {
        function(t)
    }
}
