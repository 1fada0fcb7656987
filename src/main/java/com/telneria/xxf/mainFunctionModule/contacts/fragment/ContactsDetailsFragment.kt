/*
 * Shows one contact's details screen on top of the shared details fragment, driven by the bean
 * passed in the arguments. The data takes a fixed path: initAnimationEndData (or refreshData) asks
 * for permission data, and onDataSuccessed passes a non-empty result to onSuccessedJurisdiction.
 * That step then fetches the contact detail, and setData fills the header, the cached phone,
 * address and customer fields, and the related-information tabs. RxBus events that arrive while
 * the fragment is not visible are held in the base-class flags and replayed by onHiddenChanged
 * once the fragment is shown. Deleting a contact or opening the car route also answers through
 * onDataSuccessed, picked by request tag.
 */
package com.telneria.xxf.mainFunctionModule.contacts.fragment

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetContactDetailItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerClueFragment
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmContactsDetailsHeaderView
import com.platform.h5.pulgin.bus.RxBus

/**
 * getModuleType returns 3 for this screen, and that value is passed to the permission request, the
 * module-name lookups, the bottom tab list and the related-information request.
 */
class ContactsDetailsFragment : CommonDetailsFragment() {
    /**
     * Set only in addTopView, and left null when there is no context then, so setData updates it
     * through a safe call.
     */
    private var headerView: CrmContactsDetailsHeaderView? = null
    private val mContactsPresenter = ContactsPresenter()
    private val mCurrencyPresenter = CurrencyPresenter()

    /**
     * Both presenters are registered so that their responses reach onDataSuccessed, where they are
     * told apart by request tag.
     */
    override fun initPresenter() {
        addPresenter(mContactsPresenter)
        addPresenter(mCurrencyPresenter)
    }

    /**
     * Each event runs only the first true branch, in the order pop, permission, refresh, related
     * refresh. The flag is set first and cleared only if the fragment is visible, so an event that
     * comes while hidden is kept until onHiddenChanged. For example, isJurisdiction arriving while
     * hidden leaves isRxBusJurisdiction true until the fragment is shown again.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(ContactsDetailsEvent::class.java).subscribe(
                {
                    it?.run {
                        when {
                            isPop -> {
                                isRxBusPop = true
                                if (isVisible) {
                                    isRxBusPop = false
                                    pop()
                                }
                            }
                            isJurisdiction -> {
                                isRxBusJurisdiction = true
                                if (isVisible) {
                                    isRxBusJurisdiction = false
                                    upJurisdictionData()
                                }
                            }
                            isRefresh -> {
                                isRxBusUpData = true
                                if (isVisible) {
                                    isRxBusUpData = false
                                    upJurisdictionData()
                                }
                            }
                            isRelevantRefresh -> {
                                isRxBusRelevantRefresh = true
                                // The type list is saved even when visible, so onHiddenChanged can
                                // replay the same types later.
                                mRxBusRelevantRefreshTypeList = typeList
                                if (isVisible) {
                                    isRxBusRelevantRefresh = false
                                    mRxBusRelevantRefreshTypeList?.forEach {
                                        upRelevantDetailedInformation(
                                            stringType = it,
                                            upData = true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Only one pending flag is acted on per show, in the same order as registerRxBus, and any
     * other flags stay set until a later show. The destroyed check keeps pop or requests from
     * running on a torn-down fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !mFragmentIsDestroy) {
            when {
                isRxBusPop -> {
                    isRxBusPop = false
                    pop()
                }
                // This flag is not cleared here because upJurisdictionData clears it itself.
                isRxBusJurisdiction -> {
                    upJurisdictionData()
                }
                isRxBusUpData -> {
                    isRxBusUpData = false
                    upJurisdictionData()
                }
                isRxBusRelevantRefresh -> {
                    isRxBusRelevantRefresh = false
                    mRxBusRelevantRefreshTypeList?.forEach {
                        upRelevantDetailedInformation(stringType = it, upData = true)
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun initAnimationEndData() {
        upJurisdictionData()
    }

    /**
     * Always called first, before any contact detail is fetched, and clears the pending permission
     * flag so a replay does not repeat it. A missing id is sent as an empty string. The response
     * comes back under the mJurisdictionType tag.
     */
    private fun upJurisdictionData() {
        isRxBusJurisdiction = false
        (mContactsPresenter as FunctionBasePresenter<*>).getJurisdctionDetails(mJurisdictionType, instanceBean.id ?: "", getModuleType())
    }

    /**
     * Starts out empty and is replaced in initView, then filled in further by setData.
     */
    private var instanceBean: ContactsDetailsInstanceBean = ContactsDetailsInstanceBean()

