/*
 * Singleton state published while a view-model helper's work runs.
 */
package com.telneria.common.base.viewmodel

object LoadState : StateActionEvent()
