/*
 * Shows a paged, filterable list of business opportunity records that also works as a picker:
 * depending on instanceBean.intoType, tapping a row opens its details, returns it at once, or
 * toggles it in the selection held in followRelatedBusinessItem. initData requests the dictionary
 * top list and the permission list, and their answers arrive through onDataSuccessed to build the
 * title range menu and the toolbar. refreshListData and loadMoreListData send the range, sort,
 * screen list, keyword and associated bean kept in instanceBean, and each returned page passes
 * through inspectScreenListData so rows show the current selection before they reach the adapter.
 * Event-bus messages delete, refresh or patch rows; while the fragment is hidden, delete and
 * refresh are kept as flags and replayed in onHiddenChanged.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.adapter.BusinessOpportunityAdapter
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessCheckRelatedContractBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityEditInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityEven
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunityItemViewListener
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.h5.pulgin.bus.RxBus
import java.util.HashMap

/*
商机
 */
class BusinessOpportunityFragment : CommonListFragment(), OnCrmAdapterBusinessOpportunityItemViewListener
    , BookPickFragment.OnBookPickConfirmClickListener {

    // fragment获取数据后刷新的ui
    private fun setListTopData(data: Any?) {
        // A result that is not a list of dictionary beans is treated like an empty one, so any
        // unexpected payload lands in the abnormal screen below.
        val list = data as? ArrayList<SystemDictGetItem.Bean> ?: ArrayList()
        if (list.isNullOrEmpty()) {
            // With no range entries there is nothing to build the title menu from, so this
            // fragment is replaced by AbnormalFragment instead of being shown half-built.
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        inflateVsToolBarListTitle()
        inflateVsSearchLayoutFilter()
        // Index of the entry whose isDefault is "1"; if several are flagged the last one wins, and
        // if none is flagged index 0 is used. Example: flags "0","1","1" give 2; flags "0","0"
        // give 0.
        var isDefault = 0
        for (i in 0 until list.size) {
            // Items are appended, not replacing earlier ones; refreshListData asks for this data
            // again only while the list is still empty.
            instanceBean.titleListPopupWindowList.add(
                TitleListPopupWindowItem(
                    list[i].id.toString(),
                    list[i].name.toString(),
                    list[i].isDefault == "1",
                    list[i].value.toString()
                )
            )
            if (list[i].isDefault == "1") {
                isDefault = i
            }
        }
        // The chosen entry drives both the dataRange sent with every list request and the toolbar
        // title, so the two stay in step from the first load.
        instanceBean.dataRange = instanceBean.titleListPopupWindowList[isDefault].type
        requireView().findViewById<TextView?>(R.id.tv_tool_bar_title)?.text =
            instanceBean.titleListPopupWindowList[isDefault].name
    }

    // Removes the first adapter row whose id matches. A null, blank or unknown id, or an empty
    // adapter, changes nothing.
    private fun deleteItem(id: String?) {
        val data = mAdapter.data
        if (data.isNullOrEmpty()) return
        if (id.isNullOrBlank()) return
        val size = data.size
        for (index in 0 until size) {
            // Stops after the first match, so the loop never reads an index that was shifted by
            // the removal.
            if (data[index].id == id) {
                mAdapter.remove(index)
                break
            }
        }
    }

    // Copies the listed display fields from an event bean into the matching adapter row and
    // redraws only that position. A null bean, an empty id, an empty list or no matching row
    // leaves the list untouched.
    private fun upItemData(bean: AppBusinessListSearchItem.Bean.RecordsBean? = null) {
        if (bean != null) {
            val data = mAdapter.data
            if (!TextUtils.isEmpty(bean.id)) {
                if (!data.isNullOrEmpty()) {
                    val size = data.size
                    for (index in 0 until size) {
                        val bean1 = data[index]
                        // Only the fields listed below are refreshed; any other field of the row
                        // keeps its old value.
                        if (bean1 != null && bean1.id == bean.id) {
                            bean1.status = bean.status
                            bean1.finishStatus = bean.finishStatus
                            bean1.businessName = bean.businessName
                            bean1.customerName = bean.customerName
                            bean1.principalName = bean.principalName
                            bean1.remainDay = bean.remainDay
                            bean1.businessMoney = bean.businessMoney
                            bean1.createdTime = bean.createdTime
                            bean1.stageTotal = bean.stageTotal
                            bean1.currentStageIndex = bean.currentStageIndex
                            mAdapter.notifyItemChanged(index)
                            return
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with its setup bean stored under "BEAN"; initView reads it back, and
         * a null bean there becomes a default BusinessOpportunityInstanceBean.
         */
        fun newInstance(bean: BusinessOpportunityInstanceBean? = null) =
            BusinessOpportunityFragment().apply {
                arguments = Bundle().apply { putSerializable("BEAN", bean) }
            }
    }

    // Holds all mutable state of this screen: title range items and dataRange, sort and screen
    // lists, keyword, the current selection, stashed values for the contract check and the
    // person-in-charge picker.
    private var instanceBean = BusinessOpportunityInstanceBean()

    // Presenters and adapter are created on first use; initPresenter touches both presenters so
    // they are registered with the base fragment before any request is made.
    private val mPresenter by lazy { BusinessOpportunityPresenter() }
    private val mCurrencyPresenter by lazy { CurrencyPresenter() }
    private val mAdapter by lazy { BusinessOpportunityAdapter(this) }

    override fun initPresenter() {
        addPresenter(mPresenter)
        addPresenter(mCurrencyPresenter)
    }

    // Handles one event-bus type. The flags are checked in order: delete, then refresh, then
    // change, then changeItemBean, so an event carrying several flags acts only on the first one
    // set.
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(
                BusinessOpportunityEven::class.java
            ).subscribe { even ->
                if (mFragmentIsDestroy) return@subscribe
                even?.let {
                    // The delete is always recorded as pending; it runs right away only when the
                    // fragment is visible, and otherwise onHiddenChanged runs it when the fragment
                    // is shown again.
                    if (it.isDelete) {
                        isRxBusDelete = true
                        isRxBusId = it.deleteId ?: ""
                        if (isVisible) {
                            isRxBusDelete = false
                            deleteItem(isRxBusId)
                        }
                    } else if (it.isRefresh) {
                        // Same pending pattern as delete: a hidden fragment keeps the flag and
                        // refreshes later instead of reloading off screen.
                        isRxBusRefresh = true
                        if (isVisible) {
                            isRxBusRefresh = false
                            refreshListData()
                        }
                    } else if (it.isChange) {
                        // A selection change is taken only when intoType is 4 and the event is not
                        // single, or when intoType is 2 and it is single; otherwise the event is
                        // ignored. The new selection then re-marks the visible rows and the bottom
                        // counter.
                        if (instanceBean.intoType == 4 && !it.isChangeSingle || instanceBean.intoType == 2 && it.isChangeSingle) {
                            it.mBusinessBean?.let { bean ->
                                instanceBean.followRelatedBusinessItem = bean
                                upScreenListData()
                                setTvListSelectBottomNumber(
                                    instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                                        ?: 0, instanceBean.selectMaxNumber
                                )
                            }
                        }
                    } else if (it.isChangeItemBean) {
                        // Patches a single row in place through upItemData rather than reloading
                        // the whole list.
                        upItemData(it.itemBean)
                    }
                }
            }
        )
    }

    // When the fragment becomes visible again, at most one pending action runs: a pending refresh
    // wins over a pending delete, which stays flagged for the next time the fragment is shown.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mFragmentIsDestroy) return
        if (!hidden) {
            //RxBus通知刷新
            if (isRxBusRefresh) {
                isRxBusRefresh = false
                refreshListData()
            } else if (isRxBusDelete) { //RxBus通知删除
                isRxBusDelete = false
                deleteItem(isRxBusId)
            } else if (instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog) {
                instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog = false
                showTwoLevelsListScreenDialog(
                    CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(
                        instanceBean.temporaryTwoLevelsListScreenDialogList,
                        instanceBean.setPersonInChargeId,
                        instanceBean.setPersonInChargeName,
                        ""
                    )
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument falls back to a default bean, so later code can read
        // instanceBean without null checks.
        instanceBean = (arguments?.getSerializable("BEAN") as? BusinessOpportunityInstanceBean)
            ?: BusinessOpportunityInstanceBean()
        // The selection is replaced by the value CRMDataUtils.cloneFollowRelatedBusinessItemBean
        // returns, and every later selection change works on that returned object.
        instanceBean.followRelatedBusinessItem =
            CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
        // isBuriedPoint is true only for intoType 1; it is assigned, like instanceBean, before
        // super.initView runs.
        isBuriedPoint = instanceBean.intoType == 1
        super.initView(savedInstanceState)
    }

    override fun initAnimationEndData() {
        // UI加载完成之后可以进行动画请求数据
        refreshListData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // For intoType 2 and 4 the list starts in selection mode with a bottom bar showing how
        // many records are chosen against selectMaxNumber; for example, two preselected records
        // with a max of 5 are passed as 2 and 5.
        if (instanceBean.intoType == 2 || instanceBean.intoType == 4) {
            mAdapter.setIsSelectItem(true)
            inflateVsSelectBottomFilter()
            setTvListSelectBottomNumber(
                instanceBean.followRelatedBusinessItem?.relationBusinessList?.size ?: 0,
                instanceBean.selectMaxNumber
            )
        }
        // Sort options and screen options are loaded locally; the range list and permissions are
        // requested from the server, and their responses are handled in onDataSuccessed under
        // their tags.
        instanceBean.sortDialogList.addAll(CRMDataUtils.getBusinessOpportunitySortDialogList())
        setTwoLevelsListScreenDialogList()
        mPresenter.getAppSystemDictGetTopList()
        mPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun initAdapter() = mAdapter
    private var llEmptyRoot: View? = null
    private var btnNewEmptyView: EasyButton? = null

    override fun initEventListener() {
        super.initEventListener()
        // The empty view may not exist, in which case both references stay null and the later
        // visibility changes do nothing.
        llEmptyRoot = mAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        btnNewEmptyView = mAdapter.emptyView?.findViewById(R.id.btn_new)
        btnNewEmptyView?.text = getString(R.string.crm_name_new_placeholder,
            CRMDataUtils.getModuleName(11))
        // OnMultiClickListener handles the tap. The button starts hidden here and is shown only
        // once add permission is known, in refreshData or onSuccessJurisdiction.
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                startEditFragment()
            }
        })
    }

    // Sends the first-page request under mRefreshTag with the current range, sort, screen list,
    // write flag, keyword and associated bean, so any change to those fields takes effect on the
    // next call.
    override fun refreshListData() {
        super.refreshListData()
        mPresenter.getBusinessOpportunityList(
            mRefreshTag,
            pageNumber,
            pageSize,
            instanceBean.dataRange,
            mSort,
            instanceBean.screensList,
            instanceBean.writeOnly,
            instanceBean.keyWord,
            instanceBean.requestAssociatedBean
        )
        // isFistRefresh is false on the first call, so the range list is requested again only on
        // later refreshes, and only if the earlier request left the title list empty.
        if (isFistRefresh) {
            if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) {
                mPresenter.getAppSystemDictGetTopList()
            }
        }
        isFistRefresh = true
    }

    // Same parameters as refreshListData but under mLoadMoreTag; pageNumber is whatever
    // super.loadMoreListData leaves it at.
    override fun loadMoreListData() {
        super.loadMoreListData()
        mPresenter.getBusinessOpportunityList(
            mLoadMoreTag,
            pageNumber,
            pageSize,
            instanceBean.dataRange,
            mSort,
            instanceBean.screensList,
            instanceBean.writeOnly,
            instanceBean.keyWord,
            instanceBean.requestAssociatedBean
        )
    }

    // Replaces the adapter data with the first page after selection marks are applied; a null or
    // wrongly typed payload is passed on as a null list.
    override fun refreshData(data: Any?) {
        val bean = data as? AppBusinessListSearchItem.Bean
        val list = inspectScreenListData(bean?.records)
        mAdapter.setNewData(list)
        inflateVsTitleSortFilter()
        // The empty root is shown only after the first answer arrives, so an empty list does not
        // show the placeholder while data is still loading.
        llEmptyRoot?.visibility = View.VISIBLE
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) btnNewEmptyView?.visibility =
            View.VISIBLE
    }

    // An empty or missing page ends paging through loadMoreEnd; otherwise rows are appended one at
    // a time after selection marks are applied.
    override fun loadMoreData(data: Any?) {
        val bean = data as? AppBusinessListSearchItem.Bean
        val list = inspectScreenListData(bean?.records)
        if (list.isNullOrEmpty()) {
            mAdapter.loadMoreEnd()
            return
        }
        list.forEach { dataBean ->
            mAdapter.addData(dataBean)
        }
    }

    // Marks only the tapped range item as selected, copies its name into the toolbar title and its
    // type into dataRange, then reloads from the first page.
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) return
        if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) return
        val size = instanceBean.titleListPopupWindowList.size
        for (index in 0 until size) {
            instanceBean.titleListPopupWindowList[index].isSelect = position == index
            if (position == index) {
                requireView().findViewById<TextView?>(R.id.tv_tool_bar_title)?.text =
                    instanceBean.titleListPopupWindowList[index].name
                instanceBean.dataRange = instanceBean.titleListPopupWindowList[index].type
            }
        }
        refreshListData()
    }

    // i must index sortDialogList. Only entry i is left selected, and its id, arrowNum and title
    // are passed to switchScreenArrow before the list reloads.
    override fun onListSortDialogClick(i: Int) {
        if (instanceBean.sortDialogList.isNullOrEmpty()) return
        for (data in instanceBean.sortDialogList) {
            data.setSelect(false)
        }
        instanceBean.sortDialogList[i].setSelect(true)
        switchScreenArrow(
            instanceBean.sortDialogList[i].id,
            instanceBean.sortDialogList[i].arrowNum,
            instanceBean.sortDialogList[i].title
        )
        refreshListData()
    }

    // An empty result is ignored. Otherwise the dialog state is replaced by the returned list, and
    // screensList is rebuilt from it so the next request sends the new filters.
    override fun onTwoLevelsListScreenDialogClick(list: java.util.ArrayList<TwoLevelsListScreenItem>) {
        if (list.isEmpty()) return
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        instanceBean.screensList.clear()
        instanceBean.screensList.addAll(
            CRMDataUtils.screenTwoLevelsListScreenDialogData(instanceBean.twoLevelsListScreenDialogList)
        )
        refreshListData()
    }

    override fun onTwoLevelsListScreenJumpToRadioDialogClick(
        code: String?,
        list: ArrayList<TwoLevelsListScreenItem>?
    ) {
        // The current screen choices are stored so the dialog can be rebuilt after the picker
        // returns, either in onPickConfirmClick or in onHiddenChanged.
        if (list.isNullOrEmpty()) return
        instanceBean.temporaryTwoLevelsListScreenDialogList.clear()
        instanceBean.temporaryTwoLevelsListScreenDialogList.addAll(list)
        // 取出当前已选负责人的id
        var principalId = ""
        // Looks for the group with code "principal" and, inside it, the entry with code
        // "principal"; its id, or an empty string, is passed to the picker as the already picked
        // person.
        list.forEach { item ->
            when (item.code) {
                "principal" -> {
                    item.list?.forEach {
                        when (it.code) {
                            "principal" -> principalId = it.id ?: ""
                        }
                    }
                }
            }
        }
        // The picker allows a single pick, and this fragment receives the choice through
        // onPickConfirmClick.
        val fragment = BookPickFragment.newInstance(
            pickTitle = getString(R.string.crm_name_select_the_person_in_charge),
            pickedIds = arrayListOf(principalId),
            maxPickNum = 1,
            isPickedCLose = true
        )
        fragment.mOnBookPickConfirmClickListener = this
        start(fragment)
        instanceBean.isShowTwoLevelsListScreenJumpToRadioDialog = true
    }

    override fun onDuplicateCheckingToolsClick(
        intoType: Int,
        parentFragment: BaseMainFragment?
    ) {
        // The passed intoType is ignored and 11 is always sent, as in the cross-subject handler
        // below.
        super.onDuplicateCheckingToolsClick(
            11,
            parentFragment
        )
    }

    override fun onCrossSubjectDuplicateCheckingToolsClick(
        intoType: Int,
        parentFragment: BaseMainFragment?
    ) {
        super.onCrossSubjectDuplicateCheckingToolsClick(11, parentFragment)
    }

    // A scan result opens the edit screen prefilled with the OCR data, subject to the same
    // add-permission check as the add button.
    override fun onOCRScanResultCallBack(ocr: OCRData) {
        startEditFragment(ocr)
    }

    // 加载筛选弹窗数据
    private fun setTwoLevelsListScreenDialogList(data: Any? = null) {
        // The screen options come from a JSON string in CRMJsonUtils parsed with Gson; a parse
        // error is logged, and the dialog list keeps whatever it already held.
        try {
            val listTwo: ArrayList<AppPartnerListScreenParamItem.Bean>? = Gson().fromJson(
                CRMJsonUtils().businessOpportunityScreenList,
                object : TypeToken<ArrayList<AppPartnerListScreenParamItem.Bean>>() {}.type
            )
            if (listTwo.isNullOrEmpty()) return
            instanceBean.twoLevelsListScreenDialogList.addAll(
                CRMDataUtils.getTwoLevelsListScreenDialogData(listTwo)
            )
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    // 校验筛选的数据
    private fun inspectScreenListData(list: ArrayList<AppBusinessListSearchItem.Bean.RecordsBean>?): ArrayList<AppBusinessListSearchItem.Bean.RecordsBean>? {
        // Default edit marker for rows that are not in the selection.
        val closureState = "0"
        // With no selection object the list is returned untouched. Otherwise every row is reset
        // and then marked again. Example: selection [{relationBusinessId "7", isNotEdit "1"}] and
        // rows "7" and "8" give row 7 isSelect true and isNotEdit "1", and row 8 false and "0".
        instanceBean.followRelatedBusinessItem?.let { bean ->
            list?.forEach { dataBean ->
                var isNotEdit = closureState
                var isSelect = false
                bean.relationBusinessList?.forEach operate@{ data ->
                    if (dataBean.id == data.relationBusinessId) {
                        isSelect = true
                        isNotEdit = data.isNotEdit
                        return@operate
                    }
                }
                dataBean.isNotEdit = isNotEdit
                dataBean.isSelect = isSelect
            }
        }
        // The same list instance is returned, with its rows changed in place.
        return list
    }

    // 刷新选中状态
    private fun upScreenListData() {
        // Re-marks the rows already in the adapter against the current selection and sets them
        // again, without a server request.
        val newList =
            inspectScreenListData(mAdapter.data as? ArrayList<AppBusinessListSearchItem.Bean.RecordsBean>)
        mAdapter.setNewData(newList)
    }

    // 更新已选关联商机列表
    private fun changeSelectFollowRelatedBusinessItemBean(
        // 是否添加
        isChangeType: Boolean,
        bean: FollowRelatedBusinessItem.Bean.BusinessBean
    ) {
        // Adds or removes one business in the selection and updates the bottom counter. Nothing
        // happens while the selection object is null.
        instanceBean.followRelatedBusinessItem?.let { relatedBusinessItemBean ->
            var repeatId = "-1"
            // 表示是否重复
            var isRepeat = false
            when (instanceBean.intoType) {
                2 -> {
                    // For intoType 2 the selection holds at most one business: it is cleared
                    // first, so isRepeat stays false, adding puts in just the new one, and
                    // removing leaves the list empty.
                    relatedBusinessItemBean.relationBusinessList.clear()
                }
                else -> {
                    // For other types the index of an existing entry with the same id is found.
                    // Example: selection ids A and B, removing B gives repeatId "1", B is removed
                    // and the counter shows 1.
                    for (index in 0 until relatedBusinessItemBean.relationBusinessList.size) {
                        if (relatedBusinessItemBean.relationBusinessList[index].relationBusinessId == bean.relationBusinessId) {
                            isRepeat = true
                            repeatId = index.toString()
                            break
                        }
                    }
                }
            }
            if (isChangeType) {
                // Adding a business that is already selected does nothing, so the selection keeps
                // no duplicate ids.
                if (!isRepeat) {
                    relatedBusinessItemBean.relationBusinessList.add(bean)
                }
            } else {
                if (isRepeat && repeatId.toInt() > -1) {
                    relatedBusinessItemBean.relationBusinessList.removeAt(repeatId.toInt())
                }
            }
            setTvListSelectBottomNumber(
                relatedBusinessItemBean.relationBusinessList.size,
                instanceBean.selectMaxNumber
            )
        }
    }

    // Makes the row with the given id the only selected row and redraws the whole list; a blank id
    // or an empty adapter is ignored.
    private fun cancelSelectItem(id: String?) {
        val data = mAdapter.data
        if (data.isNullOrEmpty()) return
        if (id.isNullOrBlank()) return
        val size = data.size
        for (index in 0 until size) {
            data[index].isSelect = data[index].id == id
        }
        mAdapter.notifyDataSetChanged()
    }

    // 跳转数据校验
    private fun startEditFragment(ocrParam: OCRData? = null) {
        // Nothing opens without add permission. Only when the list was opened for a result from a
        // "contract" association is the edit screen prefilled with customer name, customer id and
        // the first team id, or an empty string when there is no team.
        if (checkAddJurisdiction()) {
            val type = instanceBean.requestAssociatedBean?.type
            if (instanceBean.requestAssociatedBean != null && instanceBean.isForResult && type == "contract") {
                start(
                    BusinessOpportunityEditFragment.newInstance(
                        BusinessOpportunityEditInstanceBean(
                            customerName = instanceBean.requestAssociatedBean?.customerName
                                ?: "",
                            customerId = instanceBean.requestAssociatedBean?.customerId ?: "",
                            teamIds = instanceBean.requestAssociatedBean?.teamId?.getOrNull(0) ?: "",
                            ocrParam = ocrParam
                        )
                    )
                )
            } else {
                start(
                    BusinessOpportunityEditFragment.newInstance(
                        BusinessOpportunityEditInstanceBean(
                            ocrParam = ocrParam
                        )
                    )
                )
            }
        }
    }

    // 回传获取的id 和名称
    private fun onResultListData(ids: String?, names: String?, teamIds: ArrayList<String>? = null) {
        Bundle().apply {
            // The same values are stored under both the plural and singular keys, with result code
            // RESULT_OK, before this fragment pops.
            putString("ID_S", ids.toString())
            putString("NAME_S", names.toString())
            putString("ID", ids.toString())
            putString("NAME", names.toString())
            // teamIds may be null; callers pass one only for selections that carry customer team
            // data.
            putStringArrayList("TEAM_ID_S", teamIds)
            setFragmentResult(Activity.RESULT_OK, this)
        }
        // The result has to be set before pop so the calling fragment receives it when this one
        // closes.
        pop()
    }

    private fun onSuccessJurisdiction(data: Any? = null) {
        // An empty or unexpected permission payload replaces this screen with
        // NullJurisdictionFragment.
        val list = data as? ArrayList<*> ?: arrayListOf<Any>()
        if (list.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        // If the base class rejects the permission list for module 11, the toolbar is left as it
        // is.
        if (!setToolBarRightViewJurisdiction(11, list)) return
        // Search is turned off on the right toolbar area in every case.
        mCommonListToolBarRightViewJurisdictionData.isSearchJurisdiction = false
        // For intoType 2, 3 and 4 the more menu is hidden, and adding is also hidden when the
        // association type is "contact" or "partner".
        if (instanceBean.intoType == 2 || instanceBean.intoType == 3 || instanceBean.intoType == 4) {
            mCommonListToolBarRightViewJurisdictionData.isMoreJurisdiction = false
            val requestAssociatedBean = instanceBean.requestAssociatedBean
            if (requestAssociatedBean != null && (requestAssociatedBean.type == "contact"
                        || requestAssociatedBean.type == "partner")
            ) {
                mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction = false
            }
        }
        inflateVsToolBarRightSearchAddMore()
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) btnNewEmptyView?.visibility =
            View.VISIBLE
    }

    // Only stores the typed text; the list is not reloaded until the search is confirmed.
    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        instanceBean.keyWord = etString ?: ""
    }

    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.tv_tool_bar_title -> showTitleListPopupWindow(instanceBean.titleListPopupWindowList)
            R.id.fl_tool_bar_right_add -> startEditFragment()
            R.id.fl_tool_bar_right_more -> showBottomMoreListDialog()
            R.id.cl_title_sort_filter_sort -> showListSortDialog(instanceBean.sortDialogList)
            // The screen dialog opens only when its options were parsed from the local JSON.
            R.id.cl_title_sort_filter_screen -> {
                if (!instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                    showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
                }
            }
            R.id.tv_list_select_bottom_confirm -> {
                // With no selection object, a result-mode screen returns empty id and name;
                // otherwise the tap does nothing.
                if (instanceBean.followRelatedBusinessItem == null) {
                    if (instanceBean.isForResult) {
                        onResultListData("", "", null)
                    }
                    return
                }
                val requestAssociatedBean = instanceBean.requestAssociatedBean
                val type = requestAssociatedBean?.type
                when (instanceBean.intoType) {
                    // Single selection: only the first entry is used. An empty selection returns
                    // empty values in result mode and does nothing otherwise.
                    2 -> {
                        val relationBusinessList = instanceBean.followRelatedBusinessItem?.relationBusinessList
                        if (relationBusinessList.isNullOrEmpty()) {
                            if (instanceBean.isForResult) {
                                onResultListData("", "", null)
                            }
                            return
                        }
                        val relationBusinessId = relationBusinessList[0].relationBusinessId
                        val relationBusinessName = relationBusinessList[0].relationBusinessName
                        val customerTeamList = relationBusinessList[0].customerTeamList
                        if (instanceBean.isForResult) {
                            // 需要先校验商机是否已关联合同
                            if (instanceBean.isParitySelection == true) {
                                instanceBean.isParityId = relationBusinessId
                                instanceBean.isParityTitle = relationBusinessName
                                instanceBean.isParityTeamList = customerTeamList
                                mCurrencyPresenter.getBusinessCheckRelatedContract(relationBusinessId)
                                return
                            }
                            onResultListData(relationBusinessId, relationBusinessName, customerTeamList)
                            return
                        }
                        // Outside result mode the chosen business opens a new follow-up record
                        // with module 11 and any punch-in record carried by instanceBean.
                        start(
                            SendFollowUpRecordFragment.newInstance(
                                11,
                                relationBusinessName.toString(),
                                relationBusinessId.toString(),
                                punchInRecordItem = instanceBean.punchInRecordItem
                            )
                        )
                    }
                    4 -> {
                        if (instanceBean.isForResult) {
                            val relationBusinessList = instanceBean.followRelatedBusinessItem?.relationBusinessList
                            if (relationBusinessList.isNullOrEmpty()) {
                                if (instanceBean.isForResult) {
                                    onResultListData("", "", null)
                                }
                                return
                            }
                            // Builds parallel lists and merges them with
                            // CRMDataUtils.mergeCommaStringList. Example: business A with teams t1
                            // and t2 and business B with none give ids from [A, B], names from
                            // both, and teamIds holding one merged entry, from [t1, t2].
                            val ids = ArrayList<String>()
                            val names = ArrayList<String>()
                            val teamIds = ArrayList<String>()
                            relationBusinessList.forEach {
                                ids.add(it.relationBusinessId.toString())
                                names.add(it.relationBusinessName.toString())
                                if (it.customerTeamList != null && it.customerTeamList.size > 0) {
                                    teamIds.add(CRMDataUtils.mergeCommaStringList(it.customerTeamList))
                                }
                            }
                            onResultListData(
                                CRMDataUtils.mergeCommaStringList(ids),
                                CRMDataUtils.mergeCommaStringList(names),
                                teamIds
                            )
                        } else if (type == "contact") {
                            // Links the chosen businesses to the contact, or below to the partner,
                            // with the association id; success is handled in onDataSuccessed,
                            // which pops this screen.
                            mPresenter.getBusinessRelationContactAddRelationBusiness(
                                requestAssociatedBean?.id ?: "",
                                CRMDataUtils.checkFollowRelatedBusinessItemId(
                                    instanceBean.followRelatedBusinessItem?.relationBusinessList
                                )
                            )
                        } else if (type == "partner") {
                            mPresenter.getBusinessRelationPartnerAddRelationBusiness(
                                requestAssociatedBean?.id ?: "",
                                CRMDataUtils.checkFollowRelatedBusinessItemId(
                                    instanceBean.followRelatedBusinessItem?.relationBusinessList
                                )
                            )
                        } else {
                            // Without a result or an association, the selection is posted as an
                            // event carrying a clone of the selection, and the fragment closes.
                            val event = SelectFollowUpObjectEvent()
                            event.relationBusinessType = CRMDataUtils.getBusinessTypeInt(11)
                            event.bean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
                            RxBus.getDefault().post(event)
                            pop()
                        }
                    }
                }
            }
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        super.onDataSuccessed(tag, data)
        // After a successful link the related lists, partner details and contact details are told
        // through the event bus to refresh their business opportunity tab, then this screen
        // closes.
        if (tag == CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_BUSINESS ||
            tag == CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_BUSINESS
        ) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            RxBus.getDefault().post(RelatedCommonEvent(true))
            val partnerDetailsEvent = PartnerDetailsEvent()
            partnerDetailsEvent.isRelevantRefresh = true
            partnerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleBusinessOpportunityStr)
            RxBus.getDefault().post(partnerDetailsEvent)
            val contactsDetailsEvent = ContactsDetailsEvent()
            contactsDetailsEvent.isRelevantRefresh = true
            contactsDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleBusinessOpportunityStr)
            RxBus.getDefault().post(contactsDetailsEvent)
            pop()
        } else when (tag) {
            CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_RESPONSIBLE_GET -> setListTopData(data)
            // The permission tag is the value of mJurisdictionType, the same one passed to
            // getJurisdctionList in initData.
            mJurisdictionType -> onSuccessJurisdiction(data)
            CRMApiUrl.CRM_APP_BUSINESS_CHECK_RELATED_CONTRACT -> {
                // A missing or wrongly typed payload becomes a default bean, whose success is not
                // true unless the default sets it, so the message toast is shown.
                val bean = data as? BusinessCheckRelatedContractBean.Bean ?: BusinessCheckRelatedContractBean.Bean()
                if (bean.success == true) {
                    onResultListData(instanceBean.isParityId, instanceBean.isParityTitle, instanceBean.isParityTeamList)
                } else ToastUtil.show(bean.message.toString())
            }
        }
    }

    override fun onAdapterItemClick(
        position: Int?,
        bean: AppBusinessListSearchItem.Bean.RecordsBean?
    ) {
        val id = bean?.id
        val businessName = bean?.businessName
        // A missing bean counts as not selected.
        val isSelect = bean?.isSelect ?: false
        when (instanceBean.intoType) {
            // For intoType 2 the tapped business replaces the selection, and if the row is
            // selected cancelSelectItem leaves it as the only selected row on screen.
            2 -> {
                changeSelectFollowRelatedBusinessItemBean(
                    isSelect, CRMDataUtils.setFlRelatedBusinessItemBean(
                        CRMDataUtils.getBusinessTypeInt(11),
                        "0",
                        id,
                        businessName,
                        ArrayList()
                    )
                )
                if (isSelect) {
                    cancelSelectItem(id)
                }
            }
            3 -> {
                // intoType 3 returns the tapped record at once, without team ids.
                onResultListData(id.toString(), businessName.toString())
            }
            4 -> {
                // 不能修改
                if (bean?.isNotEdit == "1") return
                changeSelectFollowRelatedBusinessItemBean(
                    isSelect, CRMDataUtils.setFlRelatedBusinessItemBean(
                        CRMDataUtils.getBusinessTypeInt(11),
                        "0",
                        id,
                        businessName,
                        ArrayList()
                    )
                )
            }
            else -> {
                // Any other intoType opens the detail screen for the tapped record.
                start(
                    BusinessOpportunityDetailsFragment.newInstance(
                        BusinessOpportunityDetailsInstanceBean(
                            id = id.toString()
                        )
                    )
                )
            }
        }
    }

    // Lets the base list read the same sort options this fragment selects in
    // onListSortDialogClick.
    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return instanceBean.sortDialogList
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // A result with request code 1 and RESULT_OK is passed straight on to this fragment's
        // caller; a missing name becomes "- -".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val names = getString("NAME", "- -")
                onResultListData(getString("ID", ""), names)
            }
        }
    }

    // If several entries are present, the last non-null value in the map's iteration order wins;
    // with none, the previous person-in-charge values are kept.
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var entity: BookCollectItem? = null
        bookSelectedMap.entries.forEach { mutableMapOf ->
            mutableMapOf.value?.let { entity = it }
        }
        if (entity != null) {
            instanceBean.setPersonInChargeId = entity!!.id.toString()
            instanceBean.setPersonInChargeName = entity!!.userName.toString()
            instanceBean.setPersonInChargePositionName = entity!!.departmentName.toString()
        }
        // Reopens the screen dialog from the stored list with the chosen person applied, passing
        // "principal" where onHiddenChanged passes an empty string.
        showTwoLevelsListScreenDialog(
            CRMDataUtils.setPersonInChargeTwoLevelsListScreenList(
                instanceBean.temporaryTwoLevelsListScreenDialogList,
                instanceBean.setPersonInChargeId,
                instanceBean.setPersonInChargeName,
                "principal"
            )
        )
    }

    private fun confirm() {}

    // 不显示加载弹窗
    override fun showLoadingDialog() {}

}
