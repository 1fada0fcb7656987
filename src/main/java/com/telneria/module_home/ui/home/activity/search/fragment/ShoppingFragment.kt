/*
 * Shows product search results for one search tab. Above the results sits a filter bar with sort,
 * channel and brand/price entries, and the results can switch between a two-column grid and a
 * one-column list. Keyword, sort and filter changes come either from LiveEventBus events that
 * carry this tab's position or from popup dialogs. Each path updates the order, brand, channel,
 * price and address fields, resets paging to page 1 and calls refreshView, which packs those
 * fields into a SearchGoodsRequestModel for SearchViewModel.goodsSearch. Results arrive in
 * getListDataSuccess, which gives every item a corner shape used when a card is bound. Brand and
 * channel options and the default receiving address are loaded in initData and passed into the
 * dialogs.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.event.SearchGoodsFilterEvents
import com.telneria.common.event.SearchSortEvent
import com.telneria.common.model.SearchSelectItemModel
import com.telneria.common.model.SelectFilterBean
import com.telneria.common.public_business.screen.SearchGoodsFilterDialogExt
import com.telneria.common.public_business.screen.SearchSelectDialog
import com.telneria.common.utils.HighLightUtils
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchShoppingBinding
import com.telneria.module_home.databinding.ItemSearchShoppingListBinding
import com.telneria.module_home.databinding.ItemSearchShoppingNoDataBinding
import com.telneria.module_home.databinding.ItemSearchShoppingTipsBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.model.SearchGoodsRequestModel
import com.telneria.module_home.ui.home.activity.search.view.SearchFilterItemDecoration
import com.telneria.module_home.ui.home.view.SearchCardNoMore
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.xpopup.XPopup
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.search_fragment_shopping.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class ShoppingFragment : BaseListMVFragment() {

    /**
     * Set in initRecyclerView, and getListDataSuccess calls notifyDataSetChanged on it.
     */
    private var adapter: LastAdapter?=null
    private val aTag = ShoppingFragment::class.simpleName
    /**
     * Tab index read from the arguments; each LiveEventBus handler in initStarEvent ignores events
     * whose position differs from this one.
     */
    private var position = 0
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * Entries of the horizontal filter bar. A tap on index 0 opens the sort dialog, index 1 the
     * channel dialog, and any other index the brand/price dialog. initRecyclerView replaces the
     * list with the one from the view model.
     */
    private var selectFilterList = arrayListOf<SelectFilterBean>()
    /**
     * Filled by initData from getGoodsChannelData and handed to the brand/price dialog each time
     * it opens.
     */
    private var brandListData = mutableListOf<SearchSelectItemModel>()
    private var channelListData = mutableListOf<SearchSelectItemModel>()
    /**
     * Sort options. showSortFilterDlg maps ids "1" to "4" to mOrderBy/mOrderType, and the reset
     * button marks only index 0 as selected.
     */
    private var sortListData = mutableListOf<SearchSelectItemModel>(SearchSelectItemModel("智能排序", "1", false),
        SearchSelectItemModel("销量优先", "2", false),
        SearchSelectItemModel("价低优先", "3", false),
        SearchSelectItemModel("价高优先", "4", false))
    /**
     * lateinit: initView assigns both events before initStarEvent registers the observers that may
     * replace them.
     */
    private lateinit var searchSortEvent: SearchSortEvent
    private lateinit var filterEvent: SearchGoodsFilterEvents
    /**
     * Request fields copied into the search request by refreshView; null means the request sets no
     * such constraint.
     */
    private var mOrderBy: String? = null
    private var mBrand: String? = null
    private var lowPrice: String? = null
    private var heightPrice: String? = null
    private var mChannel: String? = null
    /**
     * 1 is paired with the price-ascending choice and 0 with price-descending and sales ordering,
     * in both the sort dialog and the sort event.
     */
    private var mOrderType: Int? = null
    /**
     * Address whose defaults flag is 1, set by updateAddress. It is sent as the request's area and
     * passed to the brand/price dialog.
     */
    private var mReceiveAddress: String? = null
    // 是否改变过地址
    private var mModifyAddress = false

    /**
     * Kept so updateAddress(true) can push a new address into the dialog; showFilterDlg replaces
     * it with a new dialog each time.
     */
    private var goodsDialog: SearchGoodsFilterDialogExt?=null

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.search_fragment_shopping
    }

    /**
     * The order matters: position is read from the arguments before the initial events are built
     * and before initStarEvent registers observers that compare against it.
     */
    override fun initView() {
        super.initView()
        activity?.let {
            StatusBarUtils.setStatusBarMode(
                it,
                StatusBarUtils.StatusBarMode.DARK
            )
        }
        // Missing arguments fall back to tab 0.
        position = arguments?.getInt(POSITION) ?: 0
        searchSortEvent = SearchSortEvent(position,"智能排序")
        filterEvent = SearchGoodsFilterEvents(position,"","")
        initStarEvent()
        mRecyclerView.isNestedScrollingEnabled = true
        ll_change_style.visibility = View.VISIBLE
        // The icon's selected state tracks the mode: selected means list and unselected means
        // grid. Each toggle builds a fresh LastAdapter on the same RecyclerView.
        ll_change_style.clickDelay {
            iv_change_style.isSelected = !iv_change_style.isSelected
            if (iv_change_style.isSelected) {
                changeListDataLayout()
            } else {
                changeDataLayout()
            }
        }
        // Resets every filter label to its default, clears all request filters, moves the bar back
        // to its first entry and fetches page 1 again with the stored keyword.
        ll_filter_reset.clickDelay {
            selectFilterList.forEach {
                it.name = it.default
                it.isSelected = false
            }
            rv_filter.adapter?.notifyDataSetChanged()
            hideFilterReset()
            positionFilterClick = 0
            rv_filter.scrollToPosition(positionFilterClick)
            lowPrice = null
            heightPrice = null
            mChannel = null
            mBrand = null
            mOrderBy = null
            mOrderType = null
            // Only index 0 stays selected, so the sort dialog reopens with the first option
            // marked.
            sortListData.forEachIndexed { index, searchSelectItemModel ->
                searchSelectItemModel.isSelected = index == 0
            }
            mPage = 1
            // Needed because an earlier short page may have put the refresh layout into the
            // no-more-data state, which would block loading more pages.
            refreshLayout.resetNoMoreData()
            refreshView(searchViewModel.keyword)
        }
        // Only raises a flag. onResume does the actual reload, so the address is fetched again
        // when the user comes back to this screen.
        LiveEventBus.get("modify_address", Int::class.java)
            .observe(this, Observer {
                mModifyAddress = true
            })
    }

    /**
     * Index of the filter-bar entry tapped last. The click handler sets it before a dialog opens,
     * and onFilterConfirm writes the new label at this index.
     */
    internal var positionFilterClick = 0

    /**
     * 重置显示
     */
    private fun showFilterReset(){
        ll_filter_reset.visibility = View.VISIBLE
    }

    /**
     * 重置隐藏
     */
    private fun hideFilterReset(){
        ll_filter_reset.visibility = View.GONE
    }

    /**
     * Writes the label and selected state into the tapped bar entry and redraws only that item.
     * The reset button is shown even when isSelected is false, as when an option is deselected.
     */
    private fun onFilterConfirm(name: String,isSelected: Boolean = true){
        val list = selectFilterList[positionFilterClick]
        list.name = name
        list.isSelected = isSelected
        rv_filter.adapter?.notifyItemChanged(positionFilterClick)
        showFilterReset()
        rv_filter.scrollToPosition(positionFilterClick)
    }

    override fun initData() {
        // Load-more stays enabled only while the recommendation list is empty.
        searchViewModel.recommendList.observe(this, Observer {
            if(it.isEmpty()) {
                refreshLayout.setEnableLoadMore(true)
            } else {
                refreshLayout.setEnableLoadMore(false)
            }
        })
        // Appends one option per brand and per channel. Entries with a null name are skipped, and
        // the lists are not cleared before appending.
        searchViewModel.getGoodsChannelData(searchViewModel.keyword).observe(this, Observer {
            it.brandList?.forEach { model ->
                model.brandName?.let { brandName ->
                    brandListData.add(
                        SearchSelectItemModel(
                            brandName,
                            model.brandId.toString(),
                            false
                        )
                    )
                }
            }
            it.channelList?.forEach { list ->
                list.channelName?.let { channelName ->
                    channelListData.add(
                        SearchSelectItemModel(
                            channelName,
                            list.channelId.toString(),
                            false
                        )
                    )
                }
            }
        })
        // false: at start-up the dialog is not updated, only mReceiveAddress is stored.
        updateAddress(false)
    }

    /**
     * Each entry with defaults == 1 overwrites mReceiveAddress, so if several qualify the last one
     * wins. The address is pushed into goodsDialog only when updateDialog is true and a dialog has
     * been created.
     */
    private fun updateAddress(updateDialog: Boolean){
        searchViewModel.getReceiveAddressData().observe(this, Observer {
            it.forEach { model ->
                if (model.defaults == 1) {
                    mReceiveAddress = model.address
                    goodsDialog?.let {d ->
                        if (updateDialog) {
                            d.updateAddress(mReceiveAddress)
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the starting grid layout the same way changeDataLayout does, but also stores the
     * adapter and sets up the filter bar.
     */
    override fun initRecyclerView() {
        LastAdapter(
            mListData,
            BR.item
        ).handler(object : TypeHandler{
            // shopCardType 2 maps to the no-data item, 3 to tips, 4 to the bottom no-more item,
            // and any other value to the grid product card.
            override fun getItemType(item: Any, position: Int): AbsType<*> {
                val model = mListData[position] as SearchDataModel
                return when (model.shopCardType) {
                    2 -> {
                        getNoDataItem()
                    }
                    3 -> {
                        getTipsItem()
                    } 4 -> {
                        SearchCardNoMore().getBottomNoMoreItem()
                    }else -> {
                        getGridShoppingCard()
                    }
                }
            }
        }
        ).into(
            recyclerView.apply {
                layoutManager = GridLayoutManager(context,2).apply {
                    orientation = GridLayoutManager.VERTICAL
                    // 无数据、提示和底部卡片占满一行
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Card types 2, 3 and 4 take all spanCount (2) columns and fill a row;
                        // product cards take 1 column, so two sit side by side.
                        override fun getSpanSize(position: Int): Int {
                            return when ((mListData[position] as SearchDataModel).shopCardType) {
                                2, 3, 4 -> spanCount
                                else -> 1
                            }
                        }
                    }
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        ).apply { adapter = this }
        // Assigned before the filter LastAdapter is built, because the adapter binds to this list
        // instance.
        selectFilterList = searchViewModel.getSelectFilterShoppingListData()
        LastAdapter(
            selectFilterList,
            BR.item
        ).type { _, _ ->
            Type<ViewDataBinding>(R.layout.item_search_filter).onClick {
                // Captured before the dialog opens, because onFilterConfirm later writes the
                // chosen label at this index.
                positionFilterClick = it.adapterPosition
                when (positionFilterClick) {
                    0 -> showSortFilterDlg()
                    1 -> showChannelFilterDlg()
                    else -> showFilterDlg()
                }
            }
        }.into(
            rv_filter.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                // Prevents a second SearchFilterItemDecoration from stacking up if this method
                // runs again on the same view.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SearchFilterItemDecoration())
                }
            }
        )
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun getListForLastPage(list: List<*>) {
        // On the last page the final item is set to type 2, the middle style, and redrawn; for a
        // 5-item list, index 4 becomes type 2.
        if (list.isNotEmpty()) {
            (list.last() as SearchDataModel).shopPositionType = 2 // 1:头部圆角,2:中间,3:尾部圆角
            recyclerView.adapter?.notifyItemChanged(list.lastIndex)
        }
    }

    override fun getListDataSuccess(dataList: List<*>) {
        cl_content.visibility = View.VISIBLE
        // The empty state depends on the whole accumulated mListData, not only on the page just
        // received.
        showEmptyUI(mListData.isNullOrEmpty())
        // A page with fewer than 12 items is treated as the final page, and load-more switches to
        // the no-more-data state.
        if(dataList.size < 12) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Worked cases: a 1-item list gets type 4, all corners rounded. With 4 items and a tips
        // card first, index 0 gets 1, index 1 gets 1 as the first product under the tips, index 2
        // gets 2 and index 3 gets 3. With 2 items and no tips, index 0 gets 1 and index 1 gets 3.
        // The branch for index 1 is checked before the size - 1 branch, so 2-item lists are
        // settled there.
        mListData.forEachIndexed { index, dataModel ->
            val model = (dataModel as SearchDataModel)
            when (index) {
                0 -> {
                    if (mListData.size == 1) {
                        model.shopPositionType = 4
                    } else {
                        model.shopPositionType = 1
                    }
                }
                1 -> {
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
                }
                mListData.size - 1 -> {
                    model.shopPositionType = 3
                }
                else -> {
                    model.shopPositionType = 2
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Searches only when the arguments carry a non-empty keyword. initStarEvent rewrites the
     * arguments, so this always reads the latest keyword.
     */
    override fun getListData() {
        val keyword = arguments?.getString(KEYWORD)
        if (!keyword.isNullOrEmpty()) {
            refreshView(keyword)
        }
    }

    /**
     * Grid mode: the same type mapping and span rules as initRecyclerView, on a new adapter.
     */
    private fun changeDataLayout() {
        LastAdapter(
            mListData,
            BR.item
        ).handler(object : TypeHandler{
            override fun getItemType(item: Any, position: Int): AbsType<*> {
                val model = mListData[position] as SearchDataModel
                return when (model.shopCardType) {
                    2 -> {
                        getNoDataItem()
                    }
                    3 -> {
                        getTipsItem()
                    } 4 -> {
                        SearchCardNoMore().getBottomNoMoreItem()
                    } else -> {
                        getGridShoppingCard()
                    }
                }
            }
        }
        ).into(
            recyclerView.apply {
                layoutManager = GridLayoutManager(context,2).apply {
                    orientation = GridLayoutManager.VERTICAL
                    // 无数据、提示和底部卡片占满一行
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when ((mListData[position] as SearchDataModel).shopCardType) {
                                2, 3, 4 -> spanCount
                                else -> 1
                            }
                        }
                    }
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        )
    }

    /**
     * List mode: a vertical LinearLayoutManager. Product items use the list card; the no-data,
     * tips and no-more types stay as in grid mode.
     */
    private fun changeListDataLayout() {
        LastAdapter(
            mListData,
            BR.item
        ).handler(object : TypeHandler{
            override fun getItemType(item: Any, position: Int): AbsType<*> {
                val model = mListData[position] as SearchDataModel
                return when (model.shopCardType) {
                    2 -> {
                        getNoDataItem()
                    }
                    3 -> {
                        getTipsItem()
                    } 4 -> {
                        SearchCardNoMore().getBottomNoMoreItem()
                    } else -> {
                        getListShoppingCard()
                    }
                }
            }
        }
        ).into(
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        )
    }

    private fun getNoDataItem(): Type<*>{
        return Type<ItemSearchShoppingNoDataBinding>(R.layout.item_search_shopping_no_data)
    }

    private fun getTipsItem(): Type<*>{
        return Type<ItemSearchShoppingTipsBinding>(R.layout.item_search_shopping_tips)
    }

    /**
     * The list card opens the detail page on tap. On bind it builds the title from the channel
     * name in one colour, a spacer image and the skuName in another, then highlights the search
     * text.
     */
    private fun getListShoppingCard(): Type<*> {
        return Type<ItemSearchShoppingListBinding>(R.layout.item_search_shopping_list).onClick {
            it.binding.item?.let { dataModel ->
                navigateToDetailPage(dataModel)
            }
        }.onBind {
            it.binding.item?.let { dataModel ->
                dataModel.skuName?.let { desc->
                    val spanUtils =
                        SpanUtils.with(it.binding.tvTitle)
                            .append(dataModel.getChannelName())
                            .setForegroundColor(Color.parseColor("#EE672B"))
                            .appendImage(R.drawable.card_round_corner_5dp_33ee672b,SpanUtils.ALIGN_CENTER)
                            .append(desc)
                            .setForegroundColor(Color.parseColor("#34363B"))
                            .create()
                    // The per-character keywords list set by refreshView is used first; otherwise
                    // the whole keyword is highlighted.
                    if (!searchViewModel.keywords.isNullOrEmpty()) {
                        it.binding.tvTitle.text = HighLightUtils.getHLPlusSearch(
                            spanUtils,
                            searchViewModel.keywords
                        )
                    } else {
                        it.binding.tvTitle.text = HighLightUtils.getHLSearch(
                            spanUtils,
                            searchViewModel.keyword
                        )
                    }
                }
                dataModel.imageUrl?.let { images->
                    context?.let { mContext->
                        Glide.with(mContext).load(images).into(it.binding.imvImage)
                    }
                }
                // Background follows shopPositionType: 1 rounds the top, 3 the bottom, 4 all
                // corners, and any other value gives a plain white block, so consecutive cards
                // form one rounded panel.
                when(dataModel.shopPositionType){
                    1 -> {
                        it.binding.rlItem.setBackgroundResource(R.drawable.shape_12dp_white_top)
                    }
                    3 -> {
                        it.binding.rlItem.setBackgroundResource(R.drawable.shape_12dp_white_bottom)
                    }
                    4 -> {
                        it.binding.rlItem.setBackgroundResource(R.drawable.shape_12dp_white)
                    }
                    else -> {
                        it.binding.rlItem.setBackgroundResource(R.color.white)
                    }
                }
            }
        }
    }

    /**
     * The grid card uses the same title and highlight logic as the list card, sets no
     * position-based background, and skips the image load for empty URLs.
     */
    private fun getGridShoppingCard(): Type<*> {
        return Type<ItemSearchShoppingBinding>(R.layout.item_search_shopping).onClick {
            it.binding.item?.let { dataModel ->
                navigateToDetailPage(dataModel)
            }
        }.onBind {
            it.binding.item?.let {dataModel ->
                dataModel.skuName?.let { desc->
                    val spanUtils =
                        SpanUtils.with(it.binding.tvTitle)
                            .append(dataModel.getChannelName())
                            .setForegroundColor(Color.parseColor("#EE672B"))
                            .appendImage(R.drawable.card_round_corner_5dp_33ee672b,SpanUtils.ALIGN_CENTER)
                            .append(desc)
                            .setForegroundColor(Color.parseColor("#34363B"))
                            .create()
                    if (!searchViewModel.keywords.isNullOrEmpty()) {
                        it.binding.tvTitle.text = HighLightUtils.getHLPlusSearch(
                            spanUtils,
                            searchViewModel.keywords
                        )
                    } else {
                        it.binding.tvTitle.text = HighLightUtils.getHLSearch(
                            spanUtils,
                            searchViewModel.keyword
                        )
                    }
                }
                dataModel.imageUrl?.let { images->
                    if (images.isNotEmpty()) {
                        context?.let { mContext->
                            Glide.with(mContext).load(images).into(it.binding.imvImage)
                        }
                    }
                }
            }
        }
    }

    /**
     * First requests a ticket for "goods", then opens businessApplyUrl with the ticket appended
     * directly to the end, through ACTION_VIEW. A null URL opens nothing.
     */
    private fun navigateToDetailPage(searchDataModel: SearchDataModel){
        var url = searchDataModel.businessApplyUrl
        searchViewModel.getTicket("goods").observe(this, Observer { ticket ->
            url?.let { detailUrl ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$detailUrl$ticket")))
            }
        })
    }

    /**
     * Builds the request from the current filter fields and mPage, then sends it to the view
     * model.
     */
    internal fun refreshView(keyword: String?) {
        val model = SearchGoodsRequestModel()
        model.keyWords = keyword
        model.filterMaxPrice = if (heightPrice.isNullOrEmpty()) null else heightPrice?.toDouble()
        model.filterMinPrice = if (lowPrice.isNullOrEmpty()) null else lowPrice?.toDouble()
        model.page = mPage
        model.orderBy = mOrderBy
        model.orderType = mOrderType
        model.brandName = mBrand
        model.channeId = mChannel
        model.area = mReceiveAddress
        // Stored here because the sort, filter and reset paths call
        // refreshView(searchViewModel.keyword).
        searchViewModel.keyword = keyword ?: ""
        if (!keyword.isNullOrEmpty()) {
            // In Kotlin, split("") returns every character plus an empty string at each end, so
            // "ab" becomes ["", "a", "b", ""]. The card binders pass this list to getHLPlusSearch.
            searchViewModel.keywords = keyword.split("")
        }
        // Results go to mListObserver.
        searchViewModel.goodsSearch(model).observe(this,mListObserver)
    }

    /**
     * Registers three lifecycle-bound LiveEventBus observers: keyword changes, sort changes and
     * filter changes.
     */
    private fun initStarEvent() {
        // 搜索词发生变化
        LiveEventBus
            .get("search_keyword", SearchEventModel::class.java)
            .observe(this, Observer {
                if (position != it.position) {
                    return@Observer
                }
                // A non-empty keyword clears old results and recommendations, shows loading,
                // resets filterEvent and fetches page 1. An empty keyword hides the content and
                // clears the list.
                if (it.keyword.isNotEmpty()) {
                    cl_content.visibility = View.VISIBLE
                    mListData.clear()
                    searchViewModel.recommendDataList.clear()
                    showLoadingUI(true)
                    filterEvent = SearchGoodsFilterEvents(position,"","")
                    // Rewritten so that getListData and the filter handler read the new keyword
                    // and position.
                    arguments = Bundle().also { bundle ->
                        bundle.putString(KEYWORD, it.keyword)
                        bundle.putInt(POSITION, it.position)
                    }
                    mPage = 1
                    refreshLayout.resetNoMoreData()
                    refreshView(it.keyword)
                } else {
                    cl_content.visibility = View.GONE
                    mListData.clear()
                }
            })
        // 排序规则发生变化
        LiveEventBus.get("search_sort", SearchSortEvent::class.java)
            .observe(this, Observer {
                // Titles are matched as exact text, and they are not the same strings as the
                // sortListData titles. An unknown title leaves the previous order fields but still
                // fetches again.
                if (it.position == position) {
                    mPage = 1
                    searchSortEvent = it
                    // 排序
                    when (it.sortTitle) {
                        "智能排序" -> {
                            mOrderBy = null
                            mOrderType = null
                        }
                        "价格由低到高" -> {
                            mOrderBy = "custom_price"
                            mOrderType = 1
                        }
                        "价格由高到低" -> {
                            mOrderBy = "custom_price"
                            mOrderType = 0
                        }
                        "按销量排序" -> {
                            mOrderBy = "sell_num"
                            mOrderType = 0
                        }
                        else -> {

                        }
                    }
                    showLoadingUI(true)
                    refreshLayout.resetNoMoreData()
                    refreshView(searchViewModel.keyword)
                }
            })
        // 筛选
        LiveEventBus
            .get("search_goods_filter", SearchGoodsFilterEvents::class.java)
            .observe(this, Observer {
                // After this early return the position check that follows always passes. The
                // handler fetches again with the keyword from the arguments; the event itself is
                // only stored in filterEvent.
                if (position != it.position) {
                    return@Observer
                }
                if (it.position == position) {
                    mPage = 1
                    filterEvent = it
                    val keyword = arguments?.getString(KEYWORD) ?: ""
                    val position = arguments?.getInt(POSITION) ?: 0
                    refreshLayout.resetNoMoreData()
                    refreshView(keyword)
                }
            })
    }

    /**
     * A single-select dialog with no confirm button. Its callback stores the dialog's list back
     * into sortListData so the selection shows again the next time it opens.
     */
    internal fun showSortFilterDlg() {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .asCustom(
                SearchSelectDialog(
                    requireContext(),
                    sortListData
                ).apply {
                    selectMode = 0
                    showConfirm = false
                    onSingleSelectedListener =
                        object : SearchSelectDialog.OnSingleSelectedListener {
                            override fun onSingleSelected(
                                singleSelected: SearchSelectItemModel,
                                list: MutableList<SearchSelectItemModel>
                            ) {
                                LogUtil.d(aTag,"onSingleSelected-->model:$singleSelected")
                                sortListData = list
                                // Ids map as follows: "1" default order, "2" sales, "3" price
                                // ascending, "4" price descending. An unknown id keeps the old
                                // order fields but still sets the label.
                                if (singleSelected.isSelected) {
                                    when (singleSelected.id) {
                                        "1" -> {
                                            mOrderBy = null
                                            mOrderType = null
                                        }
                                        "2" -> {
                                            mOrderBy = "sell_num"
                                            mOrderType = 0
                                        }
                                        "3" -> {
                                            mOrderBy = "custom_price"
                                            mOrderType = 1
                                        }
                                        "4" -> {
                                            mOrderBy = "custom_price"
                                            mOrderType = 0
                                        }
                                    }
                                    onFilterConfirm(singleSelected.title)
                                } else {
                                    // Deselecting the current option returns to the default order,
                                    // and the bar label goes back to "智能排序", unselected.
                                    mOrderBy = null
                                    mOrderType = null
                                    onFilterConfirm("智能排序",false)
                                }
                                mPage = 1
                                refreshLayout.resetNoMoreData()
                                refreshView(searchViewModel.keyword)
                            }

                        }
                }
            ).show()
    }

    /**
     * Same dialog pattern as sort. The chosen option's id is stored in mChannel and sent as
     * channeId; deselecting clears it and restores the "渠道" label.
     */
    internal fun showChannelFilterDlg() {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .asCustom(
                SearchSelectDialog(
                    requireContext(),
                    channelListData
                ).apply {
                    selectMode = 0
                    showConfirm = false
                    onSingleSelectedListener =
                        object : SearchSelectDialog.OnSingleSelectedListener {
                            override fun onSingleSelected(
                                singleSelected: SearchSelectItemModel,
                                list: MutableList<SearchSelectItemModel>
                            ) {
                                channelListData = list
                                val title = singleSelected.title
                                val channel = singleSelected.id.toString()
                                if (singleSelected.isSelected) {
                                    onFilterConfirm(title)
                                    mChannel = channel
                                } else {
                                    onFilterConfirm("渠道",false)
                                    mChannel = null
                                }
                                mPage = 1
                                refreshLayout.resetNoMoreData()
                                refreshView(searchViewModel.keyword)
                            }
                        }
                }
            ).show()
    }

    /**
     * Builds a new dialog each time, seeded with the brand options, the address and the current
     * prices, so it opens showing the last confirmed values.
     */
    internal fun showFilterDlg() {
        goodsDialog = SearchGoodsFilterDialogExt(
            requireContext(),
            brandListData,
            mReceiveAddress,
            heightPrice,
            lowPrice
        )
        goodsDialog?.apply {
            onFilterConfirmListener = object : SearchGoodsFilterDialogExt.OnFilterConfirmListener{
                override fun onFilterConfirm(
                    brands: List<SearchSelectItemModel>,
                    lPrice: String?,
                    hPrice: String?
                ) {
                    LogUtil.d(aTag,"onFilterConfirm-->brands:$brands")
                    this@ShoppingFragment.heightPrice = hPrice
                    this@ShoppingFragment.lowPrice = lPrice
                    val isSelect = brands.isNotEmpty()
                    val buffer = StringBuffer()
                    // The map adds titles to buffer with no separator and also builds a label
                    // joined with "、". For brands A and B, the label is "A、B" and mBrand is "AB".
                    val name = brands.map {
                        buffer.append(it.title)
                        it.title
                    }.joinToString("、")
                    // With no brand chosen, the label is "已筛选" (selected) if either price is
                    // non-null, otherwise "筛选" (unselected). Only null is checked, so an empty
                    // price string counts as set.
                    if (name.isEmpty()) {
                        if (this@ShoppingFragment.lowPrice == null && this@ShoppingFragment.heightPrice == null) {
                            onFilterConfirm("筛选", false)
                        } else {
                            onFilterConfirm("已筛选")
                        }
                    } else {
                        onFilterConfirm(name)
                    }

                    mBrand = buffer.toString()

                    mPage = 1
                    refreshLayout.resetNoMoreData()
                    refreshView(searchViewModel.keyword)
                }

            }
        }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .asCustom(
                goodsDialog
            ).show()

    }

    /**
     * If a modify_address event arrived since the last resume, the default address is fetched
     * again and pushed into an existing filter dialog; the flag is then cleared.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d("fyyy","可见")
        if (mModifyAddress) {
            updateAddress(true)
            mModifyAddress = false
        }
    }

    /**
     * Argument keys shared by newInstance, initView, getListData and the keyword handler.
     */
    companion object {
        private const val KEYWORD = "keyword"
        private const val POSITION = "position"

        /**
         * Stores the keyword and tab position in the arguments, which initView and getListData
         * read later.
         */
        @JvmStatic
        fun newInstance(
            keyword: String,
            position: Int
        ) = ShoppingFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putString(KEYWORD, keyword)
                bundle.putInt(POSITION, position)
            }
        }
    }
}
