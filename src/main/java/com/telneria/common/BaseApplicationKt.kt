package com.telneria.common

/**
 * Set in BaseApplication.onCreate; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var mApplication: BaseApplication
