/*
 * Success event that carries a result value of type T.
 */
package com.telneria.module_training.comm.basemodule.base.viewmodel

class SuccessStateObj<out T>(val data: T) : StateActionEvent<T>()
