/*
 * Sealed base of the request state events the view model posts.
 */
package com.telneria.module_training.comm.basemodule.base.viewmodel

sealed class StateActionEvent<out T>
