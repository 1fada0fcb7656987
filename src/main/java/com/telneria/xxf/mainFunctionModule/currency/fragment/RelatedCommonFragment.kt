/*
 * Shows and manages the list of records related to one parent record, and intoType picks which
 * kind of related record is shown. initView reads the arguments and sets button visibility from
 * the permission data. After the enter animation, upDataList asks CurrencyPresenter for the list.
 * Results come back through onDataSuccessed tagged with mRefreshTag; refreshData parses them per
 * intoType and hands them to the adapter. In edit mode, selected ids collect in mIdList and remove
 * sends them under mDeletTag. A successful delete posts a details-refresh event over RxBus and
 * reloads, and incoming RelatedCommonEvent messages also reload. Nearly every step calls
 * requireView, so these methods need the fragment view to exist.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityEditInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.currency.adapter.RelatedCommonAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.RelatedCommonItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListBusinessOrCustomerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListBusinessOrPartnerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListContactDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListCustomerDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListPartnerDataItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnRelatedCommonListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.HashSet

import me.yokeyword.fragmentation.ISupportFragment

class RelatedCommonFragment : BaseFunctionFragment(), OnRelatedCommonListener, OnRefreshListener {

    /**
     * Registered in initPresenter; its results return through onDataSuccessed, onBusinessFailed
     * and onRequestFailed, carrying whichever tag the request was sent with.
     */
    private var mCurrencyPresenter = CurrencyPresenter()
    /**
     * Tag sent with the list request; onDataSuccessed and both failure callbacks compare incoming
     * tags against it to route results.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    /**
     * Tag sent with the delete request; onDataSuccessed matches it to run the post-delete steps.
     */
    private var mDeletTag = "DELETE_IM_TYPE"

    /**
     * Receives this fragment as its listener, so checkbox, phone and item taps come back through
     * onCbSelect, onPhoneClick and onItemChildItemClick.
     */
    private var mRelatedCommonAdapter = RelatedCommonAdapter(this)

    /**
     * True while rows are selectable. Item taps are ignored in this mode, and the back button
     * leaves the mode instead of closing the screen.
     */
    private var mEditType = false

    /**
     * Permission flags that decide which buttons show and whether billing entities open as
     * editable; a default instance stands in when no argument was passed.
     */
    private var mJurisdictionData: CommonDetailsViewJurisdictionData =
        CommonDetailsViewJurisdictionData()

    // Kind of related list shown (1..9); selects data parsing, navigation and permissions
    private var intoType: Int = 1
    /**
     * Id of the parent record; when it is empty, upDataList sends no request.
     */
    private var mId = ""
    private var mName = ""
    /**
     * Ids selected for deletion. Being a set, repeated selections of one id count once; it is
     * cleared on every edit-mode switch and reload.
     */
    private var mIdList = HashSet<String>()
    /**
     * Looked up in initEventListener inside the adapter's empty view; it stays null if that view
     * or id is absent.
     */
    private var llEmptyRoot: View? = null
    /**
     * Passed unchanged to every presenter request and to the add screens.
     */
    private var mTeamIds: String = ""

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_relevant_common
    }

    /**
     * Toolbar title text comes from CRMDataUtils keyed by intoType.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            .setTitle(CRMDataUtils.getRelatedCommon(context, intoType))
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // A missing bundle gives intoType 1; if the bundle exists but lacks INTO, getInt returns
        // 0, which matches no branch of the when blocks below. A missing or wrongly typed
        // JURISDICTION value falls back to a default permission object.
        mJurisdictionData =
            (if (arguments != null) arguments!!.getSerializable("JURISDICTION") else null) as? CommonDetailsViewJurisdictionData
                ?: CommonDetailsViewJurisdictionData()
        intoType = if (arguments != null) arguments!!.getInt("INTO") else 1
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        mId = arguments?.getString("ID") ?: ""
        mName = arguments?.getString("NAME") ?: ""
        // Both toolbar right views start hidden; switchEditType later shows the right text only in
        // edit mode.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightImageView.visibility = View.GONE
        // Must come after mJurisdictionData and intoType are set above, since it reads both; it
        // also resets edit mode while the adapter is still empty.
        switchBtnVisibility()
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode =
            View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter =
            mRelatedCommonAdapter
        // initEventListener later searches this empty view for ll_empty_root.
        mRelatedCommonAdapter.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )

    }

    /**
     * The first load waits until the enter animation has finished.
     */
    override fun initAnimationEndData() {
        upDataList()
    }


    /**
     * isRefresh is tested before isDelete, so an event with both flags only reloads and posts no
     * details event.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault()
                .toObservable(RelatedCommonEvent::class.java)
                .subscribe(object : Consumer<RelatedCommonEvent?> {
                    override fun accept(t: RelatedCommonEvent?) {
                        if (t != null) {
                            if (t.isRefresh) {
                                upDataList()
                            } else if (t.isDelete) {
                                upDataList()
                                upDetailsEvent()
                            }
                        }
                    }

                })
        )
    }

    /**
     * Every reload first leaves edit mode and drops the selection, so a reload never keeps stale
     * checked rows.
     */
    private fun upDataList() {
        switchEditType(false)
        mIdList.clear()
        if (TextUtils.isEmpty(mId)) {
            return
        }
        // The response is delivered to onDataSuccessed under mRefreshTag, which calls refreshData.
        mCurrencyPresenter.getRelevantCommonListData(mRefreshTag, intoType, mId, mTeamIds)
    }

    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.iv_edit,
            R.id.iv_add,
            R.id.tv_remove
        )
        // Pull-to-refresh calls onRefresh, which reloads through upDataList.
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)

        llEmptyRoot =
            mRelatedCommonAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
    }

    /**
     * Chooses a parser by intoType. Types 1 to 6 expect the response to be a list; types 7 to 9
     * expect a bean and pass its data or records field. A response of another type becomes null
     * through as? before reaching the parser. An intoType outside 1 to 9 yields an empty list.
     */
    private fun refreshData(data: Any?) {

        var list = when (intoType) {
            1, 5 -> {
                CRMDataUtils.searchRelevantCommonListContactData(data as? ArrayList<*>)
            }
            2 -> {
                CRMDataUtils.searchRelevantCommonListCustomerData(data as? ArrayList<*>)
            }
            3 -> {
                CRMDataUtils.searchRelevantCommonListPartnerData(data as? ArrayList<*>)
            }
            4, 6 -> {
                CRMDataUtils.searchRelevantCommonListInvoicingEntityData(data as? ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean>)
            }
            7 -> {
                CRMDataUtils.searchRelevantCommonListBusinessData((data as? RelevantCommonListBusinessOrCustomerDataItem.Bean)?.data)
            }
            8 -> {
                CRMDataUtils.searchRelevantCommonListBusinessData((data as? AppBusinessListSearchItem.Bean)?.records)
            }
            9 -> {
                CRMDataUtils.searchRelevantCommonListBusinessData((data as? RelevantCommonListBusinessOrPartnerDataItem.Bean)?.data)
            }
            else -> {
                ArrayList()
            }
        }
        // Replaces the adapter's whole data set with the parsed list.
        mRelatedCommonAdapter?.setNewData(list)

        // Made visible after every load; the adapter decides when its empty view is actually
        // shown.
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * Local-only variant: it toggles the rows already loaded without contacting the server.
     */
    private fun switchEditType(isEdit: Boolean) {
        switchEditType(isEdit, false)
    }

    /**
     * Sets the mode, shows the toolbar right text only while editing, hides the top function bar
     * while editing, and empties the selection. With remote true it reloads from the server
     * instead of updating rows in place.
     */
    private fun switchEditType(isEdit: Boolean, remote: Boolean) {
        mEditType = isEdit
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility =
            if (mEditType) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_top_function_view).visibility =
            if (!mEditType) View.VISIBLE else View.GONE
        mIdList.clear()
        if (remote) {
            // upDataList calls switchEditType(false) with remote false, so this recursion stops
            // after one level.
            upDataList()
            return
        }
        // Every loaded row gets the new edit flag and is unchecked, so entering or leaving edit
        // mode starts with nothing selected.
        for (item: RelatedCommonItem in mRelatedCommonAdapter.data) {
            item.setEdit(mEditType)
            item.isSelect = false
        }
        mRelatedCommonAdapter.setIsSelectItem(mEditType)
        mRelatedCommonAdapter.notifyDataSetChanged()
    }

    /**
     * For types 7 to 9, selection is also read from each row's appBusinessListSearchItem.isSelect
     * and added to mIdList. Ids that onCbSelect already added collapse in the set; for example,
     * rows a and b reported both ways still give two ids.
     */
    private fun remove() {

        if (intoType == 7
            || intoType == 8
            || intoType == 9
        ) {
            mRelatedCommonAdapter.data?.forEach {
                if (it.appBusinessListSearchItem.isSelect) {
                    mIdList.add(it.appBusinessListSearchItem.id)
                }
            }
        }

        // With nothing selected, the code shows a toast and sends no request.
        if (mIdList.size <= 0) {
            ToastUtil.show("请选择")
            return
        }

        // The parent id and team ids travel with the selected ids. Success arrives in
        // onDataSuccessed under mDeletTag.
        mCurrencyPresenter.deleteRelevantCommonListData(mDeletTag, intoType, mIdList, mId,mTeamIds)
    }

    /**
     * Keeps mIdList in step with each checkbox; unchecking an id that is not in the set changes
     * nothing.
     */
    override fun onCbSelect(
        position: Int,
        mSelectId: String,
        mSelectName: String,
        isSelect: Boolean
    ) {
        if (isSelect) {
            mIdList.add(mSelectId)
        } else {
            mIdList.remove(mSelectId)
        }
    }

    override fun onClick(v: View, i: Int) {

    }

    /**
     * The keyboard is hidden before any button action.
     */
    override fun onClick(v: View) {
        this.hideKeyboard()
        when (v.id) {
            // In edit mode, back only leaves edit mode; otherwise it pops this fragment.
            R.id.crm_btn_back -> if (mEditType) {
                switchEditType(false)
            } else {
                pop()
            }
            R.id.iv_edit -> {
                switchEditType(true)
            }
            // Types 1 and 5 both open the contact editor and differ only in objectType, "1" versus
            // "2". Types 2 and 3 open the selection screen, 4 and 6 open the billing entity
            // editor, and 7 opens a new business opportunity prefilled with the parent id and
            // name. Types 8 and 9 have no branch, so the tap does nothing.
            R.id.iv_add -> {
                when (intoType) {
                    1 -> {
                        start(
                            ContactsEditFragment.newInstance(
                                isToAddPartner = false,
                                objectId = mId,
                                objectName = mName,
                                objectType = "1",
                                teamIds = mTeamIds
                            )
                        )
                    }
                    5 -> {
                        start(
                            ContactsEditFragment.newInstance(
                                isToAddPartner = false,
                                objectId = mId,
                                objectName = mName,
                                objectType = "2",
                                teamIds = mTeamIds
                            )
                        )
                    }
                    2 ->
                        start(
                            RelatedCommonSelectFragment.newInstance(
                                intoType = intoType,
                                id = mId,
                                teamIds = mTeamIds
                            )
                        )
                    3 ->
                        start(
                            RelatedCommonSelectFragment.newInstance(
                                intoType = intoType,
                                id = mId,
                                teamIds = mTeamIds
                            )
                        )
                    4, 6 -> {
                        start(
                            InvoicingEntityEditFragment.newInstance(
                                intoType = intoType,
                                id = mId,
                                teamIds = mTeamIds
                            )
                        )
                    }
                    7 -> {
                        start(
                            BusinessOpportunityEditFragment.newInstance(
                                BusinessOpportunityEditInstanceBean(
                                    customerId = mId,
                                    customerName = mName
                                )
                            )
                        )
                    }
                }

            }
            R.id.tv_remove -> {
                remove()
            }
        }
    }

    /**
     * Chooses which details screen to tell about the change. Types 1, 3, 6 and 7 post a
     * CustomerDetailsEvent naming the single tab to refresh; for example, type 6 sends a list
     * holding only the billing entity tab title. Types 2, 4, 5 and 9 post a PartnerDetailsEvent,
     * and type 8 posts a ContactsDetailsEvent.
     */
    private fun upDetailsEvent() {
        when (intoType) {
            1, 3, 6, 7 -> {
                val event = CustomerDetailsEvent()
                event.isRelevantRefresh = true
                event.setTypeList(
                    when (intoType) {
                        1 ->
                            arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                        3 ->
                            arrayListOf(CommonDetailsFragment.mTabTitlePartnerStr)
                        6 ->
                            arrayListOf(CommonDetailsFragment.mTabTitleBillingEntityStr)
                        7 ->
                            arrayListOf(CommonDetailsFragment.mTabTitleBusinessOpportunityStr)
                        else ->
                            ArrayList()
                    }
                )
                RxBus.getDefault().post(event)
            }
            2, 4, 5, 9 ->{
                val event = PartnerDetailsEvent()
                event.isRelevantRefresh = true
                RxBus.getDefault().post(event)
            }
            8 -> {
                val event = ContactsDetailsEvent()
                event.isRelevantRefresh = true
                RxBus.getDefault().post(event)
            }
        }
    }

    override fun onPhoneClick(position: Int, phone: String?, tel: String?) {
        showPhoneCallDialog(phone, tel)
    }

    /**
     * Taps are ignored in edit mode. The row is read from the adapter at the tapped position;
     * detail screens open with the id supplied by the callback.
     */
    override fun onItemChildItemClick(position: Int, id: String) {
        if (mEditType)
            return
        var item = mRelatedCommonAdapter.data[position]
        // Inside run, the parameter id takes precedence over any member of the row with the same
        // name, while invoicingEntityItem resolves to the row's property.
        item?.run {
            when (intoType) {
                1, 5 -> {
                    start(
                        ContactsDetailsFragment.newInstance(
                            ContactsDetailsInstanceBean(id = id)
                        )
                    )
                }
                2 -> {
                    start(
                        CustomerDetailsFragment.newInstance(
                            CustomerDetailsInstanceBean(id = id)
                        )
                    )
                }
                3 -> {
                    start(
                        PartnerDetailsFragment.newInstance(
                            PartnerDetailsInstanceBean(id = id)
                        )
                    )
                }
                // Billing entities open in their editor with the parent id and the tapped row's
                // bean; editing is allowed only when the billing entity edit permission is set.
                4, 6 -> {
                    start(
                        InvoicingEntityEditFragment.newInstance(
                            intoType = intoType,
                            id = mId,
                            bean = invoicingEntityItem,
                            isEdit = mJurisdictionData.isEditBillingEntityJurisdiction
                        )
                    )
                }
                7,
                8,
                9 -> {
                    start(
                        BusinessOpportunityDetailsFragment.newInstance(
                            BusinessOpportunityDetailsInstanceBean(
                                id = id
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * PhoneCallDialog receives both the mobile and the fixed-line number.
     */
    private fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {
        // A null number is passed on as an empty string.
        PhoneCallDialog.newInstance(context, phoneNum ?: "", fixPhoneNum ?: "").showDialog()
    }

    /**
     * Each type shows iv_edit and iv_add according to its own pair of permission flags. Type 7
     * never shows edit, and an unlisted intoType leaves both buttons as the layout defines them.
     * The method ends by leaving edit mode.
     */
    private fun switchBtnVisibility() {
        when (intoType) {
            1, 5 -> {
                requireView().findViewById<ImageView>(R.id.iv_edit).visibility =
                    if (mJurisdictionData.isEditAssociatedContactsJurisdiction) View.VISIBLE else View.GONE
                requireView().findViewById<ImageView>(R.id.iv_add).visibility =
                    if (mJurisdictionData.isAddAssociatedContactsJurisdiction) View.VISIBLE else View.GONE
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv_edit).visibility =
                    if (mJurisdictionData.isEditAssociatedCustomersJurisdiction) View.VISIBLE else View.GONE
                requireView().findViewById<ImageView>(R.id.iv_add).visibility =
                    if (mJurisdictionData.isAddAssociatedCustomersJurisdiction) View.VISIBLE else View.GONE
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.iv_edit).visibility =
                    if (mJurisdictionData.isEditAssociatedPartnersJurisdiction) View.VISIBLE else View.GONE
                requireView().findViewById<ImageView>(R.id.iv_add).visibility =
                    if (mJurisdictionData.isAddAssociatedPartnersJurisdiction) View.VISIBLE else View.GONE
            }
            4,6 -> {
                requireView().findViewById<ImageView>(R.id.iv_edit).visibility =
                    if (mJurisdictionData.isEditBillingEntityJurisdiction) View.VISIBLE else View.GONE
                requireView().findViewById<ImageView>(R.id.iv_add).visibility =
                    if (mJurisdictionData.isAddBillingEntityJurisdiction) View.VISIBLE else View.GONE
            }
            7 -> {
                requireView().findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_add).visibility =
                    if (mJurisdictionData.isAddAssociatedBusinessJurisdiction) View.VISIBLE else View.GONE
            }
            8,9 -> {
                requireView().findViewById<ImageView>(R.id.iv_edit).visibility =
                    if (mJurisdictionData.isEditAssociatedBusinessJurisdiction) View.VISIBLE else View.GONE
                requireView().findViewById<ImageView>(R.id.iv_add).visibility =
                    if (mJurisdictionData.isAddAssociatedBusinessJurisdiction) View.VISIBLE else View.GONE
            }
        }
        switchEditType(false)
    }

    companion object {
        /**
         * JURISDICTION is stored only when non-null; initView then substitutes a default
         * permission object.
         */
        fun newInstance(
            intoType: Int = 1,
            mId: String = "",
            name: String = "",
            jurisdictionData: CommonDetailsViewJurisdictionData? = null,
            teamIds: String = ""
        ): RelatedCommonFragment {
            val fragment = RelatedCommonFragment()
            val args = Bundle()
            args.putInt("INTO", intoType)
            args.putString("ID", mId)
            args.putString("NAME", name)
            args.putString("TEAM_ID_S", teamIds)
            if (jurisdictionData != null)
                args.putSerializable("JURISDICTION", jurisdictionData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Results are routed by the tag the request was sent with; other tags are ignored.
     */
    override fun onDataSuccessed(tag: String, data: Any?) {
        when (tag) {
            mRefreshTag -> {
                // The refresh spinner is stopped before the new list is applied.
                requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
                refreshData(data)
            }
            mDeletTag -> {
                // After a delete, the parent details screen is told to refresh, a success toast is
                // shown, and edit mode is left with a server reload.
                upDetailsEvent()
                ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
                switchEditType(false, true)
            }

        }
    }

    /**
     * Only the list request needs extra handling here: its refresh spinner is stopped. super
     * handles the rest.
     */
    override fun onBusinessFailed(tag: String, code: Int, message: String) {
        super.onBusinessFailed(tag, code, message)
        when (tag) {
            mRefreshTag -> requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    /**
     * Same routing as onBusinessFailed: for the list request, the refresh spinner is stopped after
     * super runs.
     */
    override fun onRequestFailed(tag: String, exception: CommonException) {
        super.onRequestFailed(tag, exception)
        when (tag) {
            mRefreshTag -> requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upDataList()
    }
}
