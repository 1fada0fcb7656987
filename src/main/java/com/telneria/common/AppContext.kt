/*
 * Exposes the application as a singleton Context; first use must follow onCreate.
 */
package com.telneria.common

import android.annotation.SuppressLint
import android.content.ContextWrapper

@SuppressLint("StaticFieldLeak")
object AppContext : ContextWrapper(mApplication)
