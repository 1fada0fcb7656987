/*
 * Success state that, unlike SuccessState, carries a result of type T for observers.
 */
package com.telneria.core.base.viewmodel

data class SuccessStateObj<out T>(val data: T) : StateActionEvent<T>()//成功状态
