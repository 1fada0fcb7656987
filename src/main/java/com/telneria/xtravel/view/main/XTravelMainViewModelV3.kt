/*
 * Backs the travel home page by sending requests through TravelHttpClient and posting each result
 * to a MutableLiveData field that the page observes. Failed or empty responses post null, except
 * for the approval lists, which post whatever has been gathered so far. Two approval requests run
 * one after the other and fill one shared list, which is then sorted newest first. Generation
 * counters drop the responses of a superseded round. Hotel recommendations first fetch a city
 * list, then fetch hotels for its first city, and travel-around paging keeps its page number here.
 * The navigation helpers open routes in BrowserActivity, and a confirm dialog passes a number to
 * the system dialer.
 */
package com.telneria.xtravel.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread
import com.obrenex.slcommon.location.LocationUtils
import com.obrenex.slcommon.login.util.LoginUtils
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.xtravel.R
import com.telneria.xtravel.data.ApproveAllBean
import com.telneria.xtravel.data.ApproveBean
import com.telneria.xtravel.data.BannerInfo
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.BaseWrapperData
import com.telneria.xtravel.data.CityInfo
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.data.MenuBean
import com.telneria.xtravel.data.ReservationMenu
import com.telneria.xtravel.data.TripBean
import com.telneria.xtravel.data.ValueAddedMenu
import com.telneria.xtravel.net.TravelHttpClient
import com.telneria.xtravel.widget.XTravelCommonDialog

class XTravelMainViewModelV3 : ViewModel() {

    /**
     * Tab labels shared as constants, so callers compare against one spelling of each title.
     */
    companion object {
        const val TAB_TRAVEL_AROUND_RECOMMEND = "周边推荐"
        const val TAB_PLANE_HOTEL_RECOMMEND = "机酒推荐"
        const val TAB_RECENT_TRIP = "最近行程"
        const val TAB_APPROVE = "我的审批"
    }

    /**
     * 预定服務
     */
    val reservationServicesMenu = listOf<MenuBean>(
        MenuBean(R.mipmap.xtravel_ic_home_reservation_plane, "机票", "优惠预订", "/plane"),
        MenuBean(R.mipmap.xtravel_ic_home_reservation_hotel, "酒店", "商旅独享", "/hotel"),
        MenuBean(R.mipmap.xtravel_ic_home_reservation_train, "火车票", "官方出票 ", "/train"),
        MenuBean(R.mipmap.xtravel_ic_home_reservation_car, "用车", "极速出行", "/timelycar")
    )

    /**
     * 增值服务
     */
    val valueAddedServicesMenu = listOf<MenuBean>(
        MenuBean(R.mipmap.xtravel_ic_home_value_added_meeting_travel, "/addmiceorder"),
        MenuBean(R.mipmap.xtravel_ic_home_value_added_train_ticket_grabbing, "/trainTicketGrabbing?model=2&status=0&key=0"),
        MenuBean(R.mipmap.xtravel_ic_home_value_added_flight_status, "/flightStatus"),
        MenuBean(R.mipmap.xtravel_ic_home_value_added_travel_around,
            "http://www.yqbooking.com/m2c/?order_cust_id=YOUR_ORDER_CUST_ID&user_id=YOUR_USER_ID"))

    /** The travel H5 site that the private hotel booking opens outside the app's package. */
    val envOffWeb: String
        get() = TravelHttpClient.getBaseUrl()

