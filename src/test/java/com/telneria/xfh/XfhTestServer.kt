package com.telneria.xfh

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.telneria.xfh.entity.BaseEntity
import com.telneria.xfh.ui.main.XfhSdkManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * One backend stand-in for the incubation tests: the module makes its Retrofit (and so takes the
 * server's address) once, so every test points the module at this same server.
 */
object XfhTestServer {
    val backend: Backend by lazy { Backend.start() }

    /** What the app's start does (InitOtherChannelSDKTask.initXFH), against this server. */
    fun startModule() {
        System.setProperty(Backend.SETTING, backend.url())
        XfhSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), 0)
    }
}

/** The answer that the call brings to this LiveData (not the one it already held). */
fun LiveData<BaseEntity>.after(call: () -> Unit): BaseEntity {
    var value: BaseEntity? = null
    val before = this.value
    observeForever { if (it !== before) value = it }
    call()
    val end = System.currentTimeMillis() + 10_000
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value ?: throw AssertionError("no answer")
}
