/*
 * Implements the CRM module's callbacks for the host app: opening CRM web pages, reporting
 * user-behaviour events with location added, and starting car-hailing screens through GWYCManager.
 * A page opens either straight from its url or, when a ticket is required, after MainViewModel
 * fetches one for the company. The jumpWebView extension builds the launch request on both paths.
 * Event reporting is asynchronous: nothing is sent until the location listener fires, and the send
 * is then posted to the main dispatcher.
 */
package com.telneria.xxp

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.text.TextUtils

import com.telneria.base.CommonCityBean
import com.telneria.common.buriedpoint.BuriedLocationUtil
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.CRMTicketModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.webView.entry.CRMH5Paramets

import com.orhanobut.logger.Logger

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.telneria.core.ext.no

/**
 * <pre>
 * @desc: 客户系统回调客户端提供的实现
 * </pre>
 */
class CrmH5Callback constructor(private val viewModel: MainViewModel) : CRMH5Help.CRMH5Callback {

    /**
     * Adds no behaviour of its own; it hands both arguments to the interface's default
     * implementation.
     */
    override fun getCrmLoginTicket(
        crmH5Paramets: CRMH5Paramets,
        crmTicketCallback: CRMH5Help.CRMTicketCallback
    ) {
        super.getCrmLoginTicket(crmH5Paramets, crmTicketCallback)
    }

    /**
     * @param urlTicket 不为空时代替原 url 打开
     */
    fun CRMH5Paramets.jumpWebView(urlTicket: String? = null) {
        // The style goes both into the builder and to the launcher as its second argument, and
        // titleText becomes the page title.
        ARouterLauncher.launcherWebView(
            DynamicsAppSample.Builder()
                .setStyle(style)
                .setUrl(url.let { if (urlTicket == null) it else urlTicket })
                .setTitle(titleText)
                .builder(), style
        )
    }



    override fun crmJumpBeltaBexAddUserBehaviorData(
        context: Context,
        url: String,
        userId: String,
        openId: String?,
        cookieId: String?,
        accessToken: String?,
        eventId: String,
        eventType: String,
        eventDesc: String,
        properties: Map<String, Any>
    ) {
        // The report is built only inside onLocationChanged, so if no location arrives, no event
        // is sent; the other three listener methods do nothing.
        BuriedLocationUtil.getCurrentLocation(context, object : LocationListener {
            override fun onLocationChanged(location: Location?) {
                // Coordinates are stored as strings, so a null location gives the text "null" for
                // both.
                val commonCityBean = CommonCityBean(
                    "", "", "", location?.latitude.toString(),
                    location?.longitude.toString()
                )
                val geocoder = Geocoder(context, Locale.getDefault())
                var addresses: List<Address> = mutableListOf()
                // Any exception here is swallowed, including one from the non-null assertions when
                // location is null, and addresses then stays empty. Only the first match is
                // requested.
                try {
                    addresses = geocoder.getFromLocation(
                        location?.latitude!!, location?.longitude!!,
                        1
                    )
                } catch (e: Exception) {
                }
                // With no address, province and city keep whatever values the constructor gave
                // them.
                if (!addresses.isNullOrEmpty()) {
                    commonCityBean.provinceName = addresses.get(0).adminArea
                    // City falls back to locality when subAdminArea is null or empty. For example,
                    // subAdminArea "" and locality "Springfield" gives cityName "Springfield".
                    if (TextUtils.isEmpty(addresses.get(0).subAdminArea)) {
                        commonCityBean.cityName = addresses.get(0).locality
                    } else {
                        commonCityBean.cityName = addresses.get(0).subAdminArea
                    }
                }
                // Copying properties leaves the caller's map unchanged. The four v_ keys replace
                // any entries with the same names.
                val logMap = HashMap<String, Any>(properties)
                logMap["v_lng"] = commonCityBean.longitude
                logMap["v_lat"] = commonCityBean.latitude
                logMap["v_province"] = commonCityBean.provinceName
                logMap["v_city"] = commonCityBean.cityName

                // The report runs as a new coroutine on the main dispatcher and is not tied to any
                // lifecycle.
                GlobalScope.launch(Dispatchers.Main) {
                    CRMHelp.crmJumpBeltaBexAddUserBehaviorData(
                        context,
                        url,
                        userId,
                        openId,
                        cookieId,
                        accessToken,
                        eventId,
                        eventType,
                        eventDesc,
                        logMap
                    )
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String?) {}

            override fun onProviderDisabled(provider: String?) {}
        })
    }

    override fun crmJumpH5(crmH5Paramets: CRMH5Paramets) {
        try {
            // There are three paths: a ticket is needed and there is a companyId, a ticket is
            // needed and there is none, or no ticket is needed.
            if (crmH5Paramets.isNeedCreteTicket) {
                val companyId = crmH5Paramets.companyId
                if (companyId != null) {
                    // Navigation happens only inside this callback, and only for a non-empty
                    // ticket; a null or empty ticket opens nothing. The log shows the ticket only
                    // as ***.
                    viewModel.getTicketForCrm(companyId) { ticket ->
                        Logger.d("根据companyId： $companyId 获取到的ticket: ${if (ticket.isNullOrEmpty()) "" else "***"}")
                        ticket.isNullOrEmpty().no { crmH5Paramets.jumpWebView(ticket) }
                    }
                } else {
                    // Without a companyId, no ticket is fetched, and the page opens in the H5
                    // channel activity with an empty CRMTicketModel.
                    ARouterLauncher.launcherH5ChannelActivity(
                        DynamicsAppSample.Builder()
                            .setStyle(crmH5Paramets.style)
                            .setUrl(crmH5Paramets.url)
                            .setTitle(crmH5Paramets.titleText)
                            .builder(),
                        crmH5Paramets.style,
                        1,
                        CRMTicketModel(),
                        null
                    )
                }
            } else {
                crmH5Paramets.jumpWebView()
            }
        }catch (e:Exception){
            // An exception thrown while building or launching is printed, and the call returns
            // normally.
            e.printStackTrace()
        }
    }



    override fun crmJumpPubCar(
        context: Context,
        carRouteType: CarRouteEnum,
        ticket: String,
        vararg carParameters: Any?
    ) {
        // When the SDK needs no ticket, an empty string is passed and the given ticket is ignored.
        val goudingTicket: String =
            if (!GWYCManager.isNeedTicket()) "" else ticket
        when (carRouteType) {
            // carParameters is read by position for each route type. A missing index or a wrong
            // type throws here, and nothing catches it.
            CarRouteEnum.AddressSearch -> {
                val tip = carParameters[0] as String
                GWYCManager.startAddressSearchActivity(
                    context,
                    goudingTicket, tip, null
                )
            }
            // This case expects a String, a Double and a Double at indexes 0 to 2. Int values
            // fail, because the casts do not convert numbers.
            CarRouteEnum.RoutePlan ->
                GWYCManager.startRoutePlanActivity(
                    context,
                    goudingTicket,
                    carParameters[0] as String, carParameters[1] as Double,
                    carParameters[2] as Double, null
                )
            CarRouteEnum.RouteList -> GWYCManager.startRouteListActivity(
                context,
                goudingTicket, null
            )
            // This case needs a String at index 0, while RouteList reads no parameters.
            CarRouteEnum.RouteInfo ->
                GWYCManager.startRouteInfoActivity(
                    context,
                    goudingTicket, carParameters[0] as String, null
                )
        }
    }
}
