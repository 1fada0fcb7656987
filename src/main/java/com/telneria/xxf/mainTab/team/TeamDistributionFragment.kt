/*
 * Shows where team members' records lie on an AMap map, with a horizontal strip of members, a
 * paged record list in one bottom sheet and a record detail view in another. Requests go through
 * TeamDistributionPresenter, and results come back in onDataSuccessed keyed by request id, which
 * sends them to list refresh, load-more, member list or detail handling. The member filter state
 * (checked ids, search flag, search ids and the full member list) goes with every list request, so
 * onRefresh resets it while onLoadRefresh reuses it. Each list row gets a map marker whose
 * markPosition is its list index, so marker clicks, list clicks and the next button all go through
 * mCurrentDetailPosition and onRefreshDetails. After each load the camera is framed from the
 * loaded coordinates and from static area state held by TeamDistributionFilterFragment.
 */
package com.telneria.xxf.mainTab.team

import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.CRMIMHelp
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowUpRecordDetailsFragment
import com.telneria.xxf.mainTab.location.BaseLocationFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.mainTab.team.adapter.TeamDistributionDetailAdapter
import com.telneria.xxf.mainTab.team.adapter.TeamDistributionListAdapter
import com.telneria.xxf.mainTab.team.adapter.TeamMemberAdapter
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamDistributionData
import com.telneria.xxf.mainTab.team.entry.TeamDistributionDetailEntry
import com.telneria.xxf.mainTab.team.entry.TeamDistributionEntry
import com.telneria.xxf.mainTab.team.entry.TeamMemberFilterEntry
import com.telneria.xxf.mainTab.team.present.TeamDistributionPresenter
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.webView.entry.CRMH5Paramets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.android.synthetic.main.crm_fragment_team_distribution.*
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 地图主页
 */
