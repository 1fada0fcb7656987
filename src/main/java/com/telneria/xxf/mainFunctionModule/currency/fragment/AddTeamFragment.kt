/*
 * Screen for adding members to a record's related team, where the record kind is chosen by
 * intoType (1, 2, 3, 4, 11 or 12) and the record by mId. Arguments are read in initView, and
 * initData sets the defaults: role 普通成员 and permission 只读 ("2"). Only types 2, 4 and 12 load a
 * role list through CurrencyPresenter and let the user pick a role. Both the role-list response
 * and the save response come back through onDataSuccessed and are told apart by tag. If the role
 * picker is tapped before the list has arrived, isShowTeamRolePickerView makes setListTopData open
 * the picker once the data lands.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.AppTeamRoleListRoleItem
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
import kotlinx.android.synthetic.main.crm_fragment_add_team.*

/**
 * Function:      新增 团队成员的界面
 */
class AddTeamFragment : BaseFunctionFragment() {
    // Index into typeList of the current permission, used to preselect the permission picker; it
    // is updated on every selection.
    private var mTypePosition = 0

    private var mCurrencyPresenter = CurrencyPresenter()
    // Passed as the tag of the save request and compared in onDataSuccessed, so only the save
    // response shows the toast, posts the events and pops.
    private var mSaveTag = "CRM_REQUEST_ADD_TYPE"

    // Record kind. Values 2, 4 and 12 enable the role picker. Values 1, 2, 3, 4, 11 and 12 each
    // post their own details event after saving; any other value posts only RelevantTeamsEvent.
    private var intoType = 1
    private var mId = ""
    private var data = ArrayList<String>()

    // Sent as-is with the save request; only the permission picker changes it.
    private var permission = "2" //   1:读写  2:只读
    private var typeList = ArrayList<String>()

    // 相关团队的角色
    private var selectTeamList = ArrayList<AppTeamRoleListRoleItem.Bean>()

    // 团队角色选中的名字
    private var teamRoleType: String = "2"

    // 团队 ID字符串
    private var mTeamIds = ""

    // Id of the role whose teamRoleName equals teamRoleType. It stays empty for kinds that never
    // load roles, or when no loaded role matches the name.
    private var roleId = ""

