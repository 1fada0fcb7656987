/*
 * Shows one page at a time of duplicate-check search results for a single CRM module, chosen by
 * intoType, in a pull-to-refresh list with load-more paging. newInstance packs the entry type,
 * keyword, permission flags and optional search bean into arguments, which initView reads back.
 * Every request goes through CurrencyPresenter carrying either the refresh tag or the load-more
 * tag, and the success and failure callbacks branch on that tag to stop the right indicator and to
 * replace or append rows. getAdapterList casts the raw response according to intoType, updates the
 * result-count header and converts the records into CommonSearchListItem.Bean rows. The permission
 * flags decide whether tapping a row opens its details page and whether the empty view's new
 * button is shown and works.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityEditInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.AppClueGetDuplicationListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppContactsGetDuplicationListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerGetDuplicationListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppPartnerDuplicationSelectDuplicationItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultSearchListItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.search.adapter.CommonSearchListAdapter
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainFunctionModule.search.listener.OnCommonSearchListAdapterListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_duplicate_check_result.*

class DuplicateCheckResultFragment : BaseFunctionFragment(),
    OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, OnCommonSearchListAdapterListener {

    /**
     * 刷新请求标识
     */
    private val mRefreshTag: String = "CREATE_IM_TYPE"

    /**
     * 加载更多请求标识
     */
    private val mLoadMoreTag: String = "RELOADE_IM_TYPE"

    //当前页
    private var pageNumber: Int = 1

    //每页显示数量
    private var pageSize: Int = 20

    // Registered with the base class in initPresenter; its results arrive in onDataSuccessed,
    // onBusinessFailed or onRequestFailed with the tag that was passed to the request.
    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()

    // Entry type that selects the module; 1, 2, 3, 7 and 10 are handled in getAdapterList and
    // onAdapterItemClick, and any other value yields an empty list and no navigation.
    private var intoType: Int = 1

    // Keyword sent unchanged with every refresh and load-more request.
    private var search: String = ""

    // The adapter receives this fragment as its listener, which routes row taps and phone taps to
    // onAdapterItemClick and onAdapterItemBookPhoneClick.
    private var mCommonSearchListAdapter: CommonSearchListAdapter = CommonSearchListAdapter(this)

    // isAddJurisdiction controls the empty view's new button, and isDetailsJurisdiction controls
    // whether tapping a row opens its details page.
    private var isAddJurisdiction = false
    private var isDetailsJurisdiction = false

    // Optional search condition sent with every request; newInstance stores it only when it is
    // non-null, so without it this field stays null.
    private var mBean: DuplicateCheckResultSearchListItem? = null

    // Both titles are filled in initData from mModuleIntoType and are used only by initTips to
    // build the header text.
    private var mResultsTitles = ""
    private var mNumberOfSearchResultsTitles = ""

    companion object {
        /**
         * The bundle keys written here must match the keys initView reads back, and the defaults
         * on both sides are the same values.
         */
        fun newInstance(
            intoType: Int = 1,
            search: String = "",
            isAddJurisdiction: Boolean = false,
            isDetailsJurisdiction: Boolean = false,
            bean: DuplicateCheckResultSearchListItem? = null
        ): DuplicateCheckResultFragment {
            val fragment = DuplicateCheckResultFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putString("SEARCH", search)
            bundle.putBoolean("CRM_ADD_JURISDICTION", isAddJurisdiction)
            bundle.putBoolean("CRM_DETAILS_JURISDICTION", isDetailsJurisdiction)
            if (bean != null) {
                bundle.putSerializable("BEAN", bean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId() = R.layout.crm_fragment_duplicate_check_result

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments the whole block is skipped, and the field initialisers remain in
        // effect (intoType 1, empty search, no permissions).
        arguments?.run {
            isAddJurisdiction = getBoolean("CRM_ADD_JURISDICTION", false)
            isDetailsJurisdiction = getBoolean("CRM_DETAILS_JURISDICTION", false)
            intoType = getInt("INTO", 1)
            search = getString("SEARCH", "")
            // The safe cast turns a missing or differently typed "BEAN" entry into null instead of
            // throwing.
            mBean =
                getSerializable("BEAN") as? DuplicateCheckResultSearchListItem?
        }

        smartRecyclerView.recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mCommonSearchListAdapter
        // The new and reset buttons are looked up inside this empty view in initEventListener; if
        // it does not exist those lookups give null and the safe calls do nothing.
        mCommonSearchListAdapter.setEmptyView(
            R.layout.crm_common_list_empty_layout,
            smartRecyclerView.recyclerView
        )
        mCommonSearchListAdapter.setEnableLoadMore(true)
        // On the empty adapter this runs before any data has arrived; onDataSuccessed calls it
        // again once the first page is loaded.
        checkIsFullPage()
    }

    // Module numbering, which differs from intoType; it is used for titles and for picking the
    // edit screen behind the empty view's new button.
    private var mModuleIntoType = 1

    override fun initAnimationEndData() {
        // The first page is requested only after the enter animation finishes.
        upData()
    }

    private fun upData() {
        // A refresh always starts over at page 1, and onLoadMoreRequested counts up from here.
        pageNumber = 1
        mCurrencyPresenter.getDuplicateCheckResultData(
            mRefreshTag,
            intoType,
            search,
            pageNumber,
            pageSize,
            mBean
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 进入类型 -> 模块类型
        mModuleIntoType = when (this.intoType) {
            3 -> 4 // 合作伙伴
            7 -> 3 // 联系人
            1 -> 1 // 线索
            2 -> 2 // 客户
            10 -> 11 // 商机
            else -> 1
        }

        mResultsTitles = CRMDataUtils.getModuleName(mModuleIntoType)

        mNumberOfSearchResultsTitles =
            CRMDataUtils.getNumOfSearchResultsTitles(context, mModuleIntoType)
    }

    // Runs on every response that getAdapterList handles, so the header always shows the latest
    // total; when the cast there fails, total becomes the text "null".
    private fun initTips(total: String) {
        tv_number_of_search_results_titles.text =
            getString(
                R.string.crm_name_number_of_search_results_titles,
                total,
                mNumberOfSearchResultsTitles,
                mResultsTitles
            )
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)

        smartRecyclerView.setOnRefreshListener(this)
        // Load-more is bound to the inner RecyclerView, whose scrolling calls onLoadMoreRequested.
        mCommonSearchListAdapter.setOnLoadMoreListener(this, smartRecyclerView.recyclerView)

        // All three empty-view references are cached here so that refreshData can toggle their
        // visibility later.
        llEmptyRoot = mCommonSearchListAdapter.emptyView?.findViewById<View>(R.id.ll_empty_root)

        btnNewEmptyView =
            mCommonSearchListAdapter.emptyView?.findViewById(R.id.btn_new)
        // The label is built from mModuleIntoType, for example the customer module name when
        // intoType is 2.
        btnNewEmptyView?.text =
            getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(mModuleIntoType))
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The permission is checked again on click, not only through the button's
                // visibility in refreshData.
                if (isAddJurisdiction) {
                    // This branches on module type, not intoType: intoType 10 becomes 11 and opens
                    // the business-opportunity edit screen, and unmatched types do nothing.
                    when (mModuleIntoType) {
                        // 线索
                        1 -> {
                            start(
                                ClueEditFragment.newInstance(
                                    intoType = 2
                                )
                            )
                        }
                        // 客户
                        2 -> {
                            // The customer edit screen takes a positional 3, whereas the other
                            // branches pass intoType = 2.
                            start(
                                CustomerEditFragment.newInstance(
                                    3
                                )
                            )
                        }
                        // 联系人
                        3 -> {
                            start(
                                ContactsEditFragment.newInstance(
                                    intoType = 2
                                )
                            )
                        }
                        // 合作伙伴
                        4 -> {
                            start(
                                PartnerEditFragment.newInstance(
                                    intoType = 2
                                )
                            )
                        }
                        // 商机
                        11 -> {
                            start(
                                BusinessOpportunityEditFragment.newInstance(
                                    BusinessOpportunityEditInstanceBean(
                                        intoType = 2
                                    )
                                )
                            )
                        }
                        else -> {

                        }
                    }
                } else {
                    ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
                }
            }
        })

        btnResetEmptyView =
            mCommonSearchListAdapter.emptyView?.findViewById(R.id.btn_reset)
        btnResetEmptyView?.text =
            getString(
                R.string.crm_name_reset_duplicate_check_condition
            )
        btnResetEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Pops this fragment off the back stack; this is the only action behind the
                // reset-condition label.
                pop()
            }
        })
    }

    // Set in initEventListener and shown in refreshData; all three stay null when the adapter has
    // no empty view.
    private var llEmptyRoot: View? = null
    private var btnNewEmptyView: EasyButton? = null
    private var btnResetEmptyView: EasyButton? = null

    override fun onClick(v: View?, id: Int) {

    }

    // Turns off load-more when the current rows do not fill the RecyclerView, so a short first
    // page does not immediately request page 2.
    private fun checkIsFullPage() {
        mCommonSearchListAdapter.disableLoadMoreIfNotFullPage(smartRecyclerView.recyclerView)
    }

    // Replaces all rows with the new page; the empty-view parts are made visible only here, after
    // the first refresh response, and the new button only with add permission.
    private fun refreshData(data: Any?) {
        val adapterList = getAdapterList(data)

        mCommonSearchListAdapter.run {
            setNewData(adapterList)
            if (isAddJurisdiction) {
                btnNewEmptyView?.visibility = View.VISIBLE
            }
            llEmptyRoot?.visibility = View.VISIBLE
            btnResetEmptyView?.visibility = View.VISIBLE
        }
    }

    // An empty page ends paging for good; a non-empty page is appended row by row, and the next
    // scroll to the bottom asks for the following page even if this one was short.
    private fun loadMoreData(data: Any?) {
        val adapterList = getAdapterList(data)

        if (adapterList.isEmpty()) {
            mCommonSearchListAdapter.loadMoreEnd()
        } else {
            adapterList.forEach {
                mCommonSearchListAdapter.addData(it)
            }
        }
    }

    // A null response gives an empty list, which refreshData shows as the empty view and
    // loadMoreData treats as the end of paging.
    private fun getAdapterList(data: Any?): ArrayList<CommonSearchListItem.Bean> {
        if (data == null) {
            return ArrayList()
        }

        // Branches on intoType, not module type; each case casts to its own response bean, and a
        // failed cast passes null data to the CRMDataUtils converter.
        return when (intoType) {
            // 合作伙伴
            3 -> {

                val items = (data as? AppPartnerDuplicationSelectDuplicationItem.Bean)

                initTips(items?.total.toString())

                CRMDataUtils.searchPartnerListData(
                    items?.data,
                    intoType,
                    null
                )
            }
            // 联系人
            7 -> {
                val items = (data as? AppContactsGetDuplicationListItem.Bean)

                initTips(items?.total.toString())

                CRMDataUtils.searchContactsListData(
                    items?.data,
                    intoType,
                    null
                )
            }
            // 线索
            1 -> {
                val items = (data as? AppClueGetDuplicationListItem.Bean)

                initTips(items?.total.toString())

                CRMDataUtils.searchClueListData(
                    items?.data,
                    intoType,
                    null
                )
            }
            // 客户
            2 -> {
                val items = (data as? AppCustomerGetDuplicationListItem.Bean)

                initTips(items?.total.toString())

                CRMDataUtils.searchCustomerListData(
                    items?.data,
                    intoType,
                    null
                )
            }
            // 商机
            10 -> {
                val items = (data as? AppBusinessListSearchItem.Bean)

                // The business-opportunity response keeps its rows in records, while every other
                // type uses data.
                initTips(items?.total.toString())

                CRMDataUtils.searchBusinessListData(
                    items?.records,
                    intoType,
                    null
                )
            }
            else -> {
                ArrayList()
            }
        }
    }


    // A refresh stops the spinner, replaces the rows and then checks again whether the list is
    // full enough to keep paging; a load-more marks loading complete before appending.
    override fun onDataSuccessed(s: String?, data: Any?) {
        if (s == mRefreshTag) {
            smartRecyclerView.finishRefresh()

            refreshData(data)

            checkIsFullPage()
        } else if (s == mLoadMoreTag) {
            // loadMoreComplete runs first, so the loadMoreEnd call that loadMoreData makes for an
            // empty page overrides it.
            mCommonSearchListAdapter.loadMoreComplete()

            loadMoreData(data)
        }
    }

    // A failed refresh keeps the rows already shown; a failed load-more rolls pageNumber back, so
    // if page 3 fails it returns to 2 and the next attempt asks for page 3 again.
    override fun onBusinessFailed(s: String?, code: Int, msg: String?) {
        super.onBusinessFailed(s, code, msg)
        if (s == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (s == mLoadMoreTag) {
            mCommonSearchListAdapter.loadMoreComplete()
            // The pageNumber > 1 guard keeps the page from ever dropping below 1.
            if (pageNumber > 1) pageNumber--
        }
    }


    // Same rollback as onBusinessFailed, but loadMoreFail puts the footer into its failed state
    // instead of marking loading complete.
    override fun onRequestFailed(s: String?, exception: CommonException?) {
        super.onRequestFailed(s, exception)
        if (s == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (s == mLoadMoreTag) {
            mCommonSearchListAdapter.loadMoreFail()
            if (pageNumber > 1) pageNumber--
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pulling to refresh runs the same page-1 request as the first load.
        upData()
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        // Incremented before the request is sent, and rolled back in this class when the request
        // fails.
        pageNumber++

        mCurrencyPresenter.getDuplicateCheckResultData(
            mLoadMoreTag,
            intoType,
            search,
            pageNumber,
            pageSize,
            mBean
        )
    }

    // Navigation branches on intoType; any type not listed falls through silently, and users
    // without details permission only get a toast.
    override fun onAdapterItemClick(
        view: View?,
        position: Int,
        bean: CommonSearchListItem.Bean?
    ) {
        hideKeyboard()
        if (isDetailsJurisdiction) {
            // A null bean makes id null, which id.toString() turns into the text "null" passed as
            // the id.
            val id = bean?.id



            when (intoType) {
                // 合作伙伴
                3 -> {
                    start(
                        PartnerDetailsFragment.newInstance(
                            PartnerDetailsInstanceBean(
                                id = id.toString()
                            )
                        )
                    )
                }
                // 联系人
                7 -> {
                    start(
                        ContactsDetailsFragment.newInstance(
                            ContactsDetailsInstanceBean(
                                id = id.toString()
                            )
                        )
                    )
                }
                // 线索
                1 -> {
                    start(
                        ClueDetailsFragment.newInstance(
                            ClueDetailsInstanceBean(
                                id = id.toString()
                            )
                        )
                    )
                }
                // 客户
                2 -> {
                    start(

                        CustomerDetailsFragment.newInstance(
                            CustomerDetailsInstanceBean(
                                id = id.toString()
                            )
                        )
                    )
                }
                // 商机
                10 -> {
                    start(
                        BusinessOpportunityDetailsFragment.newInstance(
                            BusinessOpportunityDetailsInstanceBean(id = id.toString())
                        )
                    )
                }
            }
        } else {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
        }
    }

    override fun onAdapterItemBookPhoneClick(
        view: View,
        position: Int,
        bean: CommonSearchListItem.Bean?,
        phone: String?,
        fixedTelephone: String?
    ) {
        // Both numbers are passed through unchanged, and the dialog decides how to present them.
        showPhoneCallDialog(phone, fixedTelephone)
    }

    private fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {

        // toString on a nullable String turns a missing number into the text "null" rather than an
        // empty string.
        PhoneCallDialog
            .newInstance(context, phoneNum.toString(), fixPhoneNum.toString())
            .showDialog()
    }

    // This listener callback does nothing on this screen.
    override fun onTeamSelectItemClick(
        bean: CommonSearchListItem.Bean?,
        customerTeamList: ArrayList<String>
    ) {
    }
}
