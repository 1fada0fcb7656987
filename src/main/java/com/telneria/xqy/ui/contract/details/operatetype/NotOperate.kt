package com.telneria.xqy.ui.contract.details.operatetype

/**
 * 不需要操作
 */
class NotOperate : Operate
