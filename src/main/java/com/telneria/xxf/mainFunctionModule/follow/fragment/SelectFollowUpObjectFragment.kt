/*
 * Lets the user choose which CRM module (clue, customer, contact, partner, business opportunity,
 * contract or product) to link to a follow-up, with one row for each module the user's permissions
 * allow. initView reads the arguments and initData requests the permission list. The reply reaches
 * onDataSuccessed and then onSuccessedJurisdiction, which either leaves for
 * NullJurisdictionFragment or builds the rows through setFollowRelatedBusinessText. Tapping a row
 * starts that module's screen with the current selection for its business type. Selections come
 * back as SelectFollowUpObjectEvent on RxBus and are merged into mFollowRelatedBusinessItem by
 * upFlRelatedBusiness. The confirm button posts that holder in a SendFollowUpRecordEvent and
 * closes the screen.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.event.SelectFollowUpObjectEvent
import com.telneria.xxf.mainFunctionModule.event.SendFollowUpRecordEvent
import com.telneria.xxf.mainFunctionModule.follow.adapter.SelectFollowUpObjectAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.entry.SelectFollowUpObjectItem
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import me.yokeyword.fragmentation.ISupportFragment

/**
 * Also receives child-view clicks from the row adapter, so rows open module screens through
 * onItemChildClick.
 */
