/*
 * Shows the related team members of one record, a header block for the person in charge, and edit
 * and add icons that depend on permissions. After the enter animation it sends two presenter
 * requests: the member list, tagged mRefreshTag, and the permission set, tagged mJurisdictionType.
 * onDataSuccessed routes each reply by its tag to refreshData or onSuccessedJurisdiction. Both
 * replies set iv_edit, which appears only when the list has rows and the permission data allows
 * editing, so whichever reply arrives second decides it. RxBus events set flags that make
 * onHiddenChanged reload when the fragment is shown again.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.mainFunctionModule.currency.adapter.RelevantTeamsAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.event.RelevantTeamsEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.views.EasyUserAvatarView
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.functions.Consumer

class RelevantTeamsFragment : BaseFunctionFragment(), OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener, BookPickFragment.OnBookPickConfirmClickListener {


    /**
     * Set by a RelevantTeamsEvent and never cleared in this class, so every later show of the
     * fragment reloads both the list and the permissions.
     */
    private var isJurisdiction: Boolean = false
    /**
     * One-shot flag: onHiddenChanged clears it before reloading, so one event causes one reload.
     */
    private var isRefresh: Boolean = false


    /**
     * Stays null until initEventListener reads it from the adapter's empty view.
     */
    private var llEmptyRoot: View? = null
    private var mRelevantTeamsAdapter: RelevantTeamsAdapter? = null

    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    /**
     * Request tags that onDataSuccessed and the failure callbacks compare against; the two values
     * must differ or replies would be routed to the wrong handler.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"

    /**
     * Holds default permissions until the permission reply replaces them, so a list reply that
     * arrives first keeps iv_edit hidden until onSuccessedJurisdiction checks it again.
     */
    private var mJurisdictionData: CommonDetailsViewJurisdictionData =
        CommonDetailsViewJurisdictionData()

    private var intoType = 1


    /**
     * An empty id makes upDataList return without sending a request.
     */
    private var mId: String = ""

    /**
     * Replaced, not merged, on each list reply.
     */
    private var mDataList = ArrayList<RelevantTeamsListDataItem.Bean>()

    /**
     * Falls back to empty when the RESPONSIBLE_PERSON_ID argument is absent; it is passed to the
     * contact picker as the only preselected id.
     */
    private var mResponsiblePersonId: String = ""

    private var mTeamIds: String = ""

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(RelevantTeamsEvent::class.java).subscribe(object :
            Consumer<RelevantTeamsEvent> {
            override fun accept(relevantTeamsEvent: RelevantTeamsEvent?) {
                if (relevantTeamsEvent != null) {
                    // A jurisdiction event takes precedence, so an event with both flags set never
                    // sets isRefresh; requireView throws if the view does not exist yet.
                    if (relevantTeamsEvent.isJurisdiction) {
                        val ivEdit =
                            requireView().findViewById<ImageView>(R.id.iv_edit)
                        ivEdit.visibility = View.GONE
                        isJurisdiction = true
                    } else if (relevantTeamsEvent.isRefresh) {
                        isRefresh = true
                    }

                }

            }

        }))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // mFragmentIsDestroy stops reloads after destruction.
        if (!hidden && !mFragmentIsDestroy) {
            if (isJurisdiction) {
                upDataList()
                upJurisdictionData()
            } else if (isRefresh) {
                isRefresh = false
                upDataList()
            }

        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_relevant_teams
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With arguments present but no INTO key, getInt returns 0, not the default 1.
        intoType =
            if (arguments != null) arguments!!.getInt("INTO") else intoType
        mTeamIds = if (arguments != null) arguments!!.getString("TEAM_ID_S", "") else ""
        mId = if (arguments != null) arguments!!.getString("ID", "") else ""
        mResponsiblePersonId = if (arguments != null) arguments!!.getString(
            "RESPONSIBLE_PERSON_ID",
            ""
        ) else ""

        // The adapter must exist before initEventListener runs, because that method attaches the
        // click listener and reads the empty view from it.
        mRelevantTeamsAdapter =
            RelevantTeamsAdapter(R.layout.crm_adapter_relevant_teams)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.overScrollMode =
            View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView.adapter =
            mRelevantTeamsAdapter
        mRelevantTeamsAdapter?.setEmptyView(
            R.layout.crm_common_function_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        )
    }


    private fun upJurisdictionData() {
        mCurrencyPresenter.getSysMenuTeamPermission(
            mJurisdictionType, mId, CRMDataUtils.getSendFollowUpRecordIntoType(
                intoType
            ), mTeamIds
        )
    }

    /**
     * Both requests start only after the enter animation ends; their replies may come back in
     * either order.
     */
    override fun initAnimationEndData() {
        upDataList()
        upJurisdictionData()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Requests page 1 with a page size of 100000 in a single call; this fragment has no load-more
     * path.
     */
    fun upDataList() {
        if (TextUtils.isEmpty(
                mId
            )
        ) {
            return
        }
        mCurrencyPresenter.getRelevantTeamsListData(
            mRefreshTag,
            1,
            100000,
            intoType, mId, mTeamIds
        )
    }

    override fun initEventListener() {
        // Taps on these ids arrive in onClick.
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.iv_edit, R.id.iv_add))
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
            .setOnRefreshListener(this)
        mRelevantTeamsAdapter?.setOnItemChildClickListener(this)
        // Depends on setEmptyView having run in initView; otherwise emptyView is null and so is
        // llEmptyRoot.
        llEmptyRoot =
        mRelevantTeamsAdapter?.emptyView?.findViewById(R.id.ll_empty_root)

    }

    private fun refreshData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        mDataList = (data as? java.util.ArrayList<RelevantTeamsListDataItem.Bean>) ?: ArrayList()
        // The filtered rows for intoType are what the adapter shows, while mDataList keeps the raw
        // reply.
        val newData = CRMDataUtils.searchRelevantTeamsListData(mDataList, intoType)
        mRelevantTeamsAdapter?.setNewData(newData)
        // Made visible on every reply; the adapter decides whether the empty view itself is shown.
        llEmptyRoot?.visibility = View.VISIBLE
        val ivEdit =
            requireView().findViewById<ImageView>(R.id.iv_edit)
        // For example, three filtered rows with edit permission show the icon, and zero rows hide
        // it.
        ivEdit.visibility = if (newData != null && newData.isNotEmpty()
            && mJurisdictionData.isEditRelatedTeamsJurisdiction
        ) View.VISIBLE else View.GONE


        // With no data the header is left as it was, because setTopData(null) returns at once.
        if (mDataList.isNullOrEmpty()) {
            setTopData(null)
            return
        }
        setTopData(
            CRMDataUtils.searchRelevantTeamsResponsibilityData(
                mDataList,
                intoType
            )
        )

    }

    private fun setTopData(item: RelevantTeamsItem?) {
        // A missing item or a blank id leaves the header views hidden or unchanged.
        if (item == null || TextUtils.isEmpty(item.id)) {
            return
        }
        requireView().findViewById<TextView>(R.id.tv_name_person_in_charge).visibility =
            View.VISIBLE
        requireView().findViewById<EasyFrameLayout>(R.id.fl_name_person_in_charge).visibility =
            View.VISIBLE
        requireView().findViewById<EasyUserAvatarView>(R.id.mUserAvatar).setUserData(
            requireContext(),
            item.head
        )
        requireView().findViewById<TextView>(R.id.tv_name).text =
            CRMDataUtils.transformationNullOrEmpty(item.name)
        requireView().findViewById<TextView>(R.id.tv_department).text =
            CRMDataUtils.transformationNullOrEmpty(item.department)
        requireView().findViewById<TextView>(R.id.tv_team_role).text =
            CRMDataUtils.transformationNullOrEmpty(item.role)
        // Only the exact string "1" shows the read-write label; null or any other value shows
        // read-only.
        requireView().findViewById<TextView>(R.id.tv_jurisdiction).text =
            if ("1" == item.permission) "读写" else "只读"
    }

    private fun showPhoneCallDialog(
        phoneNum: String?,
        fixPhoneNum: String?
    ) {
        // Callers pass "" instead of null, so toString never turns a null number into text here.
        PhoneCallDialog.newInstance(context, phoneNum.toString(), fixPhoneNum.toString()).showDialog()
    }

    private fun onSuccessedJurisdiction(data: Any? = null) {
        @Suppress("UNCHECKED_CAST")
        mJurisdictionData = ModularJurisdictionUtils.getCommonDetailsViewJurisdictionData(
            CRMDataUtils.getSendFollowUpRecordIntoType(
                intoType
            ),
            data as? java.util.ArrayList<String>
        )

        // Uses the adapter's current rows, so an empty or not yet loaded list keeps the edit icon
        // hidden even with permission.
        requireView().findViewById<View>(R.id.iv_edit).visibility =
            if ((mRelevantTeamsAdapter?.data?.size
                    ?: 0) > 0 && mJurisdictionData.isEditRelatedTeamsJurisdiction
            ) View.VISIBLE else View.GONE

        // The add icon depends only on permission, not on the list size.
        requireView().findViewById<View>(R.id.iv_add).visibility =
            if (mJurisdictionData.isAddRelatedTeamsJurisdiction) View.VISIBLE else View.GONE

    }

    override fun onClick(v: View?, viewId: Int) {
        if (viewId == R.id.iv_edit) {
            // Starts the edit screen with request code 1.
            startForResult(RelevantTeamsEditFragment.newInstance(intoType, mId, mTeamIds), 1)
        } else if (viewId == R.id.iv_add) {
            //打开通讯录选择
            val fragment = BookPickFragment.newInstance(
                getString(R.string.crm_name_address_book),
                true,
                arrayListOf(mResponsiblePersonId), 0, false, false,false
            )
            // Without this listener the picker's confirm would never reach onPickConfirmClick.
            fragment?.mOnBookPickConfirmClickListener = this
            start(fragment)
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // The refresh spinner stops before the new data is applied.
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
            refreshData(data)
        } else if (tag == mJurisdictionType) {
            onSuccessedJurisdiction(data)
        }
    }

    override fun onBusinessFailed(tag: String?, code: Int, message: String?) {
        super.onBusinessFailed(tag, code, message)
        // Only list failures stop the spinner; a failed permission request leaves both icons as
        // they were.
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    override fun onRequestFailed(tag: String?, exception: CommonException?) {
        super.onRequestFailed(tag, exception)
        if (tag == mRefreshTag) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).finishRefresh()
        }
    }

    /**
     * Pull-to-refresh reloads only the list, not the permissions.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        upDataList()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the call icon is handled; position indexes the adapter's data, and a missing phone
        // field becomes an empty string.
        if (view.id == R.id.iv_call) {
            hideKeyboard()
            showPhoneCallDialog(
                mRelevantTeamsAdapter?.data?.get(position)?.mobilePhone
                    ?: "", mRelevantTeamsAdapter?.data?.get(position)?.telephone
                    ?: ""
            )
        }
    }

    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        val ids = ArrayList<String>()
        // Ids follow HashMap iteration order, not the order of selection.
        for (entry in bookSelectedMap.entries) {
            ids.add(entry.value.id.toString())
        }
        // startWithPop replaces this fragment with the add screen instead of stacking it on top.
        startWithPop(
            AddTeamFragment.newInstance(
                intoType,
                mId,
                ids,
                mTeamIds
            )
        )
    }

    companion object {

        /**
         * Puts only INTO, ID and TEAM_ID_S, so fragments built here read an empty responsible
         * person id.
         */
        fun newInstance(
            intoType: Int = 1,
            mId: String = "", teamIds: String = ""
        ): RelevantTeamsFragment {
            val args = Bundle()
            val fragment = RelevantTeamsFragment()
            args.putInt("INTO", intoType)
            args.putString("ID", mId)
            args.putString("TEAM_ID_S", teamIds)
            fragment.arguments = args
            return fragment
        }
    }
}
