/*
 * Success carrying a result; covariance lets it widen to supertypes.
 */
package com.telneria.social.base

class SuccessStateObj<out T>(val data: T) : StateActionEvent<T>()
