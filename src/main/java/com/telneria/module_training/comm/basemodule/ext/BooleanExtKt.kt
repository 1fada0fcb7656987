/*
 * Boolean if/else as expressions: yes or no wraps a block result, and otherwise unwraps it or runs
 * the fallback.
 */
package com.telneria.module_training.comm.basemodule.ext

/**
 * 条件返回
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) Success(block()) else OtherWise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return if (this) OtherWise else Success(block())
}

/**
 * The when needs no else branch because BooleanExt is sealed.
 */
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Success -> data
        is OtherWise -> block()
    }
}
