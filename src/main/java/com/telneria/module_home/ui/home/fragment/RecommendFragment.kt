/*
 * Shows a paged list of recommendation cards and reacts to app-wide event-bus messages.
 * getListData asks RecommendViewModel for page mPage and feeds the result to mListObserver2. On
 * page 1 that observer hands the result to the base refresh handler, and on later pages it
 * appends. It then re-tags goods cards and clears the loading, refresh and load-more states. The
 * companion flag disableRefresh is shared by every instance; it lets onStart reload only after an
 * "update_home_list" event has cleared it. Other event keys scroll to the top, reload, or open the
 * screen for a tapped card.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_home.R
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.ui.home.adapter.HomeRecommendAdapter
import com.telneria.module_home.viewmodels.RecommendViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telneria.core.ext.no

class RecommendFragment : BaseListMVFragment() {

    private val mRecommendViewModel: RecommendViewModel by viewModel()

    private lateinit var comFuncHelper: ComFuncHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, bound to this fragment, its activity and the same view
        // model; the "RFCK" handler uses it to open card screens.
        this.comFuncHelper =
            ComFuncHelper(contexts = this, activity = requireActivity(), viewModel = mRecommendViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.base_common_refresh_recyclerview2

    override fun getViewModel(): BaseViewModel = mRecommendViewModel

    override fun initView() {
        super.initView()
        activity?.also {
            classicsHeader.setLoadingImage(
                it,
                R.drawable.refresh_animation_bule
            )
        }
        initStarEvent()
    }

  var adapter: HomeRecommendAdapter?=null
    /** 初始化 RecyclerView */
    override fun initRecyclerView() {
        // The adapter shares mListData with the base class, so appending to that list in the
        // observer is what the adapter shows.
        adapter =  HomeRecommendAdapter(mListData = mListData, recyclerView = recyclerView)
        activity?.also { adapter?.init(this) }
        // Change animations are turned off and given zero duration, so an item that is rebound in
        // place is redrawn without a cross-fade.
        recyclerView.itemAnimator?.apply {
            (this as? androidx.recyclerview.widget.DefaultItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            changeDuration = 0
        }
        recyclerView.addOnScrollListener(mRecommendViewModel.onScrollListener)
    }

    override fun onStart() {
        super.onStart()
        // Runs at most once per clearing of the flag. The flag starts true, so the first onStart
        // does not reload; initData does the first load instead.
        disableRefresh.no {
            requestNewData()
            disableRefresh = true
        }
    }

    override fun getListData() {
        // The second argument is true only while nothing has been loaded yet.
        mRecommendViewModel.getListRecommend(mPage, mListData.isEmpty())
            .observe(this, mListObserver2)
    }

    // 标记商品卡片的位置：单个、首个、中间、末尾
    private fun dealGoodsList(mListData: ObservableArrayList<CardListModel>) {
        // Stays false after the first goods card, so cards are counted as one run even if other
        // cards lie between them.
        var before = true
        mListData.forEachIndexed { index, goodsBean ->
            if (goodsBean.moduleId == 23.toString()) {
                if (before) {
                    if (index == mListData.size - 1) {
                        goodsBean.goodsType = 3
                    } else {
                        goodsBean.goodsType = 0
                    }
                    before = false
                } else {
                    if (index == mListData.size - 1) {
                        goodsBean.goodsType = 2
                    } else {
                        goodsBean.goodsType = 1
                    }
                }
            }
        }
    }

    // 监听数据变化
    private val mListObserver2 = object : Observer<List<CardListModel>> {
        override fun onChanged(list: List<CardListModel>) {
            multipleStatusView?.viewState = MultiStateView.ViewState.CONTENT
            list.apply {
                // An empty result skips both branches, so the list keeps what it had.
                if (this.isNotEmpty()) {
                    when (mPage) {
                        1 -> {
                            onRefreshSucess(this)
                            dealGoodsList(mListData)
                        }
                        else -> {
                            if (this.isNotEmpty()) {
                                mListData.addAll(this)
                                dealGoodsList(mListData)
                            } else {
                                mPage--
                            }
                        }
                    }
                }

                // Asked for after every page-1 result, including an empty one.
                if (mPage == 1) {
                    refreshLayout.autoLoadMore()
                }
                getListDataSuccess(this)
                // The empty state overrides the CONTENT state set above when the list is still
                // empty after merging.
                if (mListData.isEmpty()) {
                    multipleStatusView?.viewState = MultiStateView.ViewState.EMPTY
                }
                // These run on every result, so the dialog shown in initData and any
                // pull-to-refresh or load-more spinner always stop here.
                dismissLoadingDialog()
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The dialog stays up until the observer or showLoadingUI(false) dismisses it.
        showLoadingDialog("")
        getListData()
    }

    private fun initStarEvent() {
        // "re_top" scrolls back to the first item and calls changeBottomTab(false) on the view
        // model.
        LiveEventBus.get("re_top", Boolean::class.java).observe(this, Observer {
            recyclerView.scrollToPosition(0)
            mRecommendViewModel.changeBottomTab(false)
        })
        // Any "UCFC" value reloads from page 1, whatever the number.
        LiveEventBus.get("UCFC", Int::class.java).observe(this, Observer {
            requestNewData()
        })

        LiveEventBus.get("RFCK", ModuleInfo::class.java).observe(
            this,
            Observer {
                it.name?.also {
                    // The "更多" card posts true on "slide_layout_status" and returns early, so no
                    // jump model is built for it.
                    if (it == "更多") {
                        LiveEventBus.get<Boolean>("slide_layout_status").post(true)
                        return@Observer
                    }
                }

                var cardJumpModel: CardJumpModel? = null
                // The jump model is built only when ticketParameters is set; a card without them
                // does not jump.
                it.ticketParameters?.also {ticketParameters->
                    cardJumpModel = CardJumpModel(
                        id = it.id ?: "",
                        name = it.name ?: "",
                        titleStyle = it.titleStyle,
                        requestType = it.requestType,
                        requestUrl = it.requestUrl ?: "",
                        businessId = it.businessId,
                        ticketParameters = ticketParameters
                    )
                }

                // Nothing happens when no jump model was built.
                cardJumpModel?.also { jumpModel -> comFuncHelper.startFunctionActviy(jumpModel) }
            }
        )

        //下次 onStart 时刷新列表
        LiveEventBus.get("update_home_list", Int::class.java).observe(this, Observer {
            disableRefresh = false
        })
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun getListDataSuccess(dataList: MutableList<*>) {}

    /**
     * Resetting mPage first makes the observer take the page-1 branch.
     */
    private fun requestNewData() {
        mPage = 1
        getListData()
    }

    override fun showToast(msg: String?) {
        super.showToast(msg)
        msg?.also {
            ToastUtils.shortImageToast(it)
        }
    }

    /**
     * Only hiding is handled; a request to show does nothing here.
     */
    override fun showLoadingUI(isShow: Boolean) {
        if (!isShow) {
            dismissLoadingDialog()
            finishRefresh()
        }
    }

    companion object {
        /**
         * Kept in the companion, so one flag covers all instances and outlives a single fragment's
         * view.
         */
        var disableRefresh = true
        fun newInstance(pos: Int): RecommendFragment {
            val args = Bundle()
            val fragment = RecommendFragment()
            // The position is stored under the key "pos".
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
