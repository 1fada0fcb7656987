/*
 * Shows a paged, filterable list of contacts. Depending on instanceBean.intoType, it opens a
 * contact's details, returns one picked contact to the caller, or lets the user tick contacts to
 * link to a follow-up record, business, contract or calling screen. Requests go out through
 * ContactsPresenter and the two other presenters. Their replies come back through refreshData,
 * loadMoreData and onDataSuccessed, which fill the title menu, screen conditions, permissions and
 * rows. The ticked set lives in instanceBean.followRelatedBusinessItem, and inspectScreenListData
 * copies it onto each row whenever rows arrive or the set is replaced; RxBus events that arrive
 * while the fragment is hidden are parked in the isRxBus flags and replayed from onHiddenChanged.
 */
package com.telneria.xxf.mainFunctionModule.contacts.fragment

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
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.dialog.entry.ListSortDialogItem
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.contacts.adapter.ContactsSortAdapter
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetContactDetailItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.listener.OnContactsSortAdapterListener
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.platform.h5.pulgin.bus.RxBus

/**
 * The fragment registers itself as the ContactsSortAdapter listener, so row and phone clicks from
 * the adapter land in onAdapterItemClick and onAdapterItemBookPhoneClick below.
 */
class ContactsFragment : CommonListFragment(), OnContactsSortAdapterListener {

    /**
     * These empty-view parts are looked up in initEventListener and stay null until then, so every
     * use goes through a safe call.
     */
    private var llEmptyRoot: View? = null
    private var btnNewEmptyView: EasyButton? = null

    /**
     * Each presenter is handed to the base class in initPresenter, and replies to their requests
     * are dispatched by request URL in onDataSuccessed.
     */
    private val mContactsPresenter = ContactsPresenter()
    private val mBusinessOpportunityPresenter = BusinessOpportunityPresenter()
    private val mCurrencyPresenter = CurrencyPresenter()

    private val mContactsSortAdapter = ContactsSortAdapter(this)

    /**
     * Holds the screen state for this list: entry mode, data range, keyword, sort and screen
     * lists, title menu and the ticked set. initView replaces this default with the bean from the
     * arguments.
     */
    private var instanceBean = ContactsInstanceBean()


    override fun initPresenter() {
        addPresenter(mContactsPresenter)
        addPresenter(mBusinessOpportunityPresenter)
        addPresenter(mCurrencyPresenter)
    }


    /**
     * Listens for ContactsEvent. Pop, delete and refresh run at once while the fragment is
     * visible; otherwise the matching isRxBus flag is left set and onHiddenChanged runs the action
     * when the fragment is shown again. Each event is handled by only one branch, checked in the
     * order written.
     */
    override fun registerRxBus() {
        addDisposable(
                RxBus.getDefault().toObservable(ContactsEvent::class.java)
                        .subscribe { event ->

                            if (mFragmentIsDestroy) {
                                return@subscribe
                            }

                            if (event == null) {
                                return@subscribe
                            }

                            // The flag is raised first and cleared only when the action runs now,
                            // so a hidden fragment keeps it for onHiddenChanged.
                            if (event.isPop) {
                                isRxBusPop = true
                                if (isVisible) {
                                    isRxBusPop = false
                                    pop()
                                }

                            } else if (event.isDelete) {
                                isRxBusDelete = true
                                // Keeps the id for a deferred delete. A missing id becomes an
                                // empty string, which deleteItem ignores as blank.
                                isRxBusId = event.deleteId.orEmpty()
                                if (isVisible) {
                                    isRxBusDelete = false
                                    deleteItem(isRxBusId)
                                }

                            } else if (event.isRefresh) {
                                isRxBusRefresh = true
                                if (isVisible) {
                                    isRxBusRefresh = false
                                    refreshListData()
                                }

                            } else if (event.isChange) {
                                // A replaced ticked set is taken only in the matching mode:
                                // multi-select (intoType 4) takes events with isChangeSingle
                                // false, and single-select (intoType 2) takes those with it true;
                                // a null bean is ignored. For example, intoType 2 with
                                // isChangeSingle false leaves the list as it is.
                                if ((instanceBean.intoType == 4 && !event.isChangeSingle
                                                || instanceBean.intoType == 2 && event.isChangeSingle)
                                        && event.getmBusinessBean() != null) {

                                    instanceBean.followRelatedBusinessItem = event.getmBusinessBean()
                                    // Re-marks the rows already loaded against the new set, then
                                    // updates the bottom counter with its size, or 0 when it has
                                    // no list.
                                    upScreenListData()
                                    setTvListSelectBottomNumber(instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                                            ?: 0, instanceBean.selectMaxNumber)
                                }

                            } else if (event.isChangeItemBean) {
                                // Copies the edited name, department and position onto the
                                // matching row.
                                upItemData(event.itemBean)
                            }
                        }
        )
    }


