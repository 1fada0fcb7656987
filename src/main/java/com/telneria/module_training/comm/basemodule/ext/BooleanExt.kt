/*
 * Sealed result type: Success holds a value; OtherWise holds nothing.
 */
package com.telneria.module_training.comm.basemodule.ext

sealed class BooleanExt<out T>
