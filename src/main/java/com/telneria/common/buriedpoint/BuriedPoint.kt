/*
 * Builds analytics events and sends each one both to the app's own endpoint and to the BeltaBex
 * SDK, reusing instances from a small pool. A Builder gathers optional device, location and user
 * fields plus three required event fields, then build() takes a pooled or new BuriedPoint and
 * copies them onto it. Every non-null optional field also goes into the instance's map, which is
 * the payload for both sends. sendBuriedPoint runs the two sends in order on a background
 * coroutine, then clears the instance and returns it to the shared pool, which holds at most
 * three.
 */
package com.telneria.common.buriedpoint

import android.content.Context
import com.beltabex.sdk.BeltaBexBigDataSDK
import com.telneria.common.serveice.SC
import com.telneria.export.mine.IUserService
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class BuriedPoint private constructor() : KoinComponent {

    /**
     * Set only by Builder.build() and reset to "" by recycle(), so a pooled instance never holds a
     * prior event's text.
     */
    private lateinit var eventDesc: String
    private lateinit var eventId: String
    private lateinit var eventType: String
    private var v_screenWidth: String? = null
    private var v_screenHeight: String? = null
    private var v_imeiOrIdfa: String? = null
    private var v_phoneBrand: String? = null
    private var v_appVersion: String? = null
    private var v_phoneModel: String? = null
    private var v_osVersion: String? = null
    private var v_userAgent: String? = null
    private var v_province: String? = null
    private var v_netType: String? = null
    private var companyId: String? = null
    private var v_city: String? = null
    private var v_lat: String? = null
    private var v_lng: String? = null
    private var v_ip: String? = null
    private var v_os: String? = null
    private var name: String? = null
    private var id: String? = null
    private val buriedPointRepository: BuriedPointRepository by inject()
    /**
     * LinkedHashMap keeps the order in which build() inserts keys, so both sends see fields in
     * that order.
     */
    private val map: MutableMap<String, Any> = LinkedHashMap()

    /**
     * After the coroutine finishes, this instance may be cleared and handed out again by build(),
     * so the caller should drop its reference once this is called.
     */
    fun sendBuriedPoint(context: Context) {
        // Seconds since the epoch, truncated. For example, 12_345 ms becomes 12.
        val createTime: Long = Date().time / 1000
        // The user id is read on the calling thread before the coroutine starts, so it reflects
        // the user at the moment of the call.
        val userId = SC.get(IUserService::class.java).userManager.userId
        // Runs on the IO dispatcher in GlobalScope, so it is not cancelled when the calling screen
        // goes away.
        GlobalScope.launch(Dispatchers.IO) {
            // The collect below is what runs this flow, and it suspends until the flow completes.
            // The SDK call therefore starts only after the repository request ends. catch prints
            // any upstream error and completes normally, so a failed request still reaches the SDK
            // call.
            buriedPointRepository.sendBuriedPoint(
                eventDesc, eventId, eventType, createTime, userId, map
            ).catch { it.printStackTrace() }
                .collectLatest {
                    // the response is not used
                }
            // Sends the same map as the repository call, with eventId and eventDesc, under the
            // fixed action "submit".
            BeltaBexBigDataSDK.beltaBexAddUserBehaviorData(
                context,
                "",
                "",
                userId,
                "",
                "",
                eventId,
                "submit",
                eventDesc,
                map,
                null
            )
            // Must stay last, because recycle() clears map, and either send would otherwise see an
            // empty payload.
            recycle()
        }
    }

    private fun recycle() {
        synchronized(sync) {
            // Caps the pool at three. When the pool is full, this instance is not cleared or
            // pooled and is left to be garbage-collected with its values.
            if (list.size < 3) {
                v_lng = ""
                v_lat = ""
                v_province = ""
                v_city = ""
                v_appVersion = ""
                v_os = ""
                v_osVersion = ""
                v_phoneBrand = ""
                v_phoneModel = ""
                v_imeiOrIdfa = ""
                v_userAgent = ""
                v_screenHeight = ""
                v_screenWidth = ""
                v_netType = ""
                v_ip = ""
                companyId = ""
                name = ""
                eventDesc = ""
                eventId = ""
                eventType = ""
                id = ""
                map.clear()
                list.add(this)
            }
        }
    }

    /**
     * Setters accept null. A null field is left out of the map, but an empty string is still
     * added.
     */
    class Builder {
        private var v_screenWidth: String? = null
        private var v_screenHeight: String? = null
        private var v_imeiOrIdfa: String? = null
        private var v_phoneBrand: String? = null
        private var v_appVersion: String? = null
        private var v_phoneModel: String? = null
        private var v_osVersion: String? = null
        private var v_userAgent: String? = null
        private var v_province: String? = null
        private var v_netType: String? = null
        private var companyId: String? = null
        private var v_city: String? = null
        private var v_lat: String? = null
        private var v_lng: String? = null
        private var v_ip: String? = null
        private var v_os: String? = null
        private var name: String? = null
        private var id: String? = null
        /**
         * These must be set before build(). Reading an unset lateinit throws before the checks
         * below can give their messages.
         */
        private lateinit var eventDesc: String
        private lateinit var eventId: String
        private lateinit var eventType: String

        fun setId(v_id: String?): Builder {
            id = v_id
            return this
        }

        fun setName(v_name: String?): Builder {
            name = v_name
            return this
        }

        fun setV_lng(v_lng: String?): Builder {
            this.v_lng = v_lng
            return this
        }

        fun setV_lat(v_lat: String?): Builder {
            this.v_lat = v_lat
            return this
        }

        fun setV_province(v_province: String?): Builder {
            this.v_province = v_province
            return this
        }

        fun setV_city(v_city: String?): Builder {
            this.v_city = v_city
            return this
        }

        fun setV_appVersion(v_appVersion: String?): Builder {
            this.v_appVersion = v_appVersion
            return this
        }

        fun setV_os(v_os: String?): Builder {
            this.v_os = v_os
            return this
        }

        fun setV_osVersion(v_osVersion: String?): Builder {
            this.v_osVersion = v_osVersion
            return this
        }

        fun setV_phoneBrand(v_phoneBrand: String?): Builder {
            this.v_phoneBrand = v_phoneBrand
            return this
        }

        fun setV_phoneModel(v_phoneModel: String?): Builder {
            this.v_phoneModel = v_phoneModel
            return this
        }

        fun setV_imeiOrIdfa(v_imeiOrIdfa: String?): Builder {
            this.v_imeiOrIdfa = v_imeiOrIdfa
            return this
        }

        fun setV_userAgent(v_userAgent: String?): Builder {
            this.v_userAgent = v_userAgent
            return this
        }

        fun setV_screenWidth(v_screenWidth: String?): Builder {
            this.v_screenWidth = v_screenWidth
            return this
        }

        fun setV_screenHeight(v_screenHeight: String?): Builder {
            this.v_screenHeight = v_screenHeight
            return this
        }

        fun setV_ip(v_ip: String?): Builder {
            this.v_ip = v_ip
            return this
        }

        fun setV_netType(v_netType: String?): Builder {
            this.v_netType = v_netType
            return this
        }

        fun setCompanyId(companyId: String?): Builder {
            this.companyId = companyId
            return this
        }

        fun setEvent_Desc(event_desc: String): Builder {
            eventDesc = event_desc
            return this
        }

        fun setEvent_id(event_id: String): Builder {
            eventId = event_id
            return this
        }

        fun setEvent_Type(event_type: String): Builder {
            eventType = event_type
            return this
        }

        fun build(): BuriedPoint {
            // Only the empty string fails here, so a description of " " passes, while eventType
            // below must also not be blank.
            check(eventDesc.isNotEmpty()) { "EventDesc must not null" }
            check(eventId.isNotEmpty()) { "EventId must not null" }
            check(eventType.isNotBlank()) { "EventType must not null" }
            // Taken from the pool when one is available. Because every field is overwritten below,
            // a reused instance carries nothing over.
            val buriedPoint = get()
            buriedPoint.id = id
            buriedPoint.name = name
            buriedPoint.v_lng = v_lng
            buriedPoint.v_lat = v_lat
            buriedPoint.v_province = v_province
            buriedPoint.v_city = v_city
            buriedPoint.v_appVersion = v_appVersion
            buriedPoint.v_os = v_os
            buriedPoint.v_osVersion = v_osVersion
            buriedPoint.v_phoneBrand = v_phoneBrand
            buriedPoint.v_phoneModel = v_phoneModel
            buriedPoint.v_imeiOrIdfa = v_imeiOrIdfa
            buriedPoint.v_userAgent = v_userAgent
            buriedPoint.v_screenHeight = v_screenHeight
            buriedPoint.v_screenWidth = v_screenWidth
            buriedPoint.v_ip = v_ip
            buriedPoint.v_netType = v_netType
            buriedPoint.companyId = companyId
            buriedPoint.eventDesc = eventDesc
            buriedPoint.eventId = eventId
            buriedPoint.eventType = eventType
            // The map was cleared by recycle() or is new, so it holds only this event's non-null
            // fields. Keys match the field names.
            id?.let { buriedPoint.map["id"] = it }
            name?.let { buriedPoint.map["name"] = it }
            v_lng?.let { buriedPoint.map["v_lng"] = it }
            v_lat?.let { buriedPoint.map["v_lat"] = it }
            v_city?.let { buriedPoint.map["v_city"] = it }
            v_province?.let { buriedPoint.map["v_province"] = it }
            v_appVersion?.let { buriedPoint.map["v_appVersion"] = it }
            v_os?.let { buriedPoint.map["v_os"] = it }
            v_osVersion?.let { buriedPoint.map["v_osVersion"] = it }
            v_phoneBrand?.let { buriedPoint.map["v_phoneBrand"] = it }
            v_phoneModel?.let { buriedPoint.map["v_phoneModel"] = it }
            v_imeiOrIdfa?.let { buriedPoint.map["v_imeiOrIdfa"] = it }
            v_screenHeight?.let { buriedPoint.map["v_screenHeight"] = it }
            v_screenWidth?.let { buriedPoint.map["v_screenWidth"] = it }
            v_ip?.let { buriedPoint.map["v_ip"] = it }
            companyId?.let { buriedPoint.map["companyId"] = it }
            v_userAgent?.let { buriedPoint.map["v_userAgent"] = it }
            v_netType?.let { buriedPoint.map["v_netType"] = it }
            return buriedPoint
        }
    }

    companion object {
        /**
         * Shared by all instances and guarded by sync in both get() and recycle().
         */
        private val list = ArrayList<BuriedPoint>()
        private val sync = Any()
        private fun get(): BuriedPoint {
            synchronized(sync) {
                return if (list.isNotEmpty()) {
                    // Takes the oldest pooled instance first.
                    list.removeAt(0)
                } else {
                    return BuriedPoint()
                }
            }
        }
    }
}
