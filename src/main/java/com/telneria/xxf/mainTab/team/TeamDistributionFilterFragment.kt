/*
 * Edits a team-distribution filter made of a plan/actual travel sub-type selection, a set of
 * picked staff, a set of areas and a time range, and shows each as text on its button. All filter
 * state lives in companion-object collections, so callers seed it through the init functions
 * before showing the fragment and read it back after the empty OK result that confirm sends.
 * Sub-type lists are seeded with at most one entry and then fetched in full through the presenter
 * once the enter animation ends; onDataSuccessed routes the reply by URL into refreshSubTypeData,
 * which keeps earlier ticks. Staff, area and time are edited in child fragments that report back
 * through a listener, a fragment result and an RxBus event respectively.
 */
package com.telneria.xxf.mainTab.team

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.log.LogUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.superHome.HomeTimeSelectFragment
import com.telneria.xxf.mainTab.team.dialog.TeamSubTypeListDialog
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeData
import com.telneria.xxf.mainTab.team.present.TeamDistributionPresenter
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.android.synthetic.main.crm_fragment_team_distribution_filter.*

class TeamDistributionFilterFragment : BaseMainFragment(), BookPickFragment.OnBookPickConfirmClickListener {

    companion object {

        /**
         * Request code passed to startForResult for the area picker; onFragmentResult only handles
         * results that carry it.
         */
        private const val TeamAreaRequestCode = 1011


        var mTeamAreaLevel = 0 //当前所选区域的层级

        var mAssignTeamAreaData: TeamAreaData? = null//指定地点时为所选区域，否则为null

        @JvmStatic
        fun newInstance(): TeamDistributionFilterFragment {
            return TeamDistributionFilterFragment()
        }

        /**
         * Chooses which of the two sub-type lists is active: true shows the plan button, false
         * shows the actual button, and onClick flips it via the two fly_ containers.
         */
        var mIsPlanSubListType = true

        val mPlanListSubList = ArrayList<TeamListSubTypeData>()//选中计划的子类型数组
        val mActualListSubList = ArrayList<TeamListSubTypeData>()//选中实际的子类型数组

        //全公司则为size == 0;
       var mBookSelectedMap = HashMap<String, BookCollectItem>()

        /**
         * Areas chosen for the filter; a single entry whose addrLevel is TeamAreaData.CountryLevel
         * means the whole country.
         */
        var mTeamAreaDatas = ArrayList<TeamAreaData>()

        var mRequestTimeData = HomeTimeSelectEvent()

        /**
         * Empties both sub-type lists, then puts a copy of the given entry into the plan or actual
         * list, so only the chosen kind starts with a seed of one entry.
         */
        fun initSubListType(isPlanSubType:Boolean, teamListSubTypeData: TeamListSubTypeData){
            mPlanListSubList.clear()
            mActualListSubList.clear()

            mIsPlanSubListType = isPlanSubType
            if(mIsPlanSubListType){
                mPlanListSubList.add(TeamListSubTypeData(teamListSubTypeData.name, teamListSubTypeData.subType,teamListSubTypeData.isCheck))
            }else{
                mActualListSubList.add(TeamListSubTypeData(teamListSubTypeData.name, teamListSubTypeData.subType,teamListSubTypeData.isCheck))
            }
        }

        /**
         * Replaces the contents rather than the reference, so the map object stays the same for
         * any code already holding it.
         */
        fun initBookSelectedMap(bookSelectedMap : HashMap<String, BookCollectItem>){
            mBookSelectedMap.clear()
            mBookSelectedMap.putAll(bookSelectedMap)
        }

        /**
         * Seeds the area list with exactly one entry and records its level; the assigned-area
         * field is set only when isAssignLocation is true and cleared otherwise.
         */
        fun initTeamAreaDatas(teamAreaData: TeamAreaData, isAssignLocation : Boolean = false) {
            mTeamAreaDatas.clear()
            mTeamAreaDatas.add(teamAreaData)
            mTeamAreaLevel = teamAreaData.addrLevel
            if (isAssignLocation)
                mAssignTeamAreaData = teamAreaData
            else
                mAssignTeamAreaData = null
            // Keeps TeamAreaFragment's static country flags in step with the seed; only a
            // non-country seed becomes that fragment's initial selection.
            TeamAreaFragment.mIsSrcCountrySelected = teamAreaData == TeamAreaFragment.mUniqueCountryAreaData
            TeamAreaFragment.mIsCountrySelected = TeamAreaFragment.mIsSrcCountrySelected
            if(!TeamAreaFragment.mIsCountrySelected)
                TeamAreaFragment.mInitSelectedData = teamAreaData
        }

        /**
         * Copies the fields into the existing event object instead of replacing it.
         */
        fun initRequestTimeData(requestTimeData: HomeTimeSelectEvent) {
            mRequestTimeData.reCreate(requestTimeData)
        }

        /**
         * 回收资源
         */
        fun recycle() {
            // The companion lists are shared by every instance and outlive the fragment, so they
            // must be cleared here explicitly; mRequestTimeData and the area level fields are left
            // as they are.
            mPlanListSubList.clear()
            mActualListSubList.clear()
            mBookSelectedMap.clear()
            mTeamAreaDatas.clear()
        }
    }

