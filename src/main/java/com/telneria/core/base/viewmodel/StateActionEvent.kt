/*
 * Sealed so observers can match every state exhaustively, and out T lets Nothing-typed states fit
 * any type.
 */
package com.telneria.core.base.viewmodel

sealed class StateActionEvent<out T>
