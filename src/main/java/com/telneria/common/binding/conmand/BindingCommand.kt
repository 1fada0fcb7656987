package com.telneria.common.binding.conmand

/** An action a layout binds to a view event: without a value (execute) or with one (consumer). */
class BindingCommand<T>(
    private val execute: (() -> Unit)? = null,
    private val consumer: ((T) -> Unit)? = null
) {

    fun execute() {
        execute?.invoke()
    }

    fun execute(parameter: T) {
        consumer?.invoke(parameter)
    }
}
