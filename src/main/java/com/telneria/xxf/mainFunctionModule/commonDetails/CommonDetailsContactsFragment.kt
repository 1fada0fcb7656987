/*
 * Shows the contacts linked to a parent record as a paged list on a details screen, with a header
 * of filter and add buttons. upData stores a copy of the incoming bean in instanceBean, works out
 * the add and edit permissions, and sets up the header. refreshListData and onLoadMoreRequested
 * ask ContactsPresenter for one page, filtered by dataRange and the "contact" association beans,
 * and refreshData and loadMoreData put the returned list into the adapter. onDataSuccessed, keyed
 * by request id, handles the filter dictionary (setListTopData) and successful removals
 * (deleteItem). A filter picked in the picker sets dataRange and reloads the list.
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
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsContactsAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsContactsBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContactsItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 *  联系人列表
 */
class CommonDetailsContactsFragment : CommonDetailsListFragment(),OnCrmAdapterCommonDetailsContactsItemViewListener, OnCrmCommonDetailsScreenBtnViewListener {

    /**
     * Stays null until initHeaderView runs with an attached context, so every use of it is
     * null-safe.
     */
    private var mCrmCommonDetailsContactsBtnView: CrmCommonDetailsContactsBtnView? = null
    private var mCurrencyPresenter = CurrencyPresenter()
    private var mContactsPresenter = ContactsPresenter()
    /**
     * The adapter gets this fragment as its item listener, so row clicks come back to the
     * onContactsItem callbacks below.
     */
    private var mCommonDetailsContactsAdapter = CommonDetailsContactsAdapter(this)

    companion object {
        fun newInstance(): CommonDetailsContactsFragment {
            val fragment = CommonDetailsContactsFragment()
            // The Bundle is empty because all state arrives later through upData.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun initPresenter() {
        // CurrencyPresenter is used here only to remove a contact, and ContactsPresenter fetches
        // the list and the filter dictionary.
        addPresenter(mCurrencyPresenter)
        addPresenter(mContactsPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsContactsAdapter
    }

    /**
     * 设置头部view
     * */
    private fun initHeaderView(): View? {
        // If the fragment has no context, the field keeps its earlier value, which may be null,
        // and that value is returned.
        context?.let {
            mCrmCommonDetailsContactsBtnView = CrmCommonDetailsContactsBtnView(it)
        }
        return mCrmCommonDetailsContactsBtnView
    }

    override fun upData(baseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        mCRMBaseFragment = baseFragment
        try {
            bean?.let {
                // A null bean, or a clone that throws, leaves instanceBean at its previous value,
                // and the throw is only logged.
                instanceBean = it.clone()
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        // Missing permission data counts as no permission.
        instanceBean.isAddBtnStart =  instanceBean.jurisdictionData?.isAddAssociatedContactsJurisdiction ?: false
        // Rows are editable only with add permission and intoType 11 or 12; for example, intoType
        // 2 with permission gives false.
        mCommonDetailsContactsAdapter.isEditJurisdiction = instanceBean.isAddBtnStart == true && (instanceBean.intoType == 11 || instanceBean.intoType == 12)
        // Runs last because setData reads the isAddBtnStart value set just above.
        initCrmCommonDetailsContactsBtnView()
    }


    override fun onClick(v: View?, id: Int) {}

    override fun refreshListData() {
        super.refreshListData()
        val id = instanceBean.id
        // Without a parent id, no request is sent and the empty layout is shown.
        if (id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        val selectAllList = instanceBean.selectAllList
        // The dictionary is fetched only while selectAllList is empty, and the list request below
        // is sent either way.
        if (selectAllList.isNullOrEmpty()){
            mContactsPresenter.getSystemDictGet()
        }
        mContactsPresenter.getContactList(instanceBean.refreshTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.dataRange, null, null, null, null,CRMDataUtils.switchRequestAssociatedBean("contact",instanceBean.requestAssociatedBeanList),false)
    }

    private fun initCrmCommonDetailsContactsBtnView() {
        // A blank name becomes the "all" label; any other name is kept, since prefixing "" leaves
        // it unchanged.
        instanceBean.lastScreenBtnName = instanceBean.lastScreenBtnName.let { if (it.isNullOrBlank()) UIUtils.getString(R.string.crm_name_all) else "" + instanceBean.lastScreenBtnName }
        mCrmCommonDetailsContactsBtnView?.setData(instanceBean.intoType, instanceBean.lastScreenBtnName, instanceBean.isAddBtnStart, this)
    }

    override fun checkEmptyDataList() {
        // Reloads only when the adapter holds no rows.
        if (mCommonDetailsContactsAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    /**展示空布局*/
    private fun showEmptyRoot() {
        mCommonDetailsContactsAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // loadMoreListData runs before the request, so any page state it changes is what the
        // request reads.
        loadMoreListData()
        mContactsPresenter.getContactList(instanceBean.loadMoreTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.dataRange, null, null, null, null,CRMDataUtils.switchRequestAssociatedBean("contact",instanceBean.requestAssociatedBeanList),false)
    }

    override fun refreshData(data: Any?) {
        // The safe cast turns data of any other type into null, and that null goes to setNewData.
        var list = data as? ArrayList<AppApiContactGetListByPageItem.Bean>
        mCommonDetailsContactsAdapter.setNewData(list)
    }

    override fun loadMoreData(data: Any?) {
        var list = data as? ArrayList<AppApiContactGetListByPageItem.Bean>
        // A null or empty page ends load-more; otherwise each item is appended in order.
        if (list.isNullOrEmpty()) mCommonDetailsContactsAdapter.loadMoreEnd()
        else {
            list.forEach {
                mCommonDetailsContactsAdapter.addData(it)
            }
        }
    }

    private fun deleteItem(id: String?) {
        val data = mCommonDetailsContactsAdapter.data
        if (data.isEmpty()) return
        if (id.isNullOrBlank()) return
        // Only the first row whose id matches is removed.
        for (i in 0 until data.size) {
            val item = data[i]
            if (item.id == id) {
                mCommonDetailsContactsAdapter.remove(i)
                return
            }
        }
    }

    private fun setListTopData(data: Any?) {
        // Data that is not the expected list becomes an empty list, which then clears the filter
        // names.
        instanceBean.selectAllList = (data as? ArrayList<SystemDictGetItem.Bean>) ?: ArrayList()
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        // The first dictionary name becomes the button label; with no names, the earlier label
        // stays.
        if (instanceBean.screenList?.size ?: 0 > 0) instanceBean.lastScreenBtnName = instanceBean.screenList?.let { it[0] }
        mCrmCommonDetailsContactsBtnView?.setTvName(instanceBean.lastScreenBtnName)
        // The flag is set when the left button was clicked before the names had loaded, so the
        // picker opens once they arrive; clearing it stops later dictionary loads from reopening
        // the picker.
        if (instanceBean.isShowOptionsTypePickerView == true) {
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, instanceBean.lastScreenBtnName, instanceBean.screenList)
        }
    }


    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        when (id) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> setListTopData(data)
            // deleteTag is the removal request's id, so this branch marks a successful removal.
            instanceBean.deleteTag ->{
                ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
                // lastId was stored in onContactsItemMoreClick before the dialog was shown.
                instanceBean.lastId?.let { deleteItem(it) }
            }
        }
    }

    /**
     * 跳转到联系人详情*/
    override fun onContactsItemClick(position: Int?, id: String?) {
        id?.let {
            // Only the last field of the details bean is set, to the clicked id.
            mCRMBaseFragment?.start(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(null, null, null, null, null, null, null, null, it)))
        }
    }

    override fun onContactsItemImClick(position: Int?, id: String?) {
        // Only shows a fixed toast.
        ToastUtil.show("去到im聊天页面")
    }

    override fun onContactsItemCallClick(position: Int?, id: String?, phoneNum: String?, fixPhoneNum: String?) {
        // A null number reaches the dialog as an empty string.
        PhoneCallDialog.newInstance(context, phoneNum ?: "", fixPhoneNum ?: "").showDialog()
    }

    override fun onContactsItemMoreClick(position: Int?, id: String?) {
        // A null id is stored as "", so a later deleteItem call returns at its blank check.
        instanceBean.lastId = id ?: ""
        SimpleTwoButtonDialog.newInstance(context).setNoTitle().setContentText(UIUtils.getString(R.string.crm_name_is_remove)).setSureBtnListener(object : OnBtnConfirmListener {
            override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                // The dialog is dismissed before the removal request is sent.
                dialog?.dismissDialog()
                mCurrencyPresenter.removeAssociatedContact(instanceBean.deleteTag, instanceBean.lastId,CRMDataUtils.switchRequestAssociatedBean("contact",instanceBean.requestAssociatedBeanList))
            }
        }).showDialog()
    }


    /**左边按钮点击*/
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // Cached names open the picker at once; otherwise the names are fetched and setListTopData
        // opens the picker through the flag.
        if (!instanceBean.screenList.isNullOrEmpty()) {
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, name, instanceBean.screenList)
        } else {
            instanceBean.isShowOptionsTypePickerView = true
            mContactsPresenter.getSystemDictGet()
        }
    }

