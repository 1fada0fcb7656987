/*
 * Provides a search screen whose behaviour is set by the intoType argument. With empty input it
 * shows saved history chips. Otherwise it runs a paged search through CommonSearchListPresenter
 * and turns each response into CommonSearchListItem.Bean rows with the CRMDataUtils mapper chosen
 * by intoType. Text from CommonSearchView goes to onEditTextChanges, which saves the history and
 * calls upListData. Replies return to onDataSuccessed or the failure callbacks, told apart by
 * mRefreshTag and mLoadMoreTag, and these paths share pageNumber. A row tap opens a details
 * screen, returns id and name to the caller, or, in business or follow-up mode, edits
 * mFollowRelatedBusinessItemBean, which the confirm button then posts over RxBus or sends to
 * BusinessOpportunityPresenter.
 */
package com.telneria.xxf.mainFunctionModule.search

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerBusinessInformationDetailsItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerBusinessInformationDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.event.CommonSearchListEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerEvent
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerCustomerPoolListSearchItem
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.search.adapter.CommonSearchListAdapter
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainFunctionModule.search.listener.OnCommonSearchListAdapterListener
import com.telneria.xxf.mainFunctionModule.search.presenter.CommonSearchListPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.CommonSearchView
import com.telneria.xxf.views.listener.OnCommonSearchViewListener
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import me.yokeyword.fragmentation.ISupportFragment

/**
 * Describe: 搜索列表
 */
