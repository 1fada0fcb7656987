/*
 * Shows one day's attendance detail as up to two rows, an approval block and a clock-record block,
 * each hosting a nested vertical RecyclerView. Rows come only from addViewData, which builds the
 * row list and stores the detail data and its sub-lists in fields. When a row binds, convert reads
 * those fields and decides which nested adapter, if any, it receives.
 */
package com.telneria.attendance.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.attendance.R
import com.telneria.attendance.bean.WorkRecordDetail
import com.telneria.attendance.calendarview.utils.CalendarUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CheckWorkAdapter(data: MutableList<CheckWorkAdapter.CalendarItem>?) :
    BaseMultiItemQuickAdapter<CheckWorkAdapter.CalendarItem, BaseViewHolder>(data) {


    /**
     * Approval list for the APPROVAL_ITEM row; addViewData sets it only when the incoming list is
     * non-empty.
     */
    private var mApprovalInfoList: MutableList<WorkRecordDetail.ApprovalInfo>? = null
    private var mRecordDetailData: WorkRecordDetail.WorkRecordDetailData? = null
    private var mRecordList: MutableList<WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos>? = null
    /**
     * This same list is passed to setNewInstance as the adapter's data, so clearing it also clears
     * the adapter's rows; it holds at most one row of each type.
     */
    private val mItemList: ArrayList<CalendarItem>

    init {
        mItemList = ArrayList()
        initData()
    }

    private fun initData() {
        // Both row types use the same layout, and only the nested adapter chosen in convert
        // differs.
        addItemType(CalendarItem.APPROVAL_ITEM, R.layout.calendarlayout_item_lib)
        addItemType(CalendarItem.NORMAL_ITEM, R.layout.calendarlayout_item_lib)
    }

    override fun convert(helper: BaseViewHolder, item: CalendarItem) {
        val recylerView = helper.getView<RecyclerView>(R.id.rv_calendar)
        recylerView.layoutManager = LinearLayoutManager(context)
        // Holders are recycled, so the previous nested adapter is dropped first; a row whose
        // checks below fail shows an empty list rather than stale content.
        recylerView.adapter = null
        when (helper.itemViewType) {
            CalendarItem.APPROVAL_ITEM ->
                recylerView.adapter = CheckWorkApprovalAdapter(mApprovalInfoList)

            // Missing detail data is treated as rank type -1, while a null workRankType falls
            // through to the else branch.
            CalendarItem.NORMAL_ITEM ->
                if (mRecordDetailData == null) {
                    -1
                } else {
                    mRecordDetailData?.assessmentWorkRecordDto?.workRankType

                }.let {

                    // For rank types 1, 2 and -1, records show only when the first record has a
                    // signTime above 0; with -1 the detail is null, so nothing is attached.
                    if (it == 1 || it == -1 || it == 2) {
                        mRecordDetailData?.assessmentRecordDtos?.run {
                            if (this.isNullOrEmpty()) {
                                null
                            } else {
                                var assessmentRecordDtos =
                                    mRecordDetailData?.assessmentRecordDtos?.get(0)
                                assessmentRecordDtos.let {
                                    if (it != null && it.signTime > 0) {
                                        recylerView.adapter = CheckWorkAttendanceAdapter(mRecordList)
                                    }
                                }
                            }
                        }

                    } else {
                        // For other rank types, isWhite of 1 shows records only once the first
                        // record's assessmentStartDate has been reached, and any other isWhite
                        // shows them at once. For example, rank type 3 with isWhite 0 always gets
                        // the attendance adapter.
                        if (mRecordDetailData?.isWhite == 1) {
                            mRecordDetailData?.assessmentRecordDtos?.run {
                                if (this.isNullOrEmpty()) {
                                    null
                                } else {

                                    var assessmentRecordDtos =
                                        mRecordDetailData?.assessmentRecordDtos?.get(0)
                                    assessmentRecordDtos.let {
                                        //考勤开始时间
                                        val workStart = CalendarUtils.getDateToString(
                                            it!!.assessmentStartDate,
                                            "yyyy-MM-dd HH:mm"
                                        )
                                        //目前时间
                                        val currentTime =
                                            CalendarUtils.getInstance()
                                                .getDataWithPattern("yyyy-MM-dd HH:mm")
                                        //如果当前日期大于考勤开始日期
                                        val isoverTime =
                                            CalendarUtils.getInstance().isMoreTime(
                                                currentTime,
                                                workStart,
                                                "yyyy-MM-dd HH:mm"
                                            ) ||
                                                    it.assessmentStartDate <= CalendarUtils.getInstance().calendar.timeInMillis
                                        // This passes if either the minute-precision string
                                        // comparison or the millisecond comparison against the
                                        // CalendarUtils calendar finds the start already passed.
                                        if (isoverTime) {
                                            recylerView.adapter = CheckWorkAttendanceAdapter(mRecordList)
                                        }
                                    }
                                }
                            }
                        }else{
                            recylerView.adapter = CheckWorkAttendanceAdapter(mRecordList)
                        }
                    }
                }

        }
    }

    /**
     * Rebuilds the rows from one day's detail: an approval row first if approvalInfoDTOs is
     * non-empty, then a record row if assessmentRecordDtos is non-empty, giving zero to two rows.
     */
    fun addViewData(data: WorkRecordDetail.WorkRecordDetailData) {
        mItemList.clear()
        mRecordDetailData = data
        data.approvalInfoDTOs?.run {
            if (this.isNotEmpty()) {
                mItemList.add(CalendarItem(CalendarItem.APPROVAL_ITEM))
                mApprovalInfoList = data.approvalInfoDTOs
            }
        }
        data.assessmentRecordDtos?.run {
            if (this.isNotEmpty()) {
                mItemList.add(CalendarItem(CalendarItem.NORMAL_ITEM))
                mRecordList = data.assessmentRecordDtos
            }
        }
        setNewInstance(mItemList)
        notifyDataSetChanged()
    }


    /**
     * Row marker whose itemType picks the layout registered in initData, with 0 for approvals and
     * 1 for records.
     */
    class CalendarItem(val type: Int) : MultiItemEntity {
        var mType: Int = type

        override val itemType: Int
            get() = mType

        companion object {
            const val APPROVAL_ITEM = 0
            const val NORMAL_ITEM = 1
        }
    }
}
