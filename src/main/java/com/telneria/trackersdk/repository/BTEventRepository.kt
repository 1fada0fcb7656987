/*
 * Wraps the event DAO from BTDatabaseManager in callback-style methods, so callers pass a listener
 * instead of handling RxJava streams. Each method builds a DAO stream, runs it on the io
 * scheduler, and delivers the result on the single scheduler, so listeners are called on that
 * thread, not the caller's. Every method except getEvents ignores errors and calls its listener
 * only on success; getEvents forwards both outcomes. A single shared instance is reached through
 * the companion object.
 */
package com.telneria.trackersdk.repository

import com.telneria.trackersdk.db.BTDatabaseManager
import com.telneria.trackersdk.db.entity.BTEvent
import com.telneria.trackersdk.db.entity.BTEventStatus
import com.telneria.trackersdk.listener.OnActionCallbackListener
import com.telneria.trackersdk.listener.OnObserverCallbackListener
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BTEventRepository {

    companion object {

        /**
         * The instance is built on first access, and SYNCHRONIZED mode makes threads that race on
         * that first access all get the same object.
         */
        val instance: BTEventRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BTEventRepository()
        }
    }

    fun saveEvent(event: BTEvent, listener: OnActionCallbackListener?) {
        // The error consumer below is empty, so a failed save never reaches the listener, and the
        // same holds for every other write method here.
        BTDatabaseManager.db.eventDao.save(event)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun saveEvents(events: List<BTEvent>, listener: OnActionCallbackListener?) {
        BTDatabaseManager.db.eventDao.save(*events.toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun updateEvent(event: BTEvent, listener: OnActionCallbackListener?) {
        // Only the event's id and the status 1 reach the DAO; no other field of the event is
        // written.
        BTDatabaseManager.db.eventDao.updateStatus(BTEventStatus(event.id, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun updateEvents(events: List<BTEvent>, listener: OnActionCallbackListener?) {
        // Each event becomes one status pair with status 1, so events with ids 3 and 7 give (3, 1)
        // and (7, 1), and both are written in one varargs call.
        val eventStatus = ArrayList<BTEventStatus>()
        for (itemEvent in events) {
            eventStatus.add(BTEventStatus(itemEvent.id, 1))
        }
        BTDatabaseManager.db.eventDao.updateStatus(*eventStatus.toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun getEvents(listener: OnObserverCallbackListener<List<BTEvent>>?) {
        // Delegates with status 0.
        getEvents(0, listener)
    }

    fun getEvents(status: Int, listener: OnObserverCallbackListener<List<BTEvent>>?) {
        BTDatabaseManager.db.eventDao.getEvents(status)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(object : SingleObserver<List<BTEvent>> {
                override fun onSuccess(t: List<BTEvent>) {
                    listener?.onSuccess(t)
                }

                // This is the only method whose listener is told about failures.
                override fun onError(e: Throwable) {
                    listener?.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun deleteEvents(events: List<BTEvent>, listener: OnActionCallbackListener?) {
        // The spread operator turns the list into the varargs array that the DAO expects.
        BTDatabaseManager.db.eventDao.deleteEvents(*events.toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun clearEvents(listener: OnActionCallbackListener?) {
        // This differs from clearAll only in which DAO query it runs.
        BTDatabaseManager.db.eventDao.clearEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun clearAll(listener: OnActionCallbackListener?) {
        BTDatabaseManager.db.eventDao.clearAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe({
                listener?.onComplete()
            }, { })
    }

    fun init() {
    }
}
