package com.telneria.gwyc.sdk

import android.os.Looper
import backend.Backend
import com.telneria.gwyc.sdk.newbase.network.BaseObserver
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in for the company-car tests. The car SDK keeps its server address in static
 * fields once they are read, so one stand-in serves all of these tests.
 */
object GwycBackend {
    val backend: Backend by lazy { Backend.start() }

    /** Logs the user with this phone into the car SDK the way the app does, with a ticket. */
    fun login(app: android.app.Application, phone: String): String? {
        backend
        com.telneria.gwyc.sdk.opensdk.GWYCManager.init(app, 1, "ybg", false)
        return refresh(backend.store.ticket(backend.store.users[phone], 1))
    }

    /** Refreshes the car SDK's user with a ticket: "ok", or the failure's code. */
    fun refresh(ticket: String): String? {
        var result: String? = null
        com.telneria.gwyc.sdk.opensdk.GWYCManager.refreshUserInfo(ticket, object : com.telneria.gwyc.sdk.opensdk.OnUserRefreshListener {
            override fun onSuccess() {
                result = "ok"
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                result = "$errorCode"
            }
        })
        return waitFor { result }
    }

    /** The answer of a call made through a BaseObserver: its data, or its failure message. */
    class Answer<T> : BaseObserver<T>() {
        var done = false
        var data: T? = null
        var failure: String? = null

        override fun onSuccess(data: T) {
            this.data = data
            done = true
        }

        override fun onFailure(msg: String?, code: Int, isNetWorkError: Boolean) {
            failure = msg ?: "failed"
            done = true
        }

        fun await(): Answer<T> {
            val end = System.currentTimeMillis() + 10_000
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            if (!done) throw AssertionError("no answer")
            return this
        }
    }
}

/** Runs the main looper until what() gives a value, for ten seconds at most: the value, or null. */
fun <T> waitFor(what: () -> T?): T? {
    val end = System.currentTimeMillis() + 10_000
    var value = what()
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        value = what()
    }
    return value
}
