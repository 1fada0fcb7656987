/*
 * Hosts the home screen: it starts the SDK from a ticket argument and builds three child tab
 * fragments keyed by channel URL strings. It switches between those tabs with show and hide
 * transactions, and fills RunMemoryCache with quota, allowance and process-info results that
 * arrive through onResponse. It also starts location updates to check the employee allowance
 * location. init runs the ticket setup and initHomePage, and the SDK success callback runs
 * initHomePage again. initHomePage must fill mFragmentMap before showFragment and registers for
 * EventBus events, and onDetach unregisters. currentChannelUrl, mFragmentMap and the
 * RunMemoryCache singleton are the state its methods share.
 */
package com.telneria.model.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.approval.request.XszQueryProcessInfoRequest
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.base.XszBaseApplication
import com.telneria.lib.common.module_base.bean.request.XszRequestQueryQuotaTypeBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager
import com.telneria.lib.common.module_base.event.XszCommonEvent
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.LogUtils
import com.telneria.lib.common.module_base.utils.PermissionsRequest
import com.telneria.lib.common.module_base.utils.XszGaoDeUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.widget.dialog.XszHotCityPopupWindow
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.lib.network.xxp.network.rx.RxMapBuild
import com.telneria.model.home.databinding.XszMainHomeFragmentHomeBinding
import com.telneria.model.home.entity.XszHomeFragmentEvent
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment
import com.telneria.model.home.fragment.XszHomeRecommendFragment
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszCheckEmployeeAllowanceLocationRequestBean
import com.telneria.model.home.ui.TestActivity
import com.telneria.model.home.ui.XszTaxCalculatorActivity
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both presenters are dereferenced with !! in initHomePage, startLocation and
 * requestQuotaAndSubsidies, so they must be set before those run or a NullPointerException is
 * thrown.
 */
@CreatePresenter(presenter = [XszHomePresenter::class, CommonPresenter::class])
class XszHomeFragment : XszBaseMvpUrlFragment() {

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    @PresenterVariable
    private var commonPresenter: CommonPresenter? = null

    /**
     * Stays null until initHomePage assigns it, which is why every view access below goes through
     * ?.
     */
    var homeBinding: XszMainHomeFragmentHomeBinding? = null

    /**
     * 请求当前位置所属公司
     */
    private var isRequestCompanyLocation = false //防止重复请求


    /**
     * Channel the frame shows next; scrollToFragmentByChannelUrl writes it while there is no
     * context, so the showFragment call in initHomePage opens the stored channel instead of this
     * recommend default.
     */
    private var currentChannelUrl = "http://native/allocation/recommand"

    /**
     * Insertion order keeps iteration order fixed; showFragment walks every entry to hide all tabs
     * but the chosen one, so a channel URL without an entry here can never be shown.
     */
    private val mFragmentMap: LinkedHashMap<String, XszBaseMvpUrlTabFragment> = LinkedHashMap()
    private var mRecommondFragment = XszHomeRecommendFragment()
    /**
     * Built when the field initializes; the `as` cast throws if the route yields null or a type
     * other than XszBaseMvpUrlTabFragment, so the fragment cannot even be constructed then.
     */
    private var mQuotaFragment: XszBaseMvpUrlTabFragment =
        ARouter.getInstance().build("/quota/XszClassQuotaFragment").navigation() as XszBaseMvpUrlTabFragment
    private var mGooutFragment = XszHomeGoOutSubsidiesFragment()
    /**
     * Key of a persisted flag in UserSPCacheHelper; once it is set true the float text stays
     * hidden on every later initHomePage.
     */
    private val floatTextState = "floatTextState"

    override fun getLayoutId(): Int {
        return R.layout.xsz_main_home_fragment_home
    }

