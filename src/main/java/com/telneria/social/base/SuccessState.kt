/*
 * Success without data; Nothing lets it fit any StateActionEvent type.
 */
package com.telneria.social.base

object SuccessState : StateActionEvent<Nothing>()
