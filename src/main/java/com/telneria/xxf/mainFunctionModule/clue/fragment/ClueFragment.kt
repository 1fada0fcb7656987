/*
 * Shows a paged list of clues loaded through CluePresenter into ClueAdapter, and in intoType 2, 3
 * or 4 it becomes a picker that hands the chosen clues back. All query state (data range, sort
 * list, filter list, screensList, keyword) and the current selection in followRelatedBusinessItem
 * live in instanceBean, and every list request reads its parameters from there. Presenter
 * responses come back through onDataSuccessed, keyed by request URL, to fill the title dropdown,
 * the two-level filter dialog and the toolbar permissions. Clue pages come back through
 * refreshData and loadMoreData. RxBus ClueEvent messages either flag a refresh or delete to run
 * when the fragment is shown again, or they patch the selection and rows in place.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.telneria.xxf.mainFunctionModule.clue.adapter.ClueAdapter
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.listener.OnClueAdapterListener
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.platform.h5.pulgin.bus.RxBus
import io.reactivex.functions.Consumer

/**
 * A list screen built on CommonListFragment, and also the listener for clicks on the adapter's
 * rows.
 */
class ClueFragment : CommonListFragment(), OnClueAdapterListener {

    companion object {
        /**
         * The bean goes into the arguments under "BEAN" and may be null; initView falls back to a
         * default ClueInstanceBean in that case.
         */
        fun newInstance(bean: ClueInstanceBean? = null): ClueFragment {
            val fragment = ClueFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mCluePresenter by lazy { CluePresenter() }
    private val mClueAdapter by lazy { ClueAdapter(this) }
    /**
     * Holds a placeholder only until initView replaces it with the bean from the arguments.
     */
    private var instanceBean: ClueInstanceBean = ClueInstanceBean()

    /**
     * Looked up in the adapter's empty view in initEventListener, and made visible once the first
     * page has been delivered.
     */
    private var llEmptyRoot: View? = null
    private var btnNewEmptyView: EasyButton? = null //空布局添加按钮

    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }

    override fun registerRxBus() {
        // The subscription is registered with addDisposable. Events that arrive after the fragment
        // is destroyed are dropped by the mFragmentIsDestroy check.
        addDisposable(RxBus.getDefault().toObservable(ClueEvent::class.java).subscribe(object : Consumer<ClueEvent> {
            @Throws(Exception::class)
            override fun accept(event: ClueEvent?) {
                if (mFragmentIsDestroy) {
                    return
                }
                if (event != null) {
                    // A refresh is only flagged here; onHiddenChanged performs it the next time
                    // the fragment is shown.
                    if (event.isRefresh) {
                        isRxBusRefresh = true
                    } else if (event.isDelete) {
                        // The delete id is kept. If the fragment is visible, the row is removed at
                        // once and the flag is cleared; otherwise the removal waits for
                        // onHiddenChanged.
                        isRxBusDelete = true
                        isRxBusId = event.deleteId ?: ""
                        if (isVisible) {
                            isRxBusDelete = false
                            deleteItem(isRxBusId)
                        }
                    } else if (event.isChange) {
                        // A change event is applied only when its kind matches this screen's mode.
                        // intoType 4 accepts events with isChangeSingle false, and intoType 2
                        // accepts events with isChangeSingle true. For example, a single-change
                        // event reaching a mode 4 list is ignored.
                        if ((instanceBean.intoType == 4 && !event.isChangeSingle) || (instanceBean.intoType == 2 && event.isChangeSingle)) {
                            if (event.mBusinessBean != null) {
                                instanceBean.followRelatedBusinessItem = event.mBusinessBean
                                // Re-marks the loaded rows against the new selection, then updates
                                // the bottom counter to show the selected count out of
                                // selectMaxNumber.
                                upScreenListData()
                                setTvListSelectBottomNumber(instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                                        ?: 0, instanceBean.selectMaxNumber)
                            }
                        }
                    } else if (event.isChangeItemBean) {
                        // Patches one row in place, with no reload.
                        upItemData(event.itemBean)
                    }
                }
            }
        }))
    }

    /**
     * Applies the work deferred by the RxBus handler. A pending refresh takes priority, and a
     * pending delete runs only when no refresh is flagged.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mFragmentIsDestroy) {
                return
            }
            if (isRxBusRefresh) {
                refreshListData()
            } else if (isRxBusDelete) {
                isRxBusDelete = false
                deleteItem(isRxBusId)
            }
        }
    }

    /**
     * Reads the "BEAN" argument. A missing value, or one that is not a ClueInstanceBean, gives a
     * default bean. instanceBean must be set before super.initView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        var bean: ClueInstanceBean? = null
        arguments?.getSerializable("BEAN")?.let {
            if (it is ClueInstanceBean) {
                bean = it
            }
        }
        if (bean == null) {
            bean = ClueInstanceBean()
        }
        this.instanceBean = bean!!
        // Selection changes made later in this fragment act on the object returned here.
        instanceBean.followRelatedBusinessItem = CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
        // isBuriedPoint is true only when intoType is 1.
        isBuriedPoint = instanceBean.intoType == 1
        super.initView(savedInstanceState)
    }

    /**
     * The first list request waits until the enter animation has ended.
     */
    override fun initAnimationEndData() {
        refreshListData()
    }

    /**
     * Sort "1" and data range "1" are starting values. The data range is replaced by the default
     * entry once the system dict response reaches setCustomerListTopData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 赋值全局排序类型
        mSort = "1"
        // 初始化数据范围
        instanceBean.dataRange = "1"
        when {
            // Picker modes 2 and 4 turn on row selection and show the bottom confirm bar. The bar
            // starts with the count of items already selected in the passed bean.
            instanceBean.intoType == 2 || instanceBean.intoType == 4 -> {
                instanceBean.isTwoLevelsListScreenFollow = 2
                mClueAdapter.setIsSelectItem(true)
                inflateVsSelectBottomFilter()
                setTvListSelectBottomNumber(instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                        ?: 0, instanceBean.selectMaxNumber)
            }
        }
        // 初始化排序dialog
        instanceBean.sortDialogList.addAll(CRMDataUtils.getSortDialogList())
        // The three requests answer through onDataSuccessed: the dict list, the permission list
        // keyed by mJurisdictionType, and the filter list.
        mCluePresenter.getAppSystemDictGetTopList()
        // 权限
        mCluePresenter.getJurisdctionList(mJurisdictionType)

        // writeOnly or cluesStatus "4" forces the second argument to 2, as in the retry in
        // refreshListData.
        mCluePresenter.getTwoLevelsListScreenDialogList(1, if (!instanceBean.writeOnly && instanceBean.cluesStatus != "4") instanceBean.isTwoLevelsListScreenFollow else 2)

    }

    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mClueAdapter
    }

    /**
     * The empty-view lookups run after super.initEventListener. The empty button label is built
     * from the module name for type 1.
     */
    override fun initEventListener() {
        super.initEventListener()
        llEmptyRoot = mClueAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        btnNewEmptyView = mClueAdapter.emptyView?.findViewById(R.id.btn_new)
        btnNewEmptyView?.text = getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(1))
        // Opens the new-clue editor; startClueEditFragment first checks the add permission.
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                startClueEditFragment()
            }
        })
    }


    /**
     * Requests a page with mRefreshTag using the current instanceBean query fields. Once
     * isFistRefresh has been set by an earlier call, later refreshes also request the dict list
     * and the filter list again if they are still empty.
     */
    override fun refreshListData() {
        super.refreshListData()
        mCluePresenter.getClueList(mRefreshTag, pageNumber, pageSize, instanceBean.dataRange, mSort, instanceBean.screensList, instanceBean.writeOnly, instanceBean.keyWord, instanceBean.cluesStatus, instanceBean.requestAssociatedBean)
        if (isFistRefresh) {
            if (instanceBean.titleListPopupWindowList == null || instanceBean.titleListPopupWindowList?.isEmpty() == true) {
                mCluePresenter.getAppSystemDictGetTopList()
            }
            if (instanceBean.twoLevelsListScreenDialogList == null || instanceBean.twoLevelsListScreenDialogList?.isEmpty() == true) {
                mCluePresenter.getTwoLevelsListScreenDialogList(1, if (!instanceBean.writeOnly && instanceBean.cluesStatus != "4") instanceBean.isTwoLevelsListScreenFollow else 2)
            }
        }
        isFistRefresh = true
    }

    /**
     * Uses the same query parameters as refreshListData, but tags the request with mLoadMoreTag so
     * the result is routed to loadMoreData.
     */
    override fun loadMoreListData() {
        super.loadMoreListData()
        mCluePresenter.getClueList(mLoadMoreTag, pageNumber, pageSize, instanceBean.dataRange, mSort, instanceBean.screensList, instanceBean.writeOnly, instanceBean.keyWord, instanceBean.cluesStatus, instanceBean.requestAssociatedBean)

    }

    /**
     * If the data is not a list of clue beans, the cast yields null and that null is handed to
     * setNewData. Rows are marked against the current selection before they are shown. The empty
     * layout is revealed here, and its add button appears only with add permission.
     */
    override fun refreshData(data: Any?) {
        val list: ArrayList<AppCluesListPageItem.Bean>? = data as? ArrayList<AppCluesListPageItem.Bean>
        mClueAdapter.setNewData(inspectScreenListData(list))
        inflateVsTitleSortFilter()
        llEmptyRoot?.visibility = View.VISIBLE
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * An empty or non-list page ends load-more. Otherwise each row is marked for selection and
     * appended one at a time.
     */
    override fun loadMoreData(data: Any?) {
        val list: ArrayList<AppCluesListPageItem.Bean>? = data as? ArrayList<AppCluesListPageItem.Bean>
        val tempList = inspectScreenListData(list)
        if (tempList == null || tempList.isEmpty()) {
            mClueAdapter.loadMoreEnd()
            return
        }
        for (bean in tempList) {
            mClueAdapter.addData(bean)
        }
    }

    /**
     * Exactly one entry ends up selected. With three entries and position 1, only index 1 gets
     * isSelect true, and its name and type become the toolbar title and dataRange. A position
     * outside the list clears every selection but still triggers a refresh.
     */
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) {
            return
        }
        if (instanceBean.titleListPopupWindowList == null || instanceBean.titleListPopupWindowList?.isEmpty() == true) {
            return
        }
        for (i in 0 until instanceBean.titleListPopupWindowList!!.size) {
            instanceBean.titleListPopupWindowList!![i].isSelect = (position == i)
            if (position == i) {
                requireView().findViewById<TextView?>(R.id.tv_tool_bar_title)?.text = instanceBean.titleListPopupWindowList!![i].name
                instanceBean.dataRange = instanceBean.titleListPopupWindowList!![i].type
            }
        }
        refreshListData()
    }

    /**
     * Left empty, so calls that reach this override show no loading dialog.
     */
    override fun showLoadingDialog() {

    }

    /**
     * Makes the sort choice exclusive: every entry is cleared, then only index i is marked. Its
     * id, arrowNum and title are passed to switchScreenArrow before the list reloads. i must be a
     * valid index.
     */
    override fun onListSortDialogClick(i: Int) {
        if (instanceBean.sortDialogList == null || instanceBean.sortDialogList?.isEmpty() == true) {
            return
        }
        for (item in instanceBean.sortDialogList!!) {
            item.isSelect = false
        }
        instanceBean.sortDialogList!![i].isSelect = true
        switchScreenArrow(instanceBean.sortDialogList!![i].id, instanceBean.sortDialogList!![i].arrowNum, instanceBean.sortDialogList!![i].title)
        refreshListData()
    }

    /**
     * An empty choice is ignored. Otherwise the dialog list is replaced with the choice,
     * screensList is rebuilt from it and the list reloads from page one.
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        if (list.isEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList!!.clear()
        instanceBean.twoLevelsListScreenDialogList!!.addAll(list)
        instanceBean.screensList.clear()
        instanceBean.screensList.addAll(CRMDataUtils.screenTwoLevelsListScreenDialogData(instanceBean.twoLevelsListScreenDialogList))
        refreshListData()
    }

    /**
     * The incoming intoType is ignored and 1 is always passed to the base handler.
     */
    override fun onDuplicateCheckingToolsClick(intoType: Int, tempParentFragment: BaseMainFragment?) {
        super.onDuplicateCheckingToolsClick(1, tempParentFragment)
    }

    /**
     * As above, the base handler is always given 1, whatever intoType was passed in.
     */
    override fun onCrossSubjectDuplicateCheckingToolsClick(intoType: Int, tempParentFragment: BaseMainFragment?) {
        super.onCrossSubjectDuplicateCheckingToolsClick(1, tempParentFragment)
    }

    /**
     * A scan result opens the new-clue editor with the OCR data, subject to the same add
     * permission check.
     */
    override fun onOCRScanResultCallBack(ocr: OCRData) {
        startClueEditFragment(ocr)
    }

    /**
     * Handles the filter list response. Non-list or empty data keeps the existing dialog list.
     * Items are converted by getTwoLevelsListScreenDialogData before they are stored.
     */
    private fun setTwoLevelsListScreenDialogList(data: Any?) {
        val tempList: ArrayList<TwoLevelsListScreenItem>? = data as? ArrayList<TwoLevelsListScreenItem>
        if (tempList == null || tempList.isEmpty()) {
            return
        }
        // Items replace whatever the list already holds. A null list leaves it untouched.
        instanceBean.twoLevelsListScreenDialogList?.clear()
        instanceBean.twoLevelsListScreenDialogList?.addAll(CRMDataUtils.getTwoLevelsListScreenDialogData(tempList))
    }

    /**
     * Marks each row against relationBusinessList by id. A matching row gets isSelect true and
     * takes isNotEdit from the matching entry; a row with no match is reset to false and "0". If
     * an id appears twice, the last entry wins. The same list object is returned, and it is
     * returned unchanged when there is no selection holder.
     */
    private fun inspectScreenListData(list: ArrayList<AppCluesListPageItem.Bean>?): ArrayList<AppCluesListPageItem.Bean>? {
        if (instanceBean.followRelatedBusinessItem == null || list == null) {
            return list
        }
        val followRelatedBusinessItem = instanceBean.followRelatedBusinessItem
        for (bean in list) {
            var isSelect = false
            var isNotEdit = "0"
            followRelatedBusinessItem?.relationBusinessList?.forEach {
                if (bean.id == it.relationBusinessId) {
                    isSelect = true
                    isNotEdit = it.isNotEdit
                }
            }
            bean.isNotEdit = isNotEdit
            bean.isSelect = isSelect
        }
        return list
    }

    /**
     * Re-applies the selection marks to the rows already loaded and resets the adapter with them.
     */
    private fun upScreenListData() {
        mClueAdapter.setNewData(inspectScreenListData(mClueAdapter.data as? ArrayList<AppCluesListPageItem.Bean>))
    }

    /**
     * isChangeType true adds the bean unless an entry with the same relationBusinessId is already
     * present; false removes that matching entry. In mode 2 the list is cleared first, so true
     * leaves just this bean and false leaves the list empty. For example, in mode 4 with [A, B],
     * removing B deletes index 1, leaving [A] and a counter of 1. If followRelatedBusinessItem is
     * null, nothing happens.
     */
    private fun changeSelectFollowRelatedBusinessItemBean(isChangeType: Boolean, bean: FollowRelatedBusinessItem.Bean.BusinessBean) {
        val followRelatedBusinessItem = instanceBean.followRelatedBusinessItem
        if (followRelatedBusinessItem != null) {
            var isChange = true
            var changeDataSize = -1
            if (instanceBean.intoType == 2) {
                // 单选：先清空已选
                followRelatedBusinessItem.relationBusinessList.clear()
            } else {
                for (i in 0 until followRelatedBusinessItem.relationBusinessList.size) {
                    if (followRelatedBusinessItem.relationBusinessList[i].relationBusinessId == bean.relationBusinessId) {
                        isChange = false
                        changeDataSize = i
                        break
                    }
                }
            }
            if (isChangeType) {
                if (isChange) {
                    followRelatedBusinessItem.relationBusinessList.add(bean)
                }
            } else {
                if (!isChange && changeDataSize > -1) {
                    followRelatedBusinessItem.relationBusinessList.removeAt(changeDataSize)
                }
            }
            setTvListSelectBottomNumber(followRelatedBusinessItem.relationBusinessList.size, instanceBean.selectMaxNumber)
        }
    }

    /**
     * An empty dict response replaces this screen with AbnormalFragment. Otherwise entries are
     * appended to titleListPopupWindowList, and the last entry with isDefault "1" becomes the
     * starting title and dataRange. With no default, index 0 is used; for example, defaults at
     * indices 1 and 3 select index 3.
     */
    private fun setCustomerListTopData(data: Any?) {
        val list: ArrayList<SystemDictGetItem.Bean>? = data as? ArrayList<SystemDictGetItem.Bean>
        if (list == null || list.isEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        inflateVsToolBarListTitle()
        inflateVsSearchLayoutFilter()
        var selectPosition = 0
        for (i in 0 until list.size) {
            instanceBean.titleListPopupWindowList!!.add(TitleListPopupWindowItem(
                    list[i].id.toString(), list[i].name.toString(), list[i].isDefault == "1", list[i].value.toString()))
            if (list[i].isDefault == "1") {
                selectPosition = i
            }
        }
        instanceBean.dataRange = instanceBean.titleListPopupWindowList!![selectPosition].type
        requireView().findViewById<TextView?>(R.id.tv_tool_bar_title)?.text = instanceBean.titleListPopupWindowList!![selectPosition].name
    }


    /**
     * Removes only the first row whose id matches. A blank id or an empty adapter does nothing.
     */
    private fun deleteItem(id: String?) {
        val list: MutableList<AppCluesListPageItem.Bean>? = mClueAdapter.data
        if (list == null || list.isEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (i in list.indices) {
            val clueBean = list[i]
            if (clueBean.id == id) {
                mClueAdapter.remove(i)
                break
            }
        }
    }

    /**
     * Copies the six displayed fields from the event bean onto the first row with the same id, and
     * redraws only that position. A null bean or one with an empty id is ignored.
     */
    private fun upItemData(itemBean: AppCluesListPageItem.Bean? = null) {
        if (itemBean == null) {
            return
        }
        val list: MutableList<AppCluesListPageItem.Bean>? = mClueAdapter.data
        if (TextUtils.isEmpty(itemBean.id)) {
            return
        }
        if (list == null || list.isEmpty()) {
            return
        }
        for (i in list.indices) {
            val clueBean = list[i]
            if (clueBean != null && clueBean.id == itemBean.id) {
                clueBean.cluesName = itemBean.cluesName
                clueBean.companyName = itemBean.companyName
                clueBean.phone = itemBean.phone
                clueBean.cluesStatus = itemBean.cluesStatus
                clueBean.followStatus = itemBean.followStatus
                clueBean.follwStatus = itemBean.follwStatus
                mClueAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Leaves only rows with the given id marked as selected, clears every other row and redraws
     * the whole list.
     */
    private fun cancelSelectItem(id: String?) {
        val list: MutableList<AppCluesListPageItem.Bean>? = mClueAdapter.data
        if (list == null || list.isEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (i in list.indices) {
            val bean = list[i]
            bean.isSelect = list[i].id == id
        }
        mClueAdapter.notifyDataSetChanged()
    }

    /**
     * Returns without opening the editor when checkAddJurisdiction fails.
     */
    private fun startClueEditFragment(ocrParam: OCRData? = null) {
        if (!checkAddJurisdiction()) {
            return
        }
        start(ClueEditFragment.newInstance(false, null, ocrParam, null))
    }

    /**
     * The same values go under both "ID_S"/"ID" and "NAME_S"/"NAME". A null id or name becomes the
     * text "null" through toString. The result is set and this fragment is popped.
     */
    private fun onResultListData(ids: String?, names: String?, teamIds: ArrayList<String>? = null) {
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
     * An empty permission list replaces this screen with NullJurisdictionFragment. When
     * setToolBarRightViewJurisdiction returns false, the toolbar buttons are not set up. Picker
     * modes 2, 3 and 4 pass three false flags to the toolbar setup; other modes pass one.
     */
    private fun onSuccessJurisdiction(data: Any? = null) {
        val list: ArrayList<*>? = data as? ArrayList<*>
        if (list == null || list.isEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        if (!setToolBarRightViewJurisdiction(1, list)) {
            return
        }
        if (instanceBean.intoType == 2 || instanceBean.intoType == 3 || instanceBean.intoType == 4) {
            inflateVsToolBarRightSearchAddMore(false, false, false)
        } else {
            inflateVsToolBarRightSearchAddMore(false)
        }
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }


    /**
     * Only stores the keyword. The search action in onInflateVsSearchLayoutFilterSearchClick is
     * what reloads the list.
     */
    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        instanceBean.keyWord = etString ?: ""
    }

    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    /**
     * Routes toolbar and bottom-bar clicks by view id. The search button opens a search configured
     * for the current intoType. Mode 3 uses startForResult with request code 1, which
     * onFragmentResult answers.
     */
    override fun onClick(v: View?, i: Int) {
        if (i == R.id.tv_tool_bar_title) {
            showTitleListPopupWindow(instanceBean.titleListPopupWindowList)
        } else if (i == R.id.fl_tool_bar_right_search) {
            when (instanceBean.intoType) {
                4 -> start(CommonSearchListFragment.newInstance(1, false, false, false, null, null, null, true, instanceBean.followRelatedBusinessItem, null, null))
                2 -> {
                    start(CommonSearchListFragment.newInstance(1, false, true, false, null, null, instanceBean.punchInRecordItem, false, instanceBean.followRelatedBusinessItem, null, null))
                }
                3 -> {
                    startForResult(CommonSearchListFragment.newInstance(1, false, false, true, null, null, null, false, null, null, instanceBean.cluesStatus), 1)
                }
                else -> {
                    start(CommonSearchListFragment.newInstance(1))
                }
            }
        } else if (i == R.id.fl_tool_bar_right_add) {
            startClueEditFragment()
        } else if (i == R.id.fl_tool_bar_right_more) {
            showBottomMoreListDialog()
        } else if (i == R.id.cl_title_sort_filter_sort) {
            showListSortDialog(instanceBean.sortDialogList)
        } else if (i == R.id.cl_title_sort_filter_screen) {
            // The filter dialog opens only after the filter list response has filled the list.
            if (instanceBean.twoLevelsListScreenDialogList != null && !instanceBean.twoLevelsListScreenDialogList!!.isEmpty()) {
                showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
            }
        } else if (i == R.id.tv_list_select_bottom_confirm) {
            // With no selection holder, confirm returns an empty result when isForResult is set,
            // and otherwise does nothing.
            if (instanceBean.followRelatedBusinessItem == null) {
                if (instanceBean.isForResult) {
                    onResultListData("", "")
                }
                return
            }
            when (instanceBean.intoType) {
                2 -> {
                    val bean = instanceBean.followRelatedBusinessItem
                    if (bean?.relationBusinessList == null || bean.relationBusinessList.isEmpty()) {
                        if (instanceBean.isForResult) {
                            onResultListData("", "")
                        }
                        return
                    }
                    // Mode 2 keeps at most one entry, so index 0 is the whole selection.
                    val ids = bean.relationBusinessList[0].relationBusinessId
                    val names = bean.relationBusinessList[0].relationBusinessName
                    val teamIds = bean.relationBusinessList[0].customerTeamList
                    if (instanceBean.isForResult) {
                        onResultListData(ids, names, teamIds)
                        return
                    }
                    start(SendFollowUpRecordFragment.newInstance(1, names.toString(), ids.toString(), null, instanceBean.punchInRecordItem, false))
                }
                4 -> {
                    if (instanceBean.isForResult) {
                        val bean = instanceBean.followRelatedBusinessItem
                        if (bean?.relationBusinessList == null || bean.relationBusinessList.isEmpty()) {
                            if (instanceBean.isForResult) {
                                onResultListData("", "")
                            }
                            return
                        }
                        // The ids and names are each joined with mergeCommaStringList. Each
                        // entry's team list is merged into one string, and entries with no teams
                        // add nothing; for example, two entries where only one has teams give a
                        // single teamIds element.
                        val ids = ArrayList<String>()
                        val names = ArrayList<String>()
                        val teamIds = ArrayList<String>()
                        for (relatedBusinessBean in bean.relationBusinessList) {
                            ids.add(relatedBusinessBean.relationBusinessId.toString())
                            names.add(relatedBusinessBean.relationBusinessName.toString())
                            relatedBusinessBean.customerTeamList?.let {
                                if (it.isNotEmpty()) teamIds.add(CRMDataUtils.mergeCommaStringList(it))
                            }
                        }
                        onResultListData(CRMDataUtils.mergeCommaStringList(ids), CRMDataUtils.mergeCommaStringList(names), teamIds)
                    } else {
                        // Outside result mode, the selection is posted on RxBus as a
                        // SelectFollowUpObjectEvent and this screen is popped. Modes other than 2
                        // and 4 do nothing on confirm.
                        val event = SelectFollowUpObjectEvent()
                        event.setRelationBusinessType(CRMDataUtils.getBusinessTypeInt(1))
                        event.setBean(CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem))
                        RxBus.getDefault().post(event)
                        pop()
                    }
                }
            }
        }
    }

    /**
     * Only the dict, filter list and permission responses are handled here. Clue pages reach
     * refreshData and loadMoreData through the base class.
     */
    override fun onDataSuccessed(mark: String?, data: Any?) {
        super.onDataSuccessed(mark, data)
        when (mark) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {
                setCustomerListTopData(data)
            }
            CRMApiUrl.CRM_APP_CLUES_GET_SEARCH_CLUES_LIST -> {
                setTwoLevelsListScreenDialogList(data)
            }
            mJurisdictionType -> {
                onSuccessJurisdiction(data)
            }
        }
    }

    /**
     * The row's isSelect value as read when the click arrives is passed as isChangeType. Mode 3
     * returns the clicked clue at once. Mode 4 skips rows whose isNotEdit is "1". Mode 2 updates
     * the selection, and when isSelect was true it leaves only this row marked. Any other mode
     * opens the clue details.
     */
    override fun onAdapterItemClick(view: View, position: Int, bean: AppCluesListPageItem.Bean?) {
        val id = bean?.id
        val name = bean?.cluesName
        val isSelect = bean?.isSelect ?: false

        when (instanceBean.intoType) {
            3 -> {
                onResultListData(id.toString(), name.toString())
            }
            4 -> {
                if (bean?.isNotEdit != "1") {
                    // The new selection entry is built with the business type for 1, "0" and an
                    // empty team list.
                    changeSelectFollowRelatedBusinessItemBean(isSelect, CRMDataUtils.setFlRelatedBusinessItemBean(CRMDataUtils.getBusinessTypeInt(1), "0", id, name, ArrayList()))
                }
            }
            2 -> {
                changeSelectFollowRelatedBusinessItemBean(isSelect, CRMDataUtils.setFlRelatedBusinessItemBean(CRMDataUtils.getBusinessTypeInt(1), "0", id, name, ArrayList()))
                if (isSelect) {
                    cancelSelectItem(id)
                }
            }
            else -> {
                val bean = ClueDetailsInstanceBean(id = id.toString())
                start(ClueDetailsFragment.newInstance(bean))
            }
        }

    }


    /**
     * The base class reads the sort entries filled in initData from here.
     */
    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return instanceBean.sortDialogList
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request code 1 is the mode 3 search started with startForResult. A missing NAME becomes
        // "- -" and a missing ID becomes "".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val name = data.getString("NAME", "- -")
            // The picked clue is passed up to this fragment's own caller, and this fragment is
            // then popped.
            onResultListData(data.getString("ID", ""), name)
        }
    }
}
