/*
 * Exposes a Koin-injected Gson instance, resolved lazily on first access.
 */
package com.telneria.common.utils

import com.google.gson.Gson

import org.koin.core.KoinComponent
import org.koin.core.inject

class GxUtils {
  companion object : KoinComponent {
    /**
     * Renames the JVM getter so it does not clash with getGson() below.
     */
    @get:JvmName("gson")
    val gson: Gson by inject()

    fun getGson(): Gson = gson
  }
}