    /**
     * Returns at once when no ticket argument is present. Otherwise it hides the reload panel,
     * wires the reload text as a retry, and starts one setTicket call. On success it calls
     * initHomePage; any of the three failure callbacks shows the reload panel again.
     */
    private fun initHomeSDKByTicket() {
        val ticket = arguments?.getString(XSZ_Ticket)
        if(TextUtils.isEmpty(ticket)) return

        val binding = getDataBinding<XszMainHomeFragmentHomeBinding>()
        if (binding?.llReload != null) {
            binding.llReload?.visibility = View.GONE
        }

        if (binding?.tvReload != null) {
            binding.tvReload?.setOnClickListener {
                // initErrorUI puts this text on the reload view when the company lacks permission,
                // so taps do nothing in that state instead of retrying.
                if (TextUtils.equals("当前企业无权限~", binding.tvReload?.text)) return@setOnClickListener
                // Only the retry path shows a loading dialog, so each of its four callbacks has to
                // dismiss it.
                showLoaddingDialog();
                val instance = XszInitUtils.getInstance()
                instance.setTicket(ticket!!, object : XszInitUtils.CallBack {
                    override fun onSuccess() {
                        dismissLoadingDialog()
                        LogUtils.i("薪收支SDK初始化成功")
                        if (binding.llReload != null) {
                            binding.llReload?.visibility = View.GONE
                        }
                        initHomePage()
                    }

                    override fun onFailedGetEmployeeList(errorMsg: String) {
                        dismissLoadingDialog()
                        LogUtils.i("onFailedGetEmployeeList:$errorMsg")
                        if (binding.llReload != null) {
                            binding.llReload?.visibility = View.VISIBLE
                        }
                    }

                    override fun onFailedGetToken(errorMsg: String) {
                        dismissLoadingDialog()
                        LogUtils.i("onFailedGetToken:$errorMsg")
                        if (binding.llReload != null) {
                            binding.llReload?.visibility = View.VISIBLE
                        }
                    }

                    override fun onFailedGetUserInfo(errorMsg: String) {
                        dismissLoadingDialog()
                        LogUtils.i("onFailedGetUserInfo:$errorMsg")
                        if (binding.llReload != null) {
                            binding.llReload?.visibility = View.VISIBLE
                        }
                    }
                })
            }
        }

        val instance = XszInitUtils.getInstance()
        // This call runs even though init also calls initHomePage directly, so a successful
        // callback can run initHomePage a second time; the isRegistered check there keeps EventBus
        // from registering twice.
        instance.setTicket(ticket!!, object : XszInitUtils.CallBack {
            override fun onSuccess() {
                LogUtils.i("薪收支SDK初始化成功")
                if (binding?.llReload != null) {
                    binding.llReload?.visibility = View.GONE
                }
                initHomePage()
            }

            override fun onFailedGetEmployeeList(errorMsg: String) {
                LogUtils.i("onFailedGetEmployeeList:$errorMsg")
                if (binding?.llReload != null) {
                    binding.llReload?.visibility = View.VISIBLE
                }
            }

            override fun onFailedGetToken(errorMsg: String) {
                LogUtils.i("onFailedGetToken:$errorMsg")
                if (binding?.llReload != null) {
                    binding.llReload?.visibility = View.VISIBLE
                }
            }

            override fun onFailedGetUserInfo(errorMsg: String) {
                LogUtils.i("onFailedGetUserInfo:$errorMsg")
                if (binding?.llReload != null) {
                    binding.llReload?.visibility = View.VISIBLE
                }
            }
        })


    }

    /**
     * initHomePage runs here whatever the ticket outcome, so the home tabs are built even with no
     * ticket argument.
     */
    override fun init() {
        initHomeSDKByTicket()
        initHomePage()
    }

    fun initHomePage() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeBinding = getDataBinding<XszMainHomeFragmentHomeBinding>()

        // Must be filled before showFragment at the end of this method; with an empty map the
        // lookup finds nothing and no fragment is added.
        mFragmentMap["http://native/allocation/recommand"] = mRecommondFragment
        mFragmentMap["http://native/allocation/quota"] = mQuotaFragment
        mFragmentMap["http://native/allocation/allowance"] = mGooutFragment

        // Matches the default recommend channel; showFragment later resets the selection through
        // changeTabViewState to whatever currentChannelUrl holds.
        homeBinding?.tvHeadRecommend?.isSelected = true

        homeBinding?.tvHeadRecommend?.apply {
            setOnClickListener {
                scrollToFragmentByChannelUrl("http://native/allocation/recommand")
            }
        }

        homeBinding?.tvHeadQuota?.apply {
            setOnClickListener {
                scrollToFragmentByChannelUrl("http://native/allocation/quota")
            }
        }

        homeBinding?.tvHeadGoout?.apply {
            setOnClickListener {
                scrollToFragmentByChannelUrl("http://native/allocation/allowance")
            }
        }

