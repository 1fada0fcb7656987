/*
 * Builds the screen for creating one or more schedule entries, or for editing a single existing
 * one, and sends the result through MineSchedulePresent. A time header shows either one date
 * (am/pm types) or a start/end range with an all-day switch. Under it, the list adapter holds
 * ScheduleNewParameter rows, each with a type, related business, visit track, location and images.
 * initView reads the arguments and sets up the header and adapters, and initData seeds the rows,
 * either one blank row or one parsed from JSON. Pickers, child fragments started for a result, the
 * photo selector and UploadService callbacks then write into the row picked by
 * mCurrentSchedulePosition or mCurrentUploadPosition. checkSaveIsEnable re-gates the toolbar
 * button after each change, and onDataSuccessed reports the outcome and posts MineScheduleEvent on
 * RxBus.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.JsonUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.upload.UploadService
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.dialog.UploadePhotoDialog
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackInstanceBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.follow.fragment.FollowVisitTrackFragment
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.location.CommonMapFragment
import com.telneria.xxf.mainTab.mine.adapter.ScheduleNewAdapter
import com.telneria.xxf.mainTab.mine.adapter.ScheduleParticipantAdapter
import com.telneria.xxf.mainTab.mine.decoration.CRMBottomSpaceDecoration
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectDeleteEvent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleInfoData
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleNewParameter
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.mainTab.mine.subSchedule.present.MineSchedulePresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.PictureSelectorUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.SlideButton
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.platform.h5.pulgin.bus.RxBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements several listener interfaces so this one fragment receives child-view clicks from the
 * row adapter, upload and description callbacks from rows, UploadService progress, and the
 * confirmed selection from BookPickFragment.
 */
class NewScheduleFragment : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener, ScheduleNewAdapter.OnItemScheduleClickListener, UploadService.OssServiceResponseListener, BookPickFragment.OnBookPickConfirmClickListener {
    private lateinit var mCrmToolbar: EasyToolBar
    /**
     * Four range pickers are created lazily and reused: a date-only one and a date-time one for
     * each of start and end. Which one opens depends on the all-day switch at the moment of the
     * click.
     */
    private var mStartSimplePickerView: EasyTimePickerView? = null
    private var mStartFullPickerView: EasyTimePickerView? = null
    private var mEndFullPickerView: EasyTimePickerView? = null
    private var mEndSimplePickerView: EasyTimePickerView? = null
    private lateinit var mScheduleNewAdapter: ScheduleNewAdapter
    private lateinit var mScheduleParticipantAdapter: ScheduleParticipantAdapter
    private lateinit var mMineSchedulePresent: MineSchedulePresent
    /**
     * Date-only picker for the single-day header used by the am and pm time types.
     */
    private var mSchedulePickerView: EasyTimePickerView? = null
    /**
     * Index into mScheduleNewAdapter.data of the row that opened a child fragment;
     * onFragmentResult writes the returned values into that row. Adapter positions are this index
     * plus one because of the header view.
     */
    private var mCurrentSchedulePosition = 0
    /**
     * Index of the row whose upload button was pressed; onActivityResult and onUploadSuccess use
     * it to find where photos belong.
     */
    private var mCurrentUploadPosition = 0
    /**
     * Set after a partly successful submit that keeps the screen open, so that leaving by either
     * back path still posts MineScheduleEvent(101).
     */
    var mIsSubmit: Boolean = false


    override fun initAppBefore() {
        super.initAppBefore()
        // Sends a click event key and label through CRMH5Help before the view is built.
        CRMH5Help.getInstance().clickBuriedPoint("crm_schedule_new_click", "点击新增")
    }

