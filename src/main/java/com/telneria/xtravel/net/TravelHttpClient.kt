/*
 * Builds ready-to-send HTTP request objects for the travel module's home banners, city, hotel,
 * flight, trip, reimbursement, ticket and car-order endpoints; callers get a request back and run
 * it themselves. Each public builder joins a host from getBaseUrl() or Env.baseUrl with a path
 * constant, adds its parameters, and installs a Gson converter that parses the response body into
 * the declared BaseData or bean type. All but getBannerData and getTicket go through get/post,
 * which attach the common client headers and the XCL access token as read at build time. The
 * shared HttpManager is configured in the constructor, and instance lazily creates one client.
 */
package com.telneria.xtravel.net

import com.obrenex.slbase.http.DefaultConvert
import com.obrenex.slbase.http.HttpManager
import com.obrenex.slbase.http.request.GetRequest
import com.obrenex.slbase.http.request.PostJsonRequest
import com.obrenex.slcommon.config.Env
import com.obrenex.slcommon.location.LocationUtils
import com.obrenex.slcommon.login.util.LoginUtils
import com.obrenex.slutils.AppUtils
import com.telneria.xtravel.data.ApproveAllBean
import com.telneria.xtravel.data.ApproveBean
import com.telneria.xtravel.data.BannerInfo
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.BaseWrapperData
import com.telneria.xtravel.data.CityInfo
import com.telneria.xtravel.data.ExpenseBean
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.data.TicketBean
import com.telneria.xtravel.data.TripBean
import com.telneria.xtravel.data.UnpaidAndTripOrderData
import com.telneria.xtravel.utils.Channel
import com.telneria.xtravel.utils.ClientIdMall
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TravelHttpClient {
    companion object {

        const val TRAVEL_AROUND_PATH = "/api/trip/banner/around/queryTravelAround/anonymous"
        const val BANNER_PATH = "/market-service/v2/marketAd/queryMarketAdList"
        const val TRAVEL_HOTEL_PATH = "/api/trip/supplier/findLowerPriceHotelList/anonymous"
        /**
         * The %s is filled by getCityData with the current city name, so the city becomes a path
         * segment before "/anonymous".
         */
        const val CITY_PATH = "/api/trip/supplier/poi/get/city/%s/anonymous"
        const val TRAVEL_FLIGHT_PATH= "/api/trip/flight/flightCalendar/getSpecialFlight/anonymous"
        /**
         * This path and the two after it get a caller value appended as a final "/value" segment
         * rather than sent as a parameter.
         */
        const val TRAVEL_RECENT_TRIP_PATH = "/api/trip/route/user/route/queryUserRouteCard"
        const val TRAVEL_MY_LAUNCH_PATH = "/api/trip/route/user/reimbursement/queryMyLaunch"
        const val TRAVEL_MY_APPROVE_PATH = "/api/trip/route/user/reimbursement/queryMyApproval"
        const val TRAVEL_MY_APPROVE_ALL_PATH = "/api/trip/route/user/reimbursement/queryMyReimbursement"
        const val REDIRECT_TRAVEL_EXPENSE_PATH = "/api/trip/user/exchange/redirectTravelExpense"
        const val CREATE_TICKET_PATH = "/bnd-uaac/systemSkip/createTicket"
        const val USER_UNPAID_AND_TRIP_ORDER_PATH = "/api/trip/car/common/user/order/queryUserUnpaidAndTripOrder"
        const val USER_CLOSE_HOME_PAY_TIP = "/api/trip/car/common/user/order/userCloseHomePayTip"
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
         * client, and that build runs the init block below.
         */
        val instance by lazy {
            TravelHttpClient()
        }

        fun getDeviceId(): String {
            return AppUtils.getDevId()
        }

        fun getBaseUrl(): String {
            return root(Env.baseUrlForXl)
        }

        /** The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL, which replaces the built-in hosts. */
        private fun root(builtIn: String): String = System.getProperty("galaxy.backend")?.trimEnd('/') ?: builtIn
    }

    private var mHttpManager: HttpManager

    /**
     * HttpManager.init must run before getInstance so the instance fetched below already has the
     * log tag and global converter.
     */
    init {
        //初始化HttpClient
        HttpManager.init(
            HttpManager.Config().setLogTag("TravelHttpClient").setGlobalConvert(DefaultConvert())
        )
        mHttpManager = HttpManager.getInstance()

    }

    /**
     * A new map is built per request, so the device id is read again each time rather than cached.
     */
    private fun getHeaderCommon(): MutableMap<String, String> {
        val header = mutableMapOf<String, String>()
        header["CLIENT_ID"] = "allocation-app"
        header["Channel"] = "APP"
        header["device_id"] = getDeviceId()
        return header
    }

    private fun getHeaderTokenXCL(): MutableMap<String, String> {
        // The token is looked up under the "XCL" key when the request is built, so a request built
        // before login keeps whatever token existed then.
        return mutableMapOf("ALLOCATION_ACCESS" to LoginUtils.getInstance().getToken("XCL"))
    }

    private fun <T> getRaw(url: String): GetRequest<T> {
        return mHttpManager.get(url)
    }

    private fun <T> postRaw(url: String): PostJsonRequest<T> {
        return mHttpManager.postJson(url)
    }

    private fun <T> get(url: String): GetRequest<T> {
        // Common headers are added before the token map; the two maps use different keys, so
        // neither overwrites the other.
        val request = mHttpManager.get<T>(url)
        //header
        request.addHeaderMap(getHeaderCommon())
        request.addHeaderMap(getHeaderTokenXCL())
        return request
    }

    private fun <T> post(url: String): PostJsonRequest<T> {
        // Same header order as get, for JSON POST bodies.
        val request = mHttpManager.postJson<T>(url)
        //header
        request.addHeaderMap(getHeaderCommon())
        request.addHeaderMap(getHeaderTokenXCL())
        return request
    }

    /**
     * 获取banner信息
     */
    fun getBannerData(): PostJsonRequest<BaseData<List<BannerInfo>>> {
        // Uses the Env.baseUrl host rather than getBaseUrl(), and postRaw, so no common headers or XCL
        // token are attached.
        return postRaw<BaseData<List<BannerInfo>>>(root(Env.baseUrl) + BANNER_PATH).apply {
            // Every builder here passes a full URL from getBaseUrl() or root(...) and calls
            // useBaseUrl(false) on the request.
            useBaseUrl(false)
            addParam("adBannerNo", 408)
            addParam("adBusinessLine", 12)
            // The converter hands Gson the raw body and the request's declared type; for a null or
            // empty body, Gson's fromJson(String, Type) returns null instead of throwing.
            setConverter<BaseData<List<BannerInfo>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取城市选择
     */
    fun getCityData(): GetRequest<BaseData<List<CityInfo>>> {
        // Example: with city name "X" the URL becomes getBaseUrl() +
        // "/api/trip/supplier/poi/get/city/X/anonymous".
        return get<BaseData<List<CityInfo>>>(
            String.format(
                Locale.getDefault(),
                getBaseUrl() + CITY_PATH,
                LocationUtils.getInstance().currentCity.cityName
            )
        ).apply {
            useBaseUrl(false)
            setConverter<BaseData<List<CityInfo>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 环球旅拍信息
     */
    fun getTravelAroundData(pageNum: Int, pageSize: Int): GetRequest<BaseData<BaseWrapperData<HomeIntro>>> {
        return get<BaseData<BaseWrapperData<HomeIntro>>>(getBaseUrl() + TRAVEL_AROUND_PATH).apply {
            useBaseUrl(false)
            // The city parameter is always sent as an empty string; only paging varies.
            addParam("city","")
            addParam("pageNum", pageNum)
            // The page size goes out under the name "row", not "pageSize".
            addParam("row", pageSize)
            setConverter<BaseData<BaseWrapperData<HomeIntro>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 酒店信息
     */
    fun getTravelHotelData(
        cityId: String,
        pageNum: Int,
        pageSize: Int
    ): PostJsonRequest<BaseData<BaseWrapperData<HotelIntro>>> {
        return post<BaseData<BaseWrapperData<HotelIntro>>>(getBaseUrl() + TRAVEL_HOTEL_PATH).apply {
            useBaseUrl(false)
            addParam("cityId", cityId)
            addParam("source", "4")
            // The server names the page number "current" here, unlike "pageNum" in
            // getTravelAroundData.
            addParam("current", pageNum)
            addParam("pageSize", pageSize)
            // Both dates use the device's default time zone: at 23:30 on the 5th, check-in is the
            // 5th and check-out, 86,400,000 ms (24 h) later, is the 6th. Locale.CHINA only fixes
            // digit formatting.
            addParam("checkInDate", SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis())))
            // check-out is one day after check-in
            addParam("checkOutDate", SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() + 86400000)))
            setConverter<BaseData<BaseWrapperData<HotelIntro>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 酒店跳转业务线
     */
    fun getTravelHotelResult(
        cityInfo: CityInfo?
    ): PostJsonRequest<BaseData<BaseWrapperData<HotelIntro>>> {
        return post<BaseData<BaseWrapperData<HotelIntro>>>(getBaseUrl() + TRAVEL_HOTEL_PATH).apply {
            useBaseUrl(false)
            // userCity is the copy() of cityInfo with lat/lon replaced by the current location's
            // latitudeGD/longitudeGD when those are non-null; with a null cityInfo an empty string
            // is sent instead.
            addParam("userCity", cityInfo?.copy()?.apply {
                LocationUtils.getInstance().currentCity?.latitudeGD?.let {
                    lat = it
                }
                LocationUtils.getInstance().currentCity?.longitudeGD?.let {
                    lon = it
                }
            } ?: "")
            // Each field falls back to an empty string when cityInfo is null, so the body always
            // carries these keys.
            addParam("cityId", cityInfo?.cityId ?: "")
            // lat and lon come from cityInfo itself, not from the location-adjusted userCity
            // above.
            addParam("lat", cityInfo?.lat ?: "")
            addParam("lon", cityInfo?.lon ?: "")
            addParam("source", "5")
            setConverter<BaseData<BaseWrapperData<HotelIntro>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取机票明标信息
     */
    fun getTravelFlightData(): GetRequest<BaseData<List<FlightIntro>>> {
        // No parameters: the endpoint is queried as-is with headers only.
        return get<BaseData<List<FlightIntro>>>(getBaseUrl() + TRAVEL_FLIGHT_PATH).apply {
            useBaseUrl(false)
            setConverter<BaseData<List<FlightIntro>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取最近行程
     */
    fun getRecentTripData(userPhone: String): GetRequest<BaseData<List<TripBean>>> {
        // userPhone is concatenated directly as the last path segment.
        return get<BaseData<List<TripBean>>>(getBaseUrl() + TRAVEL_RECENT_TRIP_PATH + "/$userPhone").apply {
            useBaseUrl(false)
            setConverter<BaseData<List<TripBean>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取我发起的信息
     */
    fun getMyLaunchData(staffOpenId: String): GetRequest<BaseData<List<ApproveBean>>> {
        // The staff open id becomes a path segment, as in getMyApproveData below.
        return get<BaseData<List<ApproveBean>>>(getBaseUrl() + TRAVEL_MY_LAUNCH_PATH+ "/$staffOpenId").apply {
            useBaseUrl(false)
            setConverter<BaseData<List<ApproveBean>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取我审批的信息
     */
    fun getMyApproveData(staffOpenId: String): GetRequest<BaseData<List<ApproveBean>>> {
        return get<BaseData<List<ApproveBean>>>(getBaseUrl() + TRAVEL_MY_APPROVE_PATH+ "/$staffOpenId").apply {
            useBaseUrl(false)
            setConverter<BaseData<List<ApproveBean>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取我全部审批的信息
     */
    fun getMyApproveAllData(staffId: String): PostJsonRequest<BaseData<List<ApproveAllBean>>> {
        // Unlike the two id-in-path queries above, staffId goes in the JSON body.
        return post<BaseData<List<ApproveAllBean>>>(getBaseUrl() + TRAVEL_MY_APPROVE_ALL_PATH).apply {
            useBaseUrl(false)
            addParam("staffId",staffId)
            setConverter<BaseData<List<ApproveAllBean>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取ticket信息
     */
    fun getTicket(): PostJsonRequest<TicketBean> {
        // Uses the Env.baseUrl host and postRaw, so none of the common or XCL headers are sent. The
        // Authorization header carries the default login token, not the "XCL" one.
        return postRaw<TicketBean>(root(Env.baseUrl) + CREATE_TICKET_PATH).apply {
            useBaseUrl(false)
            // The Authorization header carries the default login token, read when the request is
            // built.
            addHeader("Authorization",LoginUtils.getInstance().token)
            addParam("aUserId", LoginUtils.getInstance().userId)
            addParam("clientIdSign","SL")
            // The nested map is sent as a JSON object under "data", holding the company id and a
            // fixed channel value.
            addParam("data", mapOf(
                    "companyId" to LoginUtils.getInstance().userCompanyId,
                    "channel" to "xsc"
            ))
            setConverter<TicketBean> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 获取跳转报销单信息
     */
    fun getBXFormId(templateGroupType: String): PostJsonRequest<BaseData<List<ExpenseBean>>> {
        // businessType is fixed, and templateGroupType selects what the server returns.
        return post<BaseData<List<ExpenseBean>>>(getBaseUrl() + REDIRECT_TRAVEL_EXPENSE_PATH).apply {
            useBaseUrl(false)
            addParam("businessType", "101")
            // Without XCL user info, companyId is sent as an empty string rather than omitted.
            addParam("companyId",LoginUtils.getInstance().getUserInfo("XCL")?.companyOpenId ?: "")
            addParam("templateGroupType", templateGroupType)
            // The target client id is computed per call from ClientIdMall with Channel.ZT and
            // "release".
            addParam("toClientId", ClientIdMall(Channel.ZT, "release").targetClientId())
            setConverter<BaseData<List<ExpenseBean>>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 用车账单合并订单
     */
    fun getUnPaidAndTripOrder(supplierCode: String): PostJsonRequest<BaseData<UnpaidAndTripOrderData>> {
        return post<BaseData<UnpaidAndTripOrderData>>(getBaseUrl() + USER_UNPAID_AND_TRIP_ORDER_PATH).apply {
            useBaseUrl(false)
            // supplierCode is the only body parameter; the response is a single
            // UnpaidAndTripOrderData rather than a list.
            addParam("supplierCode",supplierCode)
            setConverter<BaseData<UnpaidAndTripOrderData>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }

    /**
     * 用户关闭首页代付通知
     */
    fun getUnPaidAndTripOrder(): PostJsonRequest<BaseData<String>> {
        // This overload takes no arguments and posts to USER_CLOSE_HOME_PAY_TIP with an empty
        // body, parsing the reply as BaseData<String>.
        return post<BaseData<String>>(getBaseUrl() + USER_CLOSE_HOME_PAY_TIP).apply {
            useBaseUrl(false)
            setConverter<BaseData<String>> { body, type ->
                Gson().fromJson(body, type)
            }
        }
    }
}
