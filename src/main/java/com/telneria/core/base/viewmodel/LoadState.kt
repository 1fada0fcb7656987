/*
 * Singleton set before each block starts, and it carries no data.
 */
package com.telneria.core.base.viewmodel

object LoadState : StateActionEvent<Nothing>()//加载状态
