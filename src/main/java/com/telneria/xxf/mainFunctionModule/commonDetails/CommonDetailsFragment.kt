/*
 * Builds a record detail screen: a toolbar, an optional top view, a tab strip over a ViewPager of
 * child fragments, an optional team tab row and a bottom action bar, each inflated lazily from a
 * ViewStub. Subclasses supply the ids, names, tabs, fragments and bottom actions through open
 * getters, then call the inflate methods once their data is loaded. The default tab list reads
 * mCommonDetailsViewJurisdictionData, so setDetailsViewJurisdiction must run before
 * inflateVsCommonTabView for permission-filtered tabs. Tab titles from the companion object are
 * the keys that link mTabLayoutList to mFragment, which lets upRelevantDetailedInformation route
 * data, empty checks or refreshes to the page with a given title. Bottom and "more" actions all
 * pass through onBottomTabLayoutClick, which dispatches on the label text. The principal user list
 * set by subclasses drives the team row, follow-up team choice and person-in-charge changes.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.BottomMoreListDialog
import com.telneria.xxf.dialog.ClueDetailsAssignThisLeadDialog
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.PhoneCallDialog
import com.telneria.xxf.dialog.SelectResponsibleTeamDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBottomMoreListDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.dialog.listener.OnSelectResponsibleTeamDialogListener
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueConversionFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsBottomTabLayoutAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.commonDetails.listener.OnCommonDetailsListener
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.currency.fragment.ChangeThePersonInChargeFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SendFollowUpRecordFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionBaseData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.crm_fragment_common_details.*
import me.yokeyword.fragmentation.ISupportFragment

/**
 * Abstract base for detail screens; it implements OnRefreshListener so the pull-to-refresh layout
 * calls onRefresh, and subclasses override the open getters and hooks below instead of touching
 * the views directly.
 */
abstract class CommonDetailsFragment : BaseFunctionFragment(), OnRefreshListener {

    open fun getTitleString(): String = "详情"
    /**
     * Passed unchanged to the follow-up and change-person screens.
     */
    open fun getModuleType(): Int = 0
    /**
     * With the default empty id, the follow-up, change-person and conversion actions return
     * without navigating.
     */
    open fun getDetailsId(): String = ""
    open fun getDetailsName(): String = ""
    open fun getDetailsPhoneNum(): String = ""
    open fun getDetailsFixPhoneNum(): String = ""
    open fun getDetailsCompanyName(): String = ""

    /**
     * The default returns an empty LinearLayout, so inflateVsCommonTopView always adds a child
     * unless a subclass returns null.
     */
    open fun addTopView(): View? {
        return LinearLayout(context)
    }

    /**
     * Passes the current permission data and all fifteen tab titles to CRMDataUtils, and the list
     * it returns becomes mTabLayoutList in page order.
     */
    open fun getTabLayoutList(): ArrayList<String> {
        return CRMDataUtils.getCommonDetailsTabLayoutList(
            mCommonDetailsViewJurisdictionData,
            mTabTitleEssentialInformationStr,
            mTabTitleFollowUpRecordStr,
            mTabTitleRelatedTeamsStr,
            mTabTitleContactsStr,
            mTabTitleStatementStr,
            mTabTitleBusinessInformationStr,
            mTabTitleCommissionDistributionRecordStr,
            mTabTitleContractStr,
            mTabTitleProductStr,
            mTabTitleBusinessOpportunityStr,
            mTabTitlePartnerStr,
            mTabTitleCustomersStr,
            mTabTitleBillingEntityStr,
            mTabTitleApprovalInformationStr,
            mTabTitleOperationLogStr
        )
    }

    /**
     * Reads mTabLayoutList, so it must run after that list is assigned; inflateVsCommonTabView
     * keeps this order. The returned map is keyed by tab title.
     */
    open fun getFragmentList(): HashMap<String, Fragment> {
        return CRMDataUtils.getCommonDetailsTabFragmentList(
            mTabLayoutList,
            mTabTitleEssentialInformationStr,
            mTabTitleFollowUpRecordStr,
            mTabTitleRelatedTeamsStr,
            mTabTitleContactsStr,
            mTabTitleStatementStr,
            mTabTitleBusinessInformationStr,
            mTabTitleCommissionDistributionRecordStr,
            mTabTitleContractStr,
            mTabTitleProductStr,
            mTabTitleBusinessOpportunityStr,
            mTabTitlePartnerStr,
            mTabTitleCustomersStr,
            mTabTitleBillingEntityStr,
            mTabTitleApprovalInformationStr,
            mTabTitleOperationLogStr
        )
    }

