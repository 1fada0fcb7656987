/*
 * Sealed and covariant, so a `when` over its subclasses can be exhaustive.
 */
package com.telneria.social.base

sealed class StateActionEvent<out T>