class TeamDistributionFragment : BaseLocationFragment(), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mTeamDistributionPresenter: TeamDistributionPresenter
    private lateinit var mAMapControl: AMap
    private lateinit var mTeamDistributionListAdapter: TeamDistributionListAdapter
        private lateinit var mTeamDistributionDetailAdapter: TeamDistributionDetailAdapter

        override fun initPresenter() {
        mTeamDistributionPresenter = TeamDistributionPresenter()
        addPresenter(mTeamDistributionPresenter)
            }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_team_distribution
            }

    /**
     * Behavior of bottom_sheet, the record list sheet; it is created in initView and its callback
     * flips the list arrows when the sheet settles expanded or collapsed.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Index into the record list adapter of the row whose detail is requested next; after a detail
     * response it is advanced by one, so it then points at the row the next button will load.
     */
    private var mCurrentDetailPosition = 0

    /**
     * Subscription to the search box text, kept so onDestroyView can dispose it.
     */
    private var mSearchDisposable: Disposable? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The map view has to get onCreate with the saved state before mMapView.map is read on the
        // next line; the other lifecycle forwards are in onResume, onPause, onSaveInstanceState
        // and onDestroy.
        mMapView.onCreate(savedInstanceState)//  此方法必须重写
        mAMapControl = mMapView.map

        mAMapControl.uiSettings.isZoomControlsEnabled = false
        mAMapControl.uiSettings.isScaleControlsEnabled = false
        mAMapControl.uiSettings.setLogoBottomMargin(-50)//隐藏logo
        //地图初始化默认不选择显示我的坐标
        mAMapControl.isMyLocationEnabled = false


        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)

        // Member strip: a click toggles that member as a list filter in onItemClick.
        mTeamMemberAdapter = TeamMemberAdapter()
        team_recyclerview.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mTeamMemberAdapter
        }
        mTeamMemberAdapter.onItemClickListener = this@TeamDistributionFragment


        mTeamDistributionListAdapter = TeamDistributionListAdapter()
        trip_recyclerview.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mTeamDistributionListAdapter
        }
        mTeamDistributionListAdapter.run {
            // The record list shows an empty layout when it has no rows, and it pages through
            // onLoadMoreRequested; refreshDatas and loadMoreDatas call loadMoreEnd when no further
            // page is expected.
            setEmptyView(R.layout.crm_common_empty_layout, trip_recyclerview)
            onItemClickListener = this@TeamDistributionFragment
            setEnableLoadMore(true)
            setOnLoadMoreListener(this@TeamDistributionFragment, trip_recyclerview)
        }


        detail_recyclerview.run {
            layoutManager = LinearLayoutManager(activity)
            // Of the detail rows, only the child click on tv_detail_jump is acted on, in
            // onItemChildClick.
            mTeamDistributionDetailAdapter = TeamDistributionDetailAdapter(this@TeamDistributionFragment)
            adapter = mTeamDistributionDetailAdapter
        }
        mTeamDistributionDetailAdapter.onItemChildClickListener = this@TeamDistributionFragment
    }

    /**
     * Page number the next load-more request asks for; refreshDatas sets it to the page after
     * FirstPageNum, and loadMoreDatas raises it by one for each successful page.
     */
    private var mCurrentNextPageNum = 1
    private lateinit var mTeamMemberAdapter: TeamMemberAdapter
    /**
     * True while the list is limited to members matched by the search box; the matched ids are in
     * mTeamMemberSearchList.
     */
    private var mIsTeamMemberSearch = false
    /**
     * Full member list built from the member response; the strip and the search filter both start
     * from it, and when it is empty a search clears the screen without sending any request.
     */
    private val mSrcBookSelectedMembers = ArrayList<BookCollectItem>()
    /**
     * Ids of the members checked in the strip; sent with every list request.
     */
    private val mTeamMemberCheckedList = ArrayList<String>()
    private val mTeamMemberSearchList = ArrayList<String>()
    /**
     * Last location from the locator; it is null until the first fix, and then a camera move to
     * the user asks for a fix first.
     */
    private var mCurrentLocation: AMapLocation? = null



    override fun initData(savedInstanceState: Bundle?) {
        mTeamMemberCheckedList.clear()
            }

    override fun initAnimationEndData() {
        // The first load runs once the enter animation has finished.
        onRefresh()
    }

            /**
             * Full reload: returns to the list sheet, asks for the member list, drops every filter
             * and loads page 1 with the now empty filters. mSrcBookSelectedMembers is filled again
             * only when the member response arrives in onDataSuccessed.
             */
            fun onRefresh() {
                mCurrentDetailPosition = 0
                switchDetailBottomType(true)
        //获取团队成员
        mTeamDistributionPresenter.getListUserCount()
        //重置筛选条件
        mTeamMemberCheckedList.clear()
        mIsTeamMemberSearch = false
        mTeamMemberSearchList.clear()
        mSrcBookSelectedMembers.clear()
        //拉取列表
        mTeamDistributionPresenter.getListRecordByPage(
                Create_Collect_type, 1,
                mTeamMemberCheckedList, mIsTeamMemberSearch, mTeamMemberSearchList, mSrcBookSelectedMembers)
            }


    /**
     * Reloads page 1 with the current member checks and search filter kept; it is called after
     * each filter change.
     */
    fun onLoadRefresh() {
        mCurrentDetailPosition = 0
        switchDetailBottomType(true)
        //拉取列表
        mTeamDistributionPresenter.getListRecordByPage(
                Create_Collect_type, 1,
                mTeamMemberCheckedList, mIsTeamMemberSearch, mTeamMemberSearchList, mSrcBookSelectedMembers)
            }


            /**
             * Asks for mCurrentNextPageNum under the load-more id, so the answer goes to
             * loadMoreDatas and a failure goes to loadMoreFail.
             */
            override fun onLoadMoreRequested() {
        mTeamDistributionPresenter.getListRecordByPage(Reloade_Collect_type, mCurrentNextPageNum,
                mTeamMemberCheckedList, mIsTeamMemberSearch, mTeamMemberSearchList, mSrcBookSelectedMembers)
                }


                /**
                 * Shows either the record list sheet or the detail sheet, never both. It lifts the
                 * locate button to 72dp above the bottom while the detail sheet is up, and to 20dp
                 * otherwise.
                 */
                private fun switchDetailBottomType(isListType: Boolean) {
        bottom_sheet?.isGone = !isListType
        detail_bottom_sheet?.isGone = isListType

        (iv_title_sort_filter_location.layoutParams as FrameLayout.LayoutParams?)?.run {
            bottomMargin = UIUtils.dp2px(if (isListType) 20F else 72F)
            iv_title_sort_filter_location.layoutParams = this
            }
    }


    /**
     * Swaps the up and down arrows of the list sheet; INVISIBLE rather than GONE keeps the space
     * of both arrows.
     */
    private fun defaultScaleBottomView(collExpanded: Boolean) {
        iv_team_trim_up_icon.visibility = if (collExpanded) View.INVISIBLE else View.VISIBLE
        iv_team_trim_down_icon.visibility = if (collExpanded) View.VISIBLE else View.INVISIBLE
    }


    private fun defaultScaleDetailsBottomView(collExpanded: Boolean) {
        iv_team_detail_up_icon.visibility = if (collExpanded) View.INVISIBLE else View.VISIBLE
        iv_team_detail_down_icon.visibility = if (collExpanded) View.VISIBLE else View.INVISIBLE
    }

    override fun initEventListener() {
        super.initEventListener()
        setClickListeners(R.id.crm_btn_back, R.id.iv_team_list_search, R.id.crm_search_back,
                R.id.iv_team_list_filter, R.id.iv_title_sort_filter_location, R.id.tv_detail_back_list, R.id.tv_detail_next, R.id.iv_team_im)

        // A marker carries its TeamDistributionData as its object, and markPosition is that row's
        // index in the list adapter, so the detail request targets the same row a list click
        // would. Returning true tells the map the click is handled.
        mAMapControl.setOnMarkerClickListener { marker ->
            mCurrentDetailPosition = (marker.`object` as TeamDistributionData).markPosition
            onRefreshDetails()
            switchDetailBottomType(false)
            true
        }

        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled expanded and collapsed states flip the arrows; dragging and
                // settling leave them as they are.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    defaultScaleBottomView(true)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    defaultScaleBottomView(false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        //延迟300ms，搜索
        mSearchDisposable = RxViewUtils.textChanges(et_search).skip(1).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CharSequence> {
                    @Throws(Exception::class)
                    override fun accept(charSequence: CharSequence) {
                        filterTeamMember(charSequence.toString())
                    }
                })
            }


    /**
     * Rebuilds the member strip from mSrcBookSelectedMembers for the typed text and drops every
     * checked member. An empty text restores all members, leaves search mode and reloads page 1.
     * Otherwise the members whose name matches become the search filter. For example, a text
     * matching two names shows those two members and reloads page 1 limited to their two ids.
     */
    private fun filterTeamMember(name: String) {
        mTeamMemberAdapter.data.forEach {
            it.isChecked = false
        }

        mTeamMemberAdapter.data.clear()
        mTeamMemberCheckedList.clear()
        mTeamMemberSearchList.clear()

        // With no members loaded there is nothing to search, so the screen is reset locally to an
        // empty list, no markers and a zero count, without any request.
        if (mSrcBookSelectedMembers.isNullOrEmpty()) {
            mCurrentDetailPosition = 0
            switchDetailBottomType(true)
            clearMarker()
            tv_team_count.text = "共0人次"

            mTeamMemberAdapter.notifyDataSetChanged()
            mTeamDistributionListAdapter.run {
                data.clear()
                notifyDataSetChanged()
            }
            return
        }

        if (name.isNullOrEmpty()) {
            mIsTeamMemberSearch = false
            mTeamMemberAdapter.addData(mSrcBookSelectedMembers)
            onLoadRefresh()
            return
        }

        // Matching is a case-sensitive substring test on userName; members with a null or empty
        // name never match.
        val filterSearch = mSrcBookSelectedMembers.filter { it.userName?.isNotEmpty() == true && it.userName.contains(name) }
        if (!filterSearch.isNullOrEmpty()) {
            mTeamMemberAdapter.addData(filterSearch)

            mIsTeamMemberSearch = true
            mTeamMemberSearchList.addAll(filterSearch.map { it.id })
            onLoadRefresh()
        } else {
            // No name matched: the same local reset as for an empty member list, with no request
            // sent.
            mCurrentDetailPosition = 0
            switchDetailBottomType(true)
            clearMarker()
            tv_team_count.text = "共0人次"

            mTeamMemberAdapter.notifyDataSetChanged()
            mTeamDistributionListAdapter.run {
                data.clear()
                notifyDataSetChanged()
            }
        }
    }

            override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.iv_team_list_search -> {
                crm_toolbar.visibility = View.GONE
                crm_search_toolbar.visibility = View.VISIBLE
            }
            // Leaving search restores all members, unchecked, and reloads page 1 with no member
            // filter.
            R.id.crm_search_back -> {
                crm_toolbar.visibility = View.VISIBLE
                crm_search_toolbar.visibility = View.GONE

                mTeamMemberAdapter.data.forEach {
                    it.isChecked = false
                }
                mTeamMemberAdapter.data.clear()
                mTeamMemberCheckedList.clear()
                mTeamMemberSearchList.clear()
                mIsTeamMemberSearch = false

                if (!mSrcBookSelectedMembers.isNullOrEmpty()) {
                    mTeamMemberAdapter.addData(mSrcBookSelectedMembers)
                } else {
                    mTeamMemberAdapter.notifyDataSetChanged()
                }

                onLoadRefresh()
            }
            R.id.iv_team_list_filter -> startForResult(TeamDistributionFilterFragment.newInstance(), TeamAreaFilterRequestCode)
            // With no known location a fix is requested, and mIsUserClickMove makes
            // onLocationObtainSuccessed move the camera once the fix arrives.
            R.id.iv_title_sort_filter_location -> if (mCurrentLocation == null) {
                mIsUserClickMove = true
                startLocation()
            } else {
                animateAMapCamera(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude)
            }
            R.id.tv_detail_back_list -> switchDetailBottomType(true)
            // mCurrentDetailPosition already points past the shown record, so this loads the next
            // row.
            R.id.tv_detail_next -> onRefreshDetails()
            // Opens a chat with the user of the last loaded detail; before any detail has loaded,
            // a toast is shown instead.
            R.id.iv_team_im -> if (mCulTeamDetailBean != null) {
                CRMIMHelp.instance.jumpIM(mCulTeamDetailBean!!.userId, mCulTeamDetailBean!!.userName, mCulTeamDetailBean!!.avatar)
            } else {
                showToast(UIUtils.getString(R.string.crm_service_common_tip))
            }
            else -> {}
        }
            }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (adapter === mTeamMemberAdapter) {
            val item = mTeamMemberAdapter.getItem(position)!!
            item.isChecked = !item.isChecked
            mTeamMemberAdapter.notifyItemChanged(position)
            // A member's id appears at most once in mTeamMemberCheckedList, and unchecking removes
            // it; each toggle reloads page 1 with the new filter.
            if (item.isChecked) {
                if (!mTeamMemberCheckedList.contains(item.id)) {
                    mTeamMemberCheckedList.add(item.id)
                }
            } else {
                mTeamMemberCheckedList.remove(item.id)
            }
            onLoadRefresh()
        } else if (adapter === mTeamDistributionListAdapter) {
            mCurrentDetailPosition = position
            onRefreshDetails()
            switchDetailBottomType(false)
        }
    }


    /**
     * Requests the detail for the row at mCurrentDetailPosition. If no row is there, the exception
     * is caught and printed, and no request is sent.
     */
    fun onRefreshDetails() {
        try {
            val temDetailBean = mTeamDistributionListAdapter.getItem(mCurrentDetailPosition)!!
            mTeamDistributionPresenter.getRecordDetail(temDetailBean.userId, temDetailBean.recordId, temDetailBean.recordType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

            }


    /**
     * recordType picks the target: types 1 to 3 fetch an H5 address through the presenter, 4 and 5
     * open native detail screens with the record id, 6 does nothing and any other type shows a
     * toast.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (adapter === mTeamDistributionDetailAdapter) {
            //1拜访、2消息、3审批、4日程、5随手记、6客户动态
            if (view.id != R.id.tv_detail_jump) {
                return
            }

            if (mCulTeamDetailBean == null) {
                showToast(UIUtils.getString(R.string.crm_service_common_tip))
                return
            }

            when (mCulTeamDetailBean!!.recordType) {
                1 -> onRefreshH5Detail(mCulTeamDetailBean!!)
                2 -> onRefreshH5Detail(mCulTeamDetailBean!!)
                3 -> onRefreshH5Detail(mCulTeamDetailBean!!)

                // 日程
                4 -> start(ScheduleDetailsFragment.newInstance(mCulTeamDetailBean!!.recordId))
                // 随手记
                5 -> start(FollowUpRecordDetailsFragment.newInstance(mId = mCulTeamDetailBean!!.recordId))
                // 客户动态不跳转
                6 -> {
                }
                else -> showToast(UIUtils.getString(R.string.crm_todo_common_tip))
            }
        }

            }

    /**
     * Detail of the record loaded by the last detail request; it is null until one arrives or when
     * a response is empty. The chat button and the jump link both read it.
     */
    private var mCulTeamDetailBean: TeamDistributionDetailEntry.TeamDetailBean? = null
    /**
     * The answer arrives in onDataSuccessed under CRM_TEAMROUTE_GETAPPOFFICIALCARURL and is opened
     * there as an H5 page.
     */
    fun onRefreshH5Detail(culTeamDetailBean: TeamDistributionDetailEntry.TeamDetailBean) {
        try {
            mTeamDistributionPresenter.getAppOfficialCarUrl(culTeamDetailBean.userId, culTeamDetailBean.recordId, culTeamDetailBean.recordType)
        } catch (e: Exception) {
            e.printStackTrace()
        }

            }
            //======================================= Loading ===========================================


            override fun onStartRequest(id: String?) {
                // For both list request ids, the base start handling runs only while the search
                // toolbar is hidden, so list reloads started during a search skip it. Every other
                // request always goes to the base.
                if (id == Create_Collect_type) {
                    val loading = crm_search_toolbar.visibility != View.VISIBLE
                    if (loading) super.onStartRequest(id)
                } else if (id == Reloade_Collect_type) {
                    val loading = crm_search_toolbar.visibility != View.VISIBLE
                    if (loading) super.onStartRequest(id)
                } else super.onStartRequest(id)
                }


    override fun onBusinessFailed(id: String, code: Int, message: String?) {
                super.onBusinessFailed(id, code, message)
        // A failed load-more page puts the adapter into its load-more failed state.
        // mCurrentNextPageNum is not advanced on failure, so the same page is asked for the next
        // time.
        if (id == Reloade_Collect_type) {
                        mTeamDistributionListAdapter.loadMoreFail()
                    }
                }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
                if (id == Reloade_Collect_type) {
                        mTeamDistributionListAdapter.loadMoreFail()
                    }
                }
                //====================================== Data Requets ========================================

    override fun onDataSuccessed(id: String?, data: Any?) {
        // Member response: mSrcBookSelectedMembers is rebuilt from it and the strip shows every
        // member. The checked ids are not touched here, because onRefresh has already cleared them
        // before asking.
        if (id == CRMApiUrl.CRM_TEAMROUTE_LISTUSERCOUNT) {
            //刷新成员，选中成员
            mSrcBookSelectedMembers.clear()
            mTeamMemberAdapter.data.clear()

            val filterList = data as List<TeamMemberFilterEntry.TeamMemberData>?
            if (!filterList.isNullOrEmpty()) {
                for (member in filterList) {
                    mSrcBookSelectedMembers.add(BookCollectItem(member.userId, member.userName, member.avatar))
                }
                mTeamMemberAdapter.addData(mSrcBookSelectedMembers)
            } else {
                tv_team_count.text = "共0人次"
                mTeamMemberAdapter.notifyDataSetChanged()
            }
        } else if (id == Create_Collect_type) {
                    refreshDatas(data)
        } else if (id == Reloade_Collect_type) {
                    // loadMoreComplete runs before loadMoreDatas, which may then end paging for a
                    // short or empty page.
                    mTeamDistributionListAdapter.loadMoreComplete()
                    loadMoreDatas(data)
                } else if (id == CRMApiUrl.CRM_TEAMROUTE_GETRECORDDETAIL) {
                    // Detail response: old fields are dropped first, so an empty response leaves
                    // the detail list empty.
                    mTeamDistributionDetailAdapter.data.clear()
                    mCulTeamDetailBean = data as TeamDistributionDetailEntry.TeamDetailBean?
                    if (mCulTeamDetailBean != null) {
                        //跳转坐标
                        try {
                            // Centers on the row that was requested, before the position advances,
                            // at minZoomLevel times VillageMapScaleLevel; a missing row or an
                            // unparsable coordinate is ignored and the camera stays where it is.
                            val clickModel = mTeamDistributionListAdapter.getItem(mCurrentDetailPosition)
                            mAMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(clickModel!!.latitude.toDouble(), clickModel.longitude.toDouble()), mAMapControl.minZoomLevel * VillageMapScaleLevel))
                        } catch (e: Exception) {
                        }

                        // The position now points at the next row. Example: with 3 rows, showing
                        // index 2 makes it 3, and 3 < 3 is false, so the next button is disabled.
                        mCurrentDetailPosition++
                        tv_detail_next.isEnabled = mCurrentDetailPosition < mTeamDistributionListAdapter.data.size
                        CRMImageLoadUtils.getCircleImage(context, iv_team_detail_photo, mCulTeamDetailBean!!.avatar)
                        tv_trip_detail_name.text = fixContentDex(mCulTeamDetailBean!!.userName)
                        tv_team_detail_department.text = fixContentDex(mCulTeamDetailBean!!.departmentName)
                        tv_team_detail_position.text = fixContentDex(mCulTeamDetailBean!!.roleName)
                        if (!mCulTeamDetailBean!!.recordFields.isNullOrEmpty()) {
                            mTeamDistributionDetailAdapter.addData(mCulTeamDetailBean!!.recordFields)
                        } else {
                            mTeamDistributionDetailAdapter.notifyDataSetChanged()
                        }
                    } else {
                        mTeamDistributionDetailAdapter.notifyDataSetChanged()
                    }
                } else if (id == CRMApiUrl.CRM_TEAMROUTE_GETAPPOFFICIALCARURL) {
                    try {
                        // A result that is not a String fails the cast and shows a toast instead
                        // of opening the page.
                        val url = data as String
                        CRMH5Help.getInstance().commonJumpH5(CRMH5Paramets(url, "", "", 0).apply {
                            isNeedCreteTicket = false
                        })
                    } catch (e: Exception) {
                showToast(UIUtils.getString(R.string.crm_service_common_tip))
            }
        }
            }
