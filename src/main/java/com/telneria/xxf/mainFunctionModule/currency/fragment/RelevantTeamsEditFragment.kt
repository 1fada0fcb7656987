/*
 * Lets the user view and edit the team attached to one CRM record. The list arrives from
 * CurrencyPresenter; the person in charge is shown in a header, and the other members fill
 * RelevantTeamsEditAdapter. Rows can be deleted, or given a new team role or permission through
 * two option pickers. A copy of the loaded rows is kept apart from the adapter's rows, and saving
 * compares the two to build the SaveRelevantTeamsItem list sent back through the presenter.
 * Requests and their results are paired by string tags routed in onDataSuccessed. intoType, read
 * from the arguments, decides how rows are parsed and matched, whether team roles are loaded, and
 * which details event follows a successful save.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.mainFunctionModule.currency.adapter.RelevantTeamsEditAdapter
import com.telneria.xxf.mainFunctionModule.currency.entry.AppTeamRoleListRoleItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsListDataPartnerItem
import com.telneria.xxf.mainFunctionModule.currency.entry.SaveRelevantTeamsItem
import com.telneria.xxf.mainFunctionModule.currency.listener.OnRelevantTeamsEditListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelevantTeamsEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_relevant_teams_edit.*

class RelevantTeamsEditFragment : BaseFunctionFragment(), OnRefreshListener, OnRelevantTeamsEditListener {
    private var isShowTeamRolePickerView = false//是否显示团队角色选择弹框
    private var mTeamRoleTypePosition = 0//团队角色cursor
    // Index preselected in the permission picker, found from the tapped row's current permission
    // label in typeList.
    private var typeListPosition = 0
    // Found inside the adapter's empty view in initEventListener, and made visible on every list
    // response.
    private var llEmptyRoot: View? = null
    private var mRelevantTeamsEditAdapter: RelevantTeamsEditAdapter? = null
    private var mTeamRolePickerView: EasyOptionsPickerDialog<String>? = null//团队角色选择弹框
    private var mOptionsTypePickerView: EasyOptionsPickerDialog<String>? = null//列表类型选择弹框

    private var mCurrencyPresenter = CurrencyPresenter()
    // These tags pair each presenter request with its branch in onDataSuccessed, onBusinessFailed
    // and onRequestFailed, so they must differ from each other and from the team role URL tag;
    // otherwise the first matching branch of the when wins.
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mSaveTag = "CRM_REQUEST_ADD_TYPE"

    private var intoType = 1
    private var mId = ""
    // Adapter position of the row whose role or permission picker was opened last. It is -1 until
    // a row is tapped, and the picker listeners write their choice into this row.
    private var lastLayoutPosition = -1

    // Baseline that save() compares the adapter's edited rows against, so it must hold objects
    // separate from the adapter's rows.
    private var originalListData = ArrayList<RelevantTeamsItem>()//列表原始数据
    private var mDataList = ArrayList<RelevantTeamsListDataItem.Bean>()

    private val typeList = ArrayList<String>()

    //团队角色数据
    private var teamRoleTypeList = ArrayList<String>()
    // Full role beans from the role list request, kept so a picked role name can be mapped back to
    // its id; teamRoleTypeList holds only the names shown in the picker.
    private var selectTeamList = ArrayList<AppTeamRoleListRoleItem.Bean>()

    private var mTeamIds = ""                 //权限id

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_relevant_teams_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These keys must match the ones written in newInstance. With no arguments bundle,
        // intoType stays 1; a bundle without the key yields getInt's default of 0.
        intoType = arguments?.getInt("INTO") ?: intoType
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        mId = arguments?.getString("ID") ?: ""

        // The third argument is true only for intoType 2, 4 and 12, the same types for which
        // getMTeamRoleTypeList loads team roles.
        mRelevantTeamsEditAdapter = RelevantTeamsEditAdapter(R.layout.crm_adapter_relevant_teams_edit, this, (intoType == 2 || intoType == 4 || intoType == 12))
        smartRecyclerView.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mRelevantTeamsEditAdapter
        mRelevantTeamsEditAdapter?.setEmptyView(R.layout.crm_common_function_empty_layout, smartRecyclerView.recyclerView)
    }

    override fun initAnimationEndData() {
        // Requests page 1 with a page size of 100000, so the whole team is expected in one
        // response; onRefresh repeats the same request.
        mCurrencyPresenter.getRelevantTeamsListData(mRefreshTag, 1, 100000, intoType, mId, mTeamIds)
    }

    override fun initData(savedInstanceState: Bundle?) {
        typeList.addAll(CRMDataUtils.getRelevantTeamsJurisdictionList())
        getMTeamRoleTypeList()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_save)
        smartRecyclerView.setOnRefreshListener(this)
        // Relies on the empty view set on the adapter in initView. If none was set, this stays
        // null and refreshData's visibility change is skipped.
        llEmptyRoot = mRelevantTeamsEditAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
    }

    companion object {

        /**
         * Writes the three argument keys read back in initView. teamIds is sent as the last
         * argument of the list request and as primaryCrmEntityId in saved items.
         */
        fun newInstance(intoType: Int = 1, mId: String = "", teamIds: String = "") =
                RelevantTeamsEditFragment().apply {
                    arguments = Bundle().apply {
                        putInt("INTO", intoType)
                        putString("ID", mId)
                        putString("TEAM_ID_S", teamIds)
                    }
                }
    }

    // Only intoType 2, 4 and 12 send this request; for other types nothing is sent,
    // teamRoleTypeList stays empty, and showTeamRolePickerView returns without showing a dialog.
    // The result comes back under CRM_APP_TEAM_ROLE_LIST_ROLE and goes to setListTopData.
    private fun getMTeamRoleTypeList() {
        if (intoType == 2 ||
                intoType == 4 ||
                intoType == 12) {
            mCurrencyPresenter.getAppTeamRoleListRole(CRMDataUtils.getBusinessTypeInt(intoType))
        }
    }

    private fun refreshData(data: Any?) {
        // For intoType 4 and 12 the rows are wrapped in a bean's data field; for every other type
        // the response is the row list itself. A null response or one of the wrong shape becomes
        // an empty list.
        val mList = if (intoType == 4 || intoType == 12) {
            (data as? RelevantTeamsListDataPartnerItem.Bean)?.data ?: ArrayList()
        } else (data as? ArrayList<RelevantTeamsListDataItem.Bean>) ?: ArrayList()

        mDataList = mList

        // CRMDataUtils maps the raw rows to RelevantTeamsItem for the adapter and the baseline,
        // while the header's person in charge is searched in the raw list.
        val realData = CRMDataUtils.searchRelevantTeamsListData(mList, intoType)
        llEmptyRoot?.visibility = View.VISIBLE
        // With an empty response, the header, the adapter rows and the baseline are left as they
        // were, because setTopData(null) returns at once.
        if (mDataList.isEmpty()) {//没有任何分配人数据
            setTopData(null)
        } else {
            setOriginalListData(realData)//原始数据
            setTopData(CRMDataUtils.searchRelevantTeamsResponsibilityData(mDataList, intoType))
            mRelevantTeamsEditAdapter?.setNewData(realData)
        }
    }

    // Builds new RelevantTeamsItem objects instead of keeping references, so the pickers' edits on
    // adapter rows do not reach the baseline. The sixth constructor argument is replaced with an
    // empty string.
    private fun setOriginalListData(mList: ArrayList<RelevantTeamsItem>) {
        originalListData.clear()
        for (bean in mList) {
            originalListData.add(
                    RelevantTeamsItem(
                            bean.id,
                            bean.userId,
                            bean.teamRole,
                            bean.head,
                            bean.name,
                            "",
                            bean.department,
                            bean.role,
                            bean.roleId,
                            bean.permission,
                            bean.mobilePhone,
                            bean.telephone
                    )
            )
        }
    }

    /**设置负责人数据*/
    private fun setTopData(item: RelevantTeamsItem?) {
        // The header is not touched for a null item or one with an empty id. context!! requires
        // the fragment to be attached when a list response arrives.
        if (item == null) return
        if (!TextUtils.isEmpty(item.id)) {
            fl_name_person_in_charge.visibility = View.VISIBLE
            mUserAvatar.setUserData(context!!, item.head)
            tv_name.text = CRMDataUtils.transformationNullOrEmpty(item.name)
            tv_department.text = CRMDataUtils.transformationNullOrEmpty(item.department)
            tv_team_role.text = CRMDataUtils.transformationNullOrEmpty(item.role)
            // Permission "1" shows as 读写 (read-write); any other value, null included, shows as 只读
            // (read-only). onJurisdictionClick uses the same rule, and the permission picker
            // reverses it.
            tv_jurisdiction.text = if ("1" == item.permission) "读写" else "只读"
        }
    }

    override fun onDeleteClick(layoutPosition: Int, data: RelevantTeamsItem?) {
        data?.run {
            // Only the adapter row is removed; save() later treats a baseline entry with no
            // matching row as deleted.
            mRelevantTeamsEditAdapter?.remove(layoutPosition)
        }
    }

    override fun onTeamRoleClick(layoutPosition: Int, data: RelevantTeamsItem?) {
        lastLayoutPosition = layoutPosition
        val role = data?.role
        // Preselects the row's current role in the picker, using the index
        // CRMDataUtils.getListIndex finds among the names in teamRoleTypeList.
        mTeamRoleTypePosition = CRMDataUtils.getListIndex(teamRoleTypeList, role)
        showTeamRolePickerView()
    }

    override fun onJurisdictionClick(layoutPosition: Int, data: RelevantTeamsItem?) {
        lastLayoutPosition = layoutPosition
        val permissionStr = if ("1" == data?.permission) "读写" else "只读"
        // The row's permission code is turned back into its label so the picker opens on the
        // current value.
        typeListPosition = CRMDataUtils.getListIndex(typeList, permissionStr)
        showOptionsTypePickerView()
    }

    private fun showTeamRolePickerView() {
        //显示弹框如果没有数据就需要请求接口
        if (teamRoleTypeList.isEmpty()) {
            // Remembers the pending request so setListTopData shows the picker once the role names
            // arrive.
            isShowTeamRolePickerView = true
            getMTeamRoleTypeList()
            return
        }

        if (mTeamRolePickerView == null) {
            // The dialog and its listener are built once and reused. The listener reads
            // lastLayoutPosition and teamRoleTypeList at the moment a choice is made, not when it
            // was created.
            mTeamRolePickerView = (EasyOptionsPickerDialog.newInstance(context) as EasyOptionsPickerDialog<String>)
            mTeamRolePickerView?.setOptionsSelectListener(OnOptionsSelectListener { option1, _, _, _ ->
                mRelevantTeamsEditAdapter?.data?.get(lastLayoutPosition)?.role = teamRoleTypeList[option1]
                //拿到选择好的团队角色，找到id然后放到数据里面就可以了
                for (item in selectTeamList) {
                    // Names are matched against every bean, including the person-in-charge role
                    // left out of the picker; with duplicate names, the last match's id wins.
                    if (item.teamRoleName == teamRoleTypeList[option1]) {
                        mRelevantTeamsEditAdapter?.data?.get(lastLayoutPosition)?.roleId = item.id
                    }
                }
                mRelevantTeamsEditAdapter?.notifyDataSetChanged()
            })
        }
        // The items are reset on every show, so a reloaded role list is used.
        mTeamRolePickerView?.setPicker(teamRoleTypeList, null, null)
        mTeamRolePickerView?.setCurrentItems(mTeamRoleTypePosition, 0, 0)

        mTeamRolePickerView?.showDialog()
    }

    private fun showOptionsTypePickerView() {
        if (mOptionsTypePickerView == null) {
            mOptionsTypePickerView = EasyOptionsPickerDialog.newInstance(context) as? EasyOptionsPickerDialog<String>//创建实例
            mOptionsTypePickerView?.setOptionsSelectListener(OnOptionsSelectListener { option1, _, _, _ ->
                if (lastLayoutPosition != -1) {
                    // Maps the label back to the stored code: 读写 becomes "1" and the other option
                    // "2". For example, picking 只读 on a row holding "1" stores "2", which save()
                    // then sees as a change.
                    val permission = if ("读写" == typeList[option1]) "1" else "2"
                    mRelevantTeamsEditAdapter?.data?.get(lastLayoutPosition)?.permission = permission
                    //刷新界面
                    mRelevantTeamsEditAdapter?.notifyDataSetChanged()
                }
            })
        }

        mOptionsTypePickerView?.setPicker(typeList, null, null)
        mOptionsTypePickerView?.setCurrentItems(typeListPosition, 0, 0)

        mOptionsTypePickerView?.showDialog()
    }

    private fun save() {
        // With no baseline rows there is nothing to compare, so the screen reports success and
        // closes without sending a save request.
        if (originalListData.size <= 0) {
            ToastUtil.show(getString(R.string.crm_name_saved_successfully))
            pop()
            return
        }
        val mSaveList = ArrayList<SaveRelevantTeamsItem>()
        val matchedItems = ArrayList<RelevantTeamsItem>()
        // Only baseline entries produce save entries, so an adapter row with no baseline
        // counterpart is never sent. If the adapter is null, an empty list is still sent.
        mRelevantTeamsEditAdapter?.data?.run {
            for (oldBean in originalListData) {
                if (intoType == 2) {
                    var currentItem: RelevantTeamsItem? = null
                    for (editBean in this) {
                        // For intoType 2, rows are paired by userId. The scan keeps the last
                        // unpaired row with that userId, and the identity check on matchedItems
                        // stops one edited row from being paired with two baseline entries.
                        if (oldBean.userId == editBean.userId && matchedItems.none { it === editBean }) {
                            currentItem = editBean
                        }
                    }
                    // The isEmpty check is true whenever currentItem is null, so this branch runs
                    // exactly when no row matched, meaning the row was deleted. The entry then
                    // carries the baseline values with isDefault = 1.
                    if (currentItem == null && TextUtils.isEmpty(currentItem?.id)) {
                        mSaveList.add(
                                SaveRelevantTeamsItem(
                                        id = oldBean.id,
                                        userId = oldBean.userId,
                                        relevantRelationshipId = oldBean.id,
                                        isDefault = 1,
                                        permission = oldBean.permission,
                                        primaryCrmEntityId = mTeamIds,
                                        postId = oldBean.roleId,
                                        plateBox = oldBean.head,
                                        deptName = oldBean.department,
                                        officePhone = oldBean.mobilePhone,
                                        postName = oldBean.role,
                                        teamRole = oldBean.teamRole,
                                        phone = oldBean.telephone,
                                        name = oldBean.name
                                )
                        )
                    } else {
                        // A matched row is sent only if its permission or roleId differs from the
                        // baseline. It then carries the edited values with isDefault = 0, while id
                        // and relevantRelationshipId keep the baseline id; unchanged rows add
                        // nothing.
                        if (oldBean.permission != currentItem?.permission ||
                                oldBean.roleId != currentItem?.roleId) {
                            //删除
                            mSaveList.add(
                                    SaveRelevantTeamsItem(
                                            id = oldBean.id,
                                            userId = oldBean.userId,
                                            relevantRelationshipId = oldBean.id,
                                            isDefault = 0,
                                            permission = currentItem?.permission,
                                            primaryCrmEntityId = mTeamIds,
                                            postId = currentItem?.roleId,
                                            plateBox = currentItem?.head,
                                            deptName = currentItem?.department,
                                            officePhone = currentItem?.mobilePhone,
                                            postName = currentItem?.role,
                                            teamRole = currentItem?.teamRole,
                                            phone = currentItem?.telephone,
                                            name = currentItem?.name
                                    )
                            )
                        }
                    }
                    // Records the matched row so no later original entry can match the
                    // same row.
                    currentItem?.let { matchedItems.add(it) }
                } else {
                    var currentItem: RelevantTeamsItem? = null
                    for (editBean in this) {
                        // Other types pair rows by id, using the same last-unpaired-match rule as
                        // the userId branch.
                        if (oldBean.id == editBean.id && matchedItems.none { it === editBean }) {
                            currentItem = editBean
                        }
                    }
                    // As in the userId branch, this runs only when no row matched the baseline id,
                    // and it sends the baseline values with isDefault = 1.
                    if (currentItem == null && TextUtils.isEmpty(currentItem?.id)) {
//                保存一个新的值
                        mSaveList.add(
                                SaveRelevantTeamsItem(
                                        id = oldBean.id,
                                        userId = oldBean.userId,
                                        relevantRelationshipId = oldBean.id,
                                        isDefault = 1,
                                        permission = oldBean.permission,
                                        primaryCrmEntityId = mTeamIds,
                                        postId = oldBean.roleId,
                                        plateBox = oldBean.head,
                                        deptName = oldBean.department,
                                        officePhone = oldBean.mobilePhone,
                                        postName = oldBean.role,
                                        teamRole = oldBean.teamRole,
                                        phone = oldBean.telephone,
                                        name = oldBean.name
                                )
                        )
                    } else {
                        // A roleId change counts only for intoType 4 and 12; for 1, 3 and 11 only
                        // a permission change sends the row. For example, with intoType 1, a
                        // changed roleId and an unchanged permission add nothing.
                        if (oldBean.permission != currentItem?.permission ||
                                (oldBean.roleId != currentItem?.roleId &&
                                        (intoType == 4 || intoType == 12))) {
                            //删除之前的值，保存一个新的值
                            mSaveList.add(
                                    SaveRelevantTeamsItem(
                                            id = oldBean.id,
                                            userId = oldBean.userId,
                                            relevantRelationshipId = oldBean.id,
                                            isDefault = 0,
                                            permission = currentItem?.permission,
                                            primaryCrmEntityId = mTeamIds,
                                            postId = currentItem?.roleId,
                                            plateBox = currentItem?.head,
                                            deptName = currentItem?.department,
                                            officePhone = currentItem?.mobilePhone,
                                            postName = currentItem?.role,
                                            teamRole = currentItem?.teamRole,
                                            phone = currentItem?.telephone,
                                            name = currentItem?.name
                                    )
                            )
                        }
                    }
                    // Records the matched row for the same reason as the userId branch.
                    currentItem?.let { matchedItems.add(it) }
                }
            }
        }
        // The request is sent even when mSaveList is empty because nothing was edited; the reply
        // comes back under mSaveTag.
        mCurrencyPresenter.saveRelevantTeamsListData(mSaveTag, intoType, mId, mSaveList)
    }

    /**   设置团队角色数据
     * @param data 团队角色数据*/
    private fun setListTopData(data: Any? = null) {
        // Any response that is not the expected list is treated as empty role data, which also
        // clears the picker names.
        selectTeamList = (data as? ArrayList<AppTeamRoleListRoleItem.Bean>)
                ?: ArrayList()
        teamRoleTypeList.clear()
        //筛选tean数据,不显示负责人数据
        for (item in selectTeamList) {
            // 负责人 (person in charge) is left out of the choices because that person is shown in
            // the header; it stays in selectTeamList for the id lookup.
            if (item.teamRoleName != "负责人") {
                teamRoleTypeList.add(item.teamRoleName)
            }
        }
        // Reopens the picker only when a tap asked for it before the names had loaded. The flag is
        // cleared first, so an empty result does not trigger another request.
        if (isShowTeamRolePickerView) {
            isShowTeamRolePickerView = false
            if (teamRoleTypeList.isNotEmpty()) showTeamRolePickerView()
        }
    }

    override fun onClick(view: View?, viewId: Int) {
        when (viewId) {
            R.id.tv_save -> save()
        }
    }

    override fun onDataSuccessed(type: String?, obj: Any?) {
        when (type) {
            // Stops the pull-to-refresh indicator before the rows are applied, on the first load
            // and on later refreshes.
            mRefreshTag -> {
                smartRecyclerView.finishRefresh()
                refreshData(obj)
            }
            // RelevantTeamsEvent is posted for every type. A second, type-specific details event
            // follows only for intoType 1, 2, 3, 4, 11 and 12, each with isJurisdiction set.
            mSaveTag -> {
                ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                val event = RelevantTeamsEvent()
                event.isJurisdiction = true
                RxBus.getDefault().post(event)
                when (intoType) {
                    1 -> {
                        val event = ClueDetailsEvent()
                        event.isJurisdiction = true
                        RxBus.getDefault().post(event)
                    }
                    2 -> {
                        val event = CustomerDetailsEvent()
                        event.isJurisdiction = true
                        RxBus.getDefault().post(event)
                    }
                    3 -> {
                        val event = ContactsDetailsEvent()
                        event.isJurisdiction = true
                        RxBus.getDefault().post(event)
                    }
                    4 -> {
                        val event = PartnerDetailsEvent()
                        event.isJurisdiction = true
                        RxBus.getDefault().post(event)
                    }
                    11 -> {
                        val event = BusinessOpportunityDetailsEvent()
                        event.isJurisdiction = true
                        RxBus.getDefault().post(event)
                    }
                    12 -> {
                        val event = ContractDetailsEvent()
                        event.isJurisdiction = true
                        RxBus.getDefault().post(event)
                    }
                }
                // The screen closes after a successful save whatever intoType is.
                pop()
            }
            // Role names for the picker arrive here, answering the request made in
            // getMTeamRoleTypeList.
            CRMApiUrl.CRM_APP_TEAM_ROLE_LIST_ROLE -> setListTopData(obj)
        }
    }

    override fun onBusinessFailed(type: String?, code: Int, msg: String?) {
        super.onBusinessFailed(type, code, msg)
        when (type) {
            // A failure only ends the refresh indicator; after a failed save the screen stays open
            // and the edited rows are unchanged.
            mRefreshTag -> smartRecyclerView.finishRefresh()
        }
    }

    override fun onRequestFailed(type: String?, exception: CommonException?) {
        super.onRequestFailed(type, exception)
        when (type) {
            mRefreshTag -> smartRecyclerView.finishRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the whole list. When rows come back, refreshData replaces the adapter rows and
        // the baseline, so unsaved edits are lost.
        mCurrencyPresenter.getRelevantTeamsListData(mRefreshTag, 1, 100000, intoType, mId, mTeamIds)
    }
}
