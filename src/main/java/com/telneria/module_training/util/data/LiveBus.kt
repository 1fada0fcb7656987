package com.telneria.module_training.util.data

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * An event bus on LiveData: one MutableLiveData per key (the event key, or key and tag),
 * created on first subscribe or post. A post from another thread is delivered on the main thread.
 */
class LiveBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(eventKey: Any, tag: String?, tClass: Class<T>): MutableLiveData<T> {
        return liveData(key(eventKey, tag)) as MutableLiveData<T>
    }

    fun <T> subscribe(eventKey: Any, tClass: Class<T>): MutableLiveData<T> = subscribe(eventKey, null, tClass)

    fun postEvent(eventKey: Any, value: Any?) = postEvent(eventKey, null, value)

    fun postEvent(eventKey: Any?, tag: String?, value: Any?) {
        val data = liveData(key(eventKey, tag))
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    @Synchronized
    fun clear(eventKey: Any) {
        val prefix = eventKey.toString()
        bus.keys.filter { it == prefix || it.startsWith("$prefix#") }.forEach { bus.remove(it) }
    }

    @Synchronized
    private fun liveData(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    private fun key(eventKey: Any?, tag: String?): String =
        if (tag.isNullOrEmpty()) eventKey.toString() else "$eventKey#$tag"

    companion object {
        private val instance by lazy { LiveBus() }

        @JvmStatic
        fun getDefault(): LiveBus = instance
    }
}
