/*
 * Shows a pull-to-refresh list of hot tax service items. init wires the list and refresh layout
 * and then fetches the data once. Each pull-down fetches again through request, which asks the
 * presenter for recommended hot news. Results come back through onResponse, which stops the
 * refresh indicators and, on success, parses the data JSON into XszDBCollectTaxServiceBean items.
 * Those items replace the adapter's whole list.
 */
package com.telneria.model.home.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.db.XszDBCollectTaxServiceBean
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszSearchEmployeesLookAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxServiceHotListBinding
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.request.XszRecommendHotNewsRequestBean
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszTaxServiceHotListActivity : XszBaseMvpUrlView() {

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    private var dataBinding: XszMainHomeActivityTaxServiceHotListBinding? = null
    private var employeesLookAdapter: XszSearchEmployeesLookAdapter? = null

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_service_hot_list
    }

    override fun init() {
        dataBinding = getDataBinding()
        employeesLookAdapter = XszSearchEmployeesLookAdapter()
        dataBinding!!.recyclerViewTaxServiceHot.layoutManager = LinearLayoutManager(getAty())
        dataBinding!!.recyclerViewTaxServiceHot.adapter = employeesLookAdapter
        dataBinding!!.smartRefreshLayoutTaxServiceHot.setOnRefreshListener(mRefreshLoadMoreListener)
        // Load-more stays off because each response replaces the whole list rather than appending
        // a page.
        dataBinding!!.smartRefreshLayoutTaxServiceHot.setEnableLoadMore(false)
        (dataBinding!!.recyclerViewTaxServiceHot.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        // This layout is shown whenever the adapter holds no items, including after a response
        // that parses to an empty list.
        employeesLookAdapter!!.setEmptyView(R.layout.xsz_empty_view)
        request()
    }

    /**
     * Built when the object is constructed. Each pull-down gesture just repeats the same full
     * request.
     */
    private val mRefreshLoadMoreListener: OnRefreshListener = OnRefreshListener {
        request()
    }

    private fun request() {
        homePresenter!!.recommendHotNews()
    }

    override fun onResponse(success: Boolean, requestCls: Class<*>, responseBean: ResponseBean<*>?) {
        super.onResponse(success, requestCls, responseBean)
        // Both indicators are finished for every response, failed or not and whatever the request
        // class, so a failed fetch still ends the pull gesture.
        dataBinding!!.smartRefreshLayoutTaxServiceHot.finishRefresh()
        dataBinding!!.smartRefreshLayoutTaxServiceHot.finishLoadMore()
        // Responses to other requests, or failures, are left to the superclass and leave the
        // current list unchanged.
        if (success && requestCls == XszRecommendHotNewsRequestBean::class.java) {
            val list: List<XszDBCollectTaxServiceBean> =
                JsonUitls.toModels(responseBean!!.data.toString(), XszDBCollectTaxServiceBean::class.java)
            // setNewInstance drops the previous items. For example, a refresh that returns 3 items
            // leaves exactly 3 rows, whatever was shown before.
            employeesLookAdapter!!.setNewInstance(list.toMutableList())
        }
    }

    override fun isNeedNavigation(): Boolean {
        return true
    }

    override fun getNavigationTitleText(): String? {
        return "热点"
    }

    override fun useDataDingMode(): Boolean {
        return true
    }
}