class CommonSearchListFragment : BaseFunctionFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, OnCommonSearchViewListener,
    OnCommonSearchListAdapterListener {
    /**
     * Registers both presenters with the base fragment. Every search request goes through
     * mCommonSearchListPresenter; mBusinessOpportunityPresenter is used only by the batch contact
     * link on confirm.
     */
    override fun initPresenter() {
        addPresenter(mCommonSearchListPresenter)
        addPresenter(mBusinessOpportunityPresenter)
    }

    /**
     * The layout must contain every id that is looked up below with requireView().findViewById, or
     * those lookups fail at runtime.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_search_list
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reopens the keyboard each time the fragment is shown again. The mFragmentIsDestroy check
        // keeps requireView, which throws when there is no view, from running after teardown.
        if (!hidden) {
            if (!mFragmentIsDestroy) {
                showKeyboard(
                    requireView().findViewById<CommonSearchView>(R.id.csv_search_list_edit_text)
                        .editText
                )
            }
        }
    }

    /**
     * Describe: 注册 RxBus 监听
     */
    override fun registerRxBus() = addDisposable(RxBus.getDefault()
        .toObservable(
            CommonSearchListEvent::class.java
        ).subscribe(Consumer { event: CommonSearchListEvent? ->
            event?.apply {
                // A CommonSearchListEvent with isRefresh set reloads page 1 with the current query
                // and filters. A null event, or one with isRefresh false, is ignored. The
                // subscription is handed to addDisposable, so the base fragment holds it.
                if (isRefresh) {
                    upListData()
                }
            }
        }))

    /**
     * The default of 1 is replaced in initView. This value picks the mapper in getAdapterList, the
     * history bucket in CRMDataUtils, the code from getBusinessTypeInt, the screen opened on a tap
     * and the event posted on confirm.
     */
    private var intoType = 1 //进入类型 1 线索 2,9 客户 3 伙伴 4 信息 5 线索跟进记录 6 线索池 7 联系人 8 公海池
    /**
     * Only passed on, unchanged, to SendFollowUpRecordFragment when a follow-up selection is
     * confirmed.
     */
    private var mPunchInRecordItem: PunchInRecordItem? = null // 打卡记录
    /**
     * Read only for intoType 4, where it makes a tap open the information details for a result,
     * with request code 1.
     */
    private var isEdit = false //是否编辑状态
    private var isFollowUp = false //是否是跟进状态
    /**
     * When true, and neither business nor follow-up mode is on, a row tap returns id and name
     * through onResultData instead of opening details. Type 8 ignores it.
     */
    private var isSelect = false //是否可以选择
    /**
     * Together with isFollowUp this turns on selection mode: writeOnly is set, the bottom bar is
     * shown and taps edit mFollowRelatedBusinessItemBean instead of navigating.
     */
    private var isBusiness = false //是否是业务关联选择
    /**
     * Used only on confirm, for a batch link of contacts (intoType 7) in business mode; an empty
     * value skips that path.
     */
    private var mBusinessOpportunityId = ""//商机 id
    /**
     * Remembers the single choice in follow-up mode, so the previous row can be unselected when
     * another is picked. The empty string means nothing is selected.
     */
    private var lastSelectItemId = "" //上一个选中 id
    /**
     * Holds the selection that is being built. Its relationBusinessList size drives the bottom
     * counter, and confirm reads it. When it is null, selecting and confirming do nothing.
     */
    private var mFollowRelatedBusinessItemBean: FollowRelatedBusinessItem.Bean? =
        null // 添加跟进 关联数据

    private var mCommonSearchListPresenter = CommonSearchListPresenter()
    private var mBusinessOpportunityPresenter = BusinessOpportunityPresenter()
    /**
     * The adapter receives this fragment as its listener, so row taps, team picks and phone taps
     * come back to the override methods further down.
     */
    private var mCommonSearchListAdapter = CommonSearchListAdapter(this@CommonSearchListFragment)

    /**
     * The root of the adapter's empty view, found in initEventListener. refreshData makes it
     * visible once results arrive; it stays null if that id is not in the empty layout.
     */
    private var llEmptyRoot: View? = null

    companion object {
        /**
         * Packs each option into the arguments Bundle under the keys that initView reads back. The
         * two Serializable beans are only put when they are non-null, so in initView the safe
         * casts give null for them. Example: newInstance(7, isBusiness = true, businessId = "b1")
         * opens a contact search that batch-links to opportunity b1.
         */
        fun newInstance(
            intoType: Int = 1,
            isEdit: Boolean = false,
            isFollowUp: Boolean = false,
            isSelect: Boolean = false,
            type: String? = "0",
            mId: String? = "",
            punchInRecordItem: PunchInRecordItem? = null,
            isBusiness: Boolean = false,
            mFollowRelatedBusinessItem: FollowRelatedBusinessItem.Bean? = null,
            businessId: String? = "",
            cluesStatus: String? = "",
        ): CommonSearchListFragment {
            val fragment = CommonSearchListFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putBoolean("EDIT", isEdit)
            bundle.putBoolean("FOLLOW_UP", isFollowUp)
            bundle.putBoolean("SELECT", isSelect)
            bundle.putBoolean("BUSINESS", isBusiness)
            bundle.putString("TYPE", type)
            bundle.putString("ID", mId)
            bundle.putString("BUSINESS_ID", businessId)
            if (null != mFollowRelatedBusinessItem) {
                bundle.putSerializable(
                    "CRM_FOLLOW_RELATED_BUSINESS_ITEM",
                    mFollowRelatedBusinessItem
                )
            }
            if (null != punchInRecordItem) {
                bundle.putSerializable("PUNCH_IN_RECORD_ITEM", punchInRecordItem)
            }
            // A null status is stored as the empty string, not left out. So in initView the
            // fallback to the field's "0" applies only when arguments lack the key altogether.
            bundle.putString("CRM_CLUES_STATUS", cluesStatus ?: "")
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Describe:初始化View控件
     *
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        // For a missing key, getInt and getBoolean return 0 or false, not null. So the elvis
        // defaults apply only when arguments is null. A Bundle without INTO gives intoType 0,
        // which maps to an empty list and the toast branch.
        intoType = arguments?.getInt("INTO") ?: 1
        isEdit = arguments?.getBoolean("EDIT") ?: false
        isFollowUp = arguments?.getBoolean("FOLLOW_UP") ?: false
        isSelect = arguments?.getBoolean("SELECT") ?: false
        isBusiness = arguments?.getBoolean("BUSINESS") ?: false

        // getString returns null for a missing key or a null value, so type falls back to "0" and
        // mId to the empty string. Both are sent with every search request.
        type = arguments?.getString("TYPE") ?: "0"
        mId = arguments?.getString("ID") ?: ""
        cluesStatus = arguments?.getString("CRM_CLUES_STATUS") ?: cluesStatus

        // The safe cast gives null when the key is absent. The value is then replaced by the
        // result of cloneFollowRelatedBusinessItemBean, and that result is what the selection code
        // edits.
        mFollowRelatedBusinessItemBean =
            arguments?.getSerializable("CRM_FOLLOW_RELATED_BUSINESS_ITEM") as? FollowRelatedBusinessItem.Bean
        mFollowRelatedBusinessItemBean =
            CRMDataUtils.cloneFollowRelatedBusinessItemBean(mFollowRelatedBusinessItemBean)
        // A null here is passed straight on as the punch-in record of SendFollowUpRecordFragment.
        mPunchInRecordItem =
            arguments?.getSerializable("PUNCH_IN_RECORD_ITEM") as? PunchInRecordItem

        // Keeps the empty default when getString returns null, including when newInstance stored a
        // null businessId.
        mBusinessOpportunityId =
            arguments?.getString("BUSINESS_ID") ?: mBusinessOpportunityId

        // Sets the gaps between history chips before any chip is added.
        requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history)
            .setChildVerticalSpacing(20)
        requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history)
            .setChildHorizontalSpacing(25)

        // The overscroll effect is turned off and a vertical LinearLayoutManager is attached
        // before the adapter, so rows can be laid out as soon as data is set.
        requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view).recyclerView
            .overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view).recyclerView
            .layoutManager = LinearLayoutManager(context)

        requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view).recyclerView
            .adapter = mCommonSearchListAdapter
        // Registers the empty layout with the SmartRecyclerView as its parent. initEventListener
        // later finds llEmptyRoot inside it, so this must run first.
        mCommonSearchListAdapter.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view)
        )

        // Load-more starts enabled; checkIsFullPage may turn it off after each refresh.
        mCommonSearchListAdapter.setEnableLoadMore(true)
        // Opens the keyboard on the search field as soon as the screen is built.
        showKeyboard(
            requireView().findViewById<CommonSearchView>(R.id.csv_search_list_edit_text)
                .editText
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Turns on selection mode. writeOnly then goes out with every search request, rows can
        // show a selected state, and the bottom bar appears. The counter starts from the incoming
        // relationBusinessList size, or 0 when the bean or list is null. Example: three
        // preselected items show 3.
        if (isBusiness || isFollowUp) {
            writeOnly = true
            mCommonSearchListAdapter.setIsSelectItem(true)
            requireView().findViewById<LinearLayout>(R.id.ll_select_bottom).visibility =
                View.VISIBLE
            var size = 0
            mFollowRelatedBusinessItemBean?.apply {
                relationBusinessList?.apply { size = this.size }
            }
            setTvListSelectBottomNumber(size)
        }
    }

    /**
     * Runs after the enter animation. It fills history chips for this intoType, then calls
     * onEditTextChanges with "" so the history state is shown and the adapter cleared.
     */
    override fun initAnimationEndData() {
        //获取历史搜索记录
        getHistoryData()
        //刷新UI
        onEditTextChanges("")
    }

    private fun checkIsFullPage() {
        // Called after each refresh, once the new rows are set. If the first page does not fill
        // the RecyclerView, load-more is switched off, so a short result set never asks for page
        // 2.
        mCommonSearchListAdapter.disableLoadMoreIfNotFullPage(
            requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view).recyclerView
        )
    }

    /**
     * Handles the first page. An empty mapped list reuses onEditTextChanges with the notString
     * sentinel, which hides the list area and shows the not-found title. Otherwise the adapter
     * data is replaced and llEmptyRoot is made visible.
     */
    private fun refreshData(data: Any?) {
        val list = getAdapterList(data)
        when {
            list.isEmpty() -> {
                onEditTextChanges(notString)
            }
            else -> {
                mCommonSearchListAdapter.setNewData(list)
                llEmptyRoot?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears isSelect on the first row whose id equals lastId and redraws only that row. It stops
     * early on null or empty adapter data, or on a blank id, which is what upDataSelectItem passes
     * before anything has been selected.
     */
    private fun cancelSelectItem(lastId: String?) {
        val data: MutableList<CommonSearchListItem.Bean> =
            mCommonSearchListAdapter.data ?: return
        if (data.isEmpty()) return
        if (lastId.isNullOrBlank()) return
        //查找上一个选中的item 并取消选中
        val size = data.size
        for (i in 0 until size) {
            if (data[i].id == lastId) {
                data[i].isSelect = false
                mCommonSearchListAdapter.notifyItemChanged(i)
                break//跳出for循环
            }
        }
    }

    /**
     * Handles pages after the first, whose number onLoadMoreRequested has already raised. An empty
     * page ends paging with loadMoreEnd; otherwise each row is appended to the data already shown.
     */
    private fun loadMoreData(data: Any?) {
        val list = getAdapterList(data)
        when {
            list.isEmpty() -> {
                mCommonSearchListAdapter.loadMoreEnd()
            }
            else -> {
                list.forEach {
                    mCommonSearchListAdapter.addData(it)
                }
            }
        }
    }

    /**
     * Picks the CRMDataUtils mapper by intoType. The raw response is cast with as?, so a response
     * of any other type reaches the mapper as null. Types 1, 2, 9, 3 and 7 also get the selection
     * bean, but only in business or follow-up mode. Any unknown type gives an empty list, which
     * refreshData treats as not found.
     */
    private fun getAdapterList(data: Any?): ArrayList<CommonSearchListItem.Bean> {
        return when (intoType) {
            //线索
            1 -> CRMDataUtils.searchClueListData(
                data as? ArrayList<*>,
                intoType,
                if (isBusiness || isFollowUp) mFollowRelatedBusinessItemBean else null
            )
            //客户
            2,9 -> CRMDataUtils.searchCustomerListData(
                data as? ArrayList<*>,
                intoType,
                if (isBusiness || isFollowUp) mFollowRelatedBusinessItemBean else null
            )
            //伙伴
            3 -> CRMDataUtils.searchPartnerListData(
                data as? ArrayList<*>,
                intoType,
                if (isBusiness || isFollowUp) mFollowRelatedBusinessItemBean else null
            )
            //信息
            4 -> CRMDataUtils.searchInformationListData(data as? ArrayList<*>, intoType)
            //线索跟进记录
            5 -> CRMDataUtils.searchCluesCluesRecordListData(data as? ArrayList<*>, intoType)
            //线索池
            6 -> CRMDataUtils.searchCluePoolListData(data as? ArrayList<*>, intoType)
            //联系人
            7 -> CRMDataUtils.searchContactsListData(
                data as? ArrayList<*>,
                intoType,
                if (isBusiness || isFollowUp) mFollowRelatedBusinessItemBean else null
            )
            //公海池
            8 -> {
                // The pool response wraps its rows in a bean, so its data list is unwrapped and
                // fed to the customer mapper, with no selection bean.
                val bean = data as? AppCustomerCustomerPoolListSearchItem.Bean
                CRMDataUtils.searchCustomerListData(
                    bean?.data,
                    intoType,
                    null
                )
            }
            else -> ArrayList()
        }
    }

    /**
     * 添加历史记录
     */
    private fun addHistoryView(historyText: String) {
        // Inflated without a parent, so layout_ attributes on the item's root are not applied.
        // Placement comes from CRMFloatLayout, with the spacing set in initView.
        val crmHistoryView = LayoutInflater
            .from(context)
            .inflate(R.layout.crm_view_common_search_history_item, null)

        crmHistoryView.findViewById<EasyButton>(R.id.tv_title)
            .apply {
                text = historyText
                // Tapping a chip does not query directly; it writes the chip text into
                // CommonSearchView, and any search then starts from that view.
                setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(view: View) {
                        //搜索并且 更新UI
                        requireView().findViewById<CommonSearchView>(R.id.csv_search_list_edit_text)
                            .setEditText(historyText)
                    }
                })
            }
        requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history)
            .addView(crmHistoryView)
    }

    /**
     * Always clears the chips first and rebuilds them from the stored list for this intoType, so
     * repeated calls do not duplicate chips.
     */
    private fun getHistoryData() {
        //缓存历史记录
        requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history)
            .removeAllViews()
        val typeList = CRMDataUtils.getTypeHistoryList(intoType)
        typeList.forEach {
            addHistoryView(it)
        }
    }


    /**
     * Unlike getHistoryData, a null or empty list leaves the current chips as they are instead of
     * clearing them.
     */
    private fun setHistoryData(list: ArrayList<String>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history)
            .removeAllViews()
        list.forEach {
            addHistoryView(it)
        }
    }

    /**
     * 电话拨打弹框
     */
    private fun showPhoneCallDialog(phoneNum: String, fixPhoneNum: String) {
        // The numbers arrive already as strings. Callers that build them with string templates
        // pass the text "null" for a missing value.
        PhoneCallDialog.newInstance(
            context, "$phoneNum", "$fixPhoneNum"
        ).showDialog()
    }

    override fun initEventListener() {
        // Only these two ids are routed to onClick; every other interaction uses a listener
        // interface.
        setClickListeners(*
            intArrayOf(
                R.id.tv_search_list_delete_history, R.id.tv_list_select_bottom_confirm
            )
        )
        // The cancel button hides the keyboard before popping, so the keyboard does not stay open
        // over the previous screen. This fragment also listens for text changes, with the hint
        // string given next.
        requireView()
            .findViewById<CommonSearchView>(R.id.csv_search_list_edit_text)
            .setOnCancelListener(View.OnClickListener {
                hideKeyboard()
                pop()
            })
            .setOnCommonSearchViewListener(
                this@CommonSearchListFragment,
                getString(R.string.crm_name_search)
            )
        // Pull-to-refresh calls onRefresh, and the load-more trigger is bound to the inner
        // RecyclerView so onLoadMoreRequested fires near the end of the list.
        requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view)
            .setOnRefreshListener(this@CommonSearchListFragment)
        mCommonSearchListAdapter.setOnLoadMoreListener(
            this@CommonSearchListFragment,
            requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view).recyclerView
        )
        // Depends on initView having called setEmptyView; without an empty view this stays null
        // and refreshData's visibility change is skipped.
        llEmptyRoot =
            mCommonSearchListAdapter.emptyView?.findViewById(R.id.ll_empty_root)
    }

    override fun onClick(view: View?, id: Int) {
        when (id) {
            // Clears the stored history for this intoType and the chips on screen; the next
            // getHistoryData then shows none.
            R.id.tv_search_list_delete_history -> {
                //删除历史记录
                CRMDataUtils.cleanHistoryString(intoType)
                requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history)
                    .removeAllViews()
            }
            R.id.tv_list_select_bottom_confirm -> {
                // Without a selection bean nothing happens, so plain search mode never gets past
                // this point.
                hideKeyboard()
                mFollowRelatedBusinessItemBean ?: return
                //商机批量关联联系人
                if (isBusiness && !TextUtils.isEmpty(mBusinessOpportunityId) && (intoType == 7)) {
                    val list = mFollowRelatedBusinessItemBean?.relationBusinessList
                    if (list == null || list.isEmpty()) return
                    val listId = ArrayList<String>()
                    list.forEach {
                        // Each id is stringified with a template, so a null relationBusinessId is
                        // sent as "null".
                        listId.add("${it.relationBusinessId}")
                    }
                    mBusinessOpportunityPresenter
                        .getBusinessRelationContactAddRelationContact(
                            mBusinessOpportunityId,
                            listId
                        )
                    return
                }
                // The other paths read only the first entry. In follow-up mode
                // changeSelectFollowRelatedBusinessItemBean keeps the list at one item at most, so
                // the first entry is the chosen one.
                val list = mFollowRelatedBusinessItemBean?.relationBusinessList
                if (list == null || list.isEmpty()) return
                //取第一个关联数据
                val relationBusinessId = list[0].relationBusinessId
                val relationBusinessName = list[0].relationBusinessName
                // Each of types 1, 9, 3 and 7 posts its own event with isChangeSingle equal to
                // isFollowUp. In follow-up mode it then replaces this screen with
                // SendFollowUpRecordFragment. Its first argument equals the code
                // getBusinessTypeInt uses for the same type: 1, 2, 4 and 3.
                when (intoType) {
                    //线索
                    1 -> {
                        val event = ClueEvent()
                        event.isChange = true
                        event.isChangeSingle = isFollowUp
                        event.mBusinessBean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(
                            mFollowRelatedBusinessItemBean
                        )
                        RxBus.getDefault()
                            .post(event)
                        if (isFollowUp) {
                            // startWithPop removes this screen as it opens the next, so going back
                            // skips the search.
                            startWithPop(
                                SendFollowUpRecordFragment.newInstance(
                                    1,
                                    "$relationBusinessName",
                                    "$relationBusinessId",
                                    punchInRecordItem = mPunchInRecordItem,
                                    isSearch = true
                                )
                            )
                            return
                        }
                    }
                    //客户
                    9 -> {
                        val event = CustomerEvent()
                        event.isChange = true
                        event.isChangeSingle = isFollowUp
                        event.mBusinessBean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(
                            mFollowRelatedBusinessItemBean
                        )
                        RxBus.getDefault()
                            .post(event)
                        if (isFollowUp) {
                            startWithPop(
                                SendFollowUpRecordFragment.newInstance(
                                    2,
                                    "$relationBusinessName",
                                    "$relationBusinessId",
                                    punchInRecordItem = mPunchInRecordItem,
                                    isSearch = true
                                )
                            )
                            return
                        }
                    }
                    //伙伴
                    3 -> {
                        val event = PartnerEvent()
                        event.isChange = true
                        event.isChangeSingle = isFollowUp
                        event.mBusinessBean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(
                            mFollowRelatedBusinessItemBean
                        )
                        RxBus.getDefault()
                            .post(event)
                        if (isFollowUp) {
                            startWithPop(
                                SendFollowUpRecordFragment.newInstance(
                                    4,
                                    "$relationBusinessName",
                                    "$relationBusinessId",
                                    punchInRecordItem = mPunchInRecordItem,
                                    isSearch = true
                                )
                            )
                            return
                        }
                    }
                    //联系人
                    7 -> {
                        val event = ContactsEvent()
                        event.isChange = true
                        event.isChangeSingle = isFollowUp
                        event.mBusinessBean = CRMDataUtils.cloneFollowRelatedBusinessItemBean(
                            mFollowRelatedBusinessItemBean
                        )
                        RxBus.getDefault()
                            .post(event)
                        if (isFollowUp) {
                            startWithPop(
                                SendFollowUpRecordFragment.newInstance(
                                    3,
                                    "$relationBusinessName",
                                    "$relationBusinessId",
                                    punchInRecordItem = mPunchInRecordItem,
                                    isSearch = true
                                )
                            )
                            return
                        }
                    }
                }
                // Business mode closes the screen after posting. Follow-up mode on the handled
                // types has already returned above.
                if (isBusiness) {
                    pop()
                }
            }
        }
    }

    /**
     * Describe:刷新列表数据
     *
     */
    private fun upListData() {
        // Each new query, pull-to-refresh or RxBus refresh restarts at page 1 under mRefreshTag,
        // so the success handler replaces rows rather than appending them.
        pageNumber = 1
        mCommonSearchListPresenter
            .getSearchData(
                mRefreshTag,
                intoType,
                mSearchString,
                pageNumber,
                pageSize,
                type, mId, writeOnly, cluesStatus
            )
    }

    /**
     * Describe: 设置列表底部显示数量
     *
     * @param selectNumber 选中数量
     */
    private fun setTvListSelectBottomNumber(selectNumber: Int) {
        // Puts the count into a format string that has one placeholder. Example: 2 selected items
        // gives the resource text with "2" filled in.
        requireView().findViewById<TextView>(R.id.tv_list_select_bottom_number)?.apply {
            text = String.format(
                getString(R.string.crm_name_selected_number_colon),
                "$selectNumber"
            )
        }
    }

    /**
     * 改变选中的状态 和选中item的 选中数量
     */
    private fun changeSelectFollowRelatedBusinessItemBean(
        isChangeType: Boolean,
        bean: FollowRelatedBusinessItem.Bean.BusinessBean,
    ) {
        // Does nothing when the bean is null. Outside follow-up mode the list acts as a set keyed
        // by relationBusinessId: adding skips an id already present, and removing deletes its
        // entry. Example: [A, B] with B deselected removes index 1, and the counter shows 1.
        mFollowRelatedBusinessItemBean?.apply {
            var isAdd = true
            var isDelete = -1
            //先检查 是否有相同的id
            if (!isFollowUp) {
                for (i in relationBusinessList.indices) {
                    if (relationBusinessList[i].relationBusinessId == bean.relationBusinessId) {
                        //说明有相同的id
                        isAdd = false
                        isDelete = i
                        break
                    }
                }
            } else {
                // Follow-up mode allows one choice. The list is cleared first, so adding leaves
                // just the new item and removing leaves the list empty.
                this.relationBusinessList.clear()
                isAdd = true
                isDelete = -1
            }
            when {
                isChangeType -> {
                    //相加
                    if (isAdd) {
                        //是添加
                        relationBusinessList.add(bean)
                    }
                }
                else -> {
                    //相减
                    if (!isAdd && isDelete > -1) {
                        //说明需要在该删除
                        relationBusinessList.removeAt(isDelete)
                    }
                }
            }
            // The counter is refreshed on every path, even when the list did not change.
            setTvListSelectBottomNumber(relationBusinessList.size)
        }
    }

    /**
     * 改变选中的状态 和选中item的 选中数量
     */
    private fun changeSelectListDataAndBusinessItemBean(
        isChangeType: Boolean,
        bean: FollowRelatedBusinessItem.Bean.BusinessBean,
    ) {
        //更改保存的数据
        changeSelectFollowRelatedBusinessItemBean(isChangeType, bean)
        //更改 选中列表
        changeSelectListData(isChangeType, bean)
    }

    /**
     * 改变 选中列表的状态
     */
    private fun changeSelectListData(
        isChangeType: Boolean,
        bean: FollowRelatedBusinessItem.Bean.BusinessBean,
    ) {
        // Copies a selection change onto the row with the same id, setting its isSelect. When
        // selecting, it also marks each userVOList team whose teamId is in bean.customerTeamList.
        // Teams are never unmarked here. Only the first matching row is redrawn, and with no match
        // nothing is redrawn.
        val data = mCommonSearchListAdapter.data ?: return
        val size = data.size
        var isUP = -1
        for (i in 0 until size) {
            if (data[i].id == bean.relationBusinessId) {
                isUP = i
                data[i].isSelect = isChangeType
                if (isChangeType) {
                    bean.customerTeamList?.apply {
                        //如果选中了 检测下子部门
                        data[i].userVOList?.forEach {
                            //检查当前部门是否被选中
                            this?.forEach { teamId ->
                                if (teamId == it.teamId) {
                                    //选中
                                    it.isSelect = true
                                }
                            }
                        }
                    }
                }
                break
            }
        }
        if (isUP > -1) {
            //更新
            mCommonSearchListAdapter.notifyItemChanged(isUP)
        }
    }

    /**
     * 输入结果 判断显示UI状态
     * 并且保存搜索记录
     */
    override fun onEditTextChanges(s: String?) {
        // CommonSearchView calls this on text changes, and this fragment calls it with "" and with
        // notString. Each call first hides the delete button, chips and list area, then shows one
        // of three states. Empty text shows history and clears the adapter. The sentinel sets only
        // the not-found title. Any other text saves history, shows the list area and reloads page
        // 1.
        val tv_search_list_delete_history =
            requireView().findViewById<TextView>(R.id.tv_search_list_delete_history) ?: return
        //UI默认
        tv_search_list_delete_history.visibility = View.GONE
        requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history).visibility =
            View.GONE
        requireView().findViewById<EasyFrameLayout>(R.id.efl_search_list_view).visibility =
            View.GONE
        //UI更改
        if (TextUtils.isEmpty(s)) {
            requireView().findViewById<TextView>(R.id.tv_search_list_title).text =
                getString(R.string.crm_name_historical_search)
            tv_search_list_delete_history.visibility = View.VISIBLE
            requireView().findViewById<CRMFloatLayout>(R.id.fl_search_list_history).visibility =
                View.VISIBLE
            //清空列表
            mCommonSearchListAdapter.setNewData(null)
        } else if (notString == s) {
            //搜索列表中没有数据
            requireView().findViewById<TextView>(R.id.tv_search_list_title).text =
                getString(R.string.crm_name_information_not_found)
        } else {
            if (TextUtils.isEmpty(s)) {
                return
            }
            //缓存历史记录
            val typeList = CRMDataUtils.saveTypeHistoryList(intoType, s)
            setHistoryData(typeList)
            requireView().findViewById<TextView>(R.id.tv_search_list_title).text =
                getString(R.string.crm_name_best_match)
            //展示列表区域
            requireView().findViewById<EasyFrameLayout>(R.id.efl_search_list_view).visibility =
                View.VISIBLE
            //当前的搜索结果
            mSearchString = "$s"
            //更新UI
            mCommonSearchListAdapter.setKeyword(mSearchString)
            //刷新当前列表
            upListData()
        }
    }

    private fun getBusinessTypeInt(): String {
        // Maps intoType to the code that CRMDataUtils.getBusinessTypeInt receives: 1→1, 9→2, 3→4,
        // 7→3. Every other type, 2 included, falls back to 1.
        return when (intoType) {
            //线索
            1 -> {
                CRMDataUtils.getBusinessTypeInt(1)
            }
            //客户
            9 -> {
                CRMDataUtils.getBusinessTypeInt(2)
            }
            //伙伴
            3 -> {
                CRMDataUtils.getBusinessTypeInt(4)
            }
            //联系人
            7 -> {
                CRMDataUtils.getBusinessTypeInt(3)
            }
            else -> {
                CRMDataUtils.getBusinessTypeInt(1)
            }
        }
    }

    /**
     * 点击数据 判断是否需要返回关联业务对象
     */
    private fun postBusinessData(bean: CommonSearchListItem.Bean?) {
        // Uses the row's current isSelect as the add or remove flag. Follow-up mode goes to single
        // select through upDataSelectItem. Business mode, on a row whose isNotEdit is not "1",
        // builds a bean with bookRole "0" and the row's selected team ids. It then updates only
        // the stored selection, not the row display. A null bean changes nothing.
        var isSelect = bean?.isSelect ?: false
        var id = bean?.id
        var title = bean?.title
        bean?.apply {
            if (isFollowUp) {
                //跟进 单选
                upDataSelectItem(this, isSelect, "$id", "$title")
                return
            } else if (isBusiness && bean.isNotEdit != "1") {
                //业务关联 可编辑的item
                val customerTeamList = ArrayList<String>()
                // Only teams already marked selected on the row are collected. An empty or null
                // userVOList gives an empty team list.
                bean.userVOList?.apply {
                    if (this.isNotEmpty()) {
                        this.forEach {
                            if (it.isSelect) {
                                customerTeamList.add(it.teamId)
                            }
                        }
                    }
                }
                val businessBean = CRMDataUtils.setFlRelatedBusinessItemBean(
                    getBusinessTypeInt(),
                    "0",
                    id,
                    title,
                    customerTeamList
                )
                //更改保存的数据
                changeSelectFollowRelatedBusinessItemBean(isSelect, businessBean)
            }
        }
    }

    /**
     * 更新选中item 的id
     */
    private fun upDataSelectItem(
        bean: CommonSearchListItem.Bean?,
        isSelect: Boolean,
        lastId: String?,
        name: String,
    ) {
        // The counter shows 1 or 0 because follow-up mode allows one choice. Selecting a new id
        // first unselects the remembered row and then remembers the new id; deselecting forgets
        // it. Example: A is selected and B is tapped, so row A is cleared, lastSelectItemId
        // becomes B and the stored list becomes [B].
        bean ?: return
        //选中 1 : 0
        var selectNumber = if (isSelect) 1 else 0
        setTvListSelectBottomNumber(selectNumber)
        //取消上一个item
        if (isSelect && lastSelectItemId != lastId) {
            //需要去找到这个id 并且更新成 isSelect = false
            cancelSelectItem(lastSelectItemId)
            //更新当前id
            if (lastId != null) {
                lastSelectItemId = lastId
            }
        }
        // Team ids are gathered only when selecting; a deselect sends an empty team list.
        val customerTeamList = ArrayList<String>()
        if (!isSelect) {
            //取消选中 清除上一个选中 id
            lastSelectItemId = ""
        } else {
            //选中了 收集选中的部门
            bean.userVOList?.apply {
                if (this.isNotEmpty()) {
                    this.forEach {
                        if (it.isSelect) {
                            customerTeamList.add(it.teamId)
                        }
                    }
                }
            }
        }
        // Built with bookRole "0", then applied to the stored selection. The row's own isSelect is
        // not changed here.
        val businessBean = CRMDataUtils.setFlRelatedBusinessItemBean(
            getBusinessTypeInt(),
            "0",
            lastId,
            name,
            customerTeamList
        )
        //更改保存的数据
        changeSelectFollowRelatedBusinessItemBean(isSelect, businessBean)
    }

    /**
     * 网络接口请求成功
     */
    override fun onDataSuccessed(requestTag: String?, data: Any?) {
        // Sends each reply to its handler by request tag; unknown tags are ignored.
        when (requestTag) {
            // After the batch link succeeds, it shows a toast and posts a ContactsEvent with
            // isPop. It also asks the opportunity details screen to refresh its contacts tab, then
            // closes this screen.
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_CONTACT -> {
                //请求成功
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                //刷新联系人
                val event = ContactsEvent()
                event.isPop = true
                RxBus.getDefault()
                    .post(event)
                val businessOpportunityDetailsEvent = BusinessOpportunityDetailsEvent()
                businessOpportunityDetailsEvent.isRelevantRefresh = true
                businessOpportunityDetailsEvent.typeList =
                    arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                RxBus.getDefault()
                    .post(businessOpportunityDetailsEvent)
                pop()
            }
            mRefreshTag -> {
                // Stops the refresh spinner, replaces the rows, and only then checks whether the
                // first page fills the view, so the check measures the new rows.
                requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view)
                    ?.finishRefresh()
                refreshData(data)
                checkIsFullPage()
            }
            mLoadMoreTag -> {
                // Completes the load-more state before appending, so the next page can be
                // requested once the new rows are in.
                mCommonSearchListAdapter?.loadMoreComplete()
                loadMoreData(data)
            }
            else -> {
            }
        }
    }

    override fun onBusinessFailed(requestTag: String?, code: Int, message: String?) {
        super.onBusinessFailed(requestTag, code, message)
        // A business failure completes load-more, but a request failure marks it as failed. The
        // list stays as it was, and pageNumber steps back to the failed page in both cases.
        when (requestTag) {
            // Only the spinner stops; the rows from before stay on screen.
            mRefreshTag -> {
                requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view)
                    ?.finishRefresh()
            }
            mLoadMoreTag -> {
                // Example: a failed request for page 3 sets pageNumber back to 2, so the next
                // onLoadMoreRequested asks for 3 again.
                pageNumber--
                mCommonSearchListAdapter?.loadMoreComplete()
            }
            else -> {
            }
        }
    }

    /**
     * Handles network-level failures with the same tag routing as business failures.
     */
    override fun onRequestFailed(requestTag: String?, throwable: CommonException?) {
        super.onRequestFailed(requestTag, throwable)
        when (requestTag) {
            // As with a business failure, the spinner stops and the earlier rows stay on screen.
            mRefreshTag -> {
                requireView().findViewById<SmartRecyclerView>(R.id.srv_search_list_view)
                    ?.finishRefresh()
            }
            mLoadMoreTag -> {
                pageNumber--
                mCommonSearchListAdapter?.loadMoreFail()
            }
            else -> {
            }
        }
    }

    /**
     * 刷新 第一页的数据,网络请求
     *
     * @param refreshLayout 刷新布局
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads page 1 with the last stored query, whatever the search field currently holds.
        upListData()
    }

    /**
     * 更多 的数据,网络请求
     */
    override fun onLoadMoreRequested() {
        // Raises pageNumber before sending, so the request asks for the next page; both failure
        // handlers undo that rise. Example: after a refresh pageNumber is 1, so the first
        // load-more asks for page 2 with 20 rows.
        mCommonSearchListPresenter.getSearchData(
            mLoadMoreTag, intoType, mSearchString, ++pageNumber, pageSize,
            type, mId, writeOnly, cluesStatus
        )
    }

    /**
     * The two tags are how the response callbacks tell first-page replies from appended pages; any
     * other tag falls to their else branches.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    /**
     * Reset to 1 by upListData, raised by onLoadMoreRequested and lowered again on failure.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private var mSearchString = ""
    /**
     * A sentinel compared by equality in onEditTextChanges; refreshData passes it to select the
     * not-found state.
     */
    private var notString = "没"
    /**
     * Set to true only by initData in selection mode, then sent with every search request.
     */
    private var writeOnly = false
    private var type = "0"
    private var mId = ""
    /**
     * Keeps "0" only when the arguments lack CRM_CLUES_STATUS; a key stored by newInstance always
     * replaces it.
     */
    private var cluesStatus = "0"

    /**
     * Describe:数据结果
     *
     * @param id
     * @param name
     */
    private fun onResultData(id: String, name: String) {
        // Returns id and name to the caller under "ID" and "NAME" with RESULT_OK, then closes.
        // Callers build both with templates, so a null value arrives as "null".
        val bundle = Bundle()
        bundle.putString("ID", id)
        bundle.putString("NAME", name)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    /**
     * 列表item被点击事件
     */
    override fun onAdapterItemClick(
        view: View?,
        position: Int,
        bean: CommonSearchListItem.Bean?,
    ) {
        // In selection modes a tap only changes the selection and never navigates.
        hideKeyboard()
        if (isBusiness || isFollowUp) {
            postBusinessData(bean)
            return
        }
        val id = bean?.id
        val name = bean?.title
        // For each type, isSelect decides between returning the row to the caller and opening its
        // details screen.
        when (intoType) {
            //线索
            1 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else {
                    start(
                        ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id))
                    )
                }
            }
            //客户
            2,9 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else {
                    start(
                        id?.let { CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = "$id")) })
                }
            }
            //伙伴
            3 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else {
                    start(
                        PartnerDetailsFragment.newInstance(
                            PartnerDetailsInstanceBean(
                                id = id
                            )
                        )
                    )
                }
            }
            //信息数据
            4 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else if (isEdit) {
                    // Opened for a result with request code 1, which onFragmentResult matches in
                    // order to pass the edited bean on to this screen's caller.
                    startForResult(
                        id?.let {
                            CustomerBusinessInformationDetailsFragment.newInstance(
                                isEdit,
                                it
                            )
                        }, 1
                    )
                } else {
                    start(
                        id?.let { CustomerBusinessInformationDetailsFragment.newInstance(it) }
                    )
                }
            }
            //线索跟进记录
            5 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else {
                    start(
                        ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id))
                    )
                }
            }
            //线索池
            6 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else {
                    start(
                        ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id))
                    )
                }
            }
            //联系人
            7 -> {
                if (isSelect) {
                    onResultData("$id", "$name")
                } else {
                    start(
                        ContactsDetailsFragment.newInstance(
                            ContactsDetailsInstanceBean(
                                id = id
                            )
                        )
                    )
                }
            }
            //公海池
            8 -> {
                // The pool type ignores isSelect and always opens customer details.
                start(
                    CustomerDetailsFragment.newInstance(
                        CustomerDetailsInstanceBean(id = "$id")
                    )
                )
            }
            else -> {
                // Any type without a branch just shows a toast with the tapped position.
                ToastUtil.show("点击了 ： $position")
            }
        }
    }

    /**
     * 部门 选择
     */
    override fun onTeamSelectItemClick(
        bean: CommonSearchListItem.Bean?,
        customerTeamList: ArrayList<String>,
    ) {
        // In follow-up mode a team pick is treated like a row pick, through single select.
        // Otherwise deselecting a locked row (isNotEdit "1") is ignored, while selecting it is
        // allowed and keeps "1" as bookRole. The adapter's team list is used as given, and both
        // the stored selection and the row display are updated.
        val id = bean?.id
        val name = bean?.title
        val isSelect = bean?.isSelect ?: false
        val bookRole = bean?.isNotEdit
        when {
            isFollowUp -> {
                //更新 单个id选中状态全部数据
                upDataSelectItem(bean, isSelect, "$id", "$name")
            }
            else -> {
                if (bookRole == "1" && !isSelect) {
                    //不可删除的item
                    return
                }
                //其他业务数据 更新item选中状态 更新发起业务的实体类数据
                val businessBean = CRMDataUtils.setFlRelatedBusinessItemBean(
                    getBusinessTypeInt(),
                    bookRole,
                    id,
                    name,
                    customerTeamList
                )
                changeSelectListDataAndBusinessItemBean(isSelect, businessBean)
            }
        }
    }

    /**
     * item 列表的 打电话部分
     */
    override fun onAdapterItemBookPhoneClick(
        view: View,
        position: Int,
        bean: CommonSearchListItem.Bean?,
        phoneNumber: String?,
        callPhoneNumber: String?,
    ) {
        // The call number is passed first and the shown number second, each stringified, so null
        // becomes "null".
        showPhoneCallDialog("$callPhoneNumber", "$phoneNumber")
    }

    /**
     * 修改后返回
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only the edit result for request code 1 with RESULT_OK is passed on. The BEAN extra is
        // put into a new bundle, as null if it is not that type, and handed to this screen's
        // caller before it closes. An exception is logged, and the screen then stays open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "BEAN",
                        data.getSerializable("BEAN") as? CustomerBusinessInformationDetailsItem.Bean
                    )
                    setFragmentResult(Activity.RESULT_OK, bundle)
                    hideKeyboard()
                    pop()
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so this hook shows no loading dialog for this screen's
     * requests.
     */
    override fun showLoadingDialog() {
    }
}