    /**
     * The booking menu as the page dispatches it: each entry's type from its path, booked for the
     * company (因公预订) when the user has an XCL company, else privately, in the current city.
     */
    @JvmName("reservationMenus")
    fun getReservationServicesMenu(): List<ReservationMenu> {
        // TextUtils.isEmpty treats null as empty, so a missing company id under "XCL" also gives
        // 因私预订.
        val tip = if (TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId("XCL"))) "因私预订" else "因公预订"
        // Stays null when there is no current city; the null is passed into every entry unchanged.
        val city = LocationUtils.getInstance().currentCity?.cityName
        // The map is rebuilt and the login and location are read again on each call, so the list
        // reflects the state at call time.
        val types = mapOf("/plane" to "air", "/hotel" to "hotel", "/train" to "track", "/timelycar" to "car")
        return reservationServicesMenu.map {
            // A path missing from the map is kept as it is. For example "/hotel" becomes "hotel",
            // but an unmapped "/bus" would stay "/bus".
            ReservationMenu(it.icon, it.title, it.desc, it.tag, it.tagBg, types[it.path] ?: it.path, tip, city)
        }
    }

    /** The value-added services: each opens its path. */
    @JvmName("valueAddedMenus")
    fun getValueAddedServicesMenu(): List<ValueAddedMenu> =
        valueAddedServicesMenu.map { ValueAddedMenu(it.icon, it.path.substringBefore('?').trimStart('/'), it.path) }

    /**
     * 界面顶部banner数据
     */
    val mBannerList = MutableLiveData<List<BannerInfo>?>()

    /**
     * 最近行程数据
     */
    val mTripList = MutableLiveData<List<TripBean>?>()

    /**
     * Collects the entries of both approval requests for one loadApprove round. It is cleared when
     * the round starts, and the same list instance is what gets posted.
     */
    internal val mApproveGather = arrayListOf<ApproveBean>()

    /**
     * Bumped by each loadApprove, and each callback compares it with the value it captured. If a
     * round that started at 1 gets a reply after a new round raised this to 2, the reply is
     * dropped rather than added to the freshly cleared list.
     */
    private var mApproveGeneration = 0

    /**
     * The same guard for loadMyApproveAll and mApproveAllGather.
     */
    private var mApproveAllGeneration = 0
    /**
     * 审批数据
     */
    val mApproveList = MutableLiveData<List<ApproveBean>?>()

    /**
     * Collects the results of one loadMyApproveAll round. It is cleared at the round's start and
     * posted as is.
     */
    internal val mApproveAllGather = arrayListOf<ApproveAllBean>()
    /**
     * 我的所有审批
     */
    val mApproveAllList = MutableLiveData<List<ApproveAllBean>?>()

    /**
     * 机票推荐
     */
    val mFlightList = MutableLiveData<List<FlightIntro>?>()

    /**
     * 酒店推荐
     */
    val mHotelList = MutableLiveData<List<HotelIntro>?>()

    /**
     * 旅行列表数据
     */
    val mTravelList = MutableLiveData<List<HomeIntro>?>()

    /**
     * 1-based page number of the latest travel-around request; mPageSize fixes each page at 10
     * records.
     */
    private var mPage = 1

    private var mPageSize = 10

    /**
     * mTravelList receives only the records of the requested page, not an accumulated list, so
     * this flag is what tells a next page apart from a refresh.
     */
    var mIsLoadMore = false

    fun onBannerResult(list: List<BannerInfo>?) {
        // postValue hands the value to the main thread, so if several posts come before it runs,
        // only the last one is delivered.
        mBannerList.postValue(list)
    }

    fun loadBanner(context: Context?) {
        context ?: return
        // If this returns null, nothing is sent and mBannerList keeps its earlier value.
        val bannerData = TravelHttpClient.instance.getBannerData()
        // The context must be a LifecycleOwner, such as a ComponentActivity, or this cast throws.
        bannerData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<BannerInfo>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<BannerInfo>>>?) {
                val result = response?.body?.data
                onBannerResult(result)
            }

            override fun onFailure(response: HttpResponse<BaseData<List<BannerInfo>>>?) {
                // A failure posts null, just like a success with no data in its body.
                onBannerResult(null)
            }
        })
    }

    fun onRecentTripResult(list: List<TripBean>?) {
        mTripList.postValue(list)
    }

    fun loadRecentTrip(context: Context?) {
        context ?: return
        val instance = TravelHttpClient.instance
        val userInfo = LoginUtils.getInstance().getUserInfo()
        // Without user info, an empty mobile is sent and the request still goes out.
        val recentTripData = instance.getRecentTripData(userInfo?.mobile ?: "")
        recentTripData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<TripBean>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<TripBean>>>?) {
                val result = response?.body?.data
                onRecentTripResult(result)
            }

            override fun onFailure(response: HttpResponse<BaseData<List<TripBean>>>?) {
                onRecentTripResult(null)
            }
        })
    }

    fun onApproveResult(list: List<ApproveBean>?) {
        mApproveList.postValue(list)
    }

    fun loadApprove(context: Context?) {
        context ?: return
        // Clearing and bumping the generation before the request makes the new round start empty
        // and ignore replies from older rounds.
        mApproveGather.clear()
        val generation = ++mApproveGeneration

        val instance = TravelHttpClient.instance
        val userInfo = LoginUtils.getInstance().getUserInfo("XCL")
        val myLaunchData = instance.getMyLaunchData(userInfo?.staffOpenId ?: "")
        myLaunchData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<ApproveBean>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<ApproveBean>>>?) {
                // Drops a reply belonging to a round that a later loadApprove has replaced.
                if (generation != mApproveGeneration) return
                val result = response?.body?.data
                // Entries from this request are marked type 1 and those from loadMyApprove type 2,
                // so each entry in the merged list keeps its source.
                result?.forEach { it.type = 1 }
                result?.let { mApproveGather.addAll(it) }

                // The second request starts only after this one ends, whether it succeeded or
                // failed, so both sets are gathered before a single post.
                loadMyApprove(context)
            }

            override fun onFailure(response: HttpResponse<BaseData<List<ApproveBean>>>?) {
                if (generation != mApproveGeneration) return
                loadMyApprove(context)
            }
        })
    }

    /**
     * Neither clears the list nor bumps the generation; it captures the current one. Called on its
     * own, it appends to whatever the last round left in the list.
     */
    internal fun loadMyApprove(context: Context?) {
        context ?: return
        val instance = TravelHttpClient.instance
        val userInfo = LoginUtils.getInstance().getUserInfo("XCL")
        val generation = mApproveGeneration
        val myApproveData = instance.getMyApproveData(userInfo?.staffOpenId ?: "")
        myApproveData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<ApproveBean>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<ApproveBean>>>?) {
                if (generation != mApproveGeneration) return
                val result = response?.body?.data

                result?.let {
                    it.forEach { it.type = 2 }

                    mApproveGather.addAll(it)

                    // Sorts newest first by createTime, skipped for zero or one entry. For
                    // example, entries with createTime 5 and 9 end up as 9, then 5.
                    if (mApproveGather.size > 1) {
                        mApproveGather.sortByDescending { it.createTime }
                    }
                }

                // Posted even when this reply has no data. If the first request returned 3 entries
                // and this one had a null body, those 3 are posted.
                onApproveResult(mApproveGather)
            }

            override fun onFailure(response: HttpResponse<BaseData<List<ApproveBean>>>?) {
                if (generation != mApproveGeneration) return
                onApproveResult(mApproveGather)
            }
        })
    }

    fun onApproveAllResult(list: List<ApproveAllBean>?) {
        mApproveAllList.postValue(list)
    }

    fun loadMyApproveAll(context: Context?) {
        context ?: return
        // The list is emptied and the generation raised before the request, as in loadApprove.
        mApproveAllGather.clear()
        val generation = ++mApproveAllGeneration

        val instance = TravelHttpClient.instance
        val userInfo = LoginUtils.getInstance().getUserInfo("XCL")
        val myApproveAllData = instance.getMyApproveAllData(userInfo?.staffOpenId ?: "")
        myApproveAllData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<ApproveAllBean>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<ApproveAllBean>>>?) {
                if (generation != mApproveAllGeneration) return
                val result = response?.body?.data

                result?.let { mApproveAllGather.addAll(it) }

                onApproveAllResult(mApproveAllGather)
            }

            override fun onFailure(response: HttpResponse<BaseData<List<ApproveAllBean>>>?) {
                if (generation != mApproveAllGeneration) return
                // The list was cleared at the round's start, so a failure posts an empty list
                // here, not null.
                onApproveAllResult(mApproveAllGather)
            }
        })
    }

    fun onFlightResult(list: List<FlightIntro>?) {
        mFlightList.postValue(list)
    }

    fun loadFlightRecommend(context: Context?) {
        context ?: return
        val travelFlightData = TravelHttpClient.instance.getTravelFlightData()
        travelFlightData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<FlightIntro>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<FlightIntro>>>?) {
                val result = response?.body?.data
                onFlightResult(result)
            }

            override fun onFailure(response: HttpResponse<BaseData<List<FlightIntro>>>?) {
                onFlightResult(null)
            }
        })
    }

    fun onHotelResult(list: List<HotelIntro>?) {
        mHotelList.postValue(list)
    }

    fun loadHotelRecommend(context: Context?) {
        context ?: return
        // Only the first city of the returned list is used to look up hotels.
        val cityData = TravelHttpClient.instance.getCityData()
        cityData?.execute(object : ResponseCallbackOnUiThread<BaseData<List<CityInfo>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<CityInfo>>>?) {
                val result = response?.body?.data
                // A null or empty city list ends the chain with a null hotel result.
                if (result.isNullOrEmpty()) {
                    onHotelResult(null)
                    return
                }
                loadHotelRecommendByCity(context, result[0])
            }

            override fun onFailure(response: HttpResponse<BaseData<List<CityInfo>>>?) {
                onHotelResult(null)
            }
        })
    }

    /**
     * cityInfo is forwarded to the request unchecked, so a direct caller may pass null.
     */
    internal fun loadHotelRecommendByCity(context: Context?, cityInfo: CityInfo?) {
        context ?: return
        val travelHotelResult = TravelHttpClient.instance.getTravelHotelResult(cityInfo)
        travelHotelResult?.execute(object : ResponseCallbackOnUiThread<BaseData<BaseWrapperData<HotelIntro>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<BaseWrapperData<HotelIntro>>>?) {
                // The records come from the wrapper object; a null anywhere along the path posts
                // null.
                val result = response?.body?.data?.records
                onHotelResult(result)
            }


            override fun onFailure(response: HttpResponse<BaseData<BaseWrapperData<HotelIntro>>>?) {
                onHotelResult(null)
            }
        })
    }

    fun onTravelAroundResult(list: List<HomeIntro>?) {
        mTravelList.postValue(list)
    }

    /**
     * A null isLoadMore returns without sending a request or changing the paging state.
     */
    fun loadTravelAround(context: Context?, isLoadMore: Boolean?) {
        context ?: return
        isLoadMore ?: return
        mIsLoadMore = isLoadMore
        // mPage advances before the request and is rolled back if that load-more request fails.
        mPage = if (isLoadMore) mPage.plus(1) else 1
        loadTravelAround(context)
    }

    private fun loadTravelAround(context: Context?) {
        context ?: return
        val travelAroundData = TravelHttpClient.instance.getTravelAroundData(mPage, mPageSize)
        // The page is captured so a failed reply rolls back only the page it asked for.
        val page = mPage
        travelAroundData?.execute(object : ResponseCallbackOnUiThread<BaseData<BaseWrapperData<HomeIntro>>>(context as LifecycleOwner) {
            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<BaseWrapperData<HomeIntro>>>?) {
                val result = response?.body?.data?.records
                onTravelAroundResult(result)
            }

            override fun onFailure(response: HttpResponse<BaseData<BaseWrapperData<HomeIntro>>>?) {
                // Rolls back only if no later call has moved mPage and the page was past the
                // first. A failed page 3 resets mPage to 2, so the next load-more asks for 3
                // again. If a refresh has already set mPage to 1, it is left alone.
                if (mPage == page && page > 1) mPage = page - 1
                onTravelAroundResult(null)
            }
        })
    }

    /**
     * Contexts that are not an Activity are ignored without any action. "/plane" with a company id
     * becomes "/plane?tradeChannel=1", while "/trainTicketGrabbing?model=2&status=0&key=0" without
     * one gets "&tradeChannel=0" appended.
     */
    fun jump2Web(context: Context?, path: String?) {
        context ?: return
        path ?: return
        if (context is Activity) {
            val route = StringBuilder(path).apply {
                val isAppendParams = path.contains("?")
                val isCompanyLogin = !TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId("XCL"))
                val tradeChannel = if (isCompanyLogin) "1" else "0"
                append(if (isAppendParams) "&" else "?")
                append("tradeChannel=")
                append(tradeChannel)
            }.toString()
            innerJump(context, route)
        }
    }

    /**
     * Opens the path directly, without adding tradeChannel, and only when isValidContext accepts
     * the context.
     */
    fun outsideLink(context: Context?, path: String?) {
        context ?: return
        path ?: return
        if (!isValidContext(context)) return
        BrowserActivity.launch(context, null, path)
    }

    /**
     * Only an Activity that is destroyed or finishing is rejected; any other non-null context
     * counts as valid.
     */
    private fun isValidContext(context: Context?): Boolean {
        context ?: return false
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }

    fun innerJump(context: Activity?, path: String?) {
        context ?: return
        path ?: return
        // Opens the route unchanged in the "com.telneria.h5.xxf.travel" package with title status
        // 1; jump2Web adds tradeChannel before calling this.
        BrowserActivity.Builder()
            .setStatusColor(android.R.color.white)
            .setTitle(null)
            .setTitleStatus(1)
            .setPackageName("com.telneria.h5.xxf.travel")
            .setRouteParams(path)
            .setLoadType(1)
            .launch(context)
    }

    fun jump2Reimburse(context: Activity?, path: String?) {
        context ?: return
        path ?: return
        // The same launch as innerJump, but in the "com.telneria.h5.xxf.xbx" package with title
        // status 0.
        BrowserActivity.Builder()
            .setStatusColor(android.R.color.white)
            .setTitle(null)
            .setTitleStatus(0)
            .setPackageName("com.telneria.h5.xxf.xbx")
            .setRouteParams(path)
            .setLoadType(1)
            .launch(context)
    }

    /**
     * The dialog is held in a local so its button listeners can dismiss it. Nothing keeps it after
     * the call.
     */
    fun showCallPhoneDialog(context: Context?, phone: String?) {
        // A null context or phone shows no dialog at all.
        context ?: return
        phone ?: return
        val dialog = XTravelCommonDialog(context)
        dialog.title("温馨提示")
            .content("确定拨打：$phone?")
            .leftButton("取消")
            .RightButton("确定")
            .leftButtonClick(View.OnClickListener { dialog.dismiss() })
            .rightButtonClick(View.OnClickListener {
                // The dialer is started before the dialog is dismissed; the left button only
                // dismisses.
                callPhone(context, phone)
                dialog.dismiss()
            })
        dialog.show()
    }

    fun callPhone(context: Context?, phoneNum: String?) {
        context ?: return
        phoneNum ?: return
        // ACTION_DIAL opens the dialer with the number filled in from "tel:" plus phoneNum, and
        // does not place the call itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        context.startActivity(intent)
    }
}
