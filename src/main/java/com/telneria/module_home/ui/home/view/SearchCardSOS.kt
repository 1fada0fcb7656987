/*
 * Builds a roadside-help search card and returns its view without attaching it to a parent.
 * getView inflates the card, builds the tab row through initTabs and gives each action text a
 * fixed toast. initTabs adds one equal-width tab per label, then selects the first one. selectTab
 * restyles every child of the row, so only the tab at the given position stands out.
 */
package com.telneria.module_home.ui.home.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telneria.common.utils.ToastUtils
import com.telneria.module_home.R

class SearchCardSOS() {

    fun getView(context: Context, datas: ArrayList<String>): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // With no parent passed, the root's layout params are not applied, so the caller must set
        // how the card is placed.
        val view: View = layoutInflater.inflate(R.layout.layout_search_card_sos, null)

        val llTabs: ViewGroup = view.findViewById(R.id.ll_tabs)

        // The tab row has to be filled here, before any click can reach selectTab; initTabs also
        // marks the first tab.
        initTabs(llTabs, context)

        view.findViewById<TextView>(R.id.tv_start).setOnClickListener {
            ToastUtils.shortToast("起始地")
        }
        view.findViewById<TextView>(R.id.tv_distination).setOnClickListener {
            ToastUtils.shortToast("目的地")
        }
        view.findViewById<TextView>(R.id.tv_car).setOnClickListener {
            ToastUtils.shortToast("故障车辆")
        }
        view.findViewById<TextView>(R.id.tv_location).setOnClickListener {
            ToastUtils.shortToast("救援位置")
        }
        view.findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            ToastUtils.shortToast("申请救援")
        }

        return view
    }

    /**
     * Inflates one item per label into llTabs in list order, so a child's index equals its label's
     * position.
     */
    private fun initTabs(llTabs: ViewGroup, context: Context) {
        val tabs = arrayListOf("拖车", "困境", "搭电", "邮轮")
        tabs.forEach {
            val layoutInflater = LayoutInflater.from(context)
            val tabView = layoutInflater.inflate(R.layout.layout_search_tabs_com_item, null)

            // The labels are distinct, so indexOf gives the loop position (the third label gives
            // 2). It is captured for this tab's click.
            val temp = tabs.indexOf(it)//it 的位置
            tabView.findViewById<TextView>(R.id.tv_tab).text = it
            tabView.setOnClickListener { _ ->
                selectTab(llTabs, temp, true)
            }

            // A width of 0 with weight 1 makes the tabs split the row's free space evenly, so four
            // tabs get a quarter each.
            val lp = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.weight = 1f
            llTabs.addView(tabView, lp)
        }
        // Starts with index 0 highlighted so the row never shows with no tab selected.
        selectTab(llTabs, 0, true)
    }

    /**
     * Walks every child of llTabs rather than tracking the last selection, so any position
     * repaints the whole row.
     */
    private fun selectTab(
        llTabs: ViewGroup,
        position: Int,
        isSwitchPage: Boolean,
    ) {
        val count = llTabs.childCount
        for (i in 0 until count) {
            val rl = llTabs.getChildAt(i)
            // Each child must contain tv_tab and v_mark; a missing one fails the non-null
            // declaration and throws.
            val tvTab: TextView = rl.findViewById(R.id.tv_tab)
            val vMark: View = rl.findViewById(R.id.v_mark)
            if (i == position) {
                tvTab.alpha = 1.0f
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                vMark.visibility = View.VISIBLE
            } else {
                // Other tabs fade to 60% opacity and normal weight, and their mark is GONE so it
                // takes no space.
                tvTab.alpha = 0.6f
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                vMark.visibility = View.GONE
            }
        }

    }
}
