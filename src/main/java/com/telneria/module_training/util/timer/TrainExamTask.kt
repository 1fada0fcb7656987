/*
 * Runs one exam countdown at a time in a TextView. loadExamTimer disposes any previous
 * subscription held in the file-level subscribe field, then ticks once a second on the main
 * thread, writing the remaining time and notifying the listener near the end. stopExamTimer
 * disposes the same subscription.
 */
package com.telneria.module_training.util.timer

import android.widget.TextView

import com.telneria.core.utils.LALog as LGary
import com.telneria.core.utils.listener.TimeEndListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit


private var subscribe: Disposable? = null
private var brushTimes = 60 * 60 * 1000.toLong()


fun loadExamTimer(
        showText: TextView,
        endDate: String,
        examTimeLength: Int,
        timeEndListener: TimeEndListener
) {
    // Disposing first keeps a second call from leaving two timers writing to the same view.
    subscribe?.dispose()
    LGary.e("xx", "loadTimer endDate $endDate")
    // A zero length shows a fixed zero countdown and starts no timer.
    if (examTimeLength == 0) {
        showText.text = "倒计时 00:00"
        return
    }
    // Minutes become seconds, so 90 minutes gives brushTimes 5400.
    brushTimes = examTimeLength * 60L
    isRunHour = false
    subscribe =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(Function<Long, Long> { aLong -> brushTimes - aLong })
                    .take(brushTimes + 1)
                    .subscribe(
                            Consumer<Long> { showTime ->
                                val sdf = SimpleDateFormat("HH:mm:ss")
                                var retTime = brushTimes.toString() + ""
                                val second = 60L
                                val _showSecond = showTime % second
                                val _showMinute = showTime / second
                                // mm:ss, switching to HH:mm:ss once more than an hour is left
                                retTime =
                                        (if (_showMinute < 10) "0$_showMinute" else _showMinute).toString() +
                                                ":" +
                                                (if (_showSecond < 10) "0$_showSecond" else _showSecond)
                                // Above 60 minutes the display gains an hour field: 5400 seconds
                                // gives 90 minutes and 0 seconds, then 1 hour and 30 minutes,
                                // shown as 01:30:00; exactly 60 minutes stays as 60:00.
                                if (_showMinute > second) {
                                    val _minute = _showMinute % second
                                    val _hours = _showMinute / second
                                    retTime =
                                            (if (_hours < 10) "0$_hours" else _hours).toString() +
                                                    ":" +
                                                    (if (_minute < 10) "0$_minute" else _minute) +
                                                    ":" +
                                                    (if (_showSecond < 10) "0$_showSecond" else _showSecond)
                                }
                                // The end listener fires when two seconds remain, once per
                                // countdown.
                                if (showTime == 2L) {
                                    timeEndListener.onEndTime()
                                }
                                showText.text = "倒计时 $retTime"
                            },
                            Consumer<Throwable> { },
                            Action {})
}


fun stopExamTimer() {
    subscribe?.dispose()
}
