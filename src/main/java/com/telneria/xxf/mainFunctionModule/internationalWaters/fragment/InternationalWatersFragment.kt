/*
 * Shows a paged list of customers held in a shared pool, with one pool selected at a time, a
 * data-range title menu, sort and two-level filter dialogs, and keyword search. The base list
 * fragment drives paging and refresh, while the presenter makes the requests and hands each reply
 * back through onDataSuccessed (routed by URL) or through refreshData and loadMoreData for list
 * pages. Each filter change updates a field such as mDataRange, mSort, mScreensList, mKeyWord or
 * mInternationalWatersId and then calls refreshListData, which sends all of them again. The
 * selected pool id comes from two replies, the pool list and the list page's currentPoolId, and
 * switchInternationalWatersPopupWindowList only builds the pool menu once both have arrived.
 * Delete and refresh events from RxBus that arrive while the fragment is hidden are held in flags
 * and applied when it is shown again.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionBaseData
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.event.InternationaWatersEvent
import com.telneria.xxf.mainFunctionModule.internationalWaters.adapter.InternationalWatersAdapter
import com.telneria.xxf.mainFunctionModule.internationalWaters.contract.InternationalWatersContract
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindHighSeaCustomerItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.InternationalWatersInstanceBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.presenter.InternationalWatersPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.InternationalWatersPopupWindow
import com.telneria.xxf.views.CRMPriorityLinearLayout
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 公海
 */