    /**
     * A missing argument, or one of another type, gives an empty bean, so id may be null. Calling
     * newInstance() with no bean lands here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        instanceBean = if (arguments?.getSerializable(BEAN) is ContactsDetailsInstanceBean) {
            arguments?.getSerializable(BEAN) as ContactsDetailsInstanceBean
        } else {
            ContactsDetailsInstanceBean()
        }

        isBuriedPoint = true

        // The business id is added only when the id is not blank, but the business type is always
        // set, before the base initView runs.
        if (!instanceBean.id.isNullOrBlank()) {
            mPropertiesBuriedPoint.put("businessId", instanceBean.id ?: "")
        }
        mPropertiesBuriedPoint.put("businessType", "contact")
        super.initView(savedInstanceState)
    }

    /**
     * Does nothing when the id is null, so no detail request is sent for a bean without an id.
     */
    private fun upData() {
        instanceBean.id?.let {
            mContactsPresenter.getAppContactGetContactDetail(it)
        }
    }

    /**
     * Asks for permissions again before the base refresh, because the detail fetch can only follow
     * a successful permission response.
     */
    override fun refreshData() {
        upJurisdictionData()
        super.refreshData()
    }


    /**
     * Any response that is not a detail Bean, null included, replaces this screen with the
     * abnormal page. A valid Bean is stored, the common views are inflated before the header is
     * filled, and only non-null phone and principal values overwrite the cached fields.
     */
    private fun setData(data: Any?) {
        if (data is AppApiContactGetContactDetailItem.Bean) {
            instanceBean.bean = data
            instanceBean.bean?.run {
                inflateVsCommonTopView()
                inflateVsCommonTabView()
                inflateVsCommonBottomTableView()

                headerView?.setData(this)
                cellPhoneNumber?.let {
                    instanceBean.phoneNum = it
                }
                contactPhone?.let {
                    instanceBean.fixPhoneNum = it
                }
                principalBy?.let {
                    instanceBean.responsiblePersonId = it
                }
                instanceBean.detailAddress = detailAddress ?: ""
                instanceBean.name = CRMDataUtils.transformationNullOrEmpty(contactName)
                // Only an objectType of 1 copies objectId and objectStr into the customer fields
                // that the related-information request sends as the parent object.
                if (objectType == 1) {
                    instanceBean.customerId = objectId
                    instanceBean.customerName = objectStr
                }

                // toString on a null principal name, id or tenant id gives the text "null" rather
                // than null.
                val changeThePersonInChargeItemList: ArrayList<ChangeThePersonInChargeItem> = arrayListOf(
                    ChangeThePersonInChargeItem(
                        principalName.toString(),
                        principalBy.toString(),
                        tenantId.toString(),
                        false,
                        1
                    )
                )
                setPrincipalUserList(changeThePersonInChargeItemList)

                // Posted to the tab view so that it runs after the view work queued ahead of it,
                // and skipped when the base class holds no tab fragments.
                mVsCommonTabView?.post {
                    if (mFragment.size <= 0) {
                        return@post
                    }
                    upRelevantDetailedInformationAll()
                }

                // Sends the updated bean to other screens listening for ContactsEvent with
                // isChangeItemBean set.
                ContactsEvent().apply {
                    isChangeItemBean = true
                    itemBean = instanceBean.bean
                    RxBus.getDefault().post(this)
                }
            }
            return
        }
        startWithPop(AbnormalFragment.newInstance())
    }

    override fun getTitleString(): String {
        return getString(R.string.crm_name_placeholder_details, CRMDataUtils.getModuleName(getModuleType()))
    }

    override fun addTopView(): View? {
        headerView = context?.let {
            CrmContactsDetailsHeaderView(it)
        }
        return headerView
    }

    /**
     * Sends one related-information update for each tab label, and does nothing when the tab list
     * is null.
     */
    private fun upRelevantDetailedInformationAll() {
        mTabLayoutList?.forEach {
            upMyRelevantDetailedInformation(it)
        }
    }

    /**
     * The one request bean for the current contact is shared by all six section requests, which
     * differ only by their section key. Creator, update and template values are read from the
     * loaded bean, so they are null until setData has stored it.
     */
    private fun upMyRelevantDetailedInformation(stringType: String = "") {
        /**
         * 当前联系人
         */
        val itemBean =
            RequestAssociatedBean(
                needAll = true,
                objectId = instanceBean.id,
                objectType = "contact",
                objectName = instanceBean.name,
                relevantObjectCode = instanceBean.id,
                parentObjectId = instanceBean.customerId,
                parentObjectName = instanceBean.customerName
            )

        val mRequestAssociatedBeanList =
            arrayListOf(
                RequestAssociatedBeanList(itemBean, "EssentialInformation"),
                RequestAssociatedBeanList(itemBean, "followUpRecord"),
                RequestAssociatedBeanList(itemBean, "relatedTeams"),
                RequestAssociatedBeanList(itemBean, "contract"),
                RequestAssociatedBeanList(itemBean, "business"),
                RequestAssociatedBeanList(itemBean, "operationLog")
            )

        val headItemBean =
            RelevantDetailedInformationUpDataItem(
                stringType = stringType,
                isNoTwoTitle = true,
                isNoOneTitle = true,
                isNoTwoList = true,
                requestAssociatedBeanList = mRequestAssociatedBeanList,
                createdByStr = instanceBean.bean?.createdBy,
                createdTime = instanceBean.bean?.createdTime,
                updatedByStr = instanceBean.bean?.updatedBy,
                updatedTime = instanceBean.bean?.updatedTime,

                id = instanceBean.id,
                name = instanceBean.name,


                customerId = instanceBean.customerId,
                customerName = instanceBean.customerName,

                objectType = getModuleType().toString(),
                jurisdictionData = mCommonDetailsViewJurisdictionData,
                valueList = CRMStartRelatedUtils.getDetailsItem(instanceBean.bean?.templateValueDOS, modularIntoType = getModuleType())
            )

        upRelevantDetailedInformation(headItemBean)
    }