    // Created in initPresenter and registered with the base class, which must happen before
    // initAnimationEndData uses it.
    private lateinit var mTeamDistributionPresenter: TeamDistributionPresenter

    // Dialogs are built lazily on first tap and then reused, so their confirm listeners are
    // attached only once.
    private var mPlaneSubTypeListDialog: TeamSubTypeListDialog? = null
    private var mActualSubTypeListDialog: TeamSubTypeListDialog? = null

    override fun initPresenter() {
        mTeamDistributionPresenter = TeamDistributionPresenter()
        addPresenter(mTeamDistributionPresenter)
    }

    override fun registerRxBus() {
        //监听 选择时间
        addDisposable(RxBus.getDefault().toObservable(HomeTimeSelectEvent::class.java)
                .subscribe { event ->
                    if (event != null && event.timeSelectType == 1){
                        // Only events with timeSelectType 1 are taken, which matches the 1 this
                        // fragment passes to HomeTimeSelectFragment.newInstance.
                        mRequestTimeData.reCreate(event)
                        btn_travel_time_type?.setText(event.tipName)
                    }
                }
        )
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_team_distribution_filter
    }

    override fun initView(savedInstanceState: Bundle?) {
        updatePlanTypeUI()
        if (mIsPlanSubListType){
            // If an entry with an empty subType exists and is checked, its name alone is shown;
            // otherwise the checked names are joined with ", ". For example, checked "A" and "B"
            // give "A, B".
            btn_plan_type.setText(mPlanListSubList.filter { it.subType == "" }.run {
                if (isNotEmpty() && get(0).isCheck)
                    get(0).name
                else
                    mPlanListSubList.filter { it.isCheck }.joinToString { it.name }
            })
        } else{
            btn_actual_type.setText(mActualListSubList.filter { it.subType == "" }.run {
                if (isNotEmpty() && get(0).isCheck)
                    get(0).name
                else
                    mActualListSubList.filter { it.isCheck}.joinToString { it.name }
            })
        }
        updatePickedUI()
        updateTeamAreaUI()
        btn_travel_time_type?.setText(mRequestTimeData.tipName)
    }

    // Only the active kind's button is visible, and its container is marked selected.
    private fun updatePlanTypeUI(){
        fly_plan_type.isSelected = mIsPlanSubListType
        btn_plan_type.visibility = if (mIsPlanSubListType) View.VISIBLE else View.GONE
        fly_actual_type.isSelected = !mIsPlanSubListType
        btn_actual_type.visibility = if (!mIsPlanSubListType) View.VISIBLE else View.GONE

    }

    // An empty map shows the whole-company label, two or more entries show a count such as "2
    // 个员工", and one entry shows either the self label or the user's name.
    private fun updatePickedUI(){
        if (mBookSelectedMap.isEmpty()) {
            btn_travel_personnel_type.setText("全公司")
        } else {
            btn_travel_personnel_type.setText(
                    if (mBookSelectedMap.size > 1) {
                        "${mBookSelectedMap.size} 个员工"
                    } else {
                        val item = mBookSelectedMap.values.toList()[0]
                        val userData = APPHelp.getInstance().getUserData()
                        // The single pick is shown as the self label when its id matches the
                        // logged-in user's id.
                        if (userData != null && item.id == userData.id)
                            "我自己"
                        else
                            item.userName
                    }
            )
        }
    }

