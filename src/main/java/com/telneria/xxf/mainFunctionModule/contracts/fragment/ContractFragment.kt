/*
 * Shows a pageable list of contract records and drives them through several modes chosen by
 * instanceBean.intoType. Values 2 and 4 turn on row selection with a bottom confirm bar, 3 hands a
 * picked record back to the caller, and other values open the detail page. initData sends three
 * requests (header dictionary, permissions, filter parameters), and onDataSuccessed sends each
 * reply by URL to setListTopData, setAppListScreenParam or onSuccessedJurisdiction. List pages
 * reach refreshData and loadMoreData, where inspectScreenListData marks rows already held in
 * followRelatedBusinessItem. RxBus events and returning child fragments update the shared
 * instanceBean state, and some updates wait until the fragment is visible again.
 */
package com.telneria.xxf.mainFunctionModule.contracts.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditRegionContentFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.contracts.adapter.ContractAdapter
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactModuleInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean.Bean.RecordBean
import com.telneria.xxf.mainFunctionModule.contracts.presenter.ContractPresenter
import com.telneria.xxf.mainFunctionModule.currency.fragment.DuplicateCheckNewFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContractItemViewListener
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.platform.h5.pulgin.bus.RxBus

class ContractFragment : CommonListFragment(),
    OnCrmAdapterCommonDetailsContractItemViewListener,
    BookPickFragment.OnBookPickConfirmClickListener {
    /**
     * Both presenters are registered in initPresenter, and their replies arrive through
     * onDataSuccessed.
     */
    private var mPresenter = ContractPresenter()
    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    /**
     * Holds every piece of mutable list state: mode, filters, sort items, keyword, header items
     * and the current selection. initView replaces this default from the fragment arguments.
     */
    private var instanceBean = ContractInstanceBean()// 传递参数
    private var llEmptyRoot: View? = null// 空视图
    private var btnNewEmptyView: EasyButton? = null// 空视图
    /**
     * The adapter gets this fragment as its item listener, so row taps come back as
     * onContractItemClick.
     */
    private var mAdapter = ContractAdapter(this)

    companion object {
        // A null bean is stored as it is, and initView then falls back to a fresh
        // ContractInstanceBean.
        fun newInstance(bean: ContractInstanceBean? = null): ContractFragment {
            val fragment = ContractFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
        addPresenter(mCurrencyPresenter)
    }

    override fun registerRxBus() {
        // The subscription goes through addDisposable, and each event is dropped once
        // mFragmentIsDestroy is set.
        addDisposable(
            RxBus.getDefault().toObservable(ContractEvent::class.java).subscribe {
                if (mFragmentIsDestroy) {
                    return@subscribe
                }
                if (null != it) {
                    if (it.isDelete) {
                        // A delete is first recorded in isRxBusDelete/isRxBusId. It runs at once
                        // only when the fragment is visible, and otherwise it waits for
                        // onHiddenChanged to run it on un-hide.
                        isRxBusDelete = true
                        isRxBusId = it.getDeleteId() ?: ""
                        if (isVisible) {
                            isRxBusDelete = false
                            deleteItem(isRxBusId)
                        }
                    } else if (it.isRefresh) {
                        isRxBusRefresh = true
                        if (isVisible) {
                            isRxBusRefresh = false
                            refreshListData()
                        }
                    } else if (it.isChange) {
                        // && binds tighter than ||, so this accepts a non-single change in
                        // multi-select mode 4 or a single change in mode 2. The event's bean then
                        // replaces the selection, and the current rows are re-marked against it.
                        if ((instanceBean.intoType == 4 && !it.isChangeSingle) || instanceBean.intoType == 2 && it.isChangeSingle) {
                            if (null != it.getmBusinessBean()) {
                                instanceBean.followRelatedBusinessItem = it.getmBusinessBean()
                                upScreenListData()
                                val relationBusinessList =
                                    instanceBean.followRelatedBusinessItem?.relationBusinessList
                                val size = relationBusinessList?.size ?: 0
                                setTvListSelectBottomNumber(size, instanceBean.selectMaxNumber)
                            }
                        }
                    } else if (it.isChangeItemBean) {
                        // A null item bean is ignored inside upItemData.
                        upItemData(it.getItemBean())
                    }
                }
            }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mFragmentIsDestroy) {
            return
        }
        // Only one pending action runs for each un-hide, in this order: refresh, then delete, then
        // reopening the filter dialog. If a refresh runs, a pending delete keeps its flag for a
        // later un-hide.
        if (!hidden) {
            // 刷新
            if (isRxBusRefresh) {
                isRxBusRefresh = false
                refreshListData()
            } else if (isRxBusDelete) {// 删除数据
                isRxBusDelete = false
                deleteItem(isRxBusId)
            } else if (instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog) {
                instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog = false
                // Rebuilds the saved filter copy with empty id/name/code values before the filter
                // dialog is shown again. The flag is set by
                // onTwoLevelsListScreenJumpToRadioDialogClick.
                val mutableList = CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(
                    instanceBean.temporaryTwoLevelsListScreenDialogList, "", "", ""
                )
                showTwoLevelsListScreenDialog(mutableList)
            }
        }
    }

    override fun initAnimationEndData() {
        // Calls the superclass version directly, because this class overrides showLoadingDialog as
        // a no-op. Only the first load gets the dialog.
        super.showLoadingDialog()
        refreshListData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before super.initView, because the base setup and isBuriedPoint read the mode
        // from instanceBean.
        instanceBean =
            arguments?.getSerializable("BEAN") as? ContractInstanceBean
                ?: ContractInstanceBean()

        // Later selection edits act on the bean that
        // CRMDataUtils.cloneFollowRelatedBusinessItemBean returns, not on the reference that came
        // in the arguments.
        instanceBean.followRelatedBusinessItem =
            CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)

        // isBuriedPoint is true only for intoType 1.
        isBuriedPoint = instanceBean.intoType == 1

        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Selection modes show the bottom bar with an "n of max" counter taken from the selection
        // passed in. For example, 2 preselected items with selectMaxNumber 5 show 2 and 5.
        if (instanceBean.intoType == 2 || instanceBean.intoType == 4) {
            // 选择模式
            mAdapter.setIsSelectItem(true)
            inflateVsSelectBottomFilter()
            val relationBusinessList = instanceBean.followRelatedBusinessItem?.relationBusinessList
            val size = relationBusinessList?.size ?: 0
            setTvListSelectBottomNumber(size, instanceBean.selectMaxNumber)
        }
        // The defaults are appended, not set, so this list is the same object that
        // getCommonSortDialogList returns and that onListSortDialogClick changes.
        instanceBean.sortDialogList.addAll(CRMDataUtils.getSortDialogList())// 添加过滤栏默认值
        // 头部选项
        mPresenter.getSystemDictGet()
        // 获取权限
        mPresenter.getJurisdctionList(mJurisdictionType)
        // 大区筛选
        mPresenter.getAppContractListScreenParam()
    }

    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    override fun initEventListener() {
        super.initEventListener()

        // The empty view's root and "new" button are looked up once here. refreshData and
        // onSuccessedJurisdiction later only change their visibility.
        llEmptyRoot = mAdapter.emptyView?.findViewById<View>(R.id.ll_empty_root)
        btnNewEmptyView = mAdapter.emptyView?.findViewById(R.id.btn_new)
        // The button label is built from the module name for module code 12.
        btnNewEmptyView?.text =
            getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(12))
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // 权限判断
                startEditFragment()
            }
        })
    }

    override fun refreshListData() {
        // The same request serves load-more; only the tag differs (mRefreshTag versus
        // mLoadMoreTag), and paging, range, sort, filters, keyword and association come from
        // current state each time.
        super.refreshListData()
        // 数据列表（下拉刷新）
        mPresenter.getContractList(
            mRefreshTag,
            pageNumber,
            pageSize,
            instanceBean.dataRange,
            mSort,
            instanceBean.screensList,
            instanceBean.writeOnly,
            instanceBean.keyWord,
            requestAssociatedBean = instanceBean.requestAssociatedBean
        )

        // 第一次请求数据
        if (isFistRefresh) {
            // 头部选项
            if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) {
                // Once isFistRefresh has been set by an earlier call, a refresh asks again for the
                // header dictionary or the filter parameters only if the earlier reply left that
                // list empty.
                mPresenter.getSystemDictGet()
            }
            // 二级筛选
            if (instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                mPresenter.getAppContractListScreenParam()
            }
        }
        isFistRefresh = true
    }

    override fun loadMoreListData() {
        super.loadMoreListData()
        // 数据列表（加载更多）
        mPresenter.getContractList(
            mLoadMoreTag,
            pageNumber,
            pageSize,
            instanceBean.dataRange,
            mSort,
            instanceBean.screensList,
            instanceBean.writeOnly,
            instanceBean.keyWord,
            requestAssociatedBean = instanceBean.requestAssociatedBean
        )
    }

    override fun refreshData(data: Any?) {
        // The reply is cast to ContractListDataBean.Bean. A different type or null records gives a
        // null list, which clears the adapter.
        val inspectScreenListData =
            inspectScreenListData((data as? ContractListDataBean.Bean)?.records)// 处理返回数据
        mAdapter.setNewData(inspectScreenListData)
        // 初始化空视图数据
        inflateVsTitleSortFilter()
        llEmptyRoot?.visibility = View.VISIBLE
        // The "new" button is shown only when permission data allows adding.
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }

    override fun loadMoreData(data: Any?) {
        val inspectScreenListData =
            inspectScreenListData((data as? ContractListDataBean.Bean)?.records)// 处理返回数据

        // A null or empty page ends paging. Otherwise each record is appended one by one after
        // being marked against the selection.
        if (inspectScreenListData.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
            return
        }
        for (bean in inspectScreenListData) {
            mAdapter.addData(bean)
        }
    }

    /**
     *  头部数据 点击
     */
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) {
            return
        }
        val titleListPopupWindowList = instanceBean.titleListPopupWindowList
        // 切换筛选头部类型
        if (titleListPopupWindowList.isNullOrEmpty()) {
            return
        }
        // Every item's isSelect is rewritten, so exactly one stays selected. A position outside
        // the list leaves all items cleared and dataRange unchanged, but the list still reloads.
        val lastIndex = titleListPopupWindowList.size
        for (i in 0 until lastIndex) {
            titleListPopupWindowList[i].isSelect = position == i
            // 头部标题
            if (position == i) {
                view?.findViewById<TextView>(R.id.tv_tool_bar_title)?.text =
                    titleListPopupWindowList[i].name
                //
                instanceBean.dataRange = titleListPopupWindowList[i].type
            }
        }
        refreshListData()
        return
    }

    /**
     *  排序 点击
     */
    override fun onListSortDialogClick(i: Int) {
        val sortDialogList = instanceBean.sortDialogList
        // i indexes sortDialogList directly, so it must be a valid position in the list built in
        // initData.
        if (sortDialogList.isNullOrEmpty()) {
            return
        }
        for (item in sortDialogList) {
            item.isSelect = false
        }
        sortDialogList[i].isSelect = true
        switchScreenArrow(
            sortDialogList[i].id,
            sortDialogList[i].arrowNum,
            sortDialogList[i].title
        )

        refreshListData()
    }

    /**
     *  二级筛选 点击
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        // An empty result is ignored, so the dialog cannot clear filters by sending nothing.
        // Otherwise the dialog items are replaced, and screensList is rebuilt from them before
        // reloading.
        if (list.isEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        instanceBean.screensList.clear()
        instanceBean.screensList.addAll(
            CRMDataUtils.screenTwoLevelsListScreenDialogData(instanceBean.twoLevelsListScreenDialogList)
        )

        refreshListData()
    }

    /**
     *  二级筛选 点击 跳转 单选
     */
    override fun onTwoLevelsListScreenJumpToRadioDialogClick(
        code: String?,
        list: ArrayList<TwoLevelsListScreenItem>?
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        // The list is copied to the temporary holder before leaving the page. Both return paths
        // (onFragmentResult and onPickConfirmClick) rebuild the dialog from this copy.
        instanceBean.temporaryTwoLevelsListScreenDialogList.clear()
        instanceBean.temporaryTwoLevelsListScreenDialogList.addAll(list)
        when (code) {
            "contractCustomer" -> {
                //  跳转 选择客户（项目）
                val instance = CommonEditRegionContentFragment.newInstance(12)
                startForResult(instance, instanceBean.regionContentCode)
            }
            "principal" -> {
                // Scans nested items for the current "principal" entry so the person picker opens
                // with it preselected; if there are several, the last match wins. If none is
                // found, the picked id list holds an empty string.
                var id = ""
                list.forEach {
                    if (it.code == "principal") {
                        if (!it?.list.isNullOrEmpty()) {
                            it.list?.forEach { bean ->
                                when (bean.code) {
                                    "principal" -> {
                                        id = bean.id ?: ""
                                    }
                                }
                            }
                        }
                    }
                }

                // 跳转选人
                val titleStr = getString(R.string.crm_name_select_the_person_in_charge)
                val bookPickFragment =
                    BookPickFragment.newInstance(
                        titleStr,
                        pickedIds = arrayListOf(id),
                        maxPickNum = 1,
                        isPickedCLose = true
                    )
                bookPickFragment.mOnBookPickConfirmClickListener = this@ContractFragment

                start(bookPickFragment)
            }
            else -> {
            }
        }
        // Set for every code, including ones that start nothing. onHiddenChanged uses it to reopen
        // the filter dialog when this page becomes visible again.
        instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog = true
        return
    }

    private fun setAppListScreenParam(data: Any?) {
        // The cast is unchecked, and a null or empty reply leaves the filter list as it was. Items
        // are appended, so this relies on refreshListData asking again only while the list is
        // empty.
        val list = data as? ArrayList<TwoLevelsListScreenItem>
        if (list.isNullOrEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.addAll(
            CRMDataUtils.getTwoLevelsListScreenDialogData(
                list
            )
        )
        // 合同签订时间 处理
        instanceBean.twoLevelsListScreenDialogList?.forEach {
            it?.list?.forEach { bean ->
                if (bean.itemType == 2) {
                    when (bean.code) {
                        "contractTime" -> {
                            bean.dateFormatType = 2
                            bean.dateFormatShowType = 2
                        }
                    }
                }
            }
            if (it.itemType == 2) {
                when (it.code) {
                    "contractTime" -> {
                        it.dateFormatType = 2
                        it.dateFormatShowType = 2
                    }
                }
            }
        }
    }

    /**
     * Changes the given records in place and returns the same list. Each record gets isSelect true
     * and the matching isNotEdit when its id equals a relationBusinessId, and false and "0"
     * otherwise. For example, with records A, B, C and a selection [B with isNotEdit "1"], only B
     * is selected and locked. Nothing changes when there is no selection bean or the list is
     * empty.
     */
    private fun inspectScreenListData(
        list: ArrayList<RecordBean>?
    ): ArrayList<RecordBean>? {
        // 处理已选择数据
        val followRelatedBusinessItem = instanceBean.followRelatedBusinessItem
        if (followRelatedBusinessItem != null && !list.isNullOrEmpty()) {
            list.forEach { bean ->
                var isSelected = false
                var notEdit = "0"
                if (null != followRelatedBusinessItem.relationBusinessList) {
                    for (bean1 in followRelatedBusinessItem.relationBusinessList) {
                        if (bean.id == bean1.relationBusinessId) {
                            isSelected = true
                            notEdit = bean1.isNotEdit
                        }
                    }
                }
                bean.isNotEdit = notEdit
                bean.isSelect = isSelected
            }
        }

        return list
    }

    private fun upScreenListData() {
        // Re-marks the rows already loaded, after the selection changes from outside, without a
        // new request.
        mAdapter.setNewData(inspectScreenListData(mAdapter.data as? ArrayList<RecordBean>))
    }

    /**
     * isChangeType true adds the business bean unless its id is already present, and false removes
     * the existing entry. In single-select mode 2 the list is cleared first, so it ends with the
     * new bean or, when isChangeType is false, empty. The bottom counter is updated after each
     * change.
     */
    private fun changeSelectFollowRelatedBusinessItemBean(
        isChangeType: Boolean,
        bean: FollowRelatedBusinessItem.Bean.BusinessBean
    ) {
        val followRelatedBusinessItem: FollowRelatedBusinessItem.Bean? =
            instanceBean.followRelatedBusinessItem
        if (null != followRelatedBusinessItem) {
            // 未在已选择列表中时可添加
            var isAdd = true
            var position = -1
            if (instanceBean.intoType != 2) {// 多选
                var i = 0
                // Linear search by relationBusinessId; position stays -1 when no entry matches,
                // which makes a removal a no-op.
                val j = followRelatedBusinessItem.relationBusinessList.size
                while (i < j) {
                    if (followRelatedBusinessItem.relationBusinessList[i].relationBusinessId == bean.relationBusinessId) {
                        isAdd = false
                        position = i
                        break
                    }
                    i++
                }
            } else {// 单选
                followRelatedBusinessItem.relationBusinessList.clear()
                isAdd = true
            }

            // 点击添加
            if (isChangeType) {
                if (isAdd) {
                    followRelatedBusinessItem.relationBusinessList.add(bean)
                }
            } else {// 点击取消
                if (!isAdd && position > -1) {
                    followRelatedBusinessItem.relationBusinessList.removeAt(position)
                }
            }
            setTvListSelectBottomNumber(
                followRelatedBusinessItem.relationBusinessList.size,
                instanceBean.selectMaxNumber
            )
        }
    }

    private fun setListTopData(data: Any?) {
        // A missing or empty dictionary replaces this page with AbnormalFragment.
        val list = data as? ArrayList<SystemDictGetItem.Bean>
        if (list.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        // 初始化
        inflateVsToolBarListTitle()

        inflateVsSearchLayoutFilter()

        // Items are appended. The default is the last entry whose isDefault is "1", or index 0
        // when none is, and it sets both dataRange and the toolbar title.
        var selectPosition = 0
        for (i in list.indices) {
            instanceBean.titleListPopupWindowList.add(
                TitleListPopupWindowItem(
                    list[i].id.toString(),
                    list[i].name.toString(),
                    list[i].isDefault == "1",
                    list[i].value.toString()
                )
            )
            // 获取Position
            if (list[i].isDefault == "1") {
                selectPosition = i
            }
        }
        // 头部标题
        instanceBean.dataRange = instanceBean.titleListPopupWindowList[selectPosition].type
        view?.findViewById<TextView>(R.id.tv_tool_bar_title)?.text =
            instanceBean.titleListPopupWindowList[selectPosition].name
        return
    }

    /**
     * 查重工具 点击  重写了父类方法，所以这里不用再次调用
     */
    override fun onDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        // 跳转查重
        start(DuplicateCheckNewFragment.newInstance(12))
    }

    /**
     * 跨主体查重工具 点击
     */
    override fun onCrossSubjectDuplicateCheckingToolsClick(
        intoType: Int,
        parentFragment: BaseMainFragment?
    ) {
        // Passes the fixed module code 12 instead of the incoming intoType.
        super.onCrossSubjectDuplicateCheckingToolsClick(
            12,
            parentFragment
        )
    }

    private fun onResultListData(
        ids: String?,
        names: String?,
        teamIds: ArrayList<String>? = null
    ) {
        // The same values go under both the ID_S/NAME_S and the ID/NAME keys. Because toString is
        // called on a nullable String, a null id or name is stored as the text "null". The
        // fragment is then popped.
        val bundle = Bundle()
        bundle.putString("ID_S", ids.toString())
        bundle.putString("NAME_S", names.toString())
        bundle.putString("ID", ids.toString())
        bundle.putString("NAME", names.toString())
        bundle.putStringArrayList("TEAM_ID_S", teamIds)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    /**
     * Removes only the first row whose id matches; a blank id or an empty list does nothing.
     */
    private fun deleteItem(s: String?) {
        val data = mAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (s.isNullOrBlank()) {
            return
        }
        val lastIndex = data.size
        for (i in 0 until lastIndex) {
            if (data[i].id == s) {
                mAdapter.remove(i)
                return
            }
        }
    }

    /**
     * Copies the eight displayed contract fields from the event bean into the row with the same
     * id, and then redraws only that position.
     */
    private fun upItemData(bean: RecordBean? = null) {
        if (null == bean) {
            return
        }
        val data = mAdapter.data
        if (TextUtils.isEmpty(bean.id)) {
            return
        }
        if (data.isNullOrEmpty()) {
            return
        }
        val lastIndex = data.size
        for (i in 0 until lastIndex) {
            if (null != data[i] && data[i].id == bean.id) {
                //
                data[i].contractBeginTime = bean.contractBeginTime
                data[i].contractEndTime = bean.contractEndTime
                data[i].contractMoney = bean.contractMoney
                data[i].contractName = bean.contractName
                data[i].contractStatus = bean.contractStatus
                data[i].contractStatusCode = bean.contractStatusCode
                data[i].customerName = bean.customerName
                data[i].principalName = bean.principalName
                mAdapter.notifyItemChanged(i)
                return
            }
        }
        return
    }

    /**
     * Marks only the row whose id equals s and clears every other row, then redraws the whole
     * list. This keeps single-select mode 2 showing one selection.
     */
    private fun cancelSelectItem(s: String?) {
        val data = mAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (s.isNullOrBlank()) {
            return
        }
        val lastIndex = data.size
        for (i in 0 until lastIndex) {
            data[i].isSelect = data[i].id == s
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun startEditFragment() {
        // Does nothing unless checkAddJurisdiction passes. The edit page gets intoType 2 when this
        // list is in mode 1, and 1 otherwise.
        if (checkAddJurisdiction()) {
            // 模块编辑 新增/跟进
            val bean = ContactModuleInstanceBean(
                intoType = if (instanceBean.intoType == 1) 2 else 1
            )
            start(
                ContractModuleFragment.newInstance(
                    bean
                )
            )
        }
    }

    private fun onSuccessedJurisdiction(data: Any? = null) {
        // An empty or non-list reply replaces this page with NullJurisdictionFragment. If
        // setToolBarRightViewJurisdiction returns false for module 12, no toolbar buttons are
        // added.
        val jurisdictionTags = data as? ArrayList<*>
        if (jurisdictionTags.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        if (!setToolBarRightViewJurisdiction(12, jurisdictionTags)) {
            return
        }
        // 列表页不需要搜索
        mCommonListToolBarRightViewJurisdictionData.isSearchJurisdiction = false
        // 选择模式 不需要更多
        if (instanceBean.intoType == 2 || instanceBean.intoType == 3 || instanceBean.intoType == 4) {
            mCommonListToolBarRightViewJurisdictionData.isMoreJurisdiction = false
            // 建立关系
            when (instanceBean.requestAssociatedBean?.type) {
                "contact", "business", ->
                    mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction = false
            }
        }
        inflateVsToolBarRightSearchAddMore()
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * 搜索 输入
     */
    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        // Only stores the keyword; the request is made in
        // onInflateVsSearchLayoutFilterSearchClick.
        instanceBean.keyWord = etString ?: ""
    }

    /**
     * 搜索 点击
     */
    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    override fun onClick(v: View, viewId: Int) {
        when (viewId) {
            // 列表头部选择
            R.id.tv_tool_bar_title -> {
                showTitleListPopupWindow(instanceBean.titleListPopupWindowList)
            }
            // 详情页 跟进记录 跟进商机 公共搜索
            R.id.fl_tool_bar_right_search -> {
                // Modes 2 and 4 pass the current selection to the shared search page. Mode 3 opens
                // it for a result with request code 1, which onFragmentResult reads.
                when (instanceBean.intoType) {
                    2 -> {
                        start(
                            CommonSearchListFragment.newInstance(
                                intoType = 3,
                                isFollowUp = true,
                                punchInRecordItem = instanceBean.punchInRecordItem,
                                mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem
                            )
                        )
                    }
                    4 -> {
                        start(
                            CommonSearchListFragment.newInstance(
                                intoType = 3,
                                isSelect = true,
                                mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem
                            )
                        )
                    }
                    3 -> {
                        startForResult(
                            CommonSearchListFragment.newInstance(
                                intoType = 3,
                                isSelect = true,
                            ), 1
                        )
                    }
                    else -> {
                        // 跳转公共搜索
                        start(
                            CommonSearchListFragment.newInstance(
                                intoType = 3,
                            )
                        )
                    }
                }
            }
            // 列表头部 添加
            R.id.fl_tool_bar_right_add -> {
                startEditFragment()
            }
            // 列表头部 更多
            R.id.fl_tool_bar_right_more -> {
                showBottomMoreListDialog()
            }
            //  列表头部 排序
            R.id.cl_title_sort_filter_sort -> {
                showListSortDialog(instanceBean.sortDialogList)
            }
            //  列表头部 筛选
            R.id.cl_title_sort_filter_screen -> {
                // 判断是否有二级筛选项
                val twoLevelsListScreenDialogList = instanceBean.twoLevelsListScreenDialogList
                if (!twoLevelsListScreenDialogList.isNullOrEmpty()) {
                    showTwoLevelsListScreenDialog(
                        instanceBean.twoLevelsListScreenDialogList
                    )
                }
            }

            //  列表底部 确定
            R.id.tv_list_select_bottom_confirm -> {
                val followRelatedBusinessItem =
                    instanceBean.followRelatedBusinessItem
                // With no selection bean, a result caller gets empty id and name, and any other
                // caller gets no action.
                if (followRelatedBusinessItem == null) {
                    if (instanceBean.isForResult) {
                        onResultListData(
                            "",
                            ""
                        )
                    }
                    return
                }
                // 添加关系 type 类型
                val type = instanceBean?.requestAssociatedBean?.type
                when (instanceBean.intoType) {
                    4 -> {
                        if (instanceBean.isForResult) {
                            val followRelatedBusinessItem =
                                instanceBean.followRelatedBusinessItem
                            val relationBusinessList =
                                followRelatedBusinessItem?.relationBusinessList
                            if (relationBusinessList.isNullOrEmpty()) {
                                if (instanceBean.isForResult) {
                                    onResultListData(
                                        "",
                                        ""
                                    )
                                }
                                return
                            }
                            val idList = ArrayList<String>()
                            val nameList = ArrayList<String>()
                            val teamList = ArrayList<String>()
                            // teamIds gets an entry only for selections that have a customer team
                            // list, so it can be shorter than the id list. For example, with 3
                            // selected contracts where only the second has teams, there are 3 ids
                            // and 1 team entry.
                            for (listBean in relationBusinessList) {
                                idList.add(listBean.relationBusinessId.toString())
                                nameList.add(listBean.relationBusinessName.toString())
                                if (listBean.customerTeamList.isNullOrEmpty()) {
                                    continue
                                }
                                teamList.add(
                                    CRMDataUtils.mergeCommaStringList(
                                        listBean.customerTeamList
                                    )
                                )
                            }
                            onResultListData(
                                ids = CRMDataUtils.mergeCommaStringList(idList),
                                names = CRMDataUtils.mergeCommaStringList(nameList),
                                teamIds = teamList
                            )
                        } else {
                            // 合同系多
                            when (type) {
                                "contact" -> {
                                    mCurrencyPresenter.appContractAssociateContractO2C(
                                        id = instanceBean.requestAssociatedBean?.id,
                                        associateType = "2",
                                        contractIds = CRMDataUtils.checkFollowRelatedBusinessItemId(
                                            instanceBean.followRelatedBusinessItem?.relationBusinessList
                                        ),
                                        operation = true
                                    )
                                }
                                "partner" -> {
                                    mCurrencyPresenter.appContractAssociateContractO2C(
                                        id = instanceBean.requestAssociatedBean?.id,
                                        associateType = "1",
                                        contractIds = CRMDataUtils.checkFollowRelatedBusinessItemId(
                                            instanceBean.followRelatedBusinessItem?.relationBusinessList
                                        ),
                                        operation = true
                                    )
                                }
                                "business" -> {
                                    mCurrencyPresenter.appContractAssociateContractO2C(
                                        id = instanceBean.requestAssociatedBean?.id,
                                        associateType = "3",
                                        contractIds = CRMDataUtils.checkFollowRelatedBusinessItemId(
                                            instanceBean.followRelatedBusinessItem?.relationBusinessList
                                        ),
                                        operation = true
                                    )
                                }
                                else -> {
                                    // 跟进添加
                                    val selectFollowUpObjectEvent = SelectFollowUpObjectEvent()
                                    selectFollowUpObjectEvent.relationBusinessType =
                                        CRMDataUtils.getBusinessTypeInt(12)
                                    selectFollowUpObjectEvent.bean =
                                        CRMDataUtils.cloneFollowRelatedBusinessItemBean(
                                            instanceBean.followRelatedBusinessItem
                                        )
                                    RxBus.getDefault().post(selectFollowUpObjectEvent)
                                    pop()
                                }
                            }
                        }
                    }
                    2 -> {
                        val followRelatedBusinessItem =
                            instanceBean.followRelatedBusinessItem
                        val relationBusinessList =
                            followRelatedBusinessItem?.relationBusinessList
                        if (relationBusinessList.isNullOrEmpty()) {
                            if (instanceBean.isForResult) {
                                onResultListData(
                                    "",
                                    ""
                                )
                            }
                            return
                        }
                        // Single-select uses only the first element, which
                        // changeSelectFollowRelatedBusinessItemBean keeps as the sole entry.
                        val id = relationBusinessList[0].relationBusinessId
                        val name = relationBusinessList[0].relationBusinessName
                        val team = relationBusinessList[0].customerTeamList
                        if (instanceBean.isForResult) {
                            onResultListData(
                                id,
                                name,
                                team
                            )
                            return
                        }
                        // 跳转跟进
                        start(
                            SendFollowUpRecordFragment.newInstance(
                                intoType = 12,
                                name = name.toString(),
                                mId = id.toString(),
                                punchInRecordItem = instanceBean.punchInRecordItem
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 所有请求的网络请求返回的数据
     * [url] 是网络请求的地址，该地址是唯一值
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        super.onDataSuccessed(url, data)
        // mJurisdictionType is a variable, so its branch compares with its current value on each
        // call. URLs that match no branch only reach the superclass handler.
        when (url) {
            // 头部选项
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {
                setListTopData(data)
            }
            // 二级筛选
            CRMApiUrl.CRM_APP_CONTRACT_CONDITION -> {
                setAppListScreenParam(data)
            }
            // 权限设置
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
            // 建立关联
            CRMApiUrl.CRM_APP_CONTRACT_ASSOCIATE_CONTRACT_O2C -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                // After a successful association, the detail page of the related type is told to
                // refresh its contract tab, and this page is popped.
                when (instanceBean?.requestAssociatedBean?.type) {
                    "business" -> {
                        RxBus.getDefault().post(BusinessOpportunityDetailsEvent().apply {
                            isRelevantRefresh = true
                            typeList = arrayListOf(CommonDetailsFragment.mTabTitleContractStr)
                        })
                    }
                    "partner" -> {
                        RxBus.getDefault().post(PartnerDetailsEvent().apply {
                            isRelevantRefresh = true
                            typeList = arrayListOf(CommonDetailsFragment.mTabTitleContractStr)
                        })
                    }
                    "customer" -> {
                        RxBus.getDefault().post(CustomerDetailsEvent().apply {
                            isRelevantRefresh = true
                            typeList = arrayListOf(CommonDetailsFragment.mTabTitleContractStr)
                        })
                    }
                    "contact" -> {
                        RxBus.getDefault().post(ContactsDetailsEvent().apply {
                            isRelevantRefresh = true
                            typeList = arrayListOf(CommonDetailsFragment.mTabTitleContractStr)
                        })
                    }
                }
                pop()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (null == data) {
            return
        }
        when (requestCode) {
            1 -> {
                // Request code 1 is the search result opened in mode 3. The name falls back to "-
                // -" and the id to empty, and both are passed on to this page's caller.
                val name = data.getString("NAME", "- -")
                val id = data.getString("ID", "")
                onResultListData(ids = id, names = name)
            }
            instanceBean.regionContentCode -> {
                val bean =
                    data.getSerializable("BEAN") as? CustomerBusinessInformationDetailsItem.Bean

                // The chosen customer fills the "contractCustomer" entry of the saved filter copy,
                // and the filter dialog is reopened. A missing bean leaves the dialog closed.
                if (null != bean) {
                    // 二级联动筛选设值
                    val mutableList = CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(
                        instanceBean.temporaryTwoLevelsListScreenDialogList,
                        bean.id,
                        bean.name,
                        "contractCustomer"
                    )
                    showTwoLevelsListScreenDialog(mutableList)
                }
            }
        }
    }

    /**
     * Left empty so that the base class's calls through this method show nothing; see
     * initAnimationEndData.
     */
    override fun showLoadingDialog() {
        // 可以避免显示
    }

    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return instanceBean.sortDialogList
    }

    override fun onContractItemClick(
        position: Int?,
        bean: RecordBean?,
        s: String?
    ) {
        val mContractId = bean?.id
        val mContractName = bean?.contractName
        // The record's isSelect flag at the time of the callback decides whether the contract is
        // added to or removed from the selection.
        val mIsHaveSelect = bean?.isSelect ?: false
        when (instanceBean.intoType) {
            // 多选
            4 -> {
                // Locked rows, marked by inspectScreenListData from the selection passed in,
                // cannot be toggled in multi-select mode.
                if (bean?.isNotEdit == "1") {
                    return
                }
                // 设置选择对象
                val flRelatedBusinessItem = CRMDataUtils.setFlRelatedBusinessItemBean(
                    CRMDataUtils.getBusinessTypeInt(12),
                    "0",
                    mContractId,
                    mContractName,
                    arrayListOf()
                )
                changeSelectFollowRelatedBusinessItemBean(
                    mIsHaveSelect,
                    flRelatedBusinessItem
                )// 更新已选择数据
            }
            // 单选
            2 -> {
                // 设置选择对象
                val flRelatedBusinessItem = CRMDataUtils.setFlRelatedBusinessItemBean(
                    CRMDataUtils.getBusinessTypeInt(12),
                    "0",
                    mContractId,
                    mContractName,
                    arrayListOf()
                )
                changeSelectFollowRelatedBusinessItemBean(
                    mIsHaveSelect,
                    flRelatedBusinessItem
                )// 更新已选择数据
                // Also updates the row flags so that only this contract appears selected.
                if (mIsHaveSelect) {
                    cancelSelectItem(mContractId)
                }
            }
            // 返回结果
            3 -> {
                onResultListData(
                    ids = mContractId.toString(),
                    names = mContractName.toString(),
                    teamIds = null
                )
            }
            else -> {
                // 列表 列表项 点击
                start(
                    ContractDetailsFragment.newInstance(
                        ContractDetailsInstanceBean(
                            id = mContractId.toString()
                        )
                    )
                )
            }
        }
    }

    override fun onContractItemMoreClick(
        position: Int?,
        bean: RecordBean?,
        s: String?
    ) {

    }

    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        // 获取选人控件数据
        var mBookCollectItem: BookCollectItem? = null
        // Keeps the last non-null value found; HashMap order is not specified, so with several
        // entries which person is used is not fixed. If there are none, the person values stored
        // earlier are used again.
        for (entry in bookSelectedMap.entries) {
            if (null != entry.value) {
                mBookCollectItem = entry.value
            }
        }
        if (null != mBookCollectItem) {
            instanceBean.setPersonInChargeId = mBookCollectItem.id.toString()
            instanceBean.setPersonInChargeName = mBookCollectItem.userName.toString()
            instanceBean.setPersonInChargePositionName =
                mBookCollectItem.departmentName.toString()
        }
        // 二级联动筛选设值
        val mutableList = CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(
            instanceBean.temporaryTwoLevelsListScreenDialogList,
            instanceBean.setPersonInChargeId,
            instanceBean.setPersonInChargeName,
            "principal"
        )

        showTwoLevelsListScreenDialog(mutableList)
    }
}
