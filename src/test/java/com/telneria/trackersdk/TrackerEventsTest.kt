package com.telneria.trackersdk

import com.telneria.common.utils.SPreference
import com.telneria.trackersdk.db.entity.BTEvent
import com.telneria.trackersdk.listener.OnActionCallbackListener
import com.telneria.trackersdk.listener.OnObserverCallbackListener
import com.telneria.trackersdk.repository.BTEventRepository
import com.telneria.xxp.AppHost
import com.telneria.xxp.BackendTestHost
import com.telneria.xxp.GalaxyApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The tracker's event store (BTDatabase, as the app reads and writes it through BTEventRepository),
 * once the tracker has started after consent: the splash's launch event is saved, an event waits
 * for upload (status 0) until it is marked uploading (1), and the uploaded ones are cleared.
 */
class TrackerEventsTest : BackendTestHost() {

    private val repository get() = BTEventRepository.instance

    @Before
    fun trackerStarted() {
        SPreference.getPreference().edit().putBoolean("is_agree_privacy", true).commit()
        (RuntimeEnvironment.getApplication() as GalaxyApplication).initSdk()
        // The store outlives a test: the events of earlier ones go.
        done { repository.clearAll(it) }
    }

    private fun events(status: Int): List<BTEvent> {
        var read: List<BTEvent>? = null
        var failure: Throwable? = null
        repository.getEvents(status, object : OnObserverCallbackListener<List<BTEvent>> {
            override fun onSuccess(t: List<BTEvent>) {
                read = t
            }

            override fun onError(e: Throwable) {
                failure = e
            }
        })
        return AppHost.await { failure?.let { throw AssertionError(it) }; read }
    }

    private fun done(action: (OnActionCallbackListener) -> Unit) {
        var completed = false
        action(object : OnActionCallbackListener {
            override fun onComplete() {
                completed = true
            }
        })
        AppHost.await { completed.takeIf { it } }
    }

    @Test
    fun theStartSavesTheLaunchEvent() {
        signedInMain()
        // Waiting, or already marked by the upload that the first screen's start begins.
        val launch = AppHost.await { (events(0) + events(1)).firstOrNull { it.desc == "APP启动" } }
        assertEquals("appView", launch.createBy)
        assertEquals("android_xqc_app_launch", JSONObject(launch.info).getString("eventId"))
    }

    @Test
    fun anEventWaitsUntilMarkedUploadingAndTheUploadedOnesAreCleared() {
        done { TelneriaTracker.instance.saveEventData("android_xqc_logout", "appView", "退出登录", null, listener = it) }
        val event = events(0).single { it.desc == "退出登录" }

        done { repository.updateEvents(listOf(event), it) }
        assertTrue(events(0).none { it.id == event.id })
        assertEquals("退出登录", events(1).single { it.id == event.id }.desc)

        done { repository.clearEvents(it) }
        assertTrue(events(1).none { it.id == event.id })
    }
}
