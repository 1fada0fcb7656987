/*
 * Hosts the app's three-tab main screen (home, IM and a "me" page loaded through the router) and
 * switches between them by showing and hiding fragments while a Lottie icon replaces the selected
 * tab's radio button. On startup, and again whenever the app returns to the foreground, it takes a
 * location fix and sends one employee-location check through the home presenter. It fills a
 * floating overlay service from database rows and cached drawables whenever the employee changes.
 * It also requests IM tickets, routes channel links to the home fragment, and offers a staged
 * upgrade dialog when the gray-config response reports a newer version. EventBus is registered in
 * init() and unregistered in onDestroy(), and both employee changes and foreground/background
 * changes reach the screen through it.
 */
package com.telneria.model.home.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.base.XszBaseApplication
import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean
import com.telneria.lib.common.module_base.bean.response.XszQuerySupAppByChannelResponse
import com.telneria.lib.common.module_base.db.XszDBFloatingBean
import com.telneria.lib.common.module_base.db.XszDBManager
import com.telneria.lib.common.module_base.event.XszCommonEvent
import com.telneria.lib.common.module_base.manager.ViewManager
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.otherbusiness.GetTicketUtils
import com.telneria.lib.common.module_base.utils.ACache
import com.telneria.lib.common.module_base.utils.AppUtils
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.LogUtils
import com.telneria.lib.common.module_base.utils.PermissionsRequest
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.XszGaoDeUtils
import com.telneria.lib.common.module_base.utils.XszMediaPlayerUtil
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.common.adapter.StatusBarAdapter
import com.telneria.lib.common.module_base.view.XszUpdateDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.common.utils.PackageUtils
import com.telneria.model.floating.FloatingManager
import com.telneria.model.floating.FloatingService
import com.telneria.model.floating.IFloatingServiceCallback
import com.telneria.model.home.R
import com.telneria.model.home.XszHomeConst
import com.telneria.model.home.XszHomeFragment
import com.telneria.model.home.databinding.XszMainHomeActivityMainBinding
import com.telneria.model.home.entity.XszCacheDrawableFloatingBean
import com.telneria.model.home.entity.XszHomeRecommendCardBean
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszCheckEmployeeAllowanceLocationRequestBean
import com.telneria.model.home.request.XszQueryGrayAppConfigRequestBean
import com.telneria.model.home.view.CustomLottieAnimationView
import com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.XyImBusinessCallback
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面
 */
@CreatePresenter(presenter = [XszHomePresenter::class])
class XszMainActivity: XszBaseMvpUrlView() {

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    /**
     * Guards the location listener so that only the first successful fix after each
     * startLocation() call sends the check request. startLocation() resets it to false.
     */
    private var isRequestCompanyLocation = false
    /**
     * Kept so that onNewIntent() and the employee-change event can reach the home fragment
     * directly.
     */
    private var mHomeFragment: XszHomeFragment? = null
    private var mMyFragment: Fragment? = null
    private var startX = 0
    private var startY = 0
    /**
     * A fresh instance is built here at construction. init() then replaces it before the fragment
     * list is filled, so the list and this field hold the same object.
     */
    private var mIMFragment: XYHomeFragment? = getImFragment()
    /**
     * The order is the tab index used everywhere: 0 home, 1 IM, 2 me. It matches lottieList,
     * radioList and the positions passed to showFragment().
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private var dataBinding: XszMainHomeActivityMainBinding? = null
    private val lottieList: MutableList<LottieAnimationView> = ArrayList()
    private val radioList: MutableList<RadioButton> = ArrayList()
    /**
     * Created once and reused across calls to showGrayDialog(). Only its confirm listener is
     * replaced each time.
     */
    private var mGaryDialog: XszCommonHintDialog.Builder? = null

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_main
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun isNeedNavigation(): Boolean {
        return false
    }

