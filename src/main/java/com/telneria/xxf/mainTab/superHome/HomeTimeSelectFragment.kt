/*
 * Lets the user pick a time range and sends it back to whoever opened this screen. Each labelled
 * TextView inside lly_time_parent is a preset whose start and end come from a CRMTimeUtils pair,
 * formatted with mDateFullFormat. The custom entry opens a HomeTimeSelectDialog instead. Either
 * path builds a HomeTimeSelectEvent, stamps it with the selection type taken from the arguments,
 * posts it on RxBus and then pops this fragment. initData restores the highlight from the passed
 * event and needs the view to exist already, while mSelectID tracks which preset is currently
 * highlighted.
 */
package com.telneria.xxf.mainTab.superHome

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.superHome.dialog.HomeTimePickerBuilder
import com.telneria.xxf.mainTab.superHome.dialog.HomeTimeSelectDialog
import com.telneria.xxf.utils.CRMTimeUtils
import com.platform.h5.pulgin.bus.RxBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 首页时间选择页
 */
class HomeTimeSelectFragment: BaseMainFragment(), HomeTimeSelectDialog.OnCustomTimeSelectListener {

    /**
     * The two type constants let one event class serve different callers: subscribers tell a home
     * selection from a team filter selection by the timeSelectType stamped on each posted event.
     */
    companion object {
        /**
         * 首页时间选择
         */
        const val HomeTimeSelectType = 0
        /**
         * 团队筛选时间
         */
        const val TeamFilterTimeSelectType = 1

        const val HomeTimeKey = "HomeTimeKey"
        const val HomeTimeSelectTypeKey = "HomeTimeSelectTypeKey"
        /**
         * The event is stored under HomeTimeKey and the type under HomeTimeSelectTypeKey; initData
         * reads the event back with !!, so creating the fragment without this factory makes
         * initData throw.
         */
        fun newInstance(homeTimeSelect: HomeTimeSelectEvent, homeTimeSelectType: Int = HomeTimeSelectType): HomeTimeSelectFragment {
            val args = Bundle()
            val fragment = HomeTimeSelectFragment()
            args.run {
                putInt(HomeTimeSelectTypeKey, homeTimeSelectType)
                putParcelable(HomeTimeKey, homeTimeSelect)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built lazily on the first custom tap and then reused, so it is seeded from mHomeTimeSelect
     * only once; later opens show whatever the dialog last held.
     */
    private var mCusTimePickerView: HomeTimeSelectDialog? = null
    /**
     * Assigned in initData and read again by the custom branch of onClick, so touching it before
     * initData throws UninitializedPropertyAccessException.
     */
    private  lateinit var mHomeTimeSelect: HomeTimeSelectEvent
    private var mHomeTimeSelectType: Int = HomeTimeSelectType
    /**
     * The 24-hour pattern used both to format preset bounds and to parse non-custom start and end
     * strings when seeding the picker, so both sides must agree on it.
     */
    private var mDateFullFormat : DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Starts at tv_7, so the first setSelectedView call clears tv_7's highlight even if the layout
     * never marked it selected; resetSelectedView skips only -1.
     */
    private var mSelectID: Int = R.id.tv_7

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_home_time_select
    }

    /**
     * A custom event shows its tipName in the custom label. Otherwise the preset whose visible
     * text equals tipName is highlighted; if none matches, nothing is highlighted and mSelectID
     * keeps tv_7.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mHomeTimeSelectType = arguments!!.getInt(HomeTimeSelectTypeKey, HomeTimeSelectType)
        mHomeTimeSelect = arguments!!.getParcelable(HomeTimeKey)!!
        if (mHomeTimeSelect.isCustom) {
            requireView().findViewById<TextView>(R.id.tv_custom_time).text = mHomeTimeSelect.tipName
        } else {
            findViewByTag(requireView().findViewById<EasyLinearLayout>(R.id.lly_time_parent), mHomeTimeSelect.tipName)?.let {
                setSelectedView(it, it.id)
            }
        }
    }

    override fun initPresenter() {

    }

    override fun initEventListener() {
        // Every TextView with an id anywhere under lly_time_parent gets this fragment as listener,
        // so a new id-bearing TextView there becomes clickable and lands in the preset branch of
        // onClick.
        findButtonAndSetOnClickListener(findViewById(R.id.lly_time_parent), this)
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(requireView().findViewById<EasyFrameLayout>(R.id.fly_custom_time_parent))
    }

    /**
     * The tipName joins the two strings with "-", so start "A" and end "B" give "A-B". isCustom is
     * true, so reopening with this event shows that label and passes the raw strings to the picker
     * unparsed.
     */
    override fun onCustomTimeSelect(startDateString: String?, endDateString: String?) {
        val timeSelectInfo = HomeTimeSelectEvent("$startDateString-$endDateString", startDateString, endDateString, true)
        RxBus.getDefault().post(timeSelectInfo.apply {
            this.timeSelectType = mHomeTimeSelectType
        })
        // The event is posted before popping, so subscribers receive it while this fragment still
        // exists.
        pop()
    }

    override fun onClick(view: View, id: Int) {
        if (id == R.id.fly_custom_time_parent){
            val calendar = Calendar.getInstance()
            if (mCusTimePickerView == null) {
                //时间选择器
                mCusTimePickerView = HomeTimePickerBuilder(activity,  null)//回调
                    .setTitleBgColor(Color.parseColor("#F9FAFB"))
                    .setItemVisibleCount(3)
                    .setLineSpacingMultiplier(2.8f)
                    .setTextColorCenter(Color.parseColor("#2F86F6"))
                    .setGravity(Gravity.CENTER)
                    .isCenterLabel(false)
                    .setDate(calendar)
                    .build()
                // Routes the dialog's confirmed range back through onCustomTimeSelect.
                mCusTimePickerView!!.setOnTimeSelectListener(this)
                // Seeds the picker only when both bounds are present. Custom events hold the
                // dialog's own strings, so they go through as they are; preset events hold
                // mDateFullFormat text, which is parsed to Date first and throws ParseException if
                // it does not match the pattern.
                if (!mHomeTimeSelect.startTime.isNullOrEmpty() && !mHomeTimeSelect.endTime.isNullOrEmpty()) {
                    if (mHomeTimeSelect.isCustom) {
                        mCusTimePickerView!!.updateShowTime(mHomeTimeSelect.startTime, mHomeTimeSelect.endTime)
                    } else {
                        mCusTimePickerView!!.updateShowTime(mDateFullFormat.parse(mHomeTimeSelect.startTime), mDateFullFormat.parse(mHomeTimeSelect.endTime))
                    }
                }
            }
            // Shown on every tap, whether the picker was just built or is being reused.
            mCusTimePickerView!!.showDialog()
        } else {
            // The highlight moves before the range is worked out, so even an id matched by none of
            // the branches below changes the selection.
            setSelectedView(view, id)
            var timeSelectInfo: HomeTimeSelectEvent? = null
            // Each branch takes tipName from the tapped TextView's current text. That text is what
            // initData later matches on, so renaming a label in the layout keeps the two in step.
            if (id == R.id.tv_1) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_1).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getDayBegin()),
                    mDateFullFormat.format(CRMTimeUtils.getDayEnd()))
            } else if (id == R.id.tv_2) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_2).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfYesterday()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfYesterDay()))
            } else if (id == R.id.tv_3) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_3).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfTomorrow()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfTomorrow()))
            } else if (id == R.id.tv_4) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_4).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfWeek()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfWeek()))
            } else if (id == R.id.tv_5) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_5).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastWeek()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastWeek()))
            } else if (id == R.id.tv_6) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_6).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextWeek()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextWeek()))
            } else if (id == R.id.tv_7) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_7).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfMonth()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfMonth()))
            } else if (id == R.id.tv_8) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_8).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastMonth()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastMonth()))
            } else if (id == R.id.tv_9) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_9).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextMonth()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextMonth()))

            } else if (id == R.id.tv_10) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_10).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfQuarter()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfQuarter()))
            } else if (id == R.id.tv_11) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_11).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastQuarter()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastQuarter()))
            } else if (id == R.id.tv_12) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_12).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextQuarter()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextQuarter()))

            } else if (id == R.id.tv_13) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_13).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfYear()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfYear()))
            } else if (id == R.id.tv_14) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_14).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastYear()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastYear()))
            } else if (id == R.id.tv_15) {
                val tipName = requireView().findViewById<TextView>(R.id.tv_15).text.toString()
                timeSelectInfo = HomeTimeSelectEvent(tipName,
                    mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextYear()),
                    mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextYear()))
            }
            // Null when the id matched no preset branch: then no event is posted and the fragment
            // stays open.
            timeSelectInfo?.let {
                RxBus.getDefault().post(it.apply {
                    this.timeSelectType = mHomeTimeSelectType
                })
                pop()
            }
        }
    }

    /**
     * Clears the previous highlight before recording the new id, so at most one view tracked
     * through mSelectID is selected at a time.
     */
    private fun setSelectedView(selectedView: View, selectID: Int) {
        resetSelectedView(mSelectID)
        mSelectID = selectID
        selectedView.isSelected = true
    }
    /**
     * -1 is View.NO_ID; any other id is looked up and assumed to exist in the current view.
     */
    private fun resetSelectedView(selectID: Int) {
        if (selectID != -1) {
            val resetSelectedView = findViewById<View>(selectID)
            resetSelectedView.isSelected = false
        }
    }
    /**
     * Despite its name, this matches on visible text, not on view tags. It walks depth-first in
     * child order and returns the first TextView with an id whose text equals tip, so with
     * duplicate labels the earlier one wins; it returns null when rootView is not a ViewGroup or
     * nothing matches.
     */
    private fun findViewByTag(rootView: View, tip: String): View? {
        if (rootView is ViewGroup) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val childView = rootView.getChildAt(i)
                 if (childView is TextView && childView.id != -1 && childView.text.toString() == tip) {
                    return childView
                }
                if (childView is ViewGroup) {
                    val result = findViewByTag(childView, tip)
                    if (result != null) {
                        return result
                    }
                }
            }
        }
        return null
    }
    /**
     * Uses the same depth-first walk as findViewByTag but visits every match instead of stopping.
     * TextViews without an id (View.NO_ID) are skipped, so plain captions inside the container
     * stay inert.
     */
    private fun findButtonAndSetOnClickListener(rootView: View, listener: View.OnClickListener) {
        if (rootView is ViewGroup) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val childView = rootView.getChildAt(i)
                if (childView is TextView) {
                    if (childView.id != -1) {
                        childView.setOnClickListener(listener)
                    }
                }
                if (childView is ViewGroup) {
                    findButtonAndSetOnClickListener(childView, listener)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * No data is loaded here; ranges are computed locally, so this callback has nothing to handle.
     */
    override fun onDataSuccessed(id: String, data: Any?) {

    }

    /**
     * Subscribes to nothing, because this fragment only posts events and never consumes them.
     */
    override fun registerRxBus() {

    }
}
