/*
 * Shows a banner carousel above a tab strip that switches a paged content area. initView binds the
 * views and requests banner data. Both success and error post initBanner onto the banner view and
 * then send "xcl_finish_refresh". Each "xcl_start_refresh" event repeats the request through
 * refreshObserver, which initListener registers. loadData builds the tab strip before the pager,
 * because initViewPager selects the starting tab through indicatorAdapter.
 */
package com.telneria.xtravel.view.travelaround

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallback
import com.obrenex.slui.ui.BaseFragment
import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slui.view.NestedScrollViewO
import com.obrenex.slui.view.ScrollableViewPager
import com.obrenex.slutils.LiveDataBus
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.xtravel.R
import com.telneria.xtravel.data.BannerInfo
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.IndicatorInfo
import com.telneria.xtravel.jsbridge.XclJsBridge
import com.telneria.xtravel.net.TravelHttpClient
import com.telneria.xtravel.utils.XTravelBannerJumpUtil
import com.telneria.xtravel.view.adapter.XTravelContentPagerAdapter
import com.telneria.xtravel.view.adapter.XTravelIndicatorAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class XTravelContentFragment : BaseFragment() {

    private lateinit var nestedScrollview : NestedScrollViewO
    private lateinit var bannerGap : View
    private lateinit var banner : Banner<BannerInfo, BannerImageAdapter<BannerInfo>>

    private lateinit var rvIndicator : RecyclerView
    private lateinit var viewPager : ScrollableViewPager
    private var indicatorAdapter : XTravelIndicatorAdapter? = null
    private var pagerAdapter : XTravelContentPagerAdapter? = null

    /**
     * Index of the page selected first, in both the pager and the tab strip; the shown code never
     * changes it from 0.
     */
    private var startIndex = 0

    /**
     * Kept in a field so initListener can remove this exact instance before adding it again; the
     * posted value is ignored.
     */
    private val refreshObserver : Observer<Int> = object : Observer<Int>{
        override fun onChanged(integer: Int?) {
            getBannerData()
        }
    }

    /**
     * Runs once for each fragment instance, at construction, before any view exists.
     */
    init {
        XclJsBridge().register()
    }

    override fun initIntent() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.xtravel_fragment_travel_content,container,false)
    }

    override fun initView() {
        nestedScrollview = findViewById(R.id.nested_scrollview)
        bannerGap = findViewById(R.id.banner_gap)
        banner = findViewById(R.id.banner)
        rvIndicator = findViewById(R.id.rv_indicator)
        viewPager = findViewById(R.id.viewPager)
        // Requested only after every lateinit view above is assigned, because initBanner reads
        // bannerGap and banner.
        getBannerData()
    }

    private fun getBannerData(){
        // If getBannerData returns null, nothing executes, so neither initBanner nor the
        // finish-refresh event happens.
        TravelHttpClient.instance.getBannerData()?.execute(object : ResponseCallback<BaseData<List<BannerInfo>>>(){
            override fun onSuccess(response: HttpResponse<BaseData<List<BannerInfo>>>?) {
                super.onSuccess(response)
                // post queues the work on the banner's message queue, so the adapter is built on
                // the UI thread.
                banner?.post {
                    initBanner(response?.body?.data)
                }
                LiveDataBus.get().with("xcl_finish_refresh").postValue(1)
            }

            override fun onError(response: HttpResponse<BaseData<List<BannerInfo>>>?) {
                super.onError(response)
                // A failed request gives the same single default banner as an empty success, so
                // the carousel is never left blank.
                banner?.post {
                    initBanner(null)
                }
                LiveDataBus.get().with("xcl_finish_refresh").postValue(1)
            }
        })
    }

    /**
     * dataList is never empty: null or an empty list gives one default entry with isSingle true,
     * and otherwise the entries are copied as received.
     */
    fun initBanner(banners: List<BannerInfo>?) {
        val dataList = mutableListOf<BannerInfo>()

        if (banners.isNullOrEmpty()) {
            dataList.add(
                BannerInfo(0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", 0, 0, "", "",
                    "", "", "", "", "", "", "", "", "", true)
            )
        } else {
            dataList.addAll(banners)
        }

        bannerGap.visibility  = View.VISIBLE
        banner.visibility = View.VISIBLE

        banner.setAdapter(object: BannerImageAdapter<BannerInfo>(dataList){
            override fun onBindView(holder: BannerImageHolder?, data: BannerInfo?, position: Int, size: Int) {
                holder?.imageView?.scaleType = ImageView.ScaleType.FIT_XY
                holder?.let {
                    Glide.with(holder.imageView)
                        .asBitmap()
                        .load(if(data == null || data.isSingle) R.mipmap.xtravel_banner_tmp else data.adCode)
                        .apply(RequestOptions().placeholder(ColorDrawable(Color.GRAY))
                            .error(ColorDrawable(Color.GRAY)).centerCrop())
                        .into(holder.imageView)
                }
            }
        })
        
        banner.addBannerLifecycleObserver(activity)
        banner.setIndicator(CircleIndicator(activity))

        // FastClickUtils drops rapid repeat taps. A real entry (isSingle false) goes to
        // jumpByAddress, and the default entry, or null data, opens a fixed page in the browser.
        banner.setOnBannerListener { data, position ->
            if (FastClickUtils.isFastClick()) return@setOnBannerListener

            if (data?.isSingle == false) {
                XTravelBannerJumpUtil.jumpByAddress(
                    activity!!,data
                )
            } else {
                outSideLink(activity!!, "http://booking.example/m2c/?order_cust_id=0000000&user_id=USER_ID")
            }
        }

        // With one page there is nothing to swipe, so touch handling is left to the parent. For
        // example, a null response gives size 1 and input is disabled, while 3 banners enable
        // swiping.
        if(dataList.size <= 1){
            banner.setIntercept(false)
            banner.setUserInputEnabled(false)
        } else {
            banner.setIntercept(true)
            banner.setUserInputEnabled(true)
        }

        // 关闭 banner 及其各页的嵌套滚动
        banner.isNestedScrollingEnabled = false
        // Each call is null-safe, so any index with no child at that position is skipped.
        for ( i in 0 until dataList.size){
            banner?.viewPager2?.getChildAt(i)?.isNestedScrollingEnabled = false
        }
    }

    /**
     * Opens the browser only when isValidContext accepts the context.
     */
    fun outSideLink(context: Context?,path : String){
        if (isValidContext(context)) {
            BrowserActivity.launch(context as Activity,null,path)
        }
    }

    /**
     * Returns false for null, and for an Activity that is destroyed or finishing; any other
     * context returns true.
     */
    private fun isValidContext(c: Context?): Boolean {
        if (c == null) {
            return false
        }
        if(c is Activity){
            val activity: Activity = c
            if (activity.isDestroyed || activity.isFinishing) {
                return false
            }
        }
        return true
    }

    private fun innerJump(context: Activity,path : String){
        BrowserActivity.Builder()
            .setTitle(null)
            .setTitleStatus(1)
            .setPackageNameAndRouteParams(path)
            .setLoadType(1)
            .launch(context)
    }

    /**
     * Builds one IndicatorInfo for each entry of XTravelContentPagerAdapter.TABS, in order. A
     * tapped position is passed straight to setCurrentItem as a page index.
     */
    private fun initIndicator(){
        val indicators = arrayListOf<IndicatorInfo>()
        XTravelContentPagerAdapter.TABS.forEach {
            indicators.add(IndicatorInfo(it))
        }
        indicatorAdapter = XTravelIndicatorAdapter(context!!,indicators)
        indicatorAdapter!!.setOnItemClickListener(object : XTravelIndicatorAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, data: IndicatorInfo) {
                // Stores the selection and rebinds the whole list to move the highlight, then
                // switches the page without animation.
                indicatorAdapter!!.selectPosition = position
                indicatorAdapter!!.notifyDataSetChanged()
                viewPager.setCurrentItem(position,false)
            }
        })
        rvIndicator.adapter = indicatorAdapter
        rvIndicator.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
    }

    private fun initViewPager(){
        pagerAdapter = XTravelContentPagerAdapter(childFragmentManager)
        viewPager.setScrollable(false)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 1
        // These lines do nothing if indicatorAdapter is still null. loadData calls initIndicator
        // first, so the starting tab is highlighted.
        indicatorAdapter?.selectPosition = startIndex
        indicatorAdapter?.notifyDataSetChanged()
        viewPager.setCurrentItem(startIndex,false)
    }

    /**
     * Removing before observing keeps exactly one registration if initListener runs again.
     * observe(this) ties it to the fragment's lifecycle.
     */
    override fun initListener() {
        LiveDataBus.get().with("xcl_start_refresh").removeObserver(refreshObserver)
        LiveDataBus.get().with("xcl_start_refresh").observe(this, refreshObserver)
    }

    override fun loadData() {
        super.loadData()
        initIndicator()
        initViewPager()
    }

    /**
     * Smoothly scrolls the outer scroll view back to its top-left corner.
     */
    fun scrollToTop(){
        nestedScrollview.smoothScrollTo(0,0)
    }
}