    private fun updateTeamAreaUI(){
        // The country level stands for the whole country. Otherwise the count is shown, e.g. 3
        // areas give "3 个地区".
        if (mTeamAreaDatas.isNotEmpty() && mTeamAreaDatas[0].addrLevel != TeamAreaData.CountryLevel) {
            btn_travel_destination_type.setText("${mTeamAreaDatas.size} 个地区")
        } else {
            btn_travel_destination_type.setText("全国")
        }
    }

    override fun initAnimationEndData() {
        //获取子类型数据
        if (mPlanListSubList.isEmpty() || mPlanListSubList.size == 1)
            // A list of size 0 or 1 still holds at most the seed from initSubListType, so the full
            // sub-type list is requested; a longer list is already loaded and is kept.
            mTeamDistributionPresenter.getListSubType(TeamDistributionPresenter.PlanTravelType)
        if (mActualListSubList.isEmpty() || mActualListSubList.size == 1)
            mTeamDistributionPresenter.getListSubType(TeamDistributionPresenter.ActualTravelType)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initEventListener() {
        setClickListeners(
                false,
                R.id.crm_btn_back,
                R.id.tv_confirm,
                R.id.fly_plan_type, R.id.btn_plan_type,
                R.id.fly_actual_type, R.id.btn_actual_type,
                R.id.btn_travel_personnel_type,
                R.id.btn_travel_destination_type,
                R.id.btn_travel_time_type
        )
    }

    override fun onClick(view: View?, id: Int) {
        when(id){
            // Results are carried in the companion fields, so the bundle sent back is empty.
            R.id.tv_confirm ->{
                setFragmentResult(Activity.RESULT_OK, Bundle())
                pop()
            }
            R.id.fly_plan_type ->{
                mIsPlanSubListType = true
                updatePlanTypeUI()
            }
            R.id.btn_plan_type -> {
                if (mPlaneSubTypeListDialog == null) {
                    mPlaneSubTypeListDialog = TeamSubTypeListDialog.newInstance(activity)
                    mPlaneSubTypeListDialog!!.setOnBtnConfirmListener(object : OnBtnConfirmListener {
                        override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                            // Recomputes the button text from the shared list after the dialog's
                            // confirm, using the same rule as initView.
                            btn_plan_type.setText(mPlanListSubList.filter { it.subType == "" }.run {
                                if (isNotEmpty() && get(0).isCheck)
                                    get(0).name
                                else
                                    mPlanListSubList.filter { it.isCheck }.joinToString { it.name }
                            })

                        }
                    })
                }
                // The current list is handed over on every show, so the dialog reflects any
                // refresh that happened after it was built.
                mPlaneSubTypeListDialog!!.setSubTypeDatas(mPlanListSubList)
                mPlaneSubTypeListDialog!!.showDialog()
            }
            R.id.fly_actual_type -> {
                mIsPlanSubListType = false
                updatePlanTypeUI()
            }
            R.id.btn_actual_type -> {
                if (mActualSubTypeListDialog == null) {
                    mActualSubTypeListDialog = TeamSubTypeListDialog.newInstance(activity)
                    mActualSubTypeListDialog!!.setOnBtnConfirmListener(object : OnBtnConfirmListener {
                        override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                            btn_actual_type.setText(mActualListSubList.filter { it.subType == "" }.run {
                                if (isNotEmpty() && get(0).isCheck)
                                    get(0).name
                                else
                                    mActualListSubList.filter { it.isCheck }.joinToString { it.name }
                            })
                        }
                    })
                }
                mActualSubTypeListDialog!!.setSubTypeDatas(mActualListSubList)
                mActualSubTypeListDialog!!.showDialog()
            }
            R.id.btn_travel_personnel_type -> {
                // The keys of the current picks are passed as the preselected ids; the picker then
                // reports back through onPickConfirmClick because this fragment is set as its
                // listener.
                var containsData :MutableSet<String>? = mBookSelectedMap.keys
                start(BookPickFragment.newInstance(null,false,containsData?.toList(),0,false,true,false).apply {
                    mOnBookPickConfirmClickListener = this@TeamDistributionFilterFragment
                })
            }
            R.id.btn_travel_destination_type -> {
                // The area picker leaves its choice in TeamAreaFragment's static fields, which
                // onFragmentResult reads.
                startForResult(TeamAreaFragment.newInstance(), TeamAreaRequestCode)
            }
            R.id.btn_travel_time_type -> {
                // The current time data is passed in; the new choice comes back as a
                // HomeTimeSelectEvent on RxBus.
                start(HomeTimeSelectFragment.newInstance(mRequestTimeData,1))
            }
        }
    }

    // Replaces all earlier picks with the picker's map, then refreshes the label.
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        mBookSelectedMap.clear()
        mBookSelectedMap.putAll(bookSelectedMap)
        updatePickedUI()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == TeamAreaRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                // The list is cleared before it is refilled; if reading TeamAreaFragment's fields
                // throws, the list stays empty and the exception is only logged.
                mTeamAreaDatas.clear()
                if (TeamAreaFragment.mIsCountrySelected) {
                    // A country choice is stored as the single country entry, so updateTeamAreaUI
                    // shows the whole-country label.
                    mTeamAreaDatas.add(TeamAreaFragment.mUniqueCountryAreaData)
                }else{
                    mTeamAreaDatas.addAll(TeamAreaFragment.mConfirmSelectedAreaDatas)
                }
                updateTeamAreaUI()
            }
            catch (e:Exception){
                LogUtils.e(e.message);
            }
        }
    }

    override fun onDataSuccessed(url: String?, data: Any?) {
        // The presenter's URL is the sub-type endpoint with the travel type appended, and that
        // suffix tells the two replies apart.
        if (url == CRMApiUrl.CRM_TEAMROUTE_LISTSUBTYPE + TeamDistributionPresenter.PlanTravelType) {
            refreshSubTypeData(true, data)
        } else if (url == CRMApiUrl.CRM_TEAMROUTE_LISTSUBTYPE + TeamDistributionPresenter.ActualTravelType) {
            refreshSubTypeData(false, data)
        }
    }

    // Swaps the fetched list into the shared list while keeping earlier ticks. With a checked
    // empty-subType entry among the old ticks, every fetched item is checked. Otherwise only items
    // whose subType matches an old tick are checked. For example, old ticks ["B"] with fetched
    // ["", "A", "B"] check only "B".
    private fun refreshSubTypeData(isPlanType: Boolean, data: Any?) {
        val list = data as List<TeamListSubTypeData>?
        if (isPlanType) {
            // Checked entries are copied out before the shared list is cleared, because the
            // fetched entries replace them.
            val mPreSubDatas: MutableList<TeamListSubTypeData>? = ArrayList()
            mPlanListSubList?.filter { it.isCheck }?.map { mPreSubDatas?.add(it) }
            mPlanListSubList?.clear()
            // A null or empty reply leaves the shared list empty.
            if (!list.isNullOrEmpty()) {
                if (!mPreSubDatas.isNullOrEmpty()) {
                    list.forEach { subData ->
                        if (!mPreSubDatas.filter { it.subType == "" }.run{
                                    isNotEmpty() && get(0).isCheck
                                }
                        )
                            // Each fetched item is compared against every old tick by subType, and
                            // a match turns its check on.
                            mPreSubDatas.forEachIndexed { _, preData ->
                                if (subData.subType == preData.subType)
                                    subData.isCheck = true
                            }
                        else
                            subData.isCheck = true
                    }
                }
                // The fetched objects themselves are stored, so the check flags set above are what
                // the dialogs and buttons read.
                mPlanListSubList?.addAll(list)
            }
        } else {
            // The same steps as the plan branch, applied to the actual list.
            val mPreSubDatas: MutableList<TeamListSubTypeData>? = ArrayList()
            mActualListSubList?.filter { it.isCheck }?.map { mPreSubDatas?.add(it) }
            mActualListSubList?.clear()
            if (!list.isNullOrEmpty()) {
                if (!mPreSubDatas.isNullOrEmpty()) {
                    list.forEach { subData ->
                        if (! mPreSubDatas.filter { it.subType == "" }.run{
                                    isNotEmpty() && get(0).isCheck
                                }
                        )
                            mPreSubDatas.forEachIndexed { _, preData ->
                                if (subData.subType == preData.subType)
                                    subData.isCheck = true
                            }
                        else
                            subData.isCheck = true
                    }
                }
                mActualListSubList?.addAll(list)
            }
        }

    }

}
