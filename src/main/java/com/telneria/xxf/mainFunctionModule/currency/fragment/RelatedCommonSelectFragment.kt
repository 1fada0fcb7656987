/*
 * Shows a paged, searchable list of records whose kind is chosen by intoType and lets the user
 * tick several of them. The ticked ids can then be sent as one batch relation request, or the user
 * can open a create screen instead. List and permission requests carry a tag string.
 * onDataSuccessed, onBusinessFailed and onRequestFailed route each reply by comparing its type
 * with those tags or with CRMApiUrl constants. Ticked ids are kept in mIdList, which every
 * CRMDataUtils conversion receives. A successful batch request posts refresh events on RxBus and
 * pops the fragment.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.currency.adapter.RelatedCommonAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.RelatedCommonItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnRelatedCommonListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class RelatedCommonSelectFragment : BaseFunctionFragment(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    OnRelatedCommonListener {
    /**
     * True while a non-empty keyword has the search list showing. Refresh replies then skip
     * checkIsFullPage, because the main list is hidden.
     */
    private var isSearchView = false
    /**
     * Looked up inside the adapter's empty view in initEventListener, so it stays null until then.
     * refreshData sets it visible after each refresh reply.
     */
    private var llEmptyRoot: View? = null
    /**
     * Copy of mIdList.size, updated only in onCbSelect and shown by setSelectNumber.
     */
    private var mSelectNumber = 0
    private var mCurrencyPresenter = CurrencyPresenter()
    /**
     * Tags passed as the first presenter argument. The reply callbacks compare the returned type
     * against them, so these four values must differ from each other and from the CRMApiUrl types.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mSearchTag = "Search_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"
    /**
     * Stays at its default until a permission reply replaces it, so the add controls stay hidden
     * until then.
     */
    private var mJurisdictionData = CommonEditJurisdictionData()
    /**
     * Last page the main list asked for. upDataList resets it to 1, load-more pre-increments it,
     * and a failed load-more decrements it, never below 1.
     */
    private var pageNumber = 1
    /**
     * 15 rows per main-list page. Search instead asks once for up to pageSearchSize (150) rows.
     */
    private var pageSize = 15
    private var pageSearchSize = 150
    /**
     * Both adapters receive this fragment as OnRelatedCommonListener, so ticks from either list
     * land in onCbSelect.
     */
    private var mRelatedCommonAdapter: RelatedCommonAdapter? = RelatedCommonAdapter(this)
    private var mSelectSearchAdapter = RelatedCommonAdapter(this)
    /**
     * Selects the conversion, title, batch request and create screen. All five of 1, 2, 3, 4 and
     * 10 get list conversions, but only 2, 3 and 10 get a batch request or a create screen; other
     * values load an empty list. For example, 3 uses the partner conversion, the partner relation
     * request and PartnerEditFragment.
     */
    private var intoType = 1
    /**
     * A set, so ticking the same id twice stores it once, and its size is the selected count.
     */
    private var mIdList = HashSet<String>()
    /**
     * Sent by upDataList and load-more as well as by search, so a refresh after typing is filtered
     * by the last keyword. It is set to "" when the field is cleared.
     */
    private var mKeyword = ""
    /**
     * Owner record id from the "ID" argument, sent with every list request and passed to the batch
     * and create calls.
     */
    private var mId = ""
    private var mBusinessOpportunityId = ""
    private var maxContentLength = 100
    private var mTeamIds = ""

    /**
     * Reloads page 1 each time the fragment is shown again. mIdList is not cleared, so ticks
     * survive the reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            upDataList()
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_relevant_common
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back as follows: INTO to 1, ID and TEAM_ID_S to "". For
        // BUSINESS_ID, getString returns null when the key is absent or was stored as null, so the
        // field keeps "".
        intoType = arguments?.getInt("INTO") ?: 1
        mId = arguments?.getString("ID") ?: ""
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        mBusinessOpportunityId = arguments?.getString("BUSINESS_ID") ?: mBusinessOpportunityId

        // This screen hides the toolbar's right text and shows the search bar and the
        // selection-count bar.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
        requireView().findViewById<EasyLinearLayout>(R.id.ll_search).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_select_view).visibility = View.VISIBLE

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter = mRelatedCommonAdapter

        // The empty view is set before load-more is enabled. The checkIsFullPage call that follows
        // runs on an empty list, so load-more stays off until a refresh reply calls
        // checkIsFullPage again.
        mRelatedCommonAdapter?.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )
        mRelatedCommonAdapter?.setEnableLoadMore(true)
        checkIsFullPage()

        requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter = mSelectSearchAdapter

        // Caps the search field at maxContentLength (100) characters through the shared filter
        // helper.
        CRMViewEditUtils.setEditTextCommontFilters(
            requireView().findViewById<ClearableEditText>(R.id.et_search),
            maxContentLength,
            true
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(
            CRMDataUtils.getRelatedCommon(
                context,
                intoType
            )
        )
        // Shows the initial count, 0.
        setSelectNumber()
    }

    /**
     * The first list load and the permission request wait for the enter animation to end. Until
     * then the list is empty.
     */
    override fun initAnimationEndData() {
        upDataList()
        mCurrencyPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_determine, R.id.iv_add)

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)

        // Waits 500 ms after the last keystroke before emitting on the main thread. skip(1)
        // discards the first debounced value; with a source that emits the current text on
        // subscription, that is the empty initial text, so opening the screen does not search.
        addDisposable(RxViewUtils.textChanges(requireView().findViewById<ClearableEditText>(R.id.et_search)).debounce(
            500,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).skip(1).subscribe {
            getSearchKeyword(it.toString())
        })

        mRelatedCommonAdapter?.setOnLoadMoreListener(
            this,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )

        // Runs after initView has set the empty view, so the lookup can find ll_empty_root.
        llEmptyRoot = mRelatedCommonAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
    }

    private fun checkIsFullPage() {
        // Turns load-more off when the current rows do not fill the RecyclerView, so short lists
        // do not request page 2.
        mRelatedCommonAdapter?.disableLoadMoreIfNotFullPage(
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )
    }

    private fun upDataList() {
        // Resets the counter and asks for page 1 literally, so the next load-more computes page 2.
        pageNumber = 1
        mCurrencyPresenter.getRelatedCommonSelectList(
            mRefreshTag,
            intoType,
            1,
            pageSize,
            mId,
            mKeyword,
            mTeamIds,
            mBusinessOpportunityId
        )
    }

    private fun getSearchKeyword(keyword: String) {
        // Clears the old results and hides both lists before deciding. Stale rows from an earlier
        // keyword are then never shown while the new request is in flight.
        mSelectSearchAdapter.setNewData(null)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).visibility = View.GONE
        mKeyword = keyword
        if (!TextUtils.isEmpty(keyword)) {
            isSearchView = true
            requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).visibility = View.VISIBLE
            // The search sends page 1 with pageSearchSize (150) as a single
            // request. Search results have no load-more of their own.
            mCurrencyPresenter.getRelatedCommonSelectList(
                mSearchTag,
                intoType,
                1,
                pageSearchSize,
                mId,
                mKeyword,
                mTeamIds,
                mBusinessOpportunityId
            )
        } else {
            // Clearing the field only shows the main list again without reloading it. Because
            // mKeyword is now "", the next refresh is unfiltered.
            isSearchView = false
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).visibility = View.VISIBLE
        }
    }

    /**
     * Builds the search list from the reply by intoType. A reply that is not an ArrayList reaches
     * the conversion as null through as?. 3 and 10 share the partner conversion, and unknown
     * values give an empty list.
     */
    private fun refreshSearchData(data: Any?) {
        when (intoType) {
            1 -> {
                mSelectSearchAdapter.setNewData(
                    CRMDataUtils.searchRelevantCommonListContactData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            2 -> {
                mSelectSearchAdapter.setNewData(
                    CRMDataUtils.searchRelevantCommonListCustomerData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            3, 10 -> {
                mSelectSearchAdapter.setNewData(
                    CRMDataUtils.searchRelevantCommonListPartnerData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            4 -> {
                mSelectSearchAdapter.setNewData(
                    CRMDataUtils.searchRelevantCommonListInvoicingEntityData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            else -> {
                mSelectSearchAdapter.setNewData(ArrayList())
            }
        }
    }

    /**
     * Replaces the main list's rows, using the same intoType mapping as refreshSearchData.
     */
    private fun refreshData(data: Any?) {
        when (intoType) {
            1 -> {
                mRelatedCommonAdapter?.setNewData(
                    CRMDataUtils.searchRelevantCommonListContactData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            2 -> {
                mRelatedCommonAdapter?.setNewData(
                    CRMDataUtils.searchRelevantCommonListCustomerData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            3, 10 -> {
                mRelatedCommonAdapter?.setNewData(
                    CRMDataUtils.searchRelevantCommonListPartnerData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            4 -> {
                mRelatedCommonAdapter?.setNewData(
                    CRMDataUtils.searchRelevantCommonListInvoicingEntityData(
                        data as? ArrayList<*>,
                        true,
                        mIdList
                    )
                )
            }
            else -> {
                mRelatedCommonAdapter?.setNewData(ArrayList())
            }
        }
        // Set visible after every refresh reply, whether or not the list is empty.
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * Converts a load-more page by intoType with the same mapping as refreshData, then appends it
     * to the main list.
     */
    private fun loadMoreData(data: Any?) {
        val relatedCommonData: ArrayList<RelatedCommonItem>?
        relatedCommonData = when (intoType) {
            1 -> {
                CRMDataUtils.searchRelevantCommonListContactData(data as? ArrayList<*>, true, mIdList)
            }
            2 -> {
                CRMDataUtils.searchRelevantCommonListCustomerData(
                    data as? ArrayList<*>,
                    true,
                    mIdList
                )
            }
            3, 10 -> { //关联合作方
                CRMDataUtils.searchRelevantCommonListPartnerData(data as? ArrayList<*>, true, mIdList)
            }
            4 -> {
                CRMDataUtils.searchRelevantCommonListInvoicingEntityData(
                    data as? ArrayList<*>,
                    true,
                    mIdList
                )
            }
            else -> {
                ArrayList()
            }
        }
        // A null or empty page ends paging. For example, if page 3 returns no rows, loadMoreEnd is
        // called and nothing is appended. Otherwise rows are added one by one.
        if (relatedCommonData.isNullOrEmpty()) {
            mRelatedCommonAdapter?.loadMoreEnd()
        } else {
            relatedCommonData.forEach {
                mRelatedCommonAdapter?.addData(it)
            }
        }
    }

    /**
     * Updates mIdList first, then copies the new state onto main-list rows with the same id; the
     * position argument is not used. Ticking a row in the search list therefore also marks that
     * row in the main list, which is then redrawn in full.
     */
    override fun onCbSelect(position: Int, mSelectId: String, mSelectName: String, isSelect: Boolean) {
        if (isSelect) {
            mIdList.add(mSelectId)
        } else {
            mIdList.remove(mSelectId)
        }
        mRelatedCommonAdapter!!.data.forEach {
            if (mSelectId == it.id) {
                it.isSelect = isSelect
            }
        }
        mRelatedCommonAdapter!!.notifyDataSetChanged()
        mSelectNumber = mIdList.size
        setSelectNumber()
    }

    private fun setSelectNumber() {
        // The count is wrapped in spaces before being placed into the string resource.
        requireView().findViewById<TextView>(R.id.tv_select_number).text =
            getString(
                R.string.crm_name_selected_number_colon,
                " $mSelectNumber "
            )
    }

    /**
     * 请求权限成功
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // A null, non-list or empty permission reply replaces this screen with
        // NullJurisdictionFragment. Otherwise the reply is parsed, and the add controls appear
        // only for 2 with customer create permission, or 3 and 10 with partner create permission.
        // Nothing here hides them again.
        var mJurisdictionVisitorsStr = data as? ArrayList<*>
        if (mJurisdictionVisitorsStr == null || mJurisdictionVisitorsStr!!.isEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
        } else {
            mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(mJurisdictionVisitorsStr!!)
            if ((intoType == 2 && mJurisdictionData.isNewlyBuildCustomerJurisdiction)
                || (intoType == 3 && mJurisdictionData.isNewlyBuildPartnerJurisdiction)
                || (intoType == 10 && mJurisdictionData.isNewlyBuildPartnerJurisdiction)
            ) {
                requireView().findViewById<LinearLayout>(R.id.ll_top_function_view)
                    .visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_add)
                    .visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View, i: Int) {
        // The keyboard is hidden before any button is handled.
        hideKeyboard()
        when (i) {
            R.id.tv_determine -> {
                // Confirm requires at least one ticked id. For 1 and 4 nothing is sent after this
                // check.
                if (mIdList.size <= 0) {
                    ToastUtil.show("请选择")
                    return
                }
                when (intoType) {
                    2 -> {
                        // The id set is copied into an ArrayList for the request. The batch reply
                        // is later matched in onDataSuccessed by its CRMApiUrl type.
                        var ids = ArrayList<String>()
                        mIdList.forEach {
                            ids.add(it)
                        }
                        //批量新增客户-合作方关联客户
                        mCurrencyPresenter.getAppPartnerCustomerAddRelationCustomer(mId.toString(), ids, mTeamIds)
                    }
                    3 -> {
                        //批量新增合作方-合作方关联客户
                        var ids = ArrayList<String>()
                        mIdList.forEach {
                            ids.add(it)
                        }
                        mCurrencyPresenter.getAppPartnerCustomerAddRelationPartner(mId.toString(), ids, mTeamIds)
                    }
                    10 -> {
                        //批量新增商机关联合作方
                        var ids = ArrayList<String>()
                        mIdList.forEach {
                            ids.add(it)
                        }
                        mCurrencyPresenter.getAppBusinessRelationPartnerAddRelationPartner(
                            mBusinessOpportunityId.toString(),
                            ids,
                            mTeamIds
                        )
                    }
                }
            }
            R.id.iv_add -> {
                when (intoType) {
                    2 -> {
                        // startWithPop replaces this screen for 2 and 3. For 10, start opens the
                        // editor on top, so going back returns here.
                        startWithPop(CustomerEditFragment.newInstance(0, false, null, null, mId.toString()))
                    }
                    3 -> {
                        startWithPop(PartnerEditFragment.newInstance(false, null, 0, mId.toString(), mTeamIds))
                    }
                    10 -> {
                        start(PartnerEditFragment.newInstance(false, null, 0, mId.toString(), mTeamIds))
                    }
                }
            }
        }
    }

    override fun onDataSuccessed(type: String?, data: Any?) {
        // Refresh reply: stops the pull animation and replaces the rows. Only the visible main
        // list gets the full-page check.
        if (type == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            refreshData(data)
            if (!isSearchView) {
                checkIsFullPage()
            }
        } else if (type == mLoadMoreTag) {
            // loadMoreComplete runs before loadMoreData, so an empty page's loadMoreEnd has the
            // last word.
            mRelatedCommonAdapter?.loadMoreComplete()
            loadMoreData(data)
        } else if (type == mSearchTag) {
            refreshSearchData(data)
        } else if (type == CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER // 合作方关联客户
            || type == CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER // 客户关联合作方
            || type == CRMApiUrl.CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER // 商机关联合作方
        ) {
            // Any of the three batch successes triggers the same toast, events and pop. Each event
            // is posted regardless of which intoType sent the request.
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            RxBus.getDefault().post(RelatedCommonEvent(true))
            RxBus.getDefault().post(
                CustomerDetailsEvent().apply {
                    isRelevantRefresh = true
                    typeList =
                        arrayListOf(CommonDetailsFragment.mTabTitlePartnerStr)
                }
            )
            RxBus.getDefault().post(
                PartnerDetailsEvent().apply {
                    isRelevantRefresh = true
                    typeList =
                        arrayListOf(CommonDetailsFragment.mTabTitleCustomersStr)
                }
            )
            RxBus.getDefault().post(
                ClueDetailsEvent().apply {
                    isRelevantRefresh = true
                }
            )
            RxBus.getDefault().post(
                ContactsDetailsEvent().apply {
                    isRelevantRefresh = true
                }
            )
            RxBus.getDefault().post(
                BusinessOpportunityDetailsEvent().apply {
                    isRelevantRefresh = true
                    typeList =
                        arrayListOf(CommonDetailsFragment.mTabTitlePartnerStr)
                }
            )
            // Closes the selector once the refresh events are out.
            pop()
        } else if (type == mJurisdictionType) {
            onSuccessedJurisdiction(data)
        }
    }

    override fun onBusinessFailed(type: String, errorCode: Int, msg: String) {
        super.onBusinessFailed(type, errorCode, msg)
        if (type == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (type == mLoadMoreTag) {
            // Keeps the counter in step with the last successful page. For example, pageNumber 1
            // is raised to 2 by load-more, drops back to 1 on failure, and the retry asks for 2
            // again.
            if (pageNumber > 1) pageNumber--
            mRelatedCommonAdapter?.loadMoreComplete()
        }
    }

    override fun onRequestFailed(type: String, e: CommonException) {
        super.onRequestFailed(type, e)
        if (type == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (type == mLoadMoreTag) {
            // Same rollback as for a business failure. Here the adapter gets loadMoreFail instead
            // of loadMoreComplete.
            if (pageNumber > 1) pageNumber--
            mRelatedCommonAdapter?.loadMoreFail()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh reloads page 1 with the current keyword.
        upDataList()
    }

    /**
     * Pre-increment, so the first load-more asks for page 2 after upDataList has set pageNumber to
     * 1. A failed load-more moves the counter back, so the next attempt asks for the same page.
     */
    override fun onLoadMoreRequested() {
        // Sends the current mKeyword, just as upDataList does.
        mCurrencyPresenter.getRelatedCommonSelectList(
            mLoadMoreTag,
            intoType,
            ++pageNumber,
            pageSize,
            mId,
            mKeyword,
            mTeamIds,
            mBusinessOpportunityId
        )
    }

    override fun onItemChildItemClick(position: Int, id: String) {

    }

    override fun onPhoneClick(position: Int, phone: String?, tel: String?) {
    }

    companion object {
        fun newInstance(
            intoType: Int,
            id: String,
            teamIds: String = "",
            businessOpportunityId: String? = ""
        ): RelatedCommonSelectFragment {
            // The argument keys written here must match the ones read in initView. A null
            // businessOpportunityId is stored as null and read back as "".
            var mfragment = RelatedCommonSelectFragment()
            var args = Bundle()
            args.putInt("INTO", intoType);
            args.putString("ID", id);
            args.putString("BUSINESS_ID", businessOpportunityId);
            args.putString("TEAM_ID_S", teamIds);
            mfragment.arguments = args
            return mfragment
        }
    }
}
