/*
 * A delegate that reads and writes one key of the shared preferences file named module_training.
 * The file is opened once, on first use, and shared by all instances. The branch is chosen by
 * runtime type: getValue uses defaultValue and setValue uses the value written. Any other type
 * throws IllegalArgumentException.
 */
package com.telneria.module_training.util.ext

import android.content.Context
import android.content.SharedPreferences
import com.telneria.module_training.AppContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the training module's preferences under [key]; the type of [defaultValue]
 * picks the getter and setter (Int, Long, Boolean, String or Float).
 */
class TrainingPreference<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private const val SHARE_PRE_NAME = "module_training"
        /**
         * Lazy, so the file is opened on the first property access rather than when the class
         * loads.
         */
        private val mPreferences: SharedPreferences by lazy {
            AppContext.getSharedPreferences(SHARE_PRE_NAME, Context.MODE_PRIVATE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(mPreferences) {
        // A null default, such as for a nullable String, matches no branch and throws.
        when (defaultValue) {
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is String -> getString(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply writes to disk in the background, while a read straight after already sees the new
        // value.
        with(mPreferences.edit()) {
            // Writing null matches no branch and throws, so a key cannot be removed through this
            // delegate.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
            }.apply()
        }
    }
}
