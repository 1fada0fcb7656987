/*
 * Builds a flight search card from a layout, with a row of two equal-width tabs and clickable
 * origin, destination, date and submit fields. getView inflates the card, fills the tab row
 * through initTabs, then wires the click listeners; most show a toast, while the date field opens
 * a picker through showTimeDlg, which writes the chosen date back as month and day. selectTab
 * restyles every child of the tab row so the chosen index is bold, fully opaque and marked, and
 * dims the rest.
 */
package com.telneria.module_home.ui.home.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import com.telneria.module_home.R
import java.text.SimpleDateFormat

class SearchCardPlane {
    fun getView(context: Context, datas: ArrayList<String>): View {
        // Inflated with a null parent, so the layout params on the XML root are ignored; the
        // caller sizes the view when it attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search_card_plane,null)
        val ll_tabs = view.findViewById<ViewGroup>(R.id.ll_tabs)
        // Tabs must be added before selectTab runs, because selectTab only walks the children that
        // already exist.
        initTabs(ll_tabs,context)
        val tv_from = view.findViewById<TextView>(R.id.tv_from)
        val imv_exchange = view.findViewById<View>(R.id.imv_exchange)
        val tv_to = view.findViewById<TextView>(R.id.tv_to)
        val tv_cf_date = view.findViewById<TextView>(R.id.tv_cf_date)
        val tv_enter = view.findViewById<TextView>(R.id.tv_enter)
        tv_from.setOnClickListener {
            ToastUtils.shortToast("去选择城市")
        }
        imv_exchange.setOnClickListener {
        }
        tv_to.setOnClickListener {
            ToastUtils.shortToast("去选择城市")
        }
        tv_cf_date.setOnClickListener {
            // The confirmed date replaces this field's text.
            showTimeDlg(tv_cf_date)
        }
        tv_enter.setOnClickListener {
            ToastUtils.shortToast("去查询机票")
        }
        return view
    }

    private fun showTimeDlg(tvTime: TextView) {
        DialogUtil().Builder()
            .onTimeConfirm { date, view ->
                val format = SimpleDateFormat("M月d日")
                val outTime = TimeUtils.getTime(date.time, format)
                tvTime.text = SpanUtils()
                    .append(outTime)
                    .create()
            }.showSelectDataTime {  }
    }

    private fun initTabs(ll_tabs: ViewGroup, context: Context) {
        val texts = arrayListOf("单程","往返")
        for (text in texts) {
            // Inflated without a parent; its size comes from the params passed to addView below.
            val tabView = LayoutInflater.from(context).inflate(R.layout.layout_search_tabs_com_item,null)
            tabView.findViewById<TextView>(R.id.tv_tab).text = text
            tabView.setOnClickListener {
                // indexOf recovers the tab's position from its label, so two equal labels would
                // always select the first one.
                selectTab(ll_tabs,texts.indexOf(text),true)
            }
            // Zero width with weight 1 splits the row's width evenly, so each of the two tabs gets
            // half.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            ll_tabs.addView(tabView,layoutParams)
        }
        // The first tab starts out selected.
        selectTab(ll_tabs,0,true)
    }

    private fun selectTab(
        ll_tabs: ViewGroup,
        position: Int,
        isSwitchPage: Boolean
    ) {
        val childCount = ll_tabs.childCount
        for (index in 0 until childCount){
            val tabView = ll_tabs.getChildAt(index)
            val tv_tab = tabView.findViewById<TextView>(R.id.tv_tab)
            val v_mark = tabView.findViewById<View>(R.id.v_mark)
            // A position outside 0 until childCount matches no tab and leaves every tab dimmed.
            if(index == position){
                tv_tab.alpha = 1f
                tv_tab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                v_mark.visibility = View.VISIBLE
            }else{
                tv_tab.alpha = 0.6f
                tv_tab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                v_mark.visibility = View.GONE
            }
        }
    }
}
