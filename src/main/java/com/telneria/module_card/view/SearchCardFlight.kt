/*
 * Builds the flight search header: it inflates a layout, adds two equal-width tabs to its tab row,
 * and wires up a date picker and a query button. getView has to run first, because it assigns the
 * three lateinit layouts that selectTab toggles. The tabs are added only after those assignments,
 * since building them ends with a selectTab call that reads the layouts. Each tab click goes
 * through selectTab, which restyles every tab child and switches which input layouts are visible.
 * A confirmed date is written back into the date TextView as month-day text.
 */
package com.telneria.module_card.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.blankj.utilcode.util.SpanUtils
import java.text.SimpleDateFormat
import java.util.ArrayList

/** 搜索 - 头部 - 机票 */
class SearchCardFlight {

    /**
     * Assigned in getView and read by selectTab; reading them before getView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clFlightNumber: ConstraintLayout
    lateinit var clStartingPlace: ConstraintLayout
    lateinit var clDestination: ConstraintLayout

    fun getView(context: Context, datas: ArrayList<String>): View {
        val layoutInflater = LayoutInflater.from(context)

        val headerView = layoutInflater.inflate(R.layout.layout_search_card_flight, null)

        val llTabs = headerView.findViewById<ViewGroup>(R.id.ll_tabs)
        clFlightNumber = headerView.findViewById(R.id.cl_flight_number)
        clStartingPlace = headerView.findViewById(R.id.cl_starting_place)
        clDestination = headerView.findViewById(R.id.cl_destination)

        // Must follow the three findViewById assignments above, because initTabs ends by calling
        // selectTab, which reads those fields.
        initTabs(llTabs, context)

        val tvCfDate = headerView.findViewById<TextView>(R.id.tv_cf_date)

        val tvEnter = headerView.findViewById<TextView>(R.id.tv_enter)

        tvCfDate.setOnClickListener {
            showTimeDlg(tvCfDate)
        }

        tvEnter.setOnClickListener {
            ToastUtils.shortToast("开始查询")
        }

        return headerView
    }


    private fun showTimeDlg(tvTime: TextView) {

        // On confirm, the picked time and the M月d日 pattern go to TimeUtils.getTime, and the result
        // replaces tvTime's text; the pattern has no zero padding, so 3 May would read 5月3日.
        DialogUtil().Builder().onTimeConfirm { dateTime, dataTimePicker ->
            val format =
                SimpleDateFormat("M月d日")
            val time: String = TimeUtils.getTime(dateTime.time, format)
            tvTime.text = SpanUtils()
                .append(time)
                .create()
        }.showSelectDataTime { }
    }


    private fun initTabs(llTabs: ViewGroup, context: Context) {

        val tabs = arrayListOf<String>("按航班号", "按起降地")

        // Each label gets its own inflated item view; the click handler recovers the position with
        // tabs.indexOf, which finds the right tab only because the two labels differ.
        tabs.forEach { tab ->
            val index = tab
            // 加载tab
            val mClassifyCardBinding =
                LayoutInflater.from(context).inflate(R.layout.layout_search_tabs_com_item, null)

            val tvTab = mClassifyCardBinding.findViewById<TextView>(R.id.tv_tab)
            tvTab.text = index
            mClassifyCardBinding.setOnClickListener {
                selectTab(llTabs, tabs.indexOf(index), true)
            }

            // A width of 0 with weight 1 gives each tab an equal share of the row, so each of the
            // two tabs gets half.
            val params = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1F
            llTabs.addView(mClassifyCardBinding, params)
        }

        // Selects the first tab on creation, so the flight-number layout is what shows at first.
        selectTab(llTabs, 0, true)
    }

    /**
     * Position indexes the children of llTabs in the order they were added, which matches the
     * order of the tabs list.
     */
    private fun selectTab(llTabs: ViewGroup, position: Int, isSwitchPage: Boolean) {
        for (i in 0 until llTabs.childCount) {
            val childAt = llTabs.getChildAt(i)
            val tvTab = childAt.findViewById<TextView>(R.id.tv_tab)
            val vMark = childAt.findViewById<View>(R.id.v_mark)

            // Position 0 shows only clFlightNumber; any other position shows the other two layouts
            // and hides clFlightNumber.
            clFlightNumber.visibility = if (position == 0) View.VISIBLE else View.GONE
            clStartingPlace.visibility = if (position == 0) View.GONE else View.VISIBLE
            clDestination.visibility = if (position == 0) View.GONE else View.VISIBLE

            // The selected tab gets full opacity, bold text and a visible marker; every other tab
            // gets alpha 0.6, normal weight and a hidden marker.
            if (i == position) {
                tvTab.alpha = 1f
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // 显示标签
                vMark.visibility = View.VISIBLE

            } else {
                tvTab.alpha = 0.6f
                // 取消加粗
                tvTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                vMark.visibility = View.GONE
            }
        }
    }

}
