/*
 * Shows one paged list of cross-subject duplicate check results for a single business type, and
 * opens the matching module's edit or details screen from it. initView reads back the arguments
 * that newInstance packed and sets up the adapter, then initLazyData asks for page 1 under the
 * refresh tag. Each presenter reply comes back through onDataSuccessed, onBusinessFailed or
 * onRequestFailed and is routed by its tag: a refresh reply replaces the list and a load-more
 * reply appends to it. Those paths share pageNumber, which is advanced before each load-more
 * request and stepped back when that request fails. Navigation only happens when the parent
 * fragment is a CrossSubjectDuplicateCheckResultFragment, which is the fragment that starts the
 * next screen.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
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
import com.telneria.xxf.mainFunctionModule.currency.adapter.CrossSubjectDuplicateCheckResultItemAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.AppSysSubjectCheckSelectCheckListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.DuplicateCheckResultSearchListItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnCrossSubjectDuplicateCheckResultItemListener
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
import kotlinx.android.synthetic.main.crm_fragment_cross_subject_duplicate_check_result_item.*

class CrossSubjectDuplicateCheckResultItemFragment :
    BaseFunctionFragment(),
    OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    OnCrossSubjectDuplicateCheckResultItemListener {

    // These three views are found inside the adapter's empty view in initEventListener, so they
    // stay null until that has run. refreshData is what reveals them.
    private var llEmptyRoot: View? = null
    private var btnNewEmptyView: EasyButton? = null
    private var btnResetEmptyView: EasyButton? = null

    //获取权限
    private var isAddJurisdiction = false //新建权限
    private var isDetailsJurisdiction = false // 详情权限
    // Restored from the BEAN argument in initView.
    private var mBean: DuplicateCheckResultSearchListItem? = null


    // 请求头部
    private var mRefreshTag = "CREATE_IM_TYPE"
    // 请求尾部
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    // 请求页数
    private var pageNumber = 1
    // 请求数量
    private var pageSize = 20
    // P层
    private var mCurrencyPresenter = CurrencyPresenter()
    //业务类型
    private var intoType = 1
    // The adapter is built with this fragment as its listener, so row taps arrive in
    // onCrossSubjectDuplicateCheckResultItemClick.
    private var mCrossSubjectDuplicateCheckResultItemAdapter = CrossSubjectDuplicateCheckResultItemAdapter(listener = this)
    // 透传的搜索字段
    private var searchStringList: ArrayList<String> = arrayListOf()
    // Only the first entry of searchStringList is sent with each request. When no list was passed,
    // this stays empty.
    private var searchString = ""

    companion object {
        /**
         * A null intoType falls back to 1. The keys written here must match the ones initView
         * reads back.
         */
        fun newInstance(intoType: Int? = 1,
                        isAddJurisdiction: Boolean = false,
                        isDetailsJurisdiction: Boolean = false,
                        bean: DuplicateCheckResultSearchListItem? = null,
                        searchString: ArrayList<String>? = null): CrossSubjectDuplicateCheckResultItemFragment {
            val fragment =
                CrossSubjectDuplicateCheckResultItemFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType ?: 1)
            bundle.putBoolean("CRM_ADD_JURISDICTION", isAddJurisdiction)
            bundle.putBoolean("CRM_DETAILS_JURISDICTION", isDetailsJurisdiction)
            bundle.putSerializable("BEAN", bean)
            // An empty or null list is not stored, so initView keeps its empty default and
            // searchString stays empty.
            searchString?.let {
                if (it.isNotEmpty()) {
                    bundle.putStringArrayList("STR_LIST", it)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initAppBefore() {
        setSwipeBackEnable(false);
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_cross_subject_duplicate_check_result_item
    }

    // Every argument read has a default, so a fragment created without newInstance still gets type
    // 1, no permissions and an empty search list.
    override fun initView(savedInstanceState: Bundle?) {
        isAddJurisdiction =
            arguments?.getBoolean("CRM_ADD_JURISDICTION", false) ?: false
        isDetailsJurisdiction =
                arguments?.getBoolean("CRM_DETAILS_JURISDICTION", false) ?: false
        intoType = arguments?.getInt("INTO", 1) ?: 1
        searchStringList =
                arguments?.getStringArrayList("STR_LIST") ?: searchStringList
        // The safe cast leaves mBean null if the argument is missing or is some other type.
        mBean =
                arguments?.getSerializable("BEAN") as? DuplicateCheckResultSearchListItem

        smartRecyclerView.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mCrossSubjectDuplicateCheckResultItemAdapter
        // The empty layout is inflated here. initEventListener later looks up its buttons, so this
        // has to run before the listeners are wired.
        mCrossSubjectDuplicateCheckResultItemAdapter
            .setEmptyView(
                R.layout.crm_common_list_empty_layout,
                smartRecyclerView.recyclerView
            )
        mCrossSubjectDuplicateCheckResultItemAdapter.setEnableLoadMore(true)
        // The adapter receives the whole search list and the business type, not just the single
        // string that is sent to the server.
        mCrossSubjectDuplicateCheckResultItemAdapter.searchList = searchStringList
        mCrossSubjectDuplicateCheckResultItemAdapter.intoType = intoType
        // This runs while the list is still empty. It runs again after each successful refresh,
        // once real rows are present.
        checkIsFullPage()
        if (searchStringList.isNotEmpty()) {
            searchString = searchStringList[0]
        }
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
        // The first load happens here, after the view and the listeners exist.
        upData()
    }

    // The page counter resets to 1, so a pull-to-refresh after pages 1 to 3 were loaded starts
    // again from page 1. intoType is converted by CRMDataUtils.getBusinessTypeInt before it goes
    // to the presenter.
    private fun upData() {
        pageNumber = 1
        mCurrencyPresenter.getAppSysSubjectCheckSelectCheckList(
            mRefreshTag,
            pageNumber,
            pageSize,
            CRMDataUtils.getBusinessTypeInt(intoType),
            searchString
        )
    }

    override fun initEventListener() {
        smartRecyclerView.setOnRefreshListener(this)
        // Load-more is tied to the same RecyclerView that checkIsFullPage measures.
        mCrossSubjectDuplicateCheckResultItemAdapter.setOnLoadMoreListener(this, smartRecyclerView.recyclerView)
        // emptyView exists only because setEmptyView was called in initView. Without that, all
        // three lookups give null and the empty-state buttons do nothing.
        llEmptyRoot = mCrossSubjectDuplicateCheckResultItemAdapter.emptyView?.findViewById(R.id.ll_empty_root)

        btnNewEmptyView = mCrossSubjectDuplicateCheckResultItemAdapter.emptyView?.findViewById(R.id.btn_new)
        // The label is filled with the module name for the current intoType.
        btnNewEmptyView?.text =
            getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(intoType))
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Without the add permission the user gets a toast and no edit screen opens.
                if (!isAddJurisdiction) {
                    ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
                    return
                }
                startEditFragment()
            }
        })

        btnResetEmptyView =
            mCrossSubjectDuplicateCheckResultItemAdapter.emptyView?.findViewById(R.id.btn_reset)
        btnResetEmptyView?.text =
            getString(R.string.crm_name_reset_duplicate_check_condition)
        btnResetEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Resetting the condition is done by popping the parent result fragment. With any
                // other parent, the click does nothing.
                val parentFragment = parentFragment
                if (parentFragment is CrossSubjectDuplicateCheckResultFragment) {
                    parentFragment.pop()
                }
            }
        })
    }

    /**
     * 是否满足上拉加载条件
     */
    private fun checkIsFullPage() {
        // If the loaded rows do not fill the RecyclerView, load-more is switched off, so a short
        // first page does not set off an automatic page-2 request.
        mCrossSubjectDuplicateCheckResultItemAdapter.disableLoadMoreIfNotFullPage(smartRecyclerView.recyclerView)
    }

    /**
     * 数据
     */
    private fun refreshData(data: Any?) {
        // A null reply, or one of another type, becomes an empty list, which makes the adapter
        // show its empty view.
        val bean = data as? AppSysSubjectCheckSelectCheckListItem.Bean

        // setNewData replaces all existing rows rather than adding to them.
        mCrossSubjectDuplicateCheckResultItemAdapter.setNewData(bean?.subjectCheckDataList ?: arrayListOf())

        // The new and reset buttons are shown only when the user may add. The empty-state root
        // itself is shown after every successful refresh reply.
        if (isAddJurisdiction) {
            btnNewEmptyView?.visibility = View.VISIBLE
            btnResetEmptyView?.visibility = View.VISIBLE
        }

        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 数据
     */
    private fun loadMoreData(data: Any?) {
        val bean = data as? AppSysSubjectCheckSelectCheckListItem.Bean
        val temp = bean?.subjectCheckDataList ?: arrayListOf()

        // An empty page is the only signal that ends paging. A non-empty page, even a short one,
        // leaves load-more on for the next scroll.
        if (temp.isEmpty()) {
            mCrossSubjectDuplicateCheckResultItemAdapter.loadMoreEnd()
            return
        }

        // Null entries are skipped, and each remaining row is added on its own.
        temp.forEach {
            it?.let { temp ->
                mCrossSubjectDuplicateCheckResultItemAdapter.addData(temp)
            }
        }

    }

    private fun startEditFragment() {
        val parentFragment = parentFragment
        if (parentFragment is CrossSubjectDuplicateCheckResultFragment) {
            // Types 1, 2, 3, 4 and 11 each open their own edit screen. Any other intoType does
            // nothing.
            when (intoType) {
                1 -> {
                    parentFragment.start(
                        ClueEditFragment.newInstance(intoType = 2)
                    )
                }
                2 -> {
                    parentFragment.start(
                        CustomerEditFragment.newInstance(3)
                    )
                }
                3 -> {
                    parentFragment.start(
                        ContactsEditFragment.newInstance(intoType = 2)
                    )
                }
                4 -> {
                    parentFragment.start(
                        PartnerEditFragment.newInstance(intoType = 2)
                    )
                }
                11 -> {
                    parentFragment.start(
                        BusinessOpportunityEditFragment.newInstance(
                            BusinessOpportunityEditInstanceBean(intoType = 2)
                        )
                    )
                }
            }
        }
    }

    /**
     * 跳转详情页
     */
    private fun startFragment(id:String?) {
        val parentFragment = parentFragment
        if (parentFragment is CrossSubjectDuplicateCheckResultFragment) {
            // A null id means no navigation at all.
            id?.let {
                when (intoType) {
                    1 -> {
                        val bean  = ClueDetailsInstanceBean(id = it)
                        parentFragment.start(
                            ClueDetailsFragment.newInstance(bean)
                        )
                    }
                    2 -> {
                        val bean  = CustomerDetailsInstanceBean(id = it)
                        parentFragment.start(
                            CustomerDetailsFragment.newInstance(bean)
                        )
                    }
                    3 -> {
                        val bean  = ContactsDetailsInstanceBean(id = it)
                        parentFragment.start(
                            ContactsDetailsFragment.newInstance(bean)
                        )
                    }
                    4 -> {
                        val bean  = PartnerDetailsInstanceBean(id = it)
                        parentFragment.start(
                            PartnerDetailsFragment.newInstance(bean)
                        )
                    }
                    11 -> {
                        val bean  = BusinessOpportunityDetailsInstanceBean(id = it )
                        parentFragment.start(
                            BusinessOpportunityDetailsFragment.newInstance(bean)
                        )
                    }
                }
            }
        }
    }

    // The tag tells a refresh reply from a load-more reply. Any other tag is ignored.
    override fun onDataSuccessed(mTag: String?, data: Any?) {
        if (mTag == mRefreshTag) {
            // The refresh spinner is stopped before the rows are replaced, and checkIsFullPage
            // runs afterwards so it measures the new rows.
            smartRecyclerView.finishRefresh()
            refreshData(data)
            checkIsFullPage()
        } else if (mTag == mLoadMoreTag) {
            // The load-more state is cleared before the rows are appended. loadMoreData may then
            // end paging if the page was empty.
            mCrossSubjectDuplicateCheckResultItemAdapter.loadMoreComplete()
            loadMoreData(data)
        }
    }

    override fun onBusinessFailed(mTag: String?, errorHint: Int, errorMessage: String?) {
        super.onBusinessFailed(mTag, errorHint, errorMessage)
        // A failed refresh only stops the spinner, and the rows already shown stay in place.
        if (mTag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (mTag == mLoadMoreTag) {
            // For example, if the request for page 3 fails, pageNumber goes back to 2, so the next
            // scroll asks for page 3 again. The guard keeps the counter at 1 or above.
            if (pageNumber > 1) pageNumber -= 1
            mCrossSubjectDuplicateCheckResultItemAdapter.loadMoreComplete()
        }
    }

    override fun onRequestFailed(mTag: String?, commonException: CommonException?) {
        super.onRequestFailed(mTag, commonException)
        if (mTag == mRefreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (mTag == mLoadMoreTag) {
            // A transport failure calls loadMoreFail, while a business failure calls
            // loadMoreComplete. In both cases the page counter goes back to the last loaded
            // page.
            if (pageNumber > 1) pageNumber -= 1
            mCrossSubjectDuplicateCheckResultItemAdapter.loadMoreFail()
        }
    }

    // A pull-to-refresh goes through the same path as the first load.
    override fun onRefresh(refreshlayout: RefreshLayout) {
        upData()
    }

    override fun onLoadMoreRequested() {
        // The counter moves before the request is sent. After page 1 the first scroll asks for
        // page 2, and the failure handlers undo this step.
        pageNumber += 1
        mCurrencyPresenter.getAppSysSubjectCheckSelectCheckList(
            mLoadMoreTag,
            pageNumber,
            pageSize,
            CRMDataUtils.getBusinessTypeInt(intoType),
            searchString
            )
    }

    // The keyboard is hidden before any toast or navigation.
    override fun onCrossSubjectDuplicateCheckResultItemClick(position: Int, item: AppSysSubjectCheckSelectCheckListItem.Bean.SubjectCheckDataListBean?) {
        hideKeyboard()
        // Without the details permission, a toast is shown instead of opening the record.
        if (!isDetailsJurisdiction) {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            return
        }
        startFragment(item?.id)
    }

    // Left empty because loading starts in initLazyData.
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun onClick(v: View?, viewType: Int) {

    }
}