    /**
     * Editing opens only once a detail bean is loaded, and the bean is passed with isEdit set to
     * true.
     */
    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.tv_edit -> {
                instanceBean.bean?.run {
                    start(
                        ContactsEditFragment.newInstance(
                            isToAddPartner = false,
                            mBean = this,
                            isEdit = true
                        )
                    )
                }
            }
            else -> {

            }
        }
    }

    override fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> {
        return CRMDataUtils.getCommonDetailsBottomTableList(context, getModuleType(), mCommonDetailsViewJurisdictionData)
    }

    /**
     * Labels are matched as literal text. The first label is built from the module name for type 1
     * and opens the customer clue list for this contact's id. The delete label asks for
     * confirmation first, and the visit label asks for a car URL whose answer comes through
     * onDataSuccessed.
     */
    override fun onBottomTabLayoutChildrenClick(string: String) {
        when (string) {
            String.format("查看%s转化记录", CRMDataUtils.getModuleName(1)) -> {
                start(CustomerClueFragment.newInstance(1, instanceBean.id ?: ""))
            }
            "作废" -> showClickMoreDeleteDialog("确定要删除该${CRMDataUtils.getModuleName(getModuleType())}吗？")
            "上门拜访" -> mCurrencyPresenter.getTicketOfficialCarGet()
            else -> {
            }
        }
    }

    /**
     * Runs only after the delete dialog is confirmed, and the result comes back under the
     * delete-contact tag.
     */
    override fun onClickMoreDeleteDialogClick() {
        mContactsPresenter.deleteAppContactDeleteContact(instanceBean.id ?: "")
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        when (tag) {
            CRMApiUrl.CRM_APP_CONTACT_GET_CONTACT_DETAIL -> {
                setData(data)
            }
            // Before closing, both list events carry the deleted id so that other screens can drop
            // the item.
            CRMApiUrl.CRM_APP_CONTACT_DELETE_CONTACT -> {
                ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
                RxBus.getDefault().post(ContactsEvent(true, instanceBean.id ?: ""))
                RxBus.getDefault().post(RelatedCommonEvent(true, instanceBean.id ?: ""))
                pop()
            }
            // Compared by value against the permission request tag, after the two fixed API tags.
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
            CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET -> {
                // A response that is not a String turns into an empty URL, and the route jump is
                // then skipped.
                var carUrl: String
                try {
                    carUrl = data as String
                } catch (e: Exception) {
                    carUrl = ""
                }
                if (carUrl.isNotBlank()) {
                    CRMH5Help.getInstance().commonJumpPubCar(CarRouteEnum.RoutePlan, carUrl, instanceBean.detailAddress ?: "")
                }
            }
            else -> {
            }
        }
    }

    /**
     * An empty, null or non-list response shows the no-permission page in place of this screen.
     * When setDetailsViewJurisdiction returns false, the flow just stops with no detail request.
     * Only when it returns true is the contact detail loaded.
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        if (data is ArrayList<*> && data.isNotEmpty()) {
            if (!setDetailsViewJurisdiction(getModuleType(), data)) {
                return
            }
        } else {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }

        upData()
    }

    /**
     * These getters turn null cached values into empty strings for the base class. The phone
     * values are filled only after setData.
     */
    override fun getDetailsName(): String {
        return instanceBean.name ?: ""
    }

    override fun getDetailsId(): String {
        return instanceBean.id ?: ""
    }

    override fun getDetailsPhoneNum(): String {
        return instanceBean.phoneNum ?: ""
    }

    override fun getDetailsFixPhoneNum(): String {
        return instanceBean.fixPhoneNum ?: ""
    }

    override fun getModuleType(): Int {
        return 3
    }

    companion object {
        private const val BEAN = "BEAN"
        /**
         * The bean may be null, and initView then falls back to an empty bean.
         */
        fun newInstance(
            bean: ContactsDetailsInstanceBean? = null
        ): ContactsDetailsFragment {
            val args = Bundle()
            args.putSerializable(BEAN, bean)
            val fragment = ContactsDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
