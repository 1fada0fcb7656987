/*
 * Builds a train search card with origin and destination fields, a swap button, a departure date,
 * train number, seat and end-time fields, and a submit button. The from and to properties hold the
 * current endpoints: getView gives them fixed defaults, and the swap listener exchanges them and
 * redraws both fields through setShowText. Both time fields use showTimeDlg, and the remaining
 * fields show a toast.
 */
package com.telneria.module_home.ui.home.view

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

class SearchCardQiangPiao {
    /**
     * Set by getView before any listener can fire, which keeps the later !! calls from failing;
     * every view built by one instance shares these two values.
     */
    var from:String?= null
    var to:String?= null
    fun getView(context: Context, datas: ArrayList<String>): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search_card_qiangpiao,null)
        val tv_from = view.findViewById<TextView>(R.id.tv_from)
        val tv_to = view.findViewById<TextView>(R.id.tv_to)
        from = "广州"
        to = "上海"
        setShowText(tv_from, "出发地", from!!)
        setShowText(tv_to, "到达地", to!!)
        val imv_exchange = view.findViewById<View>(R.id.imv_exchange)
        val tv_cf_date = view.findViewById<TextView>(R.id.tv_cf_date)
        val tv_car_num = view.findViewById<TextView>(R.id.tv_car_num)
        val tv_zuoxi = view.findViewById<TextView>(R.id.tv_zuoxi)
        val tv_qb_end_time = view.findViewById<TextView>(R.id.tv_qb_end_time)
        val tv_enter = view.findViewById<TextView>(R.id.tv_enter)
        imv_exchange.setOnClickListener {
            // The old origin is kept so the swap does not lose it: with 广州 to 上海, a tap gives 上海
            // to 广州.
            val from1 = from
            from = to
            to = from1
            setShowText(tv_from, "出发地", from!!)
            setShowText(tv_to, "到达地", to!!)
        }
        tv_cf_date.setOnClickListener {
            showTimeDlg(tv_cf_date)
        }
        tv_car_num.setOnClickListener {
            ToastUtils.shortToast("抢票车次")
        }
        tv_zuoxi.setOnClickListener {
            ToastUtils.shortToast("选择坐席")
        }
        tv_qb_end_time.setOnClickListener {
            // Uses the same picker as the departure date, so the end time also shows only month
            // and day.
            showTimeDlg(tv_qb_end_time)
        }
        tv_enter.setOnClickListener {
            ToastUtils.shortToast("去抢票")
        }
        return view
    }

    private fun setShowText(tvText: TextView, tips: String, text: String) {
        // The city goes on a bold first line and the tip goes on a second line.
        val builder = SpanUtils()
            .append(text).setBold()
            .append("\n$tips")
        // SpanUtils applies these settings to the last appended part, so only the tip line becomes
        // 13sp and grey.
        tvText.text = builder.setFontSize(
            DisplayUtils.sp2px(
                tvText.context,
                13f)).setForegroundColor(Color.parseColor("#B4B8BE"))
            .create()
    }

    private fun showTimeDlg(tvTime: TextView) {
        DialogUtil().Builder()
            .onTimeConfirm { date, view ->
                val format = SimpleDateFormat("M月d日")
                val outTime = TimeUtils.getTime(date.time, format)
                tvTime.text = SpanUtils()
                    .append(outTime)
                    .create()
        }.showSelectDataTime { }
    }
}
