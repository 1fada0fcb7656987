/*
 * Keeps the session token fresh on a repeating one-hour cycle. loadTimerWithPWD saves the
 * credentials and calls loadLoginToken. loadTimerWithRefreshToken calls loadRefreshToken and
 * starts a once-per-second counter, and when the counter reaches brushTimes it calls itself again
 * to refresh and restart. The one subscribe field holds the running counter, so both entry points
 * dispose it first, and stopTimer ends it.
 */
package com.telneria.module_training.util.timer

import com.telneria.module_training.TrainingApi
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.util.config.TrainingSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Holds the current counter subscription. It stays null until the first counter starts and is
 * replaced on each cycle.
 */
private var subscribe: Disposable? = null
/**
 * Cycle length in milliseconds, compared with the tick count times 1000, so the refresh fires at
 * tick 3600.
 */
private var brushTimes: Long = 60 * 60 * 1000//1小时
private var callNetTime: Long = 1
var isCallNet = false //是否调用过网络请求
var isRunHour = false //是否跑过1小时

/**
 * Reuses the credentials already saved in TrainingSettings.Account.
 */
fun loadTimerWithPWD() {
    loadTimerWithPWD(
        TrainingSettings.Account.userTicket,
        TrainingSettings.Account.userName,
        TrainingSettings.Account.password
    )
}

fun loadTimerWithPWD(ticket: String, phone: String, pwd: String) {
    // Disposing first stops any counter left from a refresh cycle when switching to password
    // login.
    subscribe?.dispose()
    TrainingSettings.Account.userTicket = ticket
    TrainingSettings.Account.userName = phone
    TrainingSettings.Account.password = pwd
    TrainingApi.isRunTimer = true
    isRunHour=false
    loadLoginToken()
}

fun loadTimerWithRefreshToken() {
    subscribe?.dispose()
    TrainingApi.isRunTimer = true
    isRunHour=false

    loadRefreshToken()

    // With an initial delay of 0, ticks count 0, 1, 2 and so on in seconds since this cycle
    // started, and they are handled on the Android main thread.
    subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Long> {
            @Throws(java.lang.Exception::class)
            override fun accept(along: Long) {
                val df = SimpleDateFormat("HH:mm:ss")
                val toString = along.toString()
                var timeStr = ""
                // For example, along 125 gives min 2, sec 5 and "2分5秒", while along 3725 would
                // give hour 1, min2 2 and "1小时2分5秒".
                val sec = along % 60
                val min = along / 60
                timeStr = "$min" + "分" + sec + "秒"
                val min2: Long
                //先判断多少小时
                if (min > 60) {
                    val hour = min / 60 //小时数
                    min2 = min % 60  //取余的分钟
                    timeStr = "$hour" + "小时" + min2 + "分" + sec + "秒"
                } else {
                    min2 = min
                }

                LGary.e("xx", "min$min2   timeStr $timeStr")
                //计满brushTimes(1小时)时重新刷新token并重启定时器
                if (along * 1000 == brushTimes) {
                    isRunHour=true
                    isCallNet = false
                    //停止上一个定时器
                    subscribe?.dispose()
                    //更新token
                    loadTimerWithRefreshToken()

                }
            }
        }, Consumer<Throwable> { throwable -> }, Action {

        })


}

/**
 * Only the counter stops. A token request already sent still delivers its result to its listener.
 */
fun stopTimer(){
    subscribe?.dispose()
}