    /**
     * When the fragment is shown again, runs one parked RxBus action: pop first, else refresh,
     * else delete. If refresh and delete were both parked, the delete flag stays set until the
     * next time the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !mFragmentIsDestroy) {
            if (isRxBusPop) {
                isRxBusPop = false
                pop()
            } else if (isRxBusRefresh) {
                isRxBusRefresh = false
                refreshListData()
            } else if (isRxBusDelete) {
                isRxBusDelete = false
                deleteItem(isRxBusId)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        // A missing or wrongly typed BEAN argument falls back to a fresh ContactsInstanceBean, so
        // newInstance(null) still works.
        instanceBean = arguments?.getSerializable("BEAN") as? ContactsInstanceBean
                ?: ContactsInstanceBean()

        // The ticked set is replaced with what CRMDataUtils.cloneFollowRelatedBusinessItemBean
        // returns before any selection work starts on it.
        instanceBean.followRelatedBusinessItem = CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)

        // Only entry mode 1 sets isBuriedPoint.
        isBuriedPoint = instanceBean.intoType == 1

        // Called last, so the base class sees the bean and the flag already set.
        super.initView(savedInstanceState)
    }


    /**
     * Uses the base loading dialog through super, because this class's own showLoadingDialog
     * override does nothing.
     */
    override fun initAnimationEndData() {

        super.showLoadingDialog()

        // 懒加载数据
        refreshListData()
    }


