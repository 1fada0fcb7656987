/*
 * Drives a travel home screen: one layout binding and a view model whose LiveData streams feed the
 * banner, recent trip, approval, flight, hotel and nearby modules, each result being turned into
 * list contents, visibility and an entry in a second-level tab list. A refresh clears per-module
 * finished flags and fires every load. Each observer then renders its module, sets its flag and
 * calls checkLoadFinish, so the pull-to-refresh header closes only after every module required for
 * the login state has answered. The scroll offset decides whether the tab list is posted over
 * LiveDataBus and which tab is selected. While the screen is resumed, a WebSocket client sends
 * Base64 JSON packets on a ten-second timer, answers push messages and applies hotel removals or
 * price changes to the hotel list.
 */
package com.telneria.xtravel

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread
import com.obrenex.slbase.http.request.PostJsonRequest
import com.obrenex.slcommon.location.LocationUtils
import com.obrenex.slcommon.login.util.LoginUtils
import com.obrenex.slcommon.model.XTabModel
import com.obrenex.slui.ui.BaseFragment
import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slui.util.LoadingDialogUtils
import com.obrenex.slutils.AppUtils
import com.obrenex.slutils.LiveDataBus
import com.obrenex.slutils.LogUtils
import com.obrenex.slutils.PixUtils
import com.obrenex.slutils.ThreadUtils
import com.obrenex.slutils.ToastUtils
import com.obrenex.slwebview.bridge.BaseBridgeHandler
import com.obrenex.slwebview.bridge.BridgeManager
import com.telneria.xtravel.data.ApproveAllBean
import com.telneria.xtravel.data.BannerInfo
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.ExpenseBean
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.data.OrderInfo
import com.telneria.xtravel.data.PushHotelInfo
import com.telneria.xtravel.data.ReservationMenu
import com.telneria.xtravel.data.TripBean
import com.telneria.xtravel.data.UnpaidAndTripOrderData
import com.telneria.xtravel.data.ValueAddedMenu
import com.telneria.xtravel.databinding.XtravelFragmentMainV3Binding
import com.telneria.xtravel.net.TravelHttpClient
import com.telneria.xtravel.utils.XTravelBannerJumpUtil
import com.telneria.xtravel.view.adapter.ApproveListAdapter
import com.telneria.xtravel.view.adapter.FlightListAdapter
import com.telneria.xtravel.view.adapter.HotelListAdapter
import com.telneria.xtravel.view.adapter.RecentTripListAdapter
import com.telneria.xtravel.view.adapter.ReservationMenuAdapter
import com.telneria.xtravel.view.adapter.TravelAroundListAdapter
import com.telneria.xtravel.view.adapter.ValueAddedMenuAdapter
import com.telneria.xtravel.view.adapter.XTravelMainIndicatorAdapter
import com.telneria.xtravel.view.adapter.decoration.GridSpacingItemDecoration
import com.telneria.xtravel.view.main.XTravelMainViewModelV3
import com.telneria.xtravel.widget.MenuDecoration
import com.telneria.xtravel.ws.BeatState
import com.telneria.xtravel.ws.PushMessage
import com.telneria.xtravel.ws.PushState
import com.telneria.xtravel.ws.WsManager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong

import kotlin.text.Charsets

import okhttp3.Response
import okhttp3.WebSocket

import okio.ByteString

/**
 * initView has to run before any result handler, because those handlers use the lateinit adapters
 * and decorations that the init methods set up.
 */
class XTravelMainFragmentV3 : BaseFragment() {

    /**
     * Set in onCreateView; every view access in the fragment goes through this binding, so no
     * init, result or scroll code may run before inflation.
     */
    private lateinit var vdb: XtravelFragmentMainV3Binding

    /**
     * Created in initView and also assigned to the binding's vm variable; all loads, navigation
     * calls, menu data and the load-more flag come from it.
     */
    lateinit var vm: XTravelMainViewModelV3

    /**
     * Recomputed from the new and old offsets on every scroll change; of the scroll flags only
     * isIndicatorTop is read by the tab logic.
     */
    private var isNsvScrollDown = false
    private var isNsvScrollUp = false
    private var isNsvScrollToTop = false
    private var isNsvScrollToBottom = false
    /**
     * True once scrollY has reached the in-page indicator's top offset, which means the inline tab
     * strip has scrolled out of view.
     */
    private var isIndicatorTop = false
    /**
     * Mirrors whether the tab list was last posted or cleared, so that show and hide each fire
     * once per crossing; performTripOrder also reads it to keep the trip banner hidden while the
     * strip is up.
     */
    private var isShowSecondTab = false
    private lateinit var indicatorAdapter: XTravelMainIndicatorAdapter
    /**
     * The same list instance is handed to indicatorAdapter, so rebuilding it and notifying the
     * adapter updates the inline strip; its order always comes from tabMap.
     */
    private var tabList = arrayListOf<XTabModel>()
    /**
     * LinkedHashMap that resetIndicatorStatus seeds with the four module titles mapped to null;
     * insertion order fixes the tab order, and a non-null value marks a module that already has
     * data.
     */
    private var tabMap = linkedMapOf<String, XTabModel?>()
    /**
     * Position of the selected tab, kept equal to indicatorAdapter.selectPosition and posted on
     * main_second_tab_select whenever it changes.
     */
    private var currentIndex = 0

    private lateinit var reservationMenuAdapter: ReservationMenuAdapter
    /**
     * Decorations are built once per fragment and kept in fields, so each init method can remove
     * the same instance before adding it and never stack duplicates on a recreated view.
     */
    private val itemDecorationReservationServices = MenuDecoration(PixUtils.dp2px(4), PixUtils.dp2px(24), 2)
    private lateinit var valueAddedMenuAdapter: ValueAddedMenuAdapter
    private val itemDecorationValueAddedServices = MenuDecoration(PixUtils.dp2px(4), 0, 4)
    /**
     * Filled by notifyOrderDataTrip with orders in an in-progress user status; performTripOrder
     * and the trip banner click read it.
     */
    private var inProcessOrders: ArrayList<OrderInfo> = arrayListOf() //行程中订单

    /**
     * One flag per module load: resetLoadStatus clears all of them before a refresh, each result
     * callback sets its own, and checkLoadFinish reads them to decide when to close the refresh
     * header.
     */
    private var isFinishedBanner = false
    private var isFinishedOrderStatus = false
    private var isFinishedRecentTrip = false
    private var isFinishedApprove = false
    private var isFinishedFlightRecommend = false
    private var isFinishedHotelRecommend = false
    private var isFinishedTravelAround = false


    //最近行程相关变量
    private lateinit var recentTripListAdapter: RecentTripListAdapter
    private val itemDecorationRecentTrip = RecentTripItemDecoration()

    //我的审批相关变量
    private lateinit var approveListAdapter: ApproveListAdapter
    private val itemDecorationApprove = ApproveItemDecoration()

    //机酒推荐-飞机相关变量
    private lateinit var flightListAdapter: FlightListAdapter
    /**
     * Two-column spacing of 12dp, matching the span count of 2 that initFlightRecommend gives the
     * GridLayoutManager.
     */
    private val itemDecorationPlane = GridSpacingItemDecoration(2, PixUtils.dp2px(12), true)

    //机酒推荐-酒店相关变量
    private lateinit var hotelListAdapter: HotelListAdapter
    private val itemDecorationHotel = HotelItemDecoration()

    //周边推荐相关变量
    private lateinit var travelAroundListAdapter: TravelAroundListAdapter
    private val itemDecorationTravelAround = TravelAroundItemDecoration()

    //websocket相关参数
    private val mWebSocketListener: WsManager.WebSocketListenerProxy = object : WsManager.WebSocketListenerProxy {
        // Keeps the socket handed over on open; the heartbeat task sends through this reference,
        // and mWebSocket?.send does nothing while it is still null.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            LogUtils.i("socket on open")
            mWebSocket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            LogUtils.i("socket on message")
            // Any text frame counts as proof that the link is alive, so the state returns to
            // Ready2Send and the next timer tick sends a beat instead of reconnecting.
            setCurrentBeatState(BeatState.Ready2Send)
            try {
                val gson = Gson()
                // Frames arrive Base64 encoded; decoding gives UTF-8 JSON that is parsed into
                // PushMessage. A malformed frame, or an exception thrown while onMessageReceived
                // handles it, ends in the catch below and is only printed.
                val body = gson.fromJson(Base64.decode(text, Base64.DEFAULT).toString(Charsets.UTF_8), PushMessage::class.java)
                onMessageReceived(body)

            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        // Binary frames are only logged and do not touch the beat state, so only text frames keep
        // the heartbeat in Ready2Send.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            LogUtils.i("socket on message")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            LogUtils.i("socket on closing")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            LogUtils.i("socket on closed")
        }

        // A failure is only logged; reconnection is left to the heartbeat task, whose InSending
        // branch restarts the pusher according to the status it reports.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            LogUtils.i("socket on failure")
            LogUtils.i("socket on failure response： " + response?.toString())
        }