    companion object {
        /**
         * Keys written here are read back in initView; a null data list is stored as null and
         * becomes an empty list there.
         */
        fun newInstance(
            intoType: Int = 1,
            mId: String = "",
            data: ArrayList<String>? = null,
            teamIds: String = ""
        ): AddTeamFragment {
            val fragment = AddTeamFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putString("ID", mId)
            bundle.putStringArrayList("LIST", data)
            bundle.putString("TEAM_ID_S", teamIds)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_add_team
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback to the current value applies
        // only when arguments is null.
        intoType = arguments?.getInt("INTO") ?: intoType
        mId = arguments?.getString("ID") ?: ""
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        data = arguments?.getStringArrayList("LIST") ?: ArrayList()

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Overwrites the initial "2" with the role's display name, which is what the save request
        // sends; the matching roleId is filled in later by setListTopData.
        teamRoleType = "普通成员"
        formView_team_role.getRightTextView().text = "普通成员"
        formView_jurisdiction.getRightTextView().text = "只读"
        typeList.addAll(CRMDataUtils.getRelevantTeamsJurisdictionList())
        // Looks up 只读 so the permission picker opens on the entry that matches the default
        // permission "2".
        mTypePosition = CRMDataUtils.getListIndex(typeList, "只读")
        // Fetches roles right away, so the list is usually ready before the user taps the role
        // field.
        getMTeamRoleTypeList()
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.tv_determine)
        if (intoType == 2 || intoType == 4 || intoType == 12) {
            formView_team_role.getRightTextView().setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    showTeamRolePickerView()
                }
            })
        } else {
            // For other kinds the role field gets no listener and its drawables are removed, so
            // the default role cannot be changed.
            formView_team_role.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        formView_jurisdiction.getRightTextView().setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                showOptionsTypePickerView()
            }
        })
    }

    private fun getMTeamRoleTypeList() {
        // Same kinds as the click listener; every other kind never requests the role list.
        if (intoType == 2 || intoType == 4 || intoType == 12) {
            // 获取 相关团队的角色列表
            val businessTypeNo = CRMDataUtils.getBusinessTypeInt(intoType)
            mCurrencyPresenter.getAppTeamRoleListRole(businessTypeNo)
        }
    }

    // Set when the user tapped the role field before any roles were loaded; setListTopData clears
    // it and opens the picker.
    private var isShowTeamRolePickerView = false
    private var mTeamRoleTypePosition = 0

    //团队角色选择器
    private var mTeamRolePickerView: EasyOptionsPickerDialog<String>? = null
    private fun showTeamRolePickerView() {
        // With no roles yet, the list is requested again and no dialog is shown now.
        if (teamRoleTypeList.isEmpty()) {
            isShowTeamRolePickerView = true
            getMTeamRoleTypeList()
        } else {
            // The dialog is built once and reused; its listener reads teamRoleTypeList when a
            // choice is made, so a reloaded list is still indexed correctly.
            if (mTeamRolePickerView == null) {
                mTeamRolePickerView = (EasyOptionsPickerDialog.newInstance(context) as EasyOptionsPickerDialog<String>)
                mTeamRolePickerView?.setOptionsSelectListener { options1, option2, options3, view ->
                    teamRoleType = teamRoleTypeList[options1]
                    formView_team_role.getRightTextView().text = teamRoleTypeList[options1]
                    // Several roles with the same name leave the id of the last one; with no
                    // match, roleId keeps its previous value.
                    for (item in selectTeamList) {
                        if (item.teamRoleName == teamRoleType) {
                            roleId = item.id
                        }
                    }
                    mTeamRoleTypePosition = options1
                }
            }
            // The items are set again before each showing so the dialog reflects the latest list.
            mTeamRolePickerView?.setPicker(teamRoleTypeList, null, null)
            mTeamRolePickerView?.setCurrentItems(mTeamRoleTypePosition, 0, 0)
            mTeamRolePickerView?.showDialog()
        }
    }

    //权限选择器
    private var mOptionsTypePickerView: EasyOptionsPickerDialog<String>? = null
    private fun showOptionsTypePickerView() {
        if (mOptionsTypePickerView == null) {
            mOptionsTypePickerView = (EasyOptionsPickerDialog.newInstance(context) as EasyOptionsPickerDialog<String>)
            mOptionsTypePickerView?.setOptionsSelectListener { options1, option2, options3, view ->
                permission = if ("读写" == typeList[options1]) "1" else "2"
                formView_jurisdiction.getRightTextView().text = typeList[options1]
                mTypePosition = options1
            }
        }
        mOptionsTypePickerView?.setPicker(typeList, null, null)
        mOptionsTypePickerView?.setCurrentItems(mTypePosition, 0, 0)
        mOptionsTypePickerView?.showDialog()
    }

    private fun determine() {
        // Sends the current selections. roleId can still be empty, for example with kind 1 or
        // before the role list has loaded.
        mCurrencyPresenter.addRelevantTeamsListData(
            mSaveTag,
            intoType,
            mId = mId,
            data = data,
            permission = permission,
            teamId = mTeamIds,
            roleId, teamRoleType
        )
    }

    override fun onClick(v: View, viewId: Int) {
        when (viewId) {
            R.id.tv_determine -> {
                determine()
            }
        }
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // On a successful save the code shows a toast, tells the related-team list to refresh,
        // asks the matching details page to refresh only its related-teams tab, and then closes
        // this screen.
        if (tag == mSaveTag) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            RxBus.getDefault().post(RelevantTeamsEvent(true))
            // For example, intoType 3 posts ContactsDetailsEvent; a value outside the six listed
            // cases posts no details event.
            when (intoType) {
                1 ->
                    RxBus.getDefault().post(ClueDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleRelatedTeamsStr)
                    })

                2 ->
                    RxBus.getDefault().post(CustomerDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleRelatedTeamsStr)
                    })

                3 ->
                    RxBus.getDefault().post(ContactsDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleRelatedTeamsStr)
                    })

                4 ->
                    RxBus.getDefault().post(PartnerDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleRelatedTeamsStr)
                    })

                11 ->
                    RxBus.getDefault().post(BusinessOpportunityDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleRelatedTeamsStr)
                    })

                12 ->
                    RxBus.getDefault().post(ContractDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleRelatedTeamsStr)
                    })
            }

            pop()
        } else if (tag == CRMApiUrl.CRM_APP_TEAM_ROLE_LIST_ROLE) {
            setListTopData(data)
        }
    }

    private var teamRoleTypeList = ArrayList<String>()
    private fun setListTopData(data: Any?) {
        // Any response that is not an ArrayList becomes an empty list; element types are not
        // checked by this cast.
        selectTeamList = data as? ArrayList<AppTeamRoleListRoleItem.Bean> ?: arrayListOf()
        teamRoleTypeList.clear()
        for (item in selectTeamList) {
            // Entries named 负责人 are left out, so that role can never be picked here, and no roleId
            // is resolved for it.
            if ("负责人" != item.teamRoleName) {
                teamRoleTypeList.add(item.teamRoleName)
                // Resolves the id of the role already selected, including the default 普通成员 set in
                // initData.
                if (item.teamRoleName == teamRoleType) {
                    roleId = item.id
                }
            }
        }
        if (isShowTeamRolePickerView) {
            isShowTeamRolePickerView = false
            // If the loaded list is empty, the flag is still cleared and no picker opens; the next
            // tap triggers another request.
            if (teamRoleTypeList.isNotEmpty()) {
                showTeamRolePickerView()
            }
        }
    }
}
