/*
 * Shows the invoicing entities attached to a detail record, with a header button bar for filtering
 * and adding. upData takes the host fragment and record bean, clones the bean into instanceBean,
 * and works out the entity type and edit right; these settings drive the header view and the
 * adapter. refreshListData and onLoadMoreRequested ask CurrencyPresenter for pages.
 * onDataSuccessed matches replies by request id, covering both the filter dictionary and deletes.
 * A delete is confirmed in a dialog that records lastId, and the matching row is removed locally
 * only after the server reports success.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsInvoicingEntityAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.currency.fragment.InvoicingEntityEditFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsInvoicingEntityBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import java.util.ArrayList
import java.util.HashSet

/**
 * 开票实体-列表
 */
class CommonDetailsInvoicingEntityFragment : CommonDetailsListFragment(),
    OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener {
    /**
     * Stays null until initHeaderView finds a context, so every use goes through a null-safe call.
     */
    private var mCrmCommonDetailsInvoicingEntityBtnView: CrmCommonDetailsInvoicingEntityBtnView? =
        null
    /**
     * Built eagerly with this fragment as its item listener, so it already exists when initAdapter
     * hands it to the base list.
     */
    private  var mCommonDetailsInvoicingEntityAdapter: CommonDetailsInvoicingEntityAdapter =
        CommonDetailsInvoicingEntityAdapter(this)
    /**
     * Assigned in initPresenter; a refresh, page or delete request made before that would throw.
     */
    private lateinit var  mCurrencyPresenter: CurrencyPresenter
    companion object {
        /**
         * The Bundle carries nothing; all record data arrives later through upData.
         */
        fun newInstance(): CommonDetailsInvoicingEntityFragment {
            val args = Bundle()
            val fragment = CommonDetailsInvoicingEntityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter() {
        mCurrencyPresenter = CurrencyPresenter()
        addPresenter(mCurrencyPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * Only attaches the header here; loading starts through refreshListData or checkEmptyDataList.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*,MultiBaseViewHolder> {
        return mCommonDetailsInvoicingEntityAdapter
    }

    /**
     * Returns null when the fragment has no context, and setHeaderView then receives null.
     */
    private fun initHeaderView(): View? {
        context?.also {
            mCrmCommonDetailsInvoicingEntityBtnView = CrmCommonDetailsInvoicingEntityBtnView(it)
        }
        return mCrmCommonDetailsInvoicingEntityBtnView
    }

    override fun onClick(v: View?, id: Int) {

    }

    /**
     * If bean is null or cloning fails, instanceBean keeps its previous contents and the remaining
     * steps run on those.
     */
    override fun upData(
        mCRMBaseFragment: CRMBaseFragment?,
        bean: RelevantDetailedInformationUpDataItem?
    ) {
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.also {
            try {
                instanceBean = it.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        // Only intoType 4 keeps 4; any other value, including 2 and null, maps to 6. For example,
        // intoType 3 gives 6.
        instanceBean.intoInvoicingEntityType =
            when (instanceBean.intoType) {
                2 -> 6
                4 -> 4
                else -> 6
            }
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        // Missing permission data counts as no edit right. This one flag sets the button mode,
        // adapter editing and header visibility.
        instanceBean.isAddBtnStart = instanceBean.jurisdictionData?.isEditBillingEntityJurisdiction ?: false
        mCrmCommonDetailsInvoicingEntityBtnView?.switchType(instanceBean.isAddBtnStart)
        mCommonDetailsInvoicingEntityAdapter.isEditJurisdiction = instanceBean.isAddBtnStart
        mCrmCommonDetailsInvoicingEntityBtnView?.visibility =
            if (instanceBean.isAddBtnStart == true) View.VISIBLE else View.GONE

        // Must run after isAddBtnStart is set, because setData passes that flag on.
        initCrmCommonDetailsInvoicingEntityBtnView()
    }

    /**
     * 初始化 自定义控件内容
     */
    private fun initCrmCommonDetailsInvoicingEntityBtnView() {
        // A null or blank label falls back to the localized "all" text.
        instanceBean.lastScreenBtnName =
            if (instanceBean.lastScreenBtnName.isNullOrBlank()) UIUtils.getString(R.string.crm_name_all) else instanceBean.lastScreenBtnName
        mCrmCommonDetailsInvoicingEntityBtnView?.run {
            setData(
                instanceBean.lastScreenBtnName,
                instanceBean.isAddBtnStart,
                this@CommonDetailsInvoicingEntityFragment
            )
        }
    }

    override fun refreshListData() {
        super.refreshListData()
        // Without a record id no request is sent, and the cleared list shows the empty view
        // instead.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }


        // The reply is tagged with refreshTag. Null team ids are sent as empty strings.
        mCurrencyPresenter.getRelevantCommonListData(
            instanceBean.refreshTag,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.intoInvoicingEntityType,
            instanceBean.id?:"",
            instanceBean.teamId?:"",
            false
        )
    }

    /**
     * Reloads only when the adapter holds no rows, so an already filled list is not fetched again.
     */
    override fun checkEmptyDataList() {
        if (mCommonDetailsInvoicingEntityAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        // Clears the rows before showing the empty view, so old entities do not stay visible under
        // it.
        mCommonDetailsInvoicingEntityAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // loadMoreListData runs before the request is built, so the request reads pageNumber after
        // that call.
        loadMoreListData()
        mCurrencyPresenter.getRelevantCommonListData(
            instanceBean.loadMoreTag,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.intoInvoicingEntityType,
            instanceBean.id?:"",
            instanceBean.teamId?:"",
            false
        )
    }

    override fun refreshData(data: Any?) {
        // The as? cast checks only for ArrayList, not the element type. Any other data replaces
        // the list with an empty one.
        val list = (data as? ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean>)
            ?: arrayListOf()
        mCommonDetailsInvoicingEntityAdapter.setNewData(list)
    }

    override fun loadMoreData(data: Any?) {
        val list = (data as? ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean>)
            ?: arrayListOf()
        // An empty page ends paging; otherwise each entity is appended in order.
        if (list.isNullOrEmpty()) {
            mCommonDetailsInvoicingEntityAdapter.loadMoreEnd()
        } else {
            list.forEach {
                mCommonDetailsInvoicingEntityAdapter.addData(it)
            }
        }
    }

    /**
     * Removes the first row whose id matches. Nothing happens for an empty list, a blank id, or an
     * id with no match.
     */
    private fun deleteItem(id: String?) {
        val list = mCommonDetailsInvoicingEntityAdapter.data
        if (list.isNullOrEmpty() || id.isNullOrBlank()) {
            return
        }
        val size = list.size
        for (i in 0 until size) {
            val data = list[i]
            if (data.id == id) {
                mCommonDetailsInvoicingEntityAdapter.remove(i)
                break
            }
        }
    }

    /**
     * Copies the dictionary options into screenList in order and selects the first name. With no
     * options, the previous label stays.
     */
    private fun setListTopData(data: Any?) {
        instanceBean.selectAllList = (data as? ArrayList<SystemDictGetItem.Bean>) ?: arrayListOf()
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        if (instanceBean.screenList?.size ?: 0 > 0) {
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsInvoicingEntityBtnView?.setTvName(instanceBean.lastScreenBtnName)
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        // The delete reply uses lastId, which was stored when the confirmation dialog opened.
        when (id) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> setListTopData(data)
            instanceBean.deleteTag -> {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
                instanceBean.lastId?.let {
                    deleteItem(it)
                }
            }
        }

    }

    override fun onInvoicingEntityItemClick(
        position: Int?,
        id: String?,
        item: RelevantCommonListInvoicingEntityDataItem.Bean?
    ) {
        // A null item is ignored. Otherwise the editor opens on that entity, with isAddBtnStart
        // passed as the edit right.
        if (item == null) {
            return
        }
        mCRMBaseFragment?.start(
            InvoicingEntityEditFragment.newInstance(
                false,
                instanceBean.intoInvoicingEntityType,
                instanceBean.id?:"",
                item,
                instanceBean.isAddBtnStart ?: false,
                null
            )
        )
    }

    override fun onInvoicingEntityItemMoreClick(position: Int?, id: String?) {
        // A null id is stored as an empty string, which the blank check below then skips, so no
        // delete is sent.
        instanceBean.lastId = id?:""
        SimpleTwoButtonDialog.newInstance(context).setNoTitle()
            .setContentText(UIUtils.getString(R.string.crm_name_is_remove))
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    dialog?.dismissDialog()
                    instanceBean.lastId?.let {
                        if (it.isNotBlank()) {
                            // The delete call takes a set of ids; this path always sends exactly
                            // one.
                            val ids = HashSet<String>()
                            ids.add(instanceBean.lastId.toString())
                            mCurrencyPresenter.deleteRelevantCommonListData(
                                instanceBean.deleteTag,
                                instanceBean.intoInvoicingEntityType,
                                ids,
                                instanceBean.id?:"",
                                instanceBean.teamId?:"",
                            )
                        }
                    }
                }
            }).showDialog()
    }

    override fun onScreenBtnViewItemRightClick() {
        // Opens the editor with no entity but with the team id, for adding a new entity to this
        // record.
        mCRMBaseFragment?.start(
            InvoicingEntityEditFragment.newInstance(
                false,
                instanceBean.intoInvoicingEntityType,
                instanceBean.id?:"",
                null,
                false,
                instanceBean.teamId?:""
            )
        )
    }

    override fun onScreenBtnViewItemLeftClick(name: String?) {
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        // Only the left screen button type is handled. The picked name becomes the label, and
        // dataRange takes the value of the matching dictionary entry; with duplicate names, the
        // last match wins. The list is then reloaded.
        if (type == instanceBean.leftScreenBtnType) {
            s?.let {
                instanceBean.lastScreenBtnName = s
            }
            instanceBean.selectAllList?.forEach {
                if (it.name == instanceBean.lastScreenBtnName) {
                    instanceBean.dataRange = it.value
                }
            }
            mCrmCommonDetailsInvoicingEntityBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }

    override fun getEnableLoadMore(): Boolean {
        // Returning false turns off paging in the base list.
        return false
    }
}
