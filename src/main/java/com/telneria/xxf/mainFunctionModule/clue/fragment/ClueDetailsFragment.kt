/*
 * Shows the details screen for one clue record on top of the shared details base class. Loading
 * runs as a chain: upJurisdictionData asks for the user's permission list, onDataSuccessed routes
 * that reply by tag to onSuccessJurisdiction, upData then requests the clue, and the clue reply
 * reaches setData, which fills the header, tabs and bottom actions. RxBus events that arrive while
 * the screen is hidden are stored in flags and replayed by onHiddenChanged once it is visible
 * again. Delete, claim and assign actions call the presenters, broadcast ClueEvent and
 * CluePoolEvent so list screens can refresh, and then pop this screen.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.AppConfig
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueEvent
import com.telneria.xxf.mainFunctionModule.event.CluePoolEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmClueDetailsHeaderView
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.platform.h5.pulgin.bus.RxBus

class ClueDetailsFragment : CommonDetailsFragment(),
    BookPickFragment.OnBookPickConfirmClickListener {
    companion object {
        /**
         * Stores the optional bean under the "BEAN" key. A null bean is stored as null, and
         * initView then falls back to an empty ClueDetailsInstanceBean.
         */
        fun newInstance(bean: ClueDetailsInstanceBean? = null): ClueDetailsFragment {
            val fragment = ClueDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built in addTopView and null when there is no context, in which case setData skips filling
     * the header.
     */
    private var headerView: CrmClueDetailsHeaderView? = null
    private var mCluePresenter = CluePresenter()
    private var mCurrencyPresenter = CurrencyPresenter()

    /**
     * Holds the id, the display fields and the pending person-in-charge selection for this screen.
     * initView replaces it from the arguments, and setData and the pick/assign flow update it.
     */
    private var instanceBean: ClueDetailsInstanceBean = ClueDetailsInstanceBean()

    /**
     * Both presenters are registered with the base so that their replies reach onDataSuccessed.
     */
    override fun initPresenter() {
        addPresenter(mCluePresenter)
        addPresenter(mCurrencyPresenter)
    }

    /**
     * Event kinds are checked in a fixed priority: pop, then permission reload, then refresh, then
     * related-tab refresh. Each flag is set first and cleared only when the fragment is visible,
     * so a hidden screen keeps the pending action for onHiddenChanged.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(ClueDetailsEvent::class.java)
                .subscribe { event ->
                    if (event != null) {
                        if (event.isPop) {
                            isRxBusPop = true
                            if (isVisible) {
                                isRxBusPop = false
                                pop()
                            }
                        } else if (event.isJurisdiction) {
                            isRxBusJurisdiction = true
                            if (isVisible) {
                                isRxBusJurisdiction = false
                                upJurisdictionData()
                            }
                        } else if (event.isRefresh) {
                            isRxBusUpData = true
                            if (isVisible) {
                                isRxBusUpData = false
                                upJurisdictionData()
                            }
                        } else if (event.isRelevantRefresh) {
                            isRxBusRelevantRefresh = true
                            // The type list is kept so that the related-tab refresh can be
                            // replayed after the screen is shown again.
                            mRxBusRelevantRefreshTypeList = event.typeList
                            if (isVisible) {
                                isRxBusRelevantRefresh = false
                                mRxBusRelevantRefreshTypeList?.let { list ->
                                    run breaking@{
                                        // Each type in the list refreshes its related tab with
                                        // upData set to true.
                                        for (s in list) {
                                            upRelevantDetailedInformation(
                                                stringType = s,
                                                upData = true
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * When the fragment becomes visible again, runs at most one pending action, in the same order
     * as registerRxBus. The last branch reopens the assign dialog after returning from
     * BookPickFragment. Nothing runs once mFragmentIsDestroy is set.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !mFragmentIsDestroy) {
            if (isRxBusPop) {
                isRxBusPop = false
                pop()
            } else if (isRxBusJurisdiction) {
                // No reset is needed here, because upJurisdictionData clears isRxBusJurisdiction
                // itself.
                upJurisdictionData()
            } else if (isRxBusUpData) {
                isRxBusUpData = false
                upJurisdictionData()
            } else if (isRxBusRelevantRefresh) {
                isRxBusRelevantRefresh = false
                mRxBusRelevantRefreshTypeList?.let { list ->
                    run breaking@{
                        for (s in list) {
                            upRelevantDetailedInformation(
                                stringType = s,
                                upData = true
                            )
                        }
                    }
                }
            } else if (isShowClueDetailsAssignThisLeadDialog) {
                // onSetPersonInChargeClick sets this flag before it opens the picker. On return,
                // the dialog is shown again with the name chosen in onPickConfirmClick.
                isShowClueDetailsAssignThisLeadDialog = false
                showClueDetailsAssignThisLeadDialog()
                mClueDetailsAssignThisLeadDialog?.setPersonInChargeData(instanceBean.setPersonInChargeName.toString())
            }
        }
    }

    /**
     * Loading starts with the permission request only after the enter animation ends.
     */
    override fun initAnimationEndData() {
        upJurisdictionData()
    }

    /**
     * The bean and the tracking properties are filled in before super.initView runs. "businessId"
     * is added only for a non-blank id, while "businessType" is always "clues".
     */
    override fun initView(savedInstanceState: Bundle?) {
        instanceBean = arguments?.getSerializable("BEAN") as? ClueDetailsInstanceBean
            ?: ClueDetailsInstanceBean()
        isBuriedPoint = true
        instanceBean.id?.let {
            if (it.isNotBlank()) {
                mPropertiesBuriedPoint["businessId"] = it
            }
        }
        mPropertiesBuriedPoint["businessType"] = "clues"
        super.initView(savedInstanceState)
    }

    /**
     * The request is tagged with mJurisdictionType, and onDataSuccessed matches the reply on that
     * same tag. Module type 1 is passed as it stands.
     */
    private fun upJurisdictionData() {
        isRxBusJurisdiction = false
        mCluePresenter.getJurisdctionDetails(
            tag = mJurisdictionType,
            id = instanceBean.id.toString(), moduleType = 1
        )
    }

    /**
     * Sends the current bottomViewType as the clue status together with the id.
     */
    private fun upData() {
        mCluePresenter.getAppCluesSelectById(
            cluesId = instanceBean.id,
            cluesStatus = instanceBean.bottomViewType
        )
    }

    /**
     * A refresh restarts the whole chain from the permission request before the base refresh runs.
     */
    override fun refreshData() {
        upJurisdictionData()
        super.refreshData()
    }

    /**
     * Any reply that is not an AppCluesListPageItem.Bean replaces this screen with
     * AbnormalFragment. Otherwise the bean is stored, and its fields are copied into instanceBean
     * with null mapped to "".
     */
    private fun setData(data: Any?) {
        val clueBean = data as? AppCluesListPageItem.Bean ?: run {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        instanceBean.bean = clueBean
        instanceBean.bean?.let { bean ->
            bean.cluesStatus?.let {
                // bottomViewType is updated before the inflate calls, because getBottomTableList,
                // getModuleType and showRightImageView branch on it. It keeps its old value when
                // cluesStatus is null.
                instanceBean.bottomViewType = it
            }
            inflateVsCommonTopView()
            inflateVsCommonTabView()
            inflateVsCommonBottomTableView()
            // A one-element list holding the clue's current principal. The trailing true and 1 are
            // passed to ChangeThePersonInChargeItem as they stand.
            val mList = arrayListOf(
                ChangeThePersonInChargeItem(
                    bean.principalName.toString(),
                    bean.principalBy.toString(),
                    bean.tenantId.toString(),
                    true,
                    1
                )
            )
            setPrincipalUserList(mList)
            headerView?.setData(bean)
            instanceBean.phoneNum = bean.phone ?: ""
            instanceBean.fixPhoneNum = bean.telePhone ?: ""

            instanceBean.name = bean.cluesName ?: ""
            instanceBean.companyName = bean.companyName ?: ""
            instanceBean.detailAddress = bean.detailAddress ?: ""
            instanceBean.responsiblePersonId = bean.principalBy ?: ""

            // Posted to the tab view so that the related tabs refresh after layout, and only when
            // the base already holds child fragments.
            mVsCommonTabView?.post {
                if (mFragment.size > 0) upRelevantDetailedInformationAll()
            }

            // A pending open-follow or open-distribution request carried in the bean runs only
            // once, because its flag is cleared first. Without the matching permission, a toast is
            // shown and return@let also skips the ClueEvent broadcast below.
            if (instanceBean.startOpenFollow == true) {
                instanceBean.startOpenFollow = false
                if (!mCommonDetailsViewJurisdictionData.isNewFollowUpRecordsJurisdiction) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_you_have_no_access))
                    return@let
                }
                onBottomTabLayoutClick("写跟进")
            } else if (instanceBean.startOpenDistribution == true) {
                instanceBean.startOpenDistribution = false
                if (!mCommonDetailsViewJurisdictionData.isDistributionJurisdiction) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_you_have_no_access))
                    return@let
                }
                onBottomTabLayoutClick(AppConfig.CRM_CONTENT_DISTRIBUTION)
            }
            // Broadcasts the loaded bean so that list screens can replace their copy of this item.
            val event = ClueEvent()
            event.isChangeItemBean = true
            event.itemBean = instanceBean.bean
            RxBus.getDefault().post(event)
        }
    }

    /**
     * Hides the right image when bottomViewType is "2" or "3"; any other value, including null,
     * shows it.
     */
    override fun showRightImageView(): Boolean {
        return instanceBean.bottomViewType != "3" && instanceBean.bottomViewType != "2"
    }

    override fun getTitleString(): String {
        return getString(R.string.crm_name_placeholder_details, CRMDataUtils.getModuleName(1))
    }

    override fun addTopView(): View? {
        headerView = context?.let { CrmClueDetailsHeaderView(it) }
        return headerView
    }

    /**
     * Refreshes every tab name in mTabLayoutList; nothing happens while the list is null.
     */
    private fun upRelevantDetailedInformationAll() {
        mTabLayoutList?.let { list ->
            run breaking@{
                for (s in list) {
                    upMyRelevantDetailedInformation(s)
                }
            }
        }
    }

    /**
     * Builds the update for one related tab. A single RequestAssociatedBean for "clues", keyed by
     * this id, is reused for four sections. Detail items come from cluesFieldValueDOList for the
     * current module type, and the creator and updater fields are null while no bean has loaded.
     */
    private fun upMyRelevantDetailedInformation(stringType: String = "") {
        val mRequestAssociatedBean = RequestAssociatedBean(
            "clues",
            instanceBean.id,
            true,
            typeId = instanceBean.id,
            typeName = instanceBean.name,
        )
        val detailsItem =
            CRMStartRelatedUtils.getDetailsItem(
                list = instanceBean.bean?.cluesFieldValueDOList,
                modularIntoType = getModuleType()
            )

        upRelevantDetailedInformation(
            RelevantDetailedInformationUpDataItem(
                stringType,
                true,
                true,
                true,
                detailsItem,
                instanceBean.bean?.createdName,
                instanceBean.bean?.createdTime,
                instanceBean.bean?.updatedName,
                instanceBean.bean?.updatedTime,
                instanceBean.id,
                instanceBean.name,
                1,
                principalBy = instanceBean.responsiblePersonId,
                jurisdictionData = mCommonDetailsViewJurisdictionData,
                requestAssociatedBeanList = arrayListOf(
                    RequestAssociatedBeanList(mRequestAssociatedBean, "EssentialInformation"),
                    RequestAssociatedBeanList(mRequestAssociatedBean, "followUpRecord"),
                    RequestAssociatedBeanList(mRequestAssociatedBean, "relatedTeams"),
                    RequestAssociatedBeanList(mRequestAssociatedBean, "operationLog")
                )
            )
        )
    }

    /**
     * Status "0" selects table set 1 and "1" selects set 7. Any other value, including null,
     * selects set 10. For example, a bottomViewType of "2" gives set 10.
     */
    override fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> {

        return if (instanceBean.bottomViewType == "0") {
            CRMDataUtils.getCommonDetailsBottomTableList(
                context,
                1,
                mCommonDetailsViewJurisdictionData
            )
        } else if (instanceBean.bottomViewType == "1") {
            CRMDataUtils.getCommonDetailsBottomTableList(
                context,
                7,
                mCommonDetailsViewJurisdictionData
            )
        } else {
            CRMDataUtils.getCommonDetailsBottomTableList(
                context,
                10,
                mCommonDetailsViewJurisdictionData
            )
        }
    }

    /**
     * Opens a single-choice contact picker with this fragment as its listener. The flag set
     * afterwards makes onHiddenChanged reopen the assign dialog once the picker closes.
     */
    override fun onSetPersonInChargeClick() {
        val mTitle = getString(R.string.crm_name_select_the_person_in_charge)
        val mBookPickFragment = BookPickFragment.newInstance(
            pickTitle = mTitle,
            maxPickNum = 1
        )
        mBookPickFragment.mOnBookPickConfirmClickListener = this@ClueDetailsFragment
        start(mBookPickFragment)
        isShowClueDetailsAssignThisLeadDialog = true
    }

    /**
     * With a person chosen, sends a distribution request tagged distributionTag, then clears the
     * selection and closes the dialog; onDataSuccessed handles the reply under that tag. With no
     * person chosen, shows a toast and reopens the picker.
     */
    override fun onClueDetailsAssignThisLeadDialogSureClick() {
        if (!TextUtils.isEmpty(instanceBean.setPersonInChargeId)) {
            mCluePresenter.getAppCluesBatchDistributionClues(
                tag = instanceBean.distributionTag,
                mId = instanceBean.id ?: "",
                mPrincipalBy = instanceBean.setPersonInChargeId ?: ""
            )
            instanceBean.setPersonInChargeId = ""
            instanceBean.setPersonInChargeName = ""
            instanceBean.setPersonInChargePositionName = ""
            mClueDetailsAssignThisLeadDialog?.setPersonInChargeData(instanceBean.setPersonInChargeName.toString())
            mClueDetailsAssignThisLeadDialog?.dismissMyDialog()
        } else {
            ToastUtil.show(getString(R.string.crm_name_please_select_the_person_in_charge))
            onSetPersonInChargeClick()
        }
    }

    /**
     * A successful delete is handled in onDataSuccessed under CRM_APP_CLUES_DELETE_FLAG.
     */
    override fun onClickMoreDeleteDialogClick() {
        mCluePresenter.getAppCluesDeleteFlag(id = instanceBean.id ?: "")
    }

    /**
     * Asks for confirmation before claiming. The claim reuses the batch distribution call with
     * receiveTag and an empty principal, so onDataSuccessed tells a claim from an assignment only
     * by the tag.
     */
    private fun showClickClaimDialog() {
        SimpleTwoButtonDialog
            .newInstance(context)
            .setNoTitle()
            .setContentText("确定认领该${CRMDataUtils.getModuleName(1)}？")
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(mView: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    mView?.dismissDialog()
                    mCluePresenter.getAppCluesBatchDistributionClues(
                        tag = instanceBean.receiveTag,
                        mId = instanceBean.id ?: "",
                        mPrincipalBy = ""
                    )
                }
            }).showDialog()
    }

    /**
     * A reply that is not a list, or an empty list, replaces this screen with
     * NullJurisdictionFragment. When setDetailsViewJurisdiction returns false, loading stops
     * there; otherwise upData requests the clue.
     */
    private fun onSuccessJurisdiction(data: Any? = null) {
        (data as? ArrayList<String>)?.let { list ->
            if (list.isEmpty()) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return@let
            }
            if (!setDetailsViewJurisdiction(1, list)) {
                return@let
            }
            upData()
        } ?: run {
            startWithPop(NullJurisdictionFragment.newInstance())
        }
    }

    /**
     * tv_edit opens the edit screen in edit mode with the currently loaded bean.
     */
    override fun onClick(view: View, i: Int) {
        when (i) {
            R.id.tv_edit -> start(
                ClueEditFragment.newInstance(
                    isEdit = true,
                    mBean = instanceBean.bean
                )
            )
        }
    }

    /**
     * Dispatches bottom-bar actions by their label text. The move-in label is built at runtime
     * from module name 7, so it matches only when it equals the clicked label exactly. "上门拜访"
     * requests a car ticket URL, and its reply is handled in onDataSuccessed.
     */
    override fun onBottomTabLayoutChildrenClick(s: String) {
        when (s) {
            AppConfig.CRM_CONTENT_DISTRIBUTION -> {
                showClueDetailsAssignThisLeadDialog()
            }
            "认领" -> {
                showClickClaimDialog()
            }
            "作废" -> {
                start(
                    CluePoolMoveInAndInvalidFragment.newInstance(
                        intoType = 1,
                        mId = instanceBean.id ?: ""
                    )
                )
            }
            String.format(
                "转入%s",
                CRMDataUtils.getModuleName(7)
            ) -> {
                start(
                    CluePoolMoveInAndInvalidFragment.newInstance(
                        intoType = 2,
                        mId = instanceBean.id ?: ""
                    )
                )
            }
            "上门拜访" -> {
                mCurrencyPresenter.getTicketOfficialCarGet()
            }
        }
    }

    /**
     * Routes presenter replies by tag in order. receiveTag, distributionTag and mJurisdictionType
     * are runtime values, so if one of them equals an earlier tag, the earlier branch wins. After
     * a delete, ClueEvent, CluePoolEvent and RelatedCommonEvent are broadcast with the id before
     * this screen pops.
     */
    override fun onDataSuccessed(s: String, data: Any?) {
        when (s) {
            CRMApiUrl.CRM_APP_CLUES_SELECT_BY_ID -> {
                setData(data)
            }
            CRMApiUrl.CRM_APP_CLUES_DELETE_FLAG -> {
                ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
                RxBus.getDefault().post(ClueEvent(true, instanceBean.id.toString()))
                RxBus.getDefault().post(CluePoolEvent(true))
                RxBus.getDefault().post(RelatedCommonEvent(true, instanceBean.id.toString()))
                pop()
            }
            // Claim and assignment both notify the pool and clue lists, then close this screen.
            instanceBean.receiveTag -> {
                ToastUtil.show(getString(R.string.crm_name_successful_claim))
                RxBus.getDefault().post(CluePoolEvent(true, instanceBean.id.toString()))
                RxBus.getDefault().post(ClueEvent(true))
                pop()
            }
            instanceBean.distributionTag -> {
                ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
                RxBus.getDefault().post(CluePoolEvent(true, instanceBean.id.toString()))
                RxBus.getDefault().post(ClueEvent(true))
                pop()
            }
            mJurisdictionType -> {
                onSuccessJurisdiction(data)
            }
            // A reply that is not a String, or a blank URL, is ignored. Otherwise the route-plan
            // page opens with the clue's detail address, or "" when there is none.
            CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET -> {
                (data as? String ?: "").let { url ->
                    if (url.isNotBlank()) {
                        CRMH5Help.getInstance().commonJumpPubCar(
                            CarRouteEnum.RoutePlan,
                            url,
                            instanceBean.detailAddress ?: ""
                        )
                    }
                }
            }
        }
    }

    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        // The last non-null selection in the map is used
        var mBookCollectItem: BookCollectItem? = null
        for (mutableEntry in bookSelectedMap) {
            mutableEntry.value?.let {
                mBookCollectItem = it
            }
        }
        // With no non-null selection, the previous choice stays in place and is sent to the dialog
        // again.
        mBookCollectItem?.let {
            instanceBean.setPersonInChargeId = it.id.toString()
            instanceBean.setPersonInChargeName = it.userName.toString()
            instanceBean.setPersonInChargePositionName = it.departmentName.toString()
        }
        mClueDetailsAssignThisLeadDialog?.setPersonInChargeData(instanceBean.setPersonInChargeName.toString())
    }

    /**
     * Status "0" gives module type 1, and every other status gives 7. The same value selects the
     * detail items in upMyRelevantDetailedInformation.
     */
    override fun getModuleType(): Int {
        return if (instanceBean.bottomViewType == "0") {
            1
        } else {
            7
        }
    }

    /**
     * These getters hand the fields copied in setData to the base class. The two phone getters
     * fall back to an empty string.
     */
    override fun getDetailsCompanyName(): String {
        return instanceBean.companyName.toString()
    }

    override fun getDetailsName(): String {
        return instanceBean.name.toString()
    }

    override fun getDetailsId(): String {
        return instanceBean.id.toString()
    }

    override fun getDetailsPhoneNum(): String {
        return instanceBean.phoneNum ?: ""
    }


    override fun getDetailsFixPhoneNum(): String {
        return instanceBean.fixPhoneNum ?: ""
    }


}
