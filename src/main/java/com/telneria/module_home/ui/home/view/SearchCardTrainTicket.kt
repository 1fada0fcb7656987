/*
 * Builds a train-ticket search card. getView inflates the layout, wires the swap, date and query
 * controls, and fills the two station fields through setShowText. Each field then shows the
 * station in bold above a smaller grey hint. Picking a date opens a dialog whose confirm callback
 * writes the formatted day into the date view.
 */
package com.telneria.module_home.ui.home.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.floatview.utils.DisplayUtils
import com.blankj.utilcode.util.SpanUtils
import com.telneria.module_home.R
import java.text.SimpleDateFormat

// 火车票
class SearchCardTrainTicket() {

    /**
     * Set inside getView, so they are null until it has run once.
     */
    var from: String? = null
    var to: String? = null

    fun getView(context: Context, datas: ArrayList<String>): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_search_card_train_ticket, null)
        val imvExchange = view.findViewById<View>(R.id.imv_exchange)
        val tvFrom = view.findViewById<TextView>(R.id.tv_from)
        val tvTo = view.findViewById<TextView>(R.id.tv_to)
        val tvCfDate = view.findViewById<TextView>(R.id.tv_cf_date)
        val rabOnlyHighRail = view.findViewById<ImageView>(R.id.rab_only_high_rail)
        val tvEnter = view.findViewById<TextView>(R.id.tv_enter)
        tvFrom.setOnClickListener { ToastUtils.shortToast("起始点") }
        tvTo.setOnClickListener { ToastUtils.shortToast("终止点") }

        // Swaps the whole styled text, hint line included; from and to keep their old values.
        imvExchange.setOnClickListener {
            val temp = tvFrom.text // 出发地
            tvFrom.text = tvTo.text
            tvTo.text = temp
        }

        tvCfDate.setOnClickListener {
            showTimeDlg(tvCfDate)
        }

        tvEnter.setOnClickListener { ToastUtils.shortToast("查询火车票") }

        // These fixed stations are assigned just before use, so the !! below cannot see null.
        from = "广州"
        to = "上海"

        setShowText(tvFrom, "出发地", from!!)
        setShowText(tvTo, "到达地", to!!)


        return view
    }

    /**
     * SpanUtils styles the segment appended last: the station gets bold at the default size, and
     * the newline and hint get 13sp (in pixels) in grey.
     */
    private fun setShowText(tvText: TextView, tips: String, text: String) {
        tvText.text =  SpanUtils()
            .append(text).setBold()
            .append("\n" + tips)
            .setFontSize(DisplayUtils.sp2px(tvText.context, 13f))
            .setForegroundColor(Color.parseColor("#B4B8BE"))
            .create()
    }

    /**
     * The dialog shows the picker; only the confirm callback changes the view.
     */
    private fun showTimeDlg(tvTime: TextView) {
        DialogUtil().Builder()
            .onTimeConfirm() { date, _ ->
                val format = SimpleDateFormat("M月d日")
                val time = TimeUtils.getTime(date.time, format) // 选择的时间
                // Replaces any earlier spanned text with a plain, unstyled span.
                tvTime.text = SpanUtils()
                    .append(time)
                    .create()
            }
            .showSelectDataTime {  }
    }


}
