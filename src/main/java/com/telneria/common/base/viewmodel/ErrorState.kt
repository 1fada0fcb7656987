/*
 * Failure state carrying the mapped error message, which may be null.
 */
package com.telneria.common.base.viewmodel

class ErrorState(val message: String?) : StateActionEvent()
