/*
 * Shows the members of a detail record's related team as a single-page list under a filter header,
 * and lets the user filter by team role, call a member, edit or remove a member, or add members
 * from an address-book picker. upData must run first: it takes the host fragment and the record
 * bean, and refreshListData and every navigation step read them. A refresh loads the role filter
 * options once, from the server for intoType 2, 4 and 12 or from a bundled JSON string otherwise,
 * and then requests the member list. Results come back through refreshData, loadMoreData and
 * onDataSuccessed, which fill the adapter, the filter options or finish a removal. A removal spans
 * three steps that share instanceBean.lastUserId and lastTeamsItem: the more-menu click stores
 * them, the confirm dialog sends them, and the success callback reads them again.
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
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsRelatedTeamsAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppTeamRoleListRoleItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataPartnerItem
import com.telneria.xxf.mainFunctionModule.currency.entry.SaveRelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.fragment.AddTeamFragment
import com.telneria.xxf.mainFunctionModule.currency.fragment.RelevantTeamsEditFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsRelatedTeamsBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.h5.pulgin.bus.RxBus

/**
 * All adapter row clicks, header button clicks and picker confirmations come back to this one
 * class, so the callbacks share instanceBean and coordinate through it.
 */
class CommonDetailsRelatedTeamsFragment : CommonDetailsListFragment() ,
    OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener, OnCrmCommonDetailsScreenBtnViewListener, BookPickFragment.OnBookPickConfirmClickListener {

    companion object{
        /**
         * The Bundle stays empty; the record, its type and its rights arrive later through upData,
         * not through arguments.
         */
        fun newInstance(): CommonDetailsRelatedTeamsFragment {
            val args = Bundle()
            val fragment = CommonDetailsRelatedTeamsFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Registered in initPresenter; its responses reach this fragment through the overridden data
     * callbacks below.
     */
    private var mCurrencyPresenter = CurrencyPresenter()
    private var mCrmCommonDetailsRelatedTeamsBtnView : CrmCommonDetailsRelatedTeamsBtnView?=null
    /**
     * Built with this fragment as its listener, so row clicks land in the onRelatedTeams* methods.
     */
    private val mCommonDetailsRelatedTeamsAdapter = CommonDetailsRelatedTeamsAdapter(this)

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The header is attached once here, but its label and add-button state are set only in
        // upData, once the bean is known.
        setHeaderView(initHeaderView())
    }

    /**
     * Load-more is switched off because upData sets pageSize to 10000, so one request is meant to
     * return the whole team.
     */
    override fun getEnableLoadMore(): Boolean {
        return false
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsRelatedTeamsAdapter
    }

    private fun initHeaderView():View?{
        // With no context the header stays null, and every later header call is skipped by its
        // safe call.
        context?.let { mCrmCommonDetailsRelatedTeamsBtnView = CrmCommonDetailsRelatedTeamsBtnView(it) }
        return mCrmCommonDetailsRelatedTeamsBtnView
    }

    /**
     * The list is fetched again only when the adapter holds nothing, so rows that are already
     * loaded are kept when this check runs.
     */
    override fun checkEmptyDataList() {
        if(mCommonDetailsRelatedTeamsAdapter.data.isEmpty()){
            refreshListData()
        }
    }

    override fun upData(fragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = fragment
        if (bean != null) {
            try{
                // If clone throws, the error is logged and the earlier instanceBean stays in use
                // and is still changed below.
                instanceBean = bean.clone()
            }catch (e:Exception){
                LogUtils.e(e.message)
            }
        }
        //所有成员一页加载
        instanceBean.pageSize = 10000
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        // Missing jurisdiction data counts as no edit rights, and the adapter gets the same flag.
        instanceBean.isAddBtnStart = instanceBean.jurisdictionData?.isEditRelatedTeamsJurisdiction ?: false
        mCommonDetailsRelatedTeamsAdapter.isEditJurisdiction = instanceBean.isAddBtnStart
        // This must come after the flag assignments above, because the header reads isAddBtnStart.
        initCrmCommonDetailsRelatedTeamsBtnView()
    }

    private fun initCrmCommonDetailsRelatedTeamsBtnView(){
        // A blank filter name falls back to the "all" label; a name chosen earlier is kept.
        instanceBean.lastScreenBtnName = if (instanceBean.lastScreenBtnName.isNullOrBlank()) UIUtils.getString(R.string.crm_name_all) else instanceBean.lastScreenBtnName
        mCrmCommonDetailsRelatedTeamsBtnView?.setData(instanceBean.lastScreenBtnName,instanceBean.isAddBtnStart,this)
    }

    override fun refreshListData() {
        super.refreshListData()
        //获取相关团队list数据
        if(instanceBean.id.isNullOrBlank()){
            // Without a record id there is nothing to query, so the list is cleared and no request
            // is made.
            showEmptyRoot()
            return
        }
        // Role options are loaded only while selectTeamList is empty; once setListTopData fills
        // it, later refreshes skip this step.
        if(instanceBean.selectTeamList.isNullOrEmpty()){
            // The server answer comes back in onDataSuccessed under the
            // CRM_APP_TEAM_ROLE_LIST_ROLE type.
            if (instanceBean.intoType == 2 || instanceBean.intoType == 4 || instanceBean.intoType == 12){
                val businessType= CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
                mCurrencyPresenter.getAppTeamRoleListRole(businessType)
            }else{
                //测试数据处
                setListTestTopData()
            }
        }
        // teamRole, set when a filter is picked, narrows the request; refreshTag lets the base
        // class route the answer to refreshData rather than loadMoreData.
        mCurrencyPresenter.getRelevantTeamsListData(instanceBean.refreshTag,instanceBean.pageNumber,instanceBean.pageSize,instanceBean.intoType,instanceBean.id?:"",instanceBean.teamId,instanceBean.teamRole?:"",false)
    }

    private fun showEmptyRoot(){
        // Passing null clears the adapter before the empty view is shown.
        mCommonDetailsRelatedTeamsAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        loadMoreListData()
        mCurrencyPresenter.getRelevantTeamsListData(instanceBean.loadMoreTag,instanceBean.pageNumber,instanceBean.pageSize,instanceBean.intoType,instanceBean.id?:"",instanceBean.teamId,instanceBean.teamRole,false)
    }

    override fun refreshData(data: Any?) {
        // For intoType 4 and 12 the response is a wrapper bean whose data holds the rows; for the
        // other types it is the list itself. If the cast fails, null is passed on to CRMDataUtils.
        val refreshRelevantTeamsList = if (instanceBean.intoType == 4 || instanceBean.intoType == 12){
            val partnerData = data as? RelevantTeamsListDataPartnerItem.Bean
            CRMDataUtils.searchRelevantTeamsHeaderTeamRoleListData(partnerData?.data, instanceBean.intoType)
        }else{
            CRMDataUtils.searchRelevantTeamsHeaderTeamRoleListData(data as? ArrayList<RelevantTeamsItem>, instanceBean.intoType)
        }
        mCommonDetailsRelatedTeamsAdapter.setNewData(refreshRelevantTeamsList)
    }

    override fun loadMoreData(data: Any?) {
        val loadMoreDataList = if (instanceBean.intoType == 4 || instanceBean.intoType == 12){
            val partnerData = data as? RelevantTeamsListDataPartnerItem.Bean
            CRMDataUtils.searchRelevantTeamsHeaderTeamRoleListData(partnerData?.data, instanceBean.intoType)
        }else{
            CRMDataUtils.searchRelevantTeamsHeaderTeamRoleListData(data as? ArrayList<RelevantTeamsItem>, instanceBean.intoType)
        }
        // A null or empty page ends load-more; otherwise the rows are appended one at a time.
        if (loadMoreDataList.isNullOrEmpty()) {
            mCommonDetailsRelatedTeamsAdapter.loadMoreEnd()
        } else {
            loadMoreDataList.forEach {
                mCommonDetailsRelatedTeamsAdapter.addData(it)
            }
        }
    }

    private fun setListTopData(data: Any? = null){
        // A response of the wrong type gives an empty list, so after the "all" entry is prepended
        // there is at least one option. For example, roles [A, B] become [all, A, B].
        instanceBean.selectTeamList = data as? ArrayList<AppTeamRoleListRoleItem.Bean> ?: ArrayList()
        instanceBean.selectTeamList?.add(0,AppTeamRoleListRoleItem.Bean(UIUtils.getString(R.string.crm_name_all)))
        // screenList is rebuilt from the same list, so its indexes match selectTeamList and index
        // 0 is the "all" label the button is reset to.
        instanceBean.screenList?.clear()
        instanceBean.selectTeamList?.forEach {
            instanceBean.screenList?.add(it.teamRoleName)
        }
        if(instanceBean.screenList?.size?:0 > 0){
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsRelatedTeamsBtnView?.setTvName(instanceBean.lastScreenBtnName)
        // When the left button was tapped before any options existed, the picker opens now. The
        // flag is cleared first so that it opens only once.
        if (instanceBean.isShowOptionsTypePickerView == true){
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(instanceBean.leftScreenBtnType,instanceBean.lastScreenBtnName,instanceBean.screenList)
        }
    }

    //测试数据数据
    private fun setListTestTopData(data : Any? = null){
        try{
            // If parsing fails, the error is logged and selectTeamList keeps its old value. Unlike
            // setListTopData, no "all" entry is added and the button label is left unchanged.
            instanceBean.selectTeamList = Gson().fromJson(CRMJsonUtils().businessOpportunityRelatedTeamsList, object : TypeToken<ArrayList<AppTeamRoleListRoleItem.Bean>>() {}.type)
        }catch (e:Exception){
            LogUtils.e(e.message)
        }
        instanceBean.screenList?.clear()
        instanceBean.selectTeamList?.forEach {
            instanceBean.screenList?.add(it.teamRoleName)
        }
        if (instanceBean.isShowOptionsTypePickerView == true){
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(instanceBean.leftScreenBtnType,instanceBean.lastScreenBtnName,instanceBean.screenList)
        }
    }

    /**
     * Runs after a removal succeeds. If the removed userId is still among the adapter rows, a
     * jurisdiction event is posted for the host detail page; the row itself is not taken out here.
     */
    private fun deleteItem(id : String?){
        val adapterData = mCommonDetailsRelatedTeamsAdapter.data
        if(adapterData.isNullOrEmpty()){
            return
        }
        if(id.isNullOrBlank()){
            return
        }
        for (adapterDatum in adapterData) {
            if(adapterDatum.userId == id){
                upDataJurisdictionType()
                break
            }
        }
    }

    private fun upDataJurisdictionType(){
        // Each intoType maps to its own detail event: 1 clue, 2 customer, 3 contacts, 4 partner,
        // 12 contract, 11 business opportunity. Any other value posts nothing.
        when(instanceBean.intoType){
            1 -> {
                RxBus.getDefault().post(ClueDetailsEvent().apply {
                    isJurisdiction = true
                })
            }
            2 -> {
                RxBus.getDefault().post(CustomerDetailsEvent().apply {
                    isJurisdiction = true
                })
            }
            3 -> {
                RxBus.getDefault().post(ContactsDetailsEvent().apply {
                    isJurisdiction = true
                })
            }
            4 -> {
                RxBus.getDefault().post(PartnerDetailsEvent().apply {
                    isJurisdiction = true
                })
            }
            12 -> {
                RxBus.getDefault().post(ContractDetailsEvent().apply {
                    isJurisdiction = true
                })
            }
            11 -> {
                RxBus.getDefault().post(BusinessOpportunityDetailsEvent().apply {
                    isJurisdiction = true
                })
            }
        }
    }

    override fun onDataSuccessed(type: String?, data: Any?) {
        super.onDataSuccessed(type, data)
        // The removal request was sent with deleteTag, so its success is recognised by that tag;
        // the role-list answer is recognised by its API URL.
        if(type == instanceBean.deleteTag){
            ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
            deleteItem(instanceBean.lastUserId)
        }else if(type == CRMApiUrl.CRM_APP_TEAM_ROLE_LIST_ROLE){
            setListTopData(data)
        }
    }

    override fun onRelatedTeamsItemClick(position: Int?, id: String?) {

    }

    override fun onRelatedTeamsItemImClick(position: Int?, id: String?) {
        ToastUtil.show("去到im聊天页面")
    }

    override fun onRelatedTeamsItemCallClick(position: Int?, id: String?, phoneNum: String?, fixPhoneNum: String?) {
        PhoneCallDialog.newInstance(context,phoneNum ?: "",fixPhoneNum ?: "").showDialog()
    }

    override fun onRelatedTeamsItemMoreClick(position: Int?, id: String?, role: String?, userId: String?, item: RelevantTeamsItem?) {
        // The row is stored because the menu callback receives only the chosen label; the confirm
        // dialog later sends this stored row.
        instanceBean.lastUserId = userId ?: ""
        instanceBean.lastTeamsItem = item
        val mList = ArrayList<String>().apply {
            add(UIUtils.getString(R.string.crm_name_edit))
        }
        // Edit is always offered. Remove is offered only when the row's role differs from the
        // literal owner-role string and the user has edit rights, so without rights the menu holds
        // just Edit.
        if(role != "负责人" && instanceBean.isAddBtnStart == true){
            mList.add(UIUtils.getString(R.string.crm_name_remove))
        }
        // Type 1 marks this menu for onBottomMoreListDialogClick.
        showBottomMoreListDialog(1,mList)
    }

    override fun onBottomMoreListDialogClick(type: Int?, s: String?) {
        if(type == 1){
            // The choice is matched by its label text, so these strings must match the ones added
            // in onRelatedTeamsItemMoreClick.
            if(s == UIUtils.getString(R.string.crm_name_edit)){
                mCRMBaseFragment?.start(RelevantTeamsEditFragment.newInstance(instanceBean.intoType,instanceBean.id?:"",instanceBean.teamId?:""))
            }else if(s == UIUtils.getString(R.string.crm_name_remove)){
                SimpleTwoButtonDialog.newInstance(context).setNoTitle()
                    .setContentText(UIUtils.getString(R.string.crm_name_is_remove))
                    .setSureBtnListener(object : OnBtnConfirmListener {
                        override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                            dialog?.dismissDialog()
                            val saveRelevantTeamsList = ArrayList<SaveRelevantTeamsItem>()
                            // The dialog is already dismissed, so if the stored row or user id is
                            // missing, the dialog simply closes and no request is sent.
                            if(instanceBean.lastTeamsItem == null || instanceBean.lastUserId.isNullOrBlank()){
                                return
                            }
                            instanceBean.lastTeamsItem?.let {
                                // The removal is sent as a one-item save list built from the
                                // stored row together with the record's teamId.
                                saveRelevantTeamsList.add(SaveRelevantTeamsItem(it.id,it.userId,it.id,1,it.permission,instanceBean.teamId,it.roleId,it.head,it.department,it.mobilePhone,it.role,it.teamRole,it.telephone,it.name))
                            }
                            mCurrencyPresenter.saveRelevantTeamsListData(instanceBean.deleteTag,instanceBean.intoType,instanceBean.id?:"",saveRelevantTeamsList)
                        }
                    }).showDialog()
            }
        }
    }

    override fun onClick(v: View, id: Int) {
    }

    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // Once options exist, the picker opens at once. Otherwise the flag makes setListTopData or
        // setListTestTopData open it after the options load.
        if(!instanceBean.screenList.isNullOrEmpty()){
            showOptionsTypePickerView(instanceBean.leftScreenBtnType,name,instanceBean.screenList)
        }else{
            instanceBean.isShowOptionsTypePickerView = true
            if (instanceBean.intoType == 2 || instanceBean.intoType == 4 || instanceBean.intoType == 12){
                val businessType= CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
                mCurrencyPresenter.getAppTeamRoleListRole(businessType)
            }else{
                //测试数据处
                showOptionsTypePickerView(instanceBean.leftScreenBtnType,name,instanceBean.screenList)
            }
        }
    }

    override fun onScreenBtnViewItemRightClick() {
        val mTitle = getString(R.string.crm_name_address_book)
        // The record's responsible person is preselected, or an empty id when there is none.
        val mSelectedId = arrayListOf(instanceBean.responsiblePersonId?:"")
        // If newInstance returns null, nothing is started.
        BookPickFragment.newInstance(mTitle,true, mSelectedId)?.apply {
            mOnBookPickConfirmClickListener = this@CommonDetailsRelatedTeamsFragment
        }?.let { mCRMBaseFragment?.start(it) }
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        // Only picks from the left-button picker are handled. The chosen name is matched to its
        // role id, which becomes the teamRole filter, and the list is refreshed; if no role
        // matches, teamRole keeps its old value.
        if(type == instanceBean.leftScreenBtnType){
            s?.let {
                instanceBean.lastScreenBtnName = it
            }
            instanceBean.selectTeamList?.forEach {
                if(it.teamRoleName == instanceBean.lastScreenBtnName){
                    instanceBean.teamRole = it.id
                }
            }
            mCrmCommonDetailsRelatedTeamsBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }

    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var id: String
        val bookSelectedIdList = ArrayList<String>()
        val iterator = bookSelectedMap.entries.iterator()
        while (iterator.hasNext()) {
            // Each selected contact's id is collected as a string for AddTeamFragment.
            id = iterator.next().value.id.toString()
            bookSelectedIdList.add(id)
        }
        // The picker has closed itself; AddTeamFragment opens over the details page, which it
        // refreshes when the members are added. The ids are passed in map iteration order.
        mCRMBaseFragment?.start(AddTeamFragment.newInstance(instanceBean.intoType,instanceBean.id?:"",bookSelectedIdList,instanceBean.teamId?:""))
    }


}