    /**
     * An empty list means inflateVsCommonBottomTableView never inflates the bottom bar.
     */
    open fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> {
        return ArrayList()
    }

    /**
     * Resolves a tab title and forwards the request to that tab's fragment. The title comes from
     * bean.stringType if a bean is given, else from stringType, else from mTabLayoutList at
     * position, which must then be a valid index. Example: bean null, stringType "" and position 2
     * resolve to mTabLayoutList[2].
     */
    open fun upRelevantDetailedInformation(bean: RelevantDetailedInformationUpDataItem? = null, position: Int? = 0, stringType: String? = "", checkEmpty: Boolean? = false, upData: Boolean? = false) {
        // Late callers after destruction return here, so no child fragment is touched.
        if (mFragmentIsDestroy) {
            return
        }
        // The list is empty until inflateVsCommonTabView has run, and this return also keeps the
        // position lookup below from indexing an empty list.
        if (mTabLayoutList.isEmpty()) {
            return
        }
        var type = stringType
        if (bean != null) {
            type = bean.stringType
        } else if (type.isNullOrBlank()) {
            type = mTabLayoutList[position ?: 0]
        }
        if (type.isNullOrBlank()) {
            return
        }
        // The basic-information tab only receives bean.valueList, and only when it is non-empty;
        // checkEmpty and upData are ignored for it.
        if (type == mTabTitleEssentialInformationStr) {
            val fragment = mFragment[type]
            if (fragment is CommonDetailsBasicFragment && !bean?.valueList.isNullOrEmpty()) {
                fragment.upData(this, bean?.valueList)
            }
        } else {
            val fragment = mFragment[type]
            // Other tabs are reached only if their fragment implements OnCommonDetailsListener;
            // otherwise the call is dropped.
            if (fragment is OnCommonDetailsListener) {
                upRelevantDetailedInformation(fragment, bean, checkEmpty, upData)
            }
        }
    }

    /**
     * Performs exactly one action, by priority: checkEmpty first, then upData, then pushing the
     * bean. Example: checkEmpty true with a bean still only runs checkEmptyDataList. A null
     * listener does nothing.
     */
    private fun upRelevantDetailedInformation(listener: OnCommonDetailsListener? = null, bean: RelevantDetailedInformationUpDataItem? = null, checkEmpty: Boolean? = false, upData: Boolean? = false) {
        if (listener != null) {
            if (checkEmpty == true) {
                listener.checkEmptyDataList()
            } else if (upData == true) {
                listener.refreshListData()
            } else if (bean != null) {
                listener.upData(this, bean)
            }
        }
    }

    private var mCommonDetailsBottomTabLayoutAdapter: CommonDetailsBottomTabLayoutAdapter? = null       //详情底部TabViewAdapter
    private var mCommonDetailsAdapter: CommonDetailsAdapter? = null                                    //详情TabViewAdapter

    /**
     * Replaced as a whole by setPrincipalUserList. Its size decides whether the team row shows and
     * which follow-up path is taken.
     */
    private var principalUserList = ArrayList<ChangeThePersonInChargeItem>()                           //负责人列表

    /**
     * Each of these holds the view returned by a ViewStub; null means not inflated yet. A ViewStub
     * can be inflated only once, so the inflate methods check these before inflating.
     */
    protected var mVsCommonTopView: View? = null
    protected var mVsCommonTabView: View? = null
    private var mVsCommonTeamTabView: View? = null       //负责人团队数大于1才显示
    private var mVsCommonBottomTableView: View? = null

    /**
     * Titles in page order; each one is also a key into mFragment.
     */
    protected var mTabLayoutList: ArrayList<String> = ArrayList()
    protected var mFragment: HashMap<String, Fragment> = HashMap()
    /**
     * Current pager page, updated on page selection and reset to 0 when the tabs are rebuilt.
     */
    protected var mVpCommonPosition: Int = 0

    /**
     * Cleared each time showClueDetailsAssignThisLeadDialog shows the dialog.
     */
    protected var isShowClueDetailsAssignThisLeadDialog: Boolean = false
    protected var mSelectResponsibleTeamDialog: SelectResponsibleTeamDialog? = null
    protected var mClueDetailsAssignThisLeadDialog: ClueDetailsAssignThisLeadDialog? = null

