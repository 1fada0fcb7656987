/*
 * Singleton state published after a helper's block completes without error.
 */
package com.telneria.common.base.viewmodel

object SuccessState : StateActionEvent()
