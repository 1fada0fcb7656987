/*
 * Single shared event marking that a request has started.
 */
package com.telneria.module_training.comm.basemodule.base.viewmodel

object LoadState : StateActionEvent<Any?>()