class SelectFollowUpObjectFragment : BaseFunctionFragment()
    , BaseQuickAdapter.OnItemChildClickListener {

    /**
     * True while an event's selection has been stored but not yet merged because the fragment was
     * not visible; onHiddenChanged clears it when it applies the merge.
     */
    private var isUpData = false

    /**
     * Holder of all related-business selections, one Bean per relationBusinessType; it starts from
     * the argument, upFlRelatedBusiness changes it and the confirm button sends it.
     */
    private var mFollowRelatedBusinessItem: FollowRelatedBusinessItem? = null
    /**
     * Selection carried by the most recent SelectFollowUpObjectEvent; a later event overwrites it,
     * so only the last one received while hidden gets merged.
     */
    private var mFollowRelatedBusinessItemBean: FollowRelatedBusinessItem.Bean? = null
    /**
     * Read from the arguments and passed unchanged to every module screen this fragment starts.
     */
    private var mPunchInRecordItem: PunchInRecordItem? = null

    /**
     * Replaced wholesale in onSuccessedJurisdiction; its view-list flags decide which rows
     * setFollowRelatedBusinessText adds.
     */
    var mJurisdictionData: CommonEditJurisdictionData =
        CommonEditJurisdictionData()

    /**
     * Serves both as the request type sent to the presenter and as the requestCode that
     * onDataSuccessed matches, so the two must stay the same value.
     */
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"

    /**
     * Registered in initPresenter so its replies reach onDataSuccessed.
     */
    private var mPresenter = FollowPresenter()
    private var mAdapter = SelectFollowUpObjectAdapter()

    /**
     * 跳选择跟进对象界面的类型：1(默认)：跟进；2:从关联业务item上打开该界面
     */
    private var intoType = 1
    /**
     * Relation type of the last event; upFlRelatedBusiness ignores the event while this is blank.
     */
    private var isUpType = ""

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_select_follow_up_object

    override fun registerRxBus() {

        // The subscription is handed to addDisposable, and events are dropped once
        // mFragmentIsDestroy is set.
        addDisposable(RxBus.getDefault().toObservable(SelectFollowUpObjectEvent::class.java)
            .subscribe {
                if (mFragmentIsDestroy) return@subscribe
                if (it != null) {
                    // An event without a bean changes nothing. If the fragment is visible, the
                    // merge runs at once and the flag is cleared again. Otherwise the flag defers
                    // the merge until onHiddenChanged reports the fragment shown.
                    it.bean?.also { bean ->
                        isUpData = true
                        isUpType = it.getRelationBusinessType()
                        mFollowRelatedBusinessItemBean = bean
                        if (isVisible) {
                            isUpData = false
                            upFlRelatedBusiness()
                        }
                    }
                }
            })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only on becoming shown, which applies a selection that arrived while a module
        // screen covered this one.
        if (!hidden) {
            if (!mFragmentIsDestroy && isUpData) {
                isUpData = false
                upFlRelatedBusiness()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to intoType 1 and null items, matching the defaults of
        // newInstance.
        intoType = arguments?.getInt("INTO") ?: 1
        mPunchInRecordItem = arguments?.getSerializable("PUNCH_IN_RECORD_ITEM") as? PunchInRecordItem
        mFollowRelatedBusinessItem = arguments?.getSerializable("CRM_FOLLOW_RELATED_BUSINESS_ITEM") as?
                FollowRelatedBusinessItem
        // Later merges modify the object returned by cloneFollowRelatedBusinessItem, not the one
        // read from the arguments.
        mFollowRelatedBusinessItem = CRMDataUtils.cloneFollowRelatedBusinessItem(mFollowRelatedBusinessItem)

        val crmToolbar = requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
        // Hidden here; initFollowRelatedBusiness shows it again only for intoType 2, after
        // permissions arrive.
        crmToolbar.rightTextView.visibility = View.GONE

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_view)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The rows are not built here; they wait for the permission reply because each row depends
        // on a permission flag.
        mPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back
            , R.id.tv_determine)

        // Child clicks on rows (ll_root) go to onItemChildClick.
        mAdapter.onItemChildClickListener = this

        val crmToolbar = requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
        // Title clicks are swallowed, and the long-click handler returns true so the long press is
        // consumed.
        crmToolbar.titleView.setOnClickListener {
        }

        crmToolbar.titleView.setOnLongClickListener {
            true
        }
    }

    /**
     * 初始关联业务
     */
    private fun initFollowRelatedBusiness() {
        // Right toolbar text appears only when the screen was opened from a related-business item.
        if (intoType == 2) {
            val crmToolbar = requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            crmToolbar.rightTextView.visibility = View.VISIBLE
        }

        setFollowRelatedBusinessText()
    }

    private fun upFlRelatedBusiness() {
        // In follow-up mode (intoType 1) events never change the holder, and
        // setFollowRelatedBusinessText shows no counts in that mode anyway.
        if (intoType == 1) return
        if (isUpType.isBlank()) return

        if (mFollowRelatedBusinessItemBean != null) {
            // A non-empty selection replaces the list on every Bean whose type equals isUpType. If
            // none matched, a new Bean for that type is appended to the holder's list, and the
            // holder is created first if it was null.
            if (mFollowRelatedBusinessItemBean?.relationBusinessList != null && mFollowRelatedBusinessItemBean?.relationBusinessList?.isNotEmpty() == true) {
                var isFlag = false
                mFollowRelatedBusinessItem?.list?.forEach {
                    if (it.relationBusinessType == isUpType) {
                        isFlag = true

                        it.relationBusinessList = mFollowRelatedBusinessItemBean?.relationBusinessList
                    }
                }

                if (!isFlag) {
                    if (mFollowRelatedBusinessItem == null)
                        mFollowRelatedBusinessItem = FollowRelatedBusinessItem()

                    mFollowRelatedBusinessItem?.list?.add(FollowRelatedBusinessItem.Bean().also {
                        it.relationBusinessType = isUpType
                        it.relationBusinessList = mFollowRelatedBusinessItemBean?.relationBusinessList
                    })
                }

                setFollowRelatedBusinessText()
                // Returns early so that the clearing branch below runs only for a null or empty
                // selection.
                return
            }
        }

        if (mFollowRelatedBusinessItem != null) {
            // A null bean or an empty selection clears that type: each matching Bean gets a fresh
            // empty list, so its row count drops to 0.
            mFollowRelatedBusinessItem?.list?.forEach {
                if (it.relationBusinessType == isUpType) {
                    it.relationBusinessList = java.util.ArrayList()
                }
            }
        }

        setFollowRelatedBusinessText()
    }

    /**
     * Returns the holder's own Bean for the type when one exists, so changes made to it through
     * that reference show up in mFollowRelatedBusinessItem. Otherwise it returns a new Bean with
     * an empty list, and that Bean is not added to the holder.
     */
    private fun getFollowRelatedBusiness(type: String): FollowRelatedBusinessItem.Bean {
        val bean = FollowRelatedBusinessItem.Bean()

        if (mFollowRelatedBusinessItem != null && mFollowRelatedBusinessItem?.list != null) {
            val found = mFollowRelatedBusinessItem?.list?.find {
                it.relationBusinessType == type
            }

            if (found != null) {
                return found
            }
        }

        bean.relationBusinessType = type
        bean.relationBusinessList = java.util.ArrayList()

        return bean
    }

    /**
     * 设置关联业务显示的数量
     */
    private fun setFollowRelatedBusinessText() {
        // Every count stays 0 unless intoType is 2, so follow-up mode always shows zeros.
        var cusueCount = 0
        var customerCount = 0
        var contactCount = 0
        var partnerCount = 0
        var businessCount = 0
        var contractCount = 0
        var productCount = 0

        if (intoType == 2) {
            mFollowRelatedBusinessItem?.also {
                // If two Beans share a type, the later one's size wins. Example: a Bean of type
                // getBusinessTypeInt(2) with 3 entries gives the customer row 3, and a null list
                // gives 0.
                it.list?.forEach { item ->
                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(1))
                        cusueCount = item.relationBusinessList?.size ?: 0

                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(2))
                        customerCount = item.relationBusinessList?.size ?: 0

                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(3))
                        contactCount = item.relationBusinessList?.size ?: 0

                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(4))
                        partnerCount = item.relationBusinessList?.size ?: 0

                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(11))
                        businessCount = item.relationBusinessList?.size ?: 0

                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(12))
                        contractCount = item.relationBusinessList?.size ?: 0

                    if (item.relationBusinessType == CRMDataUtils.getBusinessTypeInt(13))
                        productCount = item.relationBusinessList?.size ?: 0
                }
            }
        }

        // Rows are added in a fixed order (clue, customer, contact, partner, business opportunity,
        // contract, product), and each one is skipped when its view flag is false.
        val list = java.util.ArrayList<SelectFollowUpObjectItem>()
        if (mJurisdictionData.isViewClueListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(1), cusueCount))

        if (mJurisdictionData.isViewCustomerListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(2), customerCount))

        if (mJurisdictionData.isViewContactListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(3), contactCount))

        if (mJurisdictionData.isViewPartnerListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(4), partnerCount))

        if (mJurisdictionData.isViewAssociatedBusinessListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(11), businessCount))

        if (mJurisdictionData.isViewContractListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(12), contractCount))

        if (mJurisdictionData.isViewProductListJurisdiction)
            list.add(SelectFollowUpObjectItem(CRMDataUtils.getModuleName(13), productCount))

        // Replaces the adapter's whole data set, so calling this again after each merge just
        // redraws the counts.
        mAdapter.setNewData(list)
    }

    /**
     * 权限获取成功
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // Anything other than a non-empty ArrayList sends the user to NullJurisdictionFragment,
        // and startWithPop removes this screen from the stack.
        val list = data as? ArrayList<*>

        if (list == null || list.isEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(list)

        // Only these five flags are checked here, so the contract and product flags alone do not
        // keep the user on this screen.
        if (!mJurisdictionData.isViewClueListJurisdiction
            && !mJurisdictionData.isViewCustomerListJurisdiction
            && !mJurisdictionData.isViewContactListJurisdiction
            && !mJurisdictionData.isViewPartnerListJurisdiction
            && !mJurisdictionData.isViewAssociatedBusinessListJurisdiction) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        /**
         * 权限获取成功之后再初始关联业务item
         */
        initFollowRelatedBusiness()
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.tv_determine -> {
                //发送跟进记录事件
                val sendFollowUpRecordEvent = SendFollowUpRecordEvent()
                sendFollowUpRecordEvent.setUpData(true)
                // Posts the result of cloneFollowRelatedBusinessItem instead of the field itself,
                // then pops back to whoever listens for SendFollowUpRecordEvent.
                sendFollowUpRecordEvent.setmFollowRelatedBusinessItem(CRMDataUtils.cloneFollowRelatedBusinessItem(mFollowRelatedBusinessItem))
                RxBus.getDefault().post(sendFollowUpRecordEvent)

                pop()
            }
        }
    }

    override fun onDataSuccessed(requestCode: String?, data: Any?) {
        when (requestCode) {
            // Other request codes are ignored.
            mJurisdictionType -> onSuccessedJurisdiction(data)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (view?.id) {
            R.id.ll_root -> {
               // The row is identified by its display name, compared with
               // CRMDataUtils.getModuleName for each module code used when the rows were built.
               var item =  mAdapter.data.get(position) as SelectFollowUpObjectItem
               when(item.name){
                   // The mode passed on is 2 when this screen is in follow-up mode (intoType 1)
                   // and 4 otherwise. Example: opened with intoType 2, the clue screen receives
                   // intoType 4.
                   CRMDataUtils.getModuleName(1)->{
                       //线索
                       var intoTypeVar = if (intoType == 1)
                       2 else 4
                       // getFollowRelatedBusiness supplies the Bean for this module's business
                       // type, either the holder's existing one or a new empty one.
                       var bean = ClueInstanceBean(
                           punchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           followRelatedBusinessItem = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(1))
                       )
                       start(ClueFragment.newInstance(bean))
                   }
                   CRMDataUtils.getModuleName(2)->{
                       //客户
                       var intoTypeVar = if (intoType == 1)
                           2 else 4
                       var bean = CustomerInstanceBean(
                           mPunchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           mFollowRelatedBusinessItemBean = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(2))
                       )
                       // Module screens report selections back through SelectFollowUpObjectEvent,
                       // which registerRxBus and onHiddenChanged merge.
                       start(CustomerFragment.newInstance(bean))
                   }
                   CRMDataUtils.getModuleName(3)->{
                       //联系人
                       var intoTypeVar = if (intoType == 1)
                           2 else 4
                       var bean = ContactsInstanceBean(
                           punchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           followRelatedBusinessItem = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(3))
                       )
                       start(ContactsFragment.newInstance(bean))
                   }
                   CRMDataUtils.getModuleName(4)->{
                       //渠道商
                       var intoTypeVar = if (intoType == 1)
                           2 else 4
                       var bean = PartnerInstanceBean(
                           punchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           followRelatedBusinessItem = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(4))
                       )
                       start(PartnerFragment.newInstance(bean))
                   }
                   CRMDataUtils.getModuleName(11)->{
                       //商机
                       var intoTypeVar = if (intoType == 1)
                           2 else 4
                       var bean = BusinessOpportunityInstanceBean(
                           punchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           followRelatedBusinessItem = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(11))
                       )
                       start(BusinessOpportunityFragment.newInstance(bean))
                   }
                   CRMDataUtils.getModuleName(12)->{
                       //合同
                       var intoTypeVar = if (intoType == 1)
                           2 else 4
                       var bean = ContractInstanceBean(
                           punchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           followRelatedBusinessItem = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(12))
                       )
                       start(ContractFragment.newInstance(bean))
                   }
                   CRMDataUtils.getModuleName(13)->{
                       //产品
                       var intoTypeVar = if (intoType == 1)
                           2 else 4
                       var bean = BusinessOpportunityInstanceBean(
                           punchInRecordItem = mPunchInRecordItem,
                           hasPermissionCurd = true,
                           intoType = intoTypeVar,
                           followRelatedBusinessItem = getFollowRelatedBusiness(CRMDataUtils.getBusinessTypeInt(13))
                       )
                       start(BusinessOpportunityFragment.newInstance(bean))
                   }
               }
            }
        }
    }

    /**
     * Builds the fragment with its arguments; the keys must match those read in initView.
     */
    companion object {
        /**
         * 跳选择跟进对象界面的类型：1(默认)：跟进；2:从关联业务item上打开该界面
         */
        fun newInstance(intoType: Int = 1
                        , mFollowRelatedBusinessItem: FollowRelatedBusinessItem? = null
                        , punchInRecordItem: PunchInRecordItem? = null)
                : SelectFollowUpObjectFragment {
            val fragment = SelectFollowUpObjectFragment()
            val args = Bundle()
            args.putInt("INTO", intoType)
            // Null items are left out of the Bundle, and initView then reads them back as null.
            if (mFollowRelatedBusinessItem != null)
                args.putSerializable("CRM_FOLLOW_RELATED_BUSINESS_ITEM", mFollowRelatedBusinessItem)
            if (punchInRecordItem != null)
                args.putSerializable("PUNCH_IN_RECORD_ITEM", punchInRecordItem)
            fragment.arguments = args
            return fragment
        }
    }
}
