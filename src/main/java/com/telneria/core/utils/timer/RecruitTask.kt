/*
 * Starts token requests and keeps an hourly refresh timer. Each entry point first disposes the
 * running timer, sets RecruitApi.isRunTimer and resets isRunHour. The refresh path then starts a
 * one-second interval on the main thread that restarts itself after brushTimes. The shared
 * subscribe field holds the current timer, so stopTimer and each restart can dispose it.
 */
package com.telneria.core.utils.timer

import com.telneria.core.RecruitApi
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.utils.LALog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Refresh period in milliseconds, compared against tick count times 1000; 3600000 is one hour.
 */
private var brushTimes: Long = 3600000
//定时读秒
private var callNetTime: Long = 1
//定时请求刷新
private var subscribe: Disposable?= null
//是否调用了刷新token
var isCallNet = false
//倒计时实际剩余时间是一个小时
var isRunHour = false

fun loadTimerWithPWD() {
    loadTimerWithPWD(
        TrainingSettings.Account.userTicket,
        TrainingSettings.Account.userName,
        TrainingSettings.Account.password
    )
}

/**
 * Disposes any old timer but starts no new interval; it only saves the credentials and calls
 * loadLoginToken.
 */
fun loadTimerWithPWD(ticket: String, phone: String, pwd: String) {
    subscribe?.dispose()
    TrainingSettings.Account.userTicket = ticket
    TrainingSettings.Account.userName = phone
    TrainingSettings.Account.password = pwd

    RecruitApi.isRunTimer = true
    isRunHour = false
    loadLoginToken()
}

fun loadTimerWithRefreshToken() {
    subscribe?.dispose()
    RecruitApi.isRunTimer = true
    isRunHour = false
    loadRefreshToken()
    subscribe =
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val simpleFormat = SimpleDateFormat("HH:mm:ss")
                val timeStr = it.toString()
                // Ticks count seconds from 0, so tick 3725 logs 1小时2分5秒; the hour form is used
                // only once minutes exceed 60.
                val second = it % 60
                var min = it / 60
                var minStr = "" + min + "分" + second + "秒"
                if (min > 60) {
                    min %= 60
                    minStr = "" + it / 60 / 60 + "小时" + min + "分" + second + "秒"
                }
                LALog.e("xx", "min$min   timeStr $minStr")
                // At tick 3600, 3600 times 1000 equals brushTimes, so the timer flags the hour,
                // disposes itself and calls loadTimerWithRefreshToken, which refreshes and starts
                // a new interval from zero.
                if (it * 1000 == brushTimes) {
                    isRunHour = true
                    isCallNet = false
                    if (subscribe != null) {
                        subscribe?.dispose()
                    }
                    loadTimerWithRefreshToken()
                }
            }, {
            }, {
            })
}

fun stopTimer() {
    if (subscribe != null) {
        subscribe!!.dispose()
    }
}
