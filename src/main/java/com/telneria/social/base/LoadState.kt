/*
 * A single shared event signalling that a request has started.
 */
package com.telneria.social.base

object LoadState : StateActionEvent<Nothing>()
