/*
 * Every get and set goes to the shared file common_preference, opened through the companion. The
 * companion needs setContext first. A property declared as, say, `var token by
 * SPreference("token", "")` reads with the default's type. It writes with the type of the value
 * that is assigned.
 */
package com.telneria.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over the app's preferences file. The runtime type of the default value picks
 * the getter and setter (Int, Long, Boolean, String, Float).
 */
class SPreference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

    @Suppress("UNCHECKED_CAST")
    private fun findPreference(name: String, default: T): T = with(preference) {
        // The default decides the getter, so a null default matches no branch and throws
        // IllegalArgumentException.
        val res: Any? = when (default) {
            is Int -> getInt(name, default)
            is Long -> getLong(name, default)
            is Boolean -> getBoolean(name, default)
            is String -> getString(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        }
        // Unchecked cast; the getter for the default's type always returns that same type.
        res as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun putPreference(name: String, value: T) = with(preference.edit()) {
        // The assigned value's type picks the setter; a null value throws instead of removing the
        // key.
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
        private const val FILE_NAME = "common_preference"
        /**
         * Reading any preference before setContext throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        /** Called once from BaseApplication.onCreate, before any preference is read. */
        fun setContext(context: Context) {
            // Only the application context is kept, so an activity passed in is not retained.
            this.context = context.applicationContext
        }

        val preference: SharedPreferences
            /**
             * Java sees this getter as preference(). Each access asks the context for the file
             * again.
             */
            @JvmName("preference")
            get() = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        fun getPreference(): SharedPreferences = preference
    }
}
