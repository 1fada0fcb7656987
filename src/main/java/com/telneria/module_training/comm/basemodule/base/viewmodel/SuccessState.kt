/*
 * Single shared event marking that a request finished without error.
 */
package com.telneria.module_training.comm.basemodule.base.viewmodel

object SuccessState : StateActionEvent<Any?>()
