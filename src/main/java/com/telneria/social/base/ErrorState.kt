/*
 * Carries an optional failure message as a state event.
 */
package com.telneria.social.base

class ErrorState(val message: String?): StateActionEvent<Nothing>()
