/*
 * Branch result holding the value that yes or no computed.
 */
package com.telneria.module_training.comm.basemodule.ext

class Success<out T>(val data: T) : BooleanExt<T>()