//========================================数据处理============================================


            private fun refreshDatas(data: Any?) {
        // First-page result: old markers and rows are dropped, and the next page becomes the one
        // after FirstPageNum. With no rows, the camera goes to the user's location instead, and a
        // fix is requested first if none is known yet.
        clearMarker()
        mCurrentNextPageNum = TeamDistributionPresenter.FirstPageNum + 1
        mTeamDistributionListAdapter.data.clear()
        val resultList = data as TeamDistributionEntry.TeamDistributionBean?
        if (resultList != null && !resultList.data.isNullOrEmpty()) {
                        // Markers are made with offset 0 before setNewData, so each markPosition
                        // equals the row's index in the new list.
                        createDistributionMarkList(true, 0, resultList.data)
            tv_team_count.text = "共" + resultList.total + "人次"
                        mTeamDistributionListAdapter.setNewData(resultList.data)
            // A first page shorter than LoadePageSize means there are no more pages, so paging
            // ends at once.
            if (mTeamDistributionListAdapter.data.size < TeamDistributionPresenter.LoadePageSize) {
                        mTeamDistributionListAdapter.loadMoreEnd()
                    }
                } else {
            if (mCurrentLocation == null) {
                        mIsUserClickMove = true
                        startLocation()
                    } else {
                        animateAMapCamera(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude)
                    }
                    tv_team_count.text = "共0人次"
                    mTeamDistributionListAdapter.notifyDataSetChanged()
                }
            }

    private fun loadMoreDatas(data: Any?) {
        // Advanced on each successful load-more response, even an empty one, which then ends
        // paging.
        mCurrentNextPageNum++
        val resultList = data as TeamDistributionEntry.TeamDistributionBean?
        if (resultList != null && !resultList.data.isNullOrEmpty()) {
                        // Markers are made before addData, so the offset is the row count before
                        // this page, and each markPosition equals the row's index after the
                        // append.
                        createDistributionMarkList(false, mTeamDistributionListAdapter.data.size, resultList.data)
            mTeamDistributionListAdapter.addData(resultList.data)
            // Load more stays open only while the returned page is a full page. Otherwise it is
            // ended.
            if ((resultList.data?.size ?: 0) >= TeamDistributionPresenter.LoadePageSize) {
                return
            }
        }
        mTeamDistributionListAdapter.loadMoreEnd()
    }

    /**
     * A successful return from the area filter drops the static assigned area data and runs a full
     * refresh, so member checks and search are reset as well.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == TeamAreaFilterRequestCode && resultCode == ISupportFragment.RESULT_OK) {
            try {
                TeamDistributionFilterFragment.mAssignTeamAreaData = null
                onRefresh()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
    }

    //======================================= map Start ========================================
    override fun onLocationObtainSuccessed(location: AMapLocation) {
        // The camera moves only when a move was asked for through mIsUserClickMove; fixes started
        // from onResume only update mCurrentLocation.
        super.onLocationObtainSuccessed(location)
        mCurrentLocation = location
        if (mIsUserClickMove) {
            mIsUserClickMove = false
            animateAMapCamera(location.latitude, location.longitude)
        }
    }

    /**
     * Set while a camera move to the user waits for a location fix, and cleared once the fix is
     * used.
     */
    private var mIsUserClickMove = false
    override fun onLocationObtainError(location: AMapLocation?) {
        super.onLocationObtainError(location)
    }

    /**
     * Moves to the point according to the static area level. With no rows the zoom is set too: the
     * country level adds CountryMapScaleLevel to minZoomLevel, and the other levels multiply
     * minZoomLevel by their factor (a minimum of 3 gives 6.9 at province level). With rows, only
     * the center moves. Any other level does nothing.
     */
    private fun animateAMapCamera(latitude: Double, longitude: Double) {
        when (TeamDistributionFilterFragment.mTeamAreaLevel) {
            // 国家
            TeamAreaData.CountryLevel -> if (mTeamDistributionListAdapter.data.isNullOrEmpty()) {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), mAMapControl.minZoomLevel + CountryMapScaleLevel))
            } else {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            }
            // 省份
            TeamAreaData.ProvinceLevel -> if (mTeamDistributionListAdapter.data.isNullOrEmpty()) {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), mAMapControl.minZoomLevel * ProvinceMapScaleLevel))
            } else {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            }
            // 城市
            TeamAreaData.CityLevel -> if (mTeamDistributionListAdapter.data.isNullOrEmpty()) {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), mAMapControl.minZoomLevel * CityMapScaleLevel))
            } else {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            }
            // 区县
            TeamAreaData.RegionLevel -> if (mTeamDistributionListAdapter.data.isNullOrEmpty()) {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), mAMapControl.minZoomLevel * RegionMapScaleLevel))
            } else {
                mAMapControl.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
            }
            else -> {
            }
        }
    }

    //=====================================Marker Start=============================================

    private val mLastMarkerListData = ArrayList<Marker>()


    /**
     * Removes every marker from the map and forgets it; refreshDatas and the empty search paths
     * call this before they rebuild.
     */
    private fun clearMarker(){
            if (null != mLastMarkerListData && mLastMarkerListData.size > 0) {
                for (mark in mLastMarkerListData) {
                    mark.destroy()
            }
                mLastMarkerListData.clear()
        }
            }

    /**
     * Center of the last refreshed page; it is set in the refresh branch of
     * createDistributionMarkList and reused by load-more so the later pages keep the same framing.
     */
    private var mMarkerListCenterLatitude = 0.0
    private var mMarkerListCenterLongitude = 0.0
    /**
     * Amounts added past each point above and below the center in latitude, and right and left in
     * longitude, when getLatLngBounds builds its box.
     */
    private var mDownLatitudeScaleLevel = 0.0
    private var mUpLatitudeScaleLevel = 0.0
    private var mDownLongitudeScaleLevel = 0.0
    private var mUpLongitudeScaleLevel = 0.0
    /**
     * Adds a marker for each row with markPosition = offset + index, then frames the camera. On
     * refresh it finds the coordinate range of the rows and stores the center and padding. On
     * load-more it keeps the stored values and frames the old and new rows together.
     */
    private fun createDistributionMarkList(isRefreshData: Boolean, offset: Int, teamDistributions: List<TeamDistributionData>?) {
        if (isRefreshData) {
            var maxLatitude = 0.0
            var maxLongitude = 0.0
            var minLatitude = 0.0
            var minLongitude = 0.0
            teamDistributions?.forEachIndexed { position, item ->
                item.markPosition = offset + position
                createAndAddMarker(item)
                // When the filter has assigned an area, the range is set to that area's single
                // point and the row's own coordinates are skipped; a bad area coordinate leaves
                // the range as it was.
                if (TeamDistributionFilterFragment.mAssignTeamAreaData != null) {
                    try {
                        minLatitude = TeamDistributionFilterFragment.mAssignTeamAreaData!!.latitude.toDouble()
                        maxLatitude = TeamDistributionFilterFragment.mAssignTeamAreaData!!.latitude.toDouble()
                        minLongitude = TeamDistributionFilterFragment.mAssignTeamAreaData!!.longitude.toDouble()
                        maxLongitude = TeamDistributionFilterFragment.mAssignTeamAreaData!!.longitude.toDouble()
                    } catch (e: Exception) {
                    }
                    return@forEachIndexed
    }
            try {
                // A row without usable coordinates throws here and is left out of the range; it
                // also got no marker.
                val currentLatitude = item.latitude.toDouble()
                val currentLongitude = item.longitude.toDouble()
                // The first row with coordinates seeds the range, and later rows widen it.
                if (mLastMarkerListData.size == 1) {
                    minLatitude = currentLatitude
                    maxLatitude = minLatitude
                    minLongitude = currentLongitude
                    maxLongitude = minLongitude
                } else {
                    minLatitude = min(minLatitude, currentLatitude)
                    maxLatitude = max(maxLatitude, currentLatitude)
                    minLongitude = min(minLongitude, currentLongitude)
                    maxLongitude = max(maxLongitude, currentLongitude)
    }
            } catch (e: Exception) {
            }
            }
            if (teamDistributions != null && !teamDistributions.isNullOrEmpty()) {
                mMarkerListCenterLatitude = (minLatitude + maxLatitude) / 2.0
                mMarkerListCenterLongitude = (minLongitude + maxLongitude) / 2.0

                // With an assigned area, the camera frames one synthetic point at the area's
                // coordinates with 0.1 padding; the center equals that point, so the box reaches
                // 0.1 on each side of it in both directions.
                if (TeamDistributionFilterFragment.mAssignTeamAreaData != null) {
                    mDownLatitudeScaleLevel = MidMapScaleLevel
                    mUpLatitudeScaleLevel = mDownLatitudeScaleLevel
                    mUpLongitudeScaleLevel = mDownLatitudeScaleLevel
                    mDownLongitudeScaleLevel = mDownLatitudeScaleLevel
                    val centerPoint = LatLng(mMarkerListCenterLatitude, mMarkerListCenterLongitude)
                    zoomToSpanWithCenter(centerPoint, listOf(TeamDistributionData().apply {
                        latitude = TeamDistributionFilterFragment.mAssignTeamAreaData!!.latitude
                        longitude = TeamDistributionFilterFragment.mAssignTeamAreaData!!.longitude
                    }))
                } else {
                    // All points are equal: a fixed padding of MinMapScaleLevel gives a box
                    // reaching 0.01 on each side of the point.
                    if (maxLatitude == minLatitude && maxLongitude == minLongitude) {
                        mDownLatitudeScaleLevel = MinMapScaleLevel
                        mUpLatitudeScaleLevel = mDownLatitudeScaleLevel
                        mUpLongitudeScaleLevel = mDownLatitudeScaleLevel
                        mDownLongitudeScaleLevel = mDownLatitudeScaleLevel
                    } else {
                        // Otherwise each padding is half the distance from the center to that
                        // edge. Example: latitudes 30 and 32 give a center of 31 and 0.5 up and
                        // down, so the box runs from 29.5 to 32.5.
                        mUpLatitudeScaleLevel = (maxLatitude - mMarkerListCenterLatitude) / 2.0
                        mDownLatitudeScaleLevel = (mMarkerListCenterLatitude - minLatitude) / 2.0
                        mUpLongitudeScaleLevel = (maxLongitude - mMarkerListCenterLongitude) / 2.0
                        mDownLongitudeScaleLevel = (mMarkerListCenterLongitude - minLongitude) / 2.0
                    }
                    val centerPoint = LatLng(mMarkerListCenterLatitude, mMarkerListCenterLongitude)
                    zoomToSpanWithCenter(centerPoint, teamDistributions)
                }
            }
        } else {
            teamDistributions?.forEachIndexed { position, item ->
                item.markPosition = offset + position
                createAndAddMarker(item)
            }
            // Load-more frames the old rows plus the new page around the stored center; the
            // adapter does not hold the new page yet, so no row is counted twice.
            if (teamDistributions != null && !teamDistributions.isNullOrEmpty()) {
                val adjustList = ArrayList<TeamDistributionData>().apply {
                    addAll(mTeamDistributionListAdapter.data)
                    addAll(teamDistributions)
                }
                zoomToSpanWithCenter(LatLng(mMarkerListCenterLatitude, mMarkerListCenterLongitude), adjustList)
                    }
                }
            }

    /**
     * 根据中心点自动缩放视图
     *
     * @param centerPoint 中心点
     */
    private fun zoomToSpanWithCenter(centerPoint: LatLng, teamDistributions: List<TeamDistributionData>) {
        // An empty list leaves the camera alone; otherwise the box is shown with 50 pixels of
        // padding.
        if (teamDistributions.isNotEmpty()) {
            val bounds = getLatLngBounds(centerPoint, teamDistributions)
            mAMapControl.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        }
    }

    /**
     * Builds a box with centerPoint in its middle: each point is pushed away from the center by
     * the stored padding on each axis, and then its mirror through the center is added too.
     * Example: center 31 and point 32 with 0.5 up padding give 32.5 and the mirror 29.5. Points
     * with unparsable coordinates are skipped, and a null center includes no points.
     */
    private fun getLatLngBounds(centerPoint: LatLng?, pointList: List<TeamDistributionData>): LatLngBounds {
        val builder = LatLngBounds.builder()
        if (centerPoint != null) {
            for (model in pointList) {
                try {
                    var latitude = model.latitude.toDouble()
                    var longitude = model.longitude.toDouble()
                    // A point lying exactly on the center counts as above it and gets the up
                    // padding; its mirror then lies the same distance below.
                    if (centerPoint.latitude <= latitude) {
                        latitude += mUpLatitudeScaleLevel
                    } else if (centerPoint.latitude > latitude) {
                        latitude -= mDownLatitudeScaleLevel
                    }
                    if (centerPoint.longitude <= longitude) {
                        longitude += mUpLongitudeScaleLevel
                    } else if (centerPoint.longitude > longitude) {
                        longitude -= mDownLongitudeScaleLevel
                    }
                    // 以中心点对称补一个点，保证中心点居中
                    val latlng = LatLng(latitude, longitude)
                    val latlng2 = LatLng(
                        centerPoint.latitude * 2 - latlng.latitude,
                        centerPoint.longitude * 2 - latlng.longitude
                    )
                    builder.include(latlng)
                    builder.include(latlng2)
                } catch (e: Exception) {
                }
            }
        }
        return builder.build()
    }


    /**
     * Rows lacking a latitude or longitude get no marker, so mLastMarkerListData can be shorter
     * than the list. The row is stored as the marker's object for the click listener.
     */
    private fun createAndAddMarker(teamDistributionData: TeamDistributionData) {
        if (!teamDistributionData.latitude.isNullOrEmpty() && !teamDistributionData.longitude.isNullOrEmpty()) {
                        mLastMarkerListData.add(mAMapControl.addMarker(createMarker(teamDistributionData.latitude.toDouble(),
                                teamDistributionData.longitude.toDouble())).apply {
                `object` = teamDistributionData
            })
        }
            }

    private fun createMarker(latitude: Double, longitude: Double): MarkerOptions {
        return MarkerOptions().position(LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.crm_home_team_map_mark))
    }


    //=========================================Marker End===============================================

    //======================================= map End ========================================
    //===================================== Activity method ===========================================
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)//     此方法必须重写
            }

    /**
     * A location fix is requested on every resume, but it moves the camera only if
     * mIsUserClickMove is set.
     */
    override fun onResume() {
        super.onResume()
        mMapView.onResume()// 此方法必须重写
        startLocation()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()// 此方法必须重写
    }

    override fun onDestroyView() {
        // The text subscription is disposed with the view, because its callback updates views of
        // this layout.
        mSearchDisposable?.dispose()
        mSearchDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMapView != null) {
            mMapView.onDestroy()// 此方法必须重写
        }
        // The filter and area fragments hold static state that this screen reads, such as
        // mTeamAreaLevel and mAssignTeamAreaData; both are recycled when this screen is destroyed.
        TeamDistributionFilterFragment.recycle()
        TeamAreaFragment.recycle()
    }

    companion object {

        @JvmStatic
        fun newInstance(): TeamDistributionFragment {
            return TeamDistributionFragment()
        }


        /**
         * Two ids for the list request: the first page uses Create_Collect_type and load-more uses
         * Reloade_Collect_type. The second is the same constant with a suffix, so callbacks can
         * tell the two apart.
         */
        val Create_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST
        val Reloade_Collect_type = CRMApiUrl.CRM_COLLECT_SELECTLIST + "1"

        /**
         * Paddings in degrees for getLatLngBounds: MinMapScaleLevel when all rows share one point,
         * and MidMapScaleLevel around an assigned area.
         */
        val MinMapScaleLevel = 0.01
        val MidMapScaleLevel = 0.1

        //国家地图放大级别
        const val CountryMapScaleLevel = 1.2f
        //省份地图放大级别
        const val ProvinceMapScaleLevel = 2.3f
        //城市地图放大级别
        const val CityMapScaleLevel = 3.9f
        //区县地图放大级别
        const val RegionMapScaleLevel = 4.5f
        //乡镇地图放大级别
        const val VillageMapScaleLevel = 5.6f

        private const val TeamAreaFilterRequestCode = 1010

        val CountryMapCenter = Pair("33.594476","114.022969")
    }
}
