/*
 * Singleton set after a block returns without throwing, and it carries no result.
 */
package com.telneria.core.base.viewmodel

object SuccessState : StateActionEvent<Nothing>()//成功状态
