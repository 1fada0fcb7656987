package com.telneria.commonHrm.kt.base.viewmodel

/**
 * State of a screen's request: loading, done, or failed with a message.
 */
sealed class StateActionEvent

object LoadState : StateActionEvent()

object SuccessState : StateActionEvent()

data class ErrorState(val message: String?) : StateActionEvent()
