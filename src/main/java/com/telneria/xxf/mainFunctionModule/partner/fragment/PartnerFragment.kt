/*
 * Shows a paged, filterable list of partners and either opens a partner's details or lets the user
 * pick partners for a caller, depending on PartnerInstanceBean.intoType. initView and initData
 * load the launch bean and fire the dictionary, permission and screen-parameter requests. Every
 * request result comes back through onDataSuccessed, which routes it by URL to the setup or
 * navigation code. User input from the title popup, sort dialog, screen dialog and search box
 * updates fields of instanceBean and then calls refreshListData, so instanceBean holds all query
 * and selection state. RxBus events posted elsewhere are applied at once when the fragment is
 * visible, or stored in flags and replayed by onHiddenChanged when it is shown again.
 */
package com.telneria.xxf.mainFunctionModule.partner.fragment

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
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerEvent
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.partner.adapter.PartnerAdapter
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerGetPartnerDetailItem
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.partner.listener.OnPartnerAdapterListener
import com.telneria.xxf.mainFunctionModule.partner.presenter.PartnerPresenter
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.platform.h5.pulgin.bus.RxBus
import io.reactivex.functions.Consumer

class PartnerFragment : CommonListFragment(), OnPartnerAdapterListener {

    /**
     * Create button inside the adapter's empty view; it stays null until initEventListener finds
     * it, so the visibility changes in refreshData and onSuccessedJurisdiction do nothing before
     * then.
     */
    private var btnNewEmptyView: EasyButton? = null
    private var llEmptyRoot: View? = null
    private val mPartnerPresenter = PartnerPresenter()
    private val mCurrencyPresenter = CurrencyPresenter()
    /**
     * Holds every query and selection setting (range, sort, screens, keyword, selected
     * businesses); initView replaces this default with the bean passed in the arguments.
     */
    private var instanceBean = PartnerInstanceBean()
    /**
     * The adapter receives this fragment as its OnPartnerAdapterListener, which is how row taps
     * reach onAdapterItemClick.
     */
    private val mPartnerAdapter = PartnerAdapter(this)