        homeBinding?.tvHeadTotalpay?.apply {
            setOnClickListener {
                skipActivity(TestActivity::class.java)
            }
        }

        // Reads the flag the tax-float tap sets, so a user who tapped it once sees no float text
        // on later visits.
        val isHide = UserSPCacheHelper.getInstance().getCommonEvent(floatTextState)
        homeBinding?.ivFloatText?.visibility = if (isHide) View.GONE else View.VISIBLE

        homeBinding?.ivTaxFloat?.visibility = View.VISIBLE
        homeBinding?.ivTaxFloat?.apply {
            setOnClickListener {
                // isFastClick drops rapid repeat taps so the calculator is not opened twice.
                if (isFastClick())
                    return@setOnClickListener
                // Saving then rereading the flag hides the float text right away, using the same
                // path as the initial check above.
                UserSPCacheHelper.getInstance().setCommonEvent(floatTextState, true)
                val isHide = UserSPCacheHelper.getInstance().getCommonEvent(floatTextState)
                homeBinding?.ivFloatText?.visibility = if (isHide) View.GONE else View.VISIBLE
                skipActivity(XszTaxCalculatorActivity::class.java)
            }
        }
        XszHotCityPopupWindow(context)
        val instance = RunMemoryCache.getInstance()
        // Process info is requested only while the cache is empty; onResponse stores the parsed
        // result, so later runs skip the request.
        if (instance.queryProcessInfoResponse == null) {
            commonPresenter!!.queryProcessInfo("13")
        }
        requestQuotaAndSubsidies()
        startLocation()
        showFragment(currentChannelUrl)
        // Runs last so that, on an init error, it can hide the header, frame and tax float that
        // the steps above had set up.
        initErrorUI()
    }

    /**
     * Acts only when XszInitUtils.sResponseBean is set. Codes 620014, 620015 and 620017 show
     * errMsg, or "当前企业无权限~" when errMsg is empty; any other code shows "初始化失败". Example: errCode
     * 620015 with an empty errMsg shows "当前企业无权限~", and the reload handler then ignores taps.
     */
    private fun initErrorUI() {
        if (XszInitUtils.sResponseBean != null) {
            val sResponseBean: ResponseBean<Any?> = XszInitUtils.sResponseBean
            val ss: String = if (620014 != sResponseBean.errCode && 620015 != sResponseBean.errCode && 620017 != sResponseBean.errCode) {
                "初始化失败"
            } else if (TextUtils.isEmpty(sResponseBean.errMsg)) {
                "当前企业无权限~"
            } else {
                sResponseBean.errMsg
            }
            if (homeBinding?.llReload != null) {
                homeBinding?.llReload?.visibility = View.VISIBLE
            }
            homeBinding?.tvReload?.text = ss

            if (homeBinding?.llHeadQuick != null) {
                homeBinding?.llHeadQuick?.visibility = View.GONE
            }
            if (homeBinding?.homeFrameLayout != null) {
                homeBinding?.homeFrameLayout?.visibility = View.GONE
            }
            if (homeBinding?.ivTaxFloat != null) {
                homeBinding?.ivTaxFloat?.visibility = View.GONE
            }

        }
    }


    companion object {
        const val XSZ_Ticket = "ticket"

        /**
         * Five channel URLs; only the first three have fragments in mFragmentMap, so showFragment
         * does nothing for the last two.
         */
        val selfBusiness = mutableListOf<String>(
            "http://native/allocation/recommand",
            "http://native/allocation/quota",
            "http://native/allocation/allowance",
            "http://native/allocation/IIT",
            "http://native/allocation/inout"
        )

        /**
         * Stores the ticket under XSZ_Ticket, the key initHomeSDKByTicket reads back from
         * arguments.
         */
        fun newXszInstance(ticket: String): XszHomeFragment {
            val application = XszHomeFragment()
            val arg = Bundle()
            arg.putString(XSZ_Ticket, ticket)
            application.arguments = arg
            return application
        }
    }

    /**
     * Records the channel and updates the header tabs first. It then adds the target fragment to
     * home_frame_layout if needed, shows it if hidden, hides every other visible added tab, and
     * commits. For an unknown URL only an empty transaction is committed.
     */
    private fun showFragment(channelUrl: String) {
        currentChannelUrl = channelUrl
        changeTabViewState(channelUrl)
        // With no fragmentManager ft is null, so every ?. step and the commit are skipped and
        // nothing changes on screen.
        val ft = fragmentManager?.beginTransaction()
        val fragment = mFragmentMap[channelUrl]
        if (fragment != null) {
            if (!fragment.isAdded) {
                ft?.add(R.id.home_frame_layout, fragment)
            }
            // Example, recommend to quota on first use: quota is not added yet, so it is added and
            // the show check is skipped because isAdded stays false until commit; recommend is
            // visible and gets hidden.
            for (entry in mFragmentMap.entries) {
                if (channelUrl == entry.key) {
                    if (entry.value.isAdded && entry.value.isHidden) {
                        ft?.show(entry.value)
                    }
                } else {
                    if (entry.value.isAdded && entry.value.isVisible) {
                        ft?.hide(entry.value)
                    }
                }
            }
        }
        ft?.commit()
    }

    /**
     * Selects exactly one of the three header tabs for each known URL; empty or other URLs leave
     * the current selection unchanged.
     */
    private fun changeTabViewState(currentChannelUrl: String?) {
        if (TextUtils.isEmpty(currentChannelUrl)) return
        val bd = homeBinding
        if (TextUtils.equals("http://native/allocation/recommand", currentChannelUrl)) {
            bd?.tvHeadRecommend?.isSelected = true
            bd?.tvHeadQuota?.isSelected = false
            bd?.tvHeadGoout?.isSelected = false
        }
        if (TextUtils.equals("http://native/allocation/quota", currentChannelUrl)) {
            bd?.tvHeadRecommend?.isSelected = false
            bd?.tvHeadQuota?.isSelected = true
            bd?.tvHeadGoout?.isSelected = false
        }
        if (TextUtils.equals("http://native/allocation/allowance", currentChannelUrl)) {
            bd?.tvHeadRecommend?.isSelected = false
            bd?.tvHeadQuota?.isSelected = false
            bd?.tvHeadGoout?.isSelected = true
        }
    }

    /**
     * Does nothing without location permission. Each call clears isRequestCompanyLocation, so
     * every call allows exactly one allowance-location check.
     */
    fun startLocation() {
        val context = XszBaseApplication.getContext()
        if (!PermissionsRequest.hasPermission_LOCATION(context)) {
            return  //无权限
        }
        isRequestCompanyLocation = false
        XszGaoDeUtils.getInstance()
            .startLocation(object : XszGaoDeUtils.LocalListener {
                override fun success(aMapLocation: AMapLocation) {
                    // Only fixes with errorCode 0 are used; other fixes are dropped without a
                    // request.
                    if (aMapLocation.errorCode == 0) {
                        // The listener may fire many times, but the flag limits the check to the
                        // first good fix after each startLocation.
                        if (isRequestCompanyLocation) return
                        isRequestCompanyLocation = true
                        //检测员工补贴所在地
                        val requestBean = XszCheckEmployeeAllowanceLocationRequestBean()
                        requestBean.companyResidentProvince = aMapLocation.province
                        requestBean.companyResidentCity = aMapLocation.city
                        requestBean.companyResidentAddress = aMapLocation.address
                        requestBean.latitude = aMapLocation.latitude.toString()
                        requestBean.longitude = aMapLocation.longitude.toString()
                        // Province, city, address and coordinates of the fix, as strings, go to
                        // the presenter to check the employee allowance location.
                        homePresenter!!.checkEmployeeAllowanceLocation(
                            requestBean
                        )
                        //首次定位成功时上报所在地及经纬度埋点
                        if (isFirstOpenMainActivityPage) {
                            // Cleared on the first good fix, so the login_with_ticket point with
                            // location fields is sent once per fragment instance.
                            isFirstOpenMainActivityPage = false
                            val map: Map<String, Any> = RxMapBuild.created()
                                .put("v_province", aMapLocation.province)
                                .put("v_city", aMapLocation.city)
                                .put("v_lng", aMapLocation.longitude.toString())
                                .put("v_lat", aMapLocation.latitude.toString())
                                .put("v_country", aMapLocation.country)
                                .build()
                            BuryingPointManager.getInstance().onEvent(BuriedPointEnum.login_with_ticket, map)
                        }
                    }
                }

                // Failures are ignored; the flag stays false, so a later fix or a later
                // startLocation can still send the check.
                override fun failed(errorMsg: String) {

                }
            })
    }

    /**
     * Per instance, not in the companion, so a new fragment instance reports the location point
     * again.
     */
    private var isFirstOpenMainActivityPage = true

    /**
     * Without a companyCode it marks both quota and go-out as frozen (1) and sends nothing.
     * Otherwise it sends two queries for the current year and month, with 1 and 2 as the last
     * argument. Calendar.MONTH is zero-based, so March gives 2 and sends 3.
     */
    fun requestQuotaAndSubsidies() {
        if (TextUtils.isEmpty(
                RunMemoryCache.getInstance().companyCode
            )
        ) {
            RunMemoryCache.getInstance().isFreezeQuota = 1
            RunMemoryCache.getInstance().isfreezeGoout = 1
            return
        }
        val mCalendar = Calendar.getInstance()
        commonPresenter!!.requestQueryQuotaType(
            mCalendar[Calendar.YEAR]
                .toString(),
            mCalendar[Calendar.MONTH] + 1,
            1
        )
        commonPresenter!!.requestQueryQuotaType(
            mCalendar[Calendar.YEAR]
                .toString(),
            mCalendar[Calendar.MONTH] + 1,
            2
        )
    }

    /**
     * 带参数url跳转
     */
    fun scrollToFragmentByChannelUrl(url: String) {
        // Before the fragment has a context, a transaction cannot run yet, so only the target is
        // stored for showFragment to pick up later.
        if (getCtx() == null) {
            currentChannelUrl = url
            return
        }
        showFragment(url)
    }


    /**
     * Ignores failed responses after the base handler runs, then tells requests apart by class
     * identity.
     */
    override fun onResponse(
        success: Boolean,
        requestCls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(success, requestCls, responseBean)
        if (!success) return

        if (requestCls === XszRequestQueryQuotaTypeBean::class.java) {
            val bean = responseBean!!.data as XszDataMonthQuotaListBean
            val showModel = bean.isShowModel
            // A carry of "1" fills the quota fields and "2" the go-out fields; any other carry
            // leaves the cache unchanged.
            val carry = responseBean!!.carry.toString()
            if (TextUtils.equals("1", carry)) {
                RunMemoryCache.getInstance().isAllocatedQouta = showModel
                RunMemoryCache.getInstance().isFreezeQuota = bean.status
                if (bean.status == 1) {

                }
            }
            if (TextUtils.equals("2", carry)) {
                RunMemoryCache.getInstance().isAllocatedGoout = bean.isShowModel
                RunMemoryCache.getInstance().isfreezeGoout = bean.status
                if (bean.status == 1) {

                }
            }
        }

        if (requestCls === XszQueryProcessInfoRequest::class.java) {
            // The data is turned to a string and parsed into the model before caching, which fills
            // the cache that initHomePage checks.
            val response =
                JsonUitls.toModel(responseBean!!.data.toString(), XszQueryProcessInfoResponse::class.java)
            val instance = RunMemoryCache.getInstance()
            instance.queryProcessInfoResponse = response
        }
    }

    /**
     * Lets other screens switch the home tab by URL; a null event throws because of !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszHomeFragmentEvent?) {
        val url = event!!.url
        scrollToFragmentByChannelUrl(url)
    }

    /**
     * On each return from the background, location restarts, which also allows one more allowance
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.FloatingState?) {
        val background = event!!.isBackground
        if (!background) startLocation()
    }

    /**
     * Refreshes only the tab whose URL matches; a null or empty URL is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(homePage: XszCommonEvent.XszRefreshHomePage?) {
        val item = homePage?.channelUrl
        if (TextUtils.isEmpty(item)) return
        if (TextUtils.equals("http://native/allocation/recommand", item)) {
            mRecommondFragment?.refreshData()
        }
        if (TextUtils.equals("http://native/allocation/quota", item)) {
            mQuotaFragment?.refreshData()
        }
        if (TextUtils.equals("http://native/allocation/allowance", item)) {
            mGooutFragment?.refreshData()
        }
    }

    /**
     * Pairs with the registration in initHomePage so the detached fragment gets no more events.
     */
    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    fun requestChannelList() {

    }
}
