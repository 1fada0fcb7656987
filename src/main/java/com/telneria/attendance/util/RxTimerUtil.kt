/*
 * Schedules one-shot or repeating ticks with RxJava and delivers them on the Android main thread
 * to an optional IRxNext listener. The shared mDisposable is filled only by interval, so cancel
 * stops the most recently started interval.
 */
package com.telneria.attendance.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object RxTimerUtil {

    /**
     * Assigned in interval's onSubscribe, so each new interval call replaces the previous handle.
     */
    private var mDisposable : Disposable? = null

    /**
     * Emits a single value 0 after the delay. A null listener means the tick is silently dropped.
     */
    fun timer(milliseconds: Long, next: IRxNext?) {
        Observable.timer(milliseconds,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<Long> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(aLong: Long) {
                    next?.run { this.doNext(aLong) }
                }

                override fun onError(e: Throwable) {
                    cancel()
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Emits 0, 1, 2 and so on, starting one full period after the call. For example, 500 ms gives
     * ticks at 500, 1000 and 1500 ms until cancel is called.
     */
    fun interval(milliseconds: Long, next: IRxNext?) {

        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(aLong: Long) {
                    next?.run {
                        this.doNext(
                            aLong
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    cancel()
                }

                override fun onComplete() {

                }
            })

    }

    /**
     * Does nothing when no handle is stored or it is already disposed.
     */
    fun cancel() {
        if(null != mDisposable){
            if(!(mDisposable!!.isDisposed)){
                mDisposable!!.dispose()
            }
        }
    }


    interface IRxNext {
        fun doNext(number: Long)
    }
}
