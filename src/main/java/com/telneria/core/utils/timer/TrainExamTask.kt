/*
 * Shows an exam countdown. loadExamTimer starts an RxJava ticker that emits once per second on an
 * io thread, maps each tick to the seconds left and writes them into the given TextView on the
 * main thread. The Disposable lives in a file-level field, so a new call or stopExamTimer cancels
 * the running countdown.
 */
package com.telneria.core.utils.timer

import android.annotation.SuppressLint
import android.widget.TextView
import com.telneria.core.utils.LALog
import com.telneria.core.utils.listener.TimeEndListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * 开始考试时， 每隔一秒刷新一次 考试时长
 */
private var subscribe: Disposable? = null

/***
 * 刷新考试时间
 */
private var brushTimes = 1000 * 60 * 60.toLong() // 默认 一小时 1000 * 60 * 60   brushTimes

@SuppressLint("CheckResult")
fun loadExamTimer(showText: TextView, endDate: String, examTimeLength: Int, timeEndListener: TimeEndListener) {
    subscribe?.dispose()
    LALog.e("xx", "loadTimer endDate$endDate")

    // A length of zero shows 00:00 and starts no ticker.
    if (examTimeLength == 0) {
        showText.text = "倒计时 00:00"
        return
    }

    // Minutes become seconds here: 30 gives 1800, and take(1801) below then emits 1800 down to 0.
    brushTimes = examTimeLength * 60L
    isRunHour = false

    subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val l = brushTimes - it
                l
            }.take(brushTimes + 1)
            .subscribe({
                val format = SimpleDateFormat("HH:mm:ss")

                val h = "$brushTimes"

                // 分钟
                val min = it / 60

                // 秒
                val second = it % 60
                var timeRemaining = "${if (min < 10) "0$min" else min}:${if (second < 10) "0$second" else second}"
                // Past 60 minutes the hours are split off: 3725 seconds gives 62 minutes, shown as
                // 01:02:05.
                if (min > 60) {
                    val minute = min % 60
                    // 小时
                    val hour = min / 60
                    timeRemaining = "${if (hour < 10) "0$hour" else hour}:${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
                }

                // onEndTime fires once, when two seconds remain.
                if (it == 2L) {
                    timeEndListener.onEndTime()
                }
                showText.text = "倒计时 $timeRemaining"
            }, {}, {

            })
}

fun stopExamTimer() {
    subscribe?.dispose()
}