    /**
     * Overwrites the entry under the framework's saved-fragment key with null. A recreated
     * activity therefore does not restore old fragment instances alongside the new ones that
     * init() adds.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("android:support:fragments", null)
    }

    override fun init() {
        // The guard prevents a duplicate registration, which EventBus rejects. The matching
        // unregister is in onDestroy().
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mHomeFragment = XszHomeFragment()
        mIMFragment = getImFragment()

        // 我的页面 反向调用
        mMyFragment = ARouter.getInstance().build("/me/XszMeFragment").navigation() as Fragment

        mFragmentList.add(mHomeFragment!!)//首页
        mFragmentList.add(mIMFragment!!)
        mFragmentList.add(mMyFragment!!)

        // The order matters here. initView() needs the binding, and showFragment(0) needs the
        // lists that initView() fills.
        dataBinding = getDataBinding() as XszMainHomeActivityMainBinding

        initView()

        showFragment(0)

        // The home and "me" tabs reset the status bar to transparent, while the IM tab leaves its
        // color as is. Every tab change also calls start() on the shared media player.
        dataBinding?.radioGroup?.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.tab_home) {
                StatusBarAdapter.changeStatusBarColor(getAty(), android.R.color.transparent)
                showFragment(0)
            } else if (checkedId == R.id.tab_IM) {
                showFragment(1)
            } else if (checkedId == R.id.tab_my) {
                StatusBarAdapter.changeStatusBarColor(getAty(), android.R.color.transparent)
                showFragment(2)
            }
            XszMediaPlayerUtil.getInstance().start()
        }

        //判断是否授权了定位权限
        if (!PermissionsRequest.hasPermission_LOCATION(XszBaseApplication.getContext())) {
            PermissionsRequest.requestPermission_LOCATION_READEXTERNALSTORAGE(object: PermissionsRequest.PermissionRequestCallback{
                override fun onSuccess() {
                    startLocation()
                }

                override fun onCancel() {
                    ToastUtils.showToast("请先授予定位权限！")
                }
            })
        } else {
            startLocation()
        }
    }

    /**
     * Runs on startup and whenever the app returns to the foreground. Resetting the flag lets each
     * run send at most one check request.
     */
    fun startLocation() {
        LogUtils.e("startLocation-start")
        isRequestCompanyLocation = false
        XszGaoDeUtils.getInstance().startLocation(object: XszGaoDeUtils.LocalListener {
            override fun success(aMapLocation: AMapLocation?) {
                LogUtils.e("startLocation-success-end")
                val location = aMapLocation ?: throw NullPointerException()
                // errorCode 0 marks a valid fix. Other codes, and fixes arriving after the flag is
                // set, are ignored.
                if (location.errorCode == 0) {
                    if (!isRequestCompanyLocation) {
                        isRequestCompanyLocation = true
                        // Copies the fix's province, city, address and coordinates into the
                        // request. The coordinates are sent as decimal strings.
                        val bean = XszCheckEmployeeAllowanceLocationRequestBean().apply {
                            companyResidentProvince = location.province
                            companyResidentCity = location.city
                            companyResidentAddress = location.address
                            latitude = location.latitude.toString()
                            longitude = location.longitude.toString()
                        }
                        (homePresenter ?: throw NullPointerException()).checkEmployeeAllowanceLocation(bean)
                    }
                }
            }

            override fun failed(errorMsg: String?) {
                LogUtils.e("startLocation-failed-end")
            }
        })
    }