    /**
     * Sort and data range default to "1". The data range is later overwritten by the default title
     * menu item in setListTopData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mSort = "1"
        instanceBean.dataRange = "1"
        // Modes 2 and 4 are selection modes: rows become selectable, and the bottom bar shows how
        // many are ticked against selectMaxNumber, starting from the size of the passed-in set.
        if (instanceBean.intoType == 2 || instanceBean.intoType == 4) {
            mContactsSortAdapter.setIsSelectItem(true)
            inflateVsSelectBottomFilter()
            setTvListSelectBottomNumber(instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                    ?: 0, instanceBean.selectMaxNumber)
        }
        // addAll appends to whatever sort items the bean already carries.
        instanceBean.sortDialogList.addAll(CRMDataUtils.getSortDialogList())
        // The dictionary, permission and screen-condition requests are all sent here; their
        // replies are handled in onDataSuccessed.
        mContactsPresenter.getSystemDictGet()
        // 获取权限
        mContactsPresenter.getJurisdctionList(mJurisdictionType)
        mContactsPresenter.getAppContactListScreenParam()
    }


    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mContactsSortAdapter
    }


    override fun initEventListener() {

        super.initEventListener()

        // Reads the empty view from the adapter. If it has none, the lookups below are skipped and
        // both fields stay null.
        val emptyView = mContactsSortAdapter.emptyView
        llEmptyRoot = emptyView?.findViewById(R.id.ll_empty_root)
        btnNewEmptyView = emptyView?.findViewById(R.id.btn_new)
        emptyView?.findViewById<TextView>(R.id.tv_empty_conent)?.run {
            // Both texts use the module name for code 3, the same code this fragment passes to the
            // other CRMDataUtils and permission calls.
            text = getString(R.string.crm_name_no_available_placeholder, CRMDataUtils.getModuleName(3))
        }

        btnNewEmptyView?.text = getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(3))

        // Tapping the empty view's button opens the same editor as the toolbar add button.
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                startContactsEditFragment()
            }

        })
    }


    override fun refreshListData() {
        super.refreshListData()
        // Sends the request tagged mRefreshTag with every current filter: data range, sort, screen
        // conditions, writeOnly, keyword and the associated-object bean.
        mContactsPresenter.getContactList(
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

        // isFistRefresh is false on the first call, when initData has just sent these requests.
        // Later refreshes resend a request only if its earlier reply left the list empty.
        if (isFistRefresh) {
            // 获取易于切换到列表的类型
            if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) {
                mContactsPresenter.getSystemDictGet()
            }
            // 获取筛选条件
            if (instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                mContactsPresenter.getAppContactListScreenParam()
            }
        }
        isFistRefresh = true
    }


    override fun loadMoreListData() {
        super.loadMoreListData()
        // Uses the same filters as refreshListData, tagged with mLoadMoreTag.
        mContactsPresenter.getContactList(mLoadMoreTag,
                pageNumber,
                pageSize,
                instanceBean.dataRange,
                mSort,
                instanceBean.screensList,
                instanceBean.writeOnly,
                instanceBean.keyWord,
                instanceBean.requestAssociatedBean)
    }


    /**
     * Replaces all rows with the first page after marking the ticked ones. The empty view is shown
     * from then on, and its new button only with add permission; onSuccessedJurisdiction makes the
     * same check, so whichever reply comes last still shows the button.
     */
    override fun refreshData(`object`: Any?) {
        // A reply that is not a list gives null, which inspectScreenListData returns unchanged.
        val list = inspectScreenListData(`object` as? ArrayList<AppApiContactGetListByPageItem.Bean>)
        mContactsSortAdapter.setNewData(list)
        inflateVsTitleSortFilter()
        llEmptyRoot?.visibility = View.VISIBLE
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }


    /**
     * A null or empty page ends loading more; otherwise each marked row is appended in order.
     */
    override fun loadMoreData(`object`: Any?) {

        val list = inspectScreenListData(`object` as? ArrayList<AppApiContactGetListByPageItem.Bean>)

        if (list.isNullOrEmpty()) {
            mContactsSortAdapter.loadMoreEnd()
        } else {
            for (bean in list) {
                mContactsSortAdapter.addData(bean)
            }
        }
    }


