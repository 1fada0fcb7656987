package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsApprovalInformationAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsApprovalInformationItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsApprovalInformationBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsApprovalInformationItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 详情
 */
class CommonDetailsApprovalInformationFragment : CommonDetailsListFragment(),
    OnCrmAdapterCommonDetailsApprovalInformationItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener {

    private var mCrmCommonDetailsApprovalInformationBtnView: CrmCommonDetailsApprovalInformationBtnView? = null

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    companion object {
        fun newInstance(): CommonDetailsApprovalInformationFragment {
            val fragment = CommonDetailsApprovalInformationFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var mCurrencyPresenter = CurrencyPresenter()
    private var mCommonDetailsApprovalInformationAdapter = CommonDetailsApprovalInformationAdapter(this)

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsApprovalInformationAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置顶部按钮布局
        setHeaderView(initHeaderView())
    }

    /**
     * Without a context this returns null, and no button view exists to receive later label
     * updates.
     */
    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsApprovalInformationBtnView = CrmCommonDetailsApprovalInformationBtnView(it)
        }
        return mCrmCommonDetailsApprovalInformationBtnView
    }

    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        if (bean != null) {
            // If clone throws, the error is only logged and the previous instanceBean stays in use
            // for the lines below.
            try {
                instanceBean = bean.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        // This runs even when bean is null, using whatever instanceBean already holds.
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        initCrmCommonDetailsApprovalInformationBtnView()
    }


    override fun refreshListData() {
        super.refreshListData()
        var id = instanceBean.id     //单据id
        // Without a document id, the list is cleared and the empty view shown, and no request is
        // sent.
        if (id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        // The options are built on the first refresh, and again whenever selectAllList is still
        // empty. Because this also resets the label, it has to run before the request.
        if (instanceBean.selectAllList.isNullOrEmpty()) {     //获取筛选框items
            setListTopData(null)
        }
        mCurrencyPresenter.getApprovalInformationListData(
            instanceBean.refreshTag,
            instanceBean.intoType,
            instanceBean.pageNumber,   //分页请求的   当前页
            instanceBean.pageSize,  //一页分页条数 数据
            instanceBean.id ?: "",  //单据id
            instanceBean.teamId ?: "",
            instanceBean.dataRange ?: "0" ,
            false
        )
    }

    private fun initCrmCommonDetailsApprovalInformationBtnView() {
        // A blank label falls back to the "all" string, so the button never shows empty text.
        instanceBean.lastScreenBtnName = if (instanceBean.lastScreenBtnName.isNullOrBlank())
            UIUtils.getString(R.string.crm_name_all) else instanceBean.lastScreenBtnName
        mCrmCommonDetailsApprovalInformationBtnView?.setData(
            instanceBean.lastScreenBtnName,
            listener = this
        )
    }

    override fun checkEmptyDataList() {
        // A refetch happens only when nothing is shown yet.
        if (mCommonDetailsApprovalInformationAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        mCommonDetailsApprovalInformationAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    //加载更多
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // The request below reads pageNumber after loadMoreListData has run, so the order matters.
        loadMoreListData()
        mCurrencyPresenter.getApprovalInformationListData(
            instanceBean.loadMoreTag,
            instanceBean.intoType,
            instanceBean.pageNumber,   //分页请求的   当前页
            instanceBean.pageSize,  //一页分页条数 数据
            instanceBean.id ?: "",  //单据id
            instanceBean.teamId ?: "",
            instanceBean.dataRange ?: "0",
            false
        )
    }

    override fun refreshData(data: Any?) {
        // Data that is not a Bean gives a null list, which clears the adapter.
        val bean = data as? CommonDetailsApprovalInformationItem.Bean
        val list = bean?.records
        mCommonDetailsApprovalInformationAdapter.setNewData(list)
    }

    override fun loadMoreData(data: Any?) {
        val bean = data as? CommonDetailsApprovalInformationItem.Bean
        val list = bean?.records
        // A missing or empty page ends load-more; otherwise records are appended one by one.
        if (list.isNullOrEmpty()) {
            mCommonDetailsApprovalInformationAdapter.loadMoreEnd()
        } else {
            list.forEach {
                mCommonDetailsApprovalInformationAdapter.addData(it)
            }
        }
    }

    private fun setListTopData(data: Any?) {
        // Filter options come from the local JSON in CRMJsonUtils, not from the data argument. The
        // label then snaps to the first option, so any earlier pick is lost.
        instanceBean.selectAllList = Gson().fromJson(
            CRMJsonUtils().getApprovalInformationRecordItemList(),
            object : TypeToken<ArrayList<SystemDictGetItem.Bean>>() {}.type
        )
        //筛选项名称列表
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        if ( (instanceBean.screenList?.size ?: 0) > 0) {
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsApprovalInformationBtnView?.setTvName(instanceBean.lastScreenBtnName)

        // A left-button tap that arrived before the options existed only set this flag. The flag
        // is cleared before the picker opens, so the picker opens once per deferred tap.
        if (instanceBean.isShowOptionsTypePickerView == true) {
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(
                instanceBean.leftScreenBtnType,
                instanceBean.lastScreenBtnName,
                instanceBean.screenList
            )
        }
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        when (id) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET    -> {
                setListTopData(data)
            }
        }
    }


    override fun onApprovalInformationItemClick(position: Int?, id: String?) {
        // Tapping an item only shows a toast; no details are opened here.
        ToastUtil.show(UIUtils.getString(R.string.crm_name_please_move_to_pc_to_view_the_approval_details))
    }


    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // With no options yet, the tap is only recorded and the picker opens from setListTopData
        // once the list is filled.
        if (instanceBean.screenList.isNullOrEmpty()) {
            instanceBean.isShowOptionsTypePickerView = true
        } else {
            showOptionsTypePickerView(
                instanceBean.leftScreenBtnType,
                name,
                instanceBean.screenList
            )
        }
    }

    override fun onScreenBtnViewItemMiddleClick() {

    }

    override fun onScreenBtnViewItemRightClick() {

    }

    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        if (type == instanceBean.leftScreenBtnType) {
            s?.let {
                instanceBean.lastScreenBtnName = it
            }
            // dataRange takes the value of the option whose name matches the label. If two names
            // match, the last one wins. If none match, dataRange keeps its previous value.
            instanceBean.selectAllList?.forEach {
                if (it.name == (instanceBean.lastScreenBtnName)) {
                    instanceBean.dataRange = it.value
                }
            }
            mCrmCommonDetailsApprovalInformationBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }

    override fun onClick(v: View, id: Int) {

    }
}
