/*
 * Inflates a hotel search card whose two date fields start at today and tomorrow and can each be
 * reset through a date picker dialog. Both dates are drawn by setShowTime as a small grey label
 * above a large bold date. The city and search buttons only show toasts.
 */
package com.telneria.module_home.ui.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.floatview.utils.DisplayUtils
import com.blankj.utilcode.util.SpanUtils
import com.telneria.module_home.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class SearchCardHotel {

    /**
     * Inflates with a null parent, so the caller must attach the returned view itself.
     */
    fun getView(context: Context, datas: ArrayList<String>): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_search_card_hotel, null)
        val tvEnterTime = rootView.findViewById<TextView>(R.id.tv_enter_time) //入住时间
        val tvLeaveTime = rootView.findViewById<TextView>(R.id.tv_leave_time) //离开时间
        val tvCity = rootView.findViewById<TextView>(R.id.tv_city)
        val tvEnter = rootView.findViewById<TextView>(R.id.tv_enter)

        val sf = SimpleDateFormat("M月d日")
        val calendar = Calendar.getInstance()
        setShowTime(tvEnterTime, "今日入住", TimeUtils.getTime(calendar.timeInMillis, sf))
        // Adding one DAY_OF_MONTH rolls over into the next month or year, so 1月31日 becomes 2月1日.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        setShowTime(tvLeaveTime, "明天离店", TimeUtils.getTime(calendar.timeInMillis, sf))

        tvEnterTime.setOnClickListener {
            showTimeDlg(tvEnterTime, "入住日期")
        }
        tvLeaveTime.setOnClickListener {
            showTimeDlg(tvLeaveTime, "离店日期")
        }
        tvCity.setOnClickListener {
            ToastUtils.shortToast("去选择城市")
        }
        tvEnter.setOnClickListener {
            ToastUtils.shortToast("去查找酒店")
        }
        return rootView
    }

    @SuppressLint("SimpleDateFormat")
    private fun showTimeDlg(tvTime: TextView, tips: String) {
        DialogUtil().Builder()
            .onTimeConfirm { date, clickView ->
                val sf = SimpleDateFormat("M月d日")
                val getTime = TimeUtils.getTime(date.time, sf)
                setShowTime(tvTime, tips, getTime)
            }.showSelectDataTime {


            }
    }

    /**
     * Builds a two-line span: the label at 13sp in grey, then a newline and the time at 20sp, bold
     * and dark; sp2px converts the sizes to pixels.
     */
    private fun setShowTime(tvTime: TextView, tips: String, time: String) {
        val span = SpanUtils()
            .append(tips)
            .setForegroundColor(Color.parseColor("#B4B8BE"))
            .setFontSize(
                DisplayUtils.sp2px(
                    tvTime.context,
                    13f
                )
            )
            .append("\n$time")
            .setForegroundColor(Color.parseColor("#34363B"))
            .setFontSize(
                DisplayUtils.sp2px(
                    tvTime.context,
                    20f
                )
            )
            .setBold()
            .create()
        tvTime.text = span
    }

}
