/*
 * Shows a recommendation screen as a two-column goods grid, with banner, shortcut-menu and card
 * sections attached as adapter header views. refresh() sends the ViewModel requests. The observers
 * in initObserver and refresh() pass the results to the header helpers and the adapter. Banner and
 * menu lists are saved as JSON in SPUtils and shown again by loadCache before the first network
 * refresh. pageNo and isRefresh are shared between refresh(), load() and the goods observer to
 * drive paging. Event-bus messages scroll to the top, open functions, remove cards, trigger a
 * refresh, or set autoRefresh for the next onResume.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.base.CommonCityBean
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.state.parseState
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.ui.home.adapter.RecommendGoodsAdapter
import com.telneria.module_home.ui.home.recommend.BannerHelper
import com.telneria.module_home.ui.home.recommend.CardsHelper
import com.telneria.module_home.ui.home.recommend.CommonFunctionHelper
import com.telneria.module_home.viewmodels.RecommendV2ViewModel
import com.telneria.module_home.viewmodels.RecommendViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_recommend_v2.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.isQuickClick

class RecommendV2Fragment : BaseVMFragment() {
    private val mRecommendViewModel: RecommendV2ViewModel by viewModel()
    private val mRecommendV1ViewModel: RecommendViewModel by viewModel()
    private val recommendGoodsAdapter: RecommendGoodsAdapter by lazy {
        RecommendGoodsAdapter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_recommend_v2
    }

    override fun getViewModel(): BaseViewModel {
        return mRecommendViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that the lateinit field is set before anything started
        // from the base class, including the RFCK observer, can use it.
        comFuncHelper = ComFuncHelper(this, requireActivity(), mRecommendV1ViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun initView() {
        activity?.let {
            refreshHeader.setLoadingImage(it, R.drawable.refresh_animation_bule)
        }

        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Turning off change animations and setting the change duration to zero stops the default
        // cross-fade when items are updated.
        val itemAnimator = recyclerView.itemAnimator
        itemAnimator?.let {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        recommendGoodsAdapter.setOnItemClickListener { _, view, position ->
            if (view.isQuickClick()) return@setOnItemClickListener
            val item = recommendGoodsAdapter.getItem(position)
            CardJumpUtil.jumpLinkClickByGoods(item)
        }

        // The scroll listener comes from the other ViewModel, so scroll state is shared with
        // RecommendViewModel.
        recyclerView.addOnScrollListener(mRecommendV1ViewModel.onScrollListener)
        recyclerView.adapter = recommendGoodsAdapter

        initHeaderView()
        initEvent()


        // Load-more stays off until a refresh returns at least one goods item; see the goods
        // observer.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh sets showLoading to false before calling refresh(), because
                // the refresh header is already showing progress.
                mRecommendViewModel.showLoading = (false)
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load()
            }

        })

    }

    /**
     * These helpers are lazy and take recyclerView, so they must first be accessed after the view
     * exists. initHeaderView in initView is where that happens.
     */
    private val bannerHelper: BannerHelper by lazy {
        BannerHelper(context, recyclerView)
    }
    private val commonMenuHelper: CommonFunctionHelper by lazy {
        CommonFunctionHelper(context, recyclerView)
    }
    private val cardsHelper: CardsHelper by lazy {
        CardsHelper(this, recyclerView)
    }

    /**
     * Headers are added in this order (banner, menu, cards), and that is the order they appear
     * above the goods.
     */
    private fun initHeaderView() {
        bannerHelper.also {
            it.init()
            recommendGoodsAdapter.addHeaderView(it.rootView)
        }
        commonMenuHelper.also {
            it.init()
            recommendGoodsAdapter.addHeaderView(it.rootView)
        }

        cardsHelper.also {
            it.init()
            // The pull-to-refresh animation ends when the cards helper reports completion, not
            // when the goods arrive.
            it.listener = (object : CardsHelper.OnRequestCompletedListener {
                override fun completed() {
                    refreshLayout.finishRefresh()
                }
            })
            recommendGoodsAdapter.addHeaderView(it.rootView)
        }
    }

    /**
     * Restores the banner and menu lists that the observers saved earlier. If a key is blank or
     * holds an empty list, that helper is left unchanged.
     */
    private fun loadCache() {
        val configData = SPUtils.getInstance().getString("xqc_home_recommend_banner", "")
        if (!configData.isNullOrBlank()) {
            val cardList: List<ModuleInfo>? = gson.fromJson(
                configData,
                object : TypeToken<List<ModuleInfo>>() {}.type
            )
            if (!cardList.isNullOrEmpty()) bannerHelper.setData(cardList.toMutableList())
        }

        val configData2 = SPUtils.getInstance().getString("xqc_home_recommend_common_menu", "")
        if (!configData2.isNullOrBlank()) {
            val cardList: List<ModuleInfo>? = gson.fromJson(
                configData2,
                object : TypeToken<List<ModuleInfo>>() {}.type
            )
            if (!cardList.isNullOrEmpty()) commonMenuHelper.setData(cardList.toMutableList())
        }
    }

    private lateinit var comFuncHelper: ComFuncHelper

    private fun initEvent() {
        LiveEventBus
            .get("re_top", Boolean::class.java)
            .observe(this, Observer {
                recyclerView.scrollToPosition(0)
                mRecommendV1ViewModel.changeBottomTab(false)
            })
        LiveEventBus.get("RFCK", ModuleInfo::class.java)
            .observe(this, Observer<ModuleInfo> {
                // An item with this name posts slide_layout_status = true instead of opening a
                // function.
                if (it.name == "更多") {
                    LiveEventBus.get<Any>("slide_layout_status").post(true)
                } else {
                    val ticketParameters = it.ticketParameters
                    // A jump model is built only when ticketParameters is present, so items
                    // without it are ignored. A null id, name or requestUrl becomes an empty
                    // string.
                    val cardJumpModel = if (null != ticketParameters) CardJumpModel(
                        it.id ?: "",
                        it.name ?: "",
                        it.titleStyle,
                        it.requestType,
                        it.requestUrl ?: "",
                        it.businessId,
                        ticketParameters
                    ) else null
                    cardJumpModel?.let {
                        comFuncHelper.startFunctionActviy(it)
                    }
                }
            })

        LiveEventBus.get("item_position", Int::class.java)
            .observe(this, Observer {
                // The Int payload is passed to cardsHelper.remove.
                cardsHelper.remove(it)
            })

        LiveEventBus.get("UCFC", Int::class.java)
            .observe(this, Observer {
                refresh()
            })

        // Only sets the flag. The actual refresh runs in the next onResume.
        LiveEventBus.get("update_home_list", Int::class.java).observe(this, Observer {
            autoRefresh = true
        })
    }


    /**
     * Observers are registered before refresh() so they receive its results. Cached lists are
     * shown first, while the requests are still pending.
     */
    override fun initData() {
        super.initData()
        initObserver()

        loadCache()

        refresh()
    }

    private fun initObserver() {
        LogUtils.dTag("RecommendV2Fragment", "initObserver()")

        mRecommendViewModel.bannerLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Only the moduleInfo of the first card is used. An empty result hides the banner
                // and leaves the saved cache as it was. An error also hides it.
                val list = it?.cards?.firstOrNull()?.moduleInfo
                if (list.isNullOrEmpty()) {
                    bannerHelper.gone()
                } else {
                    SPUtils.getInstance().put("xqc_home_recommend_banner", gson.toJson(list))
                    bannerHelper.setData(list)
                }
            }, {
                bannerHelper.gone()
            })
        })

        mRecommendViewModel.cardLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // On error the helper gets null, so it can still finish its request round.
                cardsHelper.callback(it?.cards)
            }, {
                cardsHelper.callback(null)
            })
        })

        mRecommendViewModel.goodsLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Example: a refresh that returns 10 items replaces the list, enables load-more
                // and moves pageNo from 1 to 2. A later load that returns 0 items marks no more
                // data and leaves pageNo at 2, so the same page is requested again next time.
                val list = it?.cards?.firstOrNull()?.moduleInfo
                val size = list?.size ?: 0
                if (isRefresh) {
                    recommendGoodsAdapter.setList(list)
                    refreshLayout.setEnableLoadMore(size > 0)
                } else {
                    if (size > 0) {
                        refreshLayout.finishLoadMore()
                        list?.let { recommendGoodsAdapter.addData(it) }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                if (size > 0) {
                    pageNo++
                }

            }, {
                // A failed load-more is closed as unsuccessful. A failed refresh is finished
                // elsewhere, by showToast or the cards listener.
                if (!isRefresh) refreshLayout.finishLoadMore(false)
            })
        })
    }

    /**
     * These are the default location values. They are replaced only inside the card-id observer in
     * refresh(), from the lc_info preference.
     */
    private var city = "广州市"
    private var lat = 23.170022
    private var lng = 113.410890
    private var pageNo = 1
    private var isRefresh = true
    private var tempCardsSize = 0

    private fun refresh() {
        isRefresh = true
        pageNo = 1

        mRecommendViewModel.getBanner()

        // Each refresh observes a newly returned LiveData. The menu list is cached and shown, and
        // it is hidden when empty.
        mRecommendViewModel.getCommonFunctionData().observe(this, Observer {
            val cards = it.data?.cards
            val list = cards?.firstOrNull()?.moduleInfo
            if (list.isNullOrEmpty()) {
                commonMenuHelper.gone()
            } else {
                SPUtils.getInstance().put("xqc_home_recommend_common_menu", gson.toJson(list))
                commonMenuHelper.setData(list)
            }
        })

        // If no card IDs come back, no card requests are made.
        mRecommendViewModel.getCardIds().observe(this, Observer {
            val data = it.data
            if (data.isNullOrEmpty()) return@Observer
            // Example: groupIds [3, 5, 3] become [3, 5]. requestMax is then set to 2, the counter
            // is reset to 0, and one request is sent per ID.
            val idList = mutableListOf<Int>().also {
                for (info in data) {
                    it.add(info.groupId)
                }
            }.distinct()

            cardsHelper.requestMax = (idList.size)
            cardsHelper.requestCount = (0)

            val lcInfo = SPreference.getPreference().getString("lc_info", "")
            if (!lcInfo.isNullOrEmpty()) {
                val cityBean = Gson().fromJson<CommonCityBean?>(lcInfo,
                    object : TypeToken<CommonCityBean?>() {}.type
                )
                if (null != cityBean) {
                    city = cityBean.cityName ?: ""
                    lat = cityBean.latitude.toDouble()
                    lng = cityBean.longitude.toDouble()
                }
            }
            tempCardsSize = 0
            for (id in idList) {
                mRecommendViewModel.getCardDataById(id, city, lat, lng)
            }
        })
        // The goods request uses whatever city, lat and lng hold at this moment. It does not wait
        // for the card-id observer to update them.
        mRecommendViewModel.getGoodsData(pageNo, city, lat, lng)
    }

    /**
     * pageNo was already advanced by the goods observer after the last page that had items.
     */
    private fun load() {
        isRefresh = false
        mRecommendViewModel.getGoodsData(pageNo, city, lat, lng)
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared after the refresh, so each update_home_list event causes at most one
        // refresh on resume.
        if (autoRefresh) {
            refresh()
            autoRefresh = false
        }
    }

    /**
     * Besides showing the message as an image toast, this ends the pull-to-refresh animation when
     * a refresh is in progress.
     */
    override fun showToast(msg: String?) {
        super.showToast(msg)
        msg?.let { ToastUtils.shortImageToast(msg) }

        if (isRefresh) refreshLayout.finishRefresh()
    }

    private val gson: Gson by lazy {
        Gson()
    }

    companion object {
        /**
         * This lives in the companion, so it is shared by every instance. It is set by the
         * update_home_list event and read in onResume.
         */
        var autoRefresh = false
    }

}