    /**
     * Rebuilds the floating overlay for the current user and company codes. The static lists are
     * cleared first, so stale items never survive an early return. With no overlay permission it
     * stops there.
     */
    private fun getCacheFloatingData() {
        FloatingManager.recommendBeanList.clear()
        FloatingManager.cacheBitmapList.clear()
        if (!FloatingManager.canDrawOverlays(this)) {
            return
        }

        val dbList: List<XszDBFloatingBean> = XszDBManager.getInstance().floatingDao.findAll(
            RunMemoryCache.getInstance().userCode,
            RunMemoryCache.getInstance().companyCode
        )
        // If no rows are stored, any bound service is unbound, which leaves no overlay for this
        // employee.
        if (CommonUtils.isListEmpty(dbList)) {
            if (FloatingManager.getInstance().isServiceBind) {
                FloatingManager.getInstance().unBindFloatService(application)
            }
            return
        }

        val dataList = ArrayList<XszHomeRecommendCardBean>()
        val drawableList = ArrayList<Drawable>()
        // Rows whose JSON does not parse are skipped. Each parsed bean adds exactly one drawable,
        // so dataList and drawableList stay index-aligned.
        dbList.forEach { floatingBean ->
            JsonUitls.toModel(floatingBean.dataDetail, XszHomeRecommendCardBean::class.java)?.let {
                dataList.add(it)

                val cacheBean: XszCacheDrawableFloatingBean = XszCacheDrawableFloatingBean(
                    RunMemoryCache.getInstance().companyCode,
                    floatingBean.messageCode,
                    RunMemoryCache.getInstance().userCode
                )
                // The cache key is the string form of a bean built from company code, message code
                // and user code. A miss falls back to the long placeholder image.
                val drawable: Drawable? = ACache.get(application).getAsDrawable(cacheBean.toString())
                if(drawable != null) {
                    drawableList.add(drawable)
                } else {
                    drawableList.add(resources.getDrawable(R.mipmap.xsz_icon_long_placeholder))
                }
            }
        }

        // This empty check catches the case where rows existed but none of them parsed.
        if (CommonUtils.isListEmpty(dataList)) {
            if (FloatingManager.getInstance().isServiceBind) {
                FloatingManager.getInstance().unBindFloatService(application)
            }
            return
        }

        // If the service is already bound, its view is cleared and the new lists are handed over
        // directly. If not, the lists are published from the bind callback once a binder arrives,
        // so addFloatItemList() always sees them.
        if (FloatingManager.getInstance().isServiceBind) {
            FloatingManager.getInstance().floatBinder.floatView.clearDrawable()

            FloatingManager.recommendBeanList = dataList
            FloatingManager.cacheBitmapList = drawableList
            FloatingManager.getInstance().floatBinder.addFloatItemList()
        } else {
            FloatingManager.getInstance().setServiceCallback(object: IFloatingServiceCallback{
                override fun callback(floatBinder: FloatingService.FloatBinder?) {
                    floatBinder?.let {
                        FloatingManager.recommendBeanList = dataList
                        FloatingManager.cacheBitmapList = drawableList
                        it.addFloatItemList()
                    }
                }
            })
            FloatingManager.getInstance().bindFloatService(this)
        }
    }

    /**
     * Fills both lists in tab order and attaches one animation asset per tab; the indices must
     * match mFragmentList.
     */
    private fun initView() {
        lottieList.add(dataBinding!!.lottieHome)
        lottieList.add(dataBinding!!.lottieIM)
        lottieList.add(dataBinding!!.lottieMy)

        radioList.add(dataBinding!!.tabHome)
        radioList.add(dataBinding!!.tabIM)
        radioList.add(dataBinding!!.tabMy)

        dataBinding!!.lottieHome.setAnimation("lottie/xsz_home_lottie_home.json")
        dataBinding!!.lottieIM.setAnimation("lottie/xsz_home_lottie_IM.json")
        dataBinding!!.lottieMy.setAnimation("lottie/xsz_home_lottie_my.json")
    }

