/*
 * Shows a single-choice list and hands the picked row back to the calling fragment. The entry mode
 * (intoType) and title come from the arguments. Only mode 3 fetches data: it asks
 * CurrencyPresenter for paged customer-pool entries and tags each request as either a refresh or a
 * load-more. The presenter callbacks switch on that tag to either replace or append rows, or to
 * stop the matching progress indicator. Tapping a row's root sets the fragment result to its ID
 * and NAME with RESULT_OK and pops back.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.currency.adapter.CommonEditSingleChoiceAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.CommonEditSingleChoiceItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.views.EasyToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_common_edit_single_choice.*

class CommonEditSingleChoiceFragment : BaseFunctionFragment(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    // These tag strings identify which request a presenter callback answers; onDataSuccessed,
    // onBusinessFailed and onRequestFailed all switch on them.
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    // One-based page index: a refresh resets it to 1 and each load-more adds one before asking, so
    // the second load-more after a refresh requests page 3 with 20 rows.
    private var pageNumber = 1
    private var pageSize = 20

    private val mCurrencyPresenter = CurrencyPresenter()
    private val mAdapter = CommonEditSingleChoiceAdapter()

    private var intoType = 1
    private var mId = ""
    private var mTitle = ""

    companion object {
        /**
         * Stores INTO, CRM_STRING and CRM_TITLE; initView reads back only INTO and CRM_TITLE.
         */
        fun newInstance(intoType: Int = 1, string: String = "", title: String = "") =
                CommonEditSingleChoiceFragment().apply {
                    arguments = Bundle().apply {
                        putInt("INTO", intoType)
                        putString("CRM_STRING", string)
                        putString("CRM_TITLE", title)
                    }
                }

    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_common_edit_single_choice

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to mode 1 when there are no arguments at all.
        intoType = arguments?.getInt("INTO") ?: 1
        mTitle = arguments?.getString("CRM_TITLE") ?: ""
        crm_toolbar.setTitle(mTitle)

        smartRecyclerView.recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, smartRecyclerView.recyclerView)
        // Mode 3 turns the adapter's load-more off; every other mode enables it and then checks
        // whether the first page fills the screen.
        if (intoType == 3) {
            mAdapter.setEnableLoadMore(false)
        } else {
            mAdapter.setEnableLoadMore(true)
            // 检查数据是否是第一页，禁止数据不够分页时的自动加载更多
            checkIsFullPage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initAnimationEndData() {
        // The first fetch waits until the enter animation has ended, and only mode 3 fetches.
        pageNumber = 1
        if (intoType == 3) {
            mCurrencyPresenter.getCustomerListCustomerPool(mRefreshTag, pageNumber, pageSize)
        }
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        smartRecyclerView.setOnRefreshListener(this)
        // The load-more listener is attached only outside mode 3, matching the enable flag set in
        // initView.
        if (intoType != 3) {
            mAdapter?.setOnLoadMoreListener(this, smartRecyclerView.recyclerView)
        }
        // Needs the empty view that initView set on the adapter, so this must run after initView.
        llEmptyRoot = mAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
        mAdapter.setOnItemChildClickListener(this)
    }

    private var llEmptyRoot: View? = null

    /**
     * 检查数据是否是第一页，禁止数据不够分页时的自动加载更多
     */
    private fun checkIsFullPage() {
        mAdapter?.disableLoadMoreIfNotFullPage(smartRecyclerView.recyclerView)
    }

    override fun onClick(v: View?, viewId: Int) {}

    private fun refreshData(data: Any?) {
        // Builds rows as (name, id) from the presenter's beans; if data is null or not that list
        // type, the list stays empty and setNewData clears the adapter.
        val list= arrayListOf<CommonEditSingleChoiceItem>()
        if (intoType ==3){
            (data as? ArrayList<CustomerListCustomerPoolItem.Bean>)?.forEach {
                list.add(CommonEditSingleChoiceItem(it.name,it.id))
            }
        }
        mAdapter?.setNewData(list)
        // The empty-state root is made visible after every refresh, whether or not rows arrived.
        llEmptyRoot?.visibility = View.VISIBLE
    }

    private fun loadMoreData(data: Any?) {
        val list= arrayListOf<CommonEditSingleChoiceItem>()
        if (intoType ==3){
            (data as? ArrayList<CustomerListCustomerPoolItem.Bean>)?.forEach {
                list.add(CommonEditSingleChoiceItem(it.name,it.id))
            }
        }
        // An empty page ends paging through loadMoreEnd; otherwise each row is appended in order.
        if (list.isNullOrEmpty()) {
            //没有更多数据
            mAdapter.loadMoreEnd()
        } else {
            list.forEach {
                mAdapter.addData(it)
            }
        }
    }

    override fun onDataSuccessed(action: String?, data: Any?) {
        when (action) {
            mRefreshTag -> {
                // Jumps to the top and stops the spinner before the list is replaced.
                smartRecyclerView?.recyclerView?.scrollToPosition(0)
                smartRecyclerView.finishRefresh()
                // After the new data is set, checkIsFullPage runs so that a short first page does
                // not trigger load-more on its own.
                refreshData(data)
                // 检查数据是否是第一页，禁止数据不够分页时的自动加载更多
                checkIsFullPage()
            }
            mLoadMoreTag -> {
                mAdapter?.loadMoreComplete()
                loadMoreData(data)
            }
        }
    }

    // A business failure stops the matching indicator, and a load-more is marked complete rather
    // than failed.
    override fun onBusinessFailed(action: String?, code: Int, message: String?) {
        super.onBusinessFailed(action, code, message)
        when (action) {
            mRefreshTag -> {
                smartRecyclerView.finishRefresh()
            }
            mLoadMoreTag -> {
                mAdapter?.loadMoreComplete()
            }
        }
    }

    override fun onRequestFailed(action: String?, exception: CommonException?) {
        super.onRequestFailed(action, exception)
        when (action) {
            mRefreshTag -> {
                smartRecyclerView.finishRefresh()
            }
            mLoadMoreTag -> {
                // A transport failure marks the load-more as failed instead of complete.
                mAdapter?.loadMoreFail()
            }
        }
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        if (intoType == 3) {
            mCurrencyPresenter.getCustomerListCustomerPool(mRefreshTag, pageNumber, pageSize)
        }

    }

    override fun onLoadMoreRequested() {
        // pageNumber advances before the request is made.
        pageNumber++
        if (intoType == 3) {
            mCurrencyPresenter.getCustomerListCustomerPool(mLoadMoreTag, pageNumber, pageSize)
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position indexes the adapter's data, and the hard cast throws if that entry is not a
        // CommonEditSingleChoiceItem.
        val data = mAdapter?.data?.get(position) as CommonEditSingleChoiceItem
        when (view?.id) {
            R.id.ll_root -> {
                data?.let {
                    onResultData(it.id,it.name)
                }
            }
        }
    }
    // Hands back the result Bundle with keys ID and NAME under RESULT_OK, then pops this fragment
    // so the caller receives it.
    private fun onResultData(id: String, name: String) {
        val result = Bundle().apply {
            putString("ID", id.toString())
            putString("NAME", name.toString())
        }
        setFragmentResult(Activity.RESULT_OK, result)
        pop()
    }
}
