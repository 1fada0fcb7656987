/*
 * Caches the logged-in user in a process-wide BehaviorSubject and serves it to callers.
 * getUserInfo posts two requests with the same access token, copies the employee list into the
 * user info, and runs InitShowAccount. getUser and getUserPostObservable fetch through it when
 * asked to refresh or when the cache is empty, and they push the result into the cache before
 * answering. getUserSync reads the cached value without waiting.
 */
@file:JvmName("UserSubjectKt")

package com.telneria.xqy.util.rx

import com.telneria.xqy.models.jsondata.afterlogin.DataUserInfo
import com.telneria.xqy.models.jsondata.afterlogin.EmployeeListInfo
import com.telneria.xqy.network.config.APIConfig
import com.telneria.xqy.network.rx.RetrofitClient
import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.Flowable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.util.HashMap

/**
 * Holds the latest user; hasValue() decides whether a caller must fetch before reading.
 */
private val userSubject = BehaviorSubject.create<DataUserInfo>()

val netClient: RetrofitClient
    get() = RetrofitClient.getInstance()

private fun getUserInfo(
    accessToken: String? = null
): Flowable<DataUserInfo> {
    val params = HashMap<String, String?>()
    params["access_token"] = accessToken

    val userinfo = netClient.post(
        DataUserInfo::class.java,
        APIConfig.RequestUrl.userLoginAfterGetInfo(),
        null,
        params
    )

    val employeeList = netClient.post(
        EmployeeListInfo::class.java,
        APIConfig.RequestUrl.appUserLoginAfterGetResource(),
        null,
        params
    )
    // A failed employee request falls back to an empty result so the user info still arrives
    return Flowable.zip(
        userinfo,
        employeeList.onErrorReturnItem(EmployeeListInfo())) { t1, t2 ->
        val data = t2.data
        // Copies only when both responses carry data; otherwise t1 passes through with its own
        // employee list.
        if (data != null && t1.data != null) {
            t1.data.employeeList = data.employeeList
            t1.data.currentCompanyId = data.currentCompanyId
        }
        t1
    }.compose(InitShowAccount())
}

/**
 * Returns the cached user, or loads it from the server when [refresh] is set or nothing is cached yet.
 */
@JvmOverloads
fun getUser(
    accessToken: String? = null,
    refresh: Boolean = false
): SingleSubject<DataUserInfo> {
    val subject = SingleSubject.create<DataUserInfo>()
    if (refresh || !userSubject.hasValue()) {
        // On failure the cache is left untouched and only this caller's subject receives the
        // error.
        getUserInfo(accessToken).subscribe({
            userSubject.onNext(it)
            subject.onSuccess(it)
        }) {
            subject.onError(it)
        }
    } else {
        userSubject.subscribe(object : DisposableObserver<DataUserInfo>() {
            override fun onNext(dataUserInfo: DataUserInfo) {
                subject.onSuccess(dataUserInfo)
                // Disposing after the first value keeps later cache updates from reaching a
                // SingleSubject that has already succeeded.
                dispose()
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }
    return subject
}

/**
 * Forwards every user update to the returned subject, loading the user first when
 * [refresh] is set or nothing is cached yet.
 */
@JvmOverloads
fun getUserPostObservable(
    accessToken: String? = null,
    lifecycle: LifecycleTransformer<DataUserInfo>? = null,
    refresh: Boolean = false
): BehaviorSubject<DataUserInfo> {
    val subject = BehaviorSubject.create<DataUserInfo>()

    fun subscribe() {
        // When a lifecycle transformer is given, forwarding ends as the bound lifecycle ends.
        val subject2 = if (lifecycle != null) userSubject.compose(lifecycle) else userSubject
        subject2.subscribe {
            subject.onNext(it)
        }
    }

    if (refresh || !userSubject.hasValue()) {
        getUserInfo(accessToken).subscribe({
            userSubject.onNext(it)
            subscribe()
        }) {
            // A failed fetch still subscribes, so the caller gets any cached or later user rather
            // than an error.
            subscribe()
        }
    } else {
        subscribe()
    }
    return subject
}

fun getUserSync(): DataUserInfo? {
    // Null until a fetch has succeeded.
    return userSubject.value
}