    /**
     * Ticks only the chosen title item, shows its name in the toolbar title and uses its type as
     * the new data range, then reloads. For example, choosing position 2 of three items sets
     * isSelect to false, false, true.
     */
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) {
            return
        }
        if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) {
            return
        }

        val size = instanceBean.titleListPopupWindowList.size

        for (i in 0 until size) {
            // The !! relies on the list holding no null items.
            instanceBean.titleListPopupWindowList[i]!!.isSelect = position == i
            if (position == i) {
                requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.run {
                    text = instanceBean.titleListPopupWindowList[i]!!.name
                }
                instanceBean.dataRange = instanceBean.titleListPopupWindowList[i]!!.type
            }
        }

        refreshListData()
    }


    /**
     * Makes the chosen sort item the only selected one, hands its id, arrow state and title to
     * switchScreenArrow, then reloads.
     */
    override fun onListSortDialogClick(i: Int) {
        if (instanceBean.sortDialogList.isNullOrEmpty()) {
            return
        }
        for (item in instanceBean.sortDialogList) {
            item.isSelect = false
        }

        instanceBean.sortDialogList[i].isSelect = true

        val sortItem = instanceBean.sortDialogList[i]

        switchScreenArrow(sortItem.id, sortItem.arrowNum, sortItem.title)

        refreshListData()
    }


    /**
     * An empty selection is ignored, so the previous conditions stay in force. Otherwise the
     * dialog list is replaced by the returned one, and screensList is rebuilt from it before
     * reloading.
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {

        if (list.isEmpty()) {
            return
        }

        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        instanceBean.screensList.clear()
        instanceBean.screensList.addAll(CRMDataUtils.screenTwoLevelsListScreenDialogData(instanceBean.twoLevelsListScreenDialogList))
        refreshListData()
    }


    /**
     * Passes 3 whatever intoType the caller gives; the cross-subject override below does the same.
     */
    override fun onDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        super.onDuplicateCheckingToolsClick(3, parentFragment)
    }

    override fun onCrossSubjectDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        super.onCrossSubjectDuplicateCheckingToolsClick(3, parentFragment)
    }

    /**
     * Appends the converted conditions from the screen-condition reply; a null, non-list or empty
     * reply leaves them as they were. Because it appends, refreshListData resends that request
     * only while the list is still empty.
     */
    private fun setAppPartnerListScreenParam(data: Any?) {
        val list = data as? ArrayList<*>
        if (list.isNullOrEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.addAll(CRMDataUtils.getTwoLevelsListScreenDialogData(list))
    }

    /**
     * Marks each row in place from the ticked set and returns the same list. A row whose id
     * matches a relationBusinessId becomes selected and takes that entry's isNotEdit; any other
     * row is reset to unselected and "0". Example: the set [{id 7, isNotEdit "1"}] gives row 7
     * selected with "1", and row 8 unselected with "0". With no ticked set, the rows are left
     * untouched.
     */
    private fun inspectScreenListData(list: ArrayList<AppApiContactGetListByPageItem.Bean>?): ArrayList<AppApiContactGetListByPageItem.Bean>? {
        instanceBean.followRelatedBusinessItem?.let { followRelatedBusinessItem ->
            if (list != null) {
                for (bean in list) {
                    var isSelect = false
                    var isNotEdit = "0"
                    followRelatedBusinessItem.relationBusinessList?.let { followRelatedBusinessItems ->
                        for (businessBean in followRelatedBusinessItems) {
                            // All entries are scanned, so with duplicate ids the last match
                            // decides isNotEdit.
                            if (bean.id == businessBean.relationBusinessId) {
                                isSelect = true
                                isNotEdit = businessBean.isNotEdit
                            }
                        }
                    }

                    bean.isNotEdit = isNotEdit
                    bean.isSelect = isSelect
                }
            }
        }
        return list
    }

    /**
     * Re-marks the adapter's current rows and hands them back through setNewData so the whole list
     * redraws.
     */
    private fun upScreenListData() {
        val data = mContactsSortAdapter.data
        mContactsSortAdapter.setNewData(inspectScreenListData(data as? ArrayList<AppApiContactGetListByPageItem.Bean>))
    }

    /**
     * Adds bean to the ticked set when isChangeType is true and removes it when false, then
     * updates the bottom counter. In multi-select modes the entry is found by relationBusinessId,
     * so adding a present id or removing an absent one changes nothing; for example, removing B
     * from [A, B] leaves [A] and a count of 1. In mode 2 the set is emptied first, so true leaves
     * just bean and false leaves it empty. With no ticked set, nothing happens.
     */
    private fun changeSelectFollowRelatedBusinessItemBean(isChangeType: Boolean, bean: FollowRelatedBusinessItem.Bean.BusinessBean) {
        instanceBean.followRelatedBusinessItem?.let { followRelatedBusinessItem ->
            var flagPosition = -1

            if (instanceBean.intoType != 2) {// 多选
                flagPosition =
                        followRelatedBusinessItem.relationBusinessList.indexOfFirst { businessBean ->
                            businessBean.relationBusinessId == bean.relationBusinessId
                        }
            } else {
                // 单选
                followRelatedBusinessItem.relationBusinessList.clear()
            }

            val flag = flagPosition > -1

            if (isChangeType) {

                if (!flag) {
                    followRelatedBusinessItem.relationBusinessList.add(bean)
                }
            } else {
                if (flag) {
                    followRelatedBusinessItem.relationBusinessList.removeAt(flagPosition)
                }
            }

            setTvListSelectBottomNumber(followRelatedBusinessItem.relationBusinessList.size, instanceBean.selectMaxNumber)
        }
    }

    /**
     * Builds the toolbar title menu from the dictionary reply, and an empty or missing reply
     * replaces this screen with AbnormalFragment. The item whose isDefault is "1" is preselected:
     * the last one if several match, or item 0 if none do. For example, flags "0", "1", "0" select
     * item 1, whose type becomes the data range and whose name becomes the title.
     */
    private fun setListTopData(data: Any?) {
        val list = data as? ArrayList<SystemDictGetItem.Bean>
        if (list.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }

        inflateVsToolBarListTitle()
        inflateVsSearchLayoutFilter()

        var position = 0

        val size = list.size

        for (i in 0 until size)
        {
            // String templates turn a null field into the text "null". Items are appended, so
            // refreshListData asks again only while this list is empty.
            instanceBean.titleListPopupWindowList.add(TitleListPopupWindowItem("${list[i]?.id}", "${list[i]?.name}", list[i]?.isDefault == "1", "${list[i]?.value}"))
            if (list[i]?.isDefault == "1") {
                position = i
            }
        }

        instanceBean.dataRange = instanceBean.titleListPopupWindowList[position]!!.type

        requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.text = instanceBean.titleListPopupWindowList[position]!!.name
    }

    /**
     * Returns the picked ids and names under both the ID_S/NAME_S and the ID/NAME keys, with team
     * ids under TEAM_ID_S, then closes this screen. A null ids or names becomes the text "null"
     * through the templates.
     */
    private fun onResultListData(ids: String?, names: String?,teamIds: ArrayList<String>? = null) {
        val bundle = Bundle()
        bundle.putString("ID_S", "$ids")
        bundle.putString("NAME_S", "$names")
        bundle.putString("ID", "$ids")
        bundle.putString("NAME", "$names")
        bundle.putStringArrayList("TEAM_ID_S", teamIds)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    /**
     * Removes the first row whose id matches. A null or blank id, an empty list or no match
     * changes nothing.
     */
    private fun deleteItem(id: String?) {
        val data = mContactsSortAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (i in data.indices) {
            if (data[i]!!.id == id) {
                mContactsSortAdapter.remove(i)
                break
            }
        }
    }

    /**
     * Copies contactName, contactDept and position from the detail bean onto the first row with
     * the same id and redraws only that row. A null bean, an empty id or an empty list is ignored.
     */
    private fun upItemData(bean: AppApiContactGetContactDetailItem.Bean? = null) {
        if (bean == null) {
            return
        }
        val data = mContactsSortAdapter.data
        if (TextUtils.isEmpty(bean.id)) {
            return
        }
        if (data.isNullOrEmpty()) {
            return
        }
        for (i in data.indices) {
            if (data[i]?.id == bean.id) {
                data[i]!!.name = bean.contactName
                data[i]!!.objStr = bean.contactDept
                data[i]!!.position = bean.position
                mContactsSortAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Marks rows with this id selected and every other row unselected, then redraws the whole
     * list. A null or blank id changes nothing.
     */
    private fun cancelSelectItem(id: String?) {
        val data = mContactsSortAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (i in data.indices) {
            data[i]!!.isSelect = data[i]!!.id == id
        }
        mContactsSortAdapter.notifyDataSetChanged()
    }


    /**
     * An OCR scan result opens the new-contact editor prefilled from it.
     */
    override fun onOCRScanResultCallBack(ocr: OCRData) {
        startContactsEditFragment(ocr)
    }

    /**
     * Opens the new-contact editor only when checkAddJurisdiction passes. In mode 4 under a
     * business or contract, the contact is created for that object's customer with objectType "1"
     * and the first team id, or an empty string when there is none. Otherwise the editor gets the
     * OCR data, which may be null.
     */
    private fun startContactsEditFragment(ocrParam: OCRData? = null) {
        if (checkAddJurisdiction()) {
            val requestAssociatedBean = instanceBean.requestAssociatedBean
            val type = requestAssociatedBean?.type

            if (instanceBean.intoType == 4 && (type == "business" || type == "contract")) {
                val customerId = requestAssociatedBean!!.customerId
                val customerName = requestAssociatedBean.customerName
                val teamId = requestAssociatedBean.teamId
                val firstTeamId = teamId?.firstOrNull() ?: ""

                start(ContactsEditFragment.newInstance(objectId = customerId, objectName = customerName, objectType = "1", teamIds = firstTeamId))
            } else {
                start(ContactsEditFragment.newInstance(ocrData = ocrParam))
            }
        }
    }

    /**
     * Handles the permission reply, and an empty reply replaces this screen with
     * NullJurisdictionFragment. If setToolBarRightViewJurisdiction returns false, nothing else
     * happens. Otherwise toolbar search permission is set false, and the more button is also
     * turned off in modes 2, 3 and 4 before the toolbar buttons are inflated.
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        val list = data as? ArrayList<*>
        if (list.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        if (!setToolBarRightViewJurisdiction(3, list)) {
            return
        }

        mCommonListToolBarRightViewJurisdictionData.isSearchJurisdiction = false


        if (instanceBean.intoType == 2 || instanceBean.intoType == 3 ||
                instanceBean.intoType == 4) {
            mCommonListToolBarRightViewJurisdictionData.isMoreJurisdiction = false
        }
        inflateVsToolBarRightSearchAddMore()

        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }


    /**
     * Only stores the typed text, with null as an empty string; the search itself runs when
     * onInflateVsSearchLayoutFilterSearchClick reloads.
     */
    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        instanceBean.keyWord = etString ?: ""
    }


    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }


    override fun onClick(v: View, viewId: Int) {
        if (viewId == R.id.tv_tool_bar_title) {

            showTitleListPopupWindow(instanceBean.titleListPopupWindowList)

        } else if (viewId == R.id.fl_tool_bar_right_search) {

            // Search opens in a form that matches the entry mode. Mode 2 carries the punch-in
            // record and ticked set, and mode 3 is started for a result with request code 1, which
            // onFragmentResult passes back. Every other mode opens a plain search.
            when (instanceBean.intoType) {

                2 -> start(CommonSearchListFragment.newInstance(7, false, true, punchInRecordItem = instanceBean.punchInRecordItem, mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem))

                3 -> startForResult(CommonSearchListFragment.newInstance(7, false, false, true), 1)

                else -> start(CommonSearchListFragment.newInstance(7))
            }

        } else if (viewId == R.id.fl_tool_bar_right_add) {

            startContactsEditFragment()

        } else if (viewId == R.id.fl_tool_bar_right_more) {

            showBottomMoreListDialog()

        } else if (viewId == R.id.cl_title_sort_filter_sort) {

            showListSortDialog(instanceBean.sortDialogList)

        } else if (viewId == R.id.cl_title_sort_filter_screen) {

            // The screen button does nothing until the condition list has been filled by its
            // reply.
            if (!instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
            }

        } else if (viewId == R.id.tv_list_select_bottom_confirm) {
            // Confirm with no ticked set only returns empty strings, and only when started for a
            // result.
            if (instanceBean.followRelatedBusinessItem == null) {
                if (instanceBean.isForResult) {
                    onResultListData("", "")
                }
                return
            }
            val requestAssociatedBean= instanceBean.requestAssociatedBean
            val type:String? = requestAssociatedBean?.type

            // Only modes 2 and 4 act on confirm; any other mode does nothing here.
            when (instanceBean.intoType) {

                // Single select: the first entry of the set is returned, or, when not started for
                // a result, it is sent on to a new follow-up record for type 3 with the punch-in
                // record.
                2 -> {
                    val list = instanceBean.followRelatedBusinessItem?.relationBusinessList
                    if (list.isNullOrEmpty()) {
                        if (instanceBean.isForResult) {
                            onResultListData("", "")
                        }
                    } else {
                        val relationBusinessId = list[0].relationBusinessId
                        val relationBusinessName = list[0].relationBusinessName
                        val customerTeamList = list[0].customerTeamList
                        if (instanceBean.isForResult) {
                            onResultListData(relationBusinessId, relationBusinessName,customerTeamList)
                        } else {
                            start(SendFollowUpRecordFragment.newInstance(3, "$relationBusinessName", "$relationBusinessId", null, instanceBean.punchInRecordItem))
                        }
                    }
                }

                // Multi-select started for a result: ids and names are merged through
                // CRMDataUtils.mergeCommaStringList. Each entry with teams adds one merged string
                // to teamlist, so teamlist can be shorter than ids.
                4 -> if (instanceBean.isForResult) {
                    val list = instanceBean.followRelatedBusinessItem?.relationBusinessList
                    if (list.isNullOrEmpty()) {
                        onResultListData("", "")
                    } else {

                        var ids = ArrayList<String>()
                        var names = ArrayList<String>()
                        var teamlist = ArrayList<String>()

                        for (bean in list) {
                            ids.add("${bean.relationBusinessId}")
                            names.add("${bean.relationBusinessName}")
                            if (bean.customerTeamList!=null && bean.customerTeamList?.size!!>0){
                                teamlist.add(CRMDataUtils.mergeCommaStringList(bean.customerTeamList))
                            }
                        }
                        onResultListData(CRMDataUtils.mergeCommaStringList(ids), CRMDataUtils.mergeCommaStringList(names),teamlist)
                    }

                //区分跳转相关联系人或其他闭环中使用
                } else if (type == "business"){
                    // Business under mode 4 without a result sends a link request whose reply
                    // lands in onDataSuccessed. A missing business id is sent as an empty string.
                    var id = requestAssociatedBean!!.id ?: ""
                    var followRelatedBusinessItem = instanceBean.followRelatedBusinessItem
                    mBusinessOpportunityPresenter.getBusinessRelationContactAddRelationContact(id, CRMDataUtils.checkFollowRelatedBusinessItemId(followRelatedBusinessItem?.relationBusinessList))
                } else if (type == "contract"){
                    var teamId = 2
                    var id = requestAssociatedBean!!.id
                    var followRelatedBusinessItem = instanceBean.followRelatedBusinessItem
                    mCurrencyPresenter.appContractContractAssociateObject(teamId,id,CRMDataUtils.checkFollowRelatedBusinessItemId(followRelatedBusinessItem?.relationBusinessList))
                } else {
                    // Any other associated type posts the ticked set, passed through
                    // cloneFollowRelatedBusinessItemBean, with the business type for code 3, and
                    // closes without a result.
                    val event = SelectFollowUpObjectEvent()
                    event.relationBusinessType = CRMDataUtils.getBusinessTypeInt(3)
                    event.bean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
                    RxBus.getDefault().post(event)
                    pop()
                }
            }

        }


    }


    /**
     * Dispatches presenter replies by request URL after the base handling. Both link replies show
     * a success toast, post refresh events for the contacts tab of the detail screens, and close
     * this one. Because when takes the first match, mJurisdictionType is checked only after the
     * fixed URLs.
     */
    override fun onDataSuccessed(s: String?, data: Any?) {
        super.onDataSuccessed(s, data)
        when (s) {
            // A business link refreshes the business opportunity, customer and partner detail
            // screens.
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_CONTACT -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                val contactDetailsEvent = BusinessOpportunityDetailsEvent()
                contactDetailsEvent.isRelevantRefresh = true
                contactDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                RxBus.getDefault().post(contactDetailsEvent)
                val customerDetailsEvent = CustomerDetailsEvent()
                customerDetailsEvent.isRelevantRefresh = true
                customerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                RxBus.getDefault().post(customerDetailsEvent)
                val partnerDetailsEvent = PartnerDetailsEvent()
                partnerDetailsEvent.isRelevantRefresh = true
                partnerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                RxBus.getDefault().post(partnerDetailsEvent)
                pop()
            }
            CRMApiUrl.CRM_APP_CONTRACT_CONTRACT_ASSOCIATE_OBJECT-> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                val contractDetailsEvent = ContractDetailsEvent()
                contractDetailsEvent.isRelevantRefresh = true
                contractDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                RxBus.getDefault().post(contractDetailsEvent)
                pop()
            }
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {

                setListTopData(data)
            }

            CRMApiUrl.CRM_APP_CONTACT_APP_CONDITION -> {

                setAppPartnerListScreenParam(data)
            }

            mJurisdictionType -> {

                onSuccessedJurisdiction(data)
            }
        }
    }


    /**
     * Acts on a tapped row according to the entry mode. Mode 3 returns the row at once, with a
     * null id or name becoming "null". Other modes outside 2 and 4 open the contact's details.
     */
    override fun onAdapterItemClick(view: View, position: Int, bean: AppApiContactGetListByPageItem.Bean?) {
        val id = bean?.id
        val name = bean?.name
        val isSelect = bean?.isSelect ?: false

        when (instanceBean.intoType) {

            3 -> onResultListData("$id", "$name")
            2 -> {
                // Mode 2 changes the single pick using the row's current isSelect and, when that
                // is true, leaves only this row marked selected.
                val item = CRMDataUtils.setFlRelatedBusinessItemBean(CRMDataUtils.getBusinessTypeInt(3), "0", id, name, arrayListOf())
                changeSelectFollowRelatedBusinessItemBean(isSelect, item)
                if (isSelect) {
                    cancelSelectItem(id)
                }
            }

            // Mode 4 changes the set the same way but skips rows whose isNotEdit is "1", a value
            // inspectScreenListData copies from the set.
            4 -> if (bean?.isNotEdit != "1") {
                val item = CRMDataUtils.setFlRelatedBusinessItemBean(CRMDataUtils.getBusinessTypeInt(3), "0", id, name, arrayListOf())
                changeSelectFollowRelatedBusinessItemBean(isSelect, item)
            }
            else -> start(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = "$id")))
        }
    }


    /**
     * The dial value becomes the dialog's phone number and data becomes its fixed-line number,
     * matching the parameter order of showPhoneCallDialog.
     */
    override fun onAdapterItemBookPhoneClick(view: View, position: Int, bean: AppApiContactGetListByPageItem.Bean?, data: String?, dial: String?) {
        showPhoneCallDialog(dial, data)
    }

    private fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {
        // Null numbers are passed as the text "null".
        PhoneCallDialog.newInstance(context, "$phoneNum", "$fixPhoneNum").showDialog()
    }


    /**
     * Request code 1 is the mode 3 search started in onClick. Its pick is passed straight back,
     * with "- -" as the name and an empty id when the keys are missing.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val name = data.getString("NAME", "- -")
            val id = data.getString("ID", "")
            onResultListData(id, name)
        }

    }

    /**
     * Left empty, so calls through this override show nothing; initAnimationEndData reaches the
     * base dialog through super.
     */
    override fun showLoadingDialog() {

    }

    /**
     * Returns the bean's own list, so selection changes made on it are seen by
     * onListSortDialogClick.
     */
    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return instanceBean.sortDialogList
    }

    companion object {

        /**
         * Stores the bean, which may be null, under BEAN. initView reads it back and falls back to
         * a default bean.
         */
        fun newInstance(instanceBean: ContactsInstanceBean? = null): ContactsFragment {
            val fragment = ContactsFragment()
            val args = Bundle()
            args.putSerializable("BEAN", instanceBean)
            fragment.arguments = args
            return fragment
        }


    }
}