    companion object {
        // A null bean is still written under "BEAN"; initView then falls back to a fresh
        // PartnerInstanceBean, so the list opens with intoType's default.
        fun newInstance(bean: PartnerInstanceBean? = null): PartnerFragment {
            val fragment = PartnerFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mPartnerPresenter)
        addPresenter(mCurrencyPresenter)
    }

    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(PartnerEvent::class.java)
                .subscribe(object : Consumer<PartnerEvent> {
                    // Only the first matching flag is handled, checked in the order delete,
                    // refresh, change, item bean, so an event with several flags set acts on just
                    // one.
                    override fun accept(event: PartnerEvent?) {
                        // Events can still arrive after the view is gone because the subscription
                        // lives in the disposable set, so this guard stops work on a destroyed
                        // fragment.
                        if (mFragmentIsDestroy) {
                            return
                        }
                        if (event != null) {
                            if (event.isDelete) {
                                isRxBusDelete = true
                                // A missing id becomes an empty string, which deleteItem then
                                // ignores because it returns on blank ids.
                                isRxBusId = event.deleteId ?: ""
                                // The delete flag is cleared only when the row is removed right
                                // now; while hidden it stays set so onHiddenChanged can replay the
                                // delete with the stored id.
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
                                // Only a change whose single-or-multi kind matches the mode is
                                // taken: intoType 4 takes non-single changes and intoType 2 takes
                                // single ones. For example, with intoType 2, an event whose
                                // isChangeSingle is false is ignored.
                                if ((instanceBean.intoType == 4 && !event.isChangeSingle) || (instanceBean.intoType == 2 && event.isChangeSingle)) {
                                    if (event.getmBusinessBean() != null) {
                                        // The selection is replaced by the event's bean, then
                                        // every loaded row is re-marked against it and the bottom
                                        // counter is redrawn.
                                        instanceBean.followRelatedBusinessItem =
                                            event.getmBusinessBean()
                                        upScreenListData()
                                        setTvListSelectBottomNumber(
                                            instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                                                ?: 0, instanceBean.selectMaxNumber
                                        )
                                    }
                                }
                            } else if (event.isChangeItemBean) {
                                upItemData(event.itemBean)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Replays a refresh or delete that arrived while the fragment was hidden. Refresh is checked
     * first, so when both flags are set the delete flag survives until the fragment is shown
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mFragmentIsDestroy) {
            return
        }
        if (!hidden) {
            if (isRxBusRefresh) {
                isRxBusRefresh = false
                refreshListData()
            } else if (isRxBusDelete) {
                isRxBusDelete = false
                deleteItem(isRxBusId)
            }
        }
    }

    override fun initAnimationEndData() {
        super.showLoadingDialog()
        refreshListData()
    }

    // Left empty so the loading dialog is only shown through super in initAnimationEndData
    override fun showLoadingDialog() {
    }

    /**
     * The launch bean is read here, before super.initView, so instanceBean and isBuriedPoint are
     * already set when the base class sets up the view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        instanceBean =
            arguments?.getSerializable("BEAN") as? PartnerInstanceBean ?: PartnerInstanceBean()
        // The selection object is swapped for whatever
        // CRMDataUtils.cloneFollowRelatedBusinessItemBean returns, and every later selection
        // change works on that returned object.
        instanceBean.followRelatedBusinessItem =
            CRMDataUtils.cloneFollowRelatedBusinessItemBean(instanceBean.followRelatedBusinessItem)
        // The buried-point flag is on only for intoType 1; every other mode leaves it off.
        isBuriedPoint = instanceBean.intoType == 1
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Modes 2 and 4 are the selection modes: rows become selectable and a bottom bar shows the
        // current count against selectMaxNumber, e.g. two preselected businesses with a max of 5
        // give 2 and 5.
        if (instanceBean.intoType == 2 || instanceBean.intoType == 4) {
            mPartnerAdapter.setIsSelectItem(true)
            inflateVsSelectBottomFilter()
            setTvListSelectBottomNumber(
                instanceBean.followRelatedBusinessItem?.relationBusinessList?.size
                    ?: 0, instanceBean.selectMaxNumber
            )
        }
        // Default sort entries are appended to whatever the launch bean already carried, so a bean
        // that arrives with entries keeps them first.
        instanceBean.sortDialogList.addAll(CRMDataUtils.getSortDialogList())
        // These three requests are answered in onDataSuccessed, which builds the title list, the
        // toolbar buttons and the screen dialog data.
        mPartnerPresenter.getSystemDictGet()
        mPartnerPresenter.getJurisdctionList(mJurisdictionType)
        mPartnerPresenter.getAppPartnerListScreenParam()
    }

    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mPartnerAdapter
    }

    override fun initEventListener() {
        super.initEventListener()
        // Both views live in the adapter's empty view, so they can only be found after the base
        // class has set that view up in super.initEventListener.
        llEmptyRoot = mPartnerAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        btnNewEmptyView = mPartnerAdapter.emptyView?.findViewById(R.id.btn_new)
        // CRMDataUtils.getModuleName(4) fills the placeholder of the button label.
        btnNewEmptyView?.setText(
            getString(
                R.string.crm_name_new_placeholder,
                CRMDataUtils.getModuleName(4)
            )
        )
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                startPartnerEditFragment()
            }
        })
    }

    /**
     * Each call sends the current instanceBean query settings with mRefreshTag, so onDataSuccessed
     * in the base class can tell a refresh apart from a load-more.
     */
    override fun refreshListData() {
        super.refreshListData()
        mPartnerPresenter.getPartnerList(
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
        // After the first load, request the title and screen data again if they are still empty
        if (isFistRefresh) {
            // Re-requests happen only when the list is empty, because setListTopData and
            // setAppPartnerListScreenParam append rather than replace, and a second fill would
            // duplicate entries.
            if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) {
                mPartnerPresenter.getSystemDictGet()
            }
            if (instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                mPartnerPresenter.getAppPartnerListScreenParam()
            }
        }
        // Stays true once set, so the block above runs on the second and every later refresh but
        // not on the first one.
        isFistRefresh = true
    }

    /**
     * Same request as refreshListData but tagged mLoadMoreTag, with the page number that
     * super.loadMoreListData prepared.
     */
    override fun loadMoreListData() {
        super.loadMoreListData()
        mPartnerPresenter.getPartnerList(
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

    /**
     * Rows are re-marked against the current selection before being shown, so a refresh keeps
     * checked rows checked.
     */
    override fun refreshData(data: Any?) {
        mPartnerAdapter.setNewData(inspectScreenListData(data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean>))
        inflateVsTitleSortFilter()
        llEmptyRoot?.visibility = View.VISIBLE
        // The create button in the empty view is shown only when the permission data grants
        // adding; otherwise it keeps the visibility it already had.
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * A null result counts as empty and ends paging; otherwise rows are appended one addData call
     * per row.
     */
    override fun loadMoreData(data: Any?) {
        val list = inspectScreenListData(data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean>)
        if (list.isNullOrEmpty()) {
            mPartnerAdapter.loadMoreEnd()
        } else {
            list.forEach { mPartnerAdapter.addData(it) }
        }
    }

    /**
     * Selecting a title entry marks only that entry, puts its name in the toolbar title and uses
     * its type as dataRange. A position outside the list leaves every entry unselected and
     * dataRange as it was, but the list is still reloaded.
     */
    override fun onTitleListPopupWindowClick(position: Int) {
        if (mFragmentIsDestroy) {
            return
        }
        if (instanceBean.titleListPopupWindowList.isNullOrEmpty()) {
            return
        }
        for (index in instanceBean.titleListPopupWindowList.indices) {
            instanceBean.titleListPopupWindowList[index].isSelect = position == index
            if (position == index) {
                requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.text =
                    instanceBean.titleListPopupWindowList[index].name
                instanceBean.dataRange = instanceBean.titleListPopupWindowList[index].type
            }
        }
        refreshListData()
    }

    /**
     * The sort entries act as a single choice: all are cleared, entry i is marked, and its id,
     * arrow state and title go to switchScreenArrow before reloading.
     */
    override fun onListSortDialogClick(i: Int) {
        if (instanceBean.sortDialogList.isNullOrEmpty()) {
            return
        }
        for (index in instanceBean.sortDialogList) {
            index.isSelect = false
        }
        instanceBean.sortDialogList[i].isSelect = true
        switchScreenArrow(
            instanceBean.sortDialogList[i].id,
            instanceBean.sortDialogList[i].arrowNum,
            instanceBean.sortDialogList[i].title
        )
        refreshListData()
    }

    /**
     * An empty selection is ignored and keeps the previous filter. Otherwise the dialog list is
     * replaced and screensList is rebuilt from it, so the request always matches what the dialog
     * shows.
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        if (list.isEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        instanceBean.screensList.clear()
        instanceBean.screensList.addAll(
            CRMDataUtils.screenTwoLevelsListScreenDialogData(
                instanceBean.twoLevelsListScreenDialogList
            )
        )
        refreshListData()
    }

    /**
     * Appends converted screen parameters; a null or empty response leaves the list empty, so the
     * screen button in onClick stays inert and refreshListData asks again.
     */
    private fun setAppPartnerListScreenParam(data: Any?) {
        val list = data as? ArrayList<*>
        if (list.isNullOrEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.addAll(
            CRMDataUtils.getTwoLevelsListScreenDialogData(
                list
            )
        )
    }

    /**
     * Marks each row from the current selection: a row whose id equals some relationBusinessId
     * gets isSelect true and that entry's isNotEdit. The last matching entry wins. Rows with no
     * match get false and "0". For example, selection [{id 7, isNotEdit "1"}] turns row 7 into
     * selected and not editable and row 8 into unselected and "0". With no selection object the
     * list is returned unchanged.
     */
    private fun inspectScreenListData(list: ArrayList<CommonDetailsPartnerItem.Bean.DataBean>?): ArrayList<CommonDetailsPartnerItem.Bean.DataBean>? {
        val itemInstanceBean = instanceBean.followRelatedBusinessItem
        if (itemInstanceBean != null) {
            if (list != null) {
                for (dataBean in list) {
                    var isSelect = false
                    var isNotEdit = "0"
                    itemInstanceBean.relationBusinessList?.forEach { editBean ->
                        if (dataBean.id == editBean.relationBusinessId) {
                            isSelect = true
                            isNotEdit = editBean.isNotEdit
                        }
                    }
                    dataBean.isNotEdit = isNotEdit
                    dataBean.isSelect = isSelect
                }
            }
        }
        return list
    }

    /**
     * Re-marks the rows already loaded and resets the adapter with them, so a selection changed by
     * an event shows without a new request.
     */
    private fun upScreenListData() {
        val list = mPartnerAdapter.data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean>
        mPartnerAdapter.setNewData(inspectScreenListData(list))
    }

    /**
     * Adds or removes one business from the selection and updates the bottom counter. In intoType
     * 2 the list is cleared first and needAdd stays true, so true leaves just the new bean and
     * false leaves the list empty. In other modes a duplicate is never added and false removes the
     * found entry, e.g. [A, B] with B and false gives [A] and a count of 1.
     */
    private fun changeSelectFollowRelatedBusinessItemBean(
        isChangeType: Boolean,
        bean: FollowRelatedBusinessItem.Bean.BusinessBean
    ) {
        val followRelatedBusinessItem = instanceBean.followRelatedBusinessItem
        if (followRelatedBusinessItem != null) {
            var needAdd = true
            var removeIndex = -1
            if (instanceBean.intoType != 2) {
                for (index in followRelatedBusinessItem.relationBusinessList.indices) {
                    if (followRelatedBusinessItem.relationBusinessList[index].relationBusinessId == bean.relationBusinessId) {
                        needAdd = false
                        removeIndex = index
                        break
                    }
                }
            } else {
                followRelatedBusinessItem.relationBusinessList.clear()
            }
            if (isChangeType) {
                if (needAdd) {
                    followRelatedBusinessItem.relationBusinessList.add(bean)
                }
            } else {
                if (!needAdd) {
                    if (removeIndex > -1) {
                        followRelatedBusinessItem.relationBusinessList.removeAt(removeIndex)
                    }
                }
            }
            setTvListSelectBottomNumber(
                followRelatedBusinessItem.relationBusinessList.size,
                instanceBean.selectMaxNumber
            )
        }
    }

    /**
     * An empty dictionary means the list cannot be scoped, so the fragment is replaced by
     * AbnormalFragment and no toolbar title or search bar is created.
     */
    private fun setListTopData(data: Any?) {
        val list = data as? ArrayList<*>
        if (list.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        inflateVsToolBarListTitle()
        inflateVsSearchLayoutFilter()
        // The last entry with isDefault "1" becomes the start range, with index 0 when none is
        // marked; e.g. flags "0", "1", "1" pick index 2.
        var defaultItem = 0
        for (i in 0 until list.size) {
            instanceBean.titleListPopupWindowList.add(
                TitleListPopupWindowItem(
                    (list[i] as SystemDictGetItem.Bean).id.toString(),
                    (list[i] as SystemDictGetItem.Bean).name.toString(),
                    (list[i] as SystemDictGetItem.Bean).isDefault == "1",
                    (list[i] as SystemDictGetItem.Bean).value.toString()
                )
            )
            if ((list[i] as SystemDictGetItem.Bean).isDefault == "1") {
                defaultItem = i
            }
        }
        instanceBean.dataRange = instanceBean.titleListPopupWindowList[defaultItem].type
        requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.text =
            instanceBean.titleListPopupWindowList[defaultItem].name
    }

    /**
     * Always passes 4 as the intoType to the base tool, whatever value the caller gave.
     */
    override fun onDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        super.onDuplicateCheckingToolsClick(4, parentFragment)
    }

    override fun onCrossSubjectDuplicateCheckingToolsClick(intoType: Int, parentFragment: BaseMainFragment?) {
        super.onCrossSubjectDuplicateCheckingToolsClick(4, parentFragment)
    }

    /**
     * The same id and name go under both the "_S" keys and the plain keys, so callers reading
     * either form get the values. Kotlin's toString on a null id or name gives "null". The
     * fragment pops right after setting the result.
     */
    private fun onResultListData(
        id: String?,
        name: String?,
        teamIdS: ArrayList<String>?
    ) {
        val bundle = Bundle()
        bundle.putString("ID_S", id.toString())
        bundle.putString("NAME_S", name.toString())
        bundle.putString("ID", id.toString())
        bundle.putString("NAME", name.toString())
        bundle.putStringArrayList("TEAM_ID_S", teamIdS)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    /**
     * Removes only the first row whose id matches; nothing happens when the adapter is empty or
     * the id is blank.
     */
    private fun deleteItem(id: String?) {
        val data = mPartnerAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (index in data.indices) {
            if (data[index].id == id) {
                mPartnerAdapter.remove(index)
                break
            }
        }
    }

    /**
     * Copies name, followStatus, type and grade from the edited detail onto the first row with the
     * same id and redraws only that row, so scroll position and other rows stay as they are.
     */
    private fun upItemData(bean: AppPartnerGetPartnerDetailItem.Bean? = null) {
        if (bean == null) {
            return
        }
        val data = mPartnerAdapter.data
        if (TextUtils.isEmpty(bean.id)) {
            return
        }
        if (data.isNullOrEmpty()) {
            return
        }
        for (index in data.indices) {
            if (data[index] == null) {
                continue
            }
            if (data[index].id == bean.id) {
                data[index].name = bean.name
                data[index].followStatus = bean.followStatus
                data[index].type = bean.type
                data[index].grade = bean.grade
                mPartnerAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Sets isSelect on every loaded row so that only the row with this id stays marked, then
     * redraws the whole list.
     */
    private fun cancelSelectItem(id: String?) {
        val data = mPartnerAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (id.isNullOrBlank()) {
            return
        }
        for (index in data.indices) {
            data[index].isSelect = data[index].id == id
        }
        mPartnerAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the edit page only when checkAddJurisdiction allows it; both the empty-view button and
     * the toolbar add button come through here.
     */
    private fun startPartnerEditFragment() {
        if (checkAddJurisdiction()) {
            start(
                PartnerEditFragment.newInstance()
            )
        }
    }

    /**
     * An empty permission list replaces this fragment with NullJurisdictionFragment. If
     * setToolBarRightViewJurisdiction returns false, the toolbar buttons are not inflated at all.
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        if ((data as? ArrayList<*>).isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        if (!setToolBarRightViewJurisdiction(
                4,
                data as? ArrayList<*>
            )
        ) {
            return
        }
        // The picking modes 2, 3 and 4 inflate the toolbar with isMore = false; any other mode
        // uses the default.
        if (instanceBean.intoType == 4
            || instanceBean.intoType == 3
            || instanceBean.intoType == 2
        ) {
            inflateVsToolBarRightSearchAddMore(false, isMore = false)
        } else {
            inflateVsToolBarRightSearchAddMore(false)
        }
        if (mCommonListToolBarRightViewJurisdictionData.isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
        }
    }

    override fun onInflateVsSearchLayoutFilterSearch(etString: String?) {
        // Only stores the keyword; the search runs when the search action calls
        // onInflateVsSearchLayoutFilterSearchClick.
        instanceBean.keyWord = etString ?: ""
    }

    override fun onInflateVsSearchLayoutFilterSearchClick() {
        hideKeyboard()
        refreshListData()
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_tool_bar_title -> {
                showTitleListPopupWindow(instanceBean.titleListPopupWindowList)
            }
            // Each mode opens the search page in a matching mode. Only intoType 3 waits for a
            // result, with request code 1, which onFragmentResult forwards to the caller.
            R.id.fl_tool_bar_right_search -> {
                when (instanceBean.intoType) {
                    3 -> {
                        startForResult(
                            CommonSearchListFragment.newInstance(
                                3,
                                isSelect = true
                            ), 1
                        )
                    }
                    2 -> {
                        start(
                            CommonSearchListFragment.newInstance(
                                3,
                                isEdit = true,
                                punchInRecordItem = instanceBean.punchInRecordItem,
                                mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem
                            )
                        )
                    }
                    4 -> {
                        start(
                            CommonSearchListFragment.newInstance(
                                3,
                                isSelect = true,
                                mFollowRelatedBusinessItem = instanceBean.followRelatedBusinessItem
                            )
                        )
                    }
                    else -> {
                        start(
                            CommonSearchListFragment.newInstance(
                                3
                            )
                        )
                    }
                }
            }
            R.id.fl_tool_bar_right_add -> {
                startPartnerEditFragment()
            }
            R.id.fl_tool_bar_right_more -> {
                showBottomMoreListDialog()
            }
            R.id.cl_title_sort_filter_sort -> {
                showListSortDialog(instanceBean.sortDialogList)
            }
            R.id.cl_title_sort_filter_screen -> {
                // The screen dialog opens only after setAppPartnerListScreenParam has filled its
                // data.
                if (!instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
                    showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
                }
            }
            R.id.tv_list_select_bottom_confirm -> {
                val followRelatedBusinessItemInstance = instanceBean.followRelatedBusinessItem
                // With no selection object, confirming returns an empty id and name when a result
                // is expected, and otherwise does nothing.
                if (followRelatedBusinessItemInstance == null) {
                    if (instanceBean.isForResult) {
                        onResultListData("", "", null)
                    }
                    return
                }
                val requestAssociatedBean = instanceBean.requestAssociatedBean
                val relatedObjTypeName = requestAssociatedBean?.type
                // After the null check, only intoType 2 and 4 do anything on confirm; other values
                // fall through.
                when (instanceBean.intoType) {
                    2 -> {
                        val relationBusinessList =
                            instanceBean.followRelatedBusinessItem?.relationBusinessList
                        if (relationBusinessList.isNullOrEmpty()) {
                            if (instanceBean.isForResult) {
                                onResultListData("", "", null)
                            }
                            return
                        }
                        // Single-select mode uses only the first selected entry, either as the
                        // result or to start a follow-up record for module 4.
                        relationBusinessList[0].let {
                            val id = it.relationBusinessId
                            val name = it.relationBusinessName
                            val customerTeamList = it.customerTeamList
                            if (instanceBean.isForResult) {
                                onResultListData(id, name, customerTeamList)
                            } else {
                                start(
                                    SendFollowUpRecordFragment.newInstance(
                                        4,
                                        name.toString(),
                                        id.toString(),
                                        punchInRecordItem = instanceBean.punchInRecordItem
                                    )
                                )
                            }
                        }
                    }
                    4 -> {
                        if (instanceBean.isForResult) {
                            val relationBusinessList =
                                instanceBean.followRelatedBusinessItem?.relationBusinessList
                            if (relationBusinessList.isNullOrEmpty()) {
                                if (instanceBean.isForResult) {
                                    onResultListData("", "", null)
                                }
                                return
                            }
                            // Ids and names are merged with one entry per selected business.
                            // teamIds gets an entry only for businesses with a non-empty team
                            // list, so it can be shorter than ids.
                            val ids = arrayListOf<String>()
                            val names = arrayListOf<String>()
                            val teamIds = arrayListOf<String>()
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
                        } else {
                            // Outside result mode, the action depends on the requestAssociatedBean
                            // type: customer, business and contract send an association request
                            // whose answer is handled in onDataSuccessed. Any other type posts the
                            // selection over RxBus and pops at once.
                            when (relatedObjTypeName) {
                                "customer" -> {
                                    val relationId: String =
                                        requestAssociatedBean?.id ?: ""
                                    mCurrencyPresenter.getAppPartnerCustomerAddRelationPartner(
                                        relationId,
                                        CRMDataUtils.checkFollowRelatedBusinessItemId(instanceBean.followRelatedBusinessItem?.relationBusinessList),
                                        (requestAssociatedBean?.teamId?.get(0) ?: "")
                                    )
                                }
                                "business" -> {
                                    val relationId: String =
                                        requestAssociatedBean?.id ?: ""
                                    mCurrencyPresenter.getAppBusinessRelationPartnerAddRelationPartner(
                                        relationId,
                                        CRMDataUtils.checkFollowRelatedBusinessItemId(
                                            instanceBean.followRelatedBusinessItem?.relationBusinessList
                                        ),
                                        (requestAssociatedBean?.teamId?.get(0) ?: "")
                                    )
                                }
                                "contract" -> {
                                    val relationId: String? =
                                        requestAssociatedBean?.id
                                    mCurrencyPresenter.appContractContractAssociateObject(
                                        1,
                                        relationId,
                                        CRMDataUtils.checkFollowRelatedBusinessItemId(
                                            instanceBean.followRelatedBusinessItem?.relationBusinessList
                                        )
                                    )
                                }
                                else -> {
                                    val event = SelectFollowUpObjectEvent()
                                    event.relationBusinessType =
                                        CRMDataUtils.getBusinessTypeInt(4)
                                    event.bean =
                                        CRMDataUtils.cloneFollowRelatedBusinessItemBean(
                                            instanceBean.followRelatedBusinessItem
                                        )
                                    RxBus.getDefault().post(event)
                                    pop()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The when compares the URL with each branch in order; the last three branches handle the
     * association requests sent from the confirm button.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        super.onDataSuccessed(url, data)
        when (url) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {
                setListTopData(data)
            }
            CRMApiUrl.CRM_APP_PARTNER_LIST_SCREEN_PARAM -> {
                setAppPartnerListScreenParam(data)
            }
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                // The posted event asks the matching details page to refresh its partner tab
                // before this list is popped.
                val event = CustomerDetailsEvent()
                event.isRelevantRefresh = true
                event.typeList = arrayListOf(CommonDetailsFragment.mTabTitlePartnerStr)
                RxBus.getDefault().post(event)
                pop()
            }
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                val event = BusinessOpportunityDetailsEvent()
                event.isRelevantRefresh = true
                event.typeList = arrayListOf(CommonDetailsFragment.mTabTitlePartnerStr)
                RxBus.getDefault().post(event)
                pop()
            }
            CRMApiUrl.CRM_APP_CONTRACT_CONTRACT_ASSOCIATE_OBJECT -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                val event = ContractDetailsEvent()
                event.isRelevantRefresh = true
                event.typeList = arrayListOf(CommonDetailsFragment.mTabTitlePartnerStr)
                RxBus.getDefault().post(event)
                pop()
            }
        }
    }


    /**
     * The tap action depends on intoType. Modes 2 and 4 toggle the row in the selection using the
     * row's isSelect state. Mode 3 returns the row directly, with "null" as text when the id or
     * name is null. Any other mode opens the partner details.
     */
    override fun onAdapterItemClick(
        view: View,
        position: Int,
        bean: CommonDetailsPartnerItem.Bean.DataBean?
    ) {
        val partnerID = bean?.id
        val partnerName = bean?.name
        val isSelect = bean?.isSelect ?: false
        when (instanceBean.intoType) {
            2 -> {
                val followRelatedBusinessItemBean = CRMDataUtils.setFlRelatedBusinessItemBean(
                    CRMDataUtils.getBusinessTypeInt(
                        4
                    ),
                    "0", partnerID, partnerName, ArrayList()
                )
                changeSelectFollowRelatedBusinessItemBean(
                    isSelect,
                    followRelatedBusinessItemBean
                )
                // In single-select mode, after the selection list is set, only the tapped row is
                // left marked among the loaded rows.
                if (isSelect) {
                    cancelSelectItem(partnerID)
                }
            }
            3 -> {
                onResultListData(partnerID.toString(), partnerName.toString(), null)
            }
            4 -> {
                // Rows marked not editable by inspectScreenListData cannot be toggled in
                // multi-select mode.
                if ((bean?.isNotEdit ?: null) == "1") {
                    return
                }
                val followRelatedBusinessItemBean = CRMDataUtils.setFlRelatedBusinessItemBean(
                    CRMDataUtils.getBusinessTypeInt(4),
                    "0", partnerID, partnerName, ArrayList()
                )
                changeSelectFollowRelatedBusinessItemBean(
                    isSelect,
                    followRelatedBusinessItemBean
                )
            }
            else -> {
                start(
                    PartnerDetailsFragment.newInstance(
                        PartnerDetailsInstanceBean(
                            id = partnerID.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Request code 1 is the search started from intoType 3; its id and name go straight to this
     * fragment's caller, with "- -" when no name was returned.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        onResultListData(
                            data.getString("ID", ""), data.getString("NAME", "- -"),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so isSelect changes made through it show up in
     * onListSortDialogClick.
     */
    override fun getCommonSortDialogList(): ArrayList<ListSortDialogItem> {
        return instanceBean.sortDialogList
    }

}
