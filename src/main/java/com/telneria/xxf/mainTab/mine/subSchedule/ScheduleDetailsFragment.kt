/*
 * Shows one schedule record in read-only form and lets the user act on it: open its edit screen,
 * add or remove it from favorites, delete it, open the linked business record, or start a punch.
 * On first show, `initAnimationEndData` calls `onRefresh`. That sends two requests, one for the
 * schedule info and one for its punch list. The presenter callbacks (`onDataSuccessed`,
 * `onBusinessSuccessed`) fill the views, and `refreshDatas` keeps the loaded record in
 * `mMineScheduleItems`. Click handlers, the More dialog and the list expand toggles read that
 * record later. RxBus events from other screens trigger reloads, and this screen posts its own
 * events after deletes and favorite changes.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.JsonUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.MoreDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchTheClockFragment
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsDetailsFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainTab.home.HomeFragment
import com.telneria.xxf.mainTab.mine.adapter.ScheduleParticipantAdapter
import com.telneria.xxf.mainTab.mine.adapter.SchedulePunchAdapter
import com.telneria.xxf.mainTab.mine.adapter.ScheduleVisitTrackAdapter
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectDeleteEvent
import com.telneria.xxf.mainTab.mine.subCollect.present.MineCollectPresent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleInfoData
import com.telneria.xxf.mainTab.mine.subSchedule.entry.SchedulePunchData
import com.telneria.xxf.mainTab.mine.subSchedule.present.MineSchedulePresent
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.lansavio.base.utils.RxPermissionsUtil
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.crm_fragment_schedule_details.*

class ScheduleDetailsFragment : BaseMainFragment(), OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    // Loads and deletes the schedule and its punch records; its results come back through the
    // `onDataSuccessed` and `onBusinessSuccessed` callbacks, matched by URL id.
    private lateinit var mMineSchedulePresent: MineSchedulePresent
    // Adds or removes favorites; it is always called here with the first argument 1 and this
    // schedule's id.
    private lateinit var mMineCollectPresent: MineCollectPresent
    private var mCurrencyPresenter: CurrencyPresenter? = null

    // Shows the schedule's attached image URLs in a four-column grid; tapping one opens a preview
    // of the whole list.
    private lateinit var mPicQuickAdapter: BaseQuickAdapter<String, MultiBaseViewHolder>

    private lateinit var mSchedulePunchAdapter: SchedulePunchAdapter

    private lateinit var mScheduleVisitTrackAdapter: ScheduleVisitTrackAdapter

    // `mDateFullFormat` parses the server's start and end times; the other two formats only
    // shorten them for display, to the date alone or to the minute.
    private val mDateSimpleFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val mDateSFullFFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val mDateFullFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    // Holds the last loaded record. It is null until the first info response, and many handlers
    // dereference it with `!!`, so they assume a load has already finished.
    private var mMineScheduleItems : MineScheduleInfoData? = null
    // Built lazily on the first More click and reused after that; its listeners read
    // `mMineScheduleItems` when clicked, so they always see the current record.
    private var mMoreDialog: MoreDialog? = null
    private lateinit var mScheduleParticipantAdapter: ScheduleParticipantAdapter

    // Set in `initData` from the arguments; every request on this screen is keyed by it.
    var mScheduleID: String = ""
    // Used only by the official-car response, which jumps only when this and the returned ticket
    // are both non-blank.
    private var mRecordId = ""

    // Each presenter is registered with `addPresenter` so its callbacks reach this fragment's
    // `onDataSuccessed`, `onBusinessSuccessed` and failure handlers.
    override fun initPresenter() {
        mMineSchedulePresent = MineSchedulePresent()
        addPresenter(mMineSchedulePresent)
        mMineCollectPresent = MineCollectPresent()
        addPresenter(mMineCollectPresent)
        mCurrencyPresenter = CurrencyPresenter()
        addPresenter(mCurrencyPresenter)
    }

    // The subscription is added with `addDisposable` so it is tied to the fragment's disposables.
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(MineScheduleEvent::class.java).subscribe(Consumer { data ->
            // 102 reloads the whole schedule, 104 only the punch list
            when (data.type) {
                // `onRefresh` is called directly, so this reload works even after the refresh
                // layout has been disabled.
                102 -> onRefresh(simpleRefreshLayout)
                104 -> mMineSchedulePresent.getScheduleSignList(mScheduleID)
            }
        }))
    }

    companion object {
        private const val ScheduleIDKEY = "ScheduleIDKEY"

        /**
         * Callers must use this factory: `initData` reads the id back with `!!` and fails if the
         * argument is missing.
         */
        fun newInstance(scheduleID: String): ScheduleDetailsFragment {

            val fragment = ScheduleDetailsFragment()
            val bundle = Bundle()
            bundle.putString(ScheduleIDKEY, scheduleID)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_schedule_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Edit and More stay hidden until the info response arrives, because their handlers need
        // `mMineScheduleItems`.
        tv_edit.visibility = View.INVISIBLE
        tv_more.visibility = View.INVISIBLE

        simpleRefreshLayout.setOnRefreshListener(this)

        uploaded_recyclerview.layoutManager = GridLayoutManager(activity, 4)
        // Inline adapter that loads each URL as a rectangle image; the delete icon is hidden
        // because this screen only displays images.
        mPicQuickAdapter = object : BaseQuickAdapter<String, MultiBaseViewHolder>(R.layout.crm_adapter_schedule_upload_item) {
            override fun convert(baseViewHolder: MultiBaseViewHolder, path: String) {
                val imageView = baseViewHolder.getView<ImageView>(R.id.iv_uplode)
                CRMImageLoadUtils.getRectangleImage(context, path, imageView)
                baseViewHolder.setVisible(R.id.iv_delete, false)
            }
        }
        uploaded_recyclerview.adapter = mPicQuickAdapter
        mPicQuickAdapter.setOnItemClickListener(this)

        punch_recyclerview.layoutManager = LinearLayoutManager(activity)
        mSchedulePunchAdapter = SchedulePunchAdapter()
        punch_recyclerview.adapter = mSchedulePunchAdapter
        mSchedulePunchAdapter.onItemChildClickListener = this

        visit_track_recyclerview.layoutManager = LinearLayoutManager(activity)
        mScheduleVisitTrackAdapter = ScheduleVisitTrackAdapter()
        visit_track_recyclerview.adapter = mScheduleVisitTrackAdapter
        mScheduleVisitTrackAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.tv_open ->{
                        // Toggles between the first three routes and all of them. If the list is
                        // currently open, it collapses to `take(3)`; otherwise all routes are
                        // added. Then the flag flips so that `refreshDatas` keeps the same state
                        // on reload. For example, with 5 routes, the collapsed view shows 3 and
                        // tapping shows 5.
                        val allParticipantInfo = mMineScheduleItems!!.routeList
                        mScheduleVisitTrackAdapter.data.clear()
                        if (mScheduleVisitTrackAdapter.mIsParticipantOpen) {
                            mScheduleVisitTrackAdapter.addData(allParticipantInfo.take(3))
                        } else {
                            mScheduleVisitTrackAdapter.addData(allParticipantInfo)
                        }
                        mScheduleVisitTrackAdapter.mIsParticipantOpen = !mScheduleVisitTrackAdapter.mIsParticipantOpen
                    }
                }
            }
        })

        val addRecyclerview = findViewById<RecyclerView>(R.id.add_recyclerview)
        // The add control is hidden, so participants can only be viewed here.
        findViewById<View>(R.id.add_participant).visibility = View.INVISIBLE
        addRecyclerview.layoutManager = LinearLayoutManager(activity)
        mScheduleParticipantAdapter = ScheduleParticipantAdapter()
        addRecyclerview.adapter = mScheduleParticipantAdapter
        // The empty view is shown when a record has no participants, because `refreshDatas` then
        // clears the list and only notifies.
        mScheduleParticipantAdapter.setEmptyView(
                R.layout.crm_common_center_empty_layout, addRecyclerview)
        mScheduleParticipantAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.tv_open ->{
                        // Same collapse and expand logic as the route list, applied to
                        // participants: open shows all of them, closed shows the first three.
                        val allParticipantInfo = mMineScheduleItems!!.participantInfo
                        mScheduleParticipantAdapter.data.clear()
                        if (mScheduleParticipantAdapter.mIsParticipantOpen) {
                            mScheduleParticipantAdapter.addData(allParticipantInfo.take(3))
                        } else {
                            mScheduleParticipantAdapter.addData(allParticipantInfo)
                        }
                        mScheduleParticipantAdapter.mIsParticipantOpen = !mScheduleParticipantAdapter.mIsParticipantOpen
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both `!!` operators mean the fragment must come from `newInstance` with a non-null id.
        mScheduleID = arguments!!.getString(ScheduleIDKEY)!!
    }

    // The first load waits for the enter animation to end, so the views exist before the responses
    // fill them.
    override fun initAnimationEndData() {
        onRefresh(simpleRefreshLayout)
    }

    // The two requests run independently. Info completion stops the refresh spinner; the
    // punch-list result updates the count label.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMineSchedulePresent.getScheduleInfo(mScheduleID)
        mMineSchedulePresent.getScheduleSignList(mScheduleID)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        // Clicks come back through `onClick(v, i)` with the view id in `i`.
        setClickListeners(tv_edit,tv_more,tv_schedule_business,tv_punch)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (adapter) {
            // `when` compares the adapter to `mPicQuickAdapter`, so only the image grid is
            // handled; position indexes that adapter's URL list.
            mPicQuickAdapter -> PictureSelectorUtils.openExternalUrlPreview(this, position, mPicQuickAdapter.data as ArrayList<String>)
        }
    }

    // Handles child clicks from the punch adapter only; the route and participant adapters have
    // their own listeners set in `initView`.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when(view.id){
            // Previews every punch record's `imageUrl` at the tapped position, so position i in
            // the preview matches punch item i.
            R.id.iv_book_head -> PictureSelectorUtils.openExternalUrlPreview(this, position, mSchedulePunchAdapter.data.map { it.imageUrl })
            R.id.iv_collet_delete -> {
                val schedulePunchData = mSchedulePunchAdapter.getItem(position) as SchedulePunchData
                // Deletion is keyed by the punch record's id. On success, the
                // `CRM_SCHEDULE_DELSCHEDULESIGN` branch reloads the list.
                mMineSchedulePresent.delScheduleSign(schedulePunchData.id)
            }
        }
    }

    override fun onClick(v: View?, i: Int) {
        when (i) {
            R.id.tv_edit -> {
                try {
                    // The loaded record is serialized to JSON and passed to the edit screen; any
                    // exception during serializing or starting is caught and ignored.
                    val data = JsonUtils.parseObj2Json(mMineScheduleItems)
                    start(NewScheduleFragment.newEditInstance(data))
                } catch (e: Exception) {
                }
            }
            R.id.tv_more -> {
                if (null == mMoreDialog) {
                    mMoreDialog = MoreDialog.newInstance(activity)
                            .onFavoriteClickListener(View.OnClickListener {
                                // The favorite flag is read when the button is tapped. The add or
                                // delete success branches update it, so the next tap does the
                                // opposite action.
                                val isCollected = mMineScheduleItems!!.isCollected
                                if (isCollected) {
                                    mMineCollectPresent.deleteCollect(1, mScheduleID)
                                } else {
                                    mMineCollectPresent.addCollect(1, mScheduleID)
                                }

                            }).onDeleteClickListener(View.OnClickListener {
                                SimpleTwoButtonDialog.newInstance(activity)
                                        .setNoTitle().setContentText("确认是否删除日程记录？").setSureButText("确定").setSureBtnListener(object : OnBtnConfirmListener {
                                            override fun onClick(dialog: CommonBusinessDialog<*>) {
                                                // The dialog is dismissed right after the request is
                                                // sent; success handling, including leaving the
                                                // screen, happens in
                                                // `CRM_SCHEDULE_DELFOLLOWSCHEDULE`.
                                                mMineSchedulePresent.delFollowSchedule(mScheduleID)
                                                dialog.dismissDialog()
                                            }

                                        }).showDialog()
                            })
                }

                // When `isFlag` is false, the dialog is limited to the favorite action. `isFlag`
                // also controls whether Edit is visible in `refreshDatas`.
                if (!mMineScheduleItems!!.isFlag) {
                    mMoreDialog!!.justShowFavorite()
                }

                // Refreshed on every open so the favorite label matches the current `isCollected`
                // value.
                mMoreDialog!!.updateFavoriteDes(mMineScheduleItems!!.isCollected)
                mMoreDialog!!.showDialog()
            }
            R.id.tv_schedule_business -> {
                // A null or empty relation id does nothing. The safe call also covers the case
                // where no record has loaded yet.
                if (mMineScheduleItems?.relationBusinessId.isNullOrEmpty()) {
                    return
                } else {
                    // Each `relationBusiness` code from "0" to "5" builds the matching details
                    // bean with the relation id and starts that screen. Any other code falls
                    // through with no navigation.
                    when (mMineScheduleItems!!.relationBusiness) {
                        "0" -> { // 线索
                            val businessBean = ClueDetailsInstanceBean()
                            businessBean.id = mMineScheduleItems!!.relationBusinessId
                            start(ClueDetailsFragment.newInstance(businessBean))
                        }
                        "1" -> { // 客户
                            val businessBean = CustomerDetailsInstanceBean()
                            businessBean.id = mMineScheduleItems!!.relationBusinessId
                            start(CustomerDetailsFragment.newInstance(businessBean))
                        }
                        "2" -> { // 联系人
                            val businessBean = ContactsDetailsInstanceBean()
                            businessBean.id = mMineScheduleItems!!.relationBusinessId
                            start(ContactsDetailsFragment.newInstance(businessBean))
                        }
                        "3" -> { // 合伙人
                            val businessBean = PartnerDetailsInstanceBean()
                            businessBean.id = mMineScheduleItems!!.relationBusinessId
                            start(PartnerDetailsFragment.newInstance(businessBean))
                        }
                        "4" -> { // 商机
                            val businessBean = BusinessOpportunityDetailsInstanceBean()
                            businessBean.id = mMineScheduleItems!!.relationBusinessId
                            start(BusinessOpportunityDetailsFragment.newInstance(businessBean))
                        }
                        "5" -> { // 合同
                            val businessBean = ContractDetailsInstanceBean()
                            businessBean.id = mMineScheduleItems!!.relationBusinessId
                            start(ContractDetailsFragment.newInstance(businessBean))
                        }
                    }
                }
            }
            R.id.tv_punch -> {
                // The punch screen opens only after the permissions in `HomeFragment.mPermissions`
                // are granted; if they are refused, nothing happens.
                RxPermissionsUtil.check(mSupportActivity, HomeFragment.mPermissions,
                    object : RxPermissionsUtil.OnPermissionRequestListener {
                        override fun onSucceed() {
                            start(PunchTheClockFragment.newInstance(2, mScheduleID))
                        }

                        override fun onFailed() {

                        }
                    })
            }
        }
    }

    // Only the info request stops the refresh spinner; other failures are left to the base class.
    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        when(id){
            CRMApiUrl.CRM_SCHEDULE_INFO -> simpleRefreshLayout?.finishRefresh()
        }
    }

    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        when(id){
            CRMApiUrl.CRM_SCHEDULE_INFO -> simpleRefreshLayout?.finishRefresh()
        }
    }

    override fun onBusinessSuccessed(id: String?, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_SCHEDULE_SCHEDULESIGNLIST -> {
                // `finally` closes the loading dialog even if the cast or the list update throws.
                try {
                    mSchedulePunchAdapter.data.clear()
                    // A null or empty list leaves the adapter cleared, and `notifyDataSetChanged`
                    // redraws the now-empty list. The count label always shows the resulting size:
                    // for example, 4 records show 4, and null shows 0.
                    val scheduleSchedulePunchList = data as List<SchedulePunchData>?
                    if (scheduleSchedulePunchList != null && scheduleSchedulePunchList.isNotEmpty()) {
                        mSchedulePunchAdapter.addData(scheduleSchedulePunchList)
                    } else {
                        mSchedulePunchAdapter.notifyDataSetChanged()
                    }
                    tv_punch_count.text = "打卡次数 ${mSchedulePunchAdapter.data.size}"
                } finally {
                    dismissLoadingDialog()
                }
            }
            else -> super.onBusinessSuccessed(id, data)
        }
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_SCHEDULE_INFO -> {
                simpleRefreshLayout?.finishRefresh()
                // Pull-to-refresh is disabled after the first successful load; later reloads come
                // only from the 102 event.
                simpleRefreshLayout?.isEnabled = false
                refreshDatas(data)
            }
            CRMApiUrl.CRM_COLLECT_ADD -> {
                // The local flag is updated so `updateFavoriteDes` and the next favorite tap
                // reflect the new state without a reload.
                mMineScheduleItems!!.isCollected = true
                showToast("收藏成功")
                RxBus.getDefault().post(MineCollectDeleteEvent(data?.toString(), true))
            }
            CRMApiUrl.CRM_COLLECT_DELETE -> {
                mMineScheduleItems!!.isCollected = false
                showToast("取消收藏成功")
                // Both add and delete post `MineCollectDeleteEvent` with true, carrying the
                // response data as a string.
                RxBus.getDefault().post(MineCollectDeleteEvent(data?.toString(), true))
            }
            CRMApiUrl.CRM_SCHEDULE_DELFOLLOWSCHEDULE -> {
                showToast("删除成功")
                // Other screens are notified with event 103. If the schedule was a favorite, the
                // collect event also tells the favorites list to drop this id before the fragment
                // pops.
                RxBus.getDefault().post(MineScheduleEvent(103))
                if (mMineScheduleItems!!.isCollected) {
                    RxBus.getDefault().post(MineCollectDeleteEvent(mScheduleID, true))
                }
                pop()
            }
            CRMApiUrl.CRM_SCHEDULE_DELSCHEDULESIGN -> {
                // The punch list is reloaded here, and event 104 is posted so other subscribers
                // refresh their punch lists as well.
                mMineSchedulePresent.getScheduleSignList(mScheduleID)
                RxBus.getDefault().post(MineScheduleEvent(104))
            }
            CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET -> {
                var ticketOfficialCar = ""
                try {
                    // A non-String response is caught and leaves the ticket empty, which blocks
                    // the jump below.
                    ticketOfficialCar = data as String
                } catch (e: Exception) {}

                if (!mRecordId.isBlank() && !ticketOfficialCar.isBlank()) {
                    CRMH5Help.instance.commonJumpPubCar(CarRouteEnum.RouteInfo, ticketOfficialCar, mRecordId)
                }
            }
        }
    }

    // Takes the info response, which may be null. If the record is non-null, it fills every
    // section of the screen; if null, it hides Edit and More.
    private fun refreshDatas(data: Any?) {
        mMineScheduleItems = data as MineScheduleInfoData?
        if (null != mMineScheduleItems) {
            // Edit uses GONE when `isFlag` is false, while More always shows once a record is
            // loaded.
            tv_edit.visibility = if(mMineScheduleItems!!.isFlag) View.VISIBLE else View.GONE
            tv_more.visibility = View.VISIBLE
            // Types 0, 1, 2 and 4 have their own label and icon; 3 and any unknown value use the
            // fallback label and icon.
            when (mMineScheduleItems!!.scheduleType) {
                0 -> {
                    tv_schedule_type.text = "电话"
                    tv_schedule_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crm_sch_icon_phone, 0, 0, 0)
                }
                1 -> {
                    tv_schedule_type.text = "拜访"
                    tv_schedule_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crm_sch_icon_visit, 0, 0, 0)
                }
                2 -> {
                    tv_schedule_type.text = "宴请"
                    tv_schedule_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crm_sch_icon_fete, 0, 0, 0)
                }
                4 -> {
                    tv_schedule_type.text = "在公司无外出"
                    tv_schedule_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crm_sch_icon_office, 0, 0, 0)
                }
                else -> {
                    tv_schedule_type.text = "其他"
                    tv_schedule_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crm_sch_icon_other, 0, 0, 0)
                }
            }

            // Times must be in `yyyy-MM-dd HH:mm:ss` form, or `parse` throws. "am" and "pm" show
            // only the start date with a half-day suffix. "other" and any other value show a
            // range, cut to the date for full-day records and to the minute otherwise; only
            // "other" adds the full-day suffix.
            when (mMineScheduleItems!!.scheduleTimeType) {
                "am" -> {
                    val startTime = mDateSimpleFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.startTime))
                    tv_schedule_time.text = "$startTime 上午"
                }
                "pm" -> {
                    val startTime = mDateSimpleFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.startTime))
                    tv_schedule_time.text = "$startTime 下午"
                }
                "other" -> {
                    if (mMineScheduleItems!!.isFullDay) {
                        val startTime = mDateSimpleFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.startTime))
                        val endTime = mDateSimpleFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.endTime))
                        tv_schedule_time.text = "$startTime 至 $endTime 全天"
                    } else {
                        val startTime = mDateSFullFFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.startTime))
                        val endTime = mDateSFullFFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.endTime))
                        tv_schedule_time.text = "$startTime 至 $endTime"
                    }
                }
                else -> {
                    if (mMineScheduleItems!!.isFullDay) {
                        val startTime = mDateSimpleFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.startTime))
                        val endTime = mDateSimpleFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.endTime))
                        tv_schedule_time.text = "$startTime 至 $endTime"
                    } else {
                        val startTime = mDateSFullFFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.startTime))
                        val endTime = mDateSFullFFormat.format(mDateFullFormat.parse(mMineScheduleItems!!.endTime))
                        tv_schedule_time.text = "$startTime 至 $endTime"
                    }
                }
            }

            // A null or empty address shows "--".
            tv_schedule_place.text = mMineScheduleItems!!.address.takeIf { !it.isNullOrEmpty() } ?: "--"

            mScheduleVisitTrackAdapter.also {
                it.data.clear()
                // The route section is shown only when `routeList` has at least one item.
                // `mParticipantNum` gets the full count, so the adapter can show the total while
                // only three rows are visible. For example, 7 routes show 3 rows while collapsed.
                if (mMineScheduleItems!!.routeList != null && mMineScheduleItems!!.routeList.size > 0) {
                    ell_visit_track.visibility = View.VISIBLE

                    val allParticipantInfo = mMineScheduleItems!!.routeList

                    it.mParticipantNum = allParticipantInfo.size
                    if (!it.mIsParticipantOpen) {
                        it.addData(allParticipantInfo.take(3))
                    } else {
                        it.addData(allParticipantInfo)
                    }
                } else {
                    ell_visit_track.visibility = View.GONE
                    it.notifyDataSetChanged()
                }
            }

            // Codes "0" to "5" set a label; anything else sets an empty label, which the next step
            // turns into "--".
            when (mMineScheduleItems!!.relationBusiness) {
                "0" -> tv_schedule_business.text = "线索"
                "1" -> tv_schedule_business.text = "客户"
                "2" -> tv_schedule_business.text = "联系人"
                "3" -> tv_schedule_business.text = "合伙人"
                "4" -> tv_schedule_business.text = "商机"
                "5" -> tv_schedule_business.text = "合同"
                else -> tv_schedule_business.text = ""
            }

            if (tv_schedule_business.text.isNullOrEmpty()) {
                tv_schedule_business.text = "--"
            } else {
                // A known relation is shown as its label, then "·", then `relationBusinessInfo`.
                tv_schedule_business.text = tv_schedule_business.text.toString() + "·" + mMineScheduleItems!!.relationBusinessInfo
            }

            tv_des.text = mMineScheduleItems!!.scheduleDesc
            val imageUrl = mMineScheduleItems!!.imageUrl
            mPicQuickAdapter.data.clear()
            // A null or empty image list leaves the grid cleared, and notifying redraws it as
            // empty.
            if (!imageUrl.isNullOrEmpty()) {
                mPicQuickAdapter.addData(imageUrl)
            } else {
                mPicQuickAdapter.notifyDataSetChanged()
            }

            mScheduleParticipantAdapter.also {
                it.data.clear()
                // Null or zero participants leave the adapter cleared and show its empty view.
                // Otherwise, the same three-row collapse rule used for routes applies, with
                // `mParticipantNum` set to the full count.
                if (mMineScheduleItems!!.participantInfo == null || mMineScheduleItems!!.participantInfo.size <= 0) {
                    it.notifyDataSetChanged()
                } else {
                    val allParticipantInfo = mMineScheduleItems!!.participantInfo

                    it.mParticipantNum = allParticipantInfo.size
                    if (!it.mIsParticipantOpen) {
                        it.addData(allParticipantInfo.take(3))
                    } else {
                        it.addData(allParticipantInfo)
                    }
                }
            }

        } else {
            // A null record hides both actions, so their handlers cannot dereference it.
            tv_edit.visibility = View.INVISIBLE
            tv_more.visibility = View.INVISIBLE
        }
    }
}
