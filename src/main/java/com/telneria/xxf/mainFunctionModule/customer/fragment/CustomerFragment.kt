/*
 * Shows a paged list of customer records on top of CommonListFragment and also serves as a
 * customer picker. It reads a CustomerInstanceBean from the arguments, asks CustomerPresenter for
 * toolbar ranges, permissions, filter conditions and pages of customers, and draws the rows
 * through CustomerAdapter. Replies come back through onDataSuccessed, refreshData and
 * loadMoreData, which route each request to a setter that fills instanceBean's lists. intoType
 * picks the mode: 2 single-selects a customer for a follow-up, 3 returns the tapped customer as a
 * fragment result, 4 multi-selects related customers, and other values open customer details. The
 * current selection lives in instanceBean.followRelatedBusinessItem, and RxBus events that arrive
 * while the screen is hidden are parked in flags and replayed in onHiddenChanged.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.adapter.CustomerAdapter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.customer.listener.OnCustomerAdapterListener
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionSettingItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.platform.h5.pulgin.bus.RxBus
import java.util.ArrayList
import java.util.HashMap

class CustomerFragment : CommonListFragment(),
    BookPickFragment.OnBookPickConfirmClickListener,
    OnCustomerAdapterListener {

    companion object {

        /**
         * Stores the bean under "BEAN", which initView reads back; a null bean becomes a fresh
         * CustomerInstanceBean there.
         */
        fun newInstance(bean: CustomerInstanceBean? = null): CustomerFragment {
            val fragment = CustomerFragment()
            val args = Bundle()
            args.putSerializable("BEAN", bean)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Registered in initPresenter; its replies reach onDataSuccessed, refreshData and
     * loadMoreData.
     */
    private val mCustomerPresenter: CustomerPresenter = CustomerPresenter()
    /**
     * Used here only for the partner relation request in the confirm button's intoType 4 branch.
     */
    private val mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    /**
     * Looked up from the adapter's empty view in initEventListener and made visible after each
     * refresh.
     */
    private var llEmptyRoot: View? = null
    /**
     * Hidden until the add permission is known to be granted, in refreshData or
     * onSuccessedJurisdiction.
     */
    private var btnNewEmptyView: EasyButton? = null
    /**
     * Stays null until the first location toggle in switchIvLocation, so refreshListData skips the
     * map update until then.
     */
    private var mCustomerItemMapFragment: CustomerItemMapFragment? = null
    /**
     * Holds all per-screen state: mode, sort, source, filters, keyword and selection. initView
     * replaces it with the bean from the arguments.
     */
    private var instanceBean: CustomerInstanceBean = CustomerInstanceBean()
    /**
     * The adapter is given this fragment as its listener.
     */
    private val mCustomerAdapter = CustomerAdapter(this)

    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
        addPresenter(mCurrencyPresenter)
    }

    override fun registerRxBus() {
        // The subscription is handed to addDisposable, and every event is dropped once the
        // fragment is destroyed.
        addDisposable(RxBus.getDefault().toObservable(CustomerEvent::class.java).subscribe {
            it ?: return@subscribe
            if (mFragmentIsDestroy) return@subscribe
            when {
                it.isDelete -> {
                    // The flag is set first and cleared at once if the list is visible; otherwise
                    // onHiddenChanged picks it up when the fragment is shown again.
                    isRxBusDelete = true
                    isRxBusId = it.deleteId ?: ""
                    if (isVisible) {
                        isRxBusDelete = false
                        deleteItem(isRxBusId)
                    }
                }

                it.isRefresh -> {
                    isRxBusRefresh = true
                    if (isVisible) {
                        isRxBusRefresh = false
                        refreshListData()
                    }
                }

                it.isChange -> {
                    // Takes the event only when its kind matches the mode: intoType 4 (multi)
                    // accepts events without isChangeSingle, intoType 2 (single) accepts events
                    // with it. For example, intoType 2 with isChangeSingle false is ignored. &&
                    // binds tighter than ||, so each mode is checked as a pair.
                    if (instanceBean.intoType == 4 && !it.isChangeSingle ||
                        instanceBean.intoType == 2 && it.isChangeSingle
                    ) {
                        it.mBusinessBean?.let { itBean ->
                            instanceBean.followRelatedBusinessItem = itBean
                            // Only redraws the rows; the rows' isSelect values are not recomputed
                            // from the new selection here.
                            upScreenListData()
                            // Shows the count of selected entries against the maximum, using 0
                            // when no list exists.
                            setTvListSelectBottomNumber(instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                                ?: 0, instanceBean.selectMaxNumber)
                        }
                    }
                }

                // Patches one row in place instead of reloading the page.
                it.isChangeItemBean -> upItemData(it.itemBean)
            }
        })
    }

    /**
     * Replays work that was deferred while the fragment was hidden. Because this is a when, only
     * one branch runs each time the fragment is shown: if both a refresh and a delete are pending,
     * the refresh runs and the delete waits for the next show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mFragmentIsDestroy) return
        if (!hidden) {
            when {
                isRxBusRefresh -> {
                    isRxBusRefresh = false
                    refreshListData()
                }

                isRxBusDelete -> {
                    isRxBusDelete = false
                    deleteItem(isRxBusId)
                }

                // Set just before the person picker opens; on return, the filter dialog is rebuilt
                // from the temporary list and the chosen person, then shown again.
                instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog -> {
                    instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog = false
                    val list: ArrayList<TwoLevelsListScreenItem> = CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(instanceBean.temporaryTwoLevelsListScreenDialogList,
                        instanceBean.setPersonInChargeId,
                        instanceBean.setPersonInChargeName,
                        "")
                    showTwoLevelsListScreenDialog(list)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // instanceBean and isBuriedPoint are set before super.initView runs.
        instanceBean = arguments?.getSerializable("BEAN") as? CustomerInstanceBean ?: CustomerInstanceBean()
        // Later selection edits go to the object returned by cloneFollowRelatedBusinessItemBean,
        // not to the one stored in the arguments.
        instanceBean.followRelatedBusinessItem = CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
        // Only intoType 1 turns on isBuriedPoint.
        isBuriedPoint = instanceBean.intoType == 1
        super.initView(savedInstanceState)
    }

    override fun initAnimationEndData() {
        // The super version is called because this class overrides showLoadingDialog with an empty
        // body.
        super.showLoadingDialog()
        refreshListData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        when (instanceBean.intoType) {
            // The two selection modes turn on row selection and the bottom bar with its
            // selected/max counter.
            2, 4 -> {
                mCustomerAdapter.setIsSelectItem(true)
                mCustomerAdapter.setSingleTeam(instanceBean.isSingleTeam)
                mCustomerAdapter.setTeamShow(instanceBean.isTeamShow)
                inflateVsSelectBottomFilter()
                setTvListSelectBottomNumber(instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                    ?: 0,
                    instanceBean.selectMaxNumber)
            }
        }
        // Appends the default sort options; onListSortDialogClick indexes into this list.
        instanceBean.sortDialogList.addAll(CRMDataUtils.getSortDialogList())
        // The three requests below are answered in onDataSuccessed: toolbar ranges, permission
        // config and filter conditions.
        mCustomerPresenter.getCustomerListTopData()
        mCustomerPresenter.getJurisdctionList(mJurisdictionType)
        mCustomerPresenter.getTwoLevelsListScreenDialogList()
    }

    /**
     * Removes only the first row whose id matches. An empty list or a blank id does nothing.
     */
    private fun deleteItem(id: String?) {
        val adapter = mCustomerAdapter
        val data = adapter.data
        if (data.isEmpty()) return
        if (id.isNullOrBlank()) return
        for (indexOf in data.indices) {
            val dataIndexOf = data[indexOf]
            if (dataIndexOf.id == id) {
                adapter.remove(indexOf)
                break
            }
        }
    }

    /**
     * Copies seven display fields onto the matching row and notifies only that row. Null rows are
     * skipped, and a null bean or an empty id does nothing.
     */
    private fun upItemData(itemBean: CustomerListDataItem.Bean? = null) {
        itemBean ?: return
        val adapter = mCustomerAdapter
        val data = adapter.data
        if (itemBean.id.isNullOrEmpty() || data.isEmpty()) return
        for (indexOf in data.indices) {
            val dataIndexOf = data[indexOf] ?: continue
            if (dataIndexOf.id == itemBean.id) {
                dataIndexOf.red = itemBean.red
                dataIndexOf.customerName = itemBean.customerName
                dataIndexOf.custCompanyId = itemBean.custCompanyId
                dataIndexOf.principalNames = itemBean.principalNames
                dataIndexOf.customerLevel = itemBean.customerLevel
                dataIndexOf.cooperate = itemBean.cooperate
                dataIndexOf.addressDetail = itemBean.addressDetail
                adapter.notifyItemChanged(indexOf)
                break
            }
        }
    }

    /**
     * Sends the same values under both the plural and singular keys, plus the team ids, as an OK
     * result, then closes this screen. Called with no arguments, it sends empty strings and a null
     * team list.
     */
    private fun onResultListData(ids: String? = "", names: String? = "", teamIds:ArrayList<String>? = null) {
        val bundle = Bundle()
        bundle.putString("ID_S", ids.toString())
        bundle.putString("NAME_S", names.toString())
        bundle.putString("ID", ids.toString())
        bundle.putString("NAME", names.toString())
        bundle.putStringArrayList("TEAM_ID_S", teamIds)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    override fun initAdapter(): BaseQuickAdapter<*, *> = mCustomerAdapter

    override fun initEventListener() {
        super.initEventListener()
        // The lookups run after super.initEventListener; if the adapter has no empty view, both
        // stay null and the later visibility changes do nothing.
        llEmptyRoot = mCustomerAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        btnNewEmptyView = mCustomerAdapter.emptyView?.findViewById(R.id.btn_new)
        // The label is formatted with the module name for type 2.
        btnNewEmptyView?.text = getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(2))
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                // Tapping the empty view's button opens the editor through the same permission
                // check as the toolbar's add button.
                startCustomerEditFragment()
            }
        })
    }

    override fun refreshListData() {
        super.refreshListData()
        // Sends the current range, sort, source, filters, keyword and association bean with the
        // refresh tag.
        mCustomerPresenter.getCustomerList(mRefreshTag,
            pageNumber,
            pageSize,
            instanceBean.dataRange,
            mSort,
            instanceBean.screensList,
            instanceBean.mSource,
            instanceBean.writeOnly,
            instanceBean.keyWord,
            instanceBean.requestAssociatedBean)
        // Keeps the map view, once it exists, on the same range, sort, filters and keyword; a null
        // keyword is sent as "".
        mCustomerItemMapFragment?.upListData(instanceBean.dataRange, mSort, instanceBean.screensList, instanceBean.keyWord ?: "")
    }

    override fun loadMoreListData() {
        super.loadMoreListData()
        // Same query as refreshListData, but with the load-more tag; the map fragment is not
        // updated.
        mCustomerPresenter.getCustomerList(mLoadMoreTag,
            pageNumber,
            pageSize,
            instanceBean.dataRange,
            mSort,
            instanceBean.screensList,
            instanceBean.mSource,
            instanceBean.writeOnly,
            instanceBean.keyWord,
            instanceBean.requestAssociatedBean)
    }

    override fun refreshData(data: Any?) {
        val clueData = data as? AppCustomerFindAppCustomerItem.Bean
        // Rows are marked against the current selection before they replace the adapter's data.
        mCustomerAdapter.setNewData(inspectScreenListData(clueData?.data))
        setSourceDialogData(clueData)
        // Shown after every refresh.
        llEmptyRoot?.visibility = View.VISIBLE
        // The new-record button appears only when add permission was granted.
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the source options only while the list is empty and the response has rows, so they
     * are built once per range. onTitleListPopupWindowClick clears the list to force a rebuild.
     * Titles read "name(count)"; for example, name "A" with countNum 5 becomes "A(5)".
     */
    private fun setSourceDialogData(clueData: AppCustomerFindAppCustomerItem.Bean?) {
        if (clueData != null && !clueData.data.isNullOrEmpty()) {
            inflateVsTitleSortFilter(true, true)
            if (instanceBean.sourceDialogList.isEmpty()) {
                val countNumList = clueData.countNumList ?: return
                val listCount = countNumList.size
                for (i in 0 until listCount) {
                    val itemData = countNumList[i]
                    if (i == 0) {
                        // The first source is applied to the header and is the only one created as
                        // selected.
                        switchSource(itemData.id, itemData.name + "(" + itemData.countNum + ")")
                        instanceBean.sourceDialogList.add(ListSortDialogItem(itemData.id,
                            itemData.name + "(" + itemData.countNum + ")",
                            true,
                            0))
                    } else {
                        instanceBean.sourceDialogList.add(ListSortDialogItem(itemData.id,
                            itemData.name + "(" + itemData.countNum + ")",
                            false,
                            0))
                    }

                }
            }

        }
    }

    /**
     * An empty page ends load-more; otherwise marked rows are appended.
     */
    override fun loadMoreData(data: Any?) {
        val cluePoolPickItem = data as? AppCustomerFindAppCustomerItem.Bean
        if (cluePoolPickItem?.data.isNullOrEmpty()) {
            mCustomerAdapter.loadMoreEnd()
        } else {
            mCustomerAdapter.addData(inspectScreenListData(cluePoolPickItem?.data) ?: return)
        }
    }

    /**
     * Selects the tapped range, shows its name in the title and stores its type as dataRange. If
     * position is out of range, nothing is selected and dataRange keeps its old value.
     */
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) return
        instanceBean.titleListPopupWindowList.isNullOrEmpty().apply {
            if (this) return
        }
        for (i in instanceBean.titleListPopupWindowList.indices) {
            instanceBean.titleListPopupWindowList[i].isSelect = position == i
            if (position == i) {
                view!!.findViewById<TextView>(R.id.tv_tool_bar_title)?.apply {
                   this.text=   instanceBean.titleListPopupWindowList[i].name
                }
                instanceBean.dataRange = instanceBean.titleListPopupWindowList[i].type
            }
        }
        mCustomerAdapter.setIsCharge(instanceBean.dataRange)
        // Clears the source options and resets mSource to "1", so the next refreshData rebuilds
        // the options for the new range.
        instanceBean.sourceDialogList.clear()
        instanceBean.mSource = "1"
        refreshListData()
    }

    /**
     * Makes the sort single-choice and applies the chosen entry's id, arrow and title. position
     * must be a valid index into sortDialogList.
     */
    override fun onListSortDialogClick(position: Int) {
        instanceBean.sortDialogList.isNullOrEmpty().apply {
           if (this) return
        }
        for (item in instanceBean.sortDialogList) {
            item.isSelect = false
        }
        instanceBean.sortDialogList[position].isSelect = true
        switchScreenArrow(instanceBean.sortDialogList[position].id, instanceBean.sortDialogList[position].arrowNum, instanceBean.sortDialogList[position].title)
        refreshListData()
    }

    /**
     * Single-choice source pick; the chosen id, as a string, becomes the mSource query parameter.
     */
    override fun onListSourceDialogClick(position: Int) {
       instanceBean.sourceDialogList.isNullOrEmpty().apply {
           if (this) return
       }
        for (item in instanceBean.sourceDialogList) {
            item.isSelect = false
        }
        instanceBean.sourceDialogList[position].isSelect = true
        switchSource(instanceBean.sourceDialogList[position].id, instanceBean.sourceDialogList[position].title)
        instanceBean.mSource=instanceBean.sourceDialogList[position].id.toString()
        refreshListData()
    }

    /**
     * Keeps the dialog's selections so the dialog reopens with them, and rebuilds screensList, the
     * filter sent with the query, from those selections.
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        list.isEmpty().apply {
            if (this) return
        }
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        instanceBean.screensList.clear()
        instanceBean.screensList.addAll(CRMDataUtils.screenTwoLevelsListScreenDialogData(instanceBean.twoLevelsListScreenDialogList))
        refreshListData()
    }

    /**
     * Saves the dialog state in the temporary list while the person picker is open. The current
     * principal id is taken from the child entry coded "principal" under the parent coded
     * "principal"; the last match wins, and "" is used when there is none. The flag set at the end
     * makes onHiddenChanged reopen the dialog when this screen is shown again.
     */
    override fun onTwoLevelsListScreenJumpToRadioDialogClick(code: String?, list: ArrayList<TwoLevelsListScreenItem>?) {
        list.isNullOrEmpty().apply {
            if (this) return
        }
        instanceBean.temporaryTwoLevelsListScreenDialogList.clear()
        instanceBean.temporaryTwoLevelsListScreenDialogList.addAll(list ?: return)
        var principalId = ""
        for (twoLevelsListScreenItem in list) {
            when (twoLevelsListScreenItem.code) {
                "principal" -> {
                    for (twoLevelsChildListScreenItem in twoLevelsListScreenItem.list
                        ?: continue) {
                        when (twoLevelsChildListScreenItem.code) {
                            "principal" -> {
                                principalId = twoLevelsChildListScreenItem.id ?: ""
                            }
                        }
                    }
                }
            }
        }
        val bookPickFragment = BookPickFragment.newInstance(getString(R.string.crm_name_select_the_person_in_charge),
            false,
            arrayListOf(principalId),
            1,
            false,
            true,
            false)
        // Confirming in the picker calls back onPickConfirmClick.
        bookPickFragment.mOnBookPickConfirmClickListener = this
        start(bookPickFragment)
        instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog = true
    }

    /**
     * Appends the converted filter conditions; a null or empty reply, or one that is not an
     * ArrayList, is ignored.
     */
    private fun setTwoLevelsListScreenDialogList(data: Any?) {
        val twoLevelsListScreenItems = data as? ArrayList<TwoLevelsListScreenItem>
        twoLevelsListScreenItems.isNullOrEmpty().apply {
            if (this) return
        }
        instanceBean.twoLevelsListScreenDialogList.addAll(CRMDataUtils.getTwoLevelsListScreenDialogData(twoLevelsListScreenItems ?: return))
    }

    /**
     * An empty reply replaces this screen with AbnormalFragment. Otherwise it builds the range
     * options and picks the last entry whose isDefault is "1", or index 0 if none is. For example,
     * flags "0","1","1" give index 2.
     */
    private fun setListTopData(data: Any?) {
        val topData = data as? ArrayList<SystemDictGetItem.Bean>
        if (topData.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
        } else {
            inflateVsToolBarListTitle()
            inflateVsSearchLayoutFilter()
            var defaultIndex = 0
            for (i in topData.indices) {
                instanceBean.titleListPopupWindowList.add(TitleListPopupWindowItem(topData[i].id.toString(), topData[i].name.toString(), topData[i].isDefault == "1", topData[i].value.toString()))
                if (topData[i].isDefault == "1") {
                    defaultIndex = i
                }
            }
            // The default range becomes the dataRange used by every later list query.
            instanceBean.dataRange = instanceBean.titleListPopupWindowList[defaultIndex].type
            view!!.findViewById<TextView>(R.id.tv_tool_bar_title)?.apply {
                this.text=   instanceBean.titleListPopupWindowList[defaultIndex].name
            }
            mCustomerAdapter.setIsCharge(instanceBean.dataRange)
        }
    }

    private fun upScreenListData() {
        // Redraws every row.
        mCustomerAdapter.notifyDataSetChanged()
    }

    /**
     * Adds the bean when isChangeType is true and removes it when it is false, matching on
     * relationBusinessId. In intoType 2 the list is cleared first, so isNotExist stays true:
     * selecting leaves exactly one entry and deselecting leaves none. The bottom counter is
     * updated afterward. Does nothing when there is no selection object.
     */
    private fun changeSelectFollowRelatedBusinessItemBean(isChangeType:Boolean  ,bean: FollowRelatedBusinessItem.Bean.BusinessBean) {
        instanceBean.followRelatedBusinessItem?.let {
            var isNotExist = true
            var existIndex = -1
            if (instanceBean.intoType == 2) {
                // single selection: only one related customer is kept
                it.relationBusinessList.clear()
            } else {
                for (index in it.relationBusinessList.indices) {
                    if (it.relationBusinessList[index].relationBusinessId == bean.relationBusinessId) {
                        isNotExist = false
                        existIndex = index
                        break
                    }
                }
            }
            if (isChangeType) {
                if (isNotExist) {
                    it.relationBusinessList.add(bean)
                }
            } else if (!isNotExist && existIndex > -1) {
                it.relationBusinessList.removeAt(existIndex)
            }
            setTvListSelectBottomNumber(it.relationBusinessList.size, instanceBean.selectMaxNumber)
        }
    }

    override fun onDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        // Always passes 2, whatever intoType the caller gave.
        super.onDuplicateCheckingToolsClick(2, parentFragment)
    }

    override fun onCrossSubjectDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        // Always passes 2, whatever intoType the caller gave.
        super.onCrossSubjectDuplicateCheckingToolsClick(2, parentFragment)
    }

    override fun onOCRScanResultCallBack(ocr: OCRData) {
        // A scan result opens the editor with the OCR data, behind the same permission check.
        startCustomerEditFragment(ocr)
    }

    /**
     * Does nothing until the range list has loaded. The first call reuses a
     * CustomerItemMapFragment already in the fragment manager, or creates one, seeds it with the
     * current range, sort and filters, and loads it into fl_content. Each call flips
     * lastLocationType; true shows the container and the first icon, false hides the container.
     */
    private fun switchIvLocation() {
        instanceBean.titleListPopupWindowList.isNullOrEmpty().apply {
            if (this) return
        }
        if (mCustomerItemMapFragment == null) {
            mCustomerItemMapFragment = if (findFragment(CustomerItemMapFragment::class.java) == null) {
                CustomerItemMapFragment.newInstance()
            } else {
                findFragment(CustomerItemMapFragment::class.java)
            }
            mCustomerItemMapFragment?.upData(instanceBean.dataRange, mSort, instanceBean.screensList)
            loadMultipleRootFragment(R.id.fl_content, 0, mCustomerItemMapFragment)
            showHideFragment(mCustomerItemMapFragment)
            mCustomerItemMapFragment?.setIsAddJurisdiction(mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction)
        }
        instanceBean.lastLocationType = !instanceBean.lastLocationType
        if (instanceBean.lastLocationType) {
            view!!.findViewById<ImageView?>(R.id.iv_title_sort_filter_location)?.setBackgroundResource(R.mipmap.crm_report_icon_039)
            view!!.findViewById<FrameLayout>(R.id.fl_content).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ImageView?>(R.id.iv_title_sort_filter_location)?.setBackgroundResource(R.mipmap.crm_report_icon_040)
            view!!.findViewById<FrameLayout>(R.id.fl_content).visibility = View.GONE
        }
    }

    private fun startCustomerEditFragment(ocrParam: OCRData? = null) {
        if (checkAddJurisdiction()) {
            // Opens the editor only when checkAddJurisdiction returns true; ocrParam is null for a
            // plain add.
            start(CustomerEditFragment.newInstance(into = 2, businessCardResponseResult = ocrParam))
        }
    }

    /**
     *获取列表权限设置
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // An empty or missing config replaces this screen with NullJurisdictionFragment. If
        // setToolBarRightViewJurisdiction returns false, the toolbar is not built.
        val successedJurisdiction = data as? ArrayList<JurisdictionSettingItem.Bean.ResultItem.CustomerConfig>
        successedJurisdiction.isNullOrEmpty().apply {
            if (this@apply) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return
            }
        }
        setToolBarRightViewJurisdiction(2, successedJurisdiction).apply {
            if (!this) {
                return
            }
        }
        when (instanceBean.intoType) {
            // The picker modes (2, 3 and 4) use the three-false variant of the toolbar buttons;
            // other modes pass a single false.
            2, 3, 4 -> {
                inflateVsToolBarRightSearchAddMore(false, false, false)
            }

            else -> {
                inflateVsToolBarRightSearchAddMore(false)
            }
        }
        // Add permission reveals the empty-view button and is passed on to the map fragment if it
        // already exists.
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
            mCustomerItemMapFragment?.setIsAddJurisdiction(true)
        }
    }

    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        // Only stores the keyword; the list reloads when the search action fires in
        // onInflateVsSearchLayoutFilterSearchClick.
        instanceBean.keyWord = etString ?: ""
    }

    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    override fun onClick(v: View?, viewId: Int) {
        when (viewId) {
            R.id.tv_tool_bar_title -> showTitleListPopupWindow(instanceBean.titleListPopupWindowList)
            R.id.fl_tool_bar_right_search -> {
                // The search screen follows the mode: 2 and 4 carry the current selection, 3 is
                // opened for a result with request code 1 (handled in onFragmentResult), and other
                // modes open a plain search.
                when (instanceBean.intoType) {
                    2 -> {
                        start(CommonSearchListFragment.newInstance(intoType = 9,
                            isFollowUp = true,
                            punchInRecordItem = instanceBean.punchInRecordItem,
                            mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem))
                    }

                    3 -> {
                        startForResult(CommonSearchListFragment.newInstance(intoType = 9,
                            isSelect = true),
                            1)
                    }

                    4 -> {
                        start(CommonSearchListFragment.newInstance(intoType = 9,
                            isSelect = true,
                            mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem))
                    }

                    else -> {
                        start(CommonSearchListFragment.newInstance(9))
                    }
                }

            }

            R.id.fl_tool_bar_right_add -> startCustomerEditFragment()

            R.id.fl_tool_bar_right_more -> showBottomMoreListDialog()

            R.id.cl_title_sort_filter_sort -> showListSortDialog(instanceBean.sortDialogList)

            R.id.cl_title_sort_filter_screen -> showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)

            R.id.cl_title_sort_filter_source -> showListSourceDialog(instanceBean.sourceDialogList)

            R.id.fl_title_sort_filter_location -> switchIvLocation()

            R.id.tv_list_select_bottom_confirm -> {
                // With no selection object, confirming only returns an empty result when the
                // screen was opened for one.
                if (instanceBean.followRelatedBusinessItem == null) {
                    if (instanceBean.isForResult) {
                        onResultListData()
                    }
                    return
                }
                val type = instanceBean.requestAssociatedBean?.type
                when (instanceBean.intoType) {
                    2 -> {
                        //跟进为单选
                        val checkFollowRelatedBusinessItemBeanList = instanceBean.followRelatedBusinessItem?.relationBusinessList
                        if (checkFollowRelatedBusinessItemBeanList.isNullOrEmpty()) {
                            if (instanceBean.isForResult) {
                                onResultListData()
                            }
                            return
                        }
                        // Single mode uses only the first selected entry.
                        val undefinedIds = checkFollowRelatedBusinessItemBeanList[0].relationBusinessId
                        val undefinedNames = checkFollowRelatedBusinessItemBeanList[0].relationBusinessName
                        val undefinedTeamIds = checkFollowRelatedBusinessItemBeanList[0].customerTeamList
                        if (instanceBean.isForResult) {
                            onResultListData( undefinedIds, undefinedNames, undefinedTeamIds)
                        } else {
                            // When not returning a result, the chosen customer is passed to a new
                            // follow-up record, with its team ids merged into one string.
                            start(SendFollowUpRecordFragment.newInstance(2,
                                undefinedNames.toString(),
                                undefinedIds.toString(),
                                CRMDataUtils.mergeCommaStringList(checkFollowRelatedBusinessItemBeanList[0].customerTeamList),
                                instanceBean.punchInRecordItem))
                        }
                    }

                    4 -> {
                        if (instanceBean.isForResult) {
                            val checkFollowRelatedBusinessItemBeanList = instanceBean.followRelatedBusinessItem?.relationBusinessList
                            if (checkFollowRelatedBusinessItemBeanList.isNullOrEmpty()) {
                                if (instanceBean.isForResult) {
                                    onResultListData()
                                }
                                return
                            }
                            // Builds parallel id and name lists, each merged by
                            // mergeCommaStringList, and one merged team string per entry that has
                            // teams. Entries without teams add nothing, so the team list can be
                            // shorter than the id list.
                            val relationBusinessIds = ArrayList<String?>()
                            val relationBusinessNames = ArrayList<String?>()
                            val customerTeamList = ArrayList<String>()
                            checkFollowRelatedBusinessItemBeanList.forEach {
                                relationBusinessIds.add(it.relationBusinessId)
                                relationBusinessNames.add(it.relationBusinessName)
                                if (it.customerTeamList != null && it.customerTeamList.size > 0) {
                                    customerTeamList.add(CRMDataUtils.mergeCommaStringList(it.customerTeamList))
                                }
                            }
                            onResultListData( CRMDataUtils.mergeCommaStringList(relationBusinessIds), CRMDataUtils.mergeCommaStringList(relationBusinessNames), customerTeamList)
                        } else {
                            // For a partner association, the relation is saved through the
                            // presenter, and onDataSuccessed closes the screen on success. teamId
                            // is the first element of the partner's team list, or "" when that
                            // list is null.
                            if (type == "partner") {
                                val id = instanceBean.requestAssociatedBean?.id ?: ""
                                var teamId = ""
                                val checkFollowRelatedBusinessItemBeanList = instanceBean.followRelatedBusinessItem?.relationBusinessList
                                val relationBusinessIds = CRMDataUtils.checkFollowRelatedBusinessItemId(checkFollowRelatedBusinessItemBeanList)
                                instanceBean.requestAssociatedBean?.teamId?.let {
                                    teamId = it[0] ?: ""
                                }
                                mCurrencyPresenter.getAppPartnerCustomerAddRelationCustomer(id, relationBusinessIds, teamId)
                            } else {
                                // Other associations post the selection on RxBus as a copy from
                                // cloneFollowRelatedBusinessItemBean, then close the screen.
                                RxBus.getDefault().post(SelectFollowUpObjectEvent().apply {
                                    relationBusinessType = CRMDataUtils.getBusinessTypeInt(2)
                                    bean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
                                })
                                pop()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDataSuccessed(requestId: String?, data: Any?) {
        super.onDataSuccessed(requestId, data)
        // Routes each reply by request id. mJurisdictionType is a field, so that branch matches
        // whatever id the permission request was sent with.
        when (requestId) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> setListTopData(data)
            CRMApiUrl.CRM_APP_CUSTOMER_APP_CONDITION -> setTwoLevelsListScreenDialogList(data)
            mJurisdictionType -> onSuccessedJurisdiction(data)
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER -> {
                // After linking customers to a partner, tells the partner details screen to
                // refresh its customers tab, then closes this one.
                RxBus.getDefault().post(PartnerDetailsEvent().apply {
                    isRelevantRefresh = true
                    typeList = arrayListOf(CommonDetailsFragment.mTabTitleCustomersStr)
                })
                pop()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 1 comes from the mode 3 search; its id and name are passed on, with
            // name defaulting to "- -".
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onResultListData(data.getString("ID", ""), data.getString("NAME", "- -"))
                }
            }
        }
    }

    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> = instanceBean.sortDialogList

    /**
     * isSelect is the value the row holds when the tap is handled, or false for a null bean. Mode
     * 2 goes through single-select handling, mode 3 returns the row immediately, mode 4 adds or
     * removes the row from the multi-selection, and other modes open customer details.
     */
    override fun onAdapterItemClick(view: View, position: Int, bean: AppCustomerFindAppCustomerItem.Bean.Data?) {
        val id = bean?.id
        val name = bean?.customerName
        val isSelect = bean?.isSelect ?: false
        when (instanceBean.intoType) {
            2 -> upDataSelectItem(bean, isSelect, id.toString(), name.toString())

            3 ->
                onResultListData(id.toString(), name.toString())

            4 -> {
                // Redraws only the tapped row; the other rows keep their state.
                mCustomerAdapter.notifyItemChanged(position)
                val userId = arrayListOf<String?>()
                // One entry for the clicked row: the first user's teamId, or "" when the row has
                // no users.
                mCustomerAdapter.data.forEach { item ->
                    if (item.isSelect && item === bean) {
                        item.userVOList?.takeIf { itBean -> itBean.isNotEmpty() }?.apply {
                            userId.add(this[0].teamId)
                        } ?: userId.add("")

                    }
                }
                val flRelatedBusinessItemBean: FollowRelatedBusinessItem.Bean.BusinessBean =
                    CRMDataUtils.setFlRelatedBusinessItemBean(CRMDataUtils.getBusinessTypeInt(2),
                        "0",
                        id,
                        name,
                        userId)
                // Adds the entry when the row is selected and removes it when it is not.
                changeSelectFollowRelatedBusinessItemBean(isSelect ,flRelatedBusinessItemBean)
            }

            else ->
                start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id.toString())))
        }
    }

    /**
     * In single-select mode, selecting a row first deselects every other row. It then collects one
     * team id per selected row (the first user's teamId, or "" when the row has no users) and
     * updates the single-entry selection.
     */
    private fun upDataSelectItem(bean: AppCustomerFindAppCustomerItem.Bean.Data?, isSelect: Boolean, id: String, name: String) {
        bean ?: return
        //因为单选，单选之后需要刷新全部的item
        if (isSelect) {
            cancelSelectItem(id)
        }
        val userId = arrayListOf<String?>()
        mCustomerAdapter.data.forEach { item ->
            if (item.isSelect) {
                item.userVOList?.takeIf { itBean -> itBean.isNotEmpty() }?.apply {
                    userId.add(this[0].teamId)
                } ?: userId.add("")

            }
        }
        val flRelatedBusinessItemBean: FollowRelatedBusinessItem.Bean.BusinessBean =
            CRMDataUtils.setFlRelatedBusinessItemBean(CRMDataUtils.getBusinessTypeInt(2),
                "0",
                id,
                name,
                userId)

        changeSelectFollowRelatedBusinessItemBean(isSelect ,flRelatedBusinessItemBean)

    }

    /**
     * Leaves isSelect true only on the row with a matching id, then redraws all rows. An empty
     * list or a blank id changes nothing.
     */
    private fun cancelSelectItem(id: String?) {
        val adapter = mCustomerAdapter
        val data = adapter.data
        if (data.isEmpty()) return
        if (id.isNullOrBlank()) return
        for (indexOf in data.indices) {
            data[indexOf].isSelect =data[indexOf].id ==id
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Marks each incoming row against the current selection. A row whose id matches a selected
     * entry becomes selected and takes that entry's isNotEdit and team ids; other rows are reset
     * to unselected with isNotEdit "0". Marking is skipped when there is no selection object.
     */
    private fun inspectScreenListData(itemDataList: List<AppCustomerFindAppCustomerItem.Bean.Data>?): ArrayList<AppCustomerFindAppCustomerItem.Bean.Data>? {
        if (instanceBean.followRelatedBusinessItem != null && itemDataList != null) {
            itemDataList.forEach { itemData ->
                var mIsNotEdit = "0"
                var mTeamId = arrayListOf<String?>()
                var mIsSelect = false
                instanceBean.followRelatedBusinessItem?.relationBusinessList?.forEach {
                    if (itemData.id == it.relationBusinessId) {
                        mIsNotEdit = it.isNotEdit
                        mTeamId = it.customerTeamList
                        mIsSelect = true
                    }
                }
                itemData.isNotEdit = mIsNotEdit
                itemData.isSelect = mIsSelect
                itemData.userVOList?.forEach { user ->
                    var isMy = false
                    // mTeamId is filled only from a matched entry, so a user's team can match only
                    // on rows that were already marked selected above.
                    mTeamId.forEach { teamId ->
                        if (user.teamId == teamId) {
                            isMy = true
                        }
                    }
                    if (isMy) itemData.isSelect = true
                }
            }
        }
        // The cast requires the incoming list to be an ArrayList or null.
        return itemDataList as ArrayList<AppCustomerFindAppCustomerItem.Bean.Data>?
    }

    /**
     * Empty on purpose, so loading requests routed through this class show nothing;
     * initAnimationEndData calls the super version directly.
     */
    override fun showLoadingDialog() {

    }

    /**
     * Takes the last non-null value in the map's iteration order, so a single pick yields that
     * person. With no person picked, the previous person-in-charge values stay. The filter dialog
     * is then rebuilt with that person under the "principal" code and shown again.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var bookCollectItem: BookCollectItem? = null
        for (entry in bookSelectedMap.entries) {
            if (entry.value != null) {
                bookCollectItem = entry.value
            }
        }
        if (bookCollectItem != null) {
            instanceBean.setPersonInChargeId = bookCollectItem.id.toString()
            instanceBean.setPersonInChargeName = bookCollectItem.userName.toString()
            instanceBean.setPersonInChargePositionName = bookCollectItem.departmentName.toString()
        }
        val list: ArrayList<TwoLevelsListScreenItem> = CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(instanceBean.temporaryTwoLevelsListScreenDialogList,
            instanceBean.setPersonInChargeId,
            instanceBean.setPersonInChargeName,
            "principal")
        showTwoLevelsListScreenDialog(list)
    }
}
