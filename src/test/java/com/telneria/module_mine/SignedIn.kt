package com.telneria.module_mine

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import backend.Backend
import backend.Store
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.base.viewmodel.LoadState
import com.telneria.common.base.viewmodel.StateActionEvent
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.utils.SPreference
import com.telneria.xxp.GalaxyApplication
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Zhang signed in against a backend stand-in of each test: the backend starts and he signs in
 * (signInZhang); in the app, the SDKs start as after his consent. Afterwards the backend and Koin stop.
 */
class SignedIn : ExternalResource() {

    lateinit var backend: Backend
    /** Zhang's user id. */
    lateinit var zhang: String

    override fun before() {
        backend = Backend.start()
        zhang = backend.signInZhang().id
        // He has agreed to the privacy terms: the app starts its SDKs as the splash does after consent.
        (RuntimeEnvironment.getApplication() as? GalaxyApplication)?.let {
            SPreference.preference.edit().putBoolean("is_agree_privacy", true).commit()
            it.initSdk()
        }
    }

    override fun after() {
        backend.stop()
        stopKoin()
    }
}

/** Zhang's sign-in: the base URLs point at the backend, his token, id and phone are stored as login stores them. */
fun Backend.signInZhang(): Store.User {
    HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
    val zhang = store.users["13800000001"]!!
    SPreference.preference.edit()
        .putString("info_user_token", store.login(zhang).token)
        .putString("user_id", zhang.id)
        .putString("phone_number", zhang.phone)
        .commit()
    return zhang
}

/**
 * Runs the main looper until done() holds, each turn also moving its clock on by step (for pages
 * that start their work after a delay). Between turns it gives the calls to the backend, which
 * finish on OkHttp's threads, the time they take; a minute without it is a hang.
 */
fun settle(step: Duration = Duration.ZERO, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        check(System.currentTimeMillis() < end) { "never settled" }
        Thread.sleep(5)
    }
}

/**
 * The value a screen observing call() would get, or null when the call ends without one: the view
 * model's state goes to loading when the call starts and leaves it when the call ends.
 */
fun <V : BaseViewModel, T> V.await(call: V.() -> LiveData<T>): T? {
    var loading = false
    var ended = false
    val state = Observer<StateActionEvent> { if (it is LoadState) loading = true else if (loading) ended = true }
    mStateLiveData.observeForever(state)
    var value: T? = null
    call().observeForever { value = it }
    settle { ended }
    mStateLiveData.removeObserver(state)
    return value
}
