/*
 * Each delegate reads and writes one key of the shared "social_sp" file. The typed call is chosen
 * by runtime type: Int, Long, Boolean and Float use their own getter or putter, and anything else
 * is handled as a String. All delegates share the companion's preferences, so clear wipes every
 * key at once. Before setContext, reads give the default and writes are dropped.
 */
package com.telneria.social.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the social module's SharedPreferences under [key], [default] until set.
 * setContext must run first (SocialSDK.init does it).
 */
class SpDelegates<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private const val NAME = "social_sp"
        private var preferences: SharedPreferences? = null

        fun setContext(context: Context) {
            preferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        }

        /** Forgets the whole session (ticket, token, user and company). */
        fun clear() {
            // Before setContext this does nothing.
            preferences?.edit()?.clear()?.apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val sp = preferences ?: return default
        // The type comes from default, so a property whose default is null is read as a String.
        return when (default) {
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Float -> sp.getFloat(key, default)
            else -> sp.getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences?.edit() ?: return
        // The type comes from value. Writing null goes to putString, which removes the key, so the
        // next read gives the default.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }
}