    private var mOptionsTypePickerView: EasyOptionsPickerDialog<String>? = null                        //公用的筛选
    /**
     * Kept in a field so the picker listener, set only once, resolves the chosen index against the
     * latest list.
     */
    private var mOptionsTypeList: ArrayList<String>? = null

    /**
     * Fragments in tab order for the pager adapter. Titles without a fragment in mFragment are
     * skipped, so this list can be shorter than mTabLayoutList.
     */
    protected val mFragments = ArrayList<Fragment>()

    protected var isRxBusUpData: Boolean = false
    protected var isRxBusJurisdiction: Boolean = false
    protected var isRxBusPop: Boolean = false

    protected var mJurisdictionType: String = "CRM_REQUEST_JURISDICTION_TYPE"   //详情权限类型
    /**
     * Starts as a default instance and is replaced by setDetailsViewJurisdiction;
     * getTabLayoutList, initCommonButView and showBottomMoreListDialog read it.
     */
    protected var mCommonDetailsViewJurisdictionData: CommonDetailsViewJurisdictionData = CommonDetailsViewJurisdictionData()

    protected var isRxBusRelevantRefresh: Boolean = false
    protected var mRxBusRelevantRefreshTypeList = ArrayList<String>()   //需要刷新当前页面的类型

    /**
     * Titles are shared by every instance and set once when the class loads. Because they serve as
     * map keys, two equal titles would collapse into one mFragment entry.
     */
    companion object {

        //详情tab标题
        var mTabTitleEssentialInformationStr = UIUtils.getString(R.string.crm_name_essential_information)
        var mTabTitleFollowUpRecordStr = UIUtils.getString(R.string.crm_name_follow_up_record)
        var mTabTitleRelatedTeamsStr = UIUtils.getString(R.string.crm_name_related_teams)
        var mTabTitleContactsStr = CRMDataUtils.getModuleName(3)
        var mTabTitleStatementStr = UIUtils.getString(R.string.crm_name_statement)
        var mTabTitleBusinessInformationStr = UIUtils.getString(R.string.crm_name_business_information)
        var mTabTitleCommissionDistributionRecordStr = UIUtils.getString(R.string.crm_name_commission_distribution_record)

        var mTabTitleContractStr = CRMDataUtils.getModuleName(12)
        var mTabTitleProductStr = CRMDataUtils.getModuleName(13)
        var mTabTitleBusinessOpportunityStr = CRMDataUtils.getModuleName(11)
        var mTabTitlePartnerStr = CRMDataUtils.getModuleName(4)
        var mTabTitleCustomersStr = CRMDataUtils.getModuleName(2)
        var mTabTitleBillingEntityStr = UIUtils.getString(R.string.crm_name_invoicing_entity)
        var mTabTitleOperationLogStr = UIUtils.getString(R.string.crm_name_operation_log)
        var mTabTitleApprovalInformationStr = UIUtils.getString(R.string.crm_name_approval_information)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The module-based titles are read again on each view creation, so every new view uses the
        // current result of getModuleName rather than the one from class load.
        mTabTitleContactsStr = CRMDataUtils.getModuleName(3)
        mTabTitleContractStr = CRMDataUtils.getModuleName(12)
        mTabTitleProductStr = CRMDataUtils.getModuleName(13)
        mTabTitleBusinessOpportunityStr = CRMDataUtils.getModuleName(11)
        mTabTitlePartnerStr = CRMDataUtils.getModuleName(4)
        mTabTitleCustomersStr = CRMDataUtils.getModuleName(2)
        crm_toolbar.rightImageView?.visibility = View.GONE
        crm_toolbar.rightTextView?.visibility = View.GONE
        // The empty layout stays visible until inflateVsCommonTabView calls hintDetailsNullLayout.
        view_details_null_layout.visibility = View.VISIBLE                                            //默认显示空布局

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 初始化点击监听器
     */
    override fun initEventListener() {
        // Pull-to-refresh calls onRefresh on this fragment.
        refreshLayout?.setOnRefreshListener(this)
        setClickListeners(R.id.crm_btn_back,
                                 R.id.tv_edit,
                                 R.id.tv_submit)
    }

    open fun initCommonButView() {
        crm_toolbar.setTitle(getTitleString())                                                                 //设置标题
        // The edit icon needs both the subclass's consent and edit permission in the current
        // permission data.
        crm_toolbar.rightImageView?.visibility = if (showRightImageView() && mCommonDetailsViewJurisdictionData.isEditJurisdiction) View.VISIBLE else View.GONE    //设置编辑
        crm_toolbar.rightTextView?.visibility = if (showRightTextView()) View.VISIBLE else View.GONE    //设置右Txt
    }

    open fun showRightImageView(): Boolean {
        return true
    }

    open fun showRightTextView(): Boolean {
        return false
    }

    /**
     * The null check keeps the stub from being inflated twice. The subclass view is placed in
     * ll_common_top_view, which exists only after the stub is inflated.
     */
    protected fun inflateVsCommonTopView() {
        if (mVsCommonTopView == null) {
            mVsCommonTopView = (findViewById(R.id.vs_common_top_view) as ViewStub).inflate()
            addTopView()?.let {
                ll_common_top_view.addView(it)              //子类添加topView
            }
        }
    }

    /**
     * Safe to call again after new data arrives. The first call inflates the stub and wires the
     * adapter and listeners; later calls reuse the adapter with the rebuilt lists and jump back to
     * the first page.
     */
    protected fun inflateVsCommonTabView() {
        initCommonButView()
        hintDetailsNullLayout()
        mTabLayoutList = getTabLayoutList()                 //子类添加Tab数据
        mFragment = getFragmentList()                       //子类添加Fragment数据
        // 清空列表重新加入
        mFragments.clear()
        for (item in mTabLayoutList) {
            val fragment = mFragment[item]
            if (fragment != null) {
                mFragments.add(fragment)
            }
        }
        if (mVsCommonTabView == null) {
            mVsCommonTabView = (findViewById(R.id.vs_common_tab_view) as ViewStub).inflate()
            // Setting the limit to the tab count keeps every page's fragment alive, so the
            // mFragment entries stay attached for upRelevantDetailedInformation.
            vp_common.offscreenPageLimit = mTabLayoutList.size
            mCommonDetailsAdapter = CommonDetailsAdapter(childFragmentManager, mTabLayoutList, mFragments)
            vp_common.adapter = mCommonDetailsAdapter
            tb_common.setViewPager(vp_common)

            // 标签点击
            tb_common.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                }

                override fun onTabReselect(position: Int) {
                }
            })

