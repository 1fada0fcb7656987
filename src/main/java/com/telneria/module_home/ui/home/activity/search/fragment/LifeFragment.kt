/*
 * Shows one search module's results as a paged list of cards, and runs the search again whenever a
 * keyword event for its own tab position arrives. initView reads moduleCode and position from the
 * arguments and subscribes to the "search_keyword" bus. refreshView passes the keyword, moduleCode
 * and mPage to searchViewModel.moduleSearch and observes the result with mListObserver.
 * getListDataSuccess handles each returned page: an empty first page triggers one retry with a
 * single-space keyword, guarded by isFirst, before the empty view appears. It then sets each
 * item's shopPositionType and redraws the adapter, whose TypeHandler picks a card from moduleCode
 * and shopCardType.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.ui.home.view.SearchCardFete
import com.telneria.module_home.ui.home.view.SearchCardLife
import com.telneria.module_home.ui.home.view.SearchCardNoMore
import com.telneria.module_home.ui.home.view.SearchCardRelateHotel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.search_fragment_life.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Comment:生活 Fragment
 **/
class LifeFragment : BaseListMVFragment() {

    /**
     * Argument keys for newInstance. initStarEvent later replaces the bundle with one that holds
     * the new KEYWORD and the same moduleCode and position.
     */
    companion object {
        private const val KEYWORD = "keyword"//搜索关键字
        private const val MODULE_CODE = "moduleCode"//搜索模块
        private const val POSITION = "position"//模块搜索位置

        @JvmStatic
        fun newInstance(keyword: String, moduleCode: String, position: Int): LifeFragment {
            val fragment = LifeFragment()
            val bundle = Bundle()
            bundle.putString(KEYWORD, keyword)
            bundle.putString(MODULE_CODE, moduleCode)
            bundle.putInt(POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val searchViewModel: SearchViewModel by viewModel()
    private var moduleCode = ""
    private var position = 0
    /**
     * While true, an empty first page starts the single-space retry instead of showing the empty
     * view. The retry sets it false, and a refresh or a new keyword event sets it true again.
     */
    private var isFirst = true//防止一开始的时候重复请求
    private var adapter: LastAdapter? = null
    /**
     * A returned page is compared with this size when deciding whether to append the bottom tip.
     */
    private val mPageSize = 12

    override fun getLayoutRes() = R.layout.search_fragment_life

    override fun getViewModel(): BaseViewModel = searchViewModel

    override fun initView() {
        super.initView()
        context?.let {
            // Runs only while the fragment has both a context and an activity.
            activity?.let { it1 -> StatusBarUtils.setStatusBarMode(it1,StatusBarUtils.StatusBarMode.DARK) }
        }

        // Read here. The bundle swap in initStarEvent keeps POSITION and MODULE_CODE, so they
        // survive view recreation.
        position = arguments?.getInt(POSITION) ?: 0
        moduleCode = arguments?.getString(MODULE_CODE) ?: ""
        // The subscription uses this fragment as its lifecycle owner, so events stop when the
        // fragment is destroyed.
        initStarEvent()

        // 收起软键盘
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when {
                    // Only the start of a drag posts the event; settling and idle states are
                    // ignored.
                    newState == RecyclerView.SCROLL_STATE_DRAGGING -> {
                        /**
                         * 前景：RecyclerView Item在拖拽过程中：用户手指按在TouchEvent.ACTION_DOWN的位置且并未松开
                         * */
                        LiveEventBus.get<Any>("search_hide_soft_keyboard").post(1)
                    }
                }
            }
        })

        // 启用嵌套滑动
        val rv = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        rv.isNestedScrollingEnabled = true
    }

