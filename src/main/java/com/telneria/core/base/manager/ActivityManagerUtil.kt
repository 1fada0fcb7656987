package com.telneria.core.base.manager

/** Recruiting's activity stack: the app's common one. */
typealias ActivityManagerUtil = com.telneria.common.utils.ActivityManagerUtil
