package com.telneria.common

/**
 * Set in BaseApplication.onCreate; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var mApplication: BaseApplication

/** The application, in the call form the popups use. */
@JvmName("application")
fun getMApplication(): BaseApplication = mApplication