        override fun onReconnect() {
            LogUtils.i("socket on reconnect")
        }
    }


    /**
     * Base of the push endpoint; getConnectAddr appends a slash and the Base64 login packet to it.
     */
    private val domain: String = WsManager.baseUrl + "/wss"

    //酒店消息推送实体容器   key为hotelId,value为推送酒店信息实体
    //104：酒店被删除，105：酒店价格变化
    @Volatile
    private var hotelInfoMap: HashMap<String, PushHotelInfo> = hashMapOf<String, PushHotelInfo>()

    //移除酒店的目标数据列表
    @Volatile
    private var removeHotelList: ArrayList<HotelIntro> = arrayListOf<HotelIntro>()

    /**
     * Add the module tab to the second level navigation if it is not present yet
     * @param tabTitle String
     */
    private fun updateTabList(tabTitle: String) {
        // A non-null entry means the module already has its tab, so the strip and the selection
        // stay untouched; the seeded null entries fall through and get filled.
        val tempValue = tabMap[tabTitle]
        tempValue?.let {
            //已有该模块，不再重置tabList
            return
        }

        // Filling a seeded key keeps its LinkedHashMap position, so tabs always read recent trip,
        // approval, flight/hotel, nearby, whatever order the results come in. Example: approval
        // answers first and gives [我的审批]; recent trip answering later gives [最近行程, 我的审批].
        tabMap[tabTitle] = XTabModel("travel", tabTitle)
        val adapter = indicatorAdapter
        tabList.clear()
        tabList.addAll(tabMap.values.filterNotNull())
        // Rebuilding the list can shift positions, so the selection falls back to the first tab
        // and the adapter redraws.
        currentIndex = 0
        adapter.selectPosition = 0
        adapter.notifyDataSetChanged()


        // A module's title is hidden when its list is empty or when its tab sits first in the
        // strip; otherwise it is shown.
        vdb.tvRecentTripTitle.visibility = if (recentTripListAdapter.itemCount == 0 || tabIsFirst("最近行程")) View.GONE else View.VISIBLE
        vdb.tvApproveTitle.visibility = if (approveListAdapter.itemCount == 0 || tabIsFirst("我的审批")) View.GONE else View.VISIBLE
        //飞机和酒店都为空时才隐藏标题
        vdb.tvPlaneHotelTitle.visibility =
            if (flightListAdapter.itemCount == 0 && hotelListAdapter.itemCount == 0) View.GONE else if (tabIsFirst("机酒推荐")) View.GONE else View.VISIBLE
        vdb.tvTravelAroundTitle.visibility =
            if (travelAroundListAdapter.itemCount == 0 || tabIsFirst("周边推荐")) View.GONE else View.VISIBLE
    }

    /**
     * Linear search by title; the list never holds more than the four seeded modules.
     */
    private fun tabContains(tabTitle: String): Boolean {
        tabList.forEach {
            if (it.titleName == tabTitle) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false on an empty list, so before any module has data no title is treated as first.
     */
    private fun tabIsFirst(tabTitle: String): Boolean {
        if (tabList.size > 0 && tabList[0].titleName == tabTitle) {
            return true
        }
        return false
    }

    /**
     * Returns -1 when the title is absent; resetIndicatorNavigatorIndex rejects that value as out
     * of range.
     */
    private fun tabIndexOf(tabTitle: String): Int {
        for (i in 0 until tabList.size) {
            if (tabList[i].titleName == tabTitle) {
                return i
            }
        }
        return -1
    }

    /**
     * Removes only the first tab with that title; neither tabMap nor the adapter is updated.
     */
    private fun tabRemove(tabTitle: String) {
        for (i in 0 until tabList.size) {
            if (tabList[i].titleName == tabTitle) {
                tabList.removeAt(i)
                return
            }
        }
    }

    /**
     * Display second level navigation to outside world
     */
    private fun showSecondTab() {
        //设置selected状态
        tabList.forEachIndexed { index, xTabModel ->
            xTabModel.isSelected = index == currentIndex
        }

        //通知显示二级Tab
        LiveDataBus.get().with("set_main_top_tab").postValue(tabList)
        // The posted list carries isSelected flags set from currentIndex, so whoever draws the top
        // strip shows the same selection as the inline indicator.
        isShowSecondTab = true
    }

    /**
     * Hide second level navigation
     */
    private fun hideSecondTab() {
        //通知隐藏二级Tab
        LiveDataBus.get().with("set_main_top_tab").postValue(null)
        // Posting null on the same key tells the listener to remove the strip; the flag lets the
        // scroll listener post again on the next crossing.
        isShowSecondTab = false
    }

    /**
     * 滚动到tab对应的模块区域
     * @param ele XTabModel
     */
    private fun tabScrollToTop(ele: XTabModel) {
        //滚动到对应模块
        when (ele.titleName) {
            "最近行程" -> {
                // Jumps without animation to the module's top offset inside the scroll content;
                // titles other than the four seeded ones leave the position unchanged.
                vdb.nestedScrollView.scrollTo(0, vdb.rvRecentTrip.top)
            }

            "我的审批" -> {
                vdb.nestedScrollView.scrollTo(0, vdb.rvApprove.top)
            }

            "机酒推荐" -> {
                vdb.nestedScrollView.scrollTo(0, vdb.llPlaneHotel.top)
            }

            "周边推荐" -> {
                // Nearby aims at spTravelAround rather than rvTravelAround, so the jump lands on
                // the view placed above that list.
                vdb.nestedScrollView.scrollTo(0, vdb.spTravelAround.top)
            }
        }
    }


    /**
     * 二级tab初始化
     */
    private fun initIndicator() {
        // Returns when the fragment has no context; indicatorAdapter is lateinit, so this step has
        // to complete before updateTabList or resetIndicatorNavigatorIndex touch it.
        val act = context ?: return
        indicatorAdapter = XTravelMainIndicatorAdapter(act, tabList)
        indicatorAdapter.setOnItemClickListener(object : XTravelMainIndicatorAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: XTabModel) {
                // Scrolls to the clicked module; the scroll listener then selects the tab once the
                // new offset falls inside that module's range.
                this@XTravelMainFragmentV3.tabScrollToTop(tabList[position])
            }
        })
        vdb.rvIndicator.adapter = indicatorAdapter
        vdb.rvIndicator.layoutManager = LinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Restore the module status of the second level navigation
     */
    private fun resetIndicatorStatus() {
        //初始化二级Tab容器
        tabMap.clear()
        // Seeds the four titles with null in display order; updateTabList replaces each value with
        // a tab model when that module returns data.
        tabMap["最近行程"] = null
        tabMap["我的审批"] = null
        tabMap["机酒推荐"] = null
        tabMap["周边推荐"] = null
        // Titles start hidden after a reset, and updateTabList reveals each one once its data and
        // tab position allow.
        vdb.tvRecentTripTitle.visibility = View.GONE
        vdb.tvApproveTitle.visibility = View.GONE
        vdb.tvPlaneHotelTitle.visibility = View.GONE
        vdb.tvTravelAroundTitle.visibility = View.GONE
    }

    /**
     * 返回顶部初始化
     */
    private fun initBackToTop() {
        vdb.ivBackToTop.visibility = View.GONE
        vdb.ivBackToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Repeated taps are dropped, and so are taps while a refresh or load-more is
                // running.
                if (FastClickUtils.isFastClick()) return
                if (vdb.refreshLayout.isRefreshing || vdb.refreshLayout.isLoading) {
                    return
                }

                // Closes any open header or footer, then fullScroll and scrollTo(0, 0) bring the
                // page to the top and the first tab is reselected.
                vdb.refreshLayout.closeHeaderOrFooter()
                vdb.nestedScrollView.fullScroll(View.FOCUS_UP)
                vdb.nestedScrollView.scrollTo(0, 0)
                resetIndicatorNavigatorIndex(0)
            }
        })
    }

    /**
     * NestedScrollView related event initialization
     */
    private fun initNestedScrollView() {
        // Runs on every scroll change: it updates the direction flags, toggles the posted tab
        // strip when the inline indicator crosses the top, and selects the tab of the module under
        // the current offset.
        vdb.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { ns: NestedScrollView, _, scrollY, _, oldScrollY ->
            isNsvScrollDown = scrollY > oldScrollY
            isNsvScrollUp = scrollY < oldScrollY
            isNsvScrollToTop = scrollY == 0
            // Example: rvIndicator.top = 900 and scrollY = 950 set the flag to true; scrolling
            // back to 850 sets it to false.
            isIndicatorTop = scrollY >= vdb.rvIndicator.top

            //是否显示二级导航
            if (isIndicatorTop) {
                // Only a crossing changes state: the strip is posted, performTripOrder
                // re-evaluates the trip banner (hidden while the strip shows) and back-to-top
                // appears; the else branch reverses all three.
                if (!isShowSecondTab) {
                    showSecondTab()
                    performTripOrder()
                    vdb.ivBackToTop.visibility = View.VISIBLE
                }
            } else {
                if (isShowSecondTab) {
                    hideSecondTab()
                    performTripOrder()
                    vdb.ivBackToTop.visibility = View.GONE
                }
            }

            //二级指示器滑动分类
            if (scrollY >= vdb.tvRecentTripTitle.top || (tabIsFirst("最近行程") && isIndicatorTop)) {
                if (scrollY < vdb.rvRecentTrip.bottom && tabContains("最近行程")) {
                    resetIndicatorNavigatorIndex(tabIndexOf("最近行程"))
                    return@OnScrollChangeListener
                }
            }
            if (scrollY >= vdb.tvApproveTitle.top || (tabIsFirst("我的审批") && isIndicatorTop)) {
                if (scrollY < vdb.rvApprove.bottom && tabContains("我的审批")) {
                    resetIndicatorNavigatorIndex(tabIndexOf("我的审批"))
                    return@OnScrollChangeListener
                }
            }
            if (scrollY >= vdb.tvPlaneHotelTitle.top || (tabIsFirst("机酒推荐") && isIndicatorTop)) {
                if (scrollY < vdb.llPlaneHotel.bottom && tabContains("机酒推荐")) {
                    resetIndicatorNavigatorIndex(tabIndexOf("机酒推荐"))
                    return@OnScrollChangeListener
                }
            }
            // Nearby starts at its title but ends at rvTravelAround's bottom, past the
            // spTravelAround view that tab clicks scroll to.
            if (scrollY >= vdb.tvTravelAroundTitle.top || (tabIsFirst("周边推荐") && isIndicatorTop)) {
                if (scrollY < vdb.rvTravelAround.bottom && tabContains("周边推荐")) {
                    resetIndicatorNavigatorIndex(tabIndexOf("周边推荐"))
                    return@OnScrollChangeListener
                }
            }
        })
    }


    /**
     * Reset Indicator Touch Status
     * @param index Int index
     */
    private fun resetIndicatorNavigatorIndex(index: Int) {
        // Ignores indices outside tabList, including the -1 from tabIndexOf, and an unchanged
        // index, so the adapter is redrawn and main_second_tab_select posted only on a real
        // change.
        if (index in tabList.indices && currentIndex != index) {
            currentIndex = index
            indicatorAdapter.selectPosition = currentIndex
            indicatorAdapter.notifyDataSetChanged()
            LiveDataBus.get().with("main_second_tab_select").postValue(currentIndex)
        }
    }

    /**
     * 最近行程点击事件
     */
    private val onRecentTripClickListener = object : RecentTripListAdapter.OnClickListener {
        override fun onClick(bean: TripBean) {
            if (FastClickUtils.isFastClick()) return
            // Taps are dropped when too fast or when checkLogin reports no login.
            if (!LoginUtils.getInstance().checkLogin(context)) return

            // orderClassify 1 to 4 each map to an order detail route; value 3 passes businessId as
            // both subOrderSn and orderId. Any other value gives an empty href that is still
            // passed to innerJump.
            var href = when (bean.orderClassify) {
                1 -> "/hotelOrder?orderSn=${bean.businessId}"
                2 -> "/trainOrder?orderSn=${bean.businessId}"
                3 -> "/orderdetails?subOrderSn=${bean.businessId}&orderId=${bean.businessId}"
                4 -> "/cartrip?orderId=${bean.businessId}&isFrom=index"
                else -> ""
            }
            vm.innerJump(activity, href)
        }

        override fun onActionClick(actionIndex: Int, bean: TripBean) {
            if (FastClickUtils.isFastClick()) return
            if (!LoginUtils.getInstance().checkLogin(context)) return

            var href = ""
            //actionIndex=-1，点击卡片内部跳转到详情
            //actionIndex=0，点击分享，暂时弹个气泡“功能敬请期待”
            //actionIndex=1，酒店联系商家、用车联系司机，其他跳转到酒店列表
            //actionIndex=2，跳转到用车
            when (actionIndex) {
                -1 -> {
                    // For the card body only hotels (1) and flights (3) navigate; the train (2)
                    // and car (4) branches do nothing.
                    when (bean.orderClassify) {
                        1 -> { //hotelMap
                            if (bean.orderClassify == 1) {
                                // A missing tripInfoJson or hotelId gives an empty hotelId in the
                                // map route.
                                href = String.format(Locale.getDefault(), "/hotelMap?hotelId=%s", bean.tripInfoJson?.hotelId ?: "")
                                vm.innerJump(activity, href)
                            }
                        }

                        2 -> { //trainNumberDetail 目前没有带

                        }

                        3 -> { //flightStatusDetail
                            if (bean.orderClassify == 3) {
                                // The flight status route takes the trip's start time cut down to
                                // yyyy-MM-dd, plus the flight number and the arrival and departure
                                // codes, each of which becomes an empty string when flightDynamic
                                // is null.
                                href = String.format(
                                    Locale.getDefault(),
                                    "/flightStatusDetail?date=%s&fnum=%s&arr=%s&dep=%s&type=1",
                                    TimeUtils.millis2String(
                                        TimeUtils.string2Millis(bean.startTime),
                                        "yyyy-MM-dd"
                                    ),
                                    bean.flightDynamic?.flightNo ?: "",
                                    bean.flightDynamic?.flightArrcode ?: "",
                                    bean.flightDynamic?.flightDepcode ?: ""
                                )
                                vm.innerJump(activity, href)
                            }
                        }

                        4 -> { //cartrip

                        }
                    }
                }

                0 -> {
                    // Share only shows a toast.
                    ToastUtils.showShort("分享功能敬请期待")
                }

                1 -> {
                    when (bean.orderClassify) {
                        1 -> { //联系商家
                            // An empty or missing hotel phone does nothing, while the car branch
                            // below shows a toast in that case.
                            val phone = bean.tripInfoJson?.hotelContactPhone ?: ""
                            if (phone.isNotEmpty()) {
                                vm.showCallPhoneDialog(context, phone)
                            }
                        }

                        4 -> { //联系司机
                            val phone = bean.tripInfoJson?.driverPhone ?: ""
                            if (phone.isNotEmpty()) {
                                vm.showCallPhoneDialog(context, phone)
                            } else {
                                ToastUtils.showShort("暂无司机联系方式")
                            }
                        }

                        else -> { //酒店列表
                            // For trains, flights and any other class this opens a hotel list in
                            // the destination city: check-in is the trip's end date and check-out
                            // comes from getMillis(endTime, 1, 86400000), one day later. Example:
                            // an end time on day D gives checkInDate D and checkOutDate D+1.
                            href = "/hotelList?cityName=${bean.endCity}&checkInDate=${
                                TimeUtils.millis2String(TimeUtils.string2Millis(bean.endTime), "yyyy-MM-dd")
                            }&checkOutDate=${
                                TimeUtils.millis2String(TimeUtils.getMillis(bean.endTime, 1, 86400000), "yyyy-MM-dd")
                            }"
                            // The booking channel is appended from bean.onBusiness, so the hotel
                            // list keeps the trip's business or private channel.
                            vm.innerJump(activity, href + "&tradeChannel=" + bean.onBusiness)
                        }
                    }
                }

                2 -> {
                    // Books a car whose destination is the trip's starting point: trains and
                    // planes supply the departure address and its coordinates, while hotels supply
                    // only the hotel address and the trip name and leave the coordinates empty.
                    val isTrain = bean.orderClassify == 2
                    val isPlane = bean.orderClassify == 3
                    val endLng = if (isTrain || isPlane) bean.tripInfoJson?.startAddressLongitude ?: "" else ""
                    val endLat = if (isTrain || isPlane) bean.tripInfoJson?.startAddressLatitude ?: "" else ""
                    val startNameDetail = when (bean.orderClassify) {
                        1 -> bean.tripInfoJson?.hotelAddress ?: ""
                        2 -> bean.tripInfoJson?.startAddress ?: ""
                        3 -> bean.tripInfoJson?.startAddress ?: ""
                        else -> ""
                    }
                    val startName = when (bean.orderClassify) {
                        1 -> bean.tripName
                        2 -> bean.startAddress
                        3 -> bean.startAddress
                        else -> ""
                    }
                    // All start fields and departureTime are sent blank; only the city and the
                    // destination fields carry values.
                    href = "/timelycar?curCity=${bean.startCity}&departureTime=&startNameDetail=&startName=&startLng=&startLat=&endNameDetail=$startNameDetail&endName=$startName&endLng=$endLng&endLat=$endLat&tradeChannel=${bean.onBusiness}"
                    vm.innerJump(activity, href)
                }
            }
        }
    }

    /**
     * Initialize last trip
     */
    private var finalRecentTripList: ArrayList<TripBean> = arrayListOf()
    /**
     * Cap on cards shown in the recent trip list; onRecentTripResult trims to it.
     */
    private val recentTripMaxSize = 6
    private fun initRecentTrip() {
        val act = context ?: return
        // The adapter wraps finalRecentTripList itself, so result handling refills that same list
        // and calls notifyDataSetChanged instead of handing a new list over.
        recentTripListAdapter = RecentTripListAdapter(act, finalRecentTripList)
        vdb.rvRecentTrip.adapter = recentTripListAdapter.apply {
            this.setOnClickListener(onRecentTripClickListener)
        }
        vdb.rvRecentTrip.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        // Removing first keeps exactly one copy of the decoration if this runs again on a new
        // view, because the decoration object lives on the fragment.
        vdb.rvRecentTrip.removeItemDecoration(itemDecorationRecentTrip)
        vdb.rvRecentTrip.addItemDecoration(itemDecorationRecentTrip)
        vdb.flRecentTripViewMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                vm.innerJump(activity, "/myTrip")
            }
        })
    }

    /**
     * Evaluate data display for recent trip module
     * @param data List<TripBean>?
     */
    private fun onRecentTripResult(data: List<TripBean>?) {
        //数据为空，隐藏模块
        if (data.isNullOrEmpty()) {
            // Null or empty data hides title, list and view-more and returns before updateTabList,
            // so no tab is added; the adapter keeps whatever it held before.
            vdb.tvRecentTripTitle.visibility = View.GONE
            vdb.rvRecentTrip.visibility = View.GONE
            vdb.flRecentTripViewMore.visibility = View.GONE
            return
        }

        //数据不为空，显示模块
        vdb.rvRecentTrip.visibility = View.VISIBLE

        //最多显示6条数据
        finalRecentTripList.clear()
        // Example: 9 trips show the first 6 with view-more visible; exactly 6 show all without it.
        if (data.size > recentTripMaxSize) {
            finalRecentTripList.addAll(data.subList(0, recentTripMaxSize))
            vdb.flRecentTripViewMore.visibility = View.VISIBLE
        } else {
            finalRecentTripList.addAll(data)
            vdb.flRecentTripViewMore.visibility = View.GONE
        }
        // Needed because the adapter holds the same list instance that was just refilled.
        recentTripListAdapter.notifyDataSetChanged()
        // The tab is registered only after data is shown, and updateTabList also decides whether
        // this title is visible.
        updateTabList("最近行程")
    }

    /**
     * Last Travel Module Decoration
     */
    private inner class RecentTripItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Every item gets an 8dp gap above it except adapter position 0, so the list starts flush
         * with its header.
         */
        private val borderSize = PixUtils.dp2px(8)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = borderSize
            when (parent.getChildAdapterPosition(view)) {
                0 -> { //first item
                    outRect.top = 0
                }

                else -> {

                }
            }
        }
    }

    /**
     * My approval status
     */
    private var finalApproveList: ArrayList<ApproveAllBean> = arrayListOf()
    /**
     * Cap on approvals shown on the home screen.
     */
    private val approveMaxSize = 6
    private fun initApprove() {
        // This adapter is fed through submitList, and onApproveResult passes a freshly built list
        // each time instead of mutating the one on screen.
        approveListAdapter = ApproveListAdapter()
        vdb.rvApprove.adapter = approveListAdapter.apply {
            setOnItemClickListener(object : ApproveListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, bean: ApproveAllBean) {
                    // postType 1 or 2 becomes the form type string and any other value sends an
                    // empty type; a null expenseId becomes an empty id.
                    gotoReimburseDetail(bean.expenseId ?: "", when (bean.postType) {
                        1 -> "1"
                        2 -> "2"
                        else -> ""
                    })
                }

                override fun onItemRecommendTripClick(position: Int, bean: ApproveAllBean, data: TripBean) {
                    if (data.orderClassify == 2) { //train
                        // Station names prefer the tripInfoJson addresses and fall back to the
                        // trip's own start and end addresses when those are empty.
                        var fromName = if (TextUtils.isEmpty(data.tripInfoJson?.startAddress)) data.startAddress ?: "" else data.tripInfoJson?.startAddress ?: ""
                        var toName = if (TextUtils.isEmpty(data.tripInfoJson?.endAddress)) data.endAddress ?: "" else data.tripInfoJson?.endAddress ?: ""
                        var href = String.format(
                            Locale.getDefault(),
                            "/trainNumberDetail?trainNo=%s&departDate=%s&departStation=%s&arriveStation=%s",
                            data.tripName,
                            TimeUtils.millis2String(TimeUtils.string2Millis(data.startTime), "yyyy-MM-dd"),
                            fromName,
                            toName
                        )
                        vm.jump2Web(context, href)
                    } else if (data.orderClassify == 3) { //planeList
                        // Flight recommendations open a plane list whose date is the trip's start
                        // time formatted as yyyy-MM-dd.
                        var fromName = data.startAddress
                        var toName = data.endAddress
                        var dateStr = data.startTime
                        var href = String.format(
                            Locale.getDefault(),
                            "/planeList?arrival_city_cn=%s&arrival_city=%s&departure_city_cn=%s&departure_city=%s&departure_date=%s&type=0&formRouter=index",
                            fromName,
                            data.startAddressCode,
                            toName,
                            data.endAddressCode,
                            TimeUtils.millis2String(TimeUtils.string2Millis(dateStr), "yyyy-MM-dd")
                        )
                        vm.jump2Web(context, href)
                    }
                }
            })
        }

        // Item decoration is removed before adding for the same reason as in the recent trip list.
        vdb.rvApprove.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        vdb.rvApprove.removeItemDecoration(itemDecorationApprove)
        vdb.rvApprove.addItemDecoration(itemDecorationApprove)
        vdb.flApproveViewMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                // View-more opens the approval list through the reimbursement entry rather than
                // innerJump.
                vm.jump2Reimburse(activity, "/news?channel=xzg&typeNum=1")
            }
        })
    }

    /**
     * Evaluate data display for the my review module
     * @param data List<ApproveAllBean>?
     */
    private fun onApproveResult(data: List<ApproveAllBean>?) {
        //数据为空，隐藏模块
        if (data.isNullOrEmpty()) {
            vdb.tvApproveTitle.visibility = View.GONE
            vdb.rvApprove.visibility = View.GONE
            vdb.flApproveViewMore.visibility = View.GONE
            return
        }

        //数据不为空，显示模块
        vdb.rvApprove.visibility = View.VISIBLE

        //最多显示6条数据
        finalApproveList = arrayListOf()
        // Example: 8 approvals give 6 shown with view-more; 6 or fewer show all without it.
        if (data.size > approveMaxSize) {
            finalApproveList.addAll(data.subList(0, approveMaxSize))
            vdb.flApproveViewMore.visibility = View.VISIBLE
        } else {
            finalApproveList.addAll(data)
            vdb.flApproveViewMore.visibility = View.GONE
        }
        approveListAdapter.submitList(finalApproveList)
        updateTabList("我的审批")
    }

    /**
     * Approve module decoration
     */
    private inner class ApproveItemDecoration : RecyclerView.ItemDecoration() {
        private val borderSize = PixUtils.dp2px(8)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = borderSize
            when (parent.getChildAdapterPosition(view)) {
                0 -> { //第一个元素
                    outRect.top = 0
                }

                else -> {

                }
            }
        }
    }

    /**
     * Flight recommendation
     */
    private fun initFlightRecommend() {
        flightListAdapter = FlightListAdapter().apply {
            onItemClickListener = (object : FlightListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, bean: FlightIntro) {
                    var fromName = bean.arrivalCityName
                    var fromCode = bean.arrivalCityCode
                    var toName = bean.departureCityName
                    var toCode = bean.departureCityCode
                    var dateStr = bean.departureDate
                    // Each card field goes into the query slot its value is passed to in the
                    // format string; departureDate is inserted as received, with no reformatting.
                    var href = String.format(
                        Locale.getDefault(),
                        "/planeList?arrival_city_cn=%s&arrival_city=%s&departure_city_cn=%s&departure_city=%s&departure_date=%s&type=0&formRouter=index",
                        fromName, fromCode, toName, toCode, dateStr
                    )
                    vm.jump2Web(context, href)

                    //检测跳转机票页面时，根据是否登陆或是否绑定公司账号，给出相应提示
                    checkAndShowJumpToast()
                }
            })
        }
        vdb.rvPlane.adapter = flightListAdapter
        // Two columns, matching the spacing decoration built with a span of 2.
        vdb.rvPlane.layoutManager = GridLayoutManager(context, 2)
        vdb.rvPlane.removeItemDecoration(itemDecorationPlane)
        vdb.rvPlane.addItemDecoration(itemDecorationPlane)

    }

    /**
     * Evaluate the display data of the flight recommendation module
     * @param data List<FlightIntro>?
     */
    private fun onFlightRecommendResult(data: List<FlightIntro>?) {
        //数据为空，隐藏模块
        if (data.isNullOrEmpty()) {
            // Only llPlane is hidden, so hotel results can still appear under the shared
            // flight/hotel title.
            vdb.llPlane.visibility = View.GONE
            return
        }

        //数据不为空，显示模块
        vdb.llPlane.visibility = View.VISIBLE
        // A non-empty flight list is handed to the adapter and registers the shared 机酒推荐 tab.
        flightListAdapter.submitList(data)
        updateTabList("机酒推荐")
    }

    /**
     * Hotel recommendation related variables
     */
    private var finalHotelList: ArrayList<HotelIntro> = arrayListOf()
    /**
     * Cap on hotels shown on the home screen.
     */
    private val hotelMaxSize = 10
    private fun initHotelRecommend() {
        hotelListAdapter = HotelListAdapter().apply {
            onItemClickListener = (object : HotelListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, bean: HotelIntro) {
                    var id = bean.id
                    // Each card opens the hotel detail page by its id.
                    var href = String.format(Locale.getDefault(), "/hotelDetail?id=%s", id)
                    vm.jump2Web(context, href)

                    //检测跳转酒店页面时，根据是否登陆或是否绑定公司账号，给出相应提示
                    checkAndShowJumpToast()
                }
            })
        }
        vdb.rvHotel.adapter = hotelListAdapter
        vdb.rvHotel.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        vdb.rvHotel.removeItemDecoration(itemDecorationHotel)
        vdb.rvHotel.addItemDecoration(itemDecorationHotel)
        vdb.flHotelViewMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return

                // View-more opens a hotel list for the current located city, check-in today and
                // check-out one day later, both computed from the current time string.
                val cityName = LocationUtils.getInstance().currentCity.cityName
                val s3 =
                    "/hotelList?cityName=$cityName&checkInDate=${TimeUtils.millis2String(TimeUtils.string2Millis(TimeUtils.getNowString()), "yyyy-MM-dd")}&checkOutDate=${
                        TimeUtils.millis2String(
                            TimeUtils.getMillis(TimeUtils.getNowString(), 1, 86400000),
                            "yyyy-MM-dd"
                        )
                    }"

                vm.innerJump(activity, s3)
            }
        })
    }

    /**
     * 显示机酒酒店详情
     * @param data List<HotelIntro>?
     */
    private fun onHotelRecommendResult(data: List<HotelIntro>?) {
        //数据为空，隐藏模块
        if (data.isNullOrEmpty()) {
            // Empty or null data hides the hotel block and its view-more; the cached pushes in
            // hotelInfoMap remain for the next load.
            vdb.llHotel.visibility = View.GONE
            vdb.flHotelViewMore.visibility = View.GONE
            return
        }

        //数据不为空，显示模块
        vdb.llHotel.visibility = View.VISIBLE

        //最多显示10条数据
        finalHotelList = arrayListOf<HotelIntro>()
        // Uses >=, so exactly 10 hotels show all 10 with view-more; 9 show all without it; 15 show
        // the first 10.
        if (data.size >= hotelMaxSize) { //最多显示10条数据
            finalHotelList.addAll(data.subList(0, hotelMaxSize))
            vdb.flHotelViewMore.visibility = View.VISIBLE
        } else {
            finalHotelList.addAll(data)
            vdb.flHotelViewMore.visibility = View.GONE
        }

        //webSocket推送的详情筛选
        loadHotelInfo()

        //填充数据
        hotelListAdapter.submitList(finalHotelList)
        // Before submitList, loadHotelInfo has applied cached pushes, so the submitted list
        // already leaves out removed hotels and carries pushed prices.
        updateTabList("机酒推荐")
    }

    /**
     * Detect and display jump prompts based on whether login or company booking is bound
     */
    private fun checkAndShowJumpToast() {
        // Logged in with a company id gives a business booking toast, logged in without one shows
        // nothing, and logged out gives a private booking toast.
        val isLogin = LoginUtils.getInstance().isLogin
        // A company is treated as bound when getUserCompanyId("XCL") returns a non-empty string.
        val isBindCompany = !TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId("XCL"))
        if (isLogin) {
            if (isBindCompany) {
                ToastUtils.showLong("正在进行因公预定")
            }
        } else {
            ToastUtils.showLong("正在进行因私预定")
        }
    }

    /**
     * Nearby recommendation related variables
     */
    private var finalTravelAroundList: ArrayList<HomeIntro> = arrayListOf()
    private fun initTravelAround() {
        val act = context ?: return
        // The adapter wraps finalTravelAroundList, so pages are appended to or replace that same
        // list and the adapter is notified by range or in full.
        travelAroundListAdapter = TravelAroundListAdapter(act, finalTravelAroundList).apply {
            onItemClickListener = (object : TravelAroundListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: HomeIntro) {
                    // Each card opens its url as an outside link through the view model.
                    vm.outsideLink(context, data.url)
                }
            })
        }
        vdb.rvTravelAround.adapter = travelAroundListAdapter
        vdb.rvTravelAround.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        vdb.rvTravelAround.removeItemDecoration(itemDecorationTravelAround)
        vdb.rvTravelAround.addItemDecoration(itemDecorationTravelAround)
    }

    /**
     * Display nearby recommendation data
     * @param data List<HomeIntro>?
     */
    private fun onTravelAroundResult(data: List<HomeIntro>?) {
        // The view model's mIsLoadMore flag decides whether this page is appended or replaces the
        // list.
        val isLoadMore = vm.mIsLoadMore
        // oldSize is the insert position for appended rows; for a first page it stays 0.
        val oldSize = if (isLoadMore && finalTravelAroundList.isNotEmpty()) finalTravelAroundList.size else 0
        val newSize = if (data.isNullOrEmpty()) 0 else data.size
        if (!isLoadMore) {
            finalTravelAroundList.clear()
        }
        if (newSize > 0) {
            finalTravelAroundList.addAll(data!!)
        }

        //finishLoad
        val state: RefreshState = vdb.refreshLayout.getState()
        // When the footer is opening, this result closes load-more, marking no more data if the
        // page came back empty; a header refresh is closed by checkLoadFinish instead.
        if ((state.isFooter && state.isOpening)) {
            if (newSize == 0) {
                vdb.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                vdb.refreshLayout.finishLoadMore()
            }
        } else if ((state.isHeader && state.isOpening)) {

        }

        if (isLoadMore) {
            // Example: 10 rows shown and a page of 5 arriving gives notifyItemRangeInserted(10,
            // 5).
            travelAroundListAdapter.notifyItemRangeInserted(oldSize, newSize) //加载更多刷新数据
        } else {
            travelAroundListAdapter.notifyDataSetChanged() //默认刷新
        }


        //判空
        if (finalTravelAroundList.isEmpty()) {
            vdb.tvTravelAroundTitle.visibility = View.GONE
            vdb.spTravelAround.visibility = View.GONE
            vdb.rvTravelAround.visibility = View.GONE
            return
        } else {
            vdb.tvTravelAroundTitle.visibility = View.VISIBLE
            vdb.spTravelAround.visibility = View.VISIBLE
            vdb.rvTravelAround.visibility = View.VISIBLE
        }

        // The tab is registered whenever the list has rows, which also reruns the title visibility
        // rules.
        updateTabList("周边推荐")
    }

    /**
     * Nearby recommendation module decoration
     */
    private inner class TravelAroundItemDecoration : RecyclerView.ItemDecoration() {
        private val borderSize = PixUtils.dp2px(8)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = borderSize
            when (parent.getChildAdapterPosition(view)) {
                0 -> { //first item
                    outRect.top = 0
                }

                else -> {

                }
            }
        }
    }

    /**
     * Refresh control
     */
    private fun initRefreshLayout() {
        // Pull-down reruns the whole onLoad, while pull-up only fetches the next nearby page with
        // the load-more flag set.
        vdb.refreshLayout.setEnableRefresh(true)
        vdb.refreshLayout.setEnableLoadMore(true)
        vdb.refreshLayout.setOnRefreshListener {
            onLoad()
        }
        vdb.refreshLayout.setOnLoadMoreListener {
            vm.loadTravelAround(context, true)
        }
    }

    /**
     * Loading status reset
     */
    private fun resetLoadStatus() {
        // Cleared together so that a refresh waits for every module again.
        isFinishedBanner = false
        isFinishedOrderStatus = false
        isFinishedRecentTrip = false
        isFinishedApprove = false
        isFinishedFlightRecommend = false
        isFinishedHotelRecommend = false
        isFinishedTravelAround = false
    }

    /**
     * 所有模块加载完成后结束刷新
     */
    private fun checkLoadFinish() {
        // Login decides which modules must have answered before the refresh header closes.
        val isLogin = LoginUtils.getInstance().isLogin
        var isFinishAll = false
        if (isLogin) {
            // The variable is true while any required flag is still false: logged in needs all
            // seven, including order status, recent trip and approval; logged out needs only
            // banner, flight, hotel and nearby.
            isFinishAll = (!isFinishedBanner || !isFinishedOrderStatus || !isFinishedRecentTrip || !isFinishedApprove || !isFinishedFlightRecommend || !isFinishedHotelRecommend || !isFinishedTravelAround)
        } else {
            isFinishAll = (!isFinishedBanner || !isFinishedFlightRecommend || !isFinishedHotelRecommend || !isFinishedTravelAround)
        }
        // finishRefresh runs only when nothing is pending, so the header stays open until the
        // slowest module answers; a failed order request also sets its flag and counts as
        // answered.
        if (!isFinishAll) {
            vdb.refreshLayout.finishRefresh()
        }
    }

    /**
     * Reload the data of all modules
     */
    private fun onLoad() {
        //重置返回顶部按钮
        vdb.ivBackToTop.performClick()

        //执行数据刷新
        resetLoadStatus()
        // Orders, tab seeding and titles are reset before any request goes out;
        // resetIndicatorStatus has to precede the loads because updateTabList relies on the seeded
        // keys to keep tab order.
        resetOrderStatus()
        resetIndicatorStatus()
        vm.loadBanner(context)
        // Login or binding may have changed since the last load, so the reimbursement entry
        // visibility is recomputed on every refresh.
        checkReimburseButtonVisibility()
        //必须登录才可以请求下列接口
        if (LoginUtils.getInstance().isLogin) {
            // Orders, recent trips and approvals are requested only for logged-in users.
            getOrderData()
            vm.loadRecentTrip(context)
            vm.loadMyApproveAll(context)
        } else {
            // Logged-out users get the empty path of each handler, which hides both modules;
            // checkLoadFinish does not wait for these flags in that state.
            finalRecentTripList.clear()
            onRecentTripResult(null)
            finalApproveList.clear()
            onApproveResult(null)
        }

        vm.loadFlightRecommend(context)
        vm.loadHotelRecommend(context)
        // false requests the first nearby page, so onTravelAroundResult replaces the list rather
        // than appending.
        vm.loadTravelAround(context, false)
    }

    /**
     * onCreateView related
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The root view is returned, and vdb is set here before anything else reads it.
        vdb = DataBindingUtil.inflate(inflater, R.layout.xtravel_fragment_main_v3, container, false)
        return vdb.root
    }

    override fun initView() {
        //initViewModel
        vm = ViewModelProvider(this)[XTravelMainViewModelV3::class.java].apply {
            // Binding expressions in the layout read this view model.
            vdb.vm = this
        }

        // Registers the vibrationCallPhone bridge handler before any page content loads.
        injectWebViewHandler()
        // Initialize view related, Banner completes initialization of live cycle monitoring, but does not initialize data
        initBanner()

        //数据加载
        vm.loadBanner(context)

        //预订服务模块
        initReservationServices()

        //增值服务模块
        initValueAddedServices()

        //二级导航栏
        initIndicator()

        //最近行程模块
        initRecentTrip()

        //我的审批模块
        initApprove()

        //机票推荐模块
        initFlightRecommend()

        //酒店推荐模块
        initHotelRecommend()

        //周边推荐
        initTravelAround()

        //刷新和加载更多
        initRefreshLayout()

        //滚动控制
        initNestedScrollView()

        //返回顶部
        initBackToTop()


        // The phone icon opens the view model's call flow with a fixed number.
        vdb.ivPhone.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                vm.callPhone(context,"13800000000")
            }
        })
    }

    /**
     * 集中所有ViewModel监听后各个模块之间数据是否加载完成的条件
     */
    override fun initListener() {

        // Each observer renders its module first and only then marks it finished and calls
        // checkLoadFinish, so the refresh header closes after the views are updated.
        vm.mBannerList.observe(this, Observer { beans: List<BannerInfo>? ->
            onBannerResult(beans)
            isFinishedBanner = true
            checkLoadFinish()
        })

        vm.mTripList.observe(this, Observer { beans: List<TripBean>? ->
            onRecentTripResult(beans)
            isFinishedRecentTrip = true
            checkLoadFinish()
        })

        vm.mApproveAllList.observe(this, Observer { beans: List<ApproveAllBean>? ->
            onApproveResult(beans)
            isFinishedApprove = true
            checkLoadFinish()

        })

        vm.mFlightList.observe(this, Observer { beans: List<FlightIntro>? ->
            onFlightRecommendResult(beans)
            isFinishedFlightRecommend = true
            checkLoadFinish()
        })

        vm.mHotelList.observe(this, Observer { beans: List<HotelIntro>? ->
            onHotelRecommendResult(beans)
            isFinishedHotelRecommend = true
            checkLoadFinish()
        })

        vm.mTravelList.observe(this, Observer { beans: List<HomeIntro>? ->
            onTravelAroundResult(beans)
            isFinishedTravelAround = true
            checkLoadFinish()
        })



        // Tabs built by updateTabList carry dataType "travel", so clicks from the top strip
        // belonging to other pages are ignored.
        LiveDataBus.get().with("main_second_tab_click").observe(this, Observer { ele: XTabModel? ->
            if (null != ele && ele.dataType == "travel") {
                tabScrollToTop(ele)
            }
        })

    }

    override fun initIntent() {

    }

    override fun loadData() {
        // Every data load goes through onLoad, the same path as pull-to-refresh.
        onLoad()
    }


    //*********************************banner相关*********************************


    /**
     * Banner related initialization
     */
    private fun initBanner() {
        // The banner starts with no data; onBannerResult supplies it later.
        vdb.banner.setAdapter(BannerAdapterForHome(null))
        // The banner follows the host activity's lifecycle through this observer.
        vdb.banner.addBannerLifecycleObserver(activity)
        vdb.banner.setIndicator(RectangleIndicator(activity))
        vdb.banner.setOnBannerListener(object : OnBannerListener<BannerInfo> {
            override fun OnBannerClick(data: BannerInfo, position: Int) {
                if (FastClickUtils.isFastClick()) return
                // Repeat taps are dropped; the clicked banner is handed to XTravelBannerJumpUtil
                // for navigation.
                XTravelBannerJumpUtil.jumpByAddress(activity, data)
            }
        })
    }

    /**
     * Banner data display
     * @param data List<BannerInfo>?
     */
    private fun onBannerResult(data: List<BannerInfo>?) {
        // A null or empty list hides the whole banner.
        if (data.isNullOrEmpty()) { //List非空判断
            vdb.banner.visibility = View.GONE
            return
        }
        vdb.banner.visibility = View.VISIBLE

        vdb.banner.setDatas(data)
        // A single banner disables intercept and swiping, while two or more enable both.
        if (data.size <= 1) {
            vdb.banner.setIntercept(false)
            vdb.banner.setUserInputEnabled(false)
        } else {
            vdb.banner.setIntercept(true)
            vdb.banner.setUserInputEnabled(true)
        }


        val bannerViewCount = data.size
        // Nested scrolling is switched off on the banner and on the pager's first data.size
        // children; getChildAt returns null past the real child count and the safe calls skip
        // those.
        vdb.banner.setNestedScrollingEnabled(false)
        for (index in 0 until bannerViewCount) {
            vdb.banner.getViewPager2()?.getChildAt(index)?.setNestedScrollingEnabled(false)
        }
    }


    //*********************************预订~服务相关*********************************


    /**
     * 回调处理类
     */
    private inner class ReservationMenuItemListener(val xTravelMainFragment: XTravelMainFragmentV3) : ReservationMenuAdapter.OnItemClickListener {
        /**
         * Handles one reservation tile: positions 7 to 9 need a login, the bean type picks the
         * route, and public bookings get a toast when no company is bound.
         */
        override fun onItemClick(position: Int, bean: ReservationMenu) {
            if (FastClickUtils.isFastClick()) return
            when (position) {
                // For these positions checkLogin decides; a false result ends the click with
                // nothing else done.
                7, 8, 9 -> {
                    if (!LoginUtils.getInstance().checkLogin(context)) return
                }
                else -> {}
            }

            // Dinner, track and air routes use the located city's name, while hotel routes use
            // bean.city.
            val locationCity = LocationUtils.getInstance().currentCity
            val Slash = "/"
            var reservationMenuRouterPrefix = "/reservationMenuRouter"
            val isLogin = LoginUtils.getInstance().isLogin
            var isBindCompany = !TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId("XCL"))
            val PublicReservation = "因公预订"
            val PrivateReservation = "因私预订"
            //isPublic为true，则是因公预定 ，反则是因私预定
            val isPublic = if (isLogin) {
                // A tile counts as a public booking when its tip text contains 因公预订; tip must not
                // be null here.
                bean.tip!!.contains(PublicReservation)
            } else {
                bean.tip!!.contains(PublicReservation)
            }

            //标志符，标识是什么类型预订
            val placePostfix = Slash + bean.type
            val PrefixAndPostfix = reservationMenuRouterPrefix + placePostfix
            // Public bookings append &isPublic=true; private ones add nothing.
            val commonQuery = if (isPublic) "&isPublic=true" else ""

            when (bean.type) {
                "dinner" -> {
                    // Dinner navigates only for private bookings; a public dinner tile goes
                    // straight on to the toast check.
                    if (!isPublic) { //因私才会允许跳转
                        vm.innerJump(activity, "/dinnerList" + placePostfix + "?cityName=" + locationCity.cityName)
                    }
                }

                "hotel", "department" -> {
                    // Check-in is today and check-out one day later, both built from the current
                    // time string.
                    val termDate = "&checkInDate=" + TimeUtils.millis2String(TimeUtils.string2Millis(TimeUtils.getNowString()), "yyyy-MM-dd") + "&checkOutDate=" +
                            TimeUtils.millis2String(TimeUtils.getMillis(TimeUtils.getNowString(), 1, 86400000), "yyyy-MM-dd")

                    val referenceName = "&referenceName="
                    val referenceId = "&referenceId="
                    // A missing referenceName or referenceId still sends its key with an empty
                    // value.
                    val translateReferenceName = if (bean.referenceName.isNullOrEmpty()) referenceName else referenceName + bean.referenceName
                    val translateReferenceId = if (bean.referenceId.isNullOrEmpty()) referenceId else referenceId + bean.referenceId
                    val s1: String = "/hotelList" + placePostfix + "?cityName=${bean.city}"
                    val s2: String = PrefixAndPostfix + "?cityName=${bean.city}"

                    vm.innerJump(activity, s1 + termDate + translateReferenceName + translateReferenceId)

                    vm.innerJump(activity, s1 + termDate + translateReferenceName + translateReferenceId + "&businessType=department")

                    //因公预订
                    vm.innerJump(activity, s1 + termDate + translateReferenceName + translateReferenceId + commonQuery + "&businessType=department")

                    //因私预订
                    vm.outsideLink(
                        activity,
                        vm.envOffWeb+"/#/hotelList" + "/department" + "?isPublic=false" + "&cityName=${locationCity.cityName}&checkInDate=${
                            TimeUtils.millis2String(
                                TimeUtils.string2Millis(TimeUtils.getNowString()),
                                "yyyy-MM-dd"
                            )
                        }&checkOutDate=${TimeUtils.millis2String(TimeUtils.getMillis(TimeUtils.getNowString(), 1, 86400000), "yyyy-MM-dd")}"
                    )

                    vm.innerJump(activity, s2 + termDate + commonQuery + "&businessType=department")

                    vm.innerJump(
                        activity,
                        s2 + termDate + commonQuery + referenceName + referenceId + "&inputFlag=pc"
                    )
                }

                "track", "air" -> {
                    // Track and air tiles open a trip list for the located city, carrying the
                    // public flag.
                    vm.innerJump(activity, "/tripList" + placePostfix + "?cityName=" + locationCity.cityName + commonQuery)

                }
            }

            // A public booking shows 没有因公差旅服务 when the user is logged out or logged in without a
            // bound company.
            if (isPublic) {
                //检测因公业务时，根据是否绑定公司账号，给出相应提示
                if (isLogin) {
                    if (!isBindCompany) {
                        ToastUtils.showLong("没有因公差旅服务")
                    }
                } else {
                    ToastUtils.showLong("没有因公差旅服务")
                }
            }
        }
    }

    /**
     * 预订服务初始化
     */
    private fun initReservationServices() {
        reservationMenuAdapter = ReservationMenuAdapter()
        vdb.rvReservationServices.adapter = reservationMenuAdapter
        // The listener is an inner class, so it reaches vm, context and activity through this
        // fragment.
        reservationMenuAdapter.onItemClickListener = ReservationMenuItemListener(this@XTravelMainFragmentV3)
        vdb.rvReservationServices.layoutManager = GridLayoutManager(context, 2)
        vdb.rvReservationServices.removeItemDecoration(itemDecorationReservationServices)
        vdb.rvReservationServices.addItemDecoration(itemDecorationReservationServices)
        // Menu contents come from the view model, not from a request.
        reservationMenuAdapter.submitList(vm.getReservationServicesMenu())

        //订单记录
        vdb.tvOrderRecords.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                gotoOrderRecords()
            }
        })

        //因公~差旅申请
        vdb.flBusinessTripApplication.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                gotoBusinessTripApplication()
            }
        })

        //因公~报销申请
        vdb.flOneKeyReimbursement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                gotoOneKeyReimbursement()
            }
        })
    }

    /**
     * 部分一级导航入口展示限制
     */
    private fun checkReimburseButtonVisibility() {
        // Logged-out users and logged-in users with a bound company see the reimbursement entry;
        // logged-in users without one do not.
        val isLogin = LoginUtils.getInstance().isLogin
        val isBindCompany = !TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId("XCL"))
        if (isLogin) {
            if (isBindCompany) {
                setReimburseButtonVisibility(true)
            } else {
                setReimburseButtonVisibility(false)
            }
        } else {
            setReimburseButtonVisibility(true)
        }
    }

    /**
     * 部分一级导航入口展示限制2
     * @param visibility Boolean
     */
    private fun setReimburseButtonVisibility(visibility: Boolean) {
        // Divider and content are toggled together so no divider is left on its own.
        vdb.vReimburseDivider.visibility = if (visibility) View.VISIBLE else View.GONE
        vdb.llReimburseContent.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * 订单记录~跳转入口
     */
    private fun gotoOrderRecords() {
        // Logged-out users are sent to login instead of the order list.
        if (!LoginUtils.getInstance().isLogin) {
            LoginUtils.getInstance().gotoLogin(context)
            return
        }
        vm.innerJump(activity, "/order?model=0&status=0&key=1")
    }

    /**
     * 因公~差旅申请~跳转入口
     */
    private fun gotoBusinessTripApplication() {
        // Type "2" asks the form lookup for the travel application form.
        gotoReimburse("2")
    }

    /**
     * 因公~报销~跳转入口
     */
    private fun gotoOneKeyReimbursement() {
        // Type "1" asks the form lookup for the reimbursement form.
        gotoReimburse("1")
    }

    /**
     * 跳转对应报销详情
     * @param approveFormId String
     * @param type String
     */
    private fun gotoReimburseDetail(approveFormId: String, type: String) {
        // Logged-out users go to login; otherwise the approval form opens by id and type.
        if (!LoginUtils.getInstance().isLogin) {
            LoginUtils.getInstance().gotoLogin(context)
            return
        }
        var href = String.format(Locale.getDefault(), "/formPage?channel=xzg&id=%s&type=%s", approveFormId, type)
        vm.jump2Reimburse(activity, href)
    }


    /**
     * 查询表单后跳转对应报销页面
     * @param type String
     */
    private fun gotoReimburse(type: String) {
        if (!LoginUtils.getInstance().isLogin) {
            LoginUtils.getInstance().gotoLogin(context)
            return
        }

        // The loading dialog shown here is dismissed in both the success and the failure callback.
        LoadingDialogUtils.getInstance().showDialog(context)
        val request = TravelHttpClient.instance.getBXFormId(type)
        // The callback is tied to viewLifecycleOwner; a null request skips the call and leaves the
        // dialog showing.
        request?.execute(object : ResponseCallbackOnUiThread<BaseData<List<ExpenseBean>>>(viewLifecycleOwner) {

            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<List<ExpenseBean>>>?) {
                LoadingDialogUtils.getInstance().dismissDialog()
                // Success needs a non-null response, a body and a true success flag; anything else
                // falls to the message toast.
                if (response != null && response.body != null && response.body!!.success) { //Requesting success
                    val resultBeanList: List<ExpenseBean>? = if (response.body == null) null else response.body!!.data
                    if (!resultBeanList.isNullOrEmpty()) {
                        // Only the first ExpenseBean and its first business entry are used; an
                        // empty list at either level ends without navigation or any message.
                        val setBusinessDics = resultBeanList?.get(0)?.setBusinessDics
                        if (!setBusinessDics.isNullOrEmpty()) {
                            val business = setBusinessDics?.get(0)
                            if (business != null) {
                                var href = String.format(Locale.getDefault(), "/formPage?channel=xzg&formId=%s", business.id)
                                vm.jump2Reimburse(activity, href)
                            }
                        }
                    }
                } else { //request failed
                    // A failed body shows its server message when there is one; otherwise nothing
                    // is shown.
                    if (response != null && response.body != null && response.body!!.message != null) {
                        ToastUtils.showShort(response.body!!.message)
                    }
                }
            }

            override fun onFailure(response: HttpResponse<BaseData<List<ExpenseBean>>>?) {
                LoadingDialogUtils.getInstance().dismissDialog()
                // Transport failures show the response message if present.
                if (response != null && response.message != null) {
                    ToastUtils.showShort(response.message)
                }
            }
        })
    }


    //*********************************增值服务相关*********************************


    /**
     * Evaluate data of add on services module
     */
    private fun initValueAddedServices() {
        valueAddedMenuAdapter = ValueAddedMenuAdapter()
        vdb.rvValueAddedServices.adapter = valueAddedMenuAdapter.apply {
            this.onItemClickListener = (object : ValueAddedMenuAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, bean: ValueAddedMenu) {
                    if (FastClickUtils.isFastClick()) return
                    // The international ticket tile only shows a not-yet-open toast; every other
                    // tile opens its url.
                    var isInternationalTicket = bean.type == "internationalTicket"
                    if (isInternationalTicket) {
                        ToastUtils.showShort("国际机票暂未开放")
                        return
                    }
                    vm.outsideLink(activity, bean.url)
                }
            })
        }
        // Four columns, matching the spacing decoration built with a span of 4.
        vdb.rvValueAddedServices.layoutManager = GridLayoutManager(context, 4)
        vdb.rvValueAddedServices.removeItemDecoration(itemDecorationValueAddedServices)
        vdb.rvValueAddedServices.addItemDecoration(itemDecorationValueAddedServices)
        valueAddedMenuAdapter.submitList(vm.getValueAddedServicesMenu())
    }

    //*********************************订单状态相关*********************************
    /**
     * 订单数据处理
     */
    private fun resetOrderStatus() {

        // Clears cached orders and hides both banners so the next getOrderData starts from
        // nothing.
        inProcessOrders.clear()
        hideUnpaidOrder()
        hideTripOrder()
    }

    /**
     * 隐藏待支付订单
     */
    private fun hideUnpaidOrder() {
        // Listeners are cleared along with the text, so closures holding an earlier order list
        // cannot fire after the banner is hidden.
        vdb.rlUnpaidOrder.visibility = View.GONE
        vdb.tvOrderUnpaidMsg.text = ""
        vdb.vOrderUnpaidDelete.setOnClickListener(null)
        vdb.vOrderUnpaidGotoPay.setOnClickListener(null)
    }

    /**
     * 隐藏行程订单
     */
    private fun hideTripOrder() {
        // Clearing the click listener drops the closure over the previous latest order.
        vdb.llTripOrder.visibility = View.GONE
        vdb.tvTripOrderStatus.text = ""
        vdb.tvTripOrderMsg.text = ""
        vdb.llTripOrder.setOnClickListener(null)
    }

    /**
     * 显示行程信息
     */
    private fun performTripOrder() {
        // The trip banner shows only with in-progress orders and while the tab strip is hidden, so
        // it never appears together with the pinned tabs.
        if (inProcessOrders.isNullOrEmpty() || isShowSecondTab) {
            vdb.llTripOrder.visibility = View.GONE
        } else {
            vdb.llTripOrder.visibility = View.VISIBLE
        }
    }

    /**
     * 处理待支付订单
     * @param unpaidTip Boolean
     * @param orders List<OrderInfo>?
     */
    public fun notifyOrderDataUnpaid(unpaidTip: Boolean, orders: List<OrderInfo>?) {
        var showUnpaid = unpaidTip
        var unpaidCount = orders?.size ?: 0

        // Example: unpaidTip true with 2 orders shows 您有2个用车行程待支付; unpaidTip false or a null or
        // empty list hides the banner.
        var isShowUnpaid = showUnpaid && unpaidCount > 0
        if (!isShowUnpaid) {
            hideUnpaidOrder()
            return
        }

        vdb.rlUnpaidOrder.visibility = View.VISIBLE
        vdb.tvOrderUnpaidMsg.text = "您有${unpaidCount}个用车行程待支付"
        vdb.vOrderUnpaidDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                // Dismissing hides the banner locally and then tells the server through
                // closeHomePayTip.
                hideUnpaidOrder()
                closeHomePayTip()
            }
        })

        vdb.vOrderUnpaidGotoPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (FastClickUtils.isFastClick()) return
                if (!LoginUtils.getInstance().checkLogin(context)) return
                // orders cannot be null here: a null list counts as 0 and returns above before
                // this listener is set.
                if (orders!!.size == 1) {
                    // A single unpaid order opens its car trip by extOrderId; several open the
                    // unpaid list.
                    vm.innerJump(activity, "/carTrip" + "?orderId=" + orders[0]?.extOrderId + "&isFrom=index")
                } else {
                    vm.innerJump(activity, "/unpaidOrder")
                }
            }
        })
    }

    /**
     * 处理行程订单
     * @param orderList List<OrderInfo>?
     */
    private fun notifyOrderDataTrip(orderList: List<OrderInfo>?) {
        // Null or empty input clears the cached orders and hides the banner.
        if (orderList.isNullOrEmpty()) {
            inProcessOrders.clear()
            hideTripOrder()
            return
        }



        //用户可见行程状态数量
        var userStatus1And11 = setOf("1", "11")
        var userStatus2And9 = setOf("2", "9")
        var userStatus12 = setOf("12")
        var userStatus3 = setOf("3")

        inProcessOrders.clear()
        //行程记录数据
        orderList.filter {
            userStatus1And11.contains(it.userStatus) ||
                    userStatus2And9.contains(it.userStatus) ||
                    userStatus12.contains(it.userStatus) ||
                    userStatus3.contains(it.userStatus)
        }.forEach {
            inProcessOrders.add(it)
        }

        //行程记录不为空时，显示行程记录模块
        if (inProcessOrders.isNullOrEmpty()) {
            hideTripOrder()
        } else {
            // The first kept order sets both the label and the single-order destination.
            var latestOrder = inProcessOrders[0]
            vdb.llTripOrder.visibility = View.VISIBLE
            var format = when (latestOrder.userStatus) {
                in userStatus1And11 -> "派单中"
                in userStatus2And9 -> "待出发"
                in userStatus12 -> "待上车"
                in userStatus3 -> "行程中"
                else -> ""
            }
            // Example: three kept orders, the first with status 12, give 待上车等状态 and 您有3个进行中的用车行程.
            format = if (inProcessOrders.size == 1) format else format + "等状态"
            vdb.tvTripOrderStatus.text = format
            vdb.tvTripOrderMsg.text = "您有${inProcessOrders.size}个进行中的用车行程"

            vdb.llTripOrder.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (FastClickUtils.isFastClick()) return
                    if (!LoginUtils.getInstance().checkLogin(context)) return
                    // Size is checked at click time against the shared list, while latestOrder was
                    // captured when the banner was built.
                    if (inProcessOrders.size == 1) {
                        vm.innerJump(activity, "/carTrip" + "?orderId=" + latestOrder.extOrderId + "&isFrom=index")
                    } else {
                        vm.innerJump(activity, "/tripingOrder")
                    }
                }
            })
        }
    }

    /**
     * Gets the data of pending and pick-up orders
     */
    private fun getOrderData() {
        val request: PostJsonRequest<BaseData<UnpaidAndTripOrderData>>? = TravelHttpClient.instance.getUnPaidAndTripOrder("")
        request?.execute(object : ResponseCallbackOnUiThread<BaseData<UnpaidAndTripOrderData>>(viewLifecycleOwner) {

            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<UnpaidAndTripOrderData>>?) {
                val data = response?.body?.data
                // Null entries are filtered out; a missing body leaves unpaidTip false and both
                // lists null, which hides both banners.
                notifyOrderDataUnpaid(data?.unpaidTip ?: false, data?.unpaidOrderInfoList?.filterNotNull())
                notifyOrderDataTrip(data?.allTripOrderInfoList?.filterNotNull())
                // Success and failure both mark the order status finished, so a failed call cannot
                // hold the refresh header open.
                isFinishedOrderStatus = true
                checkLoadFinish()
            }

            override fun onFailure(response: HttpResponse<BaseData<UnpaidAndTripOrderData>>?) {
                isFinishedOrderStatus = true
                checkLoadFinish()
            }
        })
    }

    /**
     * Close the home payment prompt notification to the server
     */
    private fun closeHomePayTip() {
        // The response is ignored in both callbacks.
        val request: PostJsonRequest<BaseData<String>>? = TravelHttpClient.instance.getUnPaidAndTripOrder()
        request?.execute(object : ResponseCallbackOnUiThread<BaseData<String>>(viewLifecycleOwner) {

            override fun onSuccess(arg: Any?, response: HttpResponse<BaseData<String>>?) {
            }

            override fun onFailure(response: HttpResponse<BaseData<String>>?) {
            }
        })
    }

    //*********************************websocket相关*********************************
    override fun onFragmentResume() {
        super.onFragmentResume()
        LogUtils.d("XTravelMain", "-->")
        // The pushServiceStarted guard makes this a no-op when onResume or onCreate has already
        // started the service.
        createWebSocket()


    }

    override fun onFragmentPause() {
        LogUtils.d("XTravelMain", "-->")
        // Shuts the push service down; a later resume starts it again.
        destroyWebSocket()
        super.onFragmentPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("XTravelMain", "-->")
        // createWebSocket is also called from onResume and onFragmentResume; only the first call
        // while no service runs does anything.
        createWebSocket()
    }

    override fun onStart() {
        super.onStart()
        LogUtils.d("XTravelMain", "-->")


    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("XTravelMain", "-->")

        createWebSocket()

        // Order banners are refreshed on every resume for logged-in users, in addition to
        // refreshes.
        if (LoginUtils.getInstance().isLogin) {
            getOrderData()
        }


    }

    override fun onPause() {
        LogUtils.d("XTravelMain", "-->")
        // The socket and heartbeat stop whenever the fragment pauses.
        destroyWebSocket()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("XTravelMain", "-->")
    }

    override fun onDestroy() {
        LogUtils.d("XTravelMain", "-->")
        // Runs the same guarded teardown; if a pause already stopped the service, it only logs.
        destroyWebSocket()
        super.onDestroy()
    }

    private fun createWebSocket() {
        try {
            // pushServiceStarted lives in the companion object, so the guard is shared by every
            // instance of this fragment.
            if (!pushServiceStarted) {
                val current = inc.get()
                // inc is bumped before any packet is built, so the login packet and later beats
                // carry the new serviceId; compareAndSet skips the bump if inc changed between get
                // and set.
                inc.compareAndSet(current, current + 1)
                pushServiceStarted = true
                LogUtils.d("start push service")
                // serviceStartTime only counts starts for this log line.
                LogUtils.d("service startTime " + ++serviceStartTime)
                val connectWsAddress = getConnectAddr()
                // The pusher connects to an address carrying a freshly built login packet and
                // reports events through mWebSocketListener.
                pusher = WsManager().newBuilder()
                    .url(connectWsAddress)
                    .proxy(mWebSocketListener)
                    .build()
                // Starts the heartbeat timer right after the pusher is built.
                sendBeatData()
            } else {
                LogUtils.d("push service already started")
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    private fun destroyWebSocket() {
        try {
            if (pushServiceStarted) {
                LogUtils.d("shut down push service")
                pushServiceStarted = false
                // The timer is cancelled before the pusher stops, so the heartbeat task stops
                // scheduling reconnects during teardown.
                timerTask?.cancel()
                timer?.cancel()
                pusher?.stopConnect()
                pusher?.shutDownThreadPool()
            } else {
                LogUtils.d("push service already shut down")
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * Dispatches decoded push messages by type; replying types answer with their rid, and the
     * heartbeat state was already reset by onMessage.
     */
    private fun onMessageReceived(data: PushMessage?) {
        if (data == null) {
            return
        }
        when (data.type) {
            2001 -> {
                LogUtils.i("登陆成功")
                sendReply(data)
            }

            -101 -> {
                // A -101 message is the heartbeat acknowledgement; only a result of 1 is logged.
                if (data.result == 1) {
                    LogUtils.i("心跳包接收成功")
                }
            }

            1 -> {
                LogUtils.i("用户/企业信息发生变动，即将更新缓存，type = " + data.type)
                // Types 2001, 1, 4 and 7 are acknowledged with sendReply, while 2 and 3 are only
                // logged.
                sendReply(data)
            }

            2 -> {
                LogUtils.i("用户被踢，请重新登录，type = " + data.type)
            }

            3 -> {
                LogUtils.i("只是个提示，type = " + data.type)
            }

            4 -> {
                LogUtils.i("用户被拉黑，type = " + data.type)
                sendReply(data)
            }

            7 -> {
                LogUtils.i("酒店业务-->" + data)
                // Hotel pushes update the list before the reply goes out.
                notifyHotelInfo(data)
                sendReply(data)
            }

            88 -> {
                LogUtils.i("token失效")
                // Setting InSending and stopping the connection hands recovery to the next timer
                // tick, which starts or restarts the connection with a fresh login packet
                // according to the pusher's status.
                setCurrentBeatState(BeatState.InSending)
                pusher?.stopConnect()
            }

            else -> {
            }
        }
    }

    /**
     * Synchronized on the fragment instance, so concurrent hotel pushes parse one at a time.
     */
    @Synchronized
    private fun notifyHotelInfo(message: PushMessage?) {
        try {
            // msgInfo has to be a JSON string in the data map; a value of another type throws
            // ClassCastException, caught below, and a missing key is skipped by let.
            val messageInfo = message?.data?.get("msgInfo") as String?
            messageInfo?.let {
                val gson = Gson()
                val pushHotelInfo: PushHotelInfo? = gson.fromJson(messageInfo, PushHotelInfo::class.java)
                updateHotelInfo(pushHotelInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateHotelInfo(hotelInfo: PushHotelInfo?) {
        // Adapter notifications have to run on the UI thread, so the list change is posted there.
        ThreadUtils.runOnUiThread (object :Runnable{
            override fun run() {
                try {
                    // Only types 104 and 105 are handled; they are stored first so a later reload
                    // reapplies them even when no loaded hotel matches now.
                    if (hotelInfo != null && (hotelInfo.type == "104" || hotelInfo.type == "105")) {
                        //存储目标实体对象并更新列表
                        hotelInfoMap[hotelInfo.hotelId] = hotelInfo
                        // Stops at the first hotel with a matching id, because the return leaves
                        // run and no iteration continues after a removal. Example: type 105 for
                        // the hotel at index 3 sets the pushed price and calls
                        // notifyItemChanged(3).
                        finalHotelList.forEachIndexed() { index, hotelIntro ->
                            //数据源中对应的酒店信息更新
                            if (hotelIntro?.id == hotelInfo.hotelId) {
                                when (hotelInfo.type) {
                                    "104" -> {
                                        finalHotelList.remove(hotelIntro)
                                        hotelListAdapter.notifyItemRemoved(index)
                                    }

                                    "105" -> {
                                        hotelIntro.price = hotelInfo.price
                                        hotelListAdapter.notifyItemChanged(index)
                                    }
                                }
                                return
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 传递给酒店列表的详情筛选
     */
    private fun loadHotelInfo() {
        try {
            // Hotels marked 104 are collected during the pass and removed after it, while 105
            // prices are written into the items in place; hotels without a cached push are
            // skipped.
            removeHotelList = arrayListOf<HotelIntro>()
            finalHotelList.forEachIndexed { index, hotelIntro ->
                if (hotelIntro == null || !hotelInfoMap.containsKey(hotelIntro.id)) {
                    return@forEachIndexed
                }
                val hotelInfo = hotelInfoMap[hotelIntro.id]
                if (hotelInfo != null) {
                    when (hotelInfo.type) {
                        "104" -> { //酒店被删除
                            removeHotelList.add(hotelIntro)
                        }
                        "105" -> { //酒店价格变化
                            hotelIntro.price = hotelInfo.price
                        }
                        else -> {

                        }
                    }
                }
            }

            //更新列表
            finalHotelList.removeAll(removeHotelList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Socket from the last onOpen; beats are sent through it directly.
     */
    private var mWebSocket: WebSocket? = null
    /**
     * Connection manager built in createWebSocket; the timer task starts, stops and reconnects it
     * by status.
     */
    private var pusher: WsManager? = null

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Starts in InSending, so the first timer tick, which runs at once, goes to the connect branch
     * instead of sending a beat.
     */
    private var mCurrentState: BeatState = BeatState.InSending

    private fun getConnectAddr(): String {
        // The connect address embeds a type 1001 packet with no rid and an empty extra-field hook.
        val initBeatPackage: String = initBeatPackage(1001, null, { })
        // Decodes the packet only for logging.
        LogUtils.i("发送数据-->" + Base64.decode(initBeatPackage, Base64.DEFAULT).toString(Charsets.UTF_8))
        return "${domain}/${initBeatPackage}"
    }

    private fun sendReply(data: PushMessage) {
        val rid = data.data["rid"]
        // The reply is a type 10000 packet echoing the message's rid; a missing or non-String rid
        // makes the cast throw, which the try in onMessage catches.
        val beatPackage = initBeatPackage(10000, rid as String)
        LogUtils.i("发送回复-->" + beatPackage)
        pusher?.sendMessage(beatPackage)
    }


    private fun sendBeatData() {
        // Heartbeat state machine run every ten seconds on the timer thread.
        timerTask = object : TimerTask() {
            override fun run() {
                when (mCurrentState) {
                    // Ready2Send means a frame arrived since the last beat: the state moves to
                    // InSending and a type -1 beat goes through the socket opened in onOpen.
                    BeatState.Ready2Send -> {
                        setCurrentBeatState(BeatState.InSending)
                        val initBeatPackage: String = initBeatPackage(-1, null, { })
                        LogUtils.i("发送数据-->" + Base64.decode(initBeatPackage, Base64.DEFAULT).toString(Charsets.UTF_8))

                        mWebSocket?.send(initBeatPackage)
                    }
                    // InSending means nothing arrived since the previous beat: a disconnected
                    // pusher starts a new connection, and a connected one is stopped and
                    // reconnected, each with a fresh login packet.
                    BeatState.InSending -> {
                        if (pusher?.getCurrentStatus() == PushState.DISCONNECTED) {
                            pusher?.startConnect(getConnectAddr())
                        } else if (pusher?.getCurrentStatus() == PushState.CONNECTED) {
                            pusher?.stopConnect()
                            pusher?.reconnect(getConnectAddr())
                        }
                    }
                }
            }
        }


        // Timer(true) runs on a daemon thread; the task starts with no delay and repeats every
        // 10000 ms until destroyWebSocket cancels it.
        timer = Timer(true)
        timer?.schedule(timerTask, 0, 10000)
    }


    /**
     * Written from socket callbacks and from the timer thread; the timer reads the value on each
     * tick.
     */
    private fun setCurrentBeatState(state: BeatState) {
        mCurrentState = state
    }

    /**
     * Builds one outgoing packet: an inner data map with thread id, service id and optional extra
     * fields, wrapped in an outer map of type, user, rid, device and app version, turned into JSON
     * by Gson and then Base64.
     */
    fun initBeatPackage(
        type: Int,
        rid: String? = null,
        add2SubParams: ((ArrayMap<String, Any>) -> Unit)? = null
    ): String {
        val subParams: ArrayMap<String, Any> = ArrayMap()
        val currentTxId = Thread.currentThread()

        // tid is the id of whichever thread builds the packet, for example the timer thread for
        // beats.
        subParams["tid"] = currentTxId.id
        // serviceId is the counter bumped on each push service start.
        subParams["serviceId"] = inc.get()
        if (add2SubParams != null) {
            // The optional hook can add fields to the inner data map before serialization.
            add2SubParams.let { it(subParams) }
        }

        val param: ArrayMap<String, Any?> = ArrayMap()
        param["type"] = type
        // userId comes from getUserId("XCL"), or an empty string when that returns null.
        param["userId"] = LoginUtils.getInstance().getUserId("XCL") ?: ""
        param["data"] = subParams
        param["msg"] = ""
        param["channel"] = "APP"
        param["os"] = "Android"
        param["rid"] = rid
        param["deviceId"] = WsManager.deviceId
        param["v"] = AppUtils.getPackageInfo().versionName
        val str = Gson().toJson(param)

        // Encoded with Base64.DEFAULT, the same flag onMessage and getConnectAddr use when
        // decoding.
        return Base64.encodeToString(str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }


    //*********************************嵌入webView调用相关*********************************

    private fun pushMsg(jsonObject: String) {
    }

    private fun injectWebViewHandler() {
        // Registers a handler named vibrationCallPhone with the web bridge.
        BridgeManager.getInstance().registerHandler(object : BaseBridgeHandler() {
            override fun getMethodName(): String {
                return "vibrationCallPhone"
            }

            override fun onRequest(data: String) {

            }

            override fun handler(data: String, callBackFunction: CallBackFunction) {
                // Each bridge call with this name vibrates the device once.
                vibrationOnce() //震动一下
            }
        })
    }

    private fun vibrationOnce() {
        // Without a context the call does nothing.
        if (context != null) {
            val vibrator: Vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // API 26 and later use a 100 ms one-shot effect at default amplitude; older versions
            // use the legacy vibrate(100).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
        }
    }

    /**
     * Static state shared by every instance of this fragment, so a second instance's
     * createWebSocket sees the first one's push service as already started.
     */
    companion object {

        /**
         * Exposes the shared service counter that initBeatPackage writes into each packet as
         * serviceId.
         */
        public fun getInc(): AtomicLong {
            return inc
        }

        private val inc: AtomicLong = AtomicLong()

        private var pushServiceStarted = false
        private var serviceStartTime = 0

    }
}
