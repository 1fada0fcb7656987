/*
 * Lists a customer's conversion records with paging, search and a tap-through to each record's
 * details. Arguments give the entry type and the customer ID, and both are passed to every list
 * request and to search. initData first asks for the permission list. Its answer decides whether
 * the page is replaced by a no-permission screen or gets its toolbar search view. Refresh and
 * load-more send requests tagged with mRefreshTag and mLoadMoreTag, and the results come back
 * through refreshData and loadMoreData.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.os.Bundle
import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesCluesRecordListItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonList.CommonListFragment
import com.telneria.xxf.mainFunctionModule.customer.adapter.CustomerClueAdapter
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.search.CommonSearchListFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

/**
 * 客户-转化记录
 */
class CustomerClueFragment : CommonListFragment(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Entry type from the arguments. Besides shaping the requests, it turns on isBuriedPoint only
     * when it equals 1.
     */
    private var intoType = 0

    /**ID*/
    private var mId = ""

    /**
     * Looked up from the adapter's empty view once listeners are set up; it stays null when the
     * adapter has no empty view.
     */
    private var llEmptyRoot: View? = null

    private var mCustomerPresenter = CustomerPresenter()

    private var mCustomerClueAdapter = CustomerClueAdapter()

    companion object {
        /**
         * 作为新的引用创建工厂方法
         * @param   intoType         类型
         * @param   mId              ID
         */
        fun newInstance(intoType: Int, mId: String): CustomerClueFragment {
            val args = Bundle()
            args.putInt("INTO", intoType)
            args.putString("ID", mId)

            val fragment = CustomerClueFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These values must be read before super.initView, so that isBuriedPoint is already set
        // when the base class builds the view. Missing arguments give type 1 and an empty ID.
        intoType = arguments?.getInt("INTO") ?: 1
        mId = arguments?.getString("ID") ?: ""
        isBuriedPoint = intoType == 1
        super.initView(savedInstanceState)
    }

    override fun initAnimationEndData() {
        // This calls the base loader directly, because this class overrides showLoadingDialog with
        // an empty body; only this first load shows the dialog.
        super.showLoadingDialog()
        refreshListData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setToolBarTitleString(
            getString(
                R.string.crm_name_placeholder_conversion_record, CRMDataUtils.getModuleName(1)
            )
        )
        // The answer comes back under mJurisdictionType and is handled by onSuccessedJurisdiction.
        mCustomerPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun initAdapter(): BaseQuickAdapter<*, *> {
        return mCustomerClueAdapter
    }

    override fun initEventListener() {
        super.initEventListener()
        mCustomerClueAdapter?.let {
            it.onItemChildClickListener = this@CustomerClueFragment
        }

        llEmptyRoot =
            mCustomerClueAdapter.emptyView?.findViewById(R.id.ll_empty_root)
    }

    override fun refreshListData() {
        // The base refresh runs first, so the request below is sent with the pageNumber and
        // pageSize the base class holds at that point.
        super.refreshListData()

        mCustomerPresenter.getAppCluesCluesRecordList(
            mRefreshTag, pageNumber, pageSize, intoType, "", mId
        )
    }

    override fun loadMoreListData() {
        super.loadMoreListData()

        // The same request as refresh, but its result is routed to loadMoreData by the load-more
        // tag.
        mCustomerPresenter.getAppCluesCluesRecordList(
            mLoadMoreTag, pageNumber, pageSize, intoType, "", mId
        )
    }

    override fun refreshData(data: Any?) {
        // A payload that is not a list gives null, which setNewData receives as-is.
        val beans = (data as? ArrayList<AppCluesCluesRecordListItem.Bean>)

        mCustomerClueAdapter?.setNewData(beans)

        // The empty-state root is made visible after every refresh, whatever the result size.
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun loadMoreData(data: Any?) {
        val beans = data as? ArrayList<AppCluesCluesRecordListItem.Bean>
        // A null or empty page ends paging; otherwise its items are added after the existing ones.
        if (beans.isNullOrEmpty()) {
            mCustomerClueAdapter.loadMoreEnd()
            return
        }

        beans.forEach { bean ->
            mCustomerClueAdapter.addData(bean)
        }
    }

    /**
     * Left empty to suppress the loading dialog wherever this method is called through dispatch.
     */
    override fun showLoadingDialog() {
    }

    /**
     * 成功权限列表回调
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        val beans = data as? ArrayList<*>
        beans.apply {
            // No permissions at all replace this page with the no-permission screen.
            if (beans.isNullOrEmpty()) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return
            }

            // Permission type 10 is checked against the list, and a false result leaves the
            // toolbar without the search view.
            if (!setToolBarRightViewJurisdiction(
                    10, beans
                )
            ) {
                return
            }
        }

        inflateVsToolBarRightSearchAddMore(true, false, false)
    }

    override fun onClick(view: View, viewId: Int) {
        when (viewId) {
            R.id.fl_tool_bar_right_search -> {
                // Search type 5 receives the same entry type and customer ID, so it searches
                // within this customer's records.
                start(
                    CommonSearchListFragment.newInstance(
                        5,
                        type = intoType.toString(),
                        mId = mId
                    )
                )
            }
            else -> {
            }
        }
    }

    override fun onDataSuccessed(responseTag: String?, data: Any?) {
        // The base class handles the list tags first, and only the permission tag is handled here.
        super.onDataSuccessed(responseTag, data)
        when (responseTag) {
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
            else -> {
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter?.let {
            when (view?.id) {
                R.id.ll_root -> {
                    // The record at the tapped position supplies the ID that opens its details
                    // page.
                    val id = mCustomerClueAdapter?.data?.get(position)?.id
                    start(
                        ClueDetailsFragment.newInstance(
                            ClueDetailsInstanceBean(
                                id = id.toString()
                            )
                        )
                    )
                }
                else -> {
                }
            }
        }
    }
}