class InternationalWatersFragment() : CommonListFragment()
    , InternationalWatersContract.View {

    /** 空数据显示的布局 */
    private var llEmptyRoot: View? = null

    /**
     * Left empty, so any call that reaches this override shows nothing; initAnimationEndData calls
     * the base version directly, so the loader appears only for that first load.
     */
    override fun showLoadingDialog() {

    }

    override fun initPresenter() {
        // The presenter is registered here so its replies reach onDataSuccessed, refreshData and
        // loadMoreData.
        addPresenter(mPresenter)
    }

    private var mPresenter = InternationalWatersPresenter()

    private var mInternationalWatersAdapter = InternationalWatersAdapter()

    /**
     * Holds the lists shared with the dialogs: sort items, title menu items, two-level filter
     * items and source items; the dialogs mark selection by setting isSelect on these objects.
     */
    private val instanceBean: InternationalWatersInstanceBean = InternationalWatersInstanceBean()

    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return instanceBean.sortDialogList
    }

    /** 公海列表 */
    private var mInternationalWatersPopupWindowList = ArrayList<TitleListPopupWindowItem>()

    /**
     * Pool list from the CRM_PC_CUSTOMER_LIST_CUSTOMER_POOL reply; it stays null until that reply
     * arrives and is read by the pool menu builder and the withdrawal rule click.
     */
    private var mCustomerListCustomerPoolList: ArrayList<CustomerListCustomerPoolItem.Bean>? = null

    /** 公海List */
    private var mInternationalWatersPopupWindow: InternationalWatersPopupWindow? = null

    /** 数据范围 */
    private var mDataRange: String = ""

    /** 公海id  默认第一个 */
    private var mInternationalWatersId: String = ""

    /** 公海名称  默认第一个 */
    private var mInternationalWatersName: String = ""

    /** 筛选 选中的参数 */
    private var mScreensList: ArrayList<ScreensListItem> = ArrayList()

    /** 搜索出来的关键字 */
    private var mKeyWord: String = ""

    companion object {
        /**
         * @return 获取InternationalWatersFragment实例
         */
        fun newInstance(): InternationalWatersFragment {
            // The Bundle is empty; the fragment takes all its state from requests rather than
            // arguments.
            val args = Bundle()
            val fragment = InternationalWatersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Delete is checked before refresh, and refresh before item change, so an event flagged for
     * several actions runs only the first. When hidden, only the last deleteId is kept, so two
     * deletes with ids "a" then "b" remove only "b" on the next showing. Item changes apply at
     * once even while hidden.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(
                InternationaWatersEvent::class.java
            )
                .subscribe { value ->
                    if (mFragmentIsDestroy) {
                        return@subscribe
                    }
                    when {
                        value == null -> {
                        }
                        value.isDelete -> {
                            isRxBusDelete = true
                            isRxBusId = value.deleteId
                            if (isVisible) {
                                isRxBusDelete = false
                                deleteItem(isRxBusId)
                            }
                        }
                        value.isRefresh -> {
                            isRxBusRefresh = true
                            if (isVisible) {
                                isRxBusRefresh = false
                                refreshListData()
                            }
                        }
                        value.isChangeItemBean -> {
                            upItemData(value.itemBean)
                        }
                    }
                }

        )
    }

    /**
     * A pending refresh wins over a pending delete; in that case the delete flag stays set and its
     * id is removed on a later showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !mFragmentIsDestroy) {
            if (isRxBusRefresh) {
                isRxBusRefresh = false
                refreshListData()
            } else if (isRxBusDelete) {
                isRxBusDelete = false
                deleteItem(isRxBusId)
            }
        }
    }

    /**
     * Runs the first refresh after the entry animation, which also retries any startup dictionary
     * request that has not filled its list.
     */
    override fun initAnimationEndData() {
        super.showLoadingDialog()
        refreshListData()
    }

    /**
     * The flag is set before super.initView so the base initialisation already sees it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置埋点参数
        isBuriedPoint = true
        super.initView(savedInstanceState)
    }

    /**
     * The three requests answer through onDataSuccessed by URL: the sort list is filled locally,
     * the permission reply decides the toolbar buttons, and the dictionary reply fills the title
     * menu and mDataRange.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 顶部筛选排序 排序
        instanceBean.sortDialogList.addAll(CRMDataUtils.getInternationalWatersSortDialogList())
        // 获取权限列表
        mPresenter.getJurisdctionList(mJurisdictionType)
        // 筛选 动态数据
        mPresenter.getTwoLevelsListScreenDialogList()
        // 客户数据列表顶部 (我的客户 待跟进  所有客户 )
        mPresenter.getAppSystemDictGetTopList()
    }

    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mInternationalWatersAdapter
    }

    /**
     * Empty text is ignored, so clearing the toolbar box keeps the previous mKeyWord.
     */
    override fun onToolBarSearchEditView(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            mKeyWord = text ?: ""
            refreshListData()
        }
    }

    override fun initEventListener() {
        super.initEventListener()
        mInternationalWatersAdapter.setOnItemClickListener { _, _, position ->
            start(
                CustomerDetailsFragment.newInstance(
                    CustomerDetailsInstanceBean(
                        id = mInternationalWatersAdapter.data[position]?.id.toString()
                    )
                )
            )
        }
        // Stays null if the adapter has no empty view at this point; refreshData then has nothing
        // to show.
        llEmptyRoot =
            mInternationalWatersAdapter.emptyView?.findViewById<View>(R.id.ll_empty_root)
    }

    /**
     * Every refresh asks for the pool list again alongside the first page, so pool counts in the
     * menu stay current.
     */
    override fun refreshListData() {
        super.refreshListData()
        mPresenter.getCustomerListCustomerPool()

        mPresenter.getAppCustomerCustomerPoolListSearch(
            mRefreshTag,
            pageNumber,
            pageSize,
            mDataRange,
            mKeyWord,
            mSort,
            mScreensList ,
            mInternationalWatersId
        )
        // Startup requests may have failed or returned nothing; the first refresh asks again only
        // for lists that are still empty, and the flag stops later refreshes from repeating this.
        if (isFistRefresh) {
            if (instanceBean.titleListPopupWindowList.isEmpty()) {
                mPresenter.getAppSystemDictGetTopList()
            }
            if (instanceBean.twoLevelsListScreenDialogList.isEmpty()) {
                mPresenter.getTwoLevelsListScreenDialogList()
            }
            isFistRefresh = false
        }
    }

    /**
     * Same filters as refreshListData, but tagged with mLoadMoreTag so the reply is routed to
     * loadMoreData.
     */
    override fun loadMoreListData() {
        super.loadMoreListData()
        mPresenter.getAppCustomerCustomerPoolListSearch(
            mLoadMoreTag,
            pageNumber,
            pageSize,
            mDataRange,
            mKeyWord,
            mSort,
            mScreensList,
            mInternationalWatersId
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshListData()
    }

    /**
     * A non-null currentPoolId from the server replaces the selected pool id, so the server
     * decides which pool is shown when the id was blank; the pool menu is then rebuilt to match.
     */
    override fun refreshData(data: Any?) {
        val mData = data as? AppCustomerFindHighSeaCustomerItem.Bean
        // 当前公海id
        mData?.currentPoolId?.let {
            mInternationalWatersId = it
        }
        mInternationalWatersAdapter.setNewData(mData?.data)
        inflateVsTitleSortFilter(false, false)
        llEmptyRoot?.visibility = View.VISIBLE
        switchInternationalWatersPopupWindowList()
    }

    /**
     * A missing or empty page ends paging; otherwise each row is appended to the existing data.
     */
    override fun loadMoreData(data: Any?) {
        val mData = (data as? AppCustomerFindHighSeaCustomerItem.Bean)?.data?: ArrayList()
        if (mData.isEmpty()) {
            mInternationalWatersAdapter.loadMoreEnd()
            return
        }
        for(item in mData){
            mInternationalWatersAdapter.addData(item)
        }
    }

    /**
     * Selection is exclusive: for position 1 in three items the flags become false, true, false,
     * and item 1's name becomes the title and its type becomes mDataRange. A position outside the
     * list clears every flag, leaves mDataRange unchanged and still refreshes.
     */
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) {
            return
        }
        if (instanceBean.titleListPopupWindowList.isEmpty()) {
            return
        }
        for (i in 0 until instanceBean.titleListPopupWindowList.size) {
            instanceBean.titleListPopupWindowList[i].isSelect = (position == i)
            if (position == i) {
                requireView().findViewById<TextView>(R.id.tv_tool_bar_title).text =
                    instanceBean.titleListPopupWindowList[i].name
                mDataRange = instanceBean.titleListPopupWindowList[i].type
            }
        }
        refreshListData()
    }

    /**
     * position must be a valid index into sortDialogList. Only the selection flags and header
     * arrow are changed here; the request sends the inherited mSort.
     */
    override fun onListSortDialogClick(position: Int) {
        if (instanceBean.sortDialogList.isEmpty()) {
            return
        }
        for (item in instanceBean.sortDialogList) {
            item.isSelect = false
        }
        instanceBean.sortDialogList[position].isSelect = true
        switchScreenArrow(
            instanceBean.sortDialogList[position].id,
            instanceBean.sortDialogList[position].arrowNum,
            instanceBean.sortDialogList[position].title
        )
        refreshListData()
    }

    /**
     * The stored filter items are replaced by the dialog's list, and the request parameters in
     * mScreensList are rebuilt from it. An empty result is ignored, so the previous filters stay
     * in force.
     */
    override fun onTwoLevelsListScreenDialogClick(twoLevelsListScreenDialogList: ArrayList<TwoLevelsListScreenItem>) {
        if (twoLevelsListScreenDialogList.isEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(twoLevelsListScreenDialogList)
        mScreensList.clear()
        mScreensList.addAll(
            CRMDataUtils.screenTwoLevelsListScreenDialogData(
                instanceBean.twoLevelsListScreenDialogList
            )
        )
        refreshListData()
    }

    /**
     * An unchecked cast: a reply of any other type yields null and is ignored.
     */
    private fun setTwoLevelsListScreenDialogList(data: Any?) {
        val mData = data as? ArrayList<AppPartnerListScreenParamItem.Bean>
        if (mData.isNullOrEmpty()) {
            return
        }
        // Converted conditions are only added while the list is still empty; this method never clears it.
        if (instanceBean.twoLevelsListScreenDialogList.isNotEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.addAll(
            CRMDataUtils.getTwoLevelsListScreenDialogData(
                mData
            )
        )
    }

    /**
     * The caller's intoType is ignored; the base handler always receives 2.
     */
    override fun onDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        super.onDuplicateCheckingToolsClick(2, parentFragment)

    }

    /**
     * As with the other duplicate check, the base handler always receives 2 whatever intoType is.
     */
    override fun onCrossSubjectDuplicateCheckingToolsClick(
        intoType: Int,
        parentFragment: BaseMainFragment?
    ) {
        super.onCrossSubjectDuplicateCheckingToolsClick(2, parentFragment)
    }

    /*********************************** 设置客户顶部数据 badge *****************************************/

    /**
     * @param data 客户头部数据 (待跟进 所有客户 私有)
     */
    private fun setCustomerListTopData(data: Any?) {
        // An empty or unreadable dictionary replaces this fragment with AbnormalFragment, because
        // the title menu and mDataRange cannot be set without it.
        val customerListTopList = data as? ArrayList<SystemDictGetItem.Bean>
        if (customerListTopList.isNullOrEmpty()) {
            this.startWithPop(AbnormalFragment.newInstance())
            return
        }
        inflateVsToolBarListTitle()
        inflateVsSearchLayoutFilter()
        // The last entry with isDefault "1" wins; with flags "0", "1", "1" the index is 2, and
        // with none set it stays 0.
        var mDefaultIndex = 0
        instanceBean.titleListPopupWindowList.clear()
        for (i in 0 until customerListTopList.size) {
            instanceBean.titleListPopupWindowList.add(
                TitleListPopupWindowItem(
                    customerListTopList[i].id.toString(),
                    customerListTopList[i].name.toString(),
                    customerListTopList[i].isDefault == "1",
                    customerListTopList[i].value.toString()
                )
            )
            if (customerListTopList[i].isDefault == "1") {
                mDefaultIndex = i
            }
        }
        mDataRange = instanceBean.titleListPopupWindowList[mDefaultIndex].type
        requireView().findViewById<TextView>(R.id.tv_tool_bar_title).text =
            instanceBean.titleListPopupWindowList[mDefaultIndex].name
    }

    /**
     * Stored even when empty; an empty or missing list replaces this fragment with
     * NullJurisdictionFragment.
     */
    private fun setCustomerListCustomerPool(data: Any?) {
        mCustomerListCustomerPoolList = data as? ArrayList<CustomerListCustomerPoolItem.Bean>
        if (mCustomerListCustomerPoolList.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        switchInternationalWatersPopupWindowList()
    }

    /**
     * 切换 公海list
     */
    private fun switchInternationalWatersPopupWindowList() {
        // Needs both the pool id (from a list page) and the pool list. Both replies call this
        // method, so whichever arrives second builds the menu.
        if (mInternationalWatersId.isBlank()) {
            return
        }
        val mWaterList = mCustomerListCustomerPoolList
        if (mWaterList.isNullOrEmpty()) {
            return
        }
        inflateVsInternationalWatersFilter()
        var index = -1
        mInternationalWatersPopupWindowList.clear()
        for (i in 0 until mWaterList.size) {
            // The item's type field carries the pool's customerUnassignedCount, which the header
            // shows beside the name.
            mInternationalWatersPopupWindowList.add(
                TitleListPopupWindowItem(
                    id = mWaterList[i].id,
                    name = mWaterList[i].name,
                    isSelect = mWaterList[i].id == mInternationalWatersId,
                    type = mWaterList[i].customerUnassignedCount
                )
            )
            if (mWaterList[i].id == mInternationalWatersId) {
                index = i
            }
        }
        if (mInternationalWatersPopupWindowList.isEmpty()) {
            setTvInternationalWatersNumberAndTitle("", "")
        } else {
            // An id missing from the pool list falls back to the first pool: with pools a, b, c
            // and id "x", pool a is selected and its id and name replace the current ones.
            if (index == -1) {
                index = 0
                mInternationalWatersPopupWindowList[index].isSelect = true
            }
            mInternationalWatersId = mInternationalWatersPopupWindowList[index].id ?: ""
            mInternationalWatersName = mInternationalWatersPopupWindowList[index].name ?: ""
            setTvInternationalWatersNumberAndTitle(
                mInternationalWatersPopupWindowList[index].name,
                mInternationalWatersPopupWindowList[index].type
            )
        }
    }

    /** 删除Item*/
    private fun deleteItem(deleteId: String?) {
        // Only the first row with a matching id is removed.
        val mData = mInternationalWatersAdapter.data
        if (mData.isEmpty()) {
            return
        }
        if (deleteId.isNullOrBlank()) {
            return
        }
        for (i in 0 until mData.size) {
            if (mData[i].id == deleteId) {
                mInternationalWatersAdapter.remove(i)
                break
            }
        }
    }

    /**
     *  编辑&新建后 更新当前item数据
     */
    private fun upItemData(item: CustomerListDataItem.Bean? = null) {
        // Only customerName, cooperate and addressDetail are copied into the first matching row;
        // other fields keep their listed values.
        if (item == null) {
            return
        }
        val mData = mInternationalWatersAdapter.data
        if (item.id.isNullOrEmpty() || mData.isEmpty()) {
            return
        }
        for (i in 0 until mData.size) {
            if (mData[i] != null && mData[i].id == item.id) {
                mData[i].customerName = item.customerName
                mData[i].cooperate = item.cooperate
                mData[i].addressDetail = item.addressDetail
                mInternationalWatersAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /** 判断是否有权限  如果有权限显示操作按钮 否则显示没有权限页面**/
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // A missing or empty permission list replaces this fragment with NullJurisdictionFragment.
        val jurisdictionList = data as? ArrayList<JurisdictionBaseData>
        if (jurisdictionList.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        // 顶部添加按钮
        val mIsCanSearch = setToolBarRightViewJurisdiction(6, jurisdictionList)
        if (!mIsCanSearch) {
            return
        }
        mCommonListToolBarRightViewJurisdictionData.isSearchJurisdiction = false
        inflateVsToolBarRightSearchAddMore(false)
    }

    /**
     * 搜索
     */
    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        // Only records the text; the request is sent when the search button triggers
        // onInflateVsSearchLayoutFilterSearchClick.
        mKeyWord = etString ?: ""
    }

    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    /*********************************** 设置公海list ************************************************/

    private fun showInternationalWatersPopupWindow(mData: ArrayList<TitleListPopupWindowItem>? = null) {
        // The popup is built on the first call only; later calls pass the new list through
        // upDataList. Its click handler reads mInternationalWatersPopupWindowList rather than
        // mData, so the menu is expected to be shown with that field.
        if (mData.isNullOrEmpty()) {
            return
        }
        if (mInternationalWatersPopupWindow == null) {
            mInternationalWatersPopupWindow = InternationalWatersPopupWindow(requireContext())
                .onItemClickListener(mData,
                    object : InternationalWatersPopupWindow.OnTitleListPopupWindowListener {
                        // Selects one pool, updates the header and both id and name fields, then
                        // reloads the first page for that pool.
                        override fun onItemClick(position: Int) {
                            if (mInternationalWatersPopupWindowList.isEmpty()) {
                                return
                            }
                            for (i in 0 until mInternationalWatersPopupWindowList.size) {
                                mInternationalWatersPopupWindowList[i].isSelect =
                                    (position == i)
                                if (position == i) {
                                    setTvInternationalWatersNumberAndTitle(
                                        mInternationalWatersPopupWindowList[i].name,
                                        mInternationalWatersPopupWindowList[i].type
                                    )
                                    mInternationalWatersId =
                                        mInternationalWatersPopupWindowList[i].id ?: ""
                                    mInternationalWatersName =
                                        mInternationalWatersPopupWindowList[i].name ?: ""
                                }
                            }
                            refreshListData()
                        }
                    }).setOnDismissListener(object : PopupWindow.OnDismissListener {
                    // The mask shown when the popup opens is hidden again on every dismissal,
                    // including taps outside.
                    override fun onDismiss() {
                        showAndHideInternationalWatersViewMask(false)
                    }
                })
        } else {
            mInternationalWatersPopupWindow?.upDataList(mData)
        }
        mInternationalWatersPopupWindow?.showPopupWindow(
            requireView().findViewById<CRMPriorityLinearLayout>(R.id.ll_international_waters),
            requireView().findViewById<CRMPriorityLinearLayout>(R.id.ll_international_waters),
            Gravity.BOTTOM
        )
        showAndHideInternationalWatersViewMask(true)
    }

    /*********************************** 设置点击事件 ************************************************/
    private fun startCustomerEditFragment(data: OCRData? = null) {
        // Creating a customer needs a selected pool and add permission; the pool's id and name are
        // passed so the new customer belongs to it.
        if (mInternationalWatersId.isBlank()) {
            return
        }
        if (!checkAddJurisdiction()){
            return
        }
        start(
            CustomerEditFragment.newInstance(
                2,
                businessCardResponseResult = data,
                internationalWatersId = mInternationalWatersId,
                internationalWatersName = mInternationalWatersName
            )
        )
    }

    override fun onClick(v: View?, viewId: Int) {
        when {
            viewId === R.id.tv_tool_bar_title -> {
                showTitleListPopupWindow(instanceBean.titleListPopupWindowList)
            }
            viewId === R.id.fl_tool_bar_right_search -> {
                start(
                    CommonSearchListFragment.newInstance(8)
                )
            }
            viewId === R.id.ll_international_waters -> {
                showInternationalWatersPopupWindow(mInternationalWatersPopupWindowList)
            }
            viewId === R.id.tv_international_waters_withdrawal_rule -> {
                /**  撤回规则  */
                if (mCustomerListCustomerPoolList.isNullOrEmpty()) {
                    return
                }
                // Opens the rules of the pool whose id matches the current selection; with no
                // match nothing happens.
                for (i in 0 until mCustomerListCustomerPoolList!!.size) {
                    if (mCustomerListCustomerPoolList?.get(i)?.id.equals(mInternationalWatersId)) {
                        start(
                            WithdrawalRuleFragment.newInstance(
                                mCustomerListCustomerPoolList!![i].customerPoolMessageVOList,
                                mCustomerListCustomerPoolList!![i].poolTransferRulesMessageVOList
                            )
                        )
                        break
                    }
                }
            }
            viewId === R.id.tv_international_waters_high_seas_journal -> {
                // 公海日志
                if (mInternationalWatersId.isBlank()) {
                    return
                }
                start(HighSeasJournalFragment.newInstance(mInternationalWatersId))
            }

            viewId === R.id.fl_tool_bar_right_more -> {
                showBottomMoreListDialog()
            }
            viewId === R.id.cl_title_sort_filter_sort -> {
                showListSortDialog(instanceBean.sortDialogList)
            }
            viewId === R.id.cl_title_sort_filter_screen -> {
                // 筛选
                if (instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                    return
                }
                showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
            }
            viewId === R.id.cl_title_sort_filter_source -> {
                showListSourceDialog(instanceBean.sourceDialogList)
            }
            viewId === R.id.fl_tool_bar_right_add -> {
                // Called without OCR data, so the edit screen opens with no business card result.
                startCustomerEditFragment()
            }
        }
    }

    override fun onDataSuccessed(url: String?, data: Any?) {
        // The base handler runs first; then replies are matched by URL. mJurisdictionType is a
        // runtime value, so it is compared like the constant URLs, and unmatched URLs are left to
        // the base class.
        super.onDataSuccessed(url, data)
        when (url) {
            CRMApiUrl.CRM_APP_CUSTOMER_APP_CONDITION -> {
                setTwoLevelsListScreenDialogList(data)
            }
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {
                setCustomerListTopData(data)
            }
            CRMApiUrl.CRM_PC_CUSTOMER_LIST_CUSTOMER_POOL -> {
                setCustomerListCustomerPool(data)
            }
        }
    }
}
