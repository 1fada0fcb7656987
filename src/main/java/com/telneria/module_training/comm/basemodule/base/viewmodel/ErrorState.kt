/*
 * Error event carrying the message the fragment shows as a toast.
 */
package com.telneria.module_training.comm.basemodule.base.viewmodel

class ErrorState(val message: String?) : StateActionEvent<Any?>()