    override fun initRecyclerView() {
        val adapter = LastAdapter(mListData, BR.item)
            .handler(object : TypeHandler {
                // Dispatches on moduleCode, then on the shopCardType of mListData[position], so
                // every element must be a SearchDataModel or the cast throws. In every module,
                // type 3 maps to getNoMore and type 4 to getBottomNoMoreItem. Type 1 and any other
                // value give the module's main card: the fete card for "banquet", the hotel card
                // for "travel", and the life card for "life" and any other code. For example,
                // "travel" with type 4 gives the bottom tip.
                override fun getItemType(item: Any, position: Int): AbsType<*> = when (moduleCode) {
                    "life" -> {
                        when ((mListData[position] as SearchDataModel).shopCardType) {
                            1 -> {
                                SearchCardLife().getLifeCard(this@LifeFragment, searchViewModel)
                            }
                            3 -> {
                                SearchCardNoMore().getNoMore()
                            }
                            4 -> {
                                SearchCardNoMore().getBottomNoMoreItem()
                            }
                            else -> {
                                SearchCardLife().getLifeCard(this@LifeFragment, searchViewModel)
                            }
                        }
                    }
                    "banquet" -> {
                        when ((mListData[position] as SearchDataModel).shopCardType) {
                            1 -> {
                                SearchCardFete().getFeteCard(this@LifeFragment, searchViewModel)
                            }
                            3 -> {
                                SearchCardNoMore().getNoMore()
                            }
                            4 -> {
                                SearchCardNoMore().getBottomNoMoreItem()
                            }
                            else -> {
                                SearchCardFete().getFeteCard(this@LifeFragment, searchViewModel)
                            }
                        }
                    }
                    "travel" -> {
                        when ((mListData[position] as SearchDataModel).shopCardType) {
                            1 -> {
                                SearchCardRelateHotel().getHotelCard(this@LifeFragment, searchViewModel)
                            }
                            3 -> {
                                SearchCardNoMore().getNoMore()
                            }
                            4 -> {
                                SearchCardNoMore().getBottomNoMoreItem()
                            }
                            else -> {
                                SearchCardRelateHotel().getHotelCard(this@LifeFragment, searchViewModel)
                            }
                        }
                    }
                    else -> {
                        when ((mListData[position] as SearchDataModel).shopCardType) {
                            1 -> {
                                SearchCardLife().getLifeCard(this@LifeFragment, searchViewModel)
                            }
                            3 -> {
                                SearchCardNoMore().getNoMore()
                            }
                            4 -> {
                                SearchCardNoMore().getBottomNoMoreItem()
                            }
                            else -> {
                                SearchCardLife().getLifeCard(this@LifeFragment, searchViewModel)
                            }
                        }
                    }
                }
            })
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Keeps the adapter for notifyDataSetChanged in getListDataSuccess; before this runs the
        // field is null and that call does nothing.
        this.adapter = adapter.into(recyclerView)
    }

    override fun initData() {
    }

    override fun getListData() {
        // When refreshOrLoadMore is 1 and the fallback has already run (isFirst false), paging
        // continues with the same single-space keyword the fallback used; otherwise the keyword
        // comes from the arguments.
        val string = if (refreshOrLoadMore == 1 && !isFirst) " " else arguments?.getString(KEYWORD) ?: ""
        refreshView(string)
    }

    private fun refreshView(keyword: String) {
        // A refresh (0) allows the single-space retry again.
        if (refreshOrLoadMore == 0) {
            isFirst = true
        }

        searchViewModel.keyword = (keyword)
        // Each call attaches mListObserver to the LiveData that moduleSearch returns for this
        // request.
        searchViewModel.moduleSearch(
            keyword,
            moduleCode,
            mPage
        ).observe(this, mListObserver)
    }

