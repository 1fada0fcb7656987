/*
 * yes and no wrap their block's result in Success when the Boolean matches, and return OtherWise
 * otherwise. otherwise then unwraps the Success or runs its own block.
 */
@file:JvmName("BooleanExtKt")

package com.telneria.core.ext

inline fun <T> Boolean.yes(block: () -> T) : BooleanExt<T> {
    return if (this) {
        Success(block())
    } else {
        OtherWise
    }
}

inline infix fun <T> Boolean.no(block: () -> T) : BooleanExt<T> {
    return if (this) {
        OtherWise
    } else {
        Success(block())
    }
}

inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T) : T {
    return when (this) {
        is Success -> this.data
        OtherWise -> block()
    }
}