            vp_common.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Stores the page before notifying the subclass, so hooks that read
                // mVpCommonPosition see the new value.
                override fun onPageSelected(position: Int) {
                    mVpCommonPosition = position
                    onViewPageChangeListener(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            vp_common.offscreenPageLimit = mTabLayoutList.size
            mCommonDetailsAdapter?.updateList(mFragments, mTabLayoutList)
            tb_common.notifyDataSetChanged()
            mVpCommonPosition = 0
            vp_common?.currentItem = mVpCommonPosition
        }
    }

    /**
     * By default, asks the newly selected page to check whether its list is empty.
     */
    open fun onViewPageChangeListener(position: Int){
        upRelevantDetailedInformation(position = position, checkEmpty = true)
    }

    /**
     * Shows a row with one tab per principal only when there are more than one; with zero or one,
     * an inflated row is hidden. On the first call the visibility line does nothing because
     * nothing is inflated yet; the stub is then inflated and its tab listener attached once.
     */
    protected fun inflateVsCommonTeamTabView(position: Int) {
        if (mFragmentIsDestroy) {
            return
        }
        if (principalUserList.size > 1) {
            mVsCommonTeamTabView?.visibility = View.VISIBLE
            if (mVsCommonTeamTabView == null) {
                mVsCommonTeamTabView = (findViewById(R.id.vs_common_team_tab_view) as ViewStub).inflate()
                tb_customer_details_relevant.setOnTabSelectListener(object : OnTabSelectListener {               // menu tab 点击事件
                    override fun onTabSelect(tabIndex: Int) {
                        onCommonTeamTabChangeListener(tabIndex)
                    }

                    override fun onTabReselect(tabIndex: Int) {
                    }

                })
            }
            tb_customer_details_relevant?.let {
                // The labels are rebuilt on every call from userName plus a fixed suffix, so they
                // follow the current principalUserList.
                val onTabelList = ArrayList<String>()
                principalUserList.forEach {
                    onTabelList.add(it.userName + "的团队")
                }
                tb_customer_details_relevant.upTabData(onTabelList, position)
            }
        } else {
            mVsCommonTeamTabView?.visibility = View.GONE
        }
    }