    override fun initPresenter() {
        mMineSchedulePresent = MineSchedulePresent()
        // Requests go out from the submit branch of onClick(v, id), and their success is handled
        // in onDataSuccessed, matched by API url.
        addPresenter(mMineSchedulePresent)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_new_schedule
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The arguments must come from newInstance or newEditInstance; without them the non-null
        // assertion throws.
        mIsNewScheduleType = arguments!!.getBoolean(IsNewScheduleKey)
        mCrmToolbar = findViewById(R.id.crm_toolbar) as EasyToolBar
        // The right toolbar text is the submit action, labelled for create or edit mode, and stays
        // disabled until checkSaveIsEnable finds at least one complete row.
        mCrmToolbar.rightTextView.text = if (mIsNewScheduleType) "提交" else "保存"
        mCrmToolbar.rightTextView.isEnabled = false
        val switchAllDay = requireView().findViewById<SlideButton>(R.id.swith_all_day)
        switchAllDay.setBigCircle()
        switchAllDay.setChecked(false)
        if (mIsNewScheduleType) {
            // Only create mode reads the time type from the arguments; edit mode takes it from the
            // JSON inside setSchedule.
            mScheduleTimeType = arguments!!.getString(Schedule_Time_Type_Key)!!
            when (mScheduleTimeType) {
                Schedule_Am_Time_Type -> {
                    mCrmToolbar.titleView.text = "新增上午日程"
                    // The am and pm types show the single-date header; any other value, including
                    // "other", shows the start/end range.
                    showScheduleHeadTime(false)
                }
                Schedule_Pm_Time_Type -> {
                    mCrmToolbar.titleView.text = "新增下午日程"
                    showScheduleHeadTime(false)
                }
                else -> {
                    mCrmToolbar.titleView.text = "新增自定义日程"
                    showScheduleHeadTime(true)
                }
            }
        } else {
            // In edit mode the header is filled later, by setSchedule during initData.
            mCrmToolbar.titleView.text = "编辑日程"
        }
        requireView().findViewById<RecyclerView>(R.id.new_recyclerview).layoutManager = LinearLayoutManager(requireActivity())
        // The fragment is passed in as the adapter's OnItemScheduleClickListener. The adapter is
        // assigned inside apply so the lateinit field is set before the next lines use it.
        requireView().findViewById<RecyclerView>(R.id.new_recyclerview).adapter = ScheduleNewAdapter(this).apply {
            mScheduleNewAdapter = this
        }
        requireView().findViewById<RecyclerView>(R.id.new_recyclerview).addItemDecoration(CRMBottomSpaceDecoration())
        mScheduleNewAdapter.setOnItemChildClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.new_recyclerview).let {
            // The header is inflated against the RecyclerView for layout params but not attached;
            // setHeaderView adds it below. Because of this header, row i of data is shown at
            // adapter position i + 1, which is why every notifyItemChanged call adds one.
            val headView = LayoutInflater.from(it.context).inflate(R.layout.crm_fragment_new_schedule_participant_head, requireView().findViewById(R.id.new_recyclerview), false)
            headView.findViewById<View>(R.id.add_participant).setOnClickListener {
                // The ids already selected are passed to the picker, and onPickConfirmClick
                // receives the confirmed map.
                val bookPickFragment = BookPickFragment.newInstance(null, mSelectedUserMap.keys.toList(), 0, false, true, true).apply {
                    mOnBookPickConfirmClickListener = this@NewScheduleFragment
                }
                CRMFunctionUtils.onCustomFuncItemClick(this, bookPickFragment)
            }
            val addRecyclerView = headView.findViewById<RecyclerView>(R.id.add_recyclerview)
            addRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            addRecyclerView.adapter = ScheduleParticipantAdapter().apply {
                mScheduleParticipantAdapter = this
            }
            // Shown while the participant list is empty, for example in edit mode when the
            // schedule has no participants.
            mScheduleParticipantAdapter.setEmptyView(R.layout.crm_common_center_empty_layout, addRecyclerView)

            mScheduleParticipantAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    when(view.id){
                        R.id.tv_open -> {
                            // Toggles between the collapsed and expanded lists: if it is currently
                            // open, the list is rebuilt with the first three selected users,
                            // otherwise with all of them, and then the flag flips. With five
                            // participants, the collapsed list shows three and one tap shows all
                            // five.
                            val selectedUserMap = mSelectedUserMap
                            mScheduleParticipantAdapter.data.clear()
                            val mutableCollection = selectedUserMap.values
                            if (mScheduleParticipantAdapter.mIsParticipantOpen) {
                                mScheduleParticipantAdapter.addData(mutableCollection.take(3))
                            } else {
                                mScheduleParticipantAdapter.addData(mutableCollection)
                            }
                            mScheduleParticipantAdapter.mIsParticipantOpen = !mScheduleParticipantAdapter.mIsParticipantOpen
                        }
                    }
                }

            })
            // Attaching the header is what shifts all row positions by one.
            mScheduleNewAdapter.setHeaderView(headView)
        }
    }


    /**
     * Fills the header with a default time in create mode. For today the default is the next whole
     * hour (14:25 becomes 15:00, and 23:40 rolls over to 00:00 the next day); for any other
     * mCurSelectedDate it is 09:00 on that day. The custom type writes a one-hour range, for
     * example 15:00 to 16:00, as "yyyy-MM-dd HH:mm" and mirrors it into mSelectedStartDate and
     * mSelectedEndtDate. The am and pm types write only the date.
     */
    private fun showScheduleHeadTime(isCustomTime: Boolean) {
        requireView().findViewById<EasyLinearLayout>(R.id.lly_time_parent).visibility = if (isCustomTime) View.GONE else View.VISIBLE
        requireView().findViewById<EasyLinearLayout>(R.id.lly_custom_time_parent).visibility = if (isCustomTime) View.VISIBLE else View.GONE
        val calendar = if (CRMTimeUtils.isToday(mCurSelectedDate)) {
            Calendar.getInstance().apply {
                this.add(Calendar.HOUR_OF_DAY, 1)
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
            }
        } else {
            Calendar.getInstance().apply {
                this.time = mCurSelectedDate
                this[Calendar.HOUR_OF_DAY] = 9
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
            }
        }
        if (isCustomTime) {
            requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimple2Format.format(calendar.time)
            mSelectedStartDate.timeInMillis = calendar.timeInMillis
            // The calendar is reused, so the start must be written before the hour is added for
            // the end.
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimple2Format.format(calendar.time)
            mSelectedEndtDate.timeInMillis = calendar.timeInMillis
        } else {
            mSelectedDate.timeInMillis = calendar.timeInMillis
            requireView().findViewById<TextView>(R.id.tv_select_time).text = mDateSimpleFormat.format(calendar.time)
        }

    }

    /**
     * Restores the header from the edited schedule, whose startTime and endTime are parsed as
     * "yyyy-MM-dd HH:mm:ss". An all-day schedule shows date only, otherwise minute precision. A
     * null or empty time leaves its label blank, which keeps the save button disabled.
     */
    private fun showScheduleHeadTime(isCustomTime: Boolean, scheduleInfoDetails: MineScheduleInfoData) {
        requireView().findViewById<EasyLinearLayout>(R.id.lly_time_parent).visibility = if (isCustomTime) View.GONE else View.VISIBLE
        requireView().findViewById<EasyLinearLayout>(R.id.lly_custom_time_parent).visibility = if (isCustomTime) View.VISIBLE else View.GONE
        // The switch is restored before any picker is opened, so getUpDateSelectedDate and the
        // pickers parse the labels in the matching format.
        requireView().findViewById<SlideButton>(R.id.swith_all_day).isChecked = scheduleInfoDetails.isFullDay

        if (isCustomTime) {
            scheduleInfoDetails.startTime.let {
                if (!it.isNullOrEmpty()) mSelectedStartDate.time = mDateFullFormat.parse(it)
                if (!it.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tv_select_start_time).text = if (scheduleInfoDetails.isFullDay) {
                    mDateSimpleFormat.format(mDateFullFormat.parse(it))
                } else {
                    mDateSimple2Format.format(mDateFullFormat.parse(it))
                }
            }
            scheduleInfoDetails.endTime.let {
                if (!it.isNullOrEmpty()) mSelectedEndtDate.time = mDateFullFormat.parse(it)
                if (!it.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tv_select_end_time).text = if (scheduleInfoDetails.isFullDay) {
                    mDateSimpleFormat.format(mDateFullFormat.parse(it))
                } else {
                    mDateSimple2Format.format(mDateFullFormat.parse(it))
                }
            }
        } else {
            scheduleInfoDetails.startTime.let {
                // For am and pm only the date of startTime is shown; getSelectedTimePair rebuilds
                // both ends from that date at submit.
                if (!it.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tv_select_time).text = mDateSimpleFormat.format(mDateFullFormat.parse(it))
            }
        }

    }

    /**
     * The save button is enabled only when the header times are filled and at least one row is
     * complete. A row is complete when it has a type and a description, and it also needs a
     * related business id unless its type is "4". One complete row is enough because incomplete
     * rows are left out at submit.
     */
    private fun checkSaveIsEnable() {
        val isDisable = when (mScheduleTimeType) {
            Schedule_Am_Time_Type, Schedule_Pm_Time_Type -> requireView().findViewById<TextView>(R.id.tv_select_time).text.isNullOrEmpty()
            else -> {
                val startTime = requireView().findViewById<TextView>(R.id.tv_select_start_time).text
                val endTime = requireView().findViewById<TextView>(R.id.tv_select_end_time).text
                startTime.isNullOrEmpty() || endTime.isNullOrEmpty()
            }
        }
        val any = mScheduleNewAdapter.data.any {
            // A row with type "1", a description and no relationBusinessId is incomplete; the same
            // row with type "4" is complete.
            !(it.scheduleType.isNullOrEmpty() || (!checkIsNeedRelationBusiness(it) && it.relationBusinessId.isNullOrEmpty()) || it.scheduleDesc.isNullOrEmpty())
        }

        mCrmToolbar.rightTextView.isEnabled = !isDisable && any
    }
    //类型为“在公司无外出”时为 true，此时不要求关联业务
    private fun checkIsNeedRelationBusiness(parameter: ScheduleNewParameter): Boolean {
        // scheduleType holds the picker index as text, so "4" is the fifth entry of
        // mOptionTypeItems, the same value as InCompanyScheduleType.
        return parameter.scheduleType=="4"
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (mIsNewScheduleType) {
            // Create mode starts with a single blank row.
            mScheduleNewAdapter.addData(ScheduleNewParameter())
        } else try {
            // If the JSON fails to parse, or any later step throws, the list keeps whatever was
            // added so far, and finally still runs checkSaveIsEnable.
            val scheduleInfoDetails = JsonUtils.parseJson2Obj(arguments!!.getString(EditScheduleKey), MineScheduleInfoData::class.java)
            mScheduleParticipantAdapter.data.clear()
            val participantInfo = scheduleInfoDetails.participantInfo
            if (participantInfo!=null&&participantInfo.isNotEmpty()){
                run {
                    participantInfo.forEach {
                        // Keyed by userId, so duplicate ids collapse and the last one read is
                        // kept.
                        mSelectedUserMap.put(it.userId, it)
                    }
                }
                // mParticipantNum holds the full count even when only the first three are shown.
                mScheduleParticipantAdapter.mParticipantNum = participantInfo.size
                if(!mScheduleParticipantAdapter.mIsParticipantOpen){
                    mScheduleParticipantAdapter.addData(participantInfo.take(3))
                }else{
                    mScheduleParticipantAdapter.addData(participantInfo)
                }
            }else{
                // With no participants the adapter is only refreshed, so the empty view appears.
                mScheduleParticipantAdapter.notifyDataSetChanged()
            }

            val upParameter = ScheduleNewParameter()
            // setSchedule runs first because it sets mScheduleTimeType and the header, which
            // checkSaveIsEnable reads in finally.
            setSchedule(upParameter, scheduleInfoDetails)
            setVisitTrack(scheduleInfoDetails, upParameter)
            setRelationBusiness(upParameter, scheduleInfoDetails)
            upParameter.scheduleDesc = scheduleInfoDetails.scheduleDesc
            upParameter.latitude = scheduleInfoDetails.latitude
            upParameter.longitude = scheduleInfoDetails.longitude
            upParameter.address = scheduleInfoDetails.address

            setUploadImage(scheduleInfoDetails, upParameter)
            // Edit mode always has exactly this one row, which the submit branch sends as
            // beanList[0].
            mScheduleNewAdapter.addData(upParameter)
        } catch (e: Exception) {
        } finally {
            checkSaveIsEnable()
        }
    }

    /**
     * Turns each stored image URL into a LocalMedia and marks it with its app URL path, so it
     * counts as already uploaded and passes the imageUrl filter at submit. A null imageUrl adds
     * nothing.
     */
    private fun setUploadImage(scheduleInfoDetails: MineScheduleInfoData, upParameter: ScheduleNewParameter) {
        scheduleInfoDetails.imageUrl?.map {
            LocalMedia().apply {
                this.path = it
            }
        }?.forEach {
            upParameter.uploadeLocalMedias.add(ScheduleUploadImageItem(it).apply {
                this.setAPPUrlPath(it.path)
            })
        }
    }

    private fun setSchedule(upParameter: ScheduleNewParameter, scheduleInfoDetails: MineScheduleInfoData) {
        upParameter.id = scheduleInfoDetails.id
        // A missing or empty time type becomes "other", so an edited schedule without one opens
        // with the custom range header.
        upParameter.scheduleTimeType = if (scheduleInfoDetails.scheduleTimeType.isNullOrEmpty()) {
            "other"
        } else {
            scheduleInfoDetails.scheduleTimeType!!
        }
        mScheduleTimeType = upParameter.scheduleTimeType!!
        upParameter.isFullDay = scheduleInfoDetails.isFullDay
        upParameter.startTime = scheduleInfoDetails.startTime
        upParameter.endTime = scheduleInfoDetails.endTime
        // The when checks the raw value, so null or empty lands in else, the same path as "other".
        when (scheduleInfoDetails.scheduleTimeType) {
            Schedule_Am_Time_Type -> {
                showScheduleHeadTime(false, scheduleInfoDetails)
            }
            Schedule_Pm_Time_Type -> {
                showScheduleHeadTime(false, scheduleInfoDetails)
            }
            else -> {
                showScheduleHeadTime(true, scheduleInfoDetails)
            }
        }
        scheduleInfoDetails.scheduleType.let {
            // Stored as text to match the string codes used by the type picker and
            // checkIsNeedRelationBusiness.
            upParameter.scheduleType = "$it"
        }
    }

    private fun setRelationBusiness(upParameter: ScheduleNewParameter, scheduleInfoDetails: MineScheduleInfoData) {
        upParameter.relationBusiness = scheduleInfoDetails.relationBusiness
        upParameter.relationBusinessId = scheduleInfoDetails.relationBusinessId
        upParameter.relationBusinessInfo = scheduleInfoDetails.relationBusinessInfo
        // Maps the relation code to its display label: "0" lead, "1" customer, "2" contact, "3"
        // partner, "4" opportunity, "5" contract. Any other code gives an empty label.
        upParameter.scheduleRelevanceType = when (scheduleInfoDetails.relationBusiness) {
            "0" -> "线索"
            "1" -> "客户"
            "2" -> "联系人"
            "3" -> "合伙人"
            "4" -> "商机"
            "5" -> "合同"
            else -> ""
        }
    }

    private fun setVisitTrack(scheduleInfoDetails: MineScheduleInfoData, upParameter: ScheduleNewParameter) {
        val mRouteList = scheduleInfoDetails.routeList
        var mRouteItemTotal = 0.0
        mRouteList.forEach {
            upParameter.trackList.add(FollowVisitTrackItem.Bean().apply {
                this.setEndAddress(it.endAddress)
                this.setStartAddress(it.startAddress)
                this.setStartTime(it.startTime)
                this.setEndTime(it.endTime)
                this.setMileage(it.mileage)
                this.setRecordId(it.recordId)
            })
            if (!it.mileage.isNullOrEmpty()) {
                try {
                    val totalStr = it.mileage!!.run {
                        this.contains("km").let { it -> if (it) this.replace("km", "") else "" }
                    }
                    mRouteItemTotal += totalStr.toDouble()
                } catch (e: Exception) {
                }
            }
        }

        // The route count includes routes without mileage; for example, two routes give "2
        // 条轨迹：5.5km".
        upParameter.visitTrack = "${mRouteList.size} 条轨迹：${mRouteItemTotal}km"
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        // All four views go to onClick(v), whose else branch hands them on to onClick(v, id).
        setClickListeners(mCrmToolbar.rightTextView, requireView().findViewById(R.id.tv_select_time), requireView().findViewById(R.id.tv_select_start_time), requireView().findViewById(R.id.tv_select_end_time))
        // Switching reformats both range labels and does nothing while either is empty. Turning it
        // on drops the clock time. Turning it off re-attaches the clock times kept in
        // mSelectedStartDate and mSelectedEndtDate to the dates now shown: a start at 10:30 that
        // was switched to all day and moved to another date comes back as that date at 10:30.
        requireView().findViewById<SlideButton>(R.id.swith_all_day).setOnCheckedListener(SlideButton.SlideButtonOnCheckedListener {
            try {
                val startData = requireView().findViewById<TextView>(R.id.tv_select_start_time).text
                val endData = requireView().findViewById<TextView>(R.id.tv_select_end_time).text
                if (!startData.isNullOrEmpty() && !endData.isNullOrEmpty()) {
                    if (it) {
                        requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimpleFormat.format(mDateSimple2Format.parse(startData.toString()))
                        requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimpleFormat.format(mDateSimple2Format.parse(endData.toString()))
                    } else {
                        val tempStartDate = mDateSimpleFormat.parse(startData.toString())
                        val tempEndDate = mDateSimpleFormat.parse(endData.toString())


                        val startCalendar = Calendar.getInstance().apply {
                            time = tempStartDate
                            this.set(Calendar.HOUR_OF_DAY, mSelectedStartDate.get(Calendar.HOUR_OF_DAY))
                            this.set(Calendar.MINUTE, mSelectedStartDate.get(Calendar.MINUTE))
                            this.set(Calendar.SECOND, mSelectedStartDate.get(Calendar.SECOND))
                        }
                        val endCalendar = Calendar.getInstance().apply {
                            this.time = tempEndDate
                            this.set(Calendar.HOUR_OF_DAY, mSelectedEndtDate.get(Calendar.HOUR_OF_DAY))
                            this.set(Calendar.MINUTE, mSelectedEndtDate.get(Calendar.MINUTE))
                            this.set(Calendar.SECOND, mSelectedEndtDate.get(Calendar.SECOND))
                        }
                        requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimple2Format.format(startCalendar.time)
                        requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimple2Format.format(endCalendar.time)
                    }
                }
            } catch (e: Exception) {
            }


        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.crm_btn_back -> {
                hideKeyboard()
                // Tells the schedule list to reload when rows were already saved by a partial
                // submit.
                if (mIsSubmit) RxBus.getDefault().post(MineScheduleEvent(101))
                mSupportActivity.onBackPressedSupport()
            }
            else -> onClick(v, v.id)
        }
    }

    override fun onClick(v: View, id: Int) {
        hideKeyboard()
        when (id) {
            R.id.tv_select_time -> showSchedulePickerView()
            R.id.tv_select_start_time -> showStartTimePicker()
            R.id.tv_select_end_time -> showEndTimePicker()
            // rightTextView.id is read at runtime, so this branch matches whatever id that view
            // carries.
            mCrmToolbar.rightTextView.id -> {
                // One time range and all-day flag, taken from the header, is applied to every row
                // sent.
                val (formatTimes, isAllDay) = getSelectedTimePair()
                // Uses the same completeness test as checkSaveIsEnable. Rows that fail it are not
                // sent but stay in the adapter, and onDataSuccessed counts them.
                val beanList = mScheduleNewAdapter.data.filter {
                    !(it.scheduleType.isNullOrEmpty() || (!checkIsNeedRelationBusiness(it) && it.relationBusinessId.isNullOrEmpty()) || it.scheduleDesc.isNullOrEmpty())
                }.map {
                    it.scheduleTimeType = mScheduleTimeType
                    it.isFullDay = isAllDay
                    it.startTime = formatTimes.first
                    it.endTime = formatTimes.second
                    // Only images that already have a server URL are sent; photos still uploading,
                    // or whose upload returned no URL, are left out.
                    it.imageUrl = it.uploadeLocalMedias.filter { item -> !item.getAPPUrlPath().isNullOrEmpty() }.map { item -> item.getAPPUrlPath()!! }
                    // 参与人id列表
                    it.participantIdList = mSelectedUserMap.keys.toList()

                    // routeList is rebuilt from trackList on every submit, so pressing submit
                    // again after a partial success does not duplicate routes.
                    it.routeList.clear()
                    it.trackList.forEach { bean ->
                        FollowVisitTrackItem.Route().apply {
                            this.setEndAddress(bean.getEndAddress())
                            this.setStartAddress(bean.getStartAddress())
                            this.startTime = bean.getStartTime()
                            this.endTime = bean.getEndTime()
                            this.setMileage(bean.getMileage())
                            this.setRecordId(bean.getRecordId())
                        }.let { item -> it.routeList.add(item) }
                    }
                    it
                }
                if (mIsNewScheduleType) {
                    mMineSchedulePresent.addFollowSchedule(beanList)
                } else {
                    // Edit mode holds a single row, so only the first complete row is sent.
                    mMineSchedulePresent.updateFollowScheduleById(beanList[0])
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the "yyyy-MM-dd HH:mm:ss" pair sent to the server, the same format setSchedule parses
     * when editing. am gives date 00:00:00 to 12:00:00, pm gives 12:00:00 to 23:59:59, and a
     * custom all-day range gives start date 00:00:00 to end date 23:59:59. Otherwise ":00" is
     * appended to both "yyyy-MM-dd HH:mm" labels. The second value is the switch state, even for
     * am and pm.
     */
    private fun getSelectedTimePair(): Pair<Pair<String, String>, Boolean> {
        val swithAllDay = requireView().findViewById<SlideButton>(R.id.swith_all_day)
        val tvSelectStartTime = requireView().findViewById<TextView>(R.id.tv_select_start_time)
        val tvSelectEndTime = requireView().findViewById<TextView>(R.id.tv_select_end_time)
        val tvSelectTime = requireView().findViewById<TextView>(R.id.tv_select_time)

        return Pair(when (mScheduleTimeType) {
            Schedule_Am_Time_Type -> {
                "${tvSelectTime.text} 00:00:00" to "${tvSelectTime.text} 12:00:00"
            }
            Schedule_Pm_Time_Type -> {
                "${tvSelectTime.text} 12:00:00" to "${tvSelectTime.text} 23:59:59"
            }
            else -> {
                if (swithAllDay.isChecked) {
                    "${tvSelectStartTime.text} 00:00:00" to "${tvSelectEndTime.text} 23:59:59"
                } else {
                    "${tvSelectStartTime.text}:00" to "${tvSelectEndTime.text}:00"
                }
            }
        }, swithAllDay.isChecked)
    }

    /**
     * Created on first use and shared by all rows; the select listener is replaced on each open.
     */
    private var mOptionsTypePickerViewm: EasyOptionsPickerDialog<String>? = null
    /**
     * The list order defines the scheduleType codes: index 0 to 4 match the *ScheduleType
     * constants in the companion object.
     */
    val mOptionTypeItems = listOf(
            "电话",
            "拜访",
            "宴请",
            "其他",
            "在公司无外出"
    )

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.form_content_schedule_type -> {
                // position is used as an index into data, with one added when notifying because of
                // the header.
                val mParameter = mScheduleNewAdapter.getItem(position) as ScheduleNewParameter
                if (null == mOptionsTypePickerViewm) {
                    mOptionsTypePickerViewm = (EasyOptionsPickerDialog.newInstance(requireActivity()) as EasyOptionsPickerDialog<String>).apply {
                        setPicker(mOptionTypeItems, null, null)
                    }

                }
                // The listener is set on every open so it captures this row and position. The
                // chosen option index is stored as text, and notifying the row can fall back to a
                // full refresh.
                mOptionsTypePickerViewm!!.setOptionsSelectListener { i, _, _, _ ->
                    mParameter.scheduleType = i.toString()
                    try {
                        mScheduleNewAdapter.notifyItemChanged(position + 1)
                    } catch (e: Exception) {
                        mScheduleNewAdapter.notifyDataSetChanged()
                    }

                    checkSaveIsEnable()
                }
                // Preselects the row's current type, or the first option when none is set.
                mOptionsTypePickerViewm!!.setCurrentItems(if (mParameter.scheduleType.isNullOrEmpty()) 0 else mParameter.scheduleType!!.toInt(), 0, 0)
                mOptionsTypePickerViewm!!.showDialog()
            }
            R.id.form_content_schedule_related -> {
                mCurrentSchedulePosition = position
                // The relation chosen there comes back through onFragmentResult under
                // RelevanceTypeSelectActivityRequestCode.
                startForResult(RelevanceTypeSelectFragment.newInstance(), RelevanceTypeSelectActivityRequestCode)
            }
            R.id.form_content_schedule_track -> {
                mCurrentSchedulePosition = position
                val mParameter = mScheduleNewAdapter.getItem(mCurrentSchedulePosition) as ScheduleNewParameter
                // The track screen receives this row's tracks plus the header's current time
                // window, as built by getSelectedTimePair.
                val setStartTime = getSelectedTimePair().first.first
                val setEndTime = getSelectedTimePair().first.second
                startForResult(FollowVisitTrackFragment.newInstance(FollowVisitTrackInstanceBean(mParameter.trackList, setStartTime, setEndTime)), mUpVisitCode)
            }
            R.id.tv_schedule_local, R.id.tv_get_location -> {
                mCurrentSchedulePosition = position
                // The chosen location comes back through onFragmentResult under MapRequestCode.
                startForResult(CommonMapFragment.newInstance(2), MapRequestCode)
            }
            R.id.iv_locate_delete -> {
                (mScheduleNewAdapter.getItem(position) as ScheduleNewParameter).run {
                    // Empty strings mark the location as cleared, and that is what gets submitted.
                    latitude = ""
                    longitude = ""
                    address = ""
                }
                mScheduleNewAdapter.notifyItemChanged(position + 1)
            }
            R.id.lly_add_schedule_parent -> {
                mScheduleNewAdapter.run {
                    // Appends a blank row and redraws the whole list, header included.
                    this.data.add(ScheduleNewParameter())
                }
                mScheduleNewAdapter.notifyDataSetChanged()
            }
            R.id.iv_del_schedule_item -> {
                // Removes the row and redraws positions from 1 onward, so the rows after it rebind
                // with their new indexes.
                mScheduleNewAdapter.remove(position)
                mScheduleNewAdapter.notifyItemRangeChanged(1, position + 1)
            }
            else -> {
            }
        }
    }

    private var mUploadePhotoDialog: UploadePhotoDialog? = null

    /**
     * position is the image index inside the row and parentPosition is the row index in data.
     */
    override fun onItemUploadClick(viewId: Int, position: Int, parentPosition: Int) {
        when (viewId) {
            R.id.btn_default_upload -> {
                mCurrentUploadPosition = parentPosition
                val mParameter = mScheduleNewAdapter.getItem(parentPosition) as ScheduleNewParameter
                if (mUploadePhotoDialog == null) {
                    mUploadePhotoDialog = UploadePhotoDialog.newInstance(requireActivity())
                }
                mUploadePhotoDialog!!.run {
                    onTakeClickListener {
                        // Both camera and gallery use request code 188, which onActivityResult
                        // handles.
                        PictureSelectorUtils.openCamera(this@NewScheduleFragment, 188)
                    }
                    onAlbumClickListener {
                        // Allows only the slots left: with MaxUploadeNums at 5 and two images
                        // already in the row, up to three more can be picked.
                        PictureSelectorUtils.openGallery(this@NewScheduleFragment, MaxUploadeNums - mParameter.uploadeLocalMedias.size, 1, 188)
                    }

                    showDialog()
                }
            }
            R.id.iv_delete -> {
                val it = mScheduleNewAdapter.getItem(parentPosition) as ScheduleNewParameter
                // Removes the image by its index inside that row.
                it.uploadeLocalMedias.removeAt(position)
                mScheduleNewAdapter.notifyItemChanged(parentPosition + 1)
            }
            else -> {
            }
        }
    }


    override fun onScheduleDescChange() {
        // Called from the adapter as description text changes, so the button tracks the required
        // description field.
        checkSaveIsEnable()
    }


    override fun onDataSuccessed(apiUrl: String, data: Any?) {
        when (apiUrl) {
            CRMApiUrl.CRM_SCHEDULE_SAVESCHEDULE -> {
                val filter = mScheduleNewAdapter.data.filter {
                    !(it.scheduleType.isNullOrEmpty() || (!checkIsNeedRelationBusiness(it) && it.relationBusinessId.isNullOrEmpty()) || it.scheduleDesc.isNullOrEmpty())
                }
                // If every row was complete, everything was sent and the screen closes. Otherwise,
                // for example with three rows and two complete, the toast reports 2 sent and 1
                // failed. The two sent rows are removed, the remaining row is flagged with
                // isScheduleSubmited, and mIsSubmit makes leaving post the reload event.
                if (mScheduleNewAdapter.data.size == filter.size) {
                    showToast("提交成功")
                    RxBus.getDefault().post(MineScheduleEvent(101))
                    pop()
                } else {
                    mIsSubmit = true
                    showToast("已提交成功${filter.size}条；因必填项未填，失败${mScheduleNewAdapter.data.size - filter.size}条")
                    // removeAll matches the same row objects that were filtered and sent.
                    mScheduleNewAdapter.data.removeAll(filter)
                    mScheduleNewAdapter.data.forEach {
                        it.isScheduleSubmited = true
                    }
                    mScheduleNewAdapter.notifyDataSetChanged()
                }

            }
            CRMApiUrl.CRM_SCHEDULE_UPDATEFOLLOWSCHEDULEBYID -> {
                showToast("编辑成功")
                // Edit success posts event 102 plus a MineCollectDeleteEvent before closing.
                RxBus.getDefault().post(MineScheduleEvent(102))
                RxBus.getDefault().post(MineCollectDeleteEvent("", true))
                pop()
            }
            else -> {
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // The system back press follows the same rule as the toolbar back button.
        if (mIsSubmit) RxBus.getDefault().post(MineScheduleEvent(101))
        return super.onBackPressedSupport()
    }

    /**
     * The picker is created lazily. When the label already holds a date, that date is preselected,
     * so the label must be in "yyyy-MM-dd".
     */
    private fun showSchedulePickerView() {
        if (null == mSchedulePickerView) {
            mSchedulePickerView = EasyTimePickerView.newInstance(requireActivity()).setOptionsSelectListener(OnTimeSelectListener { date, _ ->
                requireView().findViewById<TextView>(R.id.tv_select_time).text = mDateSimpleFormat.format(date)
                checkSaveIsEnable()
            })
        }
        if (!requireView().findViewById<TextView>(R.id.tv_select_time).text.isNullOrEmpty()) mSchedulePickerView!!.upDateSelectedDate(mDateSimpleFormat.parse(requireView().findViewById<TextView>(R.id.tv_select_time).text.toString()))
        mSchedulePickerView!!.showDialog()
    }

    /**
     * With the switch on, the date-only picker is used and mSelectedStartDate is left alone. With
     * it off, the date-time picker also stores the choice in mSelectedStartDate, which the switch
     * listener later uses to restore the clock time. Each choice then runs verifyStartDate and
     * checkSaveIsEnable.
     */
    private fun showStartTimePicker() {
        val isAllDay = requireView().findViewById<SlideButton>(R.id.swith_all_day).isChecked
        val current = if (isAllDay) {
            if (null == mStartSimplePickerView) {
                mStartSimplePickerView = EasyTimePickerView.newInstance(requireActivity()).setOptionsSelectListener(OnTimeSelectListener { date, _ ->
                    requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimpleFormat.format(date)
                    verifyStartDate(date)
                    checkSaveIsEnable()
                })
            }
            mStartSimplePickerView!!
        } else {
            if (null == mStartFullPickerView) {
                mStartFullPickerView = EasyTimePickerView.newDateTimeInstance(requireActivity(), true, false).setOptionsSelectListener(OnTimeSelectListener { date, _ ->
                    requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimple2Format.format(date)
                    mSelectedStartDate.time = date
                    verifyStartDate(date)
                    checkSaveIsEnable()
                })
            }
            mStartFullPickerView!!
        }
        // Preselects the current label, parsed in the format that matches the switch.
        if (!requireView().findViewById<TextView>(R.id.tv_select_start_time).text.isNullOrEmpty()) {
            current.upDateSelectedDate(getUpDateSelectedDate(requireView().findViewById(R.id.tv_select_start_time)))
        }
        current.showDialog()
    }


    /**
     * Mirrors showStartTimePicker for the end label: the date-time picker updates
     * mSelectedEndtDate and every choice runs verifyEndDate.
     */
    private fun showEndTimePicker() {
        val isAllDay = requireView().findViewById<SlideButton>(R.id.swith_all_day).isChecked
        val current = if (isAllDay) {
            if (null == mEndSimplePickerView) {
                mEndSimplePickerView = EasyTimePickerView.newInstance(requireActivity()).setOptionsSelectListener(OnTimeSelectListener { date, _ ->
                    requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimpleFormat.format(date)
                    verifyEndDate(date)
                    checkSaveIsEnable()
                })
            }
            mEndSimplePickerView!!
        } else {
            if (null == mEndFullPickerView) {
                mEndFullPickerView = EasyTimePickerView.newDateTimeInstance(requireActivity(), true, false).setOptionsSelectListener(OnTimeSelectListener { date, _ ->
                    requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimple2Format.format(date)
                    mSelectedEndtDate.time = date
                    verifyEndDate(date)
                    checkSaveIsEnable()
                })
            }
            mEndFullPickerView!!
        }
        if (!requireView().findViewById<TextView>(R.id.tv_select_end_time).text.isNullOrEmpty()) {
            current.upDateSelectedDate(getUpDateSelectedDate(requireView().findViewById(R.id.tv_select_end_time)))
        }
        current.showDialog()
    }

    /**
     * The label must already be in the format for the current switch state; the switch listener
     * reformats the labels whenever it changes.
     */
    private fun getUpDateSelectedDate(culTextView: TextView): Date {
        return if (requireView().findViewById<SlideButton>(R.id.swith_all_day).isChecked) {
            mDateSimpleFormat.parse(culTextView.text.toString())
        } else {
            mDateSimple2Format.parse(culTextView.text.toString())
        }
    }

    /**
     * Keeps the end after the start once a start is picked. In time mode an end that is not later
     * is moved to start plus one hour, so a 18:00 start with a 17:00 end turns the end into 19:00.
     * In date mode an earlier or equal end date is set to the start date.
     */
    private fun verifyStartDate(startDate: Date) {
        if (!requireView().findViewById<SlideButton>(R.id.swith_all_day).isChecked) {
            val endTime = mDateSimple2Format.parse(requireView().findViewById<TextView>(R.id.tv_select_end_time).text.toString())
            if (startDate.time >= endTime.time) {
                val calendar = Calendar.getInstance().apply {
                    time = startDate
                    this.add(Calendar.HOUR_OF_DAY, 1)
                }
                requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimple2Format.format(calendar.time)
                mSelectedEndtDate.time = calendar.time
            }
        } else {
            val endTime = mDateSimpleFormat.parse(requireView().findViewById<TextView>(R.id.tv_select_end_time).text.toString())
            if (startDate.time >= endTime.time) {
                val calendar = Calendar.getInstance().apply {
                    time = startDate
                }
                requireView().findViewById<TextView>(R.id.tv_select_end_time).text = mDateSimpleFormat.format(calendar.time)
            }
        }
    }

    /**
     * Keeps the start before the end once an end is picked. In time mode a start that is not
     * earlier becomes end minus one hour, so an end at 09:00 with a start at 10:00 turns the start
     * into 08:00. In date mode it becomes the end date.
     */
    private fun verifyEndDate(endDate: Date) {
        if (!requireView().findViewById<SlideButton>(R.id.swith_all_day).isChecked) {
            val startTime = mDateSimple2Format.parse(requireView().findViewById<TextView>(R.id.tv_select_start_time).text.toString())
            if (startTime.time >= endDate.time) {
                val calendar = Calendar.getInstance().apply {
                    time = endDate
                    this.add(Calendar.HOUR_OF_DAY, -1)
                }
                requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimple2Format.format(calendar.time)
                mSelectedStartDate.time = calendar.time
            }
        } else {
            val startTime = mDateSimpleFormat.parse(requireView().findViewById<TextView>(R.id.tv_select_start_time).text.toString())
            if (startTime.time >= endDate.time) {
                val calendar = Calendar.getInstance().apply {
                    time = endDate
                }
                requireView().findViewById<TextView>(R.id.tv_select_start_time).text = mDateSimpleFormat.format(calendar.time)
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only RESULT_OK results are applied, and each request code writes into the row at
        // mCurrentSchedulePosition.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RelevanceTypeSelectActivityRequestCode) {
                if (data == null) return
                try {
                    // ID, NAME and RelevanceTypeDesKey are all required; if any is missing the
                    // assertion throws, the exception is caught, and the row stays unchanged.
                    val mId = data.getString("ID")!!
                    val mName = data.getString("NAME")!!
                    val mDesKey = data.getString("RelevanceTypeDesKey")!!
                    (mScheduleNewAdapter.getItem(mCurrentSchedulePosition) as ScheduleNewParameter).run {
                        // The relation type is stored as its integer code in text form, the same
                        // codes setRelationBusiness maps to labels.
                        relationBusiness = data.getInt("RelevanceType").toString()
                        relationBusinessId = mId
                        relationBusinessInfo = mName
                        scheduleRelevanceType = mDesKey
                    }
                    mScheduleNewAdapter.notifyItemChanged(mCurrentSchedulePosition + 1)
                    checkSaveIsEnable()
                } catch (e: Exception) {
                }
            } else if (requestCode == MapRequestCode) {
                if (data == null) return
                try {
                    val mLat = data.getDouble("LATITUDE")
                    val mLon = data.getDouble("LONGITUDE")
                    // A missing title gives an empty address; a missing coordinate reads as 0.0,
                    // the Bundle.getDouble default.
                    val mAddressTitle = data.getString("_ADDRESS_TITLE") ?: ""
                    (mScheduleNewAdapter.getItem(mCurrentSchedulePosition) as ScheduleNewParameter).apply {
                        latitude = mLat.toString()
                        longitude = mLon.toString()
                        address = mAddressTitle
                    }
                    mScheduleNewAdapter.notifyItemChanged(mCurrentSchedulePosition + 1)
                } catch (e: Exception) {
                }
            } else try {
                if (requestCode == mUpVisitCode) {
                    val mVisitsDuration = data?.getString("NAME", "")?: ""
                    // The as? cast gives null when BEAN is absent or is not an ArrayList, and
                    // trackList is then set to null.
                    val mTrackList = data?.getSerializable("BEAN") as? ArrayList<FollowVisitTrackItem.Bean>
                    (mScheduleNewAdapter.getItem(mCurrentSchedulePosition) as ScheduleNewParameter).run {
                        visitTrack = mVisitsDuration
                        trackList = mTrackList
                    }
                    mScheduleNewAdapter.notifyItemChanged(mCurrentSchedulePosition + 1)
                }
            } catch (e: Exception) {
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 188 matches both the camera and gallery launches in onItemUploadClick.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) try {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (null != selectList && selectList.isNotEmpty()) {
                selectList.forEach {
                    val item = ScheduleUploadImageItem(it)
                    // Each picked photo gets an item whose upLoadeId keys the upload callbacks.
                    // The item is added to the row at once, and its server URL is filled in later
                    // by onUploadSuccess.
                    UploadService.instance.uploadFile(item.upLoadeId, it, this)
                    (mScheduleNewAdapter.getItem(mCurrentUploadPosition) as ScheduleNewParameter).run {
                        this.uploadeLocalMedias.add(item)
                    }
                }
                this.mScheduleNewAdapter.notifyItemChanged(mCurrentUploadPosition + 1)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * A loading dialog is shown for each upload that starts.
     */
    override fun onStartUpload(upLoadeId: String?) {
        showLoadingDialog()
    }

    /**
     * Skips all work once the fragment is destroyed. Otherwise it matches the finished upload by
     * upLoadeId, first in the row at mCurrentUploadPosition, then across every row, and stores
     * returnUrl as the item's app URL path.
     */
    override fun onUploadSuccess(upLoadeId: String?, url: String?, returnUrl: String?) {
        if (mFragmentIsDestroy) return
        val temp = mScheduleNewAdapter.getItem(mCurrentUploadPosition) as ScheduleNewParameter
        val tempItem = temp.uploadeLocalMedias.firstOrNull {
            it.upLoadeId == upLoadeId
        }?.also {
            // Without a returned URL the item keeps no path, so the submit filter leaves it out.
            if (returnUrl.isNullOrEmpty()) {
                showToast("更新头像失败，请您重新上传")
            } else {
                it.setAPPUrlPath(returnUrl)
            }
        }
        if (null == tempItem) {
            // 当前日程中未找到时，在所有日程里查找该上传项
            run {
                for (parameter in mScheduleNewAdapter.data) {
                    val find = parameter.uploadeLocalMedias.find {
                        it.upLoadeId == upLoadeId
                    }
                    if (null != find) {
                        if (!returnUrl.isNullOrEmpty()) {
                            find.setAPPUrlPath(returnUrl)
                        }
                        break
                    }
                }
            }
        }

        // Called once per successful callback, whether or not the item was found.
        dismissLoadingDialog()
    }

    override fun onUploadError(upLoadeId: String?, error: CommonException?) {
        // A failed item stays in the row without a URL and is not submitted.
        if (mFragmentIsDestroy) return
        dismissLoadingDialog()
        showToast("更新头像失败，请您重新上传")
    }

    /**
     * Three formats are used: date only, minute precision for the editable range, and seconds
     * precision for the strings exchanged with the server.
     */
    private var mDateSimpleFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var mDateSimple2Format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private var mDateFullFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Set from the arguments in initView; true means create mode.
     */
    var mIsNewScheduleType = true
    /**
     * Defaults to the current moment and is read only in the create-mode showScheduleHeadTime to
     * pick the default time.
     */
    var mCurSelectedDate = Date()
    /**
     * Set in initView for new schedules or in setSchedule when editing, and read by
     * checkSaveIsEnable, getSelectedTimePair and submit.
     */
    private var mScheduleTimeType = Schedule_Other_Time_Type
    private var mSelectedDate = Calendar.getInstance()
    /**
     * These hold the last clock times picked for the range and are used to restore them when
     * all-day is switched off.
     */
    private var mSelectedStartDate = Calendar.getInstance()
    private var mSelectedEndtDate = Calendar.getInstance()
    /**
     * Replaces the whole selection with the confirmed map, then rebuilds the participant list: the
     * first three when collapsed, all of them when expanded. mParticipantNum keeps the full count.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        mSelectedUserMap.clear()
        mSelectedUserMap.putAll(bookSelectedMap)
        mScheduleParticipantAdapter.data.clear()
        mScheduleParticipantAdapter.mParticipantNum = bookSelectedMap.size
        if(!mScheduleParticipantAdapter.mIsParticipantOpen){
            val mutableCollection = bookSelectedMap.values
            mScheduleParticipantAdapter.addData(mutableCollection.take(3))
        }else{
            mScheduleParticipantAdapter.addData(bookSelectedMap.values)
        }

    }

    companion object {
        /**
         * Request code that routes the map result to onFragmentResult.
         */
        const val MapRequestCode = 1020
        private const val IsNewScheduleKey = "IsNewScheduleKey"
        private const val EditScheduleKey = "EditScheduleKey"
        private const val Schedule_Time_Type_Key = "Schedule_Time_Type_Key"
        const val PhoneScheduleDes = "电话"
        /**
         * Each *ScheduleType value equals the index of its label in mOptionTypeItems.
         */
        const val PhoneScheduleType = 0
        const val VisitScheduleDes = "拜访"
        const val VisitScheduleType = 1
        const val FeteScheduleDes = "宴请"
        const val FeteScheduleType = 2
        const val OtherScheduleDes = "其他"
        const val OtherScheduleType = 3
        const val InCompanyScheduleDes = "在公司无外出"
        const val InCompanyScheduleType = 4

        /**
         * Request code for the visit track screen's result.
         */
        private var mUpVisitCode = 2
        const val RelevanceTypeSelectActivityRequestCode = 3011
        const val MaxInputNums = 200
        const val MaxUploadeNums = 5
        /**
         * Stored on the companion object, so it is shared by every instance: newInstance sets 9,
         * newEditInstance sets 0, and the last one created wins.
         */
        var MaxNewScheduleNums = 9
        const val Schedule_Am_Time_Type = "am"
        const val Schedule_Pm_Time_Type = "pm"
        const val Schedule_Other_Time_Type = "other"


        /**
         * Opens in create mode for the given time type, "am", "pm" or the default "other".
         */
        @JvmStatic
        fun newInstance(scheduleTimeType: String = Schedule_Other_Time_Type): NewScheduleFragment {
            return NewScheduleFragment().apply {
                arguments = Bundle().apply {
                    MaxNewScheduleNums = 9
                    putBoolean(IsNewScheduleKey, true)//是否新增，true 新增 false 编辑
                    putString(Schedule_Time_Type_Key, scheduleTimeType)//日程时间类型
                }
            }
        }

        /**
         * Opens in edit mode; parameter is the JSON of a MineScheduleInfoData, parsed in initData.
         */
        fun newEditInstance(parameter: String): NewScheduleFragment {
            return NewScheduleFragment().apply {
                MaxNewScheduleNums = 0
                arguments = Bundle().apply {
                    putBoolean(IsNewScheduleKey, false)//是否新增，true 新增 false 编辑
                    putString(EditScheduleKey, parameter)
                }
            }
        }
    }

    /**
     * Selected participants keyed by userId; its keys become each row's participantIdList at
     * submit and are preselected in the picker.
     */
    var mSelectedUserMap = HashMap<String, BookCollectItem>()
}
