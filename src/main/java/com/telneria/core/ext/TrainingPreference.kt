/*
 * Lets a property declared with by store its value under a fixed key in the SharedPreferences file
 * open_training. Reading calls findPreference, which picks the getter from the runtime type of the
 * default. Writing calls putPreference, which picks the setter from the value's type and applies
 * the edit. All instances share one lazily opened SharedPreferences, and clear empties that whole
 * file.
 */
package com.telneria.core.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.telneria.core.AppContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TrainingPreference<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(key, defaultValue)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(key, value)

    companion object {
        private const val SHARE_PRE_NAME = "open_training"
        private val mPreferences: SharedPreferences by lazy { AppContext.getSharedPreferences(SHARE_PRE_NAME, Context.MODE_PRIVATE) }

        fun clear() {
            mPreferences.edit().clear().apply()
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun findPreference(key: String, defaultValue: T): T = with(mPreferences) {
        // For example, a delegate with default 0 goes through getInt and returns 0 until a value
        // is stored. A null default, or one of another type such as Double, throws
        // IllegalArgumentException on every read, and the same holds for such values on write.
        val result: Any? = when (defaultValue) {
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is String -> getString(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        }
        result as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun putPreference(key: String, value: T) = with(mPreferences.edit()) {
        when (value) {
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        }.apply()
    }
}
