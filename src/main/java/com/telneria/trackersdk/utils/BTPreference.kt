/*
 * Keeps each delegated property as one key, its name, in the private "bt_tracker" preferences
 * file. getValue falls back to the declared default when the key is absent. setValue writes
 * through apply, so the write is asynchronous. Both use the one SharedPreferences held by the
 * companion object, so init must run before any property is touched; otherwise the lateinit access
 * throws.
 */
package com.telneria.trackersdk.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over the tracker's own preferences file; init must run first (TelneriaTracker
 * .init). The default value's type picks the getter and setter (Int, Long, Boolean, String, Float).
 */
class BTPreference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * The default's runtime type picks the getter, so a default of 0 reads an Int while 0L reads a
     * Long. A Double default matches no branch and throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences) {
        when (default) {
            is Int -> getInt(name, default)
            is Long -> getLong(name, default)
            is Boolean -> getBoolean(name, default)
            is String -> getString(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        } as T
    }

    /**
     * The new value's own type picks the putter; a null value matches no branch and throws.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(preferences.edit()) {
        when (value) {
            is Int -> putInt(name, value)
            is Long -> putLong(name, value)
            is Boolean -> putBoolean(name, value)
            is String -> putString(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        }.apply()
    }

    companion object {
        private lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.applicationContext.getSharedPreferences("bt_tracker", Context.MODE_PRIVATE)
        }
    }
}