    /**
     * position must be 0 to 2. For example, with position 1 the IM Lottie view is shown and played
     * once (repeatCount 0), the IM radio button is hidden, and the other two animations are
     * cancelled.
     */
    fun showFragment(position: Int) {
        for (i in lottieList.indices) {
            lottieList[i].visibility = if (position == i) View.VISIBLE else View.GONE
            radioList[i].visibility = if (position == i) View.GONE else View.VISIBLE
            if (position == i) {
                lottieList[i].repeatCount = 0
                lottieList[i].playAnimation()
            } else {
                lottieList[i].cancelAnimation()
            }
        }
        val ft = supportFragmentManager.beginTransaction()
        val floatingFragment = mFragmentList[position]
        // The fragment is added on first use only. Afterwards it is shown or hidden, so each page
        // keeps its state between tab switches.
        if (!floatingFragment.isAdded) {
            ft.add(R.id.frameLayout_main, floatingFragment)
        }
        for (i in mFragmentList.indices) {
            val fragment = mFragmentList[i]
            if (i == position) {
                if (fragment.isAdded && fragment.isHidden) {
                    ft.show(fragment)
                }
            } else if (fragment.isAdded && fragment.isVisible) {
                ft.hide(fragment)
            }
        }
        // The commit allows state loss, so tab switches still go through after state has been
        // saved. The commit is also asynchronous, which is why callers that need the fragment on
        // screen must wait.
        ft.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Binds the floating service only when the result for request code 272 arrives and overlay
        // permission is now granted.
        if (requestCode == 272 && FloatingManager.canDrawOverlays(this)) {
            FloatingManager.getInstance().bindFloatService(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // Only intents carrying a non-empty "channelUrl" extra are acted on; all others are
        // ignored.
        val channelUrl = intent.getStringExtra("channelUrl")
        if (TextUtils.isEmpty(channelUrl)) {
            return
        }

        // If home is already visible, the scroll happens at once. Otherwise the home tab is
        // selected and shown, and the scroll is posted 100 ms later so the asynchronous fragment
        // transaction can run first.
        if (mHomeFragment!!.isVisible) {
            scrollToFragmentByChannelUrl(channelUrl!!)
        } else {
            dataBinding?.tabHome?.isChecked = true
            showFragment(0)

            Handler().postDelayed(object : Runnable {
                override fun run() {
                    scrollToFragmentByChannelUrl(channelUrl!!)
                }
            }, 100)
        }
    }

    private fun getImFragment(): XYHomeFragment {
        return XYHomeFragment.Builder()
            .imBusinessCallback(object : XyImBusinessCallback {
                // A count of 0 hides the badge. Any other count shows it, capped as text: 5 shows
                // "5", and 150 shows "99+". The callback may arrive before init() sets the
                // binding, so a missing badge view makes it return early.
                override fun msgNeverReadCounts(msgCount: Int) {
                    if (msgCount == 0 && dataBinding?.tvRedNum != null) {
                        dataBinding?.tvRedNum?.visibility = View.GONE
                    } else {
                        if (null == dataBinding?.tvRedNum) {
                            return
                        }
                        dataBinding?.tvRedNum?.visibility = View.VISIBLE

                        //角标数字过长，用99+表示
                        var unReadMsg = "$msgCount"
                        if (msgCount > 99) {
                            unReadMsg = "99+"
                        }
                        dataBinding?.tvRedNum?.text = unReadMsg
                    }
                }

                // An IM-side logout is handed to the shared squeeze-logout routine.
                override fun logout() {
                    CommonUtils.squeezelogOut()
                }

                // The IM page's refresh action only refreshes the ticket; it does not log in
                // again.
                override fun refreshImOnClick() {
                    requestImTicket(false)
                }
            })
            .create()
    }

    /**
     * @param isChangeEmployee true ： 需要直接登录 IM false ：仅仅刷新票据
     */
    fun requestImTicket(isChangeEmployee: Boolean) {
        GetTicketUtils.getInstance().requestImTicket(object : GetTicketUtils.CallBack {
            override fun onSuccess(
                ticket: String,
                bean: XszGetTicketResponseBean
            ) {
                // A fresh ticket either opens the IM connection through the route entrance or is
                // passed to the existing IM fragment. A failure shows a retry toast in either
                // case.
                if (isChangeEmployee) {
                    //登录IM soket
                    RouteEntrance.routeTicket(ticket)
                } else {
                    mIMFragment?.refreshTicket2Im(ticket)
                }
            }

            override fun onFail(errMsg: String) {
                showToast("刷新失败，请重新尝试!")
            }
        })
    }

    /**
     * 连点双击退出
     */
    private var mBackTime:Long = -1
    override fun onBackPressed() {
        val time = SystemClock.elapsedRealtime()
        // For example, a press at 10,000 ms stores that time. A second press at 11,500 ms (a gap
        // of 1,500) exits the app. A press at 12,500 ms instead (a gap of 2,500) just restarts the
        // window.
        if (time - mBackTime >= 2000) {
            mBackTime = time
            ToastUtils.showLocalToast("再按一次退出应用")
        }else{
            ViewManager.getInstance().AppExit()
        }
    }

    /**
     * Exposes the home tab's animation view to other callers; it is only valid after init() has
     * set the binding.
     */
    fun getHomeLottieAnimationView(): CustomLottieAnimationView {
        return dataBinding!!.lottieHome
    }

    /**
     * 滚动到指定频道
     */
    fun scrollToFragmentByChannelUrl(title: String){
        if(null == mHomeFragment){
            return
        }
        mHomeFragment!!.scrollToFragmentByChannelUrl(title)
    }

    /**
     * Mirrors init(): it unbinds the floating service through the application context and drops
     * the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        FloatingManager.getInstance().unBindFloatService(XszBaseApplication.getContext())
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResponse(
        success: Boolean,
        requestCls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(success, requestCls, responseBean)
        // Only a successful gray-config response is handled. Its data is converted to a string and
        // parsed into the channel app-version response.
        when {
            success && requestCls == XszQueryGrayAppConfigRequestBean::class.java -> {
                val versionInfo = JsonUitls.toModel(
                    responseBean!!.data.toString(),
                    XszQuerySupAppByChannelResponse::class.java
                )
                if (StringUtils.compareVersion(
                        versionInfo.version,
                        PackageUtils.getVersionName(XszBaseApplication.getContext())
                    )
                ) {
                    //只有服务器的版本大于当前版本的时候才显示检查更新
                    showGrayDialog(versionInfo)
                }
            }
        }
    }

    /**
     * The builder keeps its cancel action from the first call. The confirm listener is replaced on
     * every call so it opens the download dialog for the latest versionInfo, and build() runs on
     * each show.
     */
    private fun showGrayDialog(versionInfo: XszQuerySupAppByChannelResponse) {
        if (null == mGaryDialog) {
            mGaryDialog = XszCommonHintDialog.Builder(ctx)
                .setCanceledOnTouchOutside(false)
                .setTvContentGravity(Gravity.LEFT)
                .setTvSureText("前往下载")
                .setTvCancelText("下次再说")
                .setTvContent("尊敬的用户： \n" +
                        "      您是我们的内测用户，APP将进行灰度升级，升级后将提前尝试新版功能。" +
                        "您确认继续升级吗？")
                .setCancelListener(object : XszCommonHintDialog.OnItemClickListener {
                    override fun onItemClick(dialog: XszCommonHintDialog?) {
                        dialog?.dismiss()
                    }
                })
        }
        mGaryDialog?.setSureListener(object : XszCommonHintDialog.OnItemClickListener {
            override fun onItemClick(dialog: XszCommonHintDialog?) {
                showDownDialog(versionInfo)
            }
        })
        mGaryDialog?.build()?.show()
    }

    /**
     * 显示下载的dialog
     */
    private fun showDownDialog(versionInfo: XszQuerySupAppByChannelResponse) {
        // Builds the update dialog from the response's version, download URL and notice. A
        // successful download installs the APK at the returned path, and a failure toasts a hint
        // about storage permission.
        XszUpdateDialog(
            getCtx(),
            versionInfo.version,
            versionInfo.url
        ).setContent(versionInfo.notice)
            .showCancelBtn(true)
            .setDownLoadListener(object : XszUpdateDialog.DownLoadListener {
                override fun downFail(xszUpdateDialog: XszUpdateDialog?) {
                    showToast("下载失败,请检查您是否开通读取存储权限!")
                }

                override fun onClickCancel(xszUpdateDialog: XszUpdateDialog?) {
                    if (null != xszUpdateDialog) {
                        xszUpdateDialog.dismiss()
                    }
                }

                override fun downSuccess(xszUpdateDialog: XszUpdateDialog?, path: String?) {
                    AppUtils.installApk(getCtx(), path)
                }
            })
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.ChangeEmployee?) {
        // 切换员工，重新登录IM
        requestImTicket(true)

        // Channels are refreshed now only when this activity is on top. Otherwise a shared flag is
        // set so the refresh happens later.
        if (ViewManager.getInstance().topView()::class == XszMainActivity::class) {
            mHomeFragment?.requestChannelList()
        } else {
            // 当前页面不在home，切回home 再刷新
            XszHomeConst.isNeedRefreChannel = true
        }

        // The overlay is reloaded because its rows are keyed by the user and company codes, which
        // change with the employee.
        getCacheFloatingData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.FloatingState?) {
        if (event == null) {
            throw NullPointerException()
        }
        // Going to the background hides the overlay's parent view. Returning to the foreground
        // shows it again and restarts location, which allows one new check request.
        if (event.isBackground) {
            if (FloatingManager.getInstance().isServiceBind) {
                FloatingManager.getInstance().floatBinder.floatParentView.visibility = View.GONE
            }
        } else {
            if (FloatingManager.getInstance().isServiceBind) {
                FloatingManager.getInstance().floatBinder.floatParentView.visibility = View.VISIBLE
            }
            startLocation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: XszCommonEvent.Logout?) {
        // A logout event simply closes this screen.
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

}
