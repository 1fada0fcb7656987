package com.telneria.xxf.app

import android.content.Context
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.okhttp.OkHttpUtils
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.webView.entry.CRMH5Paramets

/**
 * The CRM's bridge to the host app for H5 pages, the company-car screens and buried points: the
 * host hands in a CRMH5Callback (CRMHelp.setCRMH5Callback); without one nothing is opened or reported.
 */
class CRMH5Help private constructor() {

    /** Receives a login ticket (null when none could be had). */
    interface CRMTicketCallback {
        fun onTicketResult(ticket: String?)
    }

    /** What the host app does for the CRM. */
    interface CRMH5Callback {
        /** By default no ticket is had. */
        fun getCrmLoginTicket(crmH5Paramets: CRMH5Paramets, crmTicketCallback: CRMTicketCallback) {
            crmTicketCallback.onTicketResult(null)
        }

        /** The host adds the device's location and hands the event to CRMHelp.crmJumpBeltaBexAddUserBehaviorData. */
        fun crmJumpBeltaBexAddUserBehaviorData(context: Context, url: String, userId: String, openId: String?, cookieId: String?, accessToken: String?,
                                               eventId: String, eventType: String, eventDesc: String, properties: Map<String, Any>) {}

        fun crmJumpH5(crmH5Paramets: CRMH5Paramets) {}

        fun crmJumpPubCar(context: Context, carRouteType: CarRouteEnum, ticket: String, vararg carParameters: Any?) {}
    }

    private var mCRMH5Callback: CRMH5Callback? = null

    fun setCRMH5Callback(crmH5Callback: CRMH5Callback?) {
        mCRMH5Callback = crmH5Callback
    }

    private fun callback(): CRMH5Callback = mCRMH5Callback ?: DEFAULT_CALLBACK

    /** Opens an H5 page through the host. */
    fun commonJumpH5(crmH5Paramets: CRMH5Paramets) {
        callback().crmJumpH5(crmH5Paramets)
    }

    /** Opens the report H5 page. */
    fun jumpReportH5() {
        commonJumpH5(CRMH5Paramets(OkHttpUtils.getInstance().baseUrl + CRMApiUrl.URL_REPORT, "", "", 0))
    }

    /** Opens a company-car screen of the host, with a login ticket when one is had. */
    fun commonJumpPubCar(carRouteType: CarRouteEnum, vararg carParameters: Any?) {
        val cb = callback()
        cb.getCrmLoginTicket(CRMH5Paramets("", "", "", 0), object : CRMTicketCallback {
            override fun onTicketResult(ticket: String?) {
                cb.crmJumpPubCar(UIUtils.getContext(), carRouteType, ticket ?: "", *carParameters)
            }
        })
    }

    /** A click of a logged-in user. */
    fun clickBuriedPoint(eventName: String, eventTitle: String) {
        report(RemberHelp.getUserInfo()?.id ?: "", eventName, EVENT_CLICK, eventTitle, null)
    }

    /** A click before login, under the device's un-login id. */
    fun clickUnLoginBuriedPoint(eventName: String, eventTitle: String) {
        report(RemberHelp.getUnLoginId() ?: "", eventName, EVENT_CLICK, eventTitle, null)
    }

    /** A page view; conversationId pairs the reports of one visit. */
    @JvmOverloads
    fun pageViewBuriedPoint(conversationId: String, eventName: String, eventTitle: String, properties: Map<String, Any>? = null) {
        val map = HashMap<String, Any>()
        properties?.let { map.putAll(it) }
        map["v_conversationId"] = conversationId
        report(RemberHelp.getUserInfo()?.id ?: "", eventName, EVENT_PAGE_VIEW, eventTitle, map)
    }

    private fun report(userId: String, eventId: String, eventType: String, eventDesc: String, extra: Map<String, Any>?) {
        try {
            val properties = HashMap<String, Any>(CRMBuriedPoint.mCommonBuriedMap)
            extra?.let { properties.putAll(it) }
            properties["v_eventUuid"] = UUIDUtils.uuid()
            val token = RemberHelp.getLoginData()?.token
            callback().crmJumpBeltaBexAddUserBehaviorData(UIUtils.getContext(), CRMApiUrl.CRM_ANALYTICS_BURIEDPOINT, userId,
                null, null, token, eventId, eventType, eventDesc, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val EVENT_CLICK = "click"
        const val EVENT_PAGE_VIEW = "pageView"

        private val DEFAULT_CALLBACK = object : CRMH5Callback {}

        @JvmField
        val instance = CRMH5Help()

        @JvmStatic
        fun getInstance(): CRMH5Help = instance
    }
}
