/*
 * Empty branch result; typed Nothing so it fits any BooleanExt<T>.
 */
package com.telneria.module_training.comm.basemodule.ext

object OtherWise : BooleanExt<Nothing>()
