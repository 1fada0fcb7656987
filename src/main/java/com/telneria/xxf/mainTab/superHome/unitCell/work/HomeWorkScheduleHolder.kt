/*
 * Renders the home screen's work-schedule card: a list of schedule items, a create button and a
 * "more" popup. initView builds the row adapter that onDataSuccessed later refills from a
 * HomeItem, so initView has to run before any data arrives. Each interaction hands a new fragment,
 * with the host mCRMBaseFragment, to CRMFunctionUtils.onCustomFuncItemClick: a row tap opens
 * details, the create dialog opens a new schedule, and the popup opens the full schedule list.
 * Failed loads change nothing, so the previous rows stay on screen.
 */
package com.telneria.xxf.mainTab.superHome.unitCell.work

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.NewScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.mainTab.mine.subSchedule.dialog.NewScheduleTypeDialog
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.mainTab.superHome.dialog.HomeMorePopupWindow
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.unitCell.CRMBaseViewHolder
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMDateUtils
import com.telneria.xxf.utils.safeToString
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 首页工作安排模块
 */
class HomeWorkScheduleHolder(parentView: ViewGroup) : CRMBaseViewHolder(
    parentView,
    false,
    R.layout.crm_holder_super_home_work_schedule_layout), BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in initView; touching it earlier, as refreshAdapterData does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mScheduleAdapter: BaseQuickAdapter<MineScheduleItem, MultiBaseViewHolder>
    /**
     * Built on the first "more" tap and reused after that, so the listener is only attached once.
     */
    private var mHomeMorePopupWindow: HomeMorePopupWindow? = null
    /**
     * Anchor view for the popup, taken from the layout in initView.
     */
    private lateinit var mHomeMoreView: View

    override fun initView(itemView: View) {
        val scheduleRV: RecyclerView = getView(R.id.schedule_recyclerView)
        scheduleRV.layoutManager = LinearLayoutManager(scheduleRV.context)
        mScheduleAdapter = object : BaseQuickAdapter<MineScheduleItem, MultiBaseViewHolder>(R.layout.crm_adapter_home_schedule_task_item) {
            override fun convert(holder: MultiBaseViewHolder, item: MineScheduleItem) {
                // Comparing with true makes a null isFullDay count as not full-day, so those rows
                // fall through to the time-type branch.
                if (item.isFullDay == true) {
                    holder.setText(R.id.tv_start_end_time, "全天")
                } else {
                    // Both "other" and any unknown or null time type show the formatted start-end
                    // range. Only "am" and "pm" replace the range with a fixed label.
                    when (item.scheduleTimeType) {
                        "am" -> {
                            holder.setText(R.id.tv_start_end_time, "上午")
                        }
                        "pm" -> {
                            holder.setText(R.id.tv_start_end_time, "下午")
                        }
                        "other" -> {
                            holder.setText(
                                R.id.tv_start_end_time,
                                "${CRMDateUtils.formatHHMMStr(item.startTime)}-${CRMDateUtils.formatHHMMStr(item.endTime)}"
                            )
                        }
                        else -> {
                            holder.setText(
                                R.id.tv_start_end_time,
                                "${CRMDateUtils.formatHHMMStr(item.startTime)}-${CRMDateUtils.formatHHMMStr(item.endTime)}"
                            )
                        }
                    }
                }
                // A null scheduleType skips every numbered branch and uses the else prefix. An
                // unlisted value such as 7 also gets the same prefix as 3.
                when (item.scheduleType?.toInt()) {
                    0 -> {
                        holder.setText(R.id.tv_behavior, "【电话】" + item.scheduleDesc)
                    }
                    1 -> {
                        holder.setText(R.id.tv_behavior, "【拜访】" + item.scheduleDesc)
                    }
                    2 -> {
                        holder.setText(R.id.tv_behavior, "【宴请】" + item.scheduleDesc)
                    }
                    3 -> {
                        holder.setText(R.id.tv_behavior, "【其他】" + item.scheduleDesc)
                    }
                    4 -> {
                        holder.setText(R.id.tv_behavior, "【在公司无外出】" + item.scheduleDesc)
                    }
                    else -> {
                        holder.setText(R.id.tv_behavior, "【其他】" + item.scheduleDesc)
                    }
                }

                // Covers both null and "", so a missing address shows "--" instead of "null".
                if (item.address.isNullOrEmpty()) {
                    holder.setText(R.id.tv_station, "地点：--")
                } else {
                    holder.setText(R.id.tv_station, "地点：${item.address}")
                }

            }
        }
        scheduleRV.adapter = mScheduleAdapter
        // Sends row taps to onItemClick below.
        mScheduleAdapter.onItemClickListener = this

        mHomeMoreView = getView(R.id.iv_item_more)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // The position comes from the same adapter that was clicked, so it indexes the list shown
        // at tap time.
        val item = mScheduleAdapter.getItem(position)
        CRMFunctionUtils.onCustomFuncItemClick(
            mCRMBaseFragment,ScheduleDetailsFragment.newInstance(safeToString(item!!.id)))
    }

    override fun initEventListener() {
        setClickListeners(R.id.tv_create_schedule, R.id.iv_item_more)
    }

    override fun onClick(v: View?, viewId: Int) {
        when (viewId) {
            R.id.tv_create_schedule -> {
                // The dialog reports the time type the user picked, and that string is passed
                // straight to NewScheduleFragment.
                val dialog = NewScheduleTypeDialog.newInstance(mCRMBaseFragment.activity!!)
                    .onNewScheduleTypeListener(object : NewScheduleTypeDialog.NewScheduleTypeListener{
                        override fun onNewScheduleTypeCallBack(scheduleTimeType: String) {
                            CRMFunctionUtils.onCustomFuncItemClick(
                                mCRMBaseFragment,NewScheduleFragment.newInstance(scheduleTimeType))
                        }

                    })
                dialog!!.showDialog()
            }
            R.id.iv_item_more -> {
                // The null check keeps later taps from creating a new popup each time.
                if (mHomeMorePopupWindow == null) {
                    mHomeMorePopupWindow = HomeMorePopupWindow(v!!.context)
                        .onAllClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                CRMFunctionUtils.onCustomFuncItemClick(
                                    mCRMBaseFragment,MineScheduleFragment.newInstance())
                            }
                        })
                }
                // The popup is anchored to the stored more-icon view, not to the clicked view v.
                mHomeMorePopupWindow!!.show(mHomeMoreView, mHomeMoreView, Gravity.BOTTOM)
            }
        }
    }

    override fun onDataSuccessed(mDataTag: String?, data: Any?) {
        // The cast assumes the data source for this holder always delivers a HomeItem; any other
        // type throws ClassCastException.
        val item = data as HomeItem
        refreshAdapterData(item)
    }

    private fun refreshAdapterData(item: HomeItem) {
        val tasks = item.mineScheduleListData
        // The two visibility calls take opposite flags, so the empty placeholder and the list are
        // never in the same state.
        setGone(R.id.schedule_empty, tasks.isNullOrEmpty())
        setGone(R.id.schedule_recyclerView, !tasks.isNullOrEmpty())
        // Clearing the backing list directly does not notify the RecyclerView. That is why the
        // empty branch calls notifyDataSetChanged itself; without it, stale rows would stay
        // visible.
        mScheduleAdapter.data.clear()
        if (!tasks.isNullOrEmpty()) {
            mScheduleAdapter.addData(tasks)
        } else {
            mScheduleAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Business errors are ignored, so the card keeps whatever it showed before.
     */
    override fun onBusinessFailed(mDataTag: String?, tipCode: Int, data: String?) {
    }

    /**
     * Request failures are ignored the same way, and no error state is shown.
     */
    override fun onRequestFailed(mDataTag: String?, exception: CommonException?) {
    }


}
