/*
 * Shows a paged list of duplicate-check matches for one CRM record type and lets the user open a
 * match's detail page or, when nothing matches, create a new record or go back to change the
 * search conditions. The record type (intoType), search conditions and permission flags arrive in
 * a serializable bean. The first page is requested after the entry animation ends, and
 * pull-to-refresh and load-more requests follow. Every request goes through CurrencyPresenter,
 * whose answers come back in onDataSuccessed, onBusinessFailed or onRequestFailed. A tag on each
 * answer tells whether to replace the list or append to it, and pageNumber is the paging state
 * those requests share.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.PhoneCallDialog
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
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactModuleInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractModuleFragment
import com.telneria.xxf.mainFunctionModule.currency.adapter.DuplicateCheckResultAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.ContractDuplicateCheckResultDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultNewInstanceBean
import com.telneria.xxf.mainFunctionModule.currency.listener.OnDuplicateCheckResultListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 查重结果列表 New
 */
class DuplicateCheckResultNewFragment : BaseFunctionFragment(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnDuplicateCheckResultListener {
    companion object {
        /**
         * The bean is stored under "BEAN" only when it is given, but an arguments bundle is always
         * attached, so initView can always read it and falls back to a default bean.
         */
        fun newInstance(bean: DuplicateCheckResultNewInstanceBean? = null): DuplicateCheckResultNewFragment {
            val fragment = DuplicateCheckResultNewFragment()
            val bundle = Bundle()
            if (null != bean) {
                bundle.putSerializable("BEAN", bean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These empty-view widgets are looked up in initEventListener and stay null until then. Their
     * visibility is set after each refresh.
     */
    private var btnNewEmptyView: EasyButton? = null
    private var btnResetEmptyView: EasyButton? = null
    private var llEmptyRoot: View? = null
    /**
     * The presenter hands these tags back with each answer. The answer handlers compare them by
     * equality to tell a refresh apart from an append.
     */
    private var mRefreshTag: String = "CREATE_IM_TYPE" //刷新
    private var mLoadMoreTag: String = "RELOADE_IM_TYPE" //加载更多
    /**
     * Page numbers start at 1. A refresh resets the page to 1, load-more adds one, and a failed
     * load-more takes one away again.
     */
    private var pageNumber: Int = 1 //页码
    private var pageSize: Int = 20 //每页数量
    private var mCurrencyPresenter = CurrencyPresenter()
    /**
     * The adapter gets this fragment as its listener, so row taps land in
     * onDuplicateCheckResultItemClick.
     */
    private var mAdapter = DuplicateCheckResultAdapter(this)
    private var instanceBean: DuplicateCheckResultNewInstanceBean =
        DuplicateCheckResultNewInstanceBean()

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_duplicate_check_result
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument gives a default bean instead of failing. Every later
        // branch reads intoType and the permission flags from whatever bean ends up here.
        instanceBean =
            (arguments?.getSerializable("BEAN") as? DuplicateCheckResultNewInstanceBean)
                ?: DuplicateCheckResultNewInstanceBean()

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode =
            View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter =
            mAdapter
        // The empty layout must be attached here, before initEventListener, because that method
        // finds its buttons through mAdapter.emptyView.
        mAdapter.setEmptyView(
            R.layout.crm_common_list_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )
        mAdapter.setEnableLoadMore(true)
        // The adapter has no data yet, so this check can turn load-more off until the first
        // refresh fills a page.
        checkIsFullPage()
    }

    override fun initAnimationEndData() {
        // The first page is requested only after the entry animation ends, not while the view is
        // being built.
        upData()
    }

    private fun upData() {
        // A refresh always asks for page 1 again, whatever was loaded before, and the answer
        // replaces the list.
        pageNumber = 1
        //getDuplicateCheckResultData -> onDataSuccessed
        mCurrencyPresenter.getDuplicateCheckResultData(
            mRefreshTag,
            instanceBean.intoType,
            pageNumber,
            pageSize,
            instanceBean.searchList
        )
    }

    override fun onLoadMoreRequested() {
        // The page number goes up before the request is sent. If the request fails, the failure
        // handlers take it back down, so the next attempt asks for the same page.
        pageNumber += 1
        //getDuplicateCheckResultData -> onDataSuccessed
        mCurrencyPresenter.getDuplicateCheckResultData(
            mLoadMoreTag,
            instanceBean.intoType,
            pageNumber,
            pageSize,
            instanceBean.searchList
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upData()
    }

    /**
     * These two strings are stored on the bean so that initTips can later format the result count
     * with them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //搜索结果（搜到多少条数据）title
        instanceBean.resultsTitles = CRMDataUtils.getModuleName(instanceBean.intoType)
        //搜索结果（搜到多少条数据）tips
        instanceBean.numberOfSearchResultsTitles =
            CRMDataUtils.getNumOfSearchResultsTitles(context, instanceBean.intoType)
    }


    /**
     * The summary line is built from the total sent by the server plus the type-specific tip and
     * module name worked out in initData. For now it is only called from the contract branch of
     * getAdapterList.
     */
    private fun initTips(number: String?) {
        requireView().findViewById<TextView>(R.id.tv_number_of_search_results_titles).text =
            getString(
                R.string.crm_name_number_of_search_results_titles,
                number,
                instanceBean.numberOfSearchResultsTitles,
                instanceBean.resultsTitles
            )
    }

    override fun initEventListener() {
        // The back button is registered here, but onClick in this class handles no ids.
        setClickListeners(R.id.crm_btn_back)
        //设置刷新回调，若不设置，则不会有刷新动画
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
            .setOnRefreshListener(this)
        //加载更多监听 - 阻止触发两次加载更多
        mAdapter.setOnLoadMoreListener(
            this,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )

        // The empty view's root and buttons are found once. They depend on setEmptyView having run
        // in initView.
        llEmptyRoot = mAdapter.emptyView?.findViewById<View>(R.id.ll_empty_root)

        //具有新建权限
        btnNewEmptyView = mAdapter.emptyView?.findViewById<EasyButton>(R.id.btn_new)?.also { btn ->
            btn.text =
                getString(
                    R.string.crm_name_new_placeholder,
                    CRMDataUtils.getModuleName(instanceBean.intoType)
                )
        }
        // OnMultiClickListener is used for both empty-view buttons so that fast repeated taps are
        // handled by that class rather than here.
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Without the create permission the tap only shows a toast. The button itself is
                // made visible only for users who have the permission (see refreshData).
                if (!instanceBean.isAddJurisdiction) {
                    ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
                    return
                }
                // Each record type opens its own create page, and the flag value sent differs by
                // target: the customer page gets into = 3, the others get intoType = 2. Any
                // intoType not listed here does nothing.
                when (instanceBean.intoType) {
                    1 -> {
                        //线索 -> 新建
                        start(ClueEditFragment.newInstance(intoType = 2))
                    }
                    2 -> {
                        //客户 -> 新建
                        start(CustomerEditFragment.newInstance(into = 3))
                    }
                    3 -> {
                        //联系人 -> 新建
                        start(ContactsEditFragment.newInstance(intoType = 2))
                    }
                    4 -> {
                        //合作伙伴 -> 新建
                        start(PartnerEditFragment.newInstance(intoType = 2))
                    }
                    11 -> {
                        //商机 -> 新建
                        start(
                            BusinessOpportunityEditFragment.newInstance(
                                BusinessOpportunityEditInstanceBean(intoType = 2)
                            )
                        )
                    }
                    12 -> {
                        //合同 -> 新建
                        start(
                            ContractModuleFragment.newInstance(
                                ContactModuleInstanceBean(
                                    intoType = 2
                                )
                            )
                        )
                    }
                }
            }
        })

        //重置重复校验条件
        btnResetEmptyView = mAdapter.emptyView?.findViewById<EasyButton>(R.id.btn_reset)?.also {
            it.text = getString(R.string.crm_name_reset_duplicate_check_condition)
        }
        btnResetEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Resetting the conditions just pops this fragment, which returns to the page
                // below it on the back stack.
                pop()
            }
        })

    }

    /**
     * 检查当前数据是否一页
     */
    private fun checkIsFullPage() {
        // After a refresh, this turns load-more off when the loaded rows do not fill the
        // RecyclerView. A short first page then never triggers a pointless second request.
        mAdapter.disableLoadMoreIfNotFullPage(
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )
    }

    /**
     * 刷新 -> 成功
     */
    private fun refreshData(data: Any?) {
        // The whole list is replaced. When it is empty, the adapter shows the empty layout whose
        // parts are made visible below.
        val adapterList = getAdapterList(data)
        mAdapter.setNewData(adapterList)

        // The create button is only ever switched to visible here. Without permission its
        // visibility is left as it is.
        if (instanceBean.isAddJurisdiction) btnNewEmptyView?.visibility = View.VISIBLE
        llEmptyRoot?.visibility = View.VISIBLE
        btnResetEmptyView?.visibility = View.VISIBLE
    }

    /**
     * 加载更多 -> 成功
     */
    private fun loadMoreData(data: Any?) {
        val adapterList = getAdapterList(data)
        // An empty page means no more results. loadMoreEnd then stops further load-more requests.
        // Otherwise each row is added to the end of the current list.
        if (adapterList == null || adapterList.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            adapterList.forEach { item ->
                mAdapter.addData(item)
            }
        }
    }

    /**
     * Turns the presenter's raw answer into adapter rows. A null answer gives an empty list, and a
     * refresh with a null answer therefore clears the list.
     */
    private fun getAdapterList(data: Any?): ArrayList<DuplicateCheckResultItem> {
        if (data == null) return arrayListOf()

        return when (instanceBean.intoType) {
            //合同
            12 -> {
                val bean = data as? ContractDuplicateCheckResultDataItem.Bean
                // This updates the count shown above the list as a side effect of parsing. For
                // example, a total of 7 is passed as "7" into the summary string.
                initTips(bean?.total.toString())
                // CRMDataUtils builds the displayed rows from the contract data together with the
                // search conditions that were sent.
                CRMDataUtils.searchContractDuplicateCheckResultData(
                    instanceBean.intoType,
                    bean?.data,
                    instanceBean.searchList
                )
            }
            else -> {
                // For every intoType other than 12, no rows are built, so refreshes show the empty
                // view and load-more ends at once.
                arrayListOf()
            }
        }
    }

    /**
     * 显示拨打电话确认框
     * @param phoneNum 手机号码
     * @param fixPhoneNum 固定号码
     */
    private fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {
        PhoneCallDialog.newInstance(context, phoneNum.toString(), fixPhoneNum.toString())
            .showDialog()
    }

    /**************************************
     * 点击列表详情
     **************************************/
    override fun onDuplicateCheckResultItemClick(id: String?) {
        // A row without an id is ignored. Without the details permission, only a toast is shown.
        if (id == null)  return

        if (!instanceBean.isDetailsJurisdiction) {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            return
        }

        // The same intoType codes used for creating records (1, 2, 3, 4, 11, 12) choose which
        // details page opens. Each page gets the row's id, and any other code does nothing.
        when (instanceBean.intoType) {
            //线索 -> 详情
            1 -> {
                start(ClueDetailsFragment.newInstance(ClueDetailsInstanceBean(id = id)))
            }
            //客户 -> 详情
            2 -> {
                start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id)))
            }
            //联系人 -> 详情
            3 -> {
                start(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = id)))
            }
            //合作伙伴 -> 详情
            4 -> {
                start(PartnerDetailsFragment.newInstance(PartnerDetailsInstanceBean(id = id)))
            }
            //商机 -> 详情
            11 -> {
                start(
                    BusinessOpportunityDetailsFragment.newInstance(
                        BusinessOpportunityDetailsInstanceBean(id = id)
                    )
                )
            }
            //合同 -> 详情
            12 -> {
                start(ContractDetailsFragment.newInstance(ContractDetailsInstanceBean(id = id)))
            }
        }
    }

    /**************************************
     * 网络请求
     **************************************/
    /**
     * 请求成功
     * @param tag tag
     * @param data data
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
        // A refresh answer stops the pull-to-refresh animation, replaces the rows and then checks
        // again whether load-more should stay on.
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            refreshData(data)
            checkIsFullPage()
        } else if (tag == mLoadMoreTag) {
            // The load-more state is marked complete before the new rows are handled. loadMoreData
            // may then switch it to ended if the page came back empty.
            mAdapter.loadMoreComplete()
            loadMoreData(data)
        }
    }

    /**
     * 请求失败
     * @param tag tag
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    override fun onBusinessFailed(tag: String?, errorCode: Int, errorMsg: String?) {
        // The base class runs its own failure handling first. After that, only the refresh or
        // load-more state for this tag is reset.
        super.onBusinessFailed(tag, errorCode, errorMsg)
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (tag == mLoadMoreTag) {
            // The page is rolled back so that, for example, a failed request for page 3 leaves
            // pageNumber at 2, and the next scroll asks for page 3 again.
            pageNumber -= 1
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * 请求失败
     * @param tag tag
     * @param error 错误原因
     */
    override fun onRequestFailed(tag: String?, error: CommonException?) {
        super.onRequestFailed(tag, error)
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        } else if (tag == mLoadMoreTag) {
            pageNumber -= 1
            // A request-level failure marks load-more as failed, while a business failure above
            // marks it complete. The page number is rolled back in both cases.
            mAdapter.loadMoreFail()
        }
    }

    /**
     * No click ids are handled here, including the registered back button.
     */
    override fun onClick(v: View?, id: Int) {
    }
}