    /**
     * Receives the index of the tapped team tab, which matches the principal's index in
     * principalUserList.
     */
    open fun onCommonTeamTabChangeListener(tabIndex: Int){
    }

    /**
     * Sizes the grid's span count to the item count, so all actions fit in one row; three items
     * give three columns. The stub is inflated only on a call that has items. Once inflated, an
     * empty list clears the adapter but leaves the bar in place.
     */
    protected fun inflateVsCommonBottomTableView() {
        val bottomTableList = getBottomTableList()
        if (mVsCommonBottomTableView == null) {
            if (bottomTableList.size > 0) {
                mVsCommonBottomTableView = (findViewById(R.id.vs_common_bottom_table_view) as ViewStub).inflate()
                mCommonDetailsBottomTabLayoutAdapter = CommonDetailsBottomTabLayoutAdapter(R.layout.crm_adapter_common_details_bottom_tab_layout, bottomTableList)
                rv_common_bottom_table.layoutManager = GridLayoutManager(context, bottomTableList.size)
                rv_common_bottom_table.adapter = mCommonDetailsBottomTabLayoutAdapter
                mCommonDetailsBottomTabLayoutAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.cl_root -> {
                            // Passes the tapped item's title to the label dispatch; the !! relies
                            // on the adapter created just above.
                            onBottomTabLayoutClick(mCommonDetailsBottomTabLayoutAdapter!!.data[position].title)
                        }
                    }
                }
            }
        } else {
            if (bottomTableList.size > 0) {
                rv_common_bottom_table.layoutManager = GridLayoutManager(context, bottomTableList.size)
                mCommonDetailsBottomTabLayoutAdapter?.setNewData(bottomTableList)
            } else {
                mCommonDetailsBottomTabLayoutAdapter?.setNewData(null)
            }
        }
    }

    protected fun showBottomMoreListDialog() {
        // Does nothing without "more" entries. A picked entry goes through onBottomTabLayoutClick,
        // so "more" items share the bottom bar's dispatch.
        if (mCommonDetailsViewJurisdictionData.mMoreList != null && mCommonDetailsViewJurisdictionData.mMoreList.isNotEmpty()) {
            BottomMoreListDialog.newInstance(context)?.setOnBottomMoreDialogListener(context, mCommonDetailsViewJurisdictionData.mMoreList, object : OnBottomMoreListDialogListener {
                override fun onItemClick(string: String) {
                    onBottomTabLayoutClick(string)
                }
            })?.showDialog()
        }
    }

    /**
     * Dispatches on the exact label text, so labels from getBottomTableList or the "more" list
     * must match these literals. For follow-up, zero principals start the screen with an empty
     * team id, one principal uses that principal's teamId, and two or more open the team selection
     * dialog. Unmatched labels go to onBottomTabLayoutChildrenClick.
     */
    open fun onBottomTabLayoutClick(string: String) {
        when (string) {
            "打电话"         //打电话
            -> showPhoneCallDialog(getDetailsPhoneNum(), getDetailsFixPhoneNum())
            "写跟进"//写跟进
            -> if (principalUserList.isEmpty() || principalUserList.size == 1) {
                if (principalUserList.size == 1) {
                    onWriteFollowUpClick(getModuleType(), getDetailsName(), getDetailsId(), null, principalUserList[0].teamId)
                } else {
                    onWriteFollowUpClick(getModuleType(), getDetailsName(), getDetailsId(), null, "")
                }
            } else {
                showSelectResponsibleTeamDialog()
            }
            "转化"//转化
            -> onConversionClick(getDetailsId(), getDetailsCompanyName(), null)
            "更换负责人"//更换负责人
            -> onChangePersonInChargeClick(getModuleType(), getDetailsId(), null)
            "更多"//更多
            -> showBottomMoreListDialog()
            else -> {
                onBottomTabLayoutChildrenClick(string)
            }
        }
    }

    //写跟进（必传分配团队id）
    open fun onWriteFollowUpClick(into: Int, name: String, id: String, parentFragment: BaseMainFragment?, teamIds: String) {
        // An empty id stops navigation. A non-null parentFragment starts the screen on that
        // fragment's stack instead of this one; calls in this class pass null.
        if (TextUtils.isEmpty(id)) {
            return
        }
        if (parentFragment != null) {
            parentFragment.start(SendFollowUpRecordFragment.newInstance(into, name, id, teamIds))
        } else {
            start(SendFollowUpRecordFragment.newInstance(into, name, id, teamIds))
        }
    }

    /**
     * Offers only principals whose permission is 1. The dialog is built once and reused, with its
     * list refreshed on each show. If context is null on the first call, no dialog is created and
     * the show call does nothing.
     */
    private fun showSelectResponsibleTeamDialog() {
        if (principalUserList.isEmpty()) {
            return
        }
        val list = ArrayList<ChangeThePersonInChargeItem>()
        principalUserList.forEach {
            if (it.permission == 1) {
                list.add(it)
            }
        }
        if (mSelectResponsibleTeamDialog == null) {
            context?.let { context ->
                mSelectResponsibleTeamDialog = SelectResponsibleTeamDialog.newInstance(context)
                        ?.init(context, object : OnSelectResponsibleTeamDialogListener {
                            override fun onQuickCreationClick(teamIds: String?) {
                                onWriteFollowUpClick(getModuleType(), getDetailsName(), getDetailsId(), null, teamIds ?: "")
                            }
                        })?.upListData(list)
            }
        } else {
            mSelectResponsibleTeamDialog?.upListData(list)
        }
        mSelectResponsibleTeamDialog?.showDialog()
    }

    // 更换负责人
    open fun onChangePersonInChargeClick(into: Int, id: String, parentFragment: BaseMainFragment?) {
        // Needs both an id and at least one principal; the principals travel to the next screen as
        // a Gson JSON string.
        if (TextUtils.isEmpty(id)) {
            return
        }
        if (principalUserList.isEmpty()) {
            return
        }
        if (parentFragment != null) {
            parentFragment.start(ChangeThePersonInChargeFragment.newInstance(into, id, Gson().toJson(principalUserList)))
        } else {
            start(ChangeThePersonInChargeFragment.newInstance(into, id, Gson().toJson(principalUserList)))
        }
    }

    // 转化
    open fun onConversionClick(id: String? = "", name: String? = "", parentFragment: BaseMainFragment? = null) {
        // Only an empty or null id stops navigation; a null or empty name is passed on as is.
        if (TextUtils.isEmpty(id)) {
            return
        }
        if (parentFragment != null) {
            parentFragment.start(ClueConversionFragment.newInstance(id, name))
        } else {
            start(ClueConversionFragment.newInstance(id, name))
        }
    }

    open fun onBottomTabLayoutChildrenClick(string: String) {
    }

    /**
     * 打客户联系人电话dialog
     */
    open fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {
        // Kotlin's toString on a null number gives the text "null", which is what reaches the
        // dialog.
        PhoneCallDialog.newInstance(context, phoneNum.toString(), fixPhoneNum.toString())
            .showDialog()
    }

    protected fun showClueDetailsAssignThisLeadDialog() {
        // Built once with both buttons forwarding to the open hooks below, then reused on later
        // calls.
        if (mClueDetailsAssignThisLeadDialog == null) {
            mClueDetailsAssignThisLeadDialog =
                ClueDetailsAssignThisLeadDialog
                    .newInstance(context)
                    ?.onSetPersonInChargeClickListener(View.OnClickListener {
                        onSetPersonInChargeClick()
                    })
                    ?.onSureListener(View.OnClickListener {
                        onClueDetailsAssignThisLeadDialogSureClick()
                    })
        }
        mClueDetailsAssignThisLeadDialog?.showDialog()
        isShowClueDetailsAssignThisLeadDialog = false
    }

    open fun onClueDetailsAssignThisLeadDialogSureClick() {

    }

    open fun onSetPersonInChargeClick() {
    }

    protected fun hintDetailsNullLayout() {
        // Only hides the empty layout; nothing here shows it again.
        view_details_null_layout.visibility = View.GONE
    }

    protected fun setPrincipalUserList(list: ArrayList<ChangeThePersonInChargeItem>?) {
        // A null list keeps the previous one; a non-null list is stored by reference, not copied.
        if (list != null) {
            principalUserList = list
        }
    }

    protected fun getPrincipalUserList(): ArrayList<ChangeThePersonInChargeItem>? {
        return principalUserList
    }

    protected fun setVpCommonCurrentItem(index: Int) {
        // Negative indexes are ignored, and any exception from the pager is logged instead of
        // thrown.
        if (index >= 0) {
            try {
                vp_common?.currentItem = index
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    protected fun showClickMoreDeleteDialog(content: String) {
        SimpleTwoButtonDialog.newInstance(context)
            .setNoTitle()
            .setContentText(content)
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    // The dialog is dismissed before the subclass hook runs.
                    dialog?.dismissDialog()
                    onClickMoreDeleteDialogClick()
                }
            })
            .showDialog()
    }

    open fun onClickMoreDeleteDialogClick() {
    }

    /**
     * Returns "" for a negative index, an empty list or an index past the end. Example: with two
     * principals, position 2 fails 2 - 1 < 2 and returns "".
     */
    protected fun getPrincipalUserListUserId(position: Int): String? {
        if (position < 0) {
            return ""
        }
        if (principalUserList.isEmpty()) {
            return ""
        }
        if (principalUserList.size - 1 < position) {
            return ""
        }
        return principalUserList[position].id
    }

    /**
     * Same bounds rules as getPrincipalUserListUserId, but returns the teamId.
     */
    protected fun getPrincipalUserListTeamId(position: Int): String? {
        if (position < 0) {
            return ""
        }
        if (principalUserList.isEmpty()) {
            return ""
        }
        if (principalUserList.size - 1 < position) {
            return ""
        }
        return principalUserList[position].teamId
    }

    /**
     * Out-of-range positions give false; otherwise a permission of 1 means the team may be edited.
     */
    protected fun getPrincipalUserListTeamEdit(position: Int): Boolean? {
        if (position < 0) {
            return false
        }
        if (principalUserList.isEmpty()) {
            return false
        }
        if (principalUserList.size - 1 < position) {
            return false
        }
        return principalUserList[position].permission == 1
    }

    //根据Tab标题获取下标
    protected fun getTabLayoutListPosition(tab: String? = ""): Int {
        if (tab.isNullOrBlank()) {
            return 0
        }
        for (index in 0 until mTabLayoutList.size) {
            if (mTabLayoutList[index] == tab) {
                return index
            }
        }
        return 0
    }

    //公用的筛选器
    protected fun showOptionsTypePickerView(typeList: ArrayList<String>? = null, typePosition: Int = 0) {
        // Creates the picker lazily once, then reloads it with typeList and preselects
        // typePosition on every call. A null or empty list shows nothing.
        if (typeList.isNullOrEmpty() || typeList.size <= 0) {
            return
        }
        mOptionsTypeList = typeList
        if (mOptionsTypePickerView == null) {
            mOptionsTypePickerView = (EasyOptionsPickerDialog.newInstance(context) as EasyOptionsPickerDialog<String>)
            mOptionsTypePickerView?.setOptionsSelectListener { options1, option2, options3, v ->
                onClickOptionsTypePickerViewClick(mOptionsTypeList?.get(options1))
            }
        }
        mOptionsTypePickerView?.setPicker(typeList, null, null)
        // 设置选中的数据
        mOptionsTypePickerView?.setCurrentItems(typePosition, 0, 0)
        mOptionsTypePickerView?.showDialog()
    }

    //公用的筛选器回调
    open fun onClickOptionsTypePickerViewClick(s: String? = "") {
    }

    /**
     * A non-null but empty permission list, or data that lacks detail permission, replaces this
     * screen with the no-permission screen and returns false. A null list keeps the current
     * permission data and only re-checks it; a non-empty list rebuilds the data for modularType
     * first.
     */
    open fun setDetailsViewJurisdiction(modularType: Int, jList: ArrayList<*>?): Boolean {
        if (jList != null) {
            if (jList.size <= 0) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return false
            }
            mCommonDetailsViewJurisdictionData = ModularJurisdictionUtils.getCommonDetailsViewJurisdictionData(modularType, jList)
        }
        if (!mCommonDetailsViewJurisdictionData.isDetailsJurisdiction) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return false
        }
        return true
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * The default only ends the refresh animation after 500 ms on a one-shot Timer; run cancels
     * the timer so its thread stops. Subclasses that reload data override this.
     */
    open fun refreshData() {
        //延迟500毫秒结束刷新
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh()
                }
            }
        }, 500)
    }
}
