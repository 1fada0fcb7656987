package com.telneria.common.base.viewmodel

/**
 *  <pre>
 *     desc   : 统一处理加载
 *  </pre>
 */
sealed class StateActionEvent