    /**中间按钮点击*/
    override fun onScreenBtnViewItemMiddleClick() {}

    /**右边按钮点击*/
    override fun onScreenBtnViewItemRightClick() {
        // Types 2 and 4 open the contact editor with "1" or "2", and types 11 and 12 open the
        // contact list tied to the business or the contract; any other intoType does nothing.
        when (instanceBean.intoType) {
            2 -> mCRMBaseFragment?.start(ContactsEditFragment.newInstance(false, null, null, false, instanceBean.id, instanceBean.name, "1", 0, instanceBean.teamId ?: ""))
            4 ->mCRMBaseFragment?.start(ContactsEditFragment.newInstance(false, null, null, false, instanceBean.id, instanceBean.name, "2"))
            11 ->mCRMBaseFragment?.start(ContactsFragment.newInstance(ContactsInstanceBean(intoType = 4,isStartWithRequestAssociatedBean = true,requestAssociatedBean = RequestAssociatedBean("business",instanceBean.businessOpportunitiesId,false,customerId = instanceBean.customerId,customerName = instanceBean.customerName))))
            12 ->mCRMBaseFragment?.start(ContactsFragment.newInstance(ContactsInstanceBean(intoType = 4,isStartWithRequestAssociatedBean = true,requestAssociatedBean = RequestAssociatedBean("contract",instanceBean.contractId,false,customerId = instanceBean.customerId,customerName = instanceBean.customerName,teamIds = arrayListOf(instanceBean.teamId?:"")))))
        }
    }


    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        // Only choices from the left filter button's picker are handled.
        if (type == instanceBean.leftScreenBtnType) {
            s?.let { instanceBean.lastScreenBtnName = it }
            instanceBean.selectAllList?.forEach {
                // The last entry whose name matches sets dataRange; if none matches, the range
                // stays unchanged.
                if (it.name == instanceBean.lastScreenBtnName) instanceBean.dataRange = it.value
            }
            mCrmCommonDetailsContactsBtnView?.setTvName(instanceBean.lastScreenBtnName)
            // Reloads the list from the top with the new range.
            refreshListData()
        }
    }


}