    override fun getListDataSuccess(dataList: List<*>) {
        // The list is shown again here because an empty keyword event hides it.
        mRefreshLayout.visibility = View.VISIBLE
        // Only an empty page on refresh reaches the retry; an empty page on load-more takes the
        // branch below.
        if (dataList.isEmpty() && refreshOrLoadMore == 0) {
            if (isFirst) {
                isFirst = false
                //根据关键字搜索不到数据的时候 默认再模糊搜索一次
                searchViewModel.keyword = (" ")
                // Always asks for page 1. isFirst is now false, so if this retry is also empty the
                // empty view is shown.
                searchViewModel.moduleSearch(
                    " ",
                    moduleCode,
                    1
                ).observe(this, mListObserver)
            } else {
                showEmptyUI(dataList.isEmpty())
            }
        } else {

            // On load-more with nothing returned, appends a tip item of shopCardType 4, which
            // TypeHandler draws with getBottomNoMoreItem, and stops further load-more until
            // resetNoMoreData runs in initStarEvent.
            if (dataList.isEmpty() && refreshOrLoadMore == 1) {
                if (dataList.size < mPageSize || dataList.isEmpty()) {
                    val searchDataModel = GsonUtils.fromJson<SearchDataModel>(
                        "{\"shopCardType\":4,\"tips\":\"- 到底了 -\"}",
                        SearchDataModel::class.java
                    )
                    mListData.add(searchDataModel)
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Passes false for a non-empty page, so the empty layout is hidden when on page 1.
                showEmptyUI(dataList.isEmpty())
            }
        }
        /*显示卡片角标*/
        mListData.forEachIndexed { index, model ->
            model as SearchDataModel
            // Position marks go 1 (first), 2 (middle), 3 (last) and 4 (only item). For three items
            // A, B, C the marks are 1, 2, 3; a single item gets 4.
            if (index == 0) {
                if (mListData.size == 1) {
                    model.shopPositionType = 4//只有一条
                } else {
                    model.shopPositionType = 1//多条
                }
            } else if (index == 1) {
                // If item 0 is a type-3 card, item 1 is marked as the first of the group. For
                // [type-3 card, X], the marks are 1 and 4.
                if ((mListData[0] as SearchDataModel).shopCardType == 3) {
                    if (mListData.size == 2) {
                        model.shopPositionType = 4
                    } else {
                        model.shopPositionType = 1
                    }
                } else {
                    if (mListData.size == 2) {
                        model.shopPositionType = 3
                    } else {
                        model.shopPositionType = 2
                    }
                }
            } else if (index == mListData.size - 1) {
                model.shopPositionType = 3
            } else {
                model.shopPositionType = 2
            }
        }
        // Redraws the whole list, because any item's mark may have changed after the list grew.
        adapter?.notifyDataSetChanged()
    }

    private fun initStarEvent() {
        LiveEventBus.get("search_keyword", SearchEventModel::class.java)
            .observe(this, object : Observer<SearchEventModel> {
                override fun onChanged(t: SearchEventModel) {
                    // newInstance gives each tab its own position, so only the tab matching the
                    // event's position reacts.
                    if(position != t.position){
                        return
                    }
                    // Resets paging before searching: page 1, isFirst true, refresh mode, and
                    // resetNoMoreData so load-more works after an earlier bottom tip.
                    if (t.keyword.isNotEmpty()) {
                        mRefreshLayout.visibility = View.VISIBLE
                        mListData.clear()
                        requireView().findViewById<View>(R.id.empty_layout).visibility =
                            View.GONE
                        showLoadingUI(true)
                        // Replaces KEYWORD so getListData on pull-to-refresh repeats the new
                        // keyword, and keeps moduleCode and position.
                        arguments = Bundle().apply {
                            putString(KEYWORD, t.keyword)
                            putString(MODULE_CODE, moduleCode)
                            putInt(POSITION, position)
                        }
                        mPage = 1
                        isFirst = true
                        refreshOrLoadMore = 0
                        refreshLayout.resetNoMoreData()
                        refreshView(t.keyword)
                    } else {
                        // An empty keyword hides the list and drops the data without sending a
                        // request.
                        mRefreshLayout.visibility = View.GONE
                        mListData.clear()
                    }
                }
            })
    }

    override fun showEmptyUI(isShow: Boolean) {
        // Only page 1 changes the empty layout, so an empty later page leaves the loaded items on
        // screen.
        if (mPage == 1) {
            requireView().findViewById<View>(R.id.empty_layout).visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onBundle(bundle: Bundle) {
    }
}
