/*
 * Shows a product list inside a details screen, with a header button view for picking a screen
 * option. upData clones the incoming bean into instanceBean and derives its businessType, or
 * clears the list and shows the empty view when the id is blank. refreshData and loadMoreData move
 * response pages into the adapter. A left header tap either asks the contacts presenter for the
 * system dictionary or opens a picker over screenList. The dictionary answer, handled in
 * onDataSuccessed, fills selectAllList, screenList and the button label. A pick sets
 * lastScreenBtnName and dataRange, then reloads the list.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsProductAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsProductItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsProductBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsProductItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonDetailsProductFragment: CommonDetailsListFragment(),OnCrmAdapterCommonDetailsProductItemViewListener, OnCrmCommonDetailsScreenBtnViewListener{

    companion object {
        fun newInstance(): CommonDetailsProductFragment {
            val fragment = CommonDetailsProductFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var mCrmCommonDetailsProductBtnView: CrmCommonDetailsProductBtnView ? = null

    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    private var mContactsPresenter: ContactsPresenter = ContactsPresenter()

    /**
     * Built with this fragment as its item listener; the same instance is returned by initAdapter
     * and filled, cleared or extended by the methods below.
     */
    private var mCommonDetailsProductAdapter = CommonDetailsProductAdapter(this)

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mContactsPresenter)
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsProductAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // initHeaderView returns null when no context is attached yet, and that null is what gets
        // passed on here.
        setHeaderView(initHeaderView())
    }

    private fun initHeaderView(): View? {
        context?.let {ctx->
            mCrmCommonDetailsProductBtnView = CrmCommonDetailsProductBtnView(ctx)
            // The button label starts from instanceBean.lastScreenBtnName, so a label set earlier
            // in upData or setListTopData carries into a newly built header.
            mCrmCommonDetailsProductBtnView?.setData(instanceBean.lastScreenBtnName, false, this)
        }
        return mCrmCommonDetailsProductBtnView
    }


    override fun upData(mCRMBaseFragment: CRMBaseFragment ? , bean: RelevantDetailedInformationUpDataItem?){
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.let {
            try {
                // The fragment works on a clone, not the passed bean; if cloning throws, the error
                // is only logged and the previous instanceBean stays in use.
                instanceBean = it.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }

        }

        // A null or blank id ends here with an empty list and the empty view, and businessType is
        // left unset.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        // businessType is derived from intoType through CRMDataUtils.
        instanceBean!!.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean!!.intoType)
    }

    override fun refreshListData() {
        super.refreshListData()
        // The parent refresh always runs first; only afterwards is a blank id turned into the
        // empty view.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
    }

    override fun checkEmptyDataList() {
        // A reload happens only when the adapter holds no rows, so an already filled list is kept
        // as it is.
        if (mCommonDetailsProductAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        // Passing null clears every row before the empty layout is shown.
        mCommonDetailsProductAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }



    override fun onClick(v: View, id: Int) {
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        loadMoreListData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun refreshData(data: Any?) {
        // A safe cast: any data that is not a CommonDetailsProductItem.Bean yields a null list,
        // which clears the adapter.
        val list = (data as? CommonDetailsProductItem.Bean)?.data
        mCommonDetailsProductAdapter.setNewData(list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadMoreData(data: Any?) {
        val list = (data as? CommonDetailsProductItem.Bean)?.data
        // A null or empty page marks the end of load-more; otherwise each row is appended in
        // order.
        if (list.isNullOrEmpty()) {
            mCommonDetailsProductAdapter.loadMoreEnd()
            return
        }
        list.forEach {
            mCommonDetailsProductAdapter.addData(it)
        }
    }



    private fun setListTopData(data: Any?) {
        // Data that is not a list becomes an empty list, which then empties screenList too.
        instanceBean.selectAllList = ((data as? ArrayList<SystemDictGetItem.Bean>) ?: arrayListOf())
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        // The first name becomes the label only when there are entries, e.g. names A and B give
        // label A; with none the previous label stays.
        if ((instanceBean.screenList?.size ?:0)> 0) {
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsProductBtnView?.setTvName(instanceBean.lastScreenBtnName)
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        // Only the system dictionary response is handled here; every other id is left to the
        // parent.
        if (id == CRMApiUrl.CRM_SYSTEM_DICT_GET) {
            setListTopData(data)
            return
        }
    }

    override fun onProductItemClick(position: Int?, id: String?) {
    }

    override fun onProductItemMoreClick(position: Int?, id: String?) {
    }

    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // With no options yet, a tap only fetches the dictionary; the picker opens on a later tap
        // once setListTopData has filled screenList.
        if (instanceBean.screenList.isNullOrEmpty()) {
            mContactsPresenter.getSystemDictGet()
            return
        }
        showOptionsTypePickerView(instanceBean.leftScreenBtnType, name, instanceBean.screenList)
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    override fun onScreenBtnViewItemRightClick() {
    }

    override fun onOptionsTypePickerViewClick(type: Int?, string: String?) {
        // Only picks coming from the left button's picker type are acted on.
        if (type == instanceBean.leftScreenBtnType) {
            string?.let {
                instanceBean.lastScreenBtnName = it
            }
            // dataRange takes the value of the entry whose name matches; with duplicate names the
            // last match wins, and with no match dataRange keeps its old value.
            instanceBean.selectAllList?.forEach {
                if (it.name == instanceBean.lastScreenBtnName) {
                    instanceBean.dataRange = it.value
                }
            }
            mCrmCommonDetailsProductBtnView?.setTvName(instanceBean.lastScreenBtnName)
            // Reloads the list so the new dataRange takes effect.
            refreshListData()
        }

    }

}
