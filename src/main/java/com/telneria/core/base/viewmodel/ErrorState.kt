/*
 * Failure state carrying the message handleException built from the caught exception.
 */
package com.telneria.core.base.viewmodel

data class ErrorState(val message: String?) : StateActionEvent<Nothing>()//错误状态
